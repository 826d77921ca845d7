/*
 * Shows the member stocks of one sector contract, chosen by the Source argument, with an up/down
 * analysis chart and a sortable stock list. initView builds the sector ContractVo and a
 * QuoteSubscriberImpl, and initListener subscribes to the sector's member list.
 * onInstListContracts receives that list, keeps an unsorted copy, fills the adapter and subscribes
 * static quotes for the members. Header taps sort contractList in place, the NORMAL state puts the
 * saved copy back, and static and dyna callbacks refresh single rows.
 */
package com.quavivia.yingstock.xigua.quote

import android.widget.TextView
import com.quavivia.yingstock.xigua.chartview.UpDownAnalysisComponent
import com.quavivia.yingstock.xigua.component.stock.StockListNotHorizontalScrollComponent

import android.os.Bundle
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.common.utils.SortUtils
import com.quavivia.yingstock.xigua.component.stock.HeaderItem
import com.quavivia.yingstock.xigua.component.stock.HeaderSortListener
import com.quavivia.yingstock.xigua.component.stock.StockHeaderSortStatus
import com.quavivia.yingstock.xigua.component.stock.StockListAdapter
import com.libs.core.common.base.BaseRxFragment
import quote.DynaOuterClass

class YesterdayDailyLimitFragment :
    BaseRxFragment<MasterPresenter>(),
    QuoteConstants.QuoteEventListener,
    QuoteSubscriber.Callback {

    private var contractVo: ContractVo? = null
    private var quoteDataManager: QuoteSubscriberImpl? = null
    private var stockListAdapter: StockListAdapter? = null
    private var contractList: MutableList<ContractVo>? = null
    /**
     * Members in received order, kept apart from contractList because sorting reorders that list
     * in place.
     */
    private var originalContractList: MutableList<ContractVo>? = null
    private var sortItem: HeaderItem? = null
    private var sortStatus: StockHeaderSortStatus? = null

    private var source: Source = Source.YESTERDAY_DAILY_LIMIT

    companion object Factory {
        const val ARG_SOURCE = "source"

        /**
         * The source travels as a Serializable argument, so initView can read it back when the
         * fragment is recreated.
         */
        fun createInstance(source: Source): YesterdayDailyLimitFragment {
            val fragment = YesterdayDailyLimitFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SOURCE, source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        arguments?.let {
            if (it.containsKey(ARG_SOURCE)) {
                // Without the argument, source keeps its YESTERDAY_DAILY_LIMIT default.
                source = it.getSerializable(ARG_SOURCE) as Source
            }
        }

        if (source == Source.YESTERDAY_DAILY_LIMIT) {
            contractVo = ContractVo("昨日涨停", "GN031283", "AHZSECTOR")
        } else {
            contractVo = ContractVo("昨日连板", "GN031398", "AHZSECTOR")
        }
        contractVo!!.setStartId(0)
        contractVo!!.setEndId(Int.MAX_VALUE.toLong())

        presenter = MasterPresenter(mContext)
        quoteDataManager = QuoteSubscriberImpl(source.toString(), this, this)
    }

    override fun initData(bundle: Bundle?) {
        requireView().findViewById<StockListNotHorizontalScrollComponent>(R.id.cpStockList).setHeaderClickListener(object : HeaderSortListener {
            override fun onHeaderSort(bean: HeaderItem?, sortStatus: StockHeaderSortStatus) {
                sortItem = bean
                this@YesterdayDailyLimitFragment.sortStatus = sortStatus
                requireView().findViewById<StockListNotHorizontalScrollComponent>(R.id.cpStockList).getRecyclerView().scrollToPosition(0)

                sortContracts()
            }

        })
        requireView().findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis).setSupportLongProcess(true)
    }

    override fun initListener() {
        // contractVo is built in initView, which must run first or the !! throws.
        requireView().findViewById<TextView>(R.id.tvTitle).text = contractVo!!.title + "股票"
        requireView().findViewById<UpDownAnalysisComponent>(R.id.cpUpDownAnalysis).loadContract(contractVo!!)

        loadData()
    }

    private fun loadData() {
        // Asks for the sector's member list; the result arrives in onInstListContracts.
        quoteDataManager?.addInstListContract(contractVo!!)
        quoteDataManager?.subscribeInstList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yesterday_daily_limit
    }

    private fun pushContracts() {
        contractList?.let {
            quoteDataManager?.addStaticContracts(it)
            quoteDataManager?.subscribeStatic()
        }
    }

    private fun updateAdapter() {
        // The adapter is created once, on the first member list, and reused for later lists.
        if (stockListAdapter == null) {
            stockListAdapter = StockListAdapter(mContext, contractList)
            requireView().findViewById<StockListNotHorizontalScrollComponent>(R.id.cpStockList).setAdapter(stockListAdapter!!)
        } else {
            stockListAdapter?.updateData(contractList)
        }
    }

    private fun refreshItem(contractCode: String?) {
        stockListAdapter?.scrollToContract(contractCode ?: return)
    }

    /**
     * Sorts contractList in place by the tapped header column. It returns unchanged when there is
     * no adapter yet, the list is empty, or no header or status is set; NORMAL instead restores
     * originalContractList. Codes 1, 2 and 3 pick price, change rate and turnover rate; any other
     * code keeps the order but still refreshes the adapter.
     */
    private fun sortContracts() {
        val adapter = stockListAdapter ?: return
        if (contractList.isNullOrEmpty() || sortItem == null || sortStatus == null || sortStatus == StockHeaderSortStatus.NORMAL) {
            if (sortStatus == StockHeaderSortStatus.NORMAL) {
                adapter.updateData(originalContractList)
            }
            return
        }
        val isDesc: Boolean = sortStatus == StockHeaderSortStatus.DESC
        when (sortItem!!.getCode()) {
            "1" -> {
                // Price receives the inverted flag, unlike the other two columns.
                SortUtils.sortByPrice(contractList, !isDesc)
            }
            "2" -> {
                SortUtils.sortByChangeRate(contractList, isDesc)
            }
            "3" -> {
                SortUtils.sortByTurnoverRate(contractList, isDesc)
            }
        }
        adapter.updateData(contractList)
    }

    override fun onInstListContracts(obj: String?, list: MutableList<ContractVo>?) {
        // Only the member list for this fragment's own sector contract is taken; other obj values
        // are ignored.
        if (obj == contractVo!!.obj) {
            contractList = list
            // Rebuilt on every list, so a new list also replaces the order that NORMAL restores.
            originalContractList = mutableListOf()
            list?.let { originalContractList?.addAll(it) }
            updateAdapter()
            pushContracts()
        }
    }

    override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
        // Each quote update is passed on to the adapter by contract code.
        refreshItem(obj)
    }

    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        refreshItem(obj)
    }

    override fun onQuoteEvent(code: Int, vararg objects: Any?) {
        // no quote events are handled on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Chooses which sector contract initView builds; it is passed in through the fragment
     * arguments.
     */
    enum class Source {
        YESTERDAY_DAILY_LIMIT,
        YESTERDAY_EVEN_BOARD
    }
}
