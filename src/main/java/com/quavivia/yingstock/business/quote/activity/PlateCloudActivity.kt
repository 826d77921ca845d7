/*
 * Shows a screen that pages between three sector cloud-map lists (industry, concept, region), with
 * a tab strip above a ViewPager that stay in step in both directions. The launch intent's source
 * key picks the tab shown first. Selecting a tab restyles it, moves the pager and records the
 * matching key in sourceType. A swipe selects the tab at the new page, which runs the same path.
 * The title bar's right button opens the detail page for whichever dimension sourceType last held.
 */
package com.quavivia.yingstock.business.quote.activity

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
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.adapter.FragmentBehaviorAdapter
import com.quavivia.yingstock.business.quote.fragment.PlateCloudFragment
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.base.BaseRxActivity
import com.lib.mvvm.cache.StatusBarHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.ArrayList

import com.quavivia.yingstock.xigua.component.CommonTopBarComponent

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 页面: 板块云图选择页
 * 功能: 展示板块云图列表,支持行业/概念/地域维度切换,标题栏右侧按钮可跳转板块详情页
 * 包含顶部标题栏,下方TabLayout分栏展示
 * @property sourceType String 页面来源标识
 */
class PlateCloudActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {
    /**
     * Each of these getters runs findViewById on every access; nothing is cached.
     */
    private val plate_cloud_bar get() = findViewById<CommonTopBarComponent>(R.id.plate_cloud_bar)
    private val tab_layout get() = findViewById<TabLayout>(R.id.tab_layout)
    private val vp_content get() = findViewById<ViewPager>(R.id.vp_content)


    companion object {
        // These keys serve three purposes: the value passed in the intent extra, the argument to
        // each fragment, and the detail-page argument. Their order must match tabTitles, the
        // fragments list and the index mappings below.
        private const val TAB_INDUSTRY = "hangye"
        private const val TAB_CONCEPT = "gainian"
        private const val TAB_REGION = "diyu"
        const val KEY_SOURCE = "key_source"

        // Public read access to the private tab keys, so callers can pass a valid sourceType to
        // launch.
        fun getIndustryTab(): String {
            return TAB_INDUSTRY
        }

        fun getConceptTab(): String {
            return TAB_CONCEPT
        }

        fun getRegionTab(): String {
            return TAB_REGION
        }

        /**
         * 启动板块云图选择页
         * @param context Context 上下文
         * @param sourceType String 来源类型，默认为行业类型
         */
        fun launch(context: Context, sourceType: String = TAB_INDUSTRY) {
            val intent = Intent(context, PlateCloudActivity::class.java)
            intent.putExtra(KEY_SOURCE, sourceType)
            context.startActivity(intent)
        }
    }

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    private var pagerAdapter: FragmentBehaviorAdapter? = null
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayOf("行业", "概念", "地域")
    /**
     * Shared state. It starts as the launch source and is then overwritten on every tab selection.
     * It is read by onOtherClick and getSourceTabIndex.
     */
    private var sourceType: String = TAB_INDUSTRY

    override fun initLayout(): Int {
        return R.layout.activity_plate_cloud
    }

    override fun initPresenter() {
        // This sets sourceType before initViewData uses getSourceTabIndex to choose the opening
        // tab.
        parseSourceFromIntent()
        mPresenter = MasterPresenter(mContext)
    }

    override fun initViewData(bundle: Bundle?) {
        StatusBarHelper.setLightMode(this, true)
        initTopBar()
        initTabLayout()
        initViewPager()
        // Tabs are added unselected, so this call alone decides the first page. For example, a
        // source of "gainian" maps to index 1, and the concept tab and page 1 are shown.
        selectTab(getSourceTabIndex())
        EventTracker.create()
            .newEvent()
            .title("板块云图页面")
            .send()
    }

    /**
     * 从Intent解析来源参数
     */
    private fun parseSourceFromIntent() {
        // If the extra exists but holds no String, getStringExtra returns null and the !! throws.
        // The catch swallows that exception, and sourceType keeps the industry default.
        try {
            if (intent != null && intent.hasExtra(KEY_SOURCE)) {
                sourceType = intent.getStringExtra(KEY_SOURCE)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化顶部标题栏
     */
    private fun initTopBar() {
        plate_cloud_bar.setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                super.onBackClick()
                finish()
            }
            override fun onOtherClick() {
                super.onOtherClick()
                // Passes the dimension of the currently selected tab, not necessarily the one the
                // page was launched with.
                PlateDetailActivity.start(sourceType, mContext)
            }
        })
    }

    /**
     * 初始化TabLayout
     * 设置Tab选中监听、自定义Tab样式
     */
    private fun initTabLayout() {
        // Returns early when tabs already exist, so repeated calls do not add duplicate tabs or
        // listeners.
        if (tab_layout != null && tab_layout.tabCount > 0) {
            return
        }
        
        tab_layout.removeAllTabs()
        
        // 添加Tab
        for (title in tabTitles) {
            val tab = tab_layout.newTab()
            tab.customView = createTabView(title)
            // Passing false adds the tab without selecting it. This way no onTabSelected fires
            // until selectTab runs.
            tab_layout.addTab(tab, false)
        }
        
        // 监听Tab切换
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This is the single place where tab selection drives the pager and sourceType,
                // through updateTabStyle.
                updateTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
            
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 初始化ViewPager
     * 添加三个PlateCloudFragment(行业/概念/地域维度)
     */
    private fun initViewPager() {
        fragments.clear()
        
        // 行业维度Fragment
        val industryFragment = PlateCloudFragment.newInstance(TAB_INDUSTRY, null, true)
        fragments.add(industryFragment)
        
        // 概念维度Fragment
        val conceptFragment = PlateCloudFragment.newInstance(TAB_CONCEPT, null, true)
        fragments.add(conceptFragment)
        
        // 地域维度Fragment
        val regionFragment = PlateCloudFragment.newInstance(TAB_REGION, null, true)
        fragments.add(regionFragment)
        
        // Passes FragmentPagerAdapter's flag under which only the visible fragment reaches the
        // resumed state.
        pagerAdapter = FragmentBehaviorAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        vp_content.adapter = pagerAdapter
        // With three pages and a limit of three, every fragment stays attached while the user
        // swipes.
        vp_content.offscreenPageLimit = fragments.size
        
        // ViewPager页面切换监听
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                // A swipe selects the matching tab, which calls back into updateTabStyle. The
                // getTabAt check skips positions that have no tab.
                if (tab_layout != null && tab_layout.getTabAt(position) != null) {
                    tab_layout.getTabAt(position)?.select()
                }
                NBSActionInstrumentation.onPageSelectedExit()
            }
            
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 创建Tab自定义View
     * @param title String Tab标题
     * @return View Tab的View
     */
    private fun createTabView(title: String): View {
        val view = View.inflate(mContext, R.layout.tab_plate_navigation, null)
        val tvTitle = view.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val viewIndicator = view.findViewById<View>(R.id.view_indicator)
        
        tvTitle?.text = title
        // The indicator starts hidden. updateTabStyle shows it only for the selected tab.
        viewIndicator?.visibility = View.GONE
        
        return view
    }

    /**
     * 更新Tab样式
     * @param tab TabLayout.Tab Tab对象
     * @param isSelected Boolean 是否选中
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) {
            return
        }
        
        try {
            // Tabs without a custom view are skipped, because their title and indicator cannot be
            // found.
            val customView = tab.customView ?: return
            val tvTitle = customView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            val viewIndicator = customView.findViewById<View>(R.id.view_indicator)
            
            if (isSelected) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2))
                tvTitle.paint.isFakeBoldText = true
                // Both states use the same 32pt size converted to pixels. Selection is shown by
                // red color, bold text and the visible indicator.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 32f).toFloat())
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewIndicator.visibility = View.VISIBLE
                
                // Keeps the pager on the selected tab's page. When the selection came from a
                // swipe, the pager is already on this position.
                vp_content.setCurrentItem(tab.position, true)
                
                // Maps tab index to key, the reverse of getSourceTabIndex. Any index other than 0,
                // 1 or 2 falls back to industry.
                when (tab.position) {
                    0 -> {
                        sourceType = TAB_INDUSTRY
                    }
                    1 -> {
                        sourceType = TAB_CONCEPT
                    }
                    2 -> {
                        sourceType = TAB_REGION
                    }
                    else -> {
                        sourceType = TAB_INDUSTRY
                    }
                }
            } else {
                // The unselected style resets the color, weight and indicator so that only one tab
                // looks active.
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title))
                tvTitle.paint.isFakeBoldText = false
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 32f).toFloat())
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewIndicator.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any failure while restyling is printed and ignored, so the pager and sourceType
            // updates may not happen.
            e.printStackTrace()
        }
    }

    /**
     * 选中指定的Tab
     * @param position Int Tab索引
     */
    fun selectTab(position: Int) {
        if (tab_layout != null) {
            // Selection is posted to run after the current message finishes, so it happens after
            // initViewData returns. An out-of-range position gives a null tab, and then nothing is
            // selected.
            tab_layout.post {
                if (tab_layout == null) return@post
                val tab = tab_layout.getTabAt(position)
                tab?.select()
            }
        }
    }

    /**
     * 根据来源标识获取对应的Tab索引,未匹配时默认为行业
     */
    private fun getSourceTabIndex(): Int {
        // An unknown or unset source maps to index 0, the industry tab.
        return when (sourceType) {
            TAB_INDUSTRY -> 0
            TAB_CONCEPT -> 1
            TAB_REGION -> 2
            else -> 0
        }
    }

    override fun onQuoteEvent(type: Int, vararg objects: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the base class's setup is timed, and it
        // ends after.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press for the monitoring agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override brackets the super call with the agent's begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The agent is told the activity has started before the base class handles onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The agent records the stop before super.onStop. No end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
