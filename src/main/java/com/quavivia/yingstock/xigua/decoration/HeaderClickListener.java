package com.quavivia.yingstock.xigua.decoration;

/**
 * 吸顶组头的点击
 */
public interface HeaderClickListener {

    /**
     * @param groupPosition 被点的组的第一项在列表里的位置
     * @param itemPosition  组头下面可见的第一项的位置
     */
    void onHeaderClick(int groupPosition, int itemPosition);
}
