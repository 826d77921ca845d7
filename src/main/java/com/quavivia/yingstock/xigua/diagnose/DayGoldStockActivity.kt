/*
 * Shows the daily gold stock screen: a top bar over an app bar, a pull-to-refresh layout, and a
 * TabLayout paired with a ViewPager holding one DayGoldStockFragment per key. initViewData wires
 * the refresh and tab listeners, then asks the presenter for keywords, and each pull asks again.
 * When onQuoteEvent gets type 74 with a non-empty array, setupTabs rebuilds the tabs and
 * setupFragments rebuilds the pages, then posts a select of the first tab. Tab and page listeners
 * call each other so tab styling and the current page stay in step, while NBS hooks wrap each
 * lifecycle override.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.lib.mvvm.util.StatusBarUtils
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * desc   : 每日金股页面
 */

class DayGoldStockActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    companion object {
        /**
         * 启动每日金股页面
         */
        fun launch(context: Context) {
            // Uses a plain explicit intent with no extras, so the keys are always loaded after
            // creation rather than passed in.
            val intent = Intent(context, DayGoldStockActivity::class.java)
            context.startActivity(intent)
        }
    }

    /*view adapter*/
    private var tabAdapter: FragmentListPagerAdapter? = null

    /*fragments*/
    private val fragments = mutableListOf<Fragment>()

    /*tabs*/
    private var tabTitles : List<String> = emptyList()

    override fun initLayout(): Int  = R.layout.activity_day_gold_stock

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    override fun initViewData(bundle: Bundle?) {

        StatusBarUtils.setStatusBarTransparent(this)
        // The refresh and tab listeners must exist before any tab is built, because the posted
        // first-tab select in setupFragments relies on onTabSelected to style the tab and move the
        // pager.
        initRefresh()
        initTabListeners()

        // The right action and the whole top bar start fully transparent and the action is
        // disabled, so the bar does not show over the header until something raises its alpha.
        findViewById<CommonTopBarComponent>(R.id.top_bar).setRightViewAlpha(0f)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setRightText("立即关注")
        findViewById<CommonTopBarComponent>(R.id.top_bar).rightView.isEnabled = false
        findViewById<CommonTopBarComponent>(R.id.top_bar).setTopBarAlpha(0.0f)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setDividerVisible(false)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setDividerVisible(false)
        findViewById<CommonTopBarComponent>(R.id.top_bar).setOnTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })
        // Posted because the top bar has no measured height until after layout; reading it
        // directly here would give 0 and collapse the toolbar.
        findViewById<CommonTopBarComponent>(R.id.top_bar).post {
            // toolbar高度与顶部栏保持一致
            val params = findViewById<Toolbar>(R.id.toolbar).layoutParams
            params.height = findViewById<CommonTopBarComponent>(R.id.top_bar).height
            findViewById<Toolbar>(R.id.toolbar).layoutParams = params
        }
        val child = findViewById<AppBarLayout>(R.id.app_bar_layout).getChildAt(0)
        val childParams = child.layoutParams as AppBarLayout.LayoutParams
        // Clearing the scroll flags on the app bar's first child keeps it from scrolling off or
        // collapsing with the content.
        childParams.scrollFlags = 0

        mPresenter.loadKeywords()

        EventTracker.create()
                .eventName("AppPageView")
                .pageName("每日金股页面")
                .report()
    }

    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableLoadMore(false)
        // Each pull re-requests the keys; the spinner is stopped in onQuoteEvent when the next
        // event of any type arrives.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPresenter.loadKeywords()
            }
        })
    }

    /*初始化tab的监听*/
    private fun initTabListeners() {
        findViewById<TabLayout>(R.id.tab_navigation).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(p0: TabLayout.Tab) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
                updateTabStyle(p0, false)
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                // Besides styling, updateTabStyle moves the pager; the pager listener then selects
                // this same tab, which TabLayout reports as a reselect, a no-op here, so the loop
                // stops after one round.
                updateTabStyle(p0, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, p0)
            }

        })
        findViewById<ViewPager>(R.id.vp_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                val pageId = p0
                NBSActionInstrumentation.onPageSelectedEnter(p0, this)
                // The non-null assertion relies on pages and tabs being built from the same array,
                // so each page index has a tab.
                val select: TabLayout.Tab = findViewById<TabLayout>(R.id.tab_navigation).getTabAt(pageId)!!
                select.select()
                NBSActionInstrumentation.onPageSelectedExit()
            }

        })
    }


    /**
     * Restyles a tab's custom view. Unselected uses color_333333 at 30 pt; selected uses
     * color_E03C34 at 32 pt, fake bold and a visible indicator. AutoSizeUtils turns pt into px,
     * and the size is set in raw px so TextView does not scale it again. A selected tab also moves
     * the pager to its position, skipped when there is no adapter yet or the position is past its
     * count, as with position 3 and 3 pages.
     */
    private fun updateTabStyle(p0: TabLayout.Tab?, isSelected: Boolean) {
        if (p0 == null) return
        val root = p0.customView
        if (root != null) {
            val title = root.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            val indicator = root.findViewById<View>(R.id.view_indicator)
            var fontColor = ContextCompat.getColor(mContext, R.color.color_333333)
            var fontSize = 30f
            if (isSelected) {
                fontColor = ContextCompat.getColor(mContext, R.color.color_E03C34)
                fontSize = 32f
            }
            title.setTextColor(fontColor)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this, fontSize).toFloat())
            val textPaint = title.paint
            textPaint.isFakeBoldText = isSelected
            indicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
        if (isSelected) {
            val index = p0.position
            if (tabAdapter != null && index < tabAdapter!!.count) {
                findViewById<ViewPager>(R.id.vp_container).currentItem = index
            }
        }
    }


    private fun setupTabs(array: Array<String>) {
        // Old tabs are removed first; passing false to addTab keeps the first tab from being
        // selected automatically, leaving that to the posted select in setupFragments after the
        // adapter is set.
        findViewById<TabLayout>(R.id.tab_navigation).removeAllTabs()
        for (key: String in array) {
            val tab = findViewById<TabLayout>(R.id.tab_navigation).newTab()
            tab.customView = createTabView(key)
            findViewById<TabLayout>(R.id.tab_navigation).addTab(tab, false)
        }
        setupFragments(array)
    }

    private fun createTabView(key: String?): View {
        val view = View.inflate(mContext, R.layout.tab_day_stock_navigation, null)
        var title = view.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicator = view.findViewById<View>(R.id.view_indicator)
        indicator.visibility = View.GONE
        // Only the text after the first five characters is shown: a 10-character key shows its
        // last 5, and keys of 5 or fewer characters keep the layout's default title.
        if (key != null && key.length > 5) {
            title.setText(key.substring(5, key.length))
        }
        return view
    }

    private fun setupFragments(subTitle: Array<String>) {
        fragments.clear()
        // Each page gets the full, untrimmed key under date_id, while its tab shows the trimmed
        // title.
        for (name: String in subTitle) {
            val map = Bundle()
            map.putString("date_id", name)
            val dayStock = DayGoldStockFragment()
            dayStock.arguments = map
            fragments.add(dayStock)
        }
        tabAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.vp_container).adapter = tabAdapter
        // Keeping as many offscreen pages as there are fragments means every page stays created
        // once loaded, instead of being destroyed when swiped away.
        findViewById<ViewPager>(R.id.vp_container).offscreenPageLimit = fragments.size
        // Posted so the select runs after the new tabs are laid out; it fires onTabSelected, which
        // styles tab 0 and moves the pager to page 0.
        findViewById<TabLayout>(R.id.tab_navigation).post(Runnable {
            if (findViewById<TabLayout>(R.id.tab_navigation).getTabAt(0) != null) {
                val tabAt: TabLayout.Tab = findViewById<TabLayout>(R.id.tab_navigation).getTabAt(0)!!
                tabAt.select()
            }
        })
    }

    override fun onQuoteEvent(eventType: Int, vararg params: Any) {
        // Any incoming event ends a running refresh, even when its type is not one this screen
        // handles.
        if (findViewById<SmartRefreshLayout>(R.id.smart_refresh) != null && findViewById<SmartRefreshLayout>(R.id.smart_refresh).isRefreshing()) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
        }
        when (eventType) {
            74 -> {
                // An empty array leaves the current tabs and pages in place.
                if (params.count() != 0) {
                    setupTabs(params as Array<String>)
                }
            }
        }
    }

    /**
     * This and the following lifecycle overrides place NBS tracing calls around the super call,
     * keeping each hook before or after it as written.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
