/*
 * Shows the 龙虎榜 (dragon-tiger list) detail page for one stock, passed in as a JPContractVo.
 * initData binds the contract header, then asks the presenter for the most-followed department and
 * the listing dates. Results come back through the presenter's observed streams and fill the
 * header and the calendar. When the dates arrive, the first date becomes departmentTime and the
 * per-date details are requested, so the bottom list fills only after dates arrive or a date is
 * picked. Each detail row splits its departments into buy and sell groups, with nested lists and
 * totals for each.
 */
package com.quavivia.plhb.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.http.http.JPRequestStatus
import com.quavivia.http.http.JPResultData
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.util.NumberUtils
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.R
import com.quavivia.plhb.adapter.ItemViewHolder
import com.quavivia.plhb.adapter.RecyclerItemAdapter
import com.quavivia.plhb.binding.LongHuBangStockBinding
import com.quavivia.plhb.component.JPLCommonCalendarComponent
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDate
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartment
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopStockDepartment
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopStockDetails
import com.quavivia.plhb.mvp.model.entity.JPContractVo
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity
import com.quavivia.plhb.mvp.presenter.LongHuBangStockPresenter
import com.quavivia.plhb.support.StockColorHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import java.io.Serializable

/**
 * 龙虎榜 - 个股上榜详情
 */
class JPLLongHuBangStockActivity : JPBBaseRxActivity<LongHuBangStockPresenter>() {

    companion object {
        private const val KEY_CONTRACT = "key_jp_contract_vo"
        /**
         * The contract travels as a Serializable extra under KEY_CONTRACT; bindContract reads it
         * back with the same key.
         */
        @JvmStatic fun start(context: Context, contract: JPContractVo) {
            val intent = Intent(context, JPLLongHuBangStockActivity::class.java)
            intent.putExtra(KEY_CONTRACT, contract as Serializable)
            context.startActivity(intent)
        }
    }

    // ===== 视图绑定 =====
    private lateinit var rootBinding: LongHuBangStockBinding

    // ===== 数据 =====
    private var contract: JPContractVo? = null
    /**
     * Trading dates after de-duplication by date, as handed to the calendar.
     */
    private var dates: MutableList<DragonTigerTopDate>? = null
    /**
     * Date used both for the stock-details request and for department pages opened from here. It
     * starts at 0 and is set from the first returned date or from a calendar pick.
     */
    private var departmentTime: Long = 0

    // ===== 适配器 =====
    private lateinit var mAdapter: RecyclerItemAdapter<DragonTigerTopStockDetails>

    // ===== 工具 =====
    private val boldTypeface by lazy {
        // Loaded from assets once, on first access, and then shared by every bold field in the
        // header and in all list rows.
        Typeface.createFromAsset(assets, "fonts/TG-TYPE-Bold.ttf")
    }
    /**
     * First entry of the last successful department result. The department header click does
     * nothing while this is null.
     */
    private var topDepartment: DragonTigerTopDepartment? = null

    // ========================================================================
    // 生命周期
    // ========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before any other work, so the whole creation is measured up to
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.javaClass.name)
        // 沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = this.window
            val decorView: View = window.decorView
            // Layout-stable plus layout-fullscreen lets content draw under the transparent status
            // bar. adjustStatusBarHeight then sizes virtualStatusBar to push the title below it.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        }
        // The window flags and colour are applied before super.onCreate, which runs the base-class
        // setup.
        super.onCreate(savedInstanceState)

        // Both the support and the framework action bar are hidden, because the layout supplies
        // its own title bar (llTitle).
        supportActionBar?.hide()
        actionBar?.hide()

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * rootBinding is assigned only here. applyTheme, the binders and the adapter all read it, so
     * they can only run after the view is created.
     */
    override fun createView(): View {
        // 使用 ViewBinding
        rootBinding = LongHuBangStockBinding.inflate(layoutInflater)
        return rootBinding.root
    }

    override fun initView() {
        // Builds the presenter on lifecycleScope. initData, the click handlers and the observers
        // all call this presenter.
        presenter = LongHuBangStockPresenter(this, lifecycleScope)
    }

    /**
     * The order matters. The adapter must exist before any stock details are bound. The contract
     * must be read before the requests, which use its market and code.
     */
    override fun initData(bundle: Bundle?) {
        // 初始化视图
        initViews()
        // 绑定合约数据
        bindContract()
        // 请求营业部和交易日期
        requestDepartmentsAndDates()
        // 初始化LiveData观察
        observeLiveData()
        // 曝光埋点
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1100))
    }

    // ========================================================================
    // 视图初始化
    // ========================================================================

    /** 初始化视图：主题、点击事件、适配器 */
    private fun initViews() {
        // setupStockAdapter runs here, before any request is made. That way mAdapter, a lateinit,
        // is set before bindStockDetails can use it.
        applyTheme()
        setupStockAdapter()
        setupClickListeners()
    }

    /** 应用主题样式 */
    private fun applyTheme() {
        // 状态栏文字颜色
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)

        // 调整状态栏高度
        adjustStatusBarHeight()

        // 背景高亮色 & 文字颜色
        rootBinding.llTitle.setBackgroundColor(ContextCompat.getColor(this, LongHuBangConfig.highlightColor))
        // The title text is dark when LongHuBangConfig.tabIndicatorEnabled is set and white
        // otherwise. The same flag is passed to StatusBarUtil for the status bar mode.
        val textColor = if (LongHuBangConfig.tabIndicatorEnabled) R.color.jpl_color_333333 else R.color.jpl_white
        rootBinding.backTv.setTextColor(ContextCompat.getColor(this, textColor))
        rootBinding.titleTv.setTextColor(ContextCompat.getColor(this, textColor))
    }

    /** 调整顶部状态栏高度 */
    private fun adjustStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The height arrives through a callback. The placeholder view's existing LinearLayout
            // params are changed and then set again, so the layout picks up the new height.
            StatusBarUtil.getStatusBarHeight(this, object : StatusBarUtil.OnStatusBarHeightListener {
                override fun setHeight(height: Int) {
                    val params = rootBinding.virtualStatusBar.layoutParams as LinearLayout.LayoutParams
                    params.height = height
                    rootBinding.virtualStatusBar.layoutParams = params
                }
            })
        }
    }

    /** 设置点击事件 */
    private fun setupClickListeners() {
        // 加自选
        rootBinding.addSelfTv.setOnClickListener { v: View ->
            val c = contract ?: return@setOnClickListener
            // Does nothing until a contract was read from the intent. The button's look then
            // follows presenter.attentionFlag through updateAttentionButton.
            presenter.addToAttention(c)
        }
        // 返回
        rootBinding.backTv.setOnClickListener { v: View ->
            finish()
        }
        // 日历选择日期
        rootBinding.cccDate
            .setFragmentManager(supportFragmentManager)
            .setOnDateSelectedListener(object : JPLCommonCalendarComponent.OnDateSelectedListener {
                // `date` replaces departmentTime before the new request, so the list and any
                // department page opened later use the picked date. `orientation` only selects the
                // tracking label.
                override fun onSelect(date: Long, orientation: Int) {
                    departmentTime = date
                    requestStockDetails()
                    trackDateSwitch(orientation)
                }
            })
        // 股票名称
        rootBinding.tvStockName.setOnClickListener { v: View ->
            openContractDetail()
        }
        // 股票代码
        rootBinding.tvStockCode.setOnClickListener { v: View ->
            openContractDetail()
        }
        // 营业部名称
        rootBinding.clZYyb.setOnClickListener { v: View ->
            val dept = topDepartment ?: return@setOnClickListener
            // Opens the most-followed department for the current departmentTime. Missing names or
            // codes are sent as empty strings, and event 1102 is tracked.
            JPLLongHuBangDepartmentActivity.start(
                activity,
                dept.secName ?: "",
                dept.boCode ?: "",
                departmentTime
            )
            LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1102))
        }
    }

    /** 打开合约详情页 */
    private fun openContractDetail() {
        // The presenter decides how the detail page opens; nothing happens without a contract.
        contract?.let { presenter.openContractDetail(it) }
    }

    // ========================================================================
    // 数据绑定
    // ========================================================================

    /** 绑定合约信息到 UI */
    private fun bindContract() {
        // `as?` leaves contract null when the extra is missing or of another type. All later
        // contract-dependent steps then skip or send nulls.
        if (intent != null && intent.hasExtra(KEY_CONTRACT)) {
            val extra = intent.getSerializableExtra(KEY_CONTRACT)
            if (extra != null) {
                contract = extra as? JPContractVo
            }
        }
        contract?.let {
            rootBinding.titleTv.text = "龙虎榜-${it.title}"
            rootBinding.tvStockName.text = "${it.title}"
            // The market is upper-cased and prefixed to the code, e.g. market "sh" with code
            // "600000" shows "SH600000".
            rootBinding.tvStockCode.text = "${it.market.toUpperCase()}${it.code}"
        }
    }

    /** 请求营业部和交易日期 */
    private fun requestDepartmentsAndDates() {
        // Without a contract nothing is requested, so the dates never arrive and
        // requestStockDetails is never reached from bindDates.
        contract ?: return
        // The two loads are independent and their results may arrive in either order. Each one is
        // handled by its own observer in observeLiveData.
        presenter.loadDragonTigerDepartments(contract?.market, contract?.code)
        presenter.loadDragonTigerTopDates(contract?.market, contract?.code)
    }

    /** 请求个股上榜详情 */
    private fun requestStockDetails() {
        // Uses the current departmentTime. It is called from bindDates after the first date is set
        // and from each calendar pick.
        presenter.loadDragonTigerStockDetails(contract?.market, contract?.code, departmentTime)
    }

    /** 更新加自选按钮状态 */
    private fun updateAttentionButton(inAttention: Boolean) {
        // inAttention true shows the grey "-自选" state, and false shows the red "+自选" state. Text,
        // background and text colour change together.
        if (inAttention) {
            rootBinding.addSelfTv.text = "-自选"
            rootBinding.addSelfTv.setBackgroundResource(R.drawable.jpl_shape_radius_24_dbdbdb)
            rootBinding.addSelfTv.setTextColor(ContextCompat.getColor(this, R.color.jpl_color_999999))
        } else {
            rootBinding.addSelfTv.text = "+自选"
            rootBinding.addSelfTv.setBackgroundResource(R.drawable.jpl_shape_radius_24_e03c34)
            rootBinding.addSelfTv.setTextColor(ContextCompat.getColor(this, R.color.jpl_white))
        }
    }

    // ========================================================================
    // LiveData 观察
    // ========================================================================

    /** 初始化 LiveData 观察 */
    private fun observeLiveData() {
        // 营业部最关注
        presenter.departmentLiveData
            .observe(this, object : Observer<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartment>>>> {
                override fun onChanged(result: JPResultData<JPHttpResultVo<List<DragonTigerTopDepartment>>>) {
                    // Only SUCCESS updates the UI. Every other status is ignored and leaves what
                    // is already shown.
                    when (result.JPRequestStatus) {
                        JPRequestStatus.SUCCESS -> bindDepartments(result.data?.result)
                        else -> {}
                    }
                }
            })
        // 交易日期列表
        presenter.dateLiveData
            .observe(this, object : Observer<JPResultData<JPHttpResultVo<List<DragonTigerTopDate>>>> {
                override fun onChanged(result: JPResultData<JPHttpResultVo<List<DragonTigerTopDate>>>) {
                    when (result.JPRequestStatus) {
                        JPRequestStatus.SUCCESS -> bindDates(result.data?.result)
                        else -> {}
                    }
                }
            })
        // 个股上榜详情
        presenter.stockDetailsLiveData
            .observe(this, object : Observer<JPResultData<JPHttpResultVo<List<DragonTigerTopStockDetails>>>> {
                override fun onChanged(result: JPResultData<JPHttpResultVo<List<DragonTigerTopStockDetails>>>) {
                    when (result.JPRequestStatus) {
                        JPRequestStatus.SUCCESS -> bindStockDetails(result.data?.result)
                        else -> {}
                    }
                }
            })
        // 自选状态
        presenter.attentionFlag
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(flag: Boolean?) {
                    // Every emitted flag redraws the attention button.
                    updateAttentionButton(flag!!)
                }
            });
        // The check runs after the attentionFlag observer is registered, so its result updates the
        // button.
        presenter.checkAttention(contract)
    }

    // ========================================================================
    // 数据绑定回调
    // ========================================================================

    /** 绑定营业部最关注 */
    private fun bindDepartments(list: List<DragonTigerTopDepartment>?) {
        // A null or empty result leaves the previous header values and topDepartment in place.
        if (list.isNullOrEmpty()) return
        topDepartment = list[0]
        rootBinding.tvMustYyb?.text = "最关注该股：${list[0].secName}"
        rootBinding.tvUpQty?.text = list[0].listNum.toString()
        rootBinding.tvUpQty?.typeface = boldTypeface
        rootBinding.tvInQty?.text = list[0].buyNum.toString()
        rootBinding.tvInQty?.typeface = boldTypeface
        rootBinding.tvOutQty?.text = list[0].sellNum.toString()
        rootBinding.tvOutQty?.typeface = boldTypeface
        // Missing amounts show as 0.0. formatWithUnits formats with two decimals, and the same
        // applies to the buy and sell amounts below.
        rootBinding.tvAllPrice?.text = NumberUtils.formatWithUnits(list[0].total ?: 0.0, 2)
        rootBinding.tvAllPrice?.typeface = boldTypeface
        rootBinding.tvInPrice?.text = NumberUtils.formatWithUnits(list[0].buyAmount ?: 0.0, 2)
        rootBinding.tvInPrice?.typeface = boldTypeface
        rootBinding.tvOutPrice?.text = NumberUtils.formatWithUnits(list[0].sellAmount ?: 0.0, 2)
        rootBinding.tvOutPrice?.typeface = boldTypeface
    }

    /** 绑定交易日期日历 */
    private fun bindDates(list: List<DragonTigerTopDate>?) {
        // A null or empty result leaves the calendar and the list unchanged, and no detail request
        // is made.
        if (list.isNullOrEmpty()) return
        // 去重
        val seen = HashSet<Any>()
        val unique = ArrayList<DragonTigerTopDate>()
        for (item in list) {
            // HashSet.add returns false for a date already seen, so the first item per date is
            // kept. For example, [d1, d1, d2] becomes [d1, d2].
            if (seen.add(item.date)) unique.add(item)
        }
        dates = unique.toMutableList()
        // The first date of the raw list is also the first kept date, so the initial selection
        // matches the calendar's first entry.
        departmentTime = list[0].date
        // The calendar receives the de-duplicated dates with departmentTime marked as selected.
        rootBinding.cccDate?.setTradingDaysAndSelected(dates as List<DragonTigerTopDate>?, departmentTime);
        requestStockDetails()
    }

    /** 绑定个股上榜详情 */
    private fun bindStockDetails(list: List<DragonTigerTopStockDetails>?) {
        // With no details, the list is cleared, not left holding the previous date's rows, and the
        // empty view is shown.
        if (list.isNullOrEmpty()) {
            mAdapter.setNewData(ArrayList())
            rootBinding.cpEmptyView.visibility = View.VISIBLE
        } else {
            mAdapter.setNewData(list)
            rootBinding.cpEmptyView.visibility = View.GONE
        }
    }

    // ========================================================================
    // 个股列表适配器
    // ========================================================================

    /** 初始化个股详情列表适配器 */
    private fun setupStockAdapter() {
        // Each row shows one detail entry, the 上榜 reason and price data. It also holds two nested
        // department lists, one for buying and one for selling, each with its totals.
        mAdapter = object : RecyclerItemAdapter<DragonTigerTopStockDetails>(activity, R.layout.jpl_item_rv_stock_yyb_all, ArrayList()) {
            override fun convert(holder: ItemViewHolder?, item: DragonTigerTopStockDetails?, position: Int) {
                // 上榜原因
                holder?.setText(R.id.tv_reason_desc, item?.ms)
                // 股价颜色
                val upDown = item?.upDown ?: 0.0;
                // The colour comes from upDown, with 0.0 when it is missing, and is applied alike
                // to price, change and turnover.
                val color = StockColorHelper.getChangeColor(activity, upDown)
                holder?.setText(R.id.tv_last_price, NumberUtils.formatFixedOrDash(item?.closePrice, 2));
                holder?.setTypeface(R.id.tv_last_price, boldTypeface);
                holder?.setTextColor(R.id.tv_last_price, color);
                // upDown is multiplied by 100 before formatting, so 0.0523 is shown as 5.23
                // percent.
                holder?.setText(R.id.tv_cje, NumberUtils.formatSignedPercent(upDown * 100, 2, true));
                holder?.setTextColor(R.id.tv_cje, color);
                holder?.setTypeface(R.id.tv_cje, boldTypeface);
                holder?.setText(R.id.tv_cje_price, NumberUtils.formatWithUnits(item?.turnoverValue ?: 0.0, 2));
                holder?.setTextColor(R.id.tv_cje_price, color);
                holder?.setTypeface(R.id.tv_cje_price, boldTypeface);
                // 净买入额 = 总买入 - 总卖出
                val jmr = if (item == null) null else {
                    // Net buy adds buySum over type-1 groups and subtracts saleSum over type-2
                    // groups. Groups with other types or empty details are skipped.
                    var buySum = 0.0
                    var saleSum = 0.0
                    val dataList = item.data
                    if (dataList != null && dataList.isNotEmpty()) {
                        for (group in dataList) {
                            val details = group.details
                            if (details == null || details.isEmpty()) continue
                            if (group.type == 1) {
                                // 买入营业部汇总
                                for (dept in details) {
                                    buySum += dept.buySum
                                }
                            } else if (group.type == 2) {
                                // 卖出营业部汇总
                                for (dept in details) {
                                    saleSum += dept.saleSum
                                }
                            }
                        }
                    }
                    // For example, type-1 departments with buySum 300 and 200 and one type-2
                    // department with saleSum 400 give 500 − 400 = 100.
                    buySum - saleSum
                }
                // A null item gives jmr null, which shows as 0.0. The colour of tv_jmr follows the
                // net value, not upDown.
                holder?.setText(R.id.tv_jmr, NumberUtils.formatWithUnits(jmr ?: 0.0, 2));
                holder?.setTextColor(R.id.tv_jmr, StockColorHelper.getChangeColor(activity, jmr ?: 0.0));
                holder?.setTypeface(R.id.tv_jmr, boldTypeface);
                // 填充买入和卖出营业部列表
                val mais = ArrayList<DragonTigerTopStockDepartment>()
                val sells = ArrayList<DragonTigerTopStockDepartment>()
                // Type 1 goes to the buy list, and every other type, not only 2, goes to the sell
                // list. This split feeds the nested lists and their totals.
                if (item != null && item.data != null && item.data!!.isNotEmpty()) {
                    for (group in item.data!!) {
                        if (group.type == 1) {
                            mais.addAll(group.details)
                        } else {
                            sells.addAll(group.details)
                        }
                    }
                }
                // 买入营业部 RecyclerView
                val rvMai = holder?.getView<RecyclerView>(R.id.rv_yyb_mai)
                // A new layout manager and adapter are attached each time the row is bound, so a
                // reused row shows only the current item's departments.
                rvMai?.layoutManager = LinearLayoutManager(activity);
                // Each department line shows its name, buy, sell and buySaleRatio. The ratio is
                // multiplied by 100, so 0.12 shows as 12.00 percent.
                rvMai?.adapter = object : RecyclerItemAdapter<DragonTigerTopStockDepartment>(
                    activity,
                    R.layout.jpl_item_rv_dragon_tiger_stock_yyb,
                    mais) {
                    override fun convert(holder: ItemViewHolder?, item: DragonTigerTopStockDepartment?, position: Int) {
                        holder?.setText(R.id.tv_yyb_name, item?.salesDepartmentName);
                        holder?.setText(R.id.tv_yyb_mai, NumberUtils.formatWithUnits(item?.buySum ?: 0.0, 2));
                        holder?.setText(R.id.tv_yyb_sell, NumberUtils.formatWithUnits(item?.saleSum ?: 0.0, 2));
                        holder?.setText(R.id.tv_yyb_percent, NumberUtils.formatSignedPercent((item?.buySaleRatio ?: 0.0) * 100, 2, false));
                        holder?.setTypeface(R.id.tv_yyb_mai, boldTypeface);
                        holder?.setTypeface(R.id.tv_yyb_sell, boldTypeface);
                        holder?.setTypeface(R.id.tv_yyb_percent, boldTypeface);
                        // Tapping a department opens its page for the current departmentTime via
                        // openDepartment.
                        holder?.setOnClickListener(R.id.cl_stock, View.OnClickListener { v ->
                            item?.let { openDepartment(it) }
                        });
                    }
                }
                // 买入营业部汇总
                var totalBuy = 0.0
                var totalSell = 0.0
                var totalPercent = 0.0
                // The totals add every department in the buy list, and the percent total adds the
                // raw ratios. For example, 0.1 and 0.05 give 0.15, shown as 15.00 percent.
                for (dept in mais) {
                    totalBuy += dept.buySum
                    totalSell += dept.saleSum
                    totalPercent += dept.buySaleRatio
                }
                holder?.setText(R.id.tv_total_mai_mai, NumberUtils.formatWithUnits(totalBuy, 2));
                holder?.setText(R.id.tv_total_mai_sell, NumberUtils.formatWithUnits(totalSell, 2));
                holder?.setText(R.id.tv_total_mai_percent, NumberUtils.formatSignedPercent(totalPercent * 100, 2, false));
                // 卖出营业部 RecyclerView
                val rvSell = holder?.getView<RecyclerView>(R.id.rv_yyb_sell)
                rvSell?.layoutManager = LinearLayoutManager(activity);
                // The sell list uses the same line layout and binding as the buy list, only with
                // the sells data.
                rvSell?.adapter = object : RecyclerItemAdapter<DragonTigerTopStockDepartment>(
                    activity,
                    R.layout.jpl_item_rv_dragon_tiger_stock_yyb,
                    sells) {
                    override fun convert(holder: ItemViewHolder?, item: DragonTigerTopStockDepartment?, position: Int) {
                        holder?.setText(R.id.tv_yyb_name, item?.salesDepartmentName);
                        holder?.setText(R.id.tv_yyb_mai, NumberUtils.formatWithUnits(item?.buySum ?: 0.0, 2));
                        holder?.setText(R.id.tv_yyb_sell, NumberUtils.formatWithUnits(item?.saleSum ?: 0.0, 2));
                        holder?.setText(R.id.tv_yyb_percent, NumberUtils.formatSignedPercent((item?.buySaleRatio ?: 0.0) * 100, 2, false));
                        holder?.setTypeface(R.id.tv_yyb_mai, boldTypeface);
                        holder?.setTypeface(R.id.tv_yyb_sell, boldTypeface);
                        holder?.setTypeface(R.id.tv_yyb_percent, boldTypeface);
                        holder?.setOnClickListener(R.id.cl_stock, View.OnClickListener { v ->
                            item?.let { openDepartment(it) }
                        });
                    }
                }
                // 卖出营业部汇总
                var totalBuy2 = 0.0
                var totalSell2 = 0.0
                var totalPercent2 = 0.0
                // The sell-group totals are summed the same way, over the sells list.
                for (dept in sells) {
                    totalBuy2 += dept.buySum
                    totalSell2 += dept.saleSum
                    totalPercent2 += dept.buySaleRatio
                }
                holder?.setText(R.id.tv_total_sell_mai, NumberUtils.formatWithUnits(totalBuy2, 2));
                holder?.setText(R.id.tv_total_sell_sell, NumberUtils.formatWithUnits(totalSell2, 2));
                holder?.setText(R.id.tv_total_sell_percent, NumberUtils.formatSignedPercent(totalPercent2 * 100, 2, false));
            }
        }
        // 设置 RecyclerView
        rootBinding.rvYybAll?.layoutManager = LinearLayoutManager(this);
        rootBinding.rvYybAll?.adapter = mAdapter;
    }

    /** 跳转营业部详情 */
    private fun openDepartment(dept: DragonTigerTopStockDepartment) {
        // The name and code of the tapped department are passed with departmentTime, and event
        // 1104 is tracked.
        JPLLongHuBangDepartmentActivity.start(
            activity,
            dept.salesDepartmentName,
            dept.boCode,
            departmentTime)
        LongHuBangConfig.trackListener?.invoke(JPLTrackEntity(1104))
    }

    /** 日历切换埋点 */
    private fun trackDateSwitch(orientation: Int) {
        // Nothing is built when no track listener is configured. Orientation -1 means previous, 0
        // means calendar, and any other value means next. Each is sent with event 1103.
        LongHuBangConfig.trackListener?.let { listener ->
            val label = when (orientation) {
                -1 -> "点击上一次"
                0 -> "日历切换"
                else -> "点击下一次"
            }
            listener.invoke(JPLTrackEntity(1103, label))
        }
    }

    // ========================================================================
    // 生命周期
    // ========================================================================

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are recorded by the instrumentation before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The restart, resume and start overrides wrap the super call with begin and end
        // instrumentation, so the time spent in the base class is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The started and stopped calls report this activity's foreground state to the
        // instrumentation monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    @JvmField
    public var traceUnit: NBSTraceUnit? = null
}
