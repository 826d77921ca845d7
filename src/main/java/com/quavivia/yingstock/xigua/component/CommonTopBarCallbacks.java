package com.quavivia.yingstock.xigua.component;

/**
 * 通用顶栏的回调
 */
public interface CommonTopBarCallbacks {

    /**
     * 顶栏点击: 左侧返回, 右侧其它按钮. Both do nothing unless overridden.
     */
    abstract class TopBarClickListener {

        public void onBackClick() {
        }

        public void onOtherClick() {
        }
    }
}
