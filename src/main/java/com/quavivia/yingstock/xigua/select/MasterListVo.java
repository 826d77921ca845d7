/*
 * Serializable value object for one master entry in a list, holding profile fields, subscription
 * state and an optional list of nested stock-pool entries. Most members are plain getters and
 * setters. getSubCountWord turns subscribe_count into a display label, and isHasAttention reads
 * subscribe_status as a flag. Each nested PlateStockListBean builds its ContractVo from its code
 * the first time it is asked for one.
 */
package com.quavivia.yingstock.xigua.select;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.master.vo.GroupGuide;

import java.io.Serializable;
import java.util.List;

public class MasterListVo implements Serializable {

    private int id;
    private String category_id;
    private String img_url;
    private String community_name;
    private String brief;
    private int followers;
    private int radio_id;
    private int type;
    /**
     * Object-valued fields such as this one, the intro array and the stock list stay null until
     * set. Serializing the whole object also requires whatever GroupGuide instance is stored here
     * to be serializable.
     */
    private GroupGuide chat_group;
    private boolean hasStockPool;
    private boolean hasMoment;
    /**
     * Read by isHasAttention, where only the value 1 counts as subscribed, so the default 0 reads
     * as not subscribed.
     */
    private int subscribe_status;
    /**
     * Kept as a long and read by getSubCountWord; zero or below produces no label at all.
     */
    private long subscribe_count;
    private String licensed_number;
    private String play_img_url;
    private int live_status;
    private String time_word;
    private String source_url;
    private String master_name;
    private String[] intro;
    private List<PlateStockListBean> plate_stock_list;

    /**
     * Builds the subscriber label in three bands. Below 10000 it shows the raw count, below
     * 100000000 the count divided by 10000 with the ten-thousand unit, and otherwise the count
     * divided by 100000000 with the hundred-million unit. Zero or negative counts return an empty
     * string, so callers can treat empty as nothing to show.
     */
    public String getSubCountWord() {
        if (subscribe_count <= 0) {
            return "";
        } else if (subscribe_count < 10000) {
            return "已订阅 " + subscribe_count + " 人";
        } else if (subscribe_count < 100000000) {
            // The count is cast to float before dividing so the fraction survives. For example,
            // 12345 / 10000 = 1.2345, which %.1f rounds to 1.2, giving a label with 1.2 and the
            // ten-thousand unit. String.format uses the default locale, so the decimal mark
            // follows the device setting.
            return "已订阅 " + String.format("%.1f", (float) subscribe_count / 10000) + "万 人";
        }
        // Example: 250000000 / 100000000 = 2.5, printed as 2.5 with the hundred-million unit.
        return "已订阅 " + String.format("%.1f", (float) subscribe_count / 100000000) + "亿 人";
    }

    /**
     * True only when subscribe_status is exactly 1; any other value, including 0 and negatives,
     * reads as not subscribed.
     */
    public boolean isHasAttention() {
        return subscribe_status == 1;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_count(long subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public long getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public String getLicensed_number() {
        return licensed_number;
    }

    public void setLicensed_number(String licensed_number) {
        this.licensed_number = licensed_number;
    }

    public String getPlay_img_url() {
        return play_img_url;
    }

    public void setPlay_img_url(String play_img_url) {
        this.play_img_url = play_img_url;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getTime_word() {
        return time_word;
    }

    public void setTime_word(String time_word) {
        this.time_word = time_word;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers must check for null
     * before iterating.
     */
    public List<PlateStockListBean> getPlate_stock_list() {
        return plate_stock_list;
    }

    public void setPlate_stock_list(List<PlateStockListBean> plate_stock_list) {
        this.plate_stock_list = plate_stock_list;
    }

    public int getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(int radio_id) {
        this.radio_id = radio_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupGuide getChat_group() {
        return chat_group;
    }

    public void setChat_group(GroupGuide chat_group) {
        this.chat_group = chat_group;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up in this
     * object.
     */
    public String[] getIntro() {
        return intro;
    }

    public void setIntro(String[] intro) {
        this.intro = intro;
    }

    public boolean isHasStockPool() {
        return hasStockPool;
    }

    public void setHasStockPool(boolean hasStockPool) {
        this.hasStockPool = hasStockPool;
    }

    public boolean isHasMoment() {
        return hasMoment;
    }

    public void setHasMoment(boolean hasMoment) {
        this.hasMoment = hasMoment;
    }

    /**
     * One stock-pool entry attached to a master. Its code is the only field getContractVo needs,
     * and contractVo is filled on demand as well as through its setter.
     */
    public static class PlateStockListBean implements Serializable {

        private int master_id;
        private int plate_stock_id;
        private String mini_program_id;
        private String name;
        private String code;
        private String pay_type;
        private String share_text;
        private String share_button_text;
        private String no_access_tips;
        private int open_status;
        private String enterTime;
        private String instruName;
        private String exchang;
        private ContractVo contractVo;

        /**
         * Creates the ContractVo on the first call from the current code with the fixed "INSTPOOL"
         * tag, then returns that same instance on every later call. Set code before the first
         * call: if code is still null then, the contract built from null is cached, and a later
         * setCode does not replace it; only setContractVo does.
         */
        public ContractVo getContractVo() {
            if (contractVo == null) {
                contractVo = new ContractVo(code, "INSTPOOL");
            }
            return contractVo;
        }

        /**
         * Replaces the cached contract. Passing null makes the next getContractVo build a new one
         * from code.
         */
        public void setContractVo(ContractVo contractVo) {
            this.contractVo = contractVo;
        }

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public int getPlate_stock_id() {
            return plate_stock_id;
        }

        public void setPlate_stock_id(int plate_stock_id) {
            this.plate_stock_id = plate_stock_id;
        }

        public String getMini_program_id() {
            return mini_program_id;
        }

        public void setMini_program_id(String mini_program_id) {
            this.mini_program_id = mini_program_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getShare_text() {
            return share_text;
        }

        public void setShare_text(String share_text) {
            this.share_text = share_text;
        }

        public String getShare_button_text() {
            return share_button_text;
        }

        public void setShare_button_text(String share_button_text) {
            this.share_button_text = share_button_text;
        }

        public String getNo_access_tips() {
            return no_access_tips;
        }

        public void setNo_access_tips(String no_access_tips) {
            this.no_access_tips = no_access_tips;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public String getInstruName() {
            return instruName;
        }

        public void setInstruName(String instruName) {
            this.instruName = instruName;
        }

        public String getExchang() {
            return exchang;
        }

        public void setExchang(String exchang) {
            this.exchang = exchang;
        }

        @Override
        public String toString() {
            // Reads the contractVo field directly rather than through getContractVo, so it prints
            // null until a contract has been built or set, and calling toString never creates one.
            return "PlateStockListBean{" +
                    "master_id=" + master_id +
                    ", plate_stock_id=" + plate_stock_id +
                    ", mini_program_id='" + mini_program_id + '\'' +
                    ", name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", share_text='" + share_text + '\'' +
                    ", share_button_text='" + share_button_text + '\'' +
                    ", no_access_tips='" + no_access_tips + '\'' +
                    ", open_status=" + open_status +
                    ", enterTime='" + enterTime + '\'' +
                    ", instruName='" + instruName + '\'' +
                    ", exchang='" + exchang + '\'' +
                    ", contractVo=" + contractVo +
                    '}';
        }
    }

}
