/*
 * Holds string constants for analytics: property keys in CommonTrackKeys and ExtraKeys, and event
 * ids for screen areas in the other nested interfaces. The whole interface is deprecated, and in
 * these files only LegacyEventBuilder reads it, for the app_click_name, permissions and title
 * keys. Ids are matched as exact strings, and some carry a "b_" prefix while others do not, so
 * copy a value rather than build it. Several ids share the same Chinese label yet differ in value,
 * as in the master page group, so pick them by value.
 */
package com.quavivia.yingstock.xigua.tracking;

/**
 * @Describe 存放埋点中使用到的Event
 */

@Deprecated
public interface EventNames {

    /**
     * 通用事件
     */
    interface CommonTrackKeys {
        /**
         * Several of these match TrackParamKeys strings, such as type, click_src, click_model,
         * blog_id, article_id and title, so both sets write the same property names.
         */
        String type = "type";
        String clickSrc = "click_src";
        /**
         * app_click_name has no TrackParamKeys counterpart; LegacyEventBuilder writes button and
         * element names under it.
         */
        String appClickName = "app_click_name";
        String clickModel = "click_model";
        String blogId = "blog_id";
        /**
         * "permissions" here is plural, while TrackParamKeys.permission is "permission", so the
         * two write different property names.
         */
        String permissions = "permissions";
        String articleId = "article_id";
        String articleType = "article_type";
        /**
         * Same string as TrackParamKeys.title, so the legacy and new builders write titles under
         * one key.
         */
        String title = "title";
    }

    /**
     * 埋点内部使用的事件
     */
    interface ExtraKeys {
        /**
         * A separate key from clickSrc above, so both values can sit in one event.
         */
        String extraClickSrc = "extra_click_src";
    }

    /**
     * @Describe 首页埋点
     */
    interface HomePages {
        /**
         * 首页 上部导航
         */
        String homeTopNav = "b_home_top_nav";

        /**
         * 首页 - 我的
         */
        String homeMy = "b_home_my";

        /**
         * 首页 - 股票诊断
         */
        String homeDiagnoseStock = "b_home_diagnose_stock";

        /**
         * 首页 - 快捷导航
         */
        String homeQuickEntry = "b_home_quick_entry";

        /**
         * 首页 - 运营位
         */
        String homeOperate = "b_home_operate";

        /**
         * 首页信息流
         */
        String homeInformation = "b_home_information";

        /**
         * 首页风险提示
         */
        String homeRiskTip = "b_home_risk_tip";

        /**
         * 首页 - 客服
         */
        String homeService = "b_home_service";

        /**
         * 首页底部tab
         */
        String homeBotNav = "b_home_bot_nav";

        /**
         * 首页搜索框
         */
        String homeSearch = "b_home_search";


        /**
         * 大咖主页
         */
        String homeBigshot = "b_home_bigshot";

        /**
         * 首页推荐大咖主页
         */
        String homeKolOnline = "b_home_kolonline";

    }

    /**
     * @Describe 行情埋点
     */
    interface MarketPages {

        /**
         * 行情首页 – 自选
         */
        String marketHome = "b_market_home";
        /**
         * 自选Tab（自选），快速导航
         */
        String marketOptional = "b_market_optional";
        /**
         * 大盘指数 icon（二级页面）
         */
        String marketStockIndex = "b_market_stock_index";

        /**
         * 盘中异动
         */
        String marketChanges = "b_market_changes";
        /**
         * 主力资金
         */
        String marketMainFunds = "b_market_main_funds";

        /**
         * 板块页面-> 主力资金;
         */
        String mainFunds = "b_main_funds";

        /**
         * 热点概念
         */
        String popularConcept = "b_popular_concept";
        /**
         * 多级联动板块列表
         */
        String bkgnList = "b_BKGN_list";
        /**
         * 行榜榜
         */
        String marketRank = "b_market_rank";
        /**
         * 贵金属
         */
        String marketGold = "b_market_gold";

        /**
         * 快速导航
         */
        String marketOptionalList = "b_market_optional_list";

        /**
         * These optional-edit ids have no "b_" prefix, unlike every market id before them.
         */
        String optionalEditPop = "optional_editpop";

        String optionalEditThisList = "optional_edit_this_list";

        String optionalEditGroup = "optional_edit_group";

        /**
         * The value ends in "changegroup" with no underscore between the two words.
         */
        String optionalEditChangeGroup = "optional_edit_changegroup";

        String optionalEditListTitle = "optional_edit_list_title";

        //新的行情概览页
        String marketOverview = "b_market_overview";
        /**
         * 行情详情
         */
        String stockDetail = "stock_detail";

    }

    /**
     * @Describe 话题埋点
     */
    interface TopicPages {
        /**
         * 话题页面
         */
        String topicDetail = "topic_detail";
        /**
         * 大咖主页
         */
        String topicBlog = "topic_blog";
    }

    /**
     * @Describe 大咖模块埋点
     */
    interface KolPages {

        /**
         * 大咖动态
         */
        String kolNewBlog = "b_kol_new_blog";

        /**
         * 大咖个人页面
         */
        String kolPersonal = "b_kol_personal";
        /**
         * 大咖个人页面主页
         */
        String kolPersonalMain = "b_kol_personal_main";
        /**
         * 大咖个人页面-股票
         */
        String kolPersonalStock = "b_kol_personal_stock";
        /**
         * 大咖个人页面-活动
         */
        String kolPersonalActive = "b_kol_personal_active";

        /**
         * 小牛主页
         */
        String kolFm = "b_kol_fm";

        /**
         * 视频
         */
        String kolVideo = "b_kol_video";

        /**
         * 问答页面
         */
        String kolQandA = "b_kol_QandA";

        /**
         * 大咖主页
         */
        String kolPage = "b_kol_page";
        /**
         * 大咖主页
         */
        String kolRecommend = "b_kol_recommend";
        /**
         * 大咖主页
         */
        String kolList = "b_kol_list";
        /**
         * 咖主页
         */
        String kolMicroblog = "b_kol_microblog";
        /**
         * 小牛车tab
         */
        String kolFmPage = "b_kol_fm_page";
        /**
         * 视频Tab
         */
        String kolVideoPage = "b_kol_video_page";
        /**
         * 大咖主页
         */
        String kolTopic = "b_kol_topic";
        /**
         * 个人页面动态
         */
        String kolPersonalBlog = "b_kol_personal_blog";
        /**
         * 个人页面FM
         */
        String kolPersonalFm = "b_kol_personal_fm";
        /**
         * 个人页面视频
         */
        String kolPersonalVideo = "b_kol_personal_video";
        /**
         * 直播详情
         */
        String liveDetail = "b_live_detail";
        /**
         * 视频详情
         */
        String videoDetailPage = "video_detail_page";
        /**
         * 视频播放点击
         */
        String playVideo = "play_video";

        /**
         * 音频播放点击
         */
        String playAudio = "play_audio";
    }

    /**
     * @Describe 头条
     */
    interface HeadlinePages {
        /**
         * Headline ids carry no "b_" prefix.
         */
        String headlineTab = "headline_tab";
        String headlineRecommend = "headline_recommend";
        String headlineVideo = "headline_video";
        String headlineNews = "headline_news";
        String headline724 = "headline_724";

        /**
         * 专栏顶级分类
         */
        String headlineSpecialCategory = "headline_special_category";
        /**
         * 专栏模块
         */
        String headlineSpecial = "headline_special";

        /**
         * 专栏 顶级分类以外 子集栏目
         */
        String headlineSpecialChild = "headline_special_child";
    }


    interface SearchPages {
        String searchPage = "search_page";
    }

    /**
     * Both ids keep the "b_kol_" prefix used by the master page group above.
     */
    interface KolBlogPages {
        /**
         * 大咖动态详情
         */
        String kolBlogDetail = "b_kol_blog_detail";

        /**
         * 二次曝光
         */
        String kolBlogDetailLoad = "b_kol_blog_detail_load";

    }

    interface DiagnosticPages {
        /**
         * Like search_page, this id has no "b_" prefix.
         */
        String diagnosticStockStarPoll = "diagnostic_stock_star_poll";
    }

    /**
     * Login ids name the screen or switch they stand for and have no "b_" prefix; the three input
     * screens share the "security_" stem.
     */
    interface LoginEvents {

        /**
         * 输入手机号页面
         */
        String securityPhoneInput = "security_phone_input";
        /**
         * 输入验证码页面
         */
        String securityCodeInput = "security_code_input";
        /**
         * 设置登录密码页面
         */
        String securityPasswordInput = "security_password_input";
        /**
         * 手机 🔁微信登录
         */
        String wechatBoundToPhone = "wechat_bound_to_phone";
        /**
         * 微信🔁手机快捷登录
         */
        String phoneBoundToWechat = "phone_bound_to_wechat";
        /**
         * 手机号快捷登录
         */
        String phoneQuickLogin = "phone_quick_login";
        /**
         * 微信登录
         */
        String wechatLogin = "wechat_login";

    }

    /**
     * 量子选股
     */
    interface QuantumChosenPages {
        /**
         * 量子选股
         */
        String quantumChoseStock = "quantum_chose_stock";
    }

    /**
     * 优选蓝筹
     */
    interface ChosenBlueChipPages {
        /**
         * 优选蓝筹
         */
        String chosenBlueChipStock = "chose_from_blue_chip_stock";
    }

    /**
     * 答题直播
     */
    interface QuizPages {
        /**
         * 答题直播
         */
        String quizGameLive = "quiz_game_live";
    }
}
