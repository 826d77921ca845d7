/*
 * Holds one master entry as plain fields, plus two derived views: getSubCountWord turns
 * subscribe_count into a 万/亿 subscriber label, and isHasAttention reads subscribe_status. Each
 * entry carries a list of PlateStockListBean items. A PlateStockListBean resolves a formatted
 * entry date for a contract key by scanning the stock pool list given to setStockPoolStockList,
 * and it caches each hit in a map. That list therefore has to be set before getEnterTimeStr can
 * return anything but "--". Getters return the stored list and array references themselves, so a
 * caller that changes them changes this object.
 */
package com.quavivia.yingstock.business.quote.vo;

import android.text.TextUtils;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.Customsector;

public class DiagnoseMasterListVo implements Serializable {

    private String portrait;
    private String category_id;
    private int id;
    private String img_url;
    private String community_name;
    private String brief;
    private int followers;
    private String master_name;
    private List<PlateStockListBean> plate_stock_list;
    private GroupGuide chat_group;
    private int radio_id;
    private int type;
    private String[] intro; // 大师简介

    private String time_word;

    private int live_status;
    private String play_img_url;

    private String licensed_number;
    private int subscribe_status; // 1：已开通 0：未开通
    private long subscribe_count; // 订阅人数

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Returns the list held in labels, which stays null until setLabels runs.
     */
    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    private List<String> labels; // 标签列表

    /**
     * Builds the subscriber label and returns "" when subscribe_count is zero or negative. Counts
     * below 10000 print exactly. Counts below 99999500 are divided by 10000 and show one decimal
     * with 万; larger counts use 亿. For example, 12345 gives "已订阅 1.2万 人" and 99999 rounds to
     * "10.0万". The value goes through float, and String.format uses the default locale, so the
     * decimal mark follows the device.
     */
    public String getSubCountWord() {

        String result = "";
        if(subscribe_count > 0) {
            // Below 10000 the raw long is joined into the text as it is, so 9999 gives "已订阅 9999
            // 人" with no digit grouping.
            if(subscribe_count < 10000) {
                result = "已订阅 " + subscribe_count + " 人";
            } else if(subscribe_count < 99999500) {
                // Counts from 99999500 up would round to "10000.0万", so they switch to 亿.
                result = "已订阅 " + String.format("%.1f", (float)subscribe_count / 10000) + "万 人";
            } else {
                // Counts from 99999500 up are divided by 100000000, so 150000000 gives "已订阅 1.5亿
                // 人"; the float conversion and the locale-dependent decimal mark apply here as
                // well.
                result = "已订阅 " + String.format("%.1f", (float)subscribe_count / 100000000) + "亿 人";
            }
        }
        return result;
    }

    /**
     * Only the value 1 counts as subscribed; any other number, including the default 0, returns
     * false.
     */
    public boolean isHasAttention() {
        return subscribe_status == 1;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    /**
     * No range check is made: a negative count is stored as given, and getSubCountWord then
     * returns an empty string.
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

    private String source_url;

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

    public String[] getIntro() {
        return intro;
    }

    public void setIntro(String[] intro) {
        this.intro = intro;
    }

    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean hasStockPool;
    private boolean hasMoment;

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
     * One item of plate_stock_list. Besides its plain fields, it keeps the stock pool list and a
     * per-key cache of formatted entry dates for getEnterTimeStr.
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

        private String stock;
        private String business_burying_point;

        public String getBusiness_burying_point() {
            return business_burying_point;
        }

        public void setBusiness_burying_point(String business_burying_point) {
            this.business_burying_point = business_burying_point;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * This enterTime is the raw stored string; getEnterTimeStr does not read it and takes its
         * times from the stock pool list instead.
         */
        private String enterTime;
        private String instruName;
        private String exchang;

        /**
         * Resolves contractKey to a yyyy/MM/dd date. A cached value is returned first; otherwise
         * each stock pool member becomes a ContractVo built from its instrument and exchange ids
         * and is compared by getObj(), and the first match is formatted, cached and returned.
         */
        public String getEnterTimeStr(String contractKey) {
            // The map is created on first use rather than at construction, so it exists only once
            // a date has been requested.
            if (enterTimeMap == null) {
                enterTimeMap = new HashMap<>();
            }
            // A cached date wins over the current list: setStockPoolStockList does not clear this
            // map, so a key keeps its first-found date for the life of the bean.
            if (enterTimeMap.containsKey(contractKey)) {
                return enterTimeMap.get(contractKey);
            }
            if (!ListUtils.isEmpty(stockPoolStockList)) {
                for (Customsector.SectorPoolMem stockPoolStockListBean : stockPoolStockList) {
                    // A new ContractVo is built for each member on each scan, so a key that never
                    // matches costs a full pass on every call.
                    ContractVo contractVo = new ContractVo(stockPoolStockListBean.getInstruId(), stockPoolStockListBean.getExchangeId());


                    // TextUtils.equals compares content and treats two nulls as equal. The first
                    // member that matches ends the scan, so duplicate contracts in the list
                    // resolve to the earliest one.
                    if (TextUtils.equals(contractVo.getObj(), contractKey)) {
                        // getEnterTime() is treated as seconds: multiplying by 1000L, in long
                        // arithmetic, gives the millisecond value passed to TimeUtils.formatTime
                        // with the pattern yyyy/MM/dd.
                        String time = TimeUtils.formatTime("yyyy/MM/dd",
                                stockPoolStockListBean.getEnterTime() * 1000L);
                        enterTimeMap.put(contractKey, time);
                        return time;
                    }
                }
            }
            // "--" is returned when the list is unset or empty or when no member matches. It is
            // not cached, so a later call made after the list is set can still find the key.
            return "--";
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

        private ContractVo contractVo;

        /**
         * Must be called before getEnterTimeStr can find any date; the reference is stored as
         * given, not copied.
         */
        public void setStockPoolStockList(List<Customsector.SectorPoolMem> stockPoolStockList) {
            this.stockPoolStockList = stockPoolStockList;
        }

        private Map<String, String> enterTimeMap;
        private List<Customsector.SectorPoolMem> stockPoolStockList;

        public List<Customsector.SectorPoolMem> getStockPoolStockList() {
            return stockPoolStockList;
        }


        /**
         * Lists the scalar fields and contractVo; stock, business_burying_point, the stock pool
         * list and the date cache are left out.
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
