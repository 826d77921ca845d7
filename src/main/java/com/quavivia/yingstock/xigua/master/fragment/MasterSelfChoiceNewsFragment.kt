/*
 * Shows a paged list of news items tied to the logged-in user's self-selected stocks and redraws
 * rows when quote data for their stocks arrives. lazyLoad and pull-to-refresh call refreshList,
 * which requests the self stocks; onQuoteEvent code 3 turns up to 199 of them into contractList
 * and requests a news page, and code 89 appends that page to newsList. requestStockQuotes then
 * maps each news item's stock to its row indexes, passes the contracts to the presenter and calls
 * subOn. updateStaticCode and updateDyna use that map to redraw only the matching rows. Views are
 * found lazily through getCachedView, whose cache is emptied in onDestroyView.
 */
package com.quavivia.yingstock.xigua.master.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.BkNewsData
import com.quavivia.yingstock.business.quote.vo.SelfStockVo
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.master.adapter.SelfChoiceNewsAdapter
import com.libs.core.common.base.BaseFragment
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ListUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import quote.DynaOuterClass

class MasterSelfChoiceNewsFragment : BaseFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {
    /**
     * Lookups from view id to view, created on first use by getCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var newsAdapter: SelfChoiceNewsAdapter? = null
    /**
     * One-based page number: reset to 1 by pull-to-refresh and raised by load more; page 1
     * replaces newsList, later pages append to it.
     */
    private var pageIndex = 1

    private var pageType: String? = null
    /**
     * Contracts of the self stocks, rebuilt on each code 3 event and reused by load more without
     * fetching the self stocks again.
     */
    private var contractList: MutableList<ContractVo> = ArrayList()
    override fun getLayoutId(): Int {
        // Arguments are read here, so pageType is set whenever the layout id is requested.
        parseArguments()
        return R.layout.fragment_master_self_choice_news
    }

    private fun parseArguments() {
        val arguments = arguments
        // A missing bundle or missing key both fall back to TYPE_BK_NEWS.
        pageType = arguments?.getString("page_extra", TYPE_BK_NEWS) ?: TYPE_BK_NEWS
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setEnableRefresh(true)
        (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setEnableLoadMore(true)
        (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            pageIndex = 1
            refreshList()
        })
        (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setOnLoadMoreListener(OnLoadMoreListener { refreshlayout: RefreshLayout ->
            if (UserManager.getInstance().isLogin()) {
                // The page is raised before the request, so the reply to this request is handled
                // as a later page and appended.
                pageIndex++
                mPresenter.loadBkNews(getPageTypeValue(), contractList, pageIndex)
            } else {
                // Logged out, nothing is requested, so the load-more spinner is stopped here.
                if (getCachedView(R.id.smart_refresh) != null && (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).isLoading()) {
                    (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).finishLoadMore()
                }
            }
        })
        initAdapter()
    }

    override fun lazyLoad() {
        refreshList()
    }

    private fun refreshList() {
        if (UserManager.getInstance().isLogin()) {
            // The self-stock list is handled by the code 3 branch of onQuoteEvent.
            mPresenter.loadSelfStocks()
            showListView()
        } else {
            showEmptyView()
            // Logged out, no data will come, so a running refresh spinner is stopped here.
            if (getCachedView(R.id.smart_refresh) != null && (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).isRefreshing()) {
                (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).finishRefresh()
            }
        }
    }

    private fun showEmptyView() {
        val layoutEmptyView = getCachedView(R.id.layout_empty) as ConstraintLayout
        layoutEmptyView.visibility = View.VISIBLE
        val rvNews = getCachedView(R.id.ry_news) as RecyclerView
        rvNews.visibility = View.GONE
    }

    private fun showListView() {
        val layoutEmptyView = getCachedView(R.id.layout_empty) as ConstraintLayout
        layoutEmptyView.visibility = View.GONE
        val rvNews = getCachedView(R.id.ry_news) as RecyclerView
        rvNews.visibility = View.VISIBLE
    }

    override fun onQuoteEvent(eventCode: Int, vararg datas: Any?) {
        try {
            // Any event ends a pending refresh or load more before its code is dispatched.
            if (getCachedView(R.id.smart_refresh) != null && (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).isLoading()) {
                (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).finishLoadMore()
            }
            if (getCachedView(R.id.smart_refresh) != null && (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).isRefreshing()) {
                (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).finishRefresh()
            }
            when (eventCode) {
                3 -> {
                    if (datas.isNotEmpty()) {
                        showListView()
                        contractList.clear()
                        // A safe cast, so a payload of the wrong type gives null instead of
                        // throwing.
                        val selfList = datas[0] as? MutableList<SelfStockVo>
                        if (!ListUtils.isEmpty(selfList)) {
                            showListView()
                            // 只取前199只自选股
                            val finalList: MutableList<SelfStockVo>? =
                                if (selfList!!.size > 199) selfList.subList(0, 199)
                                    else selfList
                            // With 250 self stocks only the first 199 become contracts; with 50
                            // all 50 do.
                            for (selfStockVo in finalList!!) {
                                contractList.add(selfStockVo.contractVO)
                            }
                            mPresenter.loadBkNews(getPageTypeValue(), contractList, pageIndex)
                        } else {
                            showEmptyView()
                        }
                    } else {
                        showEmptyView()
                    }
                }
                89 -> {
                    if (datas.isNotEmpty()) {
                        showListView()
                        val list = datas[0] as? MutableList<BkNewsData>
                        // The first page replaces the list; an empty or null first page shows the
                        // empty view.
                        if (pageIndex == 1) {
                            if (list == null || list.isEmpty()) {
                                showEmptyView()
                            } else {
                                showListView()
                            }
                            newsList.clear()
                        }
                        // The list is non-empty inside this branch, so the check below takes its
                        // else branch and load more stays enabled.
                        if (!list.isNullOrEmpty()) {
                            newsList.addAll(list!!)
                            newsAdapter?.setNewsList(newsList)
                            // Positions are rebuilt over all of newsList, not just the new page,
                            // since indexes of earlier pages stay valid.
                            requestStockQuotes()
                            // An empty page 1 keeps load more open, while an empty page 3 sets no
                            // more data.
                            if (pageIndex != 1 && ListUtils.isEmpty(list)) {
                                (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setNoMoreData(true)
                            } else {
                                (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setNoMoreData(false)
                            }
                        } else {
                            //没有数据
                            (getCachedView(R.id.smart_refresh) as SmartRefreshLayout).setNoMoreData(pageIndex != 1)
                        }
                    } else {
                        showEmptyView()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed cast of a view, falls back to the empty view.
            e.printStackTrace()
            showEmptyView()
        }
    }

    private fun getPageTypeValue(): Int {
        // Any page type other than TYPE_BK_NEWS maps to 2.
        return if (TYPE_BK_NEWS == pageType) 1 else 2
    }

    /**
     * All loaded pages in order; its indexes are the adapter positions stored in stockPositionMap.
     */
    private val newsList = mutableListOf<BkNewsData>()
    private fun initAdapter() {
        (getCachedView(R.id.ry_news) as RecyclerView).layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        newsAdapter = SelfChoiceNewsAdapter()
        (getCachedView(R.id.ry_news) as RecyclerView).adapter = newsAdapter
        newsAdapter!!.setType(pageType ?: TYPE_BK_NEWS)
        // A click redraws only that row, with the fragment name as the payload.
        newsAdapter?.clickListener = { position ->
            newsAdapter?.notifyItemChanged(
                position,
                "MasterSelfChoiceNewsFragment"
            )
        }
    }



    private fun requestStockQuotes() {
        // Cleared first so no stale index from an earlier list survives.
        stockPositionMap.clear()
        if (ListUtils.isEmpty(newsList)) {
            return
        }
        val contractVos: MutableList<ContractVo> = ArrayList()
        for (i in newsList.indices) {
            val bkNewsData: BkNewsData = newsList[i]
            // Items without ext get neither a contract nor a position.
            if (bkNewsData.ext != null) {
                val contractVo = ContractVo()
                contractVo.code = (bkNewsData.ext.inst)
                contractVo.market = (bkNewsData.ext.exch)
                contractVos.add(contractVo)
                // Rows are keyed by the contract's obj, the same key the quote callbacks pass to
                // notifyStockChanged.
                addStockPosition(contractVo.obj, i)
            }
        }
        // With no contracts, neither setContracts nor subOn is called.
        if (!ListUtils.isEmpty(contractVos)) {
            mPresenter.setContracts(contractVos)
            subOn()
        }
    }

    // 股票代码 -> 列表中的位置
    private val stockPositionMap: MutableMap<String?, MutableList<Int>?> = HashMap()

    /**
     * Empty keys are ignored; one stock may own several rows.
     */
    private fun addStockPosition(stockKey: String?, position: Int) {
        if (TextUtils.isEmpty(stockKey)) {
            return
        }
        // If items 0 and 4 reference the same stock, the key ends up mapped to [0, 4].
        var positions = stockPositionMap[stockKey]
        if (ListUtils.isEmpty(positions)) {
            positions = ArrayList()
        }
        positions!!.add(position)
        if (positions.isNotEmpty()) {
            stockPositionMap[stockKey] = positions
        }
    }

    /**
     * Redraws each row mapped to the contract, skipping indexes outside newsList.
     */
    private fun notifyStockChanged(contractObj: String) {
        if (TextUtils.isEmpty(contractObj)) {
            return
        }
        val positions = getStockPositions(contractObj)
        if (newsAdapter != null && positions != null) {
            if (positions.isNotEmpty()) {
                for (i in positions.indices) {
                    val position = positions[i]
                    if (position < 0 || position >= newsList.size) {
                        continue
                    }
                    // The STOCK payload asks the adapter for a partial rebind instead of a full
                    // one.
                    newsAdapter!!.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }

    /**
     * Returns null for an empty key, an empty map or an unknown stock.
     */
    private fun getStockPositions(stockKey: String): MutableList<Int>? {
        return if (TextUtils.isEmpty(stockKey) || stockPositionMap.isEmpty()) {
            null
        } else if (stockPositionMap.containsKey(stockKey)) {
            stockPositionMap[stockKey]
        } else null
    }

    override fun updateStaticCode(staticCodeVo: StaticCodeVo?) {
        // A null static code is ignored; otherwise only its obj is used.
        if (staticCodeVo == null) return
        val contractObj: String = staticCodeVo.obj
        notifyStockChanged(contractObj)
    }

    /**
     * The dyna payload is not read here; the matching rows are redrawn and the adapter renders
     * them.
     */
    override fun updateDyna(contractObj: String?, dyna: DynaOuterClass.Dyna?) {
        if (contractObj != null) {
            notifyStockChanged(contractObj)
        }
    }

    /**
     * Returns null before the view exists. A null result from findViewById is stored too, but it
     * is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so views from a destroyed hierarchy are not returned after the view is
        // recreated.
        clearViewCache()
    }

    companion object {
        const val TYPE_BK_NEWS = "bk_news"
        const val TYPE_BK_AFFICHE = "bk_affiche"

        /**
         * Stores the type under "page_extra", the key parseArguments reads back.
         */
        fun newInstance(type: String): Fragment {
            val bk = MasterSelfChoiceNewsFragment()
            val bundle = Bundle()
            bundle.putString("page_extra", type)
            bk.arguments = bundle
            return bk
        }
    }
}
