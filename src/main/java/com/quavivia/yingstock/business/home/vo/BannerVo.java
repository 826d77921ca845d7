/*
 * Holds the home page response: a top bar, banner lists, quick entries, a headline article,
 * topics, featured stocks, a live video entry and a category tree. The classes have only getters
 * and no setters, so their values are filled by whatever builds them. Each getter returns the
 * stored object or list itself, or null when nothing was set. Serializable lets the object be
 * passed as a whole; the one transient field is rebuilt on demand after deserialization.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 /api/homePage/index
 */
public class BannerVo implements Serializable {

    /**
     * Returns null when the response carries no top bar.
     */
    private BlackBar black_bar;
    private List<Banner> home_banner;
    private List<Scenes> fast_entry;
    private List<WordMasterVo> word_master;
    private HotArticle hot_article;
    /**
     * Same Banner type as home_banner, held as a separate list.
     */
    private List<Banner> banner_after1204;
    private List<TopicVo> combat_topic;
    /**
     * Public and without a getter, so callers read it directly.
     */
    public List<FeatureStockVo> feature_stock;
    private LiveBean video_live;
    private List<Category> categorylist_1218;

    public BlackBar getBlack_bar() {
        return black_bar;
    }

    public List<Banner> getHome_banner() {
        return home_banner;
    }

    public List<Scenes> getFast_entry() {
        return fast_entry;
    }

    public List<WordMasterVo> getWord_master() {
        return word_master;
    }

    public HotArticle getHot_article() {
        return hot_article;
    }

    public List<Banner> getBanner_after1204() {
        return banner_after1204;
    }

    public List<TopicVo> getCombat_topic() {
        return combat_topic;
    }

    public LiveBean getVideo_live() {
        return video_live;
    }

    public List<Category> getCategorylist_1218() {
        return categorylist_1218;
    }

    /**
     * 顶部黑条
     */
    public static class BlackBar implements Serializable {
        private String content;
        private int page_type;
        private String go_url;
        private String goto_page;

        public String getContent() {
            return content;
        }

        public int getPage_type() {
            return page_type;
        }

        public String getGo_url() {
            return go_url;
        }

        public String getGoto_page() {
            return goto_page;
        }
    }

    /**
     * 运营位
     */
    public static class Banner implements Serializable {
        private String id;
        private String title;
        private String img_url;
        private String jump_url;
        private int page_type;
        private String webchat_id;
        private String webchat_img_url;
        private String mini_program_id;
        private int jump_need_login;
        /**
         * The same ExtraBean type is used in Scenes.
         */
        private HomePopVo.ExtraBean extra;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public int getPage_type() {
            return page_type;
        }

        public String getWebchat_id() {
            return webchat_id;
        }

        public String getWebchat_img_url() {
            return webchat_img_url;
        }

        public String getMini_program_id() {
            return mini_program_id;
        }

        public int getJump_need_login() {
            return jump_need_login;
        }

        public HomePopVo.ExtraBean getExtra() {
            return extra;
        }
    }

    /**
     * 快捷入口
     */
    public static class Scenes implements Serializable {
        private String id;
        private String title;
        private String img_url;
        private HomePopVo.ExtraBean extra;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public HomePopVo.ExtraBean getExtra() {
            return extra;
        }
    }

    /**
     * 头条文章
     */
    public static class HotArticle implements Serializable {
        private String id;
        private String title;
        private String go_url;
        private String img_url;
        private String create_time;
        private String type_name;
        private String currentTimeWord;
        private MasterBean master;
        /**
         * The item type refers to itself, so one HotArticle can carry a list of further articles,
         * each with its own fields.
         */
        private List<HotArticle> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getGo_url() {
            return go_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCurrentTimeWord() {
            return currentTimeWord;
        }

        public MasterBean getMaster() {
            return master;
        }

        public List<HotArticle> getData() {
            return data;
        }
    }

    /**
     * 名师精品课
     */
    public static class VideoBean implements Serializable {
        private String title;
        private String img_url;
        private String create_time;
        private MasterBean master;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public MasterBean getMaster() {
            return master;
        }
    }

    public static class MasterBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * 栏目
     */
    public static class Category implements Serializable {
        private int category_id;
        private String name;
        /**
         * Refers to its own type, forming a tree in which each category may list child categories.
         */
        private List<Category> list;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public List<Category> getList() {
            return list;
        }
    }

    /**
     * 视频直播
     */
    public static class LiveBean implements Serializable {
        private String title;
        private String sub_title;
        private String vlive_img_url;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getVlive_img_url() {
            return vlive_img_url;
        }
    }

    /**
     * 特色选股
     */
    public static class FeatureStockVo implements Serializable {
        private String type;
        private String name;
        /**
         * Kept as a long number and not converted here.
         */
        private long trade_day;
        private String inst_name;
        private String inst_code;
        private String market;
        private double open_price;
        private QuoteIndexVo quota;
        /**
         * Transient, so it is not serialized and is null again after deserialization until
         * getContractVo rebuilds it.
         */
        private transient ContractVo contractVo;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public long getTrade_day() {
            return trade_day;
        }

        public String getInst_name() {
            return inst_name;
        }

        public double getOpen_price() {
            return open_price;
        }

        public QuoteIndexVo getQuota() {
            return quota;
        }

        /**
         * Built once from inst_name, inst_code and market, then cached and reused on later calls.
         */
        public ContractVo getContractVo() {
            if (contractVo == null) {
                contractVo = new ContractVo(inst_name, inst_code, market);
            }
            return contractVo;
        }
    }
}
