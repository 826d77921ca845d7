/*
 * Supplies default reactions to taps in the ranking screens. Each item-click method first starts
 * the matching detail activity, then reports one JPLTrackEntity through
 * LongHuBangConfig.trackListener. The event code depends on which page the tap came from. A
 * subclass installed through CallBackHolder can override any method, and the advertising hooks do
 * nothing unless overridden. Tracking is skipped when no listener is set, because every report
 * uses a null-checked call.
 */
package com.quavivia.plhb

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.quavivia.plhb.activity.JPLLongHuBangDepartmentActivity
import com.quavivia.plhb.activity.JPLLongHuBangSearchActivity
import com.quavivia.plhb.activity.JPLLongHuBangStockActivity
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLLongHuBangAdvisoryBean
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.support.LongHuBangTabData

/**
 * 龙虎榜回调
 */
abstract class JPLLongHuBangCallBack {

    /**
     * 点击个股回调
     */
    open fun onDailyItemClick(context: Context, pageEvent: JPLPageEvent, type: String, itemData: JPLBaseServiceBean.DailyLongHuBangBean, position: Int) {
        // Navigation comes before the tracking report, so the activity is already started when the
        // listener runs.
        JPLLongHuBangStockActivity.start(context, itemData.getContractVo())
        // This when covers every JPLPageEvent value: HOME reports 1003 (TRACK_STOCK_DETAIL_HOME)
        // and DETAIL reports 1301 (TRACK_INDIVIDUAL_DETAIL).
        when (pageEvent) {
            JPLPageEvent.HOME ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_STOCK_DETAIL_HOME, "前往龙虎榜个股详情页"))
            JPLPageEvent.DETAIL ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_INDIVIDUAL_DETAIL, "前往龙虎榜个股详情页"))
        }
    }

    /**
     * 点击营业部回调
     */
    open fun onDepartmentItemClick(context: Context, pageEvent: JPLPageEvent, type: String, itemData: JPLBaseServiceBean.DetailBean, position: Int) {
        // The department page gets the item's security name, its BOCode as a string, and the trade
        // day LongHuBangTabData holds when the tap happens, not a day taken from the item.
        JPLLongHuBangDepartmentActivity.start(context, itemData.getSecName(), itemData.getBOCode().toString(), LongHuBangTabData.getTradeDay())
        when (pageEvent) {
            JPLPageEvent.HOME ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_DEPARTMENT_DETAIL_HOME, "前往龙虎榜营业部详情页"))
            JPLPageEvent.DETAIL ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_ADVISORY_DETAIL, "前往龙虎榜营业部详情页"))
        }
    }

    /**
     * 点击个股回调
     */
    open fun onIndividualItemClick(context: Context, pageEvent: JPLPageEvent, type: String, itemData: JPLBaseServiceBean.IndividualStockBean, position: Int) {
        // Navigation is the same as in onDailyItemClick and only the codes differ: HOME reports
        // 1005 and DETAIL reports 1501.
        JPLLongHuBangStockActivity.start(context, itemData.getContractVo())
        when (pageEvent) {
            JPLPageEvent.HOME ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_STOCK_DETAIL_RANK, "前往龙虎榜个股详情页"))
            JPLPageEvent.DETAIL ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_SEARCH_DETAIL, "前往龙虎榜个股详情页"))
        }
    }


    /**
     * 打开每日龙虎榜页面
     */
    open fun openRankingHome(context: Context) {
        // Opens the daily detail page through CallBackHolder, which delegates to
        // LongHuBangNavigator.
        CallBackHolder.openDailyPage(context)
    }

    /**
     * 打开营业部页面
     */
    open fun openRankingDaily(context: Context) {
        // Opens the sales-department detail page.
        CallBackHolder.openSalesPage(context)
    }

    /**
     * 打开个股页面
     */
    open fun openRankingSales(context: Context) {
        // Opens the individual-stock detail page.
        CallBackHolder.openIndividualPage(context)
    }

    /**
     * 点击搜索回调
     */
    open fun navigateSearchPage(context: Context, pageEvent: JPLSearchPageEvent) {
        // The same search activity opens from every origin.
        JPLLongHuBangSearchActivity.startActivity(context)
        // Only the tracking code depends on the origin; for example, SALES reports 1401
        // (TRACK_ADVISORY_DETAIL) and DAILY reports 1301.
        when (pageEvent) {
            JPLSearchPageEvent.HOME ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_SEARCH_PAGE, "前往搜索页面"))
            JPLSearchPageEvent.DAILY ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_INDIVIDUAL_DETAIL, "前往搜索页面"))
            JPLSearchPageEvent.SALES ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_ADVISORY_DETAIL, "前往搜索页面"))
            JPLSearchPageEvent.INDIVIDUAL ->
                LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(TrackEventCodes.TRACK_SEARCH_DETAIL, "前往搜索页面"))
        }
    }

    /**
     * 点击广告
     */
    open fun onAdvisoryClick(context: Context, data: JPLLongHuBangAdvisoryBean) {

    }

    /**
     * 绑定广告点击回调
     */
    open fun bindAdvisoryCallback(act: AppCompatActivity, callback: (JPLLongHuBangAdvisoryBean) -> Unit) {

    }

    /**
     * 广告曝光
     */
    open fun onAdvisoryExpose(context: Context, data: JPLLongHuBangAdvisoryBean) {

    }

    /**
     * 广告文字图片绑定
     */
    open fun onAdvisoryImageBind(context: Context, data: JPLLongHuBangAdvisoryBean, v: ImageView) {

    }


    /**
     * Tells the item-click methods whether the tap came from the home page or a detail page, which
     * selects the tracking code.
     */
    enum class JPLPageEvent {
        HOME, DETAIL
    }

    /**
     * Where a search request started; each value maps to exactly one tracking code in
     * navigateSearchPage.
     */
    enum class JPLSearchPageEvent {
        HOME, DAILY, SALES, INDIVIDUAL
    }

}
