package com.quavivia.yingstock.xigua.contract;

public interface OnSwitchHeadlineTabListener {

    /**
     * The key under which the headline tab index is passed.
     */
    String EXTRA_HEADLINE_TAB_INDEX = "extra_headline_tab_index";

    /**
     * 头条首页类型
     */
    enum HeadlineTabType{
        RECOMMEND, // 推荐
        CHOICE,  // 选股
        VIDEO,  // 视频
        MESSAGE, // 快讯
        DEFAULT;
    }

    /**
     * 切换头条Tab
     *
     * @param tabName
     * @param tabIndex
     */
    void onSwitchHeadlineTab(String tabName, int tabIndex);
}
