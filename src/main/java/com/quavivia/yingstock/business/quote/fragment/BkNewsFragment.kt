/*
 * Shows a paged list of sector news or announcements and redraws single rows when quote data
 * arrives for a stock those rows mention. An RxBus event with code 8224 brings the sector's
 * stocks, which are kept in contracts and passed with the page type and pageIndex to the
 * presenter's loadBkNews. Load-more raises pageIndex and asks again with the kept stocks. Pages
 * come back through onQuoteEvent code 89 and are added to newsList. buildContractList then
 * rebuilds positionMap from stock key to row indexes and calls subOn, and updateStaticCode and
 * updateDyna use that map to notify just the matching rows.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.adapter.BkNewsAdapter
import com.quavivia.yingstock.business.quote.vo.BkNewsData
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.libs.core.business.events.BaseEvent
import com.libs.core.common.base.BaseFragment
import com.libs.core.common.bus.RxBus
import com.libs.core.common.utils.ListUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import quote.DynaOuterClass

class BkNewsFragment: BaseFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    private var pageType:String? = null
    /**
     * Each read looks the view up again in rootView, so it is only usable once the layout is
     * inflated.
     */
    private val smart_refresh get() = rootView.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
    private val ry_news get() = rootView.findViewById<RecyclerView>(R.id.ry_news)

    companion object Factory {
        const val TYPE_BK_NEWS = "bk_news"
        const val TYPE_BK_AFFICHE = "bk_affiche"

        // The type is stored under "page_extra", the key readArguments reads back.
        fun newInstance(type: String): BkNewsFragment {
            val fragment = BkNewsFragment()
            val bundle = Bundle()
            bundle.putString("page_extra", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Arguments are read here, as a side effect, so pageType is set whenever the layout id is
     * asked for.
     */
    override fun getLayoutId(): Int {
        readArguments()
        return R.layout.fragment_bk_news
    }

    private fun readArguments() {
        // A missing key, a null value or null arguments all end as TYPE_BK_NEWS.
        pageType = arguments?.getString("page_extra", TYPE_BK_NEWS)?: TYPE_BK_NEWS
    }

    /**
     * Page 1 means the result replaces newsList, and later pages append to it.
     */
    private var pageIndex = 1
    private var adapter: BkNewsAdapter? = null

    override fun initPresenter() {
        mPresenter = MasterPresenter(activity)
    }

    /**
     * Set by event 8224 and reused on every load-more request.
     */
    private var contracts:List<ContractVo>? = null

    override fun initView(savedInstanceState: Bundle?) {
        subscribeEvents()

        // Only pulling up to load more is enabled. Each load-more raises pageIndex before the
        // request, so the first one asks for page 2.
        smart_refresh.setEnableRefresh(false)
        smart_refresh.setEnableLoadMore(true)
        smart_refresh.setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            pageIndex++
            mPresenter.loadBkNews(resolvePageType(), contracts, pageIndex)
        })

        setupRecycler()
    }

    override fun onQuoteEvent(what: Int, vararg objects: Any?) {
        try {
            // Any pending load-more spinner is finished for every event, whatever its code.
            val refreshLayout = smart_refresh
            refreshLayout?.let {
                if (it.isLoading()){
                    it.finishLoadMore()
                }
            }
            when (what) {
                // 89 carries a loaded page of BkNewsData
                89 -> {
                    if (objects.isEmpty()) {
                        return
                    }
                    try {
                        // The safe cast gives null when the payload is not a List, and that null
                        // goes to the empty branch.
                        val newsList = objects[0] as? List<BkNewsData>
                        if (pageIndex == 1) {
                            this.newsList.clear()
                        }
                        if (newsList != null && newsList.isNotEmpty()) {
                            this.newsList.addAll(newsList)
                            adapter?.setNewsList(this.newsList)
                            buildContractList()

                            // In this branch the page is non-empty, so this evaluates to false and
                            // loading more stays enabled.
                            smart_refresh.setNoMoreData(pageIndex != 1 && ListUtils.isEmpty(newsList))


                        } else {
                            // An empty or null page ends paging only after page 1: an empty page 3
                            // sets no more data, and an empty page 1 does not.
                            smart_refresh.setNoMoreData(pageIndex != 1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun subscribeEvents() {
        RxBus.getDefault().toFlowable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle<BaseEvent>(Lifecycle.Event.ON_DESTROY))
                .subscribe { event ->
                    when (event.code) {
                        // 8224 carries the element stocks of the sector
                        8224 -> {
                            try {
                                // A payload that is not a List casts to null and is dropped by the
                                // empty check.
                                var stocks = event.getSerializableExtra("bk_element_stock") as? List<ContractVo>
                                if (ListUtils.isEmpty(stocks)){
                                    return@subscribe
                                }

                                stocks!!.let {
                                    // The list is capped at its first 199 entries, so 250 stocks
                                    // become 199.
                                    if (it.size > 199){
                                        stocks = it.subList(0, 199)
                                    }
                                }

                                this.contracts = stocks

                                // Requests with the current pageIndex, which is 1 until load-more
                                // has run.
                                mPresenter.loadBkNews(resolvePageType(), stocks, pageIndex)

                            }catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
    }

    private fun resolvePageType(): Int {
        // TYPE_BK_NEWS maps to 1, and every other value, TYPE_BK_AFFICHE included, maps to 2.
        return if (this.pageType == TYPE_BK_NEWS) 1 else 2
    }

    private fun setupRecycler() {
        ry_news.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        adapter = BkNewsAdapter()
        ry_news.adapter = adapter
        adapter?.setType(this.pageType?: TYPE_BK_NEWS)
    }

    /**
     * One key can map to several rows when more than one item mentions the same stock.
     */
    private val positionMap: MutableMap<String, MutableList<Int>> = HashMap()
    private var newsList: MutableList<BkNewsData> = mutableListOf()
    /**
     * Rebuilt from scratch over the whole newsList after each page, so indexes always match the
     * current list.
     */
    private fun buildContractList() {
        positionMap.clear()
        if (ListUtils.isEmpty(newsList)){
            return
        }

        val contracts = mutableListOf<ContractVo>()

        val count = newsList.size
        for (i in 0 until count) {
            val element = newsList[i]
            // Items with a null ext are skipped. Indexes still count every item, so position i
            // always points into newsList.
            if (element.ext != null){
                val vo = ContractVo()
                vo.code = element.ext.inst
                vo.market = element.ext.exch
                contracts.add(vo)

                // Keyed by vo.obj, the value that updateStaticCode passes on as well.
                recordPosition(vo.obj, i)
            }
        }

        if (!ListUtils.isEmpty(contracts)){
            mPresenter.setContracts(contracts)
            subOn()
        }
    }

    /**
     * Blank keys are ignored, and other keys append the row to that key's list.
     */
    private fun recordPosition(key:String, position: Int) {
        if (TextUtils.isEmpty(key)){
            return
        }

        // A missing or empty list is replaced by a new one. Rows 0 and 3 sharing a key give [0,
        // 3].
        val positions = positionMap[key].takeUnless {
            ListUtils.isEmpty(it)
        }?:mutableListOf()
        positions.add(position)
        if (positions.isNotEmpty()){
            positionMap[key] = positions
        }
    }

    /**
     * The STOCK payload lets the adapter rebind only the stock part of the row. Positions outside
     * newsList are skipped.
     */
    private fun refreshStockItems(stock: String) {
        if (TextUtils.isEmpty(stock)) {
            return
        }
        val positions = getPositions(stock)
        if (adapter == null || positions == null) {
            return
        }
        if (positions.isNotEmpty()) {
            val size = positions.size
            for (i in 0 until size) {
                val position = positions[i]
                if (position < 0 || position >= newsList.size) {
                    continue
                }
                adapter?.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK)
            }
        }
    }

    private fun getPositions(stock: String): List<Int>?{
        // Gives null for a blank key or a key with no recorded rows.
        var positions = if (!TextUtils.isEmpty(stock) && positionMap.isNotEmpty() && positionMap.containsKey(stock)) {
            positionMap[stock]
        } else null

        return positions
    }

    override fun updateStaticCode(codeVo: StaticCodeVo?) {
        if (codeVo == null) {
            return
        }
        // obj is the key that recordPosition used when it filled positionMap.
        refreshStockItems(codeVo.obj)
    }

    override fun updateDyna(key: String?, dyna: DynaOuterClass.Dyna?) {
        // Only the key is used, and the row is redrawn from whatever the adapter already holds.
        if (key != null) {
            refreshStockItems(key)
        }
    }

    /**
     * Left empty; loading starts when event 8224 arrives.
     */
    override fun lazyLoad() {
    }
}
