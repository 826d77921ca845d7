/*
 * Shows a card that lists featured strategies vertically, each row holding a title, up to four
 * tags, an optional description and a horizontal strip of stocks with price and change. setData
 * stores the list, shows or hides the card, fills the update-time label and binds the outer
 * adapter. It then indexes every stock code to the rows that contain it, registers each contract
 * with the subscription manager and starts the subscription. Static and dyna callbacks look up the
 * rows for the code and post a partial change with the code as payload, so only the matching stock
 * cell is redrawn. setSubDynaManager must run before setData, or no contracts are registered.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.manger.ISubStockDynaManager
import com.alrevel.quote2.manger.SubStockDynaManager
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.FeaturedStrategyEntranceBinding
import com.quavivia.yingstock.binding.StrategyEntranceItemBinding
import com.quavivia.yingstock.binding.StrategyStockItemBinding
import com.quavivia.yingstock.business.manager.SelfStockManager
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.base.BaseView
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.ListUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass

/**
 * Also receives quote callbacks through ISubStockDynaManager.OnDynaCallBack, so the owner can
 * route static and dyna updates for subscribed codes here.
 */
class FFeaturedStrategyEntranceComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FBaseComponent(context, attrs, defStyleAttr), ISubStockDynaManager.OnDynaCallBack{

    private lateinit var binding: FeaturedStrategyEntranceBinding
    /**
     * The current strategies, shared by reference with the outer adapter; buildStockIndex reads it
     * with !!, so it must be set first.
     */
    private var dataList : List<FFeaturedStrategyBean>? = null
    private var adapter : FeaturedStrategyAdapter? = null

    //需要订阅的静态数据、行情数据回调管理器
    private var subDynaManager: SubStockDynaManager? = null

    //需要订阅的标的索引 key-code obj  value-索引index
    private val stockIndexMap = mutableMapOf<String, MutableSet<Int>>()

    override fun createContentView(mInflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = FeaturedStrategyEntranceBinding.inflate(mInflater, this, false)
        return binding.root
    }

    /**
     * The card starts hidden until non-empty data arrives; the list never scrolls on its own and
     * has nested scrolling off, so it only lays out its rows inside the parent.
     */
    override fun initViews() {
        setShowOrHide(false)
        binding.featuredStrategyList.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            override fun canScrollVertically(): Boolean {
                return false
            }
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.featuredStrategyList.isNestedScrollingEnabled = false
    }

    fun setSubDynaManager(subDynaManager: SubStockDynaManager?) {
        this.subDynaManager = subDynaManager
    }

    /**
     * A null or empty list hides the card and returns before the adapter and the index are
     * touched.
     */
    fun setData(dataList: List<FFeaturedStrategyBean>?){
        this.dataList = dataList
        if (ListUtils.isEmpty(this.dataList)) {
            setShowOrHide(false)
            return
        }
        setShowOrHide(true)
        // The update time comes from the first strategy only, falling back to "--" when it has
        // none.
        binding.updateTimeText.text = "更新: ${this.dataList?.get(0)?.updated_at ?: "--"}"
        updateAdapter()
        // The index is built after the adapter holds the new list, so row indexes posted by
        // callbacks refer to the list now on screen.
        buildStockIndex()
    }

    /**
     * Forces a full rebind of every strategy row, which also re-reads cached prices and self-stock
     * state.
     */
    fun notifyDataChanged(){
        adapter?.notifyDataSetChanged()
    }

    /**
     * 构建频道标的索引，必须先调用setData()方法
     */
    private fun buildStockIndex(){
        // Cleared first so codes from a previous list no longer point at rows that may now hold
        // other strategies.
        stockIndexMap.clear()
        dataList!!.forEachIndexed { index, item -> run {
            item.stocks?.forEach {
                val code = it.contractVo.obj
                // Every contract is handed to the subscription manager, which does nothing when no
                // manager was set. Example: rows A(X, Y) and B(Y) give X→{0} and Y→{0, 1}.
                subDynaManager?.addStaticAndDynaContract(it.contractVo)
                if (stockIndexMap.containsKey(code)) {
                    stockIndexMap[code]?.add(index)
                } else {
                    stockIndexMap[code] = mutableSetOf(index)
                }
            }
        }}
        // The subscription is started once, after all contracts of all rows have been added.
        subDynaManager?.onSubStaticCodeAndDyna()
    }

    /**
     * Static and dyna updates are handled the same way: the key is the code, and only the rows
     * indexed for it are refreshed.
     */
    override fun onStaticCallBack(staticKey: String, contractVo: StaticCodeVo?) {
        notifyStockChanged(staticKey)
    }

    override fun onDynaCallBack(dynaKey: String, dynaOuterClass: DynaOuterClass.Dyna?) {
        notifyStockChanged(dynaKey)
    }

    /**
     * Keys that are not in the index are ignored. Each matching row gets a change carrying the key
     * as payload, which leads to the partial bind path.
     */
    private fun notifyStockChanged(key : String){
        stockIndexMap[key]?.forEach {
            adapter?.notifyItemPayloadChanged(it, key)
        }
    }

    /**
     * The first call creates and attaches the adapter. Later calls swap the list and refresh all
     * rows.
     */
    private fun updateAdapter(){
        if(adapter == null) {
            adapter = FeaturedStrategyAdapter(context, dataList)
            binding.featuredStrategyList.adapter = adapter
        } else {
            adapter?.updateData(dataList)
        }
    }

    /**
     * A logged-in user adds the contract at once; otherwise login is opened and the contract is
     * added only when the callback reports success.
     */
    private fun checkLoginAndAdd(stockVo: ContractVo){
        val userManager = UserManager.getInstance()
        if (userManager.isLoggedIn()) {
            addContract(stockVo)
        } else {
            AppNavigator.login(context, object : BooleanCallback {
                override fun onCallBack(success: Boolean) {
                    if (success){
                        addContract(stockVo)
                    }
                }
            })
        }
    }

    private fun addContract(stockVo: ContractVo){
        // The context is cast to BaseView, so the hosting context must implement it or this
        // throws. On success every row is rebound, so bind re-checks SelfStockCache for the add
        // icons.
        SelfStockManager.addSelfStock(
            stockVo, context as BaseView, object : SelfStockManager.SelfStockCallback() {
            override fun onAddResult(success: Boolean, errorMsg: String?) {
                if (success) {
                    updateAdapter()
                }
            }
        })
    }

    inner class FeaturedStrategyAdapter(private val context: Context, private var dataList : List<FFeaturedStrategyBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as FeaturedStrategyViewHolder, position)
        }

        /**
         * This is the overload RecyclerView calls with the payloads gathered for the row; it
         * delegates to bindItem.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            bindItem(holder as FeaturedStrategyViewHolder, position, payloads)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): FeaturedStrategyViewHolder {
            val binding = StrategyEntranceItemBinding.inflate(inflater, parent, false)
            return FeaturedStrategyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        fun bindItem(holder: FeaturedStrategyViewHolder, position: Int) {
            // Safe only because getItemCount reports zero when the list is null.
            holder.bind(dataList!![position], position)
        }

        fun bindItem(holder: FeaturedStrategyViewHolder, position: Int, payloads: MutableList<Any>) {
            // No payload means a full bind; the base implementation forwards to the two-argument
            // onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            //payload为行情变化的标的key，只刷新对应的股票
            for (payload in payloads) {
                holder.notifyStockChanged(payload.toString())
            }
        }

        fun updateData(dataList: List<FFeaturedStrategyBean>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        fun notifyItemPayloadChanged(position: Int, key: String){
            notifyItemChanged(position, key)
        }

        /**
         * Binds one strategy row and keeps stockPositionMap, which maps a code to its index in
         * this row's stock strip, for partial refreshes.
         */
        inner class FeaturedStrategyViewHolder(private val itemBinding: StrategyEntranceItemBinding) : RecyclerView.ViewHolder(itemBinding.root), ItemBinder<FFeaturedStrategyBean> {
            private var bean : FFeaturedStrategyBean? = null
            private val context: Context = itemBinding.root.context
            private var stockAdapter: StockAdapter? = null
            private val stockPositionMap = mutableMapOf<String, Int>()

            init {
                //创建股票列表
                itemBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The horizontal gap between stock cells is 26 pt, converted to pixels for this
                // screen.
                itemBinding.recyclerView.addItemDecoration(SpaceItemDecoration(AutoSizeUtils.pt2px(context, 26f)))
                itemBinding.cardView.setOnClickListener {
                    bean?.let {
                        ActivityLauncher.launchFeaturedStrategyDetail(context, it, null)
                    }
                }
                // Tag views are created on demand and read the bean bound at that moment, so the
                // text shown follows the current strategy's tag at that index.
                itemBinding.flowContainer.setCallBack(object : PickerViewFactory.ItemViewCreator {
                    override fun createView(parent: ViewGroup, index: Int): View {
                        val tagView = LayoutInflater.from(context).inflate(R.layout.flayout_featured_strategy_tag, parent, false).apply {
                            findViewById<TextView>(R.id.tv_tag_content).text = bean?.tag?.get(index) ?: ""
                            findViewById<TextView>(R.id.tv_tag_content).setBackgroundResource(R.drawable.fshape_featured_strategy_entrance_tag_bg)
                            findViewById<TextView>(R.id.tv_tag_content).setTextColor(ContextCompat.getColor(this@FeaturedStrategyViewHolder.context, R.color.color_E03C34))
                        }
                        return tagView
                    }
                })
            }

            override fun bind(data: FFeaturedStrategyBean, position: Int) {
                bean = data
                itemBinding.titleView.text = data.title ?: ""

                // At most four tags are shown: six tags set a size of 4, three tags set 3, and
                // null tags set 0.
                if ((bean?.tag?.size ?: 0) > 4){
                    itemBinding.flowContainer.setDataSize(4)
                } else {
                    itemBinding.flowContainer.setDataSize(bean?.tag?.size ?: 0)
                }

                if (!TextUtils.isEmpty(data.describe)) {
                    itemBinding.subtitleView.visibility = View.VISIBLE
                    itemBinding.subtitleView.text = data.describe ?: ""
                } else {
                    itemBinding.subtitleView.visibility = View.GONE
                }
                // Positions are recorded before the strip is bound, so a payload arriving next can
                // find its cell; a code repeated in one strategy keeps its last index.
                buildStockPositions()
                bindStockList(bean?.stocks)
            }

            private fun bindStockList(stockList: List<FStockPickerFilterStockBean.InfoDetail>?){
                // The strip adapter is created once per holder and reused when the holder is
                // rebound to another strategy.
                if (stockAdapter == null){
                    stockAdapter = StockAdapter(this@FeaturedStrategyAdapter.context, stockList)
                    itemBinding.recyclerView.adapter = stockAdapter
                } else {
                    stockAdapter!!.updateData(stockList)
                }
            }

            private fun buildStockPositions(){
                bean?.stocks?.forEachIndexed { index, item ->
                    val key = item.contractVo.obj
                    stockPositionMap[key] = index
                }
            }

            fun notifyStockChanged(key: String){
                // A null position means the code is not in this row's map. stockAdapter is
                // non-null here because bind always runs before a payload bind.
                val position = stockPositionMap[key]
                if (position != null && position >= 0){
                    stockAdapter!!.notifyStockItemChanged(position)
                }
            }
        }
    }

    /**
     * An inner class of the component so that the add icon can reach checkLoginAndAdd.
     */
    inner class StockAdapter (private val context: Context, private var stockList : List<FStockPickerFilterStockBean.InfoDetail>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as StockViewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        fun createItemHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
            val binding = StrategyStockItemBinding.inflate(inflater, parent, false)
            return StockViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return stockList?.size ?: 0
        }

        fun bindItem(holder: StockViewHolder, position: Int) {
            // As with the outer adapter, getItemCount returns zero for a null list, so the !! only
            // runs on a non-null list.
            holder.bind(stockList!![position], position)
        }

        fun updateData(stockList: List<FStockPickerFilterStockBean.InfoDetail>?) {
            this.stockList = stockList
            notifyDataSetChanged()
        }

        /**
         * A plain item change with no payload, so the stock cell is fully rebound and re-reads
         * prices and self-stock state.
         */
        fun notifyStockItemChanged(position: Int){
            notifyItemChanged(position)
        }

        inner class StockViewHolder(private val itemBinding: StrategyStockItemBinding) : RecyclerView.ViewHolder(itemBinding.root), ItemBinder<FStockPickerFilterStockBean.InfoDetail> {
            private var stockDetail : FStockPickerFilterStockBean.InfoDetail? = null
            private var position: Int = 0

            init {
                // Tapping the cell opens the contract; tapping the icon adds it to the self-stock
                // list.
                itemBinding.container.setOnClickListener {
                    stockDetail?.let {
                        AppNavigator.openContract(context, it.contractVo)
                    }
                }

                itemBinding.iconFont.setOnClickListener {
                    stockDetail?.let {
                        checkLoginAndAdd(it.contractVo)
                    }
                }
            }

            override fun bind(data: FStockPickerFilterStockBean.InfoDetail, position: Int) {
                stockDetail = data
                this.position = position
                updatePriceViews()
                stockDetail?.let {
                    val isContain = SelfStockCache.getInstance().containsContract(it.contractVo)
                    // The add icon is hidden when the contract is already cached as a self stock.
                    itemBinding.iconFont.visibility = if (isContain) View.GONE else View.VISIBLE
                }
            }

            /**
             * Defaults are "--" with the color for zero change. Bean values are used next, with
             * updown as a ratio scaled by 100. Live values replace them only when both static and
             * dyna data are present.
             */
            fun updatePriceViews() {
                var name = "--"
                var price = "--"
                var chg = "--"
                var color = ColorUtils.getColor(0.0)
                if (stockDetail != null){
                    name = stockDetail!!.instName
                    price = FormatParser.round2StringNotZero(stockDetail!!.lastprice, 2)
                    color = ColorUtils.getColor( stockDetail!!.updown)
                    chg = FormatParser.parse2StringWithPercent(stockDetail!!.updown * 100f, 2, true)
                    stockDetail?.contractVo?.let{
                        val staticCode = it.staticCodeVo
                        val dyna = it.dyna
                        if (dyna != null && staticCode != null){
                            name = staticCode.instrumentName
                            // Gold contracts use the price precision from static data; all others
                            // use two decimals.
                            price =
                                if (it.isGold) FormatParser.round2StringNotZero(dyna.lastPrice, staticCode.priceNum)
                                else FormatParser.round2StringNotZero(dyna.lastPrice, 2)
                            // Gold measures change against the previous settlement price, or
                            // against the previous close when that is 0.0. Example: last 10.5 over
                            // a base of 10.0 gives 0.05, shown from 5.0 with two decimals.
                            val updown = if (it.isGold){
                                if (staticCode.preSettlementPrice == 0.0){
                                    (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
                                } else{
                                    (dyna.lastPrice - staticCode.preSettlementPrice) / staticCode.preSettlementPrice
                                }
                            } else {
                                (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
                            }
                            color = ColorUtils.getColor( updown)
                            chg =
                                FormatParser.parse2StringWithPercent(updown * 100f, 2,
                                    true)
                        }
                    }
                }
                itemBinding.nameView.text = name
                itemBinding.priceView.text = price
                // Price and change share one color, taken from the same updown used for the
                // percentage.
                itemBinding.priceView.setTextColor(color)
                itemBinding.changeView.text = chg
                itemBinding.changeView.setTextColor(color)
            }
        }
    }
}
