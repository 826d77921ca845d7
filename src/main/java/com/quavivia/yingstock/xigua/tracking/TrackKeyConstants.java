/*
 * Holds the property keys and the three event type names that EventTracker writes;
 * LegacyEventBuilder also reads the type, click_src, click_model and blog_id keys here. Keys are
 * case-sensitive strings, such as "product_ID", "element_ID" and "author_ID" with an uppercase ID,
 * so callers copy them exactly. permission and permissionAlt hold the same string.
 */
package com.quavivia.yingstock.xigua.tracking;

/**
 * 介绍：埋点 key 定义
 */
public interface TrackKeyConstants {

    /**
     * 神策事件上报通用属性
     */
    interface TrackParamKeys {
        //用户动作类型：点击
        String type = "type";
        //按钮来源
        String clickSrc = "click_src";
        //按钮名称
        String eventName = "event_name";
        //按钮名称
        String elementTitle = "element_title";
        //元素名称
        String elementContent = "element_content";
        //推送消息ID
        String pushId = "push_id";
        //入口类型
        String clickModel = "click_model";
        //大咖动态ID
        String blogId = "blog_id";
        //权限
        String permission = "permission";
        //文章id
        String articleId = "article_id";
        /**
         * "product" differs from productId's "product_ID"; EventTracker's stock aliases write
         * productId.
         */
        String product = "product";
        /**
         * Same string as EventNames.CommonTrackKeys.title, so both builders share the title key.
         */
        String title = "title";
        /**
         * 对象ID
         */
        String productId = "product_ID";
        /**
         * 行情组件类型
         */
        String componentType = "component_type";
        //对象市场
        String stockMarket = "stock_market";
        //页面ID
        String elementId = "element_ID";
        //权限
        String permissionAlt = "permission";
        //作者ID
        String authorId = "author_ID";
        //信息流类型
        String feedType = "feed_type";
        //切换结果
        String switchResult = "switchresult";
        //标签
        String tab = "tab";
        //页面名称
        String pageName = "page_name";
        //用户动作
        String action = "action";
        //模块名称
        String moduleName = "module_name";
        //子模块名称
        String subModuleName = "sub_module_name";
        //元素名称
        String elementName = "element_name";
        //位置
        String position = "position";
        //内容类型
        String contentType = "content_type";
    }

    /**
     * 神策标准事件上报
     */
    interface TrackEventNames {
        //自动点击事件
        String AUTO_APP_CLICK = "AutoAppClick";
        //原生App点击
        String NATIVE_APP_CLICK = "NativeAppClick";
        //App浏览事件
        String APP_PAGE_VIEW = "AppPageView";
    }
}
