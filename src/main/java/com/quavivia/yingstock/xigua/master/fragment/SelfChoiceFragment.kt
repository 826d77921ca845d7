/*
 * Hosts two news-list child fragments in a ViewPager under a two-tab TabLayout with custom tab
 * views, and keeps the tabs and pages in sync both ways. Selecting a tab restyles it and moves the
 * pager. Swiping the pager selects the matching tab, which runs the same tab listener. Tabs are
 * added unselected. A posted call then selects the second tab, so its styling and paging run after
 * the view is laid out. Quote events and initListener do nothing here.
 */
package com.quavivia.yingstock.xigua.master.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.home.adapter.FragmentListPagerAdapter
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.libs.core.common.base.BaseFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class SelfChoiceFragment : BaseFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    companion object Factory {
        const val KEY_SOURCE = "key_source"

        fun newInstance(): Fragment {

            val fragment = SelfChoiceFragment()
            return fragment
        }
    }

    private val fragments = mutableListOf<Fragment>()
    /**
     * The title order must match the fragment order in setupViewPager, because one index picks
     * both the tab and the page.
     */
    private val tabTitles = arrayOf("资讯", "公告")
    private var pagerAdapter: FragmentListPagerAdapter? = null

    private val tab_layout: TabLayout get() = requireView().findViewById(R.id.tab_layout)
    private val vp_content: ViewPager get() = requireView().findViewById(R.id.vp_content)
    override fun getLayoutId(): Int {
        return R.layout.fragment_master_self_choice
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mActivity)
    }

    override fun initView(bundle: Bundle?) {
        setupTabs()
        setupViewPager()

        // This select goes through onTabSelected. That applies the selected style and moves the
        // pager to page 1.
        tab_layout.post {
            tab_layout.getTabAt(1)?.select()
        }
    }

    private fun setupTabs() {
        // Returning early when tabs already exist stops a second initView from adding duplicate
        // tabs and a second listener.
        if (tab_layout != null && tab_layout.tabCount > 0) {
            return
        }
        tab_layout.removeAllTabs()
        for (index in tabTitles.indices) {
            val tab = tab_layout.newTab()
            tab.customView = createTabView(tabTitles[index])
            // Passing false stops the TabLayout from auto-selecting the first tab. This leaves the
            // initial choice to the posted select.
            tab_layout.addTab(tab, false)
        }
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                updateTabStyle(p0, false)
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                updateTabStyle(p0, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, p0)
            }
        })
    }

    private fun setupViewPager() {
        // The list is cleared first so that a rebuild does not stack extra fragments on top of the
        // old ones.
        fragments.clear()
        fragments.add(MasterSelfChoiceNewsFragment.newInstance("bk_news"))
        fragments.add(MasterSelfChoiceNewsFragment.newInstance("bk_affiche"))
        pagerAdapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        vp_content.adapter = pagerAdapter
        // With a limit equal to the page count (2), both child fragments stay alive while the user
        // switches between them.
        vp_content.offscreenPageLimit = fragments.size
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The tab sync runs between the monitoring agent's enter and exit calls.
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                // Swipes select the matching tab. Its listener then styles the tab and sets the
                // pager to the page it is already on.
                if (tab_layout != null && tab_layout.getTabAt(position) != null) {
                    tab_layout.getTabAt(position)?.select()
                }
                NBSActionInstrumentation.onPageSelectedExit()
            }

        })
    }

    override fun onQuoteEvent(event: Int, vararg objects: Any?) {

    }

    override fun initListener() {

    }

    private fun createTabView(title: String): View {
        val view = View.inflate(mActivity, R.layout.tab_plate_navigation, null)
        // The title view id comes from another module's R class. updateTabStyle looks up the same
        // id.
        val tvTitle = view.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val viewIndicator = view.findViewById<View>(R.id.view_indicator)
        tvTitle?.text = title
        // The indicator starts hidden, and updateTabStyle shows it only on the selected tab.
        viewIndicator?.visibility = View.GONE
        return view
    }

    /**
     * Both states use the same 32pt size, converted to pixels. Only colour, weight and indicator
     * visibility differ.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab === null) {
            return
        }
        try {
            tab.customView?.let {
                val textView = it.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
                val indicator = it.findViewById<View>(R.id.view_indicator)
                if (isSelected) {
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_home_red2))
                    textView.paint.isFakeBoldText = true
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mActivity, 32f).toFloat())
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    indicator.visibility = View.VISIBLE
                    // This call is how a tab tap changes the visible page.
                    vp_content.setCurrentItem(tab.position, true)
                } else {
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_text_title))
                    textView.paint.isFakeBoldText = false
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mActivity, 32f).toFloat())
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    indicator.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
