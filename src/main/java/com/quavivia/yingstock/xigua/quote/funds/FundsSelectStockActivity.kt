/*
 * Shows stocks ranked by fund inflow in a fragment, fetched once and capped at 100 rows, and keeps
 * the rows on screen updated with live quotes. initListener starts the load, showFundsList trims
 * the result and hands it to the adapter, and a posted task then scrolls to the top and subscribes
 * the visible rows through presenter2. Quote callbacks find the row by the contract's obj key in
 * the adapter's contractIndex and redraw only its price cells. Tapping the expand icon fetches an
 * evaluation once, caches it on the row's item, and later taps only toggle it.
 */
package com.quavivia.yingstock.xigua.quote.funds

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.business.quote.vo.StockEvaluationBean
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager
import com.quavivia.yingstock.xigua.select.CFlowLayout
import com.quavivia.yingstock.xigua.select.ItemSpacingDecoration
import com.quavivia.yingstock.xigua.select.PickerViewFactory
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.utils.ColorUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import java.util.Locale
import kotlin.math.min

class FundsSelectStockActivity : BaseRxFragment<MasterPresenter>(), QuoteSubscriber.Callback {
    private var adapter: FundsStockAdapter? = null
    /**
     * Quote subscriber created in initView; every use goes through ?. so calls made before
     * initView do nothing.
     */
    private var presenter2: QuoteSubscriberImpl? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_funds_select_stock
    }

    override fun initView() {
        presenter = MasterPresenter(mActivity)
        // This fragment implements QuoteSubscriber.Callback, so updates for added contracts arrive
        // in onStaticCallBack and onDynaCallBack.
        presenter2 = QuoteSubscriberImpl("FundsSelectStockActivity", this, this)
    }

    override fun initData(bundle: Bundle?) {
        // subscribeVisibleItems casts this manager to LinearLayoutManager, so it must stay one.
        requireView().findViewById<RecyclerView>(R.id.rvDataList).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvDataList).addItemDecoration(
            ItemSpacingDecoration(
                AutoSizeUtils.pt2px(mActivity, 24f),
                ContextCompat.getColor(mActivity, R.color.white)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvDataList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Subscribes only once scrolling has settled, not for every row that passes by
                // during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) subscribeVisibleItems()
            }
        })
    }

    override fun initListener() {
        // The load starts here rather than in initView, so presenter2 already exists when results
        // arrive.
        loadFundsData()
    }

    /**
     * The payload is not read; the row redraws from its own contractVo through a STOCK partial
     * refresh.
     */
    override fun onStaticCallBack(obj: String?, vo: StaticCodeVo?) {
        adapter?.notifyStockChanged(obj)
    }

    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        adapter?.notifyStockChanged(obj)
    }

    private fun showFundsList(totalFlow: List<QuoteFundsBean>?) {
        // Keeps at most the first 100 entries: 250 results give rows 0 to 99, 30 give all 30. A
        // null result binds an empty list.
        val items = totalFlow?.subList(0, min(100, totalFlow.size))
        bindAdapter(items)
        // Posting defers the work until after layout, so the visible positions read in
        // subscribeVisibleItems match the new data.
        requireView().findViewById<RecyclerView>(R.id.rvDataList).post { // 保证ui刷新后才会执行
            view?.findViewById<RecyclerView>(R.id.rvDataList)?.scrollToPosition(0)
            subscribeVisibleItems()
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls reuse it, and updateData
     * rebuilds its index.
     */
    private fun bindAdapter(items: List<QuoteFundsBean>?) {
        adapter?.let {
            it.updateData(items)
        } ?: FundsStockAdapter(items).apply {
            adapter = this
            requireView().findViewById<RecyclerView>(R.id.rvDataList).adapter = this
        }
    }

    /**
     * Adds the contract of each row from the first to the last visible position, clamped to the
     * list size, then subscribes once. With rows 3 to 9 visible, 7 contracts are added.
     * requireView throws when the fragment has no view, and the catch stops that from escaping a
     * late posted or scroll call.
     */
    private fun subscribeVisibleItems() {
        try {
            adapter?.getFunds()?.let { stocks ->
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rvDataList).layoutManager as LinearLayoutManager
                var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Both positions are -1 when nothing is laid out. Because let is inline, this
                // return leaves subscribeVisibleItems itself.
                if (firstVisiblePosition < 0 || lastVisiblePosition < 0) return
                while (firstVisiblePosition <= lastVisiblePosition && firstVisiblePosition < stocks.size) {
                    val stock = stocks[firstVisiblePosition]
                    presenter2?.addStaticContract(stock.contractVo)
                    firstVisiblePosition++
                }
                presenter2?.subscribeStatic()
            }
        } catch (ignore: Exception) {
        }
    }

    private fun loadFundsData() {
        // Both callbacks below call hideLoading, so the spinner closes on success and on failure.
        showLoading("")
        QuoteRequests.loadFundsFlowRank("bigIn", true, this,
            object : HttpCallback<List<QuoteFundsBean>?>() {
                override fun onSuccess(data: List<QuoteFundsBean>?, msg: String?) {
                    showFundsList(data)
                    hideLoading()
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * If an evaluation is already cached, the expanded flag is flipped and the row redrawn without
     * a request. The return inside run leaves toggleEvaluation.
     */
    private fun toggleEvaluation(item: QuoteFundsBean, position: Int) {
        item.evaluationBean?.run {
            item.isSetExpand = !item.isSetExpand
            adapter?.notifyEvaluationChanged(position)
            return
        }
        showLoading("")
        // position was captured when the holder was last bound. If the list is replaced before the
        // reply, the refresh goes to that index in the new list.
        QuoteRequests.loadStockEvaluation(item.contractVo.market, item.contractVo.code, this,
            object : HttpCallback<StockEvaluationBean?>() {
                override fun onSuccess(data: StockEvaluationBean?, msg: String?) {
                    // A null body leaves the item collapsed and uncached, so the next tap requests
                    // it again.
                    data?.let {
                        item.evaluationBean = it
                        item.isSetExpand = true
                        adapter?.notifyEvaluationChanged(position)
                    }
                    hideLoading()
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }

    inner class FundsStockAdapter(
        private var funds: List<QuoteFundsBean>? = null
    ) : RecyclerView.Adapter<FundsStockAdapter.StockViewHolder>() {
        /**
         * Maps a contract obj to its row index for partial refreshes. If two rows share an obj,
         * the later index wins.
         */
        private val contractIndex = mutableMapOf<String, Int>() // obj : index
        /**
         * Contracts of all rows in list order, passed to the contract list screen when a row is
         * tapped.
         */
        private val contracts = mutableListOf<ContractVo>()

        init {
            rebuildIndex()
        }

        fun getFunds(): List<QuoteFundsBean>? {
            return funds
        }

        /**
         * Swaps the list without rebuilding contractIndex or contracts and without notifying.
         * updateData does all three.
         */
        fun setFunds(mutableList: List<QuoteFundsBean>?) {
            funds = mutableList
        }

        fun updateData(items: List<QuoteFundsBean>?) {
            funds = items
            rebuildIndex()
            notifyDataSetChanged()
        }

        fun notifyStockChanged(obj: String?) {
            // An unknown or null obj finds no index and is ignored.
            contractIndex[obj]?.let {
                notifyItemChanged(it, CommonAdapterRefreshItemType.STOCK)
            }
        }

        fun notifyEvaluationChanged(position: Int) {
            notifyItemChanged(position, CommonAdapterRefreshItemType.EVALUATION)
        }

        private fun rebuildIndex() {
            contractIndex.clear()
            contracts.clear()
            funds?.forEachIndexed { index, itemVo ->
                contractIndex[itemVo.contractVo.obj] = index
                contracts.add(itemVo.contractVo)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            val stockView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_funds_select_stock, parent, false)
            return StockViewHolder(stockView)
        }

        override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
            // The !! only runs when getItemCount is above zero, which needs funds to be non-null.
            holder.bind(funds!![position], position)
        }

        override fun onBindViewHolder(
            holder: StockViewHolder, position: Int,
            payloads: List<Any>
        ) {
            // With no payload, super falls through to the full bind above. Merged payloads are
            // handled one by one, so STOCK and EVALUATION can both apply in one pass.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                payloads.forEach {
                    when (it) {
                        CommonAdapterRefreshItemType.STOCK -> {
                            holder.bindPrices()
                        }
                        CommonAdapterRefreshItemType.EVALUATION -> {
                            holder.bindEvaluation()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return funds?.size ?: 0
        }


        /**
         * Keeps the bound item and position so the click listeners and partial rebinds act on the
         * row currently shown.
         */
        inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var itemData: QuoteFundsBean? = null
            private var position = 0
            fun bind(item: QuoteFundsBean, position: Int) {
                itemData = item
                this.position = position
                bindPrices()
                bindEvaluation()
            }

            /**
             * Every field shows "--" unless the contract has both dyna and static data.
             */
            fun bindPrices() {
                var textColor: Int = ColorUtils.getColorByValue(0.0)
                var name = "--"
                var code = "--"
                var price = "--"
                var range = "--"
                var money = "--"
                var persent = "--"

                itemData?.contractVo?.dyna?.let { dyna ->
                    itemData?.contractVo?.staticCodeVo?.let { staticVo ->
                        name = staticVo.instrumentName
                        // Exchange ID and instrument ID joined, then uppercased when shown.
                        code = staticVo.exchangeID + staticVo.instrumentID
                        price = SelfStockManager.getInstance().formatField(itemData!!.contractVo, "LastPrice")
                        // Change from the previous close: last 10.5 against a previous close of 10
                        // gives 0.05, shown from 5 with two decimals, and its sign picks the
                        // color.
                        val rangeValue = (dyna.lastPrice - staticVo.preClosePrice) / staticVo.preClosePrice
                        range = FormatParser.parse2StringWithPercent(rangeValue * 100, 2, true)
                        textColor = ColorUtils.getColorByValue(rangeValue)
                        money = FormatParser.round2StringWithChinese(itemData!!.totalIn, 2)
                        // Inflow as a percent of turnover: totalIn 2,000,000 over amount
                        // 50,000,000 gives 4.
                        persent = FormatParser.parse2StringWithPercent(itemData!!.totalIn / dyna.amount * 100, 2, false)
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_stock_name).text = name
                itemView.findViewById<TextView>(R.id.tvMarketCode).text = code.uppercase(Locale.getDefault())
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_percent).text = price
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_intro).text = range
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_percent).setTextColor(textColor)
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_intro).setTextColor(textColor)
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_flow_into).text = money
                itemView.findViewById<StockPriceOrZdfTextView>(R.id.tv_stock_proportion).text = persent
            }

            /**
             * Opens the evaluation block only when one is cached, the item is expanded, and ratio
             * or content is non-empty. Every other case falls through to hide the block and show
             * icon_shouqi.
             */
            fun bindEvaluation() {
                itemData!!.apply {
                    if (evaluationBean != null && isSetExpand) {
                        evaluationBean?.let {
                            if (!(TextUtils.isEmpty(it.ratio) && TextUtils.isEmpty(it.content))) {
                                itemView.findViewById<IconFontTextView>(R.id.iftExpand).text = resources.getString(R.string.icon_open)
                                itemView.findViewById<CFlowLayout>(R.id.cfEvaluationLabel).apply {
                                    if (TextUtils.isEmpty(it.ratio)) {
                                        visibility = View.GONE
                                    } else {
                                        // One label is shown, and its icon is chosen in createView
                                        // from ratio.
                                        setDataSize(1)
                                        visibility = View.VISIBLE
                                    }
                                }
                                itemView.findViewById<TextView>(R.id.tvEvaluation).apply {
                                    if (TextUtils.isEmpty(it.content)) {
                                        visibility = View.GONE
                                    } else {
                                        text = it.content
                                        visibility = View.VISIBLE
                                    }
                                }
                                itemView.findViewById<LinearLayout>(R.id.llEvaluationContainer).visibility = View.VISIBLE
                                // Skips the collapse lines at the end of the method.
                                return@bindEvaluation
                            }
                        }

                    }
                }

                itemView.findViewById<LinearLayout>(R.id.llEvaluationContainer).visibility = View.GONE
                itemView.findViewById<IconFontTextView>(R.id.iftExpand).text = resources.getString(R.string.icon_shouqi)
            }

            /**
             * The listeners are set once per holder and read itemData and position when clicked,
             * so a recycled holder acts on its current row.
             */
            init {
                itemView.findViewById<ConstraintLayout>(R.id.clItemView)
                    .setOnClickListener {
                        // Passes the tapped contract along with every row's contract, in list
                        // order.
                        AppNavigator.openContractList(mActivity, itemData!!.contractVo, contracts)
                    }
                itemView.findViewById<IconFontTextView>(R.id.iftExpand).setOnClickListener { toggleEvaluation(itemData!!, position) }
                itemView.findViewById<CFlowLayout>(R.id.cfEvaluationLabel)
                    .setCallBack(object :  PickerViewFactory.ItemViewCreator{
                        override fun createView(parent: ViewGroup?, position: Int): View {
                            val view = LayoutInflater.from(mActivity)
                                .inflate(
                                    R.layout.flowlayout_funds_select_label,
                                    parent,
                                    false
                                )
                            var tagIcon = 0
                            // Ratio A or B and ratio C or D pick different icons. Any other value
                            // leaves the layout's default image.
                            itemData!!.evaluationBean!!.ratio?.run {
                                when (this) {
                                    "A", "B" -> tagIcon = R.mipmap.icon_light_control
                                    "C", "D" -> tagIcon = R.mipmap.icon_main_control
                                }
                            }
                            if (tagIcon != 0) {
                                view.findViewById<ImageView>(R.id.ivTag).setImageResource(tagIcon)
                            }
                            return view
                        }
                    })
            }
        }// end stock item view holder

    }
}
