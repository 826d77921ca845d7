package com.quavivia.yingstock.business.home.component.base;

import android.content.Context;

/**
 * 首页直播组件接口
 */
public interface LiveComponentView {
    
    /**
     * 初始化布局
     */
    void initView(Context context);

    /**
     * 设置显示隐藏
     */
    void setShowOrHide(boolean flag);
    
}
