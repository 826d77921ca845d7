/*
 * Hosts a second-level quote screen where a four-tab TabLayout and a ViewPager of four child
 * fragments stay in step. initData builds the tabs, then the pager, then posts a selection of the
 * tab index read from the arguments. Picking a tab restyles it, moves the pager and sends a
 * tracking event. Swiping the pager selects the matching tab. Selecting a tab that is already
 * current ends in the empty onTabReselected, so the two listeners never call each other in a loop.
 * Refresh and hidden-state changes are passed down to the child pages.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.adapter.FragmentBehaviorAdapter
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.base.BaseRxFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class QuoteSecondFragment : BaseRxFragment<MasterPresenter>() {
    /**
     * Index order here must match the page order built in setupViewPager and the cases in
     * updateTabStyle's tracking switch.
     */
    private val tabNames = arrayOf("沪深", "板块", "科创", "创业")
    /**
     * Both view getters run findViewById on rootView at every access, so nothing is cached and
     * they follow the current view.
     */
    private val tab_layout get() = rootView.findViewById<TabLayout>(R.id.tab_layout)
    private val vp_content get() = rootView.findViewById<ViewPager>(R.id.vp_content)
    private val fragments = mutableListOf<Fragment>()
    private lateinit var mAdapter: FragmentBehaviorAdapter
    private val keyFragment = "key_fragment"
    private val keyScience = "key_science"
    private val keyWork = "key_work"
    /**
     * Filled from the "secondTab" argument; any index outside 0..3 makes getTabAt return null
     * later, so no tab is selected.
     */
    private var currentTab = 0 // 0: 沪深, 1: 板块, 2: 科创, 3: 创业


    override fun getLayoutId(): Int {
        // Reads the requested tab as a side effect of supplying the layout, so currentTab is set
        // before initData uses it.
        readArguments()
        return R.layout.fragment_quote_second
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    private fun readArguments() {
        // A missing Bundle or a missing key both give 0, the first tab.
        currentTab = arguments?.getInt("secondTab", 0) ?: 0
    }

    override fun initData(bundle: Bundle?) {
        setupTabs()
        setupViewPager()
        // The selection is posted rather than done at once, so it runs after the tabs and pager
        // set up above are in place.
        selectTab(currentTab)
    }

    private fun setupTabs() {
        // Tabs and the selection listener are added only while the TabLayout is empty, so running
        // initData again does not duplicate them.
        if (tab_layout != null && tab_layout.tabCount > 0) return

        tab_layout.removeAllTabs()
        for (i in tabNames.indices) {
            val tab = tab_layout.newTab()
            val tabView = createTabView(tabNames[i])
            tab.customView = tabView
            // Passing false adds the tab without selecting it, so no style change or tracking
            // event fires while the list is built.
            tab_layout.addTab(tab, false)
        }

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(p0: TabLayout.Tab) {
                updateTabStyle(p0, false)
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                updateTabStyle(p0, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, p0)
            }

            override fun onTabReselected(p0: TabLayout.Tab) {
            }
        })

        // This selects tab 0 through onTabSelected, which styles it and sends a tracking event for
        // position 0. A later selectTab call can then move the selection elsewhere.
        tab_layout.getTabAt(0)?.select()
        // 埋点：默认选中沪深
    }

    private fun setupViewPager() {
        fragments.clear()
        fragments.add(NewMarketFragment())
        fragments.add(NewPlateFragment())
        //科创板
        var scienceFragment = ScienceQuoteFragment()
        var bundle = Bundle()
        bundle.putString(keyFragment, keyScience)
        scienceFragment.arguments = bundle
        fragments.add(scienceFragment)
        //创业板
        var workFragment = ScienceQuoteFragment()
        var bundle1 = Bundle()
        bundle1.putString(keyFragment, keyWork)
        workFragment.arguments = bundle1
        fragments.add(workFragment)
        // The behavior flag asks the adapter to resume only the visible page, so hidden pages do
        // not reach the resumed state.
        mAdapter = FragmentBehaviorAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        vp_content.adapter = mAdapter
        // A limit equal to the page count (4) keeps every page attached, so moving between tabs
        // does not tear down their views.
        vp_content.offscreenPageLimit = fragments.size

        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                if (tab_layout != null) {
                    if (tab_layout.getTabAt(position) != null) {
                        // Selecting the tab that is already current goes to the empty
                        // onTabReselected, so this does not start another page change.
                        tab_layout.getTabAt(position)?.select()
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit()
            }

        })
    }

    private fun createTabView(title: String): View {
        // Each tab uses the same custom layout and starts in the unselected look, with its
        // indicator hidden.
        val view = View.inflate(activity, R.layout.tab_plate_navigation, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val inticator = view.findViewById<View>(R.id.view_indicator)
        tvTitle?.text = title
        inticator?.visibility = View.GONE
        return view
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        val customView = tab.customView
        if (customView != null) {
            val tvTitle = customView.findViewById<TextView>(R.id.tv_title)
            val inticator = customView.findViewById<View>(R.id.view_indicator)
            if (isSelected) {
                //选中状态
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_home_red2))
                tvTitle.paint.isFakeBoldText = true
                // The selected size is 32 pt, turned into pixels by AutoSizeUtils, and then set in
                // px units.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(activity, 32f).toFloat())
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                inticator.visibility = View.VISIBLE
                //选中Fragment
                vp_content.setCurrentItem(tab.position, true)
                // Tracked labels come from this switch by position, not from tabNames, so a
                // reordering has to change both places.
                when (tab.position) {
                    0 -> trackTabSwitch("沪深")
                    1 -> trackTabSwitch("板块")
                    2 -> trackTabSwitch("科创板")
                    3 -> trackTabSwitch("创业板")
                }
            } else {
                // 未选中状态
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_text_title))
                tvTitle.paint.isFakeBoldText = false
                // Back to the size the tab has before it is ever chosen (the TextView's default 14sp).
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                inticator.visibility = View.GONE
            }
        }
    }


    override fun onRefresh() {
        super.onRefresh()
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
        // position, so only the visible page is refreshed.
        val currentFragment = mAdapter.instantiateItem(vp_content, vp_content.currentItem)
        if (currentFragment is BaseRxFragment<*>) (
                currentFragment as? BaseRxFragment<*>)?.onRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (fragments.isNotEmpty()) {
            // Forwards the new hidden state to every child fragment in childFragmentManager, not
            // just to the page being shown.
            childFragmentManager.fragments.forEach {
                it.onHiddenChanged(hidden)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun trackTabSwitch(tabName: String) {
        // Sends one event per tab selection, with the tab label in the "switchresult" parameter.
        EventTracker.create().builder().eventName("切换Tab").pageName("行情频道")
            .moduleName("二级导航").addParam("switchresult", tabName).send()
    }


    /**
     * Public entry point to change tabs. It defers selection to the TabLayout's message queue and
     * looks the view up again when the queued work runs.
     */
    fun selectTab(position: Int) {
        tab_layout?.let { layout ->
            layout.post {
                // 再次检查view是否还存在
                tab_layout?.let { tabLayout ->
                    tabLayout.getTabAt(position)?.select()
                }
            }
        }
    }

}
