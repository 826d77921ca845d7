/*
 * Holds the settings for eight separately set pop slots on a home screen, each one a PopBean, with
 * no logic beyond getters and setters except in Contract. A PopBean carries display data such as
 * images, video, URLs and type codes, and an optional ExtraBean with jump-target ids. An ExtraBean
 * can in turn hold a StockParam with a list of StocklistBean entries, and a Contract that builds a
 * ContractVo from its own fields the first time one is asked for. All state lives in plain mutable
 * fields, and no class checks values or how they relate.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class HomePopVo {

    /**
     * Each slot is an independent reference that stays null until its setter runs, and nothing
     * here fills in defaults, so callers must null-check a slot before using it.
     */
    private PopBean longshort;
    private PopBean hotstock;
    private PopBean floatpop;
    private PopBean pagepop;
    private PopBean buttompop;
    private PopBean loginpop;
    private PopBean stockpop;
    private PopBean vlivepop;

    public PopBean getLongshort() {
        return longshort;
    }

    public void setLongshort(PopBean longshort) {
        this.longshort = longshort;
    }

    public PopBean getHotstock() {
        return hotstock;
    }

    public void setHotstock(PopBean hotstock) {
        this.hotstock = hotstock;
    }

    public PopBean getFloatpop() {
        return floatpop;
    }

    public void setFloatpop(PopBean floatpop) {
        this.floatpop = floatpop;
    }

    public PopBean getPagepop() {
        return pagepop;
    }

    public void setPagepop(PopBean pagepop) {
        this.pagepop = pagepop;
    }

    public PopBean getButtompop() {
        return buttompop;
    }

    public void setButtompop(PopBean buttompop) {
        this.buttompop = buttompop;
    }

    public PopBean getLoginpop() {
        return loginpop;
    }

    public void setLoginpop(PopBean loginpop) {
        this.loginpop = loginpop;
    }

    public PopBean getStockpop() {
        return stockpop;
    }

    public void setStockpop(PopBean stockpop) {
        this.stockpop = stockpop;
    }

    public PopBean getVlivepop() {
        return vlivepop;
    }

    public void setVlivepop(PopBean vlivepop) {
        this.vlivepop = vlivepop;
    }

    /**
     * Unset numeric fields read as 0 and unset Strings and extra read as null, so a 0 cannot be
     * told apart from a value never supplied. PopBean implements Serializable, and so do
     * ExtraBean, StockParam, StocklistBean and Contract.
     */
    public static class PopBean implements Serializable {
        /**
         * The only long field here, so values beyond the int limit of about 2.1 billion fit
         * without overflow.
         */
        private long time_stamp;
        private String version;
        private String buttom_img_url;
        private int id;
        /**
         * Stored as a bare int, and nothing checks it against the listed codes, so any other value
         * passes through unchanged.
         */
        private int frequency;// 1次/次  2每天一次
        private String image;//图片地址
        private String image_two;//图片地址
        private String direct_url;//直接跳转的h5地址
        private String webTitle;
        private String mini_program_id;//小程序跳转的id
        private String webchat_id;
        private int page_type;
        private int show_type; //样式类型 1：图片
        /**
         * Stored as an int rather than a boolean. By the listed rule only 1 means login is
         * required, so the unset default 0 and any other value both read as not required.
         */
        private int jump_need_login; //跳转是否需要登录 1 需要 ；否则不需要
        private String video_url;//mp4地址
        /**
         * Null unless set; it holds the jump-target parameters for this slot.
         */
        private ExtraBean extra;

        public int getJump_need_login() {
            return jump_need_login;
        }

        public void setJump_need_login(int jump_need_login) {
            this.jump_need_login = jump_need_login;
        }

        public String getButtom_img_url() {
            return buttom_img_url;
        }

        public void setButtom_img_url(String buttom_img_url) {
            this.buttom_img_url = buttom_img_url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public long getTime_stamp() {
            return time_stamp;
        }

        public void setTime_stamp(long time_stamp) {
            this.time_stamp = time_stamp;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_two() {
            return image_two;
        }

        public void setImage_two(String image_two) {
            this.image_two = image_two;
        }

        public String getDirect_url() {
            return direct_url;
        }

        public void setDirect_url(String direct_url) {
            this.direct_url = direct_url;
        }

        public String getWebTitle() {
            return webTitle;
        }

        public void setWebTitle(String webTitle) {
            this.webTitle = webTitle;
        }

        public String getMini_program_id() {
            return mini_program_id;
        }

        public void setMini_program_id(String mini_program_id) {
            this.mini_program_id = mini_program_id;
        }

        public String getWebchat_id() {
            return webchat_id;
        }

        public void setWebchat_id(String webchat_id) {
            this.webchat_id = webchat_id;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

    }

    /**
     * Bag of optional target identifiers. Some ids are ints and others are Strings, so a missing
     * int id reads as 0 while a missing String id reads as null, and callers must test each kind
     * differently.
     */
    public static class ExtraBean implements Serializable{

        /**
         * video_id : 12345
         * master_id : 12345
         * category_id : 12345
         * topic_id : 12345
         * channel_id : 12345
         * special_id : 12345
         */

        private int video_id;
        private int master_id;
        private int category_id;
        private int topic_id;
        private int channel_id;
        private int special_id;
        private String express_id; //快报id
        private String program_id; //v直播 program_id
        private String point_id;  //v直播point_id
        /**
         * The unset default 0 matches the first listed code, so a missing value and an explicit 0
         * lead to the same page.
         */
        private int goto_page; //到第几页 0.头部 1.自选股 2.市场 3.Vip,
        private String recommend_word;
        private String chat_group_id;
        private String radio_id; //收音机 收音机列表 id
        /**
         * The only field with a non-zero initializer. An ExtraBean whose setTab_index is never
         * called reports -1, the no-positioning value, instead of Java's default 0.
         */
        private int tab_index = -1; //市场 自选股 头部大于0  分别表示在头部收音机大厅、自选个股、理财师的tab位置，默认为-1无定位
        private int second_tab_index; //自选股 研报大厅、交易圈、戳牛论坛、分析预测
        private String business_burying_point; //业务逻辑参数

        private String vid; //视频 id
        private String page_url; //直接跳转的h5地址

        /**
         * This field and webchat_id below are separate from the PopBean fields of the same names,
         * and nothing copies one level into the other, so each level must be set on its own.
         */
        private String mini_program_id;//小程序跳转的id
        private String webchat_id;
        private String webchat_img_url;
        private int master_feed_tab;

        /**
         * Both nested objects stay null unless set, so check them before reading stock or contract
         * data.
         */
        private HomePopVo.ExtraBean.StockParam stock_param;//自选股
        private HomePopVo.ExtraBean.Contract contract;//合约参数
        /**
         * Unlike the snake_case fields around it, this name is camelCase, so name-based bean
         * mapping sees the property as pageIndex.
         */
        private int pageIndex;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getBusiness_burying_point() {
            return business_burying_point;
        }

        public void setBusiness_burying_point(String business_burying_point) {
            this.business_burying_point = business_burying_point;
        }

        public int getSecond_tab_index() {
            return second_tab_index;
        }

        public void setSecond_tab_index(int second_tab_index) {
            this.second_tab_index = second_tab_index;
        }

        public HomePopVo.ExtraBean.Contract getContract() {
            return contract;
        }

        public void setContract(HomePopVo.ExtraBean.Contract contract) {
            this.contract = contract;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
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

        public String getChat_group_id() {
            return chat_group_id;
        }

        public void setChat_group_id(String chat_group_id) {
            this.chat_group_id = chat_group_id;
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

        /**
         * This field and name further down are declared after their accessors. Java resolves
         * fields regardless of where they appear, so moving them changes nothing.
         */
        private String head_portrait;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;

        public HomePopVo.ExtraBean.StockParam getStock_param() {
            return stock_param;
        }

        public void setStock_param(HomePopVo.ExtraBean.StockParam stock_param) {
            this.stock_param = stock_param;
        }


        public String getWebchat_id() {
            return webchat_id;
        }

        public void setWebchat_id(String webchat_id) {
            this.webchat_id = webchat_id;
        }

        public String getWebchat_img_url() {
            return webchat_img_url;
        }

        public void setWebchat_img_url(String webchat_img_url) {
            this.webchat_img_url = webchat_img_url;
        }

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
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

        public int getMaster_feed_tab() {
            return master_feed_tab;
        }

        public void setMaster_feed_tab(int master_feed_tab) {
            this.master_feed_tab = master_feed_tab;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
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

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public int getGoto_page() {
            return goto_page;
        }

        public void setGoto_page(int goto_page) {
            this.goto_page = goto_page;
        }




        /**
         * selectindex and stocklist are independent. Nothing ties selectindex to the list's
         * bounds, and stocklist is null until set, so check both before indexing. In the sample, a
         * zero-based lookup with selectindex 2 lands on the third entry, code 000003, which is the
         * last valid position.
         */
        public static class StockParam implements Serializable {
            /**
             * selectindex : 2
             * stocklist : [{"market":"SH","code":"000001","name":"上证指数"},{"market":"SH","code":"000002","name":"Ａ股指数"},{"market":"SH","code":"000003","name":"Ｂ股指数"}]
             */

            private int selectindex;
            private List<StocklistBean> stocklist;

            public int getSelectindex() {
                return selectindex;
            }

            public void setSelectindex(int selectindex) {
                this.selectindex = selectindex;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this object's
             * state.
             */
            public List<StocklistBean> getStocklist() {
                return stocklist;
            }

            /**
             * Keeps the caller's list reference without copying it.
             */
            public void setStocklist(List<StocklistBean> stocklist) {
                this.stocklist = stocklist;
            }

            /**
             * Every field is a free-form String and none is checked, so market and code arrive
             * exactly as supplied.
             */
            public static class StocklistBean implements Serializable {


                /**
                 * market : SH
                 * code : 000001
                 * name : 上证指数
                 */

                private String market;
                private String code;
                private String name;
                /**
                 * Not part of the sample above; it is stored next to market and code with no link
                 * enforced between them.
                 */
                private String stockid;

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
        }
        /**
         * Holds a contract's identity as plain fields and turns them into a ContractVo on demand
         * through getContractVo.
         */
        public static class Contract implements Serializable{
            /**
             * market : SH
             * code : 000300
             * name : 沪深300
             */

            private ContractVo contractVo;
            private String market;
            private String code;
            private String name;
            /**
             * Both type codes default to 0 and reach the ContractVo only when getContractVo builds
             * it.
             */
            private int codeType;
            private int codeSecondType;

            /**
             * Builds the ContractVo lazily and caches it. After the first build, later calls
             * return the same object, so changes made later to name, code, market or the type
             * fields do not reach it. Calling setContractVo(null) makes the next call rebuild from
             * the current fields. Example: with the sample values SH, 000300 and its name, plus
             * codeType 0, the first call builds the object from name, code and market and sets
             * codeType 0.
             */
            public ContractVo getContractVo() {
                if (contractVo == null) {
                    contractVo = new ContractVo(getName(), getCode(), getMarket());
                    // The type codes are applied after construction because the constructor used
                    // here takes only name, code and market.
                    contractVo.setCodeType(codeType);
                    contractVo.setCodeSecondType(codeSecondType);
                }
                return contractVo;
            }

            /**
             * Replaces the cached value. A non-null value is returned as is even when it disagrees
             * with this Contract's fields, and null forces a rebuild on the next get.
             */
            public void setContractVo(ContractVo contractVo) {
                this.contractVo = contractVo;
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

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public int getCodeType() {
                return codeType;
            }

            public void setCodeType(int codeType) {
                this.codeType = codeType;
            }

            public int getCodeSecondType() {
                return codeSecondType;
            }

            public void setCodeSecondType(int codeSecondType) {
                this.codeSecondType = codeSecondType;
            }
        }
    }
}
