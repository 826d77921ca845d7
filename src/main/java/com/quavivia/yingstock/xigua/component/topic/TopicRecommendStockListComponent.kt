/*
 * Shows a list of recommended stocks, each with a checkbox, plus a select-all toggle and a button
 * that adds the checked stocks to the user's self-selected list. setStockList hands the list to
 * the adapter and refreshes the select-all icon. It also maps each contract's obj to its row index
 * and registers every contract with the quote subscriber. Quote callbacks use that map to send a
 * payload-only rebind, which redraws price and change text without touching selection. Selection
 * lives in each StockMsgBean's isSelected and is shared by the rows, the select-all logic and the
 * add action. Stocks already in SelfStockCache are skipped by every selection check.
 */
package com.quavivia.yingstock.xigua.component.topic

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.quavivia.yingstock.business.manager.SelfStockManager
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.helper.ToastUtil
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView
import com.libs.core.common.base.BaseView
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ColorUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass
import java.util.Locale

class TopicRecommendStockListComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), QuoteSubscriber.Callback {

    /**
     * The adapter is given this same list reference, so toggling isSelected in a row changes the
     * beans read here by the select-all and add logic.
     */
    private var stockList: List<StockMsgBean>? = null

    private var adapter: TopicRecommendStockListAdapter? = null

    /**
     * Maps a contract's obj to its row index. It is rebuilt on each setStockList, and if two beans
     * share an obj the later index wins.
     */
    private val positionMap = mutableMapOf<String, Int>()

    private var listener: TopicStockListListener? = null

    private var dynaManager: QuoteSubscriberImpl? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_topic_recommend_stock_list, this, true)
        bindClickListeners()
    }


    /**
     * Only redraws the matching row; the row reads the bean's own contract, so the staticCodeVo
     * argument is not used here.
     */
    override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
        refreshStockItem(obj)
    }

    /**
     * Same as the static callback: the dyna argument is ignored, and the row rebinds from its
     * contract.
     */
    override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
        refreshStockItem(obj)
    }


    fun setCallBack(listener: TopicStockListListener?) {
        this.listener = listener
    }

    /**
     * Replacing the list also clears the obj index; quotes are requested again only if a quote
     * manager has already been set.
     */
    fun setStockList(dataList: List<StockMsgBean>?){
        this.stockList = dataList

        refreshAdapter()
        updateSelectAllIcon()
        rebuildPositionMap()
    }

    /**
     * Must be set before setStockList, or rebuildPositionMap leaves the index empty and no quotes
     * are subscribed.
     */
    fun setDynaManager(dynaManager: QuoteSubscriberImpl?){
        this.dynaManager = dynaManager
    }

    /**
     * Returns this component so that the caller can register it as the quote callback.
     */
    fun getDynaCallBack() : QuoteSubscriber.Callback{
        return this
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.llParentContainer).setOnClickListener {
            listener?.onContainerClick()
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            listener?.onClose()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rvStockList)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Draws a 1pt divider in color_f0f0f0 between rows.
        findViewById<RecyclerView>(R.id.rvStockList).addItemDecoration(ItemGapDecoration(AutoSizeUtils.pt2px(context, 1f), ContextCompat.getColor(context, R.color.color_f0f0f0)))

        /** 全选交互 **/
        findViewById<ImageView>(R.id.ivAllSelectedStatus).setOnClickListener {
            toggleSelectAllIfNotEmpty()
        }

        findViewById<TextView>(R.id.tvAllSelectedBtn).setOnClickListener {
            toggleSelectAllIfNotEmpty()
        }

        /** 添加自选 **/
        findViewById<ImageView>(R.id.ivAddSelf).setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener

            // hasSelectedStock ignores stocks already in the self-selected cache, so checked rows
            // that were all added before still lead to this toast.
            if (!hasSelectedStock()) {
                ToastUtil.showShort("当前没有选中选项")
                return@setOnClickListener
            }

            if (UserManager.getInstance().isLogin()) {
                addSelectedToSelf()
            } else {
                // After login, the add runs only when the callback reports true; a cancelled or
                // failed login does nothing.
                AppNavigator.login(context, object : BooleanCallback {
                    override fun onCallBack(b: Boolean) {
                        if (b) {
                            addSelectedToSelf()
                        }
                    }
                })
            }
        }
    }


    /**
     * Collects checked stocks not yet cached and adds them in one call. The view's context must be
     * a BaseView, or the cast fails. On success, a full rebind makes the newly added rows show the
     * already-added flag.
     */
    private fun addSelectedToSelf() {
        val needAddSelfList = ArrayList<ContractVo>()
        stockList?.let { list ->
            for (bean in list) {
                if (!SelfStockCache.getInstance().containsContract(bean.contracoVo) && bean.isSelected){
                    needAddSelfList.add(bean.contracoVo)
                }
            }
        }
        SelfStockManager.addSelfStocks(needAddSelfList, context as BaseView, object : SelfStockManager.SelfStockCallback() {
            override fun onAddResult(success: Boolean, msg: String?) {
                if (success) {
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Returns true if at least one uncached stock is checked. A null or empty list gives false.
     */
    private fun hasSelectedStock(): Boolean{
        var hasSelectedStock = false
        stockList?.let { list ->
            for (bean in list) {
                if (!SelfStockCache.getInstance().containsContract(bean.contracoVo) && bean.isSelected){
                    hasSelectedStock = true
                }
            }
        }
        return hasSelectedStock
    }

    /**
     * Cached stocks count as selected, and a null or empty list returns true. Example: with three
     * rows, one cached and the other two checked, the result is true.
     */
    private fun isAllSelected(): Boolean{
        var allSelected = true
        stockList?.let { list ->
            for (bean in list) {
                if (!SelfStockCache.getInstance().containsContract(bean.contracoVo) && !bean.isSelected){
                    allSelected = false
                }
            }
        }
        return allSelected
    }

    private fun updateSelectAllIcon() {
        val isAllSelected = isAllSelected()
        findViewById<ImageView>(R.id.ivAllSelectedStatus).setImageResource(if (isAllSelected) R.mipmap.icon_stock_selected else R.mipmap.icon_stock_un_selected)
    }

    /**
     * Empty lists are ignored. If every uncached row is checked, all are cleared; otherwise all
     * are checked. Example: with two of three checked, a tap checks all three.
     */
    private fun toggleSelectAllIfNotEmpty() {
        val list = stockList
        if (list.isNullOrEmpty()) return
        if (ClickThrottle.isRapidClick()) return

        val newState = !isAllSelected()
        setSelectedAll(newState)
        updateSelectAllIcon()
    }

    /**
     * Also flips cached beans, but their rows keep showing the added flag because
     * refreshSelectStatus checks the cache first.
     */
    private fun setSelectedAll(isSelectedAll: Boolean) {
        stockList?.let { list ->
            for (bean in list) {
                bean.isSelected = isSelectedAll
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; later calls only
     * swap its items and rebind.
     */
    private fun refreshAdapter(){
        adapter?.let {
            it.updateItems(stockList)
        } ?: kotlin.run {
            adapter = TopicRecommendStockListAdapter(stockList)
            findViewById<RecyclerView>(R.id.rvStockList).adapter = adapter
        }
    }


    //建立索引，请求行情
    private fun rebuildPositionMap(){
        positionMap.clear()

        // With no manager, or with an empty list, the index stays empty and every quote callback
        // is dropped.
        dynaManager?.let { manager ->
            stockList?.let { list ->
                if (list.isNotEmpty()){
                    list.forEachIndexed { index, bean ->
                        positionMap[bean.contracoVo.obj] = index
                        manager.addStaticContract(bean.contracoVo)
                    }
                    // All contracts are added first, and then a single subscribe request covers
                    // the whole batch.
                    manager.subscribeStatic()
                }
            }
        }
    }

    /**
     * Null or empty obj values, and obj values missing from the index, are ignored.
     */
    private fun refreshStockItem(obj: String?){
        if (!TextUtils.isEmpty(obj)){
            positionMap[obj]?.let { position ->

                adapter?.refreshItemAt(position)
            }
        }
    }


    /**
     * Inner class, so it uses the component's context and can reach updateSelectAllIcon through
     * the holders.
     */
    inner class TopicRecommendStockListAdapter( var items: List<StockMsgBean>?) : RecyclerView.Adapter<StockItemViewHolder>(){

        fun updateItems(list: List<StockMsgBean>?) {
            items = list
            notifyDataSetChanged()
        }

        fun refreshItemAt(position: Int) {
            // The STOCK payload makes the two-argument bind path below redraw only the quote text.
            notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK)
        }

        /**
         * Without payloads, super falls through to the full bind. With a STOCK payload, only
         * refreshContent runs, so the selection icons are left as they are.
         */
        override fun onBindViewHolder(holder: StockItemViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                payloads.forEach { payload ->
                    when (payload) {
                        CommonAdapterRefreshItemType.STOCK -> {
                            holder.refreshContent()
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockItemViewHolder {
           return StockItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_recommend_stock_all_list, parent, false))
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: StockItemViewHolder, position: Int) {
            // Safe only while items is non-null; getItemCount returns 0 for null, so no positions
            // are bound then.
            holder.bindData(items!![position], position)
        }
    }

    inner class StockItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mData: StockMsgBean

        private var position: Int = 0

        init {
            // A row tap opens the quote detail for that row's contract, unless taps come too
            // quickly.
            itemView.setOnClickListener {

                if (ClickThrottle.isRapidClick()) return@setOnClickListener

                ActivityLauncher.launchQuoteDetailDefault(context, mData.contracoVo)
            }

            // Toggles only this bean and then recomputes the panel's select-all icon, so checking
            // the last unchecked row turns that icon on.
            itemView.findViewById<ConstraintLayout>(R.id.clSelectBtnContainer).setOnClickListener {

                if (ClickThrottle.isRapidClick()) return@setOnClickListener

                mData.isSelected = !mData.isSelected
                refreshSelectStatus()
                updateSelectAllIcon()
            }
        }

        fun bindData(data: StockMsgBean, position: Int) {
            this.mData = data
            this.position = position

            refreshSelectStatus()
            refreshContent()
        }

        /**
         * A cached stock shows the already-added flag and hides the checkbox. Otherwise the
         * checkbox shows the bean's isSelected state.
         */
        fun refreshSelectStatus(){
            if (SelfStockCache.getInstance().containsContract(mData.contracoVo)){
                itemView.findViewById<ImageView>(R.id.ivAlreadyAddSelfFlag).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivSelectStatus).visibility = View.GONE
            }else{
                itemView.findViewById<ImageView>(R.id.ivAlreadyAddSelfFlag).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivSelectStatus).visibility = View.VISIBLE

                itemView.findViewById<ImageView>(R.id.ivSelectStatus).setImageResource(if (mData.isSelected) R.mipmap.icon_stock_selected
                    else R.mipmap.icon_stock_un_selected)
            }
        }

        /**
         * Name, code and placeholders come from the bean until both dyna and static data are
         * present. Then the static instrument name and the live price replace them.
         */
        fun refreshContent() {
            var stockName = mData.name
            var stockCode = mData.code.uppercase(Locale.getDefault())
            var lastPrice = "--"
            var zdfStr = "--"
            // The neutral color for a change of 0.0 is used while no quote, or no prior close, is
            // available.
            var color = ColorUtils.getRiseFallColor(0.0)

            val vo = mData.contracoVo
            vo?.let { contractVo ->
                var dyna = contractVo.dyna
                var staticVo = contractVo.staticCodeVo
                if (dyna != null && staticVo != null) {

                    stockName = staticVo.instrumentName
                    lastPrice = FormatParser.round2StringNotZero(dyna.getLastPrice(), 2)

                    // Skips the change calculation when the prior close is zero, so no division by
                    // zero happens. Example: last 10.5 and prior close 10.0 give zdf 0.05, which
                    // is formatted as 5.0 with 2 decimals.
                    if (staticVo.preClosePrice.toDouble() != 0.0) {
                        val zdf = (dyna.getLastPrice() - staticVo.preClosePrice) / staticVo.preClosePrice
                        zdfStr = FormatParser.parse2StringWithPercent(zdf * 100, 2, true)
                        color = ColorUtils.getRiseFallColor(zdf)
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvStockName).text = stockName
            itemView.findViewById<TextView>(R.id.tvStockCode).text = stockCode
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvLastPrice).text = lastPrice
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvZdf).text = zdfStr
            itemView.findViewById<StockPriceOrZdfTextView>(R.id.tvZdf).setTextColor(color)
        }

    }

    /**
     * Lets the host react to taps on the close icon and on the list container.
     */
    interface TopicStockListListener{
        fun onClose()

        fun onContainerClick()
    }
}
