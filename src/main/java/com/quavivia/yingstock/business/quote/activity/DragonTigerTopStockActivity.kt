/*
 * Shows the ranking-list data for one stock passed in the launching intent: a header, a
 * follow-list button, a summary of the top department, a date picker and one detail card per
 * result. The flow starts in initViewData, which reads the contract, sets up views and listeners,
 * and then asks StockPresenter for the department summary and the date list. Each presenter result
 * comes back through showHomeResult, keyed by a type code. When the date list arrives, the first
 * date is selected and the details for that date are requested, and later calendar picks take the
 * same path. The fields contract, selectedDate and selectedDepartment are shared by the loaders,
 * the click handlers and the nested adapters, and mAdapter must exist before any detail result
 * arrives.
 */
package com.quavivia.yingstock.business.quote.activity

import android.widget.TextView

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.Parse
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDate
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartment
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopStockDepartment
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopStockDetails
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent
import com.quavivia.yingstock.xigua.component.CommonCalendarComponent
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.lib.mvvm.base.MvvmConfig
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.NumberFormatUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.ArrayList
import java.util.HashSet

/**
 * Acts as the presenter's HomeView, so every asynchronous result reaches this screen only through
 * showHomeResult.
 */
class DragonTigerTopStockActivity : BaseRxActivity<StockPresenter>(), HomeContract.HomeView {

    companion object {
        /**
         * start() stores the contract under this key, and both initViewData and showHeader read it
         * back with getSerializableExtra.
         */
        const val PAGE_EXTRA = "page_extra"

        @JvmStatic
        fun start(context: Context, contract: ContractVo) {
            context.startActivity(Intent(context, DragonTigerTopStockActivity::class.java).apply {
                putExtra(PAGE_EXTRA, contract)
            })
        }
    }

    /**
     * Stays null when the intent carries no contract; requestData then loads nothing and taps on
     * the follow-list button are ignored.
     */
    private var contract: ContractVo? = null

    /**
     * Date sent with detail loads and passed to the department screen; it stays 0 until
     * showDateList or the calendar sets it.
     */
    private var selectedDate = 0L

    /**
     * Holds the dates after duplicates are removed, in the same list given to the calendar
     * component.
     */
    private var dates: List<DragonTigerTopDate>? = null
    /**
     * Assigned in initAdapter during setupViews; showStockList relies on that having happened
     * first.
     */
    private lateinit var mAdapter: BaseQuickAdapter<DragonTigerTopStockDetails, BaseViewHolder>
    /**
     * Set from the first entry of the department result; until then, taps on cl_z_yyb do nothing.
     */
    private var selectedDepartment: DragonTigerTopDepartment? = null
    /**
     * Each of these getters runs findViewById on every access, so nothing is cached between uses.
     */
    private val virtual_status_bar get() = findViewById<View>(R.id.virtual_status_bar)
    private val add_self_tv get() = findViewById<TextView>(R.id.add_self_tv)
    private val back_tv get() = findViewById<View>(R.id.back_tv)
    private val ccc_date get() = findViewById<CommonCalendarComponent>(R.id.ccc_date)
    private val tv_stock_name get() = findViewById<TextView>(R.id.tv_stock_name)
    private val tv_stock_code get() = findViewById<TextView>(R.id.tv_stock_code)
    private val cl_z_yyb get() = findViewById<View>(R.id.cl_z_yyb)
    private val title_tv get() = findViewById<TextView>(R.id.title_tv)
    private val tv_must_yyb get() = findViewById<TextView>(R.id.tv_must_yyb)
    private val tv_up_qty get() = findViewById<TextView>(R.id.tv_up_qty)
    private val tv_in_qty get() = findViewById<TextView>(R.id.tv_in_qty)
    private val tv_out_qty get() = findViewById<TextView>(R.id.tv_out_qty)
    private val tv_all_price get() = findViewById<TextView>(R.id.tv_all_price)
    private val tv_in_price get() = findViewById<TextView>(R.id.tv_in_price)
    private val tv_out_price get() = findViewById<TextView>(R.id.tv_out_price)
    private val rv_yyb_all get() = findViewById<RecyclerView>(R.id.rv_yyb_all)

    /**
     * Loaded from assets on first use and then shared by every bold number view, including rows in
     * the nested adapters.
     */
    private val boldTypeface by lazy {
        Typeface.createFromAsset(assets, "fonts/TG-TYPE-Bold.ttf")
    }

    lateinit var traceUnit: NBSTraceUnit
    /**
     * The window flags are set before super.onCreate so content lays out behind a transparent
     * status bar; virtual_status_bar later fills that space.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initPresenter() {
        // The presenter holds this view and reports back through showHomeResult.
        mPresenter = StockPresenter(this)
    }

    /**
     * The order matters: contract is set first, and setupViews creates mAdapter and the listeners
     * before requestData starts loads whose results use them.
     */
    override fun initViewData(bundle: Bundle?) {
        if (intent != null
                && intent.hasExtra(PAGE_EXTRA)) {
            intent.getSerializableExtra(PAGE_EXTRA)?.let {
                // The cast throws ClassCastException if the extra is some other Serializable type.
                contract = it as ContractVo
            }
        }
        setupViews()
        showHeader()
        requestData()
    }

    private fun setupViews() {
        StatusBarHelper.setStatusBarDark(this, true)
        // Must run after setContentView has taken effect, because the listener resizes
        // virtual_status_bar.
        setupStatusBar()
        initAdapter()
        bindListeners()
    }

    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //沉浸状态栏
            StatusBarHelper.observeHeight(this, object : StatusBarHelper.HeightListener {
                override fun setHeight(height: Int) {
                    // The cast requires virtual_status_bar's parent to be a LinearLayout; the
                    // reported status bar height becomes the spacer's height.
                    val layoutParams = virtual_status_bar.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = height
                    virtual_status_bar.layoutParams = layoutParams
                }

            })
        }
    }

    private fun bindListeners() {
        // Removes the stock from the follow list if the cache holds it, otherwise adds it. Users
        // who are not logged in go to login first, and the action runs only if login succeeds. The
        // containment check happens before login, so the same branch runs afterwards. The button's
        // text is refreshed later by result 22 or 23, not here.
        add_self_tv.setOnClickListener {
            if (contract == null) {
                return@setOnClickListener
            }
            if (SelfStockCache.getInstance().containsContract(contract)) {
                if (UserManager.getInstance().isLogin) {
                    mPresenter?.deleteSelfStock(contract?.market, contract?.code)
                } else {
                    AppNavigator.login(this@DragonTigerTopStockActivity) { success ->
                        if (success) {
                            mPresenter?.deleteSelfStock(contract?.market, contract?.code)
                        }
                    }
                }
            } else {
                if (UserManager.getInstance().isLogin) {
                    mPresenter?.addSelfStock(contract)
                } else {
                    AppNavigator.login(this@DragonTigerTopStockActivity) { success ->
                        if (success) {
                            mPresenter?.addSelfStock(contract)
                        }
                    }
                }
            }
        }

        back_tv.setOnClickListener {
            this@DragonTigerTopStockActivity.finish()
        }

        // A calendar pick stores the date and reloads only the detail list; the top-department
        // summary is not reloaded.
        ccc_date.init(supportFragmentManager).setOnDateSelectListener(object : CommonCalendarComponent.DateSelectListener {
            override fun onDateSelected(target: Long) {
                selectedDate = target
                requestDepartmentsByDate()
            }
        })

        tv_stock_name.setOnClickListener {
            openStockDetail()
        }

        tv_stock_code.setOnClickListener {
            openStockDetail()
        }

        cl_z_yyb.setOnClickListener {
            // Opens the department screen for the top department on the current date; a null name
            // or code is passed as an empty string.
            selectedDepartment?.let {
                DragonTigerTopDepartmentActivity.start(mContext, it.SecName
                        ?: "", it.BOCode ?: "", selectedDate)
            }
        }

    }

    private fun openStockDetail() {
        // Does nothing when no contract was supplied.
        contract?.let {
            AppNavigator.openContract(mContext, it)
        }
    }

    private fun showHeader() {
        // Reads the extra again with a safe cast, so a missing or wrongly typed extra leaves
        // contract null and the header blank.
        contract = intent.getSerializableExtra(PAGE_EXTRA) as? ContractVo?
        contract?.let {
            title_tv.text = "龙虎榜-${it.title}"
            tv_stock_name.text = it.title.toString()
            // For example, market "sh" and code "600000" show as "SH600000".
            tv_stock_code.text = it.market.toUpperCase() + it.code
        }
    }

    private fun requestData() {
        // Without a contract, no load starts, so no result ever arrives and the detail list stays
        // empty.
        if (contract == null) return

        updateSelfButton()

        // The two loads are started one after the other without waiting, so their results may
        // arrive in either order. Details are requested only after the dates arrive.
        mPresenter.loadDragonTigerDepartments(MvvmConfig.getInstance().tag
                , contract?.market, contract?.code)

        mPresenter.loadDragonTigerDates(MvvmConfig.getInstance().tag
                , contract?.market, contract?.code)

    }

    private fun requestDepartmentsByDate() {
        // Uses whatever selectedDate holds when called; both callers set it just before calling.
        mPresenter.loadDragonTigerStockDetails(MvvmConfig.getInstance().tag
                , contract?.market, contract?.code, selectedDate)

    }

    private fun updateSelfButton() {
        // The style follows cache membership: a remove style when the stock is followed, an add
        // style when it is not.
        if (SelfStockCache.getInstance().containsContract(contract)) {
            add_self_tv.text = "-自选"
            add_self_tv.setBackgroundResource(R.drawable.shape_radius_24_dbdbdb)
            add_self_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        } else {
            add_self_tv.text = "+自选"
            add_self_tv.setBackgroundResource(R.drawable.shape_radius_24_e03c34)
            add_self_tv.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun showHomeResult(type: Int, vararg objects: Any?) {
        // Codes 22 and 23 refresh the follow button, and code 22 also shows a toast when it
        // carries a payload. Codes 101, 102 and 103 go to the three display methods, and any other
        // code is ignored.
        when (type) {
            22 -> {
                if (objects.isNotEmpty()) {
                    showToast("添加成功")
                }
                updateSelfButton()
            }
            23 -> {
                updateSelfButton()
            }
            101 -> showTopDepartment(objects)
            102 -> showDateList(objects)
            103 -> showStockList(objects)
            else -> {
            }
        }
    }

    private fun showTopDepartment(os: Array<out Any?>?) {
        // A null or empty payload, or a first element that is null, not a List or an empty list,
        // leaves the previous summary unchanged.
        os ?: return
        if (os.isEmpty()) return

        os[0]?.let {
            // The as? check tests only for List, not the element type, so a list of other objects
            // fails with ClassCastException at list[0].
            val list = it as? List<DragonTigerTopDepartment>
            if (list.isNullOrEmpty()) return

            // Only the first department in the list is shown and kept for the cl_z_yyb tap.
            val topDepartment = list[0]
            selectedDepartment = topDepartment

            tv_must_yyb.text = "最关注该股：${topDepartment.SecName}"
            tv_up_qty.text = topDepartment.ListNum.toString()
            tv_up_qty.typeface = boldTypeface
            tv_in_qty.text = topDepartment.BuyNum.toString()
            tv_in_qty.typeface = boldTypeface
            tv_out_qty.text = topDepartment.SellNum.toString()
            tv_out_qty.typeface = boldTypeface
            // Null amounts are formatted as 0.0.
            tv_all_price.text = NumberFormatUtils.format(topDepartment.Total ?: 0.0)
            tv_all_price.typeface = boldTypeface
            tv_in_price.text = NumberFormatUtils.format(topDepartment.BuyAmount ?: 0.0)
            tv_in_price.typeface = boldTypeface
            tv_out_price.text = NumberFormatUtils.format(topDepartment.SellAmount ?: 0.0)
            tv_out_price.typeface = boldTypeface

        }
    }

    private fun showDateList(os: Array<out Any?>?) {
        os ?: return
        if (os.isEmpty()) return

        os[0]?.let {
            val list = it as? MutableList<DragonTigerTopDate>
            if (list.isNullOrEmpty()) return

            // Removes duplicate dates by Date and keeps first occurrences in their order; for
            // example, dates [5, 5, 4] become [5, 4].
            val hashSet = HashSet<Long>()
            val resultList = ArrayList<DragonTigerTopDate>()
            for (item in list) {
                if (hashSet.add(item.Date)) {
                    resultList.add(item)
                }
            }

            dates = resultList.toMutableList()
            // This reads the raw list, but its first item is always kept, so it matches
            // resultList[0].
            selectedDate = list[0].Date
            ccc_date.setDates(dates, selectedDate)

            // Loads details for the first date straight away, so the cards appear without a pick
            // from the user.
            requestDepartmentsByDate()
        }
    }

    private fun showStockList(os: Array<out Any?>?) {
        // Each path ends in setNewData, so cards from an earlier date are always replaced. A
        // missing payload gives an empty list, and the adapter then shows its empty view.
        os ?: run {
            mAdapter.setNewData(ArrayList())
            return
        }
        if (os.isEmpty()) {
            mAdapter.setNewData(ArrayList())
            return
        }

        os[0]?.let {
            val list = it as? MutableList<DragonTigerTopStockDetails>
            // A non-list payload makes the as? cast yield null, and that null goes to setNewData.
            mAdapter.setNewData(list)
            return
        }
        mAdapter.setNewData(ArrayList())

    }

    private fun initAdapter() {
        // Starts with an empty list; cards appear only when result 103 supplies data.
        mAdapter = DragonTigerStockAdapter(R.layout.item_rv_stock_yyb_all, ArrayList())
        val emptyViewComponent = EmptyViewComponent(mContext)
        emptyViewComponent.setErrorTips("该股票暂无龙虎榜数据")
        // The adapter shows this view whenever its data is empty.
        mAdapter.setEmptyView(emptyViewComponent)

        rv_yyb_all.layoutManager = LinearLayoutManager(this)
        rv_yyb_all.adapter = mAdapter
    }

    override fun initLayout(): Int = R.layout.activity_dragon_tiger_top_stock

    /**
     * Binds one detail card, which holds the stock's figures, a net amount and two nested
     * department lists.
     */
    private inner class DragonTigerStockAdapter(layoutResId: Int, data: MutableList<DragonTigerTopStockDetails>) : BaseQuickAdapter<DragonTigerTopStockDetails, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: DragonTigerTopStockDetails) {

            bindStockItem(holder, item)
        }

        private fun bindStockItem(h: BaseViewHolder, details: DragonTigerTopStockDetails?) {
            h.setText(R.id.tv_reason_desc, details?.Ms)
            // One trend colour, taken from UpDown, tints the price, the change and the turnover.
            val trendColor = ColorUtils.getTrendColor(details?.UpDown ?: 0.0)
            h.setText(R.id.tv_last_price, Parse.getInstance().parse2String(details?.ClosePrice))
            h.getView<TextView>(R.id.tv_last_price).typeface = boldTypeface
            h.setTextColor(R.id.tv_last_price, trendColor)
            // UpDown is scaled by 100 before formatting; for example, 0.0345 shows as 3.45 to two
            // decimals.
            h.setText(R.id.tv_cje, Parse.getInstance().parse2StringWithPercent((details?.UpDown ?: 0.0) * 100, 2, true))
            h.setTextColor(R.id.tv_cje, trendColor)
            h.getView<TextView>(R.id.tv_cje).typeface = boldTypeface
            h.setText(R.id.tv_cje_price, NumberFormatUtils.format(details?.TurnoverValue ?: 0.0))
            h.setTextColor(R.id.tv_cje_price, trendColor)
            h.getView<TextView>(R.id.tv_cje_price).typeface = boldTypeface

            // Net figure: the BuySum of every department in Type 1 groups, minus the SaleSum of
            // every department in Type 2 groups. Groups of other types are skipped. For example,
            // buys of 100 and 50 against a sale of 80 give 70. It stays null, and shows as 0, only
            // when details is null.
            var jmrPrice: Double? = null

            details?.let { d ->
                var buyAmount = 0.0
                var sellAmount = 0.0
                d.Data?.let { dd ->
                    if (dd.isNotEmpty()) {
                        for (dItem in dd) {
                            dItem.Details?.let { dDetails ->
                                if (dDetails.isNotEmpty()) {
                                    if (dItem.Type == 1) {
                                        dDetails.forEach {
                                            buyAmount += it.BuySum
                                        }
                                    } else if (dItem.Type == 2) {
                                        dDetails.forEach {
                                            sellAmount += it.SaleSum
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
                jmrPrice = buyAmount - sellAmount
            }

            h.setText(R.id.tv_jmr, NumberFormatUtils.format(jmrPrice ?: 0.0))
            h.setTextColor(R.id.tv_jmr, ColorUtils.getTrendColor(jmrPrice ?: 0.0))
            h.getView<TextView>(R.id.tv_jmr).typeface = boldTypeface

            // This second pass puts Type 1 groups in the buy list and every other Type in the sell
            // list, while the net figure above counts Type 2 alone.
            val buyDepartments = ArrayList<DragonTigerTopStockDepartment>()
            val sellDepartments = ArrayList<DragonTigerTopStockDepartment>()
            details?.let { d ->
                d.Data?.let { dd ->
                    if (dd.isNotEmpty()) {
                        for (dItem in dd) {
                            if (dItem.Type == 1) {
                                dItem.Details?.let { buyDepartments.addAll(it) }
                            } else {
                                dItem.Details?.let { sellDepartments.addAll(it) }
                            }

                        }
                    }
                }
            }

            // Each bind gives the nested list a fresh layout manager and adapter, so a recycled
            // card never keeps the previous card's departments.
            val rvBuy = h.getView<RecyclerView>(R.id.rv_yyb_mai)
            rvBuy.layoutManager = LinearLayoutManager(mContext)
            val buyAdapter = BuyDepartmentAdapter(buyDepartments, R.layout.item_rv_dragon_tiger_stock_yyb, buyDepartments)
            buyAdapter.setOnItemClickListener(BuyItemClickListener())
            rvBuy.adapter = buyAdapter

            // Buy-list totals add up the BuySum, SaleSum and BuySaleRatio of each department in
            // it. The summed ratio is then scaled by 100; for example, 0.12 plus 0.08 shows as
            // 20.00.
            var buyPriceCount = 0.0
            var sellPriceCount = 0.0
            var ratioCount = 0.0
            buyDepartments.forEach {
                buyPriceCount += it.BuySum
                sellPriceCount += it.SaleSum
                ratioCount += it.BuySaleRatio
            }
            h.setText(R.id.tv_total_mai_mai, NumberFormatUtils.format(buyPriceCount))
            h.setText(R.id.tv_total_mai_sell, NumberFormatUtils.format(sellPriceCount))
            h.setText(R.id.tv_total_mai_percent, Parse.getInstance().parse2StringWithPercent(ratioCount*100, 2, false))

            val rvSell = h.getView<RecyclerView>(R.id.rv_yyb_sell)
            rvSell.layoutManager = LinearLayoutManager(mContext)
            val sellAdapter = SellDepartmentAdapter(sellDepartments, R.layout.item_rv_dragon_tiger_stock_yyb, sellDepartments)
            sellAdapter.setOnItemClickListener(SellItemClickListener())
            rvSell.adapter = sellAdapter

            // The sell-list totals use the same sums over sellDepartments.
            var buyPriceCount2 = 0.0
            var sellPriceCount2 = 0.0
            var ratioCount2 = 0.0
            sellDepartments.forEach {
                buyPriceCount2 += it.BuySum
                sellPriceCount2 += it.SaleSum
                ratioCount2 += it.BuySaleRatio
            }
            h.setText(R.id.tv_total_sell_mai, NumberFormatUtils.format(buyPriceCount2))
            h.setText(R.id.tv_total_sell_sell, NumberFormatUtils.format(sellPriceCount2))
            h.setText(R.id.tv_total_sell_percent, Parse.getInstance().parse2StringWithPercent(ratioCount2*100, 2, false))

        }

        /**
         * Opens the department screen for the tapped row. selectedDate is read at tap time, not
         * when the card was bound.
         */
        private inner class BuyItemClickListener : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Returns without navigating if the item at that position is not a department.
                val item = adapter.getItem(position) as? DragonTigerTopStockDepartment ?: return
                DragonTigerTopDepartmentActivity.start(mContext, item.SalesDepartmentName, item.BoCode, selectedDate)
            }
        }

        private inner class SellItemClickListener : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as? DragonTigerTopStockDepartment ?: return
                DragonTigerTopDepartmentActivity.start(mContext, item.SalesDepartmentName, item.BoCode, selectedDate)
            }
        }


        /**
         * The buy and sell adapters bind the same fields: name, buy sum, sell sum and the ratio
         * scaled by 100 to two decimals.
         */
        private inner class BuyDepartmentAdapter(private val departments: List<DragonTigerTopStockDepartment>, layoutResId: Int, data: MutableList<DragonTigerTopStockDepartment>) : BaseQuickAdapter<DragonTigerTopStockDepartment, BaseViewHolder>(layoutResId, data) {
            override fun convert(holder: BaseViewHolder, item: DragonTigerTopStockDepartment) {
                bindDepartmentItem(holder, item)
            }

            private fun bindDepartmentItem(h: BaseViewHolder, department: DragonTigerTopStockDepartment?) {
                h.setText(R.id.tv_yyb_name, department?.SalesDepartmentName)
                h.setText(R.id.tv_yyb_mai, NumberFormatUtils.format(department?.BuySum ?: 0.0))
                h.setText(R.id.tv_yyb_sell, NumberFormatUtils.format(department?.SaleSum ?: 0.0))
                // A null ratio is shown as 0 scaled, that is 0.00.
                h.setText(R.id.tv_yyb_percent, Parse.getInstance().parse2StringWithPercent((department?.BuySaleRatio ?: 0.0) * 100, 2, false))
                h.getView<TextView>(R.id.tv_yyb_mai).typeface = boldTypeface
                h.getView<TextView>(R.id.tv_yyb_sell).typeface = boldTypeface
                h.getView<TextView>(R.id.tv_yyb_percent).typeface = boldTypeface
            }
        }


        private inner class SellDepartmentAdapter(private val departments: List<DragonTigerTopStockDepartment>, layoutResId: Int, data: MutableList<DragonTigerTopStockDepartment>) : BaseQuickAdapter<DragonTigerTopStockDepartment, BaseViewHolder>(layoutResId, data) {
            override fun convert(holder: BaseViewHolder, item: DragonTigerTopStockDepartment) {
                bindDepartmentItem(holder, item)
            }

            private fun bindDepartmentItem(h: BaseViewHolder, department: DragonTigerTopStockDepartment?) {
                h.setText(R.id.tv_yyb_name, department?.SalesDepartmentName)
                h.setText(R.id.tv_yyb_mai, NumberFormatUtils.format(department?.BuySum ?: 0.0))
                h.setText(R.id.tv_yyb_sell, NumberFormatUtils.format(department?.SaleSum ?: 0.0))
                h.setText(R.id.tv_yyb_percent, Parse.getInstance().parse2StringWithPercent((department?.BuySaleRatio ?: 0.0) * 100, 2, false))
                h.getView<TextView>(R.id.tv_yyb_mai).typeface = boldTypeface
                h.getView<TextView>(R.id.tv_yyb_sell).typeface = boldTypeface
                h.getView<TextView>(R.id.tv_yyb_percent).typeface = boldTypeface
            }
        }

    }

    /**
     * Notifies the tracing agent of each key press before the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle wrapper marks a begin point before super and an end point after it, so
        // the measured span covers the platform work.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Reports the stop to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
