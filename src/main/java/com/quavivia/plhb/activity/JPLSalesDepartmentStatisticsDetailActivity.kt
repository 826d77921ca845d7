/*
 * Shows a detail page of sales department statistics: it inflates its view binding, creates a
 * presenter bound to this activity's lifecycleScope, and configures a statistics component with
 * date range tabs, department tabs and a default "ListNum" descending sort. The component reports
 * page and sort events through a listener, which routes them through handleSortChange into
 * loadStatistics. The presenter fetches 50 rows per page and hands each non-null result back to
 * the component under the tab code that requested it. Separately, the latest trading day is
 * requested once into tradingDayData, and tracking events are sent through
 * LongHuBangConfig.trackListener when it is set.
 */
package com.quavivia.plhb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.component.JPBCommonTopBarComponent
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.plhb.CallBackHolder
import com.quavivia.plhb.JPLLongHuBangCallBack
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.binding.SalesDepartmentStatisticsDetailBinding
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent
import com.quavivia.plhb.component.JPLSalesDepartmentStatisticsComponent
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.JPLLongHuBangPresenter
import com.quavivia.plhb.support.LongHuBangTabData

/**
 * 营业部统计详情页面
 */
class JPLSalesDepartmentStatisticsDetailActivity : JPBBaseRxActivity<JPLLongHuBangPresenter>() {
    
    /**
     * Assigned in createView; because it is lateinit, touching it before createView runs throws.
     */
    private lateinit var mActBinding: SalesDepartmentStatisticsDetailBinding
    /**
     * Filled by the presenter's getLatestTradeDay call in loadTradingDays; the activity passes
     * this LiveData in so the presenter can write to it.
     */
    var tradingDayData = MutableLiveData<JPLBaseServiceBean.TradingDayBean>()
    var salesDepartmentStatisticsData = MutableLiveData<JPLBaseServiceBean.SalesDepartmentStatisticsBean>()
    
    override fun createView(): View {
        mActBinding = SalesDepartmentStatisticsDetailBinding.inflate(layoutInflater)
        return mActBinding.root
    }

    override fun initView() {
        // Every later presenter call casts back to this type, so replacing it with another
        // presenter class would make those casts fail at runtime.
        presenter = JPLLongHuBangPresenter(activity, lifecycleScope)
    }

    override fun initData(bundle: Bundle?) {
        // 设置状态栏
        setupStatusBar()
        
        // 观察交易日期变化
        observeTradingDays()
        
        // 加载交易日期
        loadTradingDays()
        
        // 设置监听器
        setupListeners()
    }
    
    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        // The same tabIndicatorEnabled flag drives both the status bar mode and the top bar text
        // mode, which keeps the two consistent.
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)
        mActBinding.cpTopBar.setBackgroundColor(ContextCompat.getColor(this, LongHuBangConfig.searchTextColor))
        mActBinding.cpTopBar.setTextMode(LongHuBangConfig.tabIndicatorEnabled)
    }
    
    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // 设置返回按钮监听器
        mActBinding.cpTopBar.setOnTopBarClickListener(object : JPBCommonTopBarComponent.OnTopBarClickListener {
            override fun onBackClick() {
                finish()
            }
        })
        
        // 设置搜索事件监听器
        mActBinding.searchEditText.setOnClickListener {
            // Uses a safe call, so when no callback is registered the tap does nothing.
            CallBackHolder.getCallBack()?.navigateSearchPage(this, JPLLongHuBangCallBack.JPLSearchPageEvent.SALES)
        }
        
        // 设置营业部统计组件
        mActBinding.cpSalesDepartmentStatisticsContainer.apply {
            setTitleViewEnable(false)
            
            // The "ListNum" and DESC passed here are the same defaults that handleSortChange falls
            // back to, so the initial state and a reset to NORMAL request the same ordering.
            bindPageData(
                JPLLongHuBangCallBack.JPLPageEvent.DETAIL,
                LongHuBangTabData.getDateRangeTabs(),
                "1",
                LongHuBangTabData.getDepartmentStatTabs(),
                true,
                "ListNum",
                JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.DESC,
                0,
                object : JPLSalesDepartmentStatisticsComponent.SalesStatisticsListener() {
                    override fun onPageRequested(
                        page: Int,
                        typeCode: String,
                        sortType: String,
                        sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                    ) {
                        handleSortChange(page, typeCode, sortType, sortDirection)
                    }
                    
                    override fun onPageChanged(
                        page: Int, 
                        typeCode: String,
                        sortType: String,
                        sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                    ) {
                        // Switching tabs only sends a tracking event here; no data is loaded in
                        // this callback.
                        LongHuBangConfig.trackListener?.let {
                            it(JPLTrackEntity(1401, "切换Tab"))
                        }
                    }
                    
                    override fun onSortChanged(
                        page: Int, 
                        typeCode: String,
                        sortType: String,
                        sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                    ) {
                        // Reloads first and then reports tracking, so the event is sent even if
                        // the request later fails.
                        handleSortChange(page, typeCode, sortType, sortDirection)
                        LongHuBangConfig.trackListener?.let {
                            it(JPLTrackEntity(1401, "切换排行"))
                        }
                    }
                    
                    override fun onSortRequested(
                        page: Int, 
                        typeCode: String,
                        sortType: String,
                        sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
                    ) {
                        handleSortChange(page, typeCode, sortType, sortDirection)
                    }
                }
            )
            
            // 启用刷新
            setRefreshEnable(true)
            
            // 切换页面
            setSwitchPage("1")
        }
    }
    
    /**
     * 观察交易日期变化
     */
    private fun observeTradingDays() {
        // Registers an observer bound to this activity's lifecycle whose body is empty, so a
        // trading day written by the presenter causes no UI change in this file.
        tradingDayData.observe(this, Observer { })
    }
    
    /**
     * 处理排序变化
     */
    private fun handleSortChange(
        page: Int,
        typeCode: String,
        sortType: String,
        sortDirection: JPLDailyLongHuBangTabHeaderItemComponent.SortStatus
    ) {
        // Only ASC maps to "asc"; DESC and NORMAL both become "desc".
        val sortDir = if (sortDirection == JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.ASC) "asc" else "desc"
        
        // 当直接点击头部项目返回到"正常"状态时，排序变量恢复为"ListNum"，顺序设为"desc"
        val finalSortType = if (sortDirection == JPLDailyLongHuBangTabHeaderItemComponent.SortStatus.NORMAL) {
            "ListNum"
        } else {
            // Example: NORMAL with sortType "ChangeRate" loads "ListNum" with "desc", while ASC
            // with "ChangeRate" loads "ChangeRate" with "asc".
            sortType
        }
        
        // 加载新的排序数据
        loadStatistics(page, typeCode, finalSortType, sortDir)
    }
    
    /**
     * 加载统计数据
     */
    private fun loadStatistics(page: Int, typeCode: String, sortType: String, sortDirection: String) {
        (presenter as JPLLongHuBangPresenter).getSalesDepartmentStatisticsData(
            false,
            typeCode.toInt(),
            50,
            page,
            sortType,
            sortDirection,
            object : RequestCallback<JPLBaseServiceBean.SalesDepartmentStatisticsBean> {
                // The data is stored under the typeCode captured with the request, so a late
                // response fills the tab it was requested for, not the tab that is current. A null
                // result is dropped and leaves the component unchanged.
                override fun onSuccess(data: JPLBaseServiceBean.SalesDepartmentStatisticsBean?) {
                    data?.let {
                        mActBinding.cpSalesDepartmentStatisticsContainer.setTypeData(typeCode, it)
                    }
                }
            }
        )
    }
    
    /**
     * 加载交易日期
     */
    private fun loadTradingDays() {
        (presenter as JPLLongHuBangPresenter).getLatestTradeDay(false,tradingDayData)
    }

    /**
     * The page-view event 1400 is sent on every resume, including returns from the search page,
     * not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        LongHuBangConfig.trackListener?.let {
            it(JPLTrackEntity(1400))
        }
    }
    
    companion object {
        /**
         * 启动页面
         */
        fun start(context: Context) {
            // No extras are put on the intent, so the page always opens with the defaults set in
            // setupListeners.
            val intent = Intent(context, JPLSalesDepartmentStatisticsDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
