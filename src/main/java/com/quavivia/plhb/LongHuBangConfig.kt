/*
 * Holds the ranking module's mutable global settings: listener lambdas that default to null,
 * colour and drawable resource ids, and entry points that run LongHuBangInitializer and install a
 * callback in CallBackHolder. Fields marked @JvmField appear to Java as plain static fields.
 */
package com.quavivia.plhb

import androidx.lifecycle.LifecycleCoroutineScope
import com.quavivia.plhb.mvp.model.entity.JPContractVo
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity

/**
 * 龙虎榜配置
 */
object LongHuBangConfig {



    /**
     * 个股回调
     */
    @JvmField
    var contractClickListener:((JPContractVo) -> Unit)? = null


    /**
     * 埋点回调
     */
    @JvmField
    var trackListener:((JPLTrackEntity) -> Unit)? = null

    @JvmField
    var stockFilter: ((data: JPContractVo) -> Boolean)? = null

    /**
     * An asynchronous form of stockFilter: a coroutine scope is passed in, and the result comes
     * back through onFilter instead of a return value.
     */
    @JvmField
    var stockFilterWithLogin: ((data: JPContractVo, owner : LifecycleCoroutineScope, onFilter: (Boolean) -> Unit) -> Unit)? = null

    @JvmField
    var primaryColor = R.color.jpl_color_E03C34
    @JvmField
    var downColor = R.color.jpb_color_1EA373
    @JvmField
    var textColor = R.color.jpl_color_333333

    /**
     * 搜索文字颜色
     */
    var searchTextColor = R.color.jpl_white
        set(value) {
            field = value
        }

    /**
     * Sets up screen adaptation, the refresh-layout defaults and the HTTP log level.
     */
    fun initialize(){
        LongHuBangInitializer.init()
    }

    fun setCallBack(callBack: JPLLongHuBangCallBack?) {
        CallBackHolder.setCallBack(callBack)
    }

    var tabIndicatorEnabled: Boolean = true

    /**
     * 高亮颜色
     */
    var highlightColor: Int = R.color.jpl_color_E03C34

    /**
     * 选中 Tab 背景资源
     */
    var selectedTabBackground: Int = R.drawable.jpl_shape_daily_longhubang_tab_selected_bg
}
