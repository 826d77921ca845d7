/*
 * Holds one JPLLongHuBangCallBack for the whole process and passes page-opening requests straight
 * to LongHuBangNavigator. It starts as an anonymous subclass that overrides nothing, so the
 * default behaviour applies until a setter replaces it, possibly with null.
 */
package com.quavivia.plhb

import android.content.Context
import com.quavivia.plhb.support.LongHuBangNavigator

object CallBackHolder {
    private var callBack: JPLLongHuBangCallBack? = object : JPLLongHuBangCallBack() {}



    fun getCallBack() = callBack

    fun setCallBack(callBack: JPLLongHuBangCallBack?) {
        this.callBack = callBack
    }

    /**
     * Behaves the same as setCallBack and overwrites the current callback without checking it.
     */
    fun replaceCallBack(callBack: JPLLongHuBangCallBack?) {
        this.callBack = callBack
    }

    fun openTrackPage(context: Context) {
        LongHuBangNavigator.openLongHuBang(context)
    }



    fun openDailyPage(context: Context) {
        LongHuBangNavigator.openDailyLongHuBangDetail(context)
    }



    fun openSalesPage(context: Context) {
        LongHuBangNavigator.openSalesDepartmentDetail(context)
    }

    fun openIndividualPage(context: Context) {
        LongHuBangNavigator.openIndividualStockDetail(context)
    }


}
