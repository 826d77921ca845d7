/*
 * Serializable set of optional extras carried with a content item, with no logic beyond getters
 * and setters. It holds numeric ids for masters, topics, channels, programs and similar targets;
 * strings for pages, mini programs, live notices and chat; and two nested shapes, for a stock list
 * and for a contract. Every value is whatever was set, null for strings and objects until then.
 * Ints start at 0, except tab_index.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

public class FCommonExtraEntity implements Serializable{
    private String head_portrait;//头像

    private String recommend_word;
    private String img_url;
    private int master_id;
    private int master_feed_tab;
    /**
     * Starts at -1 rather than 0, so an unset tab index can be told apart from index 0.
     */
    private int tab_index = -1;
    private String radio_id;
    private int topic_id;
    private int channel_id;
    /**
     * Null until set; when present, it carries a stock list and a selection index.
     */
    private StockParam stock_params;
    private int special_id;
    private int category_id;
    private int program_id;
    private String point_id;
    private String goto_page;
    private int is_feed;
    /**
     * Declares two independent int fields, each 0 until set and each with its own getter and
     * setter.
     */
    private int zid, vid;

    private String express_id;
    private String page_url;//web页面地址

    private int index;
    private String mini_program_id;//小程序id
    //直播通知msgType
    private int msgType;

    //直播通知内容
    private String msgContent;

    private String strategyId;

    //直播聊天帐号
    private String name;
    //直播聊天群组ID
    private String chat_group_id;

    /**
     * Serializable because the outer object serializes it as a field; a nested type there that was
     * not Serializable would make serialization fail.
     */
    public static class Contract implements Serializable{
        private String name;
        private String code;
        private String market;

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

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }
    }

    /**
     * Nothing checks that selectindex lies inside stock_list, or that the list is non-null, so
     * readers must bound the index themselves.
     */
    public static class StockParam implements Serializable{
        private int selectindex;
        private List<StockBean> stock_list;

        public List<StockBean> getStock_list() {
            return stock_list;
        }

        public void setStock_list(List<StockBean> stock_list) {
            this.stock_list = stock_list;
        }

        public int getSelectindex() {
            return selectindex;
        }

        public void setSelectindex(int selectindex) {
            this.selectindex = selectindex;
        }
    }

    /**
     * One stock entry of four strings, each null until set, serialized along with StockParam.
     */
    public static class StockBean implements Serializable{
        private String stockid;
        private String name;
        private String code;
        private String market;

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStockid() {
            return stockid;
        }

        public void setStockid(String stockid) {
            this.stockid = stockid;
        }

    }

    /**
     * Returns null until setContract is called or the object is filled by deserialization.
     */
    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    /**
     * Declared among the methods, but it behaves like any other instance field and starts null.
     */
    private Contract contract;


    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public StockParam getStock_params() {
        return stock_params;
    }

    public void setStock_params(StockParam stock_params) {
        this.stock_params = stock_params;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getGoto_page() {
        return goto_page;
    }

    public void setGoto_page(String goto_page) {
        this.goto_page = goto_page;
    }

    public int getMaster_feed_tab() {
        return master_feed_tab;
    }

    public void setMaster_feed_tab(int master_feed_tab) {
        this.master_feed_tab = master_feed_tab;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getTab_index() {
        return tab_index;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(int special_id) {
        this.special_id = special_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public int getIs_feed() {
        return is_feed;
    }

    public void setIs_feed(int is_feed) {
        this.is_feed = is_feed;
    }

    public int getZid() {
        return zid;
    }

    public void setZid(int zid) {
        this.zid = zid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    /**
     * This name belongs to the outer object; Contract and StockBean each keep a separate name
     * field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecommend_word() {
        return recommend_word;
    }

    public void setRecommend_word(String recommend_word) {
        this.recommend_word = recommend_word;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
