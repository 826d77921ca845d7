/*
 * Constants and the view-side contract for a content page. The request codes 0x2711 to 0x271b tag
 * login, refresh, paging, detail, follow, share, comment, like, collect and report requests, and
 * ContentPageView lists what the page view must do.
 */
package com.quavivia.yingstock.xigua.contract;

import com.quavivia.yingstock.live.LiveCallbacks;

/**
 * 内容页 接口定义
 */
public interface ContentPageContract extends LiveCallbacks {

    /**
     * The codes run consecutively from 0x2711 (10001) upward, so a new code should avoid this
     * taken range to stay distinct.
     */
    int REQ_LOGIN = 0x2711;

    /**
     * Page size for paged loads; it is a plain count, not a request code, despite sitting among
     * them.
     */
    int DEFAULT_PAGE_SIZE = 18;

    int REQ_REFRESH = 0x2712;

    int REQ_LOAD_MORE = 0x2713;

    int REQ_DETAIL = 0x2714;

    int REQ_FOLLOW = 0x2715;

    int REQ_UNFOLLOW = 0x2716;

    int REQ_SHARE = 0x2717;

    int REQ_COMMENT = 0x2718;

    int REQ_LIKE = 0x2719;

    int REQ_COLLECT = 0x271a;

    int REQ_REPORT = 0x271b;

    interface ContentPageView extends LiveCallbacks.LiveMarker{

        /**
         * 加载首页 banner
         */
        void loadHomeBanners();

        /**
         * 隐藏loading
         */
        void hideLoading2();

        /**
         * 显示消息
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 弹出对话框
         * @param requestCode
         * @param title
         * @param content
         */
        void showDialog(int requestCode, String title, String content);

        /**
         * 打开页面
         * @param router
         * @param params
         * @param requestCode
         */
        void openPage(String router, String params, int requestCode);

        /**
         * 显示Toast
         * @param msg
         */
        void showToast(String msg);

        void selectTab(int position);

        void loadHeadlineBanners();

        void switchToTab(int position);

        void setFollowState(String personId, boolean isLogin, boolean isFollow);

        void updateCount(String dataType, int count);

        void updateBadge(String dataType, int count);
    }
}
