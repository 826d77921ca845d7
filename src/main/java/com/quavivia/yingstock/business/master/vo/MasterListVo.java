/*
 * Describes one master in the list: identity, avatar, follower and subscription figures, intro
 * text, live and radio data, a community group and the master's stock pools. getSubCountWord and
 * isHasAttention derive display values from the subscription fields. Each nested
 * PlateStockListBean is one stock pool. The list fragment hands it the members pushed for its code
 * through setStockPoolStockList, and getEnterTimeStr turns those into a per-contract entry date.
 * Both classes are Serializable, so any added field must itself be Serializable or transient for
 * Java serialization to succeed.
 */
package com.quavivia.yingstock.business.master.vo;

import android.text.TextUtils;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.Customsector;

/**
 * <pre>
 *      desc   : 大咖列表
 * </pre>
 */
public class MasterListVo implements Serializable{

    /**
     * 股神id
     */
    private int id;
    /**
     * 分类id
     */
    private String category_id;
    /**
     * 大咖分类
     */
    private int type;
    /**
     * 大咖头像
     */
    private String img_url;
    /**
     * 大咖名称
     */
    private String master_name;
    /**
     * 跟随人数
     */
    private int followers;
    /**
     * 大咖简介
     */
    private String brief;

    /**
     * 描述数据
     */
    private String[] intro;
    /**
     * 大咖所有的股池
     */
    private List<PlateStockListBean> plate_stock_list;
    private String time_word;
    /**
     * 视频预览图
     */
    private String play_img_url;
    /**
     * 直播状态
     */
    private int live_status;
    private String community_name;
    private String source_url;
    /**
     * 所属电台id
     */
    private int radio_id;

    /**
     * 社区群
     */
    private GroupGuide chat_group;

    /**
     * 关注状态，1 为已关注
     */
    private int subscribe_status;

    /**
     * 关注人数
     */
    private long subscribe_count;

    /**
     * 投资执照编号
     */
    private String licensed_number;

    private boolean hasStockPool;

    private boolean hasMoment;

    /**
     * Picks a unit by magnitude: 0 or less gives an empty string, under 10,000 the raw count,
     * under 100,000,000 tens of thousands (万), and beyond that hundreds of millions (亿). For
     * example, 9,999 gives "已订阅 9999 人", 12,345 becomes 1.2345 and prints as "已订阅 1.2万 人", and
     * 150,000,000 gives "已订阅 1.5亿 人".
     */
    public String getSubCountWord() {

        if (subscribe_count <= 0) {
            return "";
        } else if (subscribe_count < 10000) {
            return "已订阅 " + subscribe_count +" 人";

        } else if (subscribe_count < 100000000) {
            // The division is done in float and %.1f rounds to one decimal in the default locale,
            // so the decimal separator follows the device setting.
            return "已订阅 " + String.format("%.1f", subscribe_count / 10000f) +"万 人";

        } else {
            return "已订阅 " + String.format("%.1f", subscribe_count / 100000000f) +"亿 人";

        }
    }

    /**
     * Any other status, including the default 0, reads as not followed.
     */
    public boolean isHasAttention() {
        return subscribe_status == 1;
    }


    public int getSubscribe_status() {
        return subscribe_status;
    }

    /**
     * getSubCountWord reads this count on every call, so a new value shows at the next redraw.
     */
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
     * May be null; showMasterList checks for that before iterating.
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
     * Returns the array itself, so a caller's changes to its elements reach this object.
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
     * One stock pool of a master. Beans from different masters that share a code are grouped under
     * one key in the fragment, so all of them receive the same pushed member list.
     */
    public static class PlateStockListBean implements Serializable{

        /**
         * 股池所属大咖id
         */
        private int master_id;
        /**
         * 股池主表id
         */
        private int plate_stock_id;
        /**
         * 股池小程序id
         */
        private String mini_program_id;
        /**
         * 股池名称
         */
        private String name;
        /**
         * 股池code
         */
        private String code;
        /**
         * 付费方式
         */
        private String pay_type;
        /**
         * 分享文案
         */
        private String share_text;
        /**
         * 分享按钮形态文案
         */
        private String share_button_text;
        /**
         * 未开通时的提示
         */
        private String no_access_tips;

        /**
         * 股池开通状态
         */
        private int open_status;

        private String enterTime;           // 进入时间
        private String instruName;            // 股票名称
        private String exchang;              // 股票交易所

        private ContractVo contractVo;      // 股票合约

        /**
         * Members last pushed for this bean's code, searched by getEnterTimeStr; beans that share
         * a code hold the same list object.
         */
        private List<Customsector.SectorPoolMem> stockPoolStockList;


        // 按合约缓存已格式化的入池时间
        private Map<String,String> enterTimeMap;


        /**
         * Returns the entry date, as yyyy/MM/dd, of the member whose contract obj equals obj, or
         * "--" when none matches. The cache map is created on the first call and a hit returns at
         * once. Otherwise each pushed member is turned into a ContractVo from its instrument and
         * exchange ids, and that contract's obj is compared with the argument.
         */
        public String getEnterTimeStr(String obj) {
            if (enterTimeMap ==null){
                enterTimeMap = new HashMap<>();
            }
            // A cached date stays even after setStockPoolStockList swaps in a new list, since
            // nothing here clears the cache.
            if (enterTimeMap.containsKey(obj)){
                return enterTimeMap.get(obj);
            }

            // When the member list is empty the scan is skipped and "--" is returned.
            if (!ListUtils.isEmpty(stockPoolStockList)){
                for (Customsector.SectorPoolMem stockpool_item : stockPoolStockList) {
                    ContractVo contract = new ContractVo(stockpool_item.getInstruId(), stockpool_item.getExchangeId());
                    String obj1 = contract.getObj();
                    if (TextUtils.equals(obj1, obj)){

                        // The enter time is scaled by 1000 before formatting; the long literal
                        // makes the product a long, so a seconds value near 2 billion does not
                        // overflow int.
                        String enterTimeStr = TimeUtils.format("yyyy/MM/dd", stockpool_item.getEnterTime() * 1000L);

                        enterTimeMap.put(obj,enterTimeStr);

                        return enterTimeStr;
                    }
                }
            }
            // A miss is not cached, so a later call can still find the member once a push supplies
            // it.
            return "--";

        }

        public String getBusiness_burying_point() {
            return business_burying_point;
        }

        public void setBusiness_burying_point(String business_burying_point) {
            this.business_burying_point = business_burying_point;
        }

        /**
         * Declared after its accessors and left out of toString.
         */
        private String business_burying_point;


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


        /**
         * Stores the reference without copying and leaves enterTimeMap untouched; updateSectorPool
         * passes the same list to every bean that shares a code.
         */
        public void setStockPoolStockList(List<Customsector.SectorPoolMem> stockpoolList) {

            stockPoolStockList = stockpoolList;

        }


        public List<Customsector.SectorPoolMem> getStockPoolStockList() {
            return stockPoolStockList;
        }


        /**
         * Leaves out stockPoolStockList, the date cache and business_burying_point.
         */
        @Override
        public String toString() {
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
