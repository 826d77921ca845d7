/*
 * Hosts a horizontal pager with one StockPortFragment per contract in the arguments, so the user
 * can move between stocks in a list. initView calls readArguments for the list, the starting
 * contract and display options, then creates the presenter. initData builds the pages and posts a
 * jump to the start index. A page callback tracks moves to the next or previous stock and keeps
 * currentIndex in step. selectPrevious and selectNext let other code step one page with animation.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.lib.mvvm.util.Logger
import com.libs.core.common.base.BaseRxFragment
import com.quavivia.yingstock.binding.FragmentNewStockPortFragmentBinding

class StockPortContainerFragment: BaseRxFragment<MasterPresenter>() {

    private var contracts: ArrayList<ContractVo>? = null
    private var currentIndex = 0
    private var initialIndex = 0
    private var selectedType = 0
    private var kLineType = 0
    /**
     * Stays true until the first onPageSelected call, so the start jump is not tracked.
     */
    private var skipTrack = true
    /**
     * readArguments overwrites this with 0 when the key is absent, since Bundle.getInt defaults to
     * 0.
     */
    private var operateType = -1
    private val fragments = mutableListOf<Fragment>()
    /**
     * Binds rootView again on each access, so it is only valid after the layout exists.
     */
    private val view_pager get() = FragmentNewStockPortFragmentBinding.bind(rootView).viewPager

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_stock_port_fragment
    }

    override fun initView() {
        readArguments()
        presenter = MasterPresenter(activity)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clearing first keeps a repeated initData from adding duplicate pages.
        fragments.clear()
        if (contracts != null) {
            for (vo in contracts!!) {
                val stockPortFragment = StockPortFragment.newInstance(vo, selectedType, kLineType, operateType)
                fragments.add(stockPortFragment)
            }
        }

        val adapter = StockPortPagerAdapter(childFragmentManager, requireActivity().lifecycle, fragments)
        view_pager.adapter = adapter

        // Posted so it runs after the adapter is set. false jumps without animation.
        view_pager.post{
            view_pager.setCurrentItem(currentIndex, false)
        }

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // the first selection comes from the initial positioning and is not tracked
                if (!skipTrack){
                    if (position > currentIndex) {
                        trackSwitch("下一支股票", position)
                    } else if (position < currentIndex) {
                        trackSwitch("上一支股票", position)
                    }
                    currentIndex = position
                }

                skipTrack = false
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Logger.debug("vpPlateListContainer", " position = $position  positionOffset = $positionOffset  positionOffsetPixels = $positionOffsetPixels")
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logger.debug("vpPlateListContainer", " state = $state")
            }

        })
    }

    private fun readArguments() {
        try {
            contracts = null
            // Reset first, so a failed cast leaves the list null.
            contracts = arguments?.getSerializable("page_extra_contract") as? ArrayList<ContractVo>
            val arg = arguments?.getSerializable("page_extra")
            val contractVo = arg as? ContractVo
            operateType = arguments?.getInt("next_operate_type") ?: 0
            selectedType = arguments?.getInt("selected_type") ?: 0
            kLineType = arguments?.getInt("selected_k_line_type") ?: 0

            if (contractVo != null && contracts != null && contracts!!.isNotEmpty()) {
                // indexOf uses ContractVo equality and gives -1 when the contract is not in the
                // list.
                currentIndex = contracts!!.indexOf(contractVo)
                initialIndex = contracts!!.indexOf(contractVo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives 0 when the list is null or empty, and -1 when the contract is not found.
     */
    fun findContractIndex(contractVo: ContractVo): Int {
        var index = 0
        if (contracts != null && contracts!!.isNotEmpty()) {
            index = contracts!!.indexOf(contractVo)
        }
        return index
    }

    fun getFragmentCount(): Int = fragments.size

    fun getCurrentIndex() = this.currentIndex

    fun getInitialIndex() = initialIndex

    /**
     * Does nothing at index 0 or with fewer than two contracts.
     */
    fun selectPrevious() {
        if (contracts == null){
            return
        }

        if (contracts!!.size > 1){
            if (currentIndex - 1 >= 0) {
                view_pager.post{
                    view_pager.setCurrentItem(currentIndex - 1, true)
                }
            }
        }
    }

    fun selectNext() {
        if (this.contracts == null){
            return
        }

        if (this.contracts!!.size > 1) {
            val nextIndex = currentIndex + 1
            // With 5 contracts and currentIndex 4, nextIndex is 5, so nothing happens.
            if (nextIndex < this.contracts!!.size) {
                view_pager.post{
                    view_pager.setCurrentItem(currentIndex + 1, true)
                }
            }
        }
    }

    /**
     * Indexes at or past the list size are ignored, and the target contract's code is sent. Any
     * exception is printed, not thrown.
     */
    private fun trackSwitch(event: String?, targetIndex: Int) {
        try {
            if (contracts != null && contracts!!.size > 0) {
                if (targetIndex < contracts!!.size) {
                    val builder = EventTracker.create()
                            .nativeAppClick()
                            .eventName(event)
                            .title("行情详情页")
                            .componentType("切换股票")
                    val next = contracts!![targetIndex]
                    builder.stockMarket(next.code)
                            .track()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
    }

    /**
     * The fragment manager must be non-null, or the !! throws. Pages are the fragment instances
     * built in initData, not new ones.
     */
    class StockPortPagerAdapter(fm: FragmentManager?, life: Lifecycle, list: List<Fragment>): FragmentStateAdapter(fm!!, life){

        private var fragments = list

        fun setFragments(fragments: List<Fragment>) {
            this.fragments = fragments
        }

        fun getFragments() = this.fragments

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

    }
}
