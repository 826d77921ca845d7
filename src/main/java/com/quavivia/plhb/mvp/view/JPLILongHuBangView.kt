package com.quavivia.plhb.mvp.view

import com.quavivia.pbase.BaseView

/**
 * 龙虎榜页面视图
 */
interface JPLILongHuBangView : BaseView
