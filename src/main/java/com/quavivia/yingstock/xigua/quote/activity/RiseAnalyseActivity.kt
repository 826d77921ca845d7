/*
 * Hosts three fragments behind three tabs in a ViewPager2, opened through start() with a Type that
 * decides which tab is selected first. initPresenter reads that Type from the Intent, then
 * initViewData adds the tabs, builds the fragments and their adapter, and posts the selection of
 * the default tab. Swiping is off, so pages change only through tab selection: onTabSelected
 * restyles the tab and moves the pager, and a page change selects the matching tab back. Tab
 * titles, the fragment list and the Type-to-index mapping must stay in the same order.
 */
package com.quavivia.yingstock.xigua.quote.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.quote.TodayUpDownLimitFragment
import com.quavivia.yingstock.xigua.quote.YesterdayDailyLimitFragment
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.lib.mvvm.cache.StatusBarHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class RiseAnalyseActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    @JvmField
    var nbsTraceUnit: NBSTraceUnit? = null

    /**
     * des：tab项目
     */
    private val tabTitles = listOf("今日涨跌停", "昨日涨停追踪","昨日连板追踪")

    /**
     * desc：各tab对应的Fragment
     */
    private val fragments: MutableList<androidx.fragment.app.Fragment> = ArrayList()


    /**
     * Tab source used when the Intent carries no Type extra.
     */
    private var sourceType : Type = Type.TOADY_UP_DOWN_LIMIT
    /**
     * tab对应的fragment适配器
     */
    class TabFragmentAdapter(
        fm: androidx.fragment.app.FragmentManager?,
        life: Lifecycle,
        list: List<androidx.fragment.app.Fragment>
    ) : FragmentStateAdapter(fm!!, life) {
        /**
         * The activity builds the fragments up front and hands them in; createFragment returns
         * those same instances by position and getItemCount is the list size, so positions run 0
         * to size - 1. The FragmentManager must be non-null, as the constructor forces it with !!.
         */
        private var fragments: List<Fragment> = ArrayList()

        init {
            fragments = list
        }

        /**
         * 重置fragment列表
         */
        fun setFragments(fragments: List<Fragment>) {
            this.fragments = fragments
        }

        fun getFragments(): List<Fragment> {
            return this.fragments
        }

        /**
         * 指定位置的fragment
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * 总数
         */
        override fun getItemCount(): Int {
            return fragments.size
        }

    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
        // Only a non-null extra replaces the default, so a launch without start() opens the first
        // tab.
        intent?.let {
            if(null != it.getSerializableExtra(RiseAnalyseLauncher.sourceKey)) {
                sourceType = it.getSerializableExtra(RiseAnalyseLauncher.sourceKey) as Type
            }
        }
    }


    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.applyStatusBarStyle(this, true)
        initToolbar()
        initTabs()
        initFragments()
        // Posted so it runs after the tabs and adapter are in place; since every tab was added
        // unselected, this select() fires onTabSelected, which applies the selected style and
        // moves the pager.
        findViewById<TabLayout>(R.id.tab_layout).post {
           findViewById<TabLayout>(R.id.tab_layout).getTabAt(getDefaultTabIndex())?.select()
        }
    }

    private fun initToolbar() {
        findViewById<CommonTopBarComponent>(R.id.rise_analyse_bar).setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                super.onBackClick()
                finish()
            }
        })
        // User swiping is off, so the page changes only through the tabs.
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).apply {
            setUserInputEnabled(false)
        }
    }

    private fun initTabs() {
        // Returns early when tabs already exist, so a repeat call adds neither duplicate tabs nor
        // a second listener.
        if (findViewById<TabLayout>(R.id.tab_layout)?.tabCount ?: 0 > 0) {
            return
        }
        var tempTabTitles = tabTitles

        // Each tab is added with setSelected false, leaving none selected until the posted
        // select() in initViewData.
        tempTabTitles.forEach { s ->
            findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                setCustomView(createTabView(s))
            },false)
        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            // The page callback selects the tab for the current page; when that tab is already
            // selected TabLayout reports a reselect, which does nothing here, so tab and page do
            // not keep triggering each other.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Order must match tabTitles and getDefaultTabIndex: index 0 is TodayUpDownLimitFragment, 1
     * and 2 are YesterdayDailyLimitFragment with its two Source values.
     */
    private fun initFragments() { //fragment的自定义适配器
        fragments.add(TodayUpDownLimitFragment())
        fragments.add(YesterdayDailyLimitFragment.createInstance(YesterdayDailyLimitFragment.Source.YESTERDAY_DAILY_LIMIT))
        fragments.add(YesterdayDailyLimitFragment.createInstance(YesterdayDailyLimitFragment.Source.YESTERDAY_EVEN_BOARD))
        val adapter = TabFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).apply {
            setAdapter(adapter)

        }
        // Keeps the tab in step with the page; with swiping off this mostly echoes a page change
        // that a tab selection started.
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                super.onPageSelected(position)
                findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)?.select()
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })
    }

    /**
     * Builds the custom tab view with the indicator hidden, matching the unselected style from
     * updateTabStyle.
     */
    private fun createTabView(title: String): View {
        val inflate = View.inflate(mContext, R.layout.tab_plate_navigation, null)
        val titleView = inflate.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicatorView = inflate.findViewById<View>(R.id.view_indicator)
        titleView?.text = title
        indicatorView?.visibility = View.GONE
        return inflate
    }

    /**
     * Applies the selected or unselected look to one tab's custom view, and on selection also
     * scrolls the pager to the tab's position, which is how tabs switch pages. Any exception, such
     * as from a custom view lacking the expected children, is only printed.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        if(tab == null) return
        try{
            val customView = tab.customView
            if (customView != null) {
                val tvTabTitle = customView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
                val line = customView.findViewById<View>(R.id.view_indicator)
                if(selected){
                    tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2))
                    tvTabTitle.paint.setFakeBoldText(true)
                    // The selected size is 32 pt converted to pixels by AutoSizeUtils and set in
                    // pixels, while the unselected size below is set in sp.
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext,32f).toFloat())
                    tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    line.visibility = View.VISIBLE
                    findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(tab.position, true)
                }else{
                    tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title))
                    tvTabTitle.paint.setFakeBoldText(false)
                    // Back to the size the tab has before it is ever chosen (the TextView's default 14sp).
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    line.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Maps Type to a tab position in tabTitles order: TOADY_UP_DOWN_LIMIT 0, YESTERDAY_DAILY_LIMIT
     * 1, YESTERDAY_LIAN_BAN 2, so YESTERDAY_LIAN_BAN opens the third tab, backed by the
     * YESTERDAY_EVEN_BOARD fragment. A new Type needs a tab, a fragment and a branch here.
     */
    private fun getDefaultTabIndex() : Int {
        var index = 0
        when(sourceType)
        {
            Type.TOADY_UP_DOWN_LIMIT-> {
                index = 0
            }
            Type.YESTERDAY_DAILY_LIMIT -> {
                index = 1
            }
            Type.YESTERDAY_LIAN_BAN-> {
                index = 2
            }
        }
        return index
    }


    /**
     * Required by QuoteEventListener; no event changes this screen.
     */
    override fun onQuoteEvent(what: Int, vararg args: Any?) {

    }



    override fun initLayout(): Int {
        return R.layout.activity_rise_analyse
    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work is covered; the other
     * lifecycle overrides bracket their super calls the same way.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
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

    /**
     * Chosen by the caller of start() and carried as a Serializable extra; each value maps to one
     * tab in getDefaultTabIndex.
     */
    enum class Type {
        TOADY_UP_DOWN_LIMIT,
        YESTERDAY_DAILY_LIMIT,
        YESTERDAY_LIAN_BAN
    }

    companion object RiseAnalyseLauncher {

        const val sourceKey = "key_source"

        /**
         * 启动涨跌分析界面
         * @param context
         */
        fun start(context: Context,defaultTabType : Type) {
            context.startActivity(
                Intent(
                    context,
                    RiseAnalyseActivity::class.java
                ).apply {
                    // An enum is Serializable, so this uses the Serializable overload that
                    // initPresenter reads back with getSerializableExtra.
                    putExtra(sourceKey,defaultTabType)
                })
        }

    }

}
