package com.quavivia.yingstock.xigua.contract;

public interface OnSwitchMasterTabListener {

    /**
     * The key under which the master tab index is passed.
     */
    String EXTRA_MASTER_TAB_INDEX = "extra_master_tab_index";

    /**
     * 大师首页类型
     */
    enum MasterTabType{
        MASTER, // 大咖
        MICROVIEW, // 微观
        RADIO,  // 语聊
        VIDEO,  // 视频
        TOPIC, // 话题
        HEADLINE;  // 头条
    }

    /**
     * 切换Tab
     *
     * @param masterTabIndex
     * @param subTabName 子tab
     */
    void onSwitchMasterTab(int masterTabIndex, String subTabName);
}
