/*
 * Shows today's limit-up and limit-down stock data in two ViewPager2 pagers: "view_pager" pages
 * through presenter-loaded NewTodayRiseFallData with a dot indicator, and "vp_container" hosts
 * four child fragments driven by a TabLayout. initView creates the presenter, then initData starts
 * loading, wires the pager callbacks, builds the tabs and the child pager, and selects the first
 * tab after layout. A list delivered through onQuoteEvent with event 91 replaces riseFallList, and
 * refreshPager then creates or updates the page adapter and resizes the indicator. Tabs and child
 * pages drive each other: selecting a tab restyles it and moves vp_container, and swiping
 * vp_container selects the matching tab.
 */
package com.quavivia.yingstock.xigua.quote

import com.quavivia.yingstock.xigua.quote.component.TodayRiseFallComponent
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.NewTodayRiseFallData
import com.lib.mvvm.util.Logger
import com.libs.core.common.base.BaseRxFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TodayUpDownLimitFragment : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {




    companion object {


        /**
         * 涨停板
         */
        const val LIMIT_UP_BOARD = "zhang_ting_ban"

        /**
         * 涨停板封率
         */
        const val LIMIT_UP_BOARD_FENG_LU = "zhang_ting_ban_feng_lu"

        /**
         * 涨停打开
         */
        const val LIMIT_UP_OPEN = "zhang_ting_da_kai"

        /**
         * 跌停板
         */
        const val LIMIT_DOWN_BOARD = "die_ting_ban"

        /**
         * 跌停板封率
         */
        const val LIMIT_DOWN_BOARD_FENG_LU = "die_ting_ban_feng_lu"

        /**
         * 跌停打开
         */
        const val LIMIT_DOWN_OPEN = "die_ting_da_kai"

        /**
         * Takes no arguments and returns a new instance each call.
         */
        fun createFragmentInstance(): Fragment {
            return TodayUpDownLimitFragment()
        }


    }

    /**
     * Stays null until the first data arrives; refreshPager creates it once and then reuses it
     * through setData.
     */
    private var listAdapter: RiseFallPagerAdapter? = null
    private  var currentPage: Int = 0
    /**
     * Replaced wholesale by the event 91 payload; the adapter copies its contents, so later edits
     * to this list show only after another setData.
     */
    private var riseFallList: MutableList<NewTodayRiseFallData> = mutableListOf()

    /**
     * Tab index equals page index in vp_container, so this order must match the order in which
     * setupViewPager adds fragments.
     */
    private val tabTitles = listOf("今日涨停", "涨停打开", "连续涨停",  "今日跌停")
    private val fragments: MutableList<Fragment> = mutableListOf()


    override fun getLayoutId(): Int = R.layout.fragment_today_rise_fall

    // initData calls loadTodayRiseFall on presenter, so the presenter has to be set here first.
    override fun initView() {
        presenter = MasterPresenter(mContext)
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.loadTodayRiseFall()
        // Keeps the indicator's selected dot on the page shown in view_pager.
        requireView().findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                view?.findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator)?.setSelectedIndex(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Logger.debug(
                    "vpPlateListContainer",
                    " position = $position  positionOffset = $positionOffset  positionOffsetPixels = $positionOffsetPixels"
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logger.debug("vpPlateListContainer", " state = $state")
            }
        })

        setupTabs()
        setupViewPager()

        // Tabs are added unselected, so this deferred select fires onTabSelected once the layout
        // has run. Tab 0 is styled as selected and vp_container moves to page 0.
        requireView().findViewById<TabLayout>(R.id.rise_tab_layout).post {
            val tabAt = requireView().findViewById<TabLayout>(R.id.rise_tab_layout).getTabAt(0)
            tabAt?.select()
        }
    }

    /**
     * Builds the adapter on first use and afterwards only refreshes it, so view_pager keeps the
     * same adapter instance.
     */
    private fun refreshPager() {
        if (listAdapter == null) {
            listAdapter = RiseFallPagerAdapter(riseFallList)
            requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = listAdapter

        } else {
            listAdapter?.setData(riseFallList)
        }
        // listAdapter is assigned in the branch above, so the non-null assertion holds here. With
        // 3 items the indicator gets size 3, and its selection follows view_pager's current item.
        requireView().findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator).setDataSize(listAdapter?.itemCount!!)
        requireView().findViewById<PopularTuyereEntranceIndicatorComponent>(R.id.cpIndicator).setSelectedIndex(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }


    /**
     * Calls with an empty data array are ignored, and of the events only 91 is handled.
     */
    override fun onQuoteEvent(event: Int, vararg data: Any?) {
        if (data.isNotEmpty()) {
            when (event) {

                91 -> {
                    // Unchecked cast: a payload of another type fails here with a
                    // ClassCastException.
                    riseFallList = data[0] as MutableList<NewTodayRiseFallData>
                    refreshPager()
                }
            }

        }
    }

    override fun initListener() {

    }



    /**
     * Holds its own copy of the items, so a null or empty source list gives an adapter with zero
     * pages.
     */
    private inner class RiseFallPagerAdapter(list: List<NewTodayRiseFallData>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items: MutableList<NewTodayRiseFallData> = mutableListOf()

        init {
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setData(list: List<NewTodayRiseFallData>?) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }

            // Rebinds every page, because the whole list may have changed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RiseFallViewHolder {
            return this.createItemHolder(parent, viewType)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): RiseFallViewHolder {
            // Uses the fragment's context with the parent for layout params but does not attach,
            // as RecyclerView adds the view itself.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_today_rise_fall_view_pager, parent, false)
            return RiseFallViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            this.bindItem(holder as RiseFallViewHolder, position)

        }

        fun bindItem(itemHolder: RiseFallViewHolder, position: Int) {
            itemHolder.bind(items[position], position)
        }


    }

    private inner class RiseFallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: NewTodayRiseFallData?, position: Int) {
            // A null item passes null to the component rather than skipping the bind.
            itemView.findViewById<TodayRiseFallComponent>(R.id.cpPlateModuleContainer).setData(data?.todayRiseFallItemDataList)
        }
    }


    /**
     * 设置Tab
     */
    private fun setupTabs() {
        // Returns early when tabs already exist, so a repeated call neither duplicates tabs nor
        // registers a second listener.
        if (view?.findViewById<TabLayout>(R.id.rise_tab_layout) != null && requireView().findViewById<TabLayout>(R.id.rise_tab_layout).getTabCount() > 0) {
            return
        }
        for (title in tabTitles) {
            val tab = requireView().findViewById<TabLayout>(R.id.rise_tab_layout).newTab()
            val customView = createTabView(title)
            tab.setCustomView(customView)
            // Passing false adds the tab without selecting it, so no listener callback or styling
            // happens during setup.
            requireView().findViewById<TabLayout>(R.id.rise_tab_layout).addTab(tab, false)
        }

        requireView().findViewById<TabLayout>(R.id.rise_tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                updateTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * 设置和ViewPager2页面监听
     */
    private fun setupViewPager() {
        // Cleared first so that a repeated call does not append a second set of four fragments.
        fragments.clear()
        fragments.add(
            TodayLimitUpFragment.createFragment()
        )
        fragments.add(RiseFallFragment.createFragment())
        fragments.add(ConsecutiveLimitUpFragment.newInstance())

        fragments.add(TodayRiseFallFragment.createInstance())

        requireView().findViewById<ViewPager2>(R.id.vp_container).adapter = TabFragmentAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )

        requireView().findViewById<ViewPager2>(R.id.vp_container).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Syncs swipes back to the tabs. When a tab tap caused this page change, the tab is
            // already selected, so select() goes to the empty onTabReselected and the tab-pager
            // exchange stops there.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val tabAt = requireView().findViewById<TabLayout>(R.id.rise_tab_layout).getTabAt(position)
                tabAt?.select()

            }
        })

    }

    private fun createTabView(title: String): View {
        // Inflated without a parent; the title view is looked up by an id from another module's R
        // class.
        val tabView = View.inflate(mContext, R.layout.tab_rise_down, null)
        val tvTitle = tabView.findViewById(com.alrevel.share.R.id.tv_title) as TextView?
        tvTitle?.text = title
        return tabView
    }

    /**
     * The selected style also moves vp_container to the tab's position, which makes tab taps
     * change pages. Any exception, such as a missing title view, is printed and swallowed, so the
     * tab keeps its old style.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        try {
            val tabView: View = tab.customView ?: return
            val tvTitle = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
            if (isSelected) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                tvTitle.setBackgroundResource(R.drawable.shape_master_name_selected)
                val tp = tvTitle.paint
                // Fake bold and a bold typeface are both set, and the unselected branch clears
                // both.
                tp.setFakeBoldText(true)
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                requireView().findViewById<ViewPager2>(R.id.vp_container).setCurrentItem(tab.position, true)
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tvTitle.setBackgroundResource(R.drawable.shape_daily_longhubang_tab_normal_bg)
                val tp = tvTitle.paint
                tp.setFakeBoldText(false)
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Serves the fragment instances it is given instead of building new ones, and the constructor
     * throws if the FragmentManager is null.
     */
    class TabFragmentAdapter(
        fm: FragmentManager?,
        life: Lifecycle,
        private var fragments: List<Fragment>,
    ) :
        FragmentStateAdapter(fm!!, life) {


        /**
         * Swaps the list reference read by getItemCount and createFragment. No change notification
         * is sent here.
         */
        fun setFragments(list: List<Fragment>) {
            fragments = list
        }

        fun getFragments(): List<Fragment> = fragments

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

}
