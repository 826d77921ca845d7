/*
 * Drives a stock-picking screen that puts several stock sections, tab-based AI picks, scene
 * shortcuts and permission gates on one scrolling page. initData wires each RecyclerView, adapter
 * and listener once. onResume, pull-to-refresh, unhiding and some bus events call refreshData, and
 * its privilege callback runs loadAll to fire the section requests. Presenter results come back
 * through showHomeResult keyed by integer codes, while loadQuoteIndex callbacks store QuoteIndexVo
 * fields that later decide which views show and what clicks do. The quantum, gold and master-pool
 * sections register their contracts in contractList and in index maps, so updateStaticCode,
 * updateDyna and updateSectorPool can redraw just the matching rows.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.quavivia.yingstock.xigua.select.FFeaturedStrategyEntranceComponent
import com.quavivia.yingstock.xigua.stockpick.component.PopularTuyereEntranceComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.widget.TextView

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.manger.SubStockDynaManager
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.alrevel.share.SocialLoginProvider
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare
import com.quavivia.yingstock.business.home.activity.AttentionActivity
import com.quavivia.yingstock.business.home.activity.MasterRecAllActivity
import com.quavivia.yingstock.business.home.adapter.DiagnoseRvScenesAdapter
import com.quavivia.yingstock.business.home.vo.AttentionVo
import com.quavivia.yingstock.business.home.vo.BannerVo
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiEnterStockVo
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo
import com.quavivia.yingstock.business.quote.vo.HistoryStockData
import com.quavivia.yingstock.business.quote.vo.QuantumStockData
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData
import com.quavivia.yingstock.business.topbar.ScenesClickListener
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.DateUtils
import com.quavivia.yingstock.xigua.adapter.AttentionAdapter
import com.quavivia.yingstock.xigua.adapter.DiagnoseFollowAdapter
import com.quavivia.yingstock.xigua.adapter.MasterPoolAdapter
import com.quavivia.yingstock.xigua.adapter.QuantumStockAdapter
import com.quavivia.yingstock.xigua.adapter.ThreeGoldStockAdapter
import com.quavivia.yingstock.xigua.component.DiagnoseViewFlipperComponent
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.dialog.FollowMasterFragmentDialog
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.helper.HomeDataRequester
import com.quavivia.yingstock.xigua.helper.JumpRouter
import com.quavivia.yingstock.xigua.helper.SectorFundRepository
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.select.FCustomerStockPickerDetailBean
import com.quavivia.yingstock.xigua.select.FFeaturedStrategyBean
import com.quavivia.yingstock.xigua.select.FeaturedStrategyRepository
import com.quavivia.yingstock.xigua.select.StockPickerAdapter
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.business.events.BaseEvent
import com.libs.core.business.http.HttpCallback
import com.libs.core.business.http.UrlBuilder
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.bus.RxBus
import com.libs.core.common.manager.SpManager
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.JsonUtils
import com.lib.mvvm.cache.StatusBarHelper
import com.lib.mvvm.util.Logger
import com.lib.mvvm.util.StatusBarUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import quote.Customsector
import quote.DynaOuterClass

/**
 * Serves as the HomeView of its StockPresenter, so section results arrive in showHomeResult and
 * quote pushes in updateStaticCode, updateDyna and updateSectorPool. onClick handles the ids
 * listed in its OnClick annotation, and needShowDialog carries a pending guide dialog from an
 * outgoing navigation to the next onResume.
 */
class DiagnoseFragment : BaseRxFragment<StockPresenter>(), View.OnClickListener, HomeContract.HomeView {

    companion object {
        /**
         * SpManager key for the one-time pop window; once checkPrivilege has stored true under it,
         * the pop window is not shown again from that method.
         */
        const val STOCK_POOL_PERMISSION = "diagnose_stock_pool_permission"
    }

    /**
     * Holds the result of the 111 branch cut to at most three items, and onClick reads whether it
     * is empty to choose between the picked list page and a new picker. On an empty result the
     * placeholder bean goes only to featuredAdapter, so this list stays empty and the picker
     * opens.
     */
    private var pickedStockList: MutableList<FCustomerStockPickerDetailBean> = mutableListOf()

    private var dialog: NoticeGuideDialog? = null

    /**
     * Written in checkPrivilege from user_privileged == 1 and read there only, to gate the
     * one-time pop window; loadAll runs whether it is true or false.
     */
    private var hasPrivilege = false

    private var featuredAdapter: StockPickerAdapter? = null

    // 新版诊股特色场景adapter
    private var scenesAdapter: DiagnoseRvScenesAdapter? = null

    // 诊股，最新资讯广告栏
    private var bannerHolder: HomePopManager? = null

    /**
     * Assigned in initAiSelect; the 22, 23 and 57 branches of showHomeResult use it directly, so
     * none of those results may arrive before initData has run.
     */
    private lateinit var aiSelectAdapter: BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>

    /**
     * Fed by refreshThreeGold when stockPoolQuoteIndex grants permission, while
     * followMasterAdapter gets the same rows without it; both adapters are redrawn through the
     * positions in goldIndexMap.
     */
    private var organAdapter: ThreeGoldStockAdapter? = null

    private var organAttentionAdapter: AttentionAdapter? = null

    private var quantumAdapter: QuantumStockAdapter? = null

    /**
     * Pages inflated by addHistoryView, one per pair of history items; bindHistory clears it
     * together with the flipper's children so the two stay in step.
     */
    private var flipperViews: MutableList<View> = mutableListOf()

    private var attentionList = mutableListOf<AttentionVo>()

    /**
     * Quantum rows from the 53 branch, trimmed to three; the positions in this list are the values
     * syncQuantumSelection stores in quantumIndexMap.
     */
    private var mQuantumStockList = mutableListOf<QuantumStockData.QuantumStockDataList>()

    /**
     * Contracts from the quantum, gold and master-pool sections, deduplicated by obj. Nothing in
     * this class removes entries, so each setContracts call covers every section loaded so far.
     */
    private var contractList = mutableListOf<ContractVo>()


    private var subDynaManager: SubStockDynaManager? = null
    private var stockDynaManager: QuoteSubscriberImpl? = null

    // 股票code 索引
    private val quantumIndexMap = hashMapOf<String, Int>()
    /**
     * Keys are lowercased contract obj strings and values are row positions in
     * threeGoldStockDataList; updateStaticCode and updateDyna lowercase the incoming code the same
     * way before the lookup.
     */
    private val goldIndexMap = hashMapOf<String, Int>()

    // 卡片对应股票code 索引
    private val plateStockMap = hashMapOf<String, List<DiagnoseMasterListVo.PlateStockListBean>>()

    /**
     * Selected AI tab, 0 to 3, written only by moveTabIndicator. It starts at 1, so the
     * refreshTabIndex call in loadAll requests the JSYX list and the jishuyouxian permission until
     * a tab is tapped.
     */
    private var currentTabIndex = 1

    /**
     * Set before leaving for a page whose return should show the guide dialog; onResume checks it
     * and showDialogIfNeeded clears it once the dialog is shown.
     */
    private var needShowDialog = false

    private var masterPoolAdapter: MasterPoolAdapter? = null

    /**
     * Replaced on each 55 result and possibly null after a failed cast; updateSectorPool does
     * nothing while it is null or empty.
     */
    private var masterList: MutableList<DiagnoseMasterListVo>? = mutableListOf()

    /**
     * Last permission result for whichever tab loadTabQuoteIndex asked about; the lock button and
     * AI card clicks read it to decide between opening pages and asking for permission.
     */
    private var tabQuoteIndex: QuoteIndexVo? = null         // TAB权限

    /**
     * Read by updateTopLayout and by the 50 and 51 branches of showHomeResult to choose the gold
     * layout and whether history shows; unlock clicks pass it to the permission flow.
     */
    private var stockPoolQuoteIndex: QuoteIndexVo? = null   // 每日精股权限

    /**
     * Decides the visibility of iv_quantum_bg and the permission flag handed to quantumAdapter in
     * the 53 branch; quantum permission clicks pass it to toGetPermission.
     */
    private var quantumQuoteIndex: QuoteIndexVo? = null   // 量子选股权限

    /**
     * History items from the 51 branch; they are stored in any case but built into the flipper
     * only without stock-pool permission.
     */
    private var historyStockList: MutableList<HistoryStockData>? = mutableListOf()
    /**
     * Gold rows set by bindThreeGold or refreshThreeGold; syncGoldSelection walks this list to
     * fill goldIndexMap and contractList.
     */
    private var threeGoldStockDataList: MutableList<ThreeGoldStockData.ThreeGoldStockDataList>? = mutableListOf()

    private var followMasterAdapter: DiagnoseFollowAdapter? = null
    private var popupWindow: PopupWindow? = null

    /**
     * True while the fragment is resumed and shown; checkPrivilege reads it so the one-time pop
     * window only appears on a visible page, and pause, hide and destroy reset it.
     */
    private var isFragmentVisible = false

    /**
     * Set true by bus event 8208 and reset in the same branch when the attention reload can run at
     * once, so it stays true only when that reload was skipped.
     */
    var isLoaded = false

    /**
     * Creates the presenter before initData and the loaders use it; the three setters are chained
     * on the presenter each returns.
     */
    override fun initView() {
        presenter = StockPresenter(activity)
        presenter.setStaticEnabled(true).setInstPoolEnabled(true).setDynaEnabled(true)
    }

    /**
     * Each init step calls requireView, so this must run after the view exists. Adapters are
     * created here once and later results only refill them.
     */
    override fun initData(bundle: Bundle?) {
        StatusBarUtils.setLightMode(activity, true)
        initStatusBar()
        initRefresh()
        bannerHolder = HomePopManager(activity as BaseRxActivity<*>?, 6, " 诊股banner")
        subscribeEvents()
        initScenes()
        initDynaManager()
        initOrganAttention()
        initQuantum()
        initFollowMaster()
        initThreeGold()
        initMasterPool()
        initAiSelect()
        initPickedList()
        activity?.let {
            dialog = NoticeGuideDialog(it, 0)
        }

        // The manager is built around the featured-strategy entrance and then handed to that same
        // component, so both hold one SubStockDynaManager.
        subDynaManager = SubStockDynaManager(DiagnoseFragment::class.java.simpleName, this, requireView().findViewById<FFeaturedStrategyEntranceComponent>(R.id.cp_featured_strategy))
        requireView().findViewById<FFeaturedStrategyEntranceComponent>(R.id.cp_featured_strategy).setSubDynaManager(subDynaManager)
    }

    /**
     * Builds the three-column AI-pick grid, its binding and child clicks, the lock button and the
     * four tab buttons. Each tab button first resets all tabs through openTabPage and only then
     * highlights itself, so the reset cannot undo the highlight.
     */
    private fun initAiSelect() {
        requireView().findViewById<RecyclerView>(R.id.rv_ai_stock).layoutManager = GridLayoutManager(context, 3)
        aiSelectAdapter = object : BaseQuickAdapter<DiagnoseAiEnterStockVo, BaseViewHolder>(R.layout.item_rv_diagnose_ai_stock) {
            override fun convert(helper: BaseViewHolder, item: DiagnoseAiEnterStockVo) {
                // historyApplies is scaled by 100 before formatting, e.g. 0.0523 becomes 5.23; the
                // sign of this scaled value picks the text colour, and zero takes the same colour
                // as a gain.
                val rata = item.historyApplies * 100
                val stringRata = FormatParser.parse2StringWithPercent(rata, 2, true)
                helper.setText(R.id.tv_zdf, stringRata)
                // The bold typeface is loaded from the app assets again on each bind of a card.
                val typeface = Typeface.createFromAsset(context?.assets, "fonts/TG-TYPE-Bold.ttf")
                helper.getView<TextView>(R.id.tv_zdf).typeface = typeface
                var color: Int
                if (rata >= 0) {
                    color = ContextCompat.getColor(helper.itemView.context, R.color.color_E03C33)
                } else {
                    color = ContextCompat.getColor(helper.itemView.context, R.color.color_1fab79)
                }
                helper.setTextColor(R.id.tv_zdf, color)
                helper.setText(R.id.tv_stock_name, item.InstName)
                // QuoteTime is multiplied by 1000, treating it as seconds and passing milliseconds
                // to DateUtils.format, whose MM-dd result is prefixed to the caption.
                val tipText = DateUtils.format(item.QuoteTime * 1000, "MM-dd") + "至今涨幅"
                helper.setText(com.alrevel.share.R.id.tv_title, tipText)

                // A ContractVo with only market and code set is what
                // SelfStockCache.containsContract is asked about, and the answer picks the label,
                // background and colour of the numeric-id view below.
                val contractVo = ContractVo()
                contractVo.market = item.Market
                contractVo.code = item.Instrument

                // Already self-selected contracts get the minus label with the delete shape and
                // grey text; others get the plus label with the add shape.
                if (SelfStockCache.getInstance().containsContract(contractVo)) {
                    helper.setText(2131296355, "-自选")
                    helper.setBackgroundResource(2131296355, R.drawable.shape_diagnose_delete_stock)
                    helper.setTextColor(2131296355, ContextCompat.getColor(helper.itemView.context, R.color.color_999999))
                } else {
                    helper.setText(2131296355, "+自选")
                    helper.setBackgroundResource(2131296355, R.drawable.shape_diagnose_add_stock)
                    helper.setTextColor(2131296355, ContextCompat.getColor(helper.itemView.context, R.color.color_E03C33))
                }

                addChildClickViewIds(2131299614, R.id.cl_ai_stock); bindViewClickListener(helper, helper.itemViewType)
            }
        }

        // Child clicks are debounced; the card id opens the quote page, and any other registered
        // child id toggles self-stock membership.
        aiSelectAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.cl_ai_stock -> { // 点击股票卡片 跳转K线

                    // A ContractVo is built for each item in the adapter so the opened page
                    // receives the whole AI list alongside the tapped contract.
                    val list = mutableListOf<ContractVo>()
                    val contractVo = ContractVo()
                    for (item in aiSelectAdapter.data) {
                        val contractVo1 = ContractVo()
                        contractVo1.code = item.Instrument
                        contractVo1.market = item.Market
                        list.add(contractVo1)
                    }
                    val item = adapter.getItem(position)
                    if (item is DiagnoseAiEnterStockVo) {
                        contractVo.market = item.Market
                        contractVo.code = item.Instrument

                        AppNavigator.openContractList(context, contractVo, list)
                        // The guide dialog is queued for the return only when the current tab
                        // permission is granted; a null tabQuoteIndex queues nothing.
                        tabQuoteIndex?.let {
                            if (it.hasPermission()) {
                                needShowDialog = true
                            }
                        }
                    }

                }

                else -> { // 点击加入自选
                    val contractVo = ContractVo()
                    val item = adapter.getItem(position)
                    if (item is DiagnoseAiEnterStockVo) {

                        contractVo.market = item.Market
                        contractVo.code = item.Instrument

                        // Membership is checked at click time: present means remove, absent means
                        // add. Without a login the action waits for AppNavigator.login and runs
                        // only when its callback reports true.
                        if (SelfStockCache.getInstance().containsContract(contractVo)) {
                            if (UserManager.getInstance().isLogin) {
                                presenter?.deleteSelfStock(contractVo.market, contractVo.code)
                            } else {
                                AppNavigator.login(context, object : BooleanCallback {
                                    override fun onCallBack(result: Boolean) {
                                        if (result) presenter?.deleteSelfStock(contractVo.market, contractVo.code)
                                    }
                                })
                            }
                        } else {
                            if (UserManager.getInstance().isLogin) {
                                presenter?.addSelfStock(contractVo)
                            } else {
                                AppNavigator.login(context, object : BooleanCallback {
                                    override fun onCallBack(result: Boolean) {
                                        if (result) presenter?.addSelfStock(contractVo)
                                    }
                                })
                            }

                        }
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_ai_stock).adapter = aiSelectAdapter
        requireView().findViewById<TextView>(R.id.tv_ai_lock).setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener

            // With permission the page for currentTabIndex opens and openAiPage sets
            // needShowDialog; without it, including before any permission result has arrived, the
            // tab permission flow opens instead.
            if (tabQuoteIndex != null && tabQuoteIndex?.hasPermission() == true) {
                openAiPage(currentTabIndex)
                EventTracker.create().clickEvent().elementName("点击今日精选股按钮")
                    .pageName("选股页")
                    .moduleName("查看今日精选股")
                    .track()
            } else {
                requestPermission(tabQuoteIndex)
                EventTracker.create().clickEvent().elementName("点击今日精选股按钮")
                    .pageName("选股页")
                    .moduleName("解锁今日精选股")
                    .track()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_ai_zpjj).setOnClickListener {
            // openTabPage resets all four tabs and moves the indicator, which also reloads the
            // list and permission for this tab; the highlight and intro text are set after that.
            openTabPage(0)
            requireView().findViewById<ImageView>(R.id.iv_ai_zpjj).setImageResource(R.mipmap.icon_ai_tab_3_selected)
            requireView().findViewById<TextView>(R.id.tv_ai_zpjj).setTextColor(ContextCompat.getColor(context!!, R.color.color_E03C34))
            requireView().findViewById<TextView>(R.id.tv_ai_tip).text = "简介：" + getString(R.string.diagnose_ai_zaopan_tip)

            EventTracker.create().clickEvent().elementName("切换Tab")
                .pageName("选股页面")
                .subModule("早盘掘金")
                .track()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_ai_jsyx).setOnClickListener {
            openTabPage(1)
            requireView().findViewById<ImageView>(R.id.iv_ai_jsyx).setImageResource(R.mipmap.icon_ai_tab_1_selected)
            requireView().findViewById<TextView>(R.id.tv_ai_jsyx).setTextColor(ContextCompat.getColor(context!!, R.color.color_E03C34))
            requireView().findViewById<TextView>(R.id.tv_ai_tip).text = "简介：" + getString(R.string.diagnose_ai_tech_tip)

            EventTracker.create().clickEvent().elementName("切换Tab")
                .pageName("选股页面")
                .subModule("技术优先")
                .track()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_ai_jzcm).setOnClickListener {
            openTabPage(2)
            requireView().findViewById<ImageView>(R.id.iv_ai_jzcm).setImageResource(R.mipmap.icon_ai_tab_2_selected)
            requireView().findViewById<TextView>(R.id.tv_ai_jzcm).setTextColor(ContextCompat.getColor(context!!, R.color.color_E03C34))
            requireView().findViewById<TextView>(R.id.tv_ai_tip).text = "简介：" + getString(R.string.diagnose_ai_chip_tip)

            EventTracker.create().clickEvent().elementName("切换Tab")
                .pageName("选股页面")
                .subModule("决战筹码")
                .track()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_ai_wpqn).setOnClickListener {
            openTabPage(3)
            requireView().findViewById<ImageView>(R.id.iv_ai_wpqn).setImageResource(R.mipmap.icon_ai_tab_4_selected)
            requireView().findViewById<TextView>(R.id.tv_ai_wpqn).setTextColor(ContextCompat.getColor(context!!, R.color.color_E03C34))
            requireView().findViewById<TextView>(R.id.tv_ai_tip).text = "简介：" + getString(R.string.diagnose_ai_weipan_tip)

            EventTracker.create().clickEvent().elementName("切换Tab")
                .pageName("选股页面")
                .subModule("尾盘擒牛")
                .track()
        }

    }

    /**
     * 设置顶部Tab 锁
     */
    private fun updateLockView(quoteIndex: QuoteIndexVo?) {
        // Stores the result even when null, so a missing result shows the locked label and icon
        // and sends lock clicks to the permission flow.
        tabQuoteIndex = quoteIndex
        if (tabQuoteIndex?.hasPermission() == true) {
            requireView().findViewById<TextView>(R.id.tv_ai_lock_desc).text = "查看今日精选股"
            requireView().findViewById<TextView>(R.id.tv_ai_lock_desc).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_ai_lock_desc).text = "解锁今日精选股"
            requireView().findViewById<TextView>(R.id.tv_ai_lock_desc).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_master_pool_secret, 0, 0, 0)
        }
    }

    /**
     * 接口请求单个Tab 权限
     */
    private fun loadTabQuoteIndex(position: Int) {
        // Maps tab positions 0 to 3 to their permission keys and routes each result into
        // updateLockView; any other position sends no request.
        when (position) {
            0 -> {
                presenter.loadQuoteIndex("zaopanjuejin", object : ResultCallback<QuoteIndexVo> {
                    override fun onResult(result: QuoteIndexVo?) {
                        updateLockView(result)
                    }
                })
            }
            1 -> {
                presenter.loadQuoteIndex("jishuyouxian", object : ResultCallback<QuoteIndexVo> {
                    override fun onResult(result: QuoteIndexVo?) {
                        updateLockView(result)
                    }
                })
            }
            2 -> {
                presenter.loadQuoteIndex("juezhanchouma", object : ResultCallback<QuoteIndexVo> {
                    override fun onResult(result: QuoteIndexVo?) {
                        updateLockView(result)
                    }
                })
            }
            3 -> {
                presenter.loadQuoteIndex("weipanqinniu", object : ResultCallback<QuoteIndexVo> {
                    override fun onResult(result: QuoteIndexVo?) {
                        updateLockView(result)
                    }
                })
            }
        }
    }

    /**
     * Tabs 0 and 3 share one activity and are told apart by the page_type extra, ZPJJ or WPQN,
     * while tabs 1 and 2 have their own activities. needShowDialog is set before startActivity so
     * the guide appears on return.
     */
    private fun openAiPage(position: Int) {
        val intent = Intent()
        when (position) {
            1 -> {
                intent.setClass(context, AIDiagnoseTechnology::class.java)
            }
            2 -> {
                intent.setClass(context, AIDiagnoseChip::class.java)
            }
            0 -> {
                intent.setClass(context, AIDiagnoseMorningAndEvening::class.java)
                intent.putExtra("page_type", "ZPJJ")
            }

            3 -> {
                intent.setClass(context, AIDiagnoseMorningAndEvening::class.java)
                intent.putExtra("page_type", "WPQN")
            }
        }
        needShowDialog = true
        startActivity(intent)
    }

    /**
     * 复原Tab和只是样式，并赋值
     */
    private fun openTabPage(position: Int) {
        // Returns before touching any view when no context is attached, since each colour lookup
        // below needs it.
        if (context == null) return
        requireView().findViewById<ImageView>(R.id.iv_ai_zpjj).setImageResource(R.mipmap.icon_ai_tab_3_normal)
        requireView().findViewById<TextView>(R.id.tv_ai_zpjj).setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))

        requireView().findViewById<ImageView>(R.id.iv_ai_jsyx).setImageResource(R.mipmap.icon_ai_tab_1_normal)
        requireView().findViewById<TextView>(R.id.tv_ai_jsyx).setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))

        requireView().findViewById<ImageView>(R.id.iv_ai_jzcm).setImageResource(R.mipmap.icon_ai_tab_2_normal)
        requireView().findViewById<TextView>(R.id.tv_ai_jzcm).setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))

        requireView().findViewById<ImageView>(R.id.iv_ai_wpqn).setImageResource(R.mipmap.icon_ai_tab_4_normal)
        requireView().findViewById<TextView>(R.id.tv_ai_wpqn).setTextColor(ContextCompat.getColor(context!!, R.color.color_666666))
        moveTabIndicator(position)
    }

    /**
     * 移动Tab底部下标
     */
    private fun moveTabIndicator(position: Int) {
        // location receives the chosen tab's on-screen x and y; for a position outside 0 to 3 it
        // stays at 0, 0.
        val location = IntArray(2)
        when (position) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_ai_jsyx).getLocationOnScreen(location)
            }

            2 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_ai_jzcm).getLocationOnScreen(location)
            }

            0 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_ai_zpjj).getLocationOnScreen(location)
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_ai_wpqn).getLocationOnScreen(location)
            }
        }

        // 下标起始位置应该是tab中间，减去下标宽度一半
        var index_margin_x = location[0] + requireView().findViewById<LinearLayout>(R.id.ll_ai_zpjj).width / 2 - requireView().findViewById<View>(R.id.v_ai_tab_index).width / 2

        var layoutParams = requireView().findViewById<View>(R.id.v_ai_tab_index).layoutParams as ConstraintLayout.LayoutParams

        // The margin uses ll_ai_zpjj's width for each tab, so the indicator lands centred when the
        // tabs share one width; e.g. tab x 270, tab width 180 and indicator width 40 give 270 + 90
        // − 20 = 340.
        layoutParams.setMargins(index_margin_x, 0, 0, 0)
        Logger.debug("margin_left", "$index_margin_x")
        requireView().findViewById<View>(R.id.v_ai_tab_index).layoutParams = layoutParams

        // currentTabIndex changes only here, just before refreshTabIndex reads it, so the list and
        // permission requests match the tab just chosen.
        currentTabIndex = position

        refreshTabIndex()
    }

    /***
     * 刷新下tab列表
     */
    private fun refreshTabIndex() {
        // Requests the AI list by tab code and then the tab permission; aiSelectAdapter is
        // refilled in the 57 branch and the lock view by updateLockView.
        when (currentTabIndex) {
            0 -> presenter.loadAiEnterStocks("ZPJJ")
            1 -> presenter.loadAiEnterStocks("JSYX")
            2 -> presenter.loadAiEnterStocks("JZCM")
            3 -> presenter.loadAiEnterStocks("WPQN")
        }
        loadTabQuoteIndex(currentTabIndex)
    }

    /**
     * 去开通指数权限
     */
    private fun requestPermission(quoteIndex: QuoteIndexVo?) {
        // Hands whatever index is stored, possibly still null, to QuoteIndexVo.toGetPermission.
        QuoteIndexVo.toGetPermission(quoteIndex, activity)
    }

    /**
     * Records a page view and starts no requests.
     */
    fun loadData() {
        trackTabView()
    }

    /**
     * Each resume reloads sector funds and rechecks privilege, which reruns loadAll.
     * isFragmentVisible is set only when the fragment is visible here, and a pending guide dialog
     * is shown last.
     */
    override fun onResume() {
        super.onResume()
        loadPlateData()
        refreshData()
        presenter.clearAll()

        if (isVisible) {
            isFragmentVisible = true
            trackTabView()
        }

        if (needShowDialog) showDialogIfNeeded()
    }

    private fun showDialogIfNeeded() {
        // The flag is cleared only when a FragmentManager exists, so without one the dialog stays
        // pending for the next resume; dialog is null if no activity was attached during initData.
        val manager = fragmentManager
        if (manager != null) {
            dialog?.buildGuide()?.showGuide(manager, "liangzi")
            needShowDialog = false
        }
    }

    private fun initStatusBar() {
        // Only on API 21 and above does the spacer view take the status bar height; below that it
        // keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.getStatusBarHeight(activity, object : StatusBarHelper.HeightListener {
                override fun setHeight(height: Int) {
                    val layoutParams = requireView().findViewById<View>(R.id.view_status_bar).layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    requireView().findViewById<View>(R.id.view_status_bar).layoutParams = layoutParams
                }
            })
        }
    }

    /**
     * Pull-down refresh only, with load-more and overscroll bounce off. The spinner is stopped by
     * finishRefresh at the top of showHomeResult, so it ends with the first presenter result of
     * any code.
     */
    private fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose).setEnableOverScrollBounce(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose).setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                refreshData()
                loadPlateData()
            }
        })
    }

    private fun refreshData() {
        checkPrivilege()
    }

    /**
     * Starts each section request in one pass and calls presenter.onCreate on every run. The
     * gold-stock request sits inside the meirijingu permission callback, so stockPoolQuoteIndex is
     * stored before the 50 and 51 branches read it.
     */
    private fun loadAll() {

        // onTap, onDestroy and loadHistoryGoldStocks are invoked from the two permission callbacks below, not in
        // this sequence.
        presenter.onCreate()
        presenter.loadAttentions(1, 1)

        // 量子选股精选股3个
        loadLiangziStocks()

        loadMeiriJingu()

        presenter.loadDiagnoseMasterList()
        // Loads the AI list and permission for currentTabIndex, so a refresh keeps the tab the
        // user last chose.
        refreshTabIndex()

        // The featured strategies go straight to their entrance component, with no trimming or
        // null check here.
        FeaturedStrategyRepository.fetchFeaturedStrategies(this, object : HttpCallback<List<FFeaturedStrategyBean>>() {
            override fun onSuccess(data: List<FFeaturedStrategyBean>?, msg: String?) {
                requireView().findViewById<FFeaturedStrategyEntranceComponent>(R.id.cp_featured_strategy).setData(data)
            }
        })
    }

    // 量子选股精选股3个
    private fun loadLiangziStocks() {
        // Stores the quantum permission before updating the view, so updateQuantumView and later
        // 53 results read the new value.
        presenter.loadQuoteIndex("liangzixuangu", object : ResultCallback<QuoteIndexVo> {
            override fun onResult(result: QuoteIndexVo?) {
                quantumQuoteIndex = result
                presenter.onTap()
                updateQuantumView()
            }
        })
    }

    /**
     * The animated overlay loaded in initQuantum is hidden with permission and shown without it,
     * including when no result was stored.
     */
    private fun updateQuantumView() {
        if (quantumQuoteIndex?.hasPermission() == true) {
            requireView().findViewById<ImageView>(R.id.iv_quantum_bg).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_quantum_bg).visibility = View.VISIBLE
        }
    }

    // 每日精股
    private fun loadMeiriJingu() {
        // stockPoolQuoteIndex is stored and the layout updated before loadHistoryGoldStocks runs,
        // since the gold and history branches choose their views from this field.
        presenter.loadQuoteIndex("meirijingu", object : ResultCallback<QuoteIndexVo> {
            override fun onResult(result: QuoteIndexVo?) {
                stockPoolQuoteIndex = result
                updateTopLayout()
                presenter.onDestroy()
                presenter.loadHistoryGoldStocks()
            }
        })
    }

    //如果三栏布局有权限 这三项模块 全部不显示.
    private fun updateTopLayout() {
        // With permission only the gold list shows, and the entry, the follow-master list and the
        // history flipper are hidden; without it that flips. The 50 branch fills organAdapter or
        // followMasterAdapter to match.
        if (stockPoolQuoteIndex?.hasPermission() == true) {
            requireView().findViewById<View>(R.id.layout_go_to_today_stock).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_three_stock_gold_stock).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_follow_master).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_view_history).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.layout_go_to_today_stock).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_three_stock_gold_stock).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_follow_master).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_view_history).visibility = View.VISIBLE
        }
    }

    private fun initScenes() {
        // Four-column grid; its adapter is attached later, when bindScenes gets the first
        // non-empty scenes result.
        val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_scenes).layoutManager = gridLayoutManager
    }

    private fun bindScenes(list: List<BannerVo.Scenes>) {
        // The first call creates the adapter and its click listener and attaches it; later calls
        // replace the scenes and redraw. Clicks are debounced, routed by JumpRouter with goto_page
        // and the extra object as JSON, then tracked.
        if (scenesAdapter == null) {
            scenesAdapter = DiagnoseRvScenesAdapter(context)
            scenesAdapter?.setClickListener(object : ScenesClickListener {
                override fun onClick(scenes: BannerVo.Scenes?, pos: Int) {
                    if (ClickDebouncer.isRapidClick()) return
                    if (scenes != null) {
                        val extraBean = scenes.extra
                        val goto_page = extraBean.goto_page
                        val extraJson = JsonUtils.toJson(scenes.extra)
                        JumpRouter.jump(activity, goto_page.toString(), extraJson)
                        openScene(scenes)
                    }
                }
            })
            scenesAdapter?.setScenes(list)
            scenesAdapter?.setSource(DiagnoseRvScenesAdapter.Source.NEW_DIAGNOSE_FRAGMENT)
            requireView().findViewById<RecyclerView>(R.id.rv_scenes).adapter = scenesAdapter
        } else {
            scenesAdapter?.setScenes(list)
            scenesAdapter?.setSource(DiagnoseRvScenesAdapter.Source.NEW_DIAGNOSE_FRAGMENT)
            scenesAdapter?.notifyDataSetChanged()
        }
    }

    private fun initOrganAttention() {
        // Three-column grid of attention items; remove and add go through the presenter, both are
        // debounced, and only adds are tracked.
        val layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).layoutManager = layoutManager

        organAttentionAdapter = AttentionAdapter()
        requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).adapter = organAttentionAdapter

        organAttentionAdapter?.setListener(object : AttentionAdapter.AttentionListener {
            override fun removeStock(market: String, code: String) {
                if (ClickDebouncer.isRapidClick()) return
                presenter?.deleteSelfStock(market, code)
            }

            override fun addStock(contractVo: ContractVo?) {
                if (ClickDebouncer.isRapidClick()) return
                presenter?.addSelfStock(contractVo)
                trackAddOrgan()
            }
        })

    }

    private fun initQuantum() {
        requireView().findViewById<RecyclerView>(R.id.rv_quantum).layoutManager = LinearLayoutManager(activity)
        quantumAdapter = QuantumStockAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_quantum).adapter = quantumAdapter

        // onAddStockByCode deletes the contract, onAddStock adds it without a debounce check,
        // onItemClick opens the quantum permission flow and onItemJumped queues the guide dialog.
        quantumAdapter?.setListener(object : QuantumStockAdapter.ItemActionListener {
            override fun onAddStockByCode(market: String, code: String) {
                if (ClickDebouncer.isRapidClick()) return
                presenter?.deleteSelfStock(market, code)
            }

            override fun onAddStock(contractVo: ContractVo?) {
                presenter?.addSelfStock(contractVo)
            }

            override fun onItemClick() {
                QuoteIndexVo.toGetPermission(quantumQuoteIndex, activity)
            }

            override fun onItemJumped() {
                needShowDialog = true
            }
        })

        // Loads the animated background that updateQuantumView and the 53 branch hide once quantum
        // permission is granted.
        Glide.with(activity).load(R.raw.gif_diagnose_quantum).into(requireView().findViewById<ImageView>(R.id.iv_quantum_bg))
        trackQuantumView()
    }

    private fun initFollowMaster() {
        // Horizontal layout with horizontal scrolling turned off, so the user cannot scroll this
        // list.
        requireView().findViewById<RecyclerView>(R.id.rv_follow_master).layoutManager = object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        followMasterAdapter = DiagnoseFollowAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_follow_master).adapter = followMasterAdapter

        followMasterAdapter?.setListener(object : DiagnoseFollowAdapter.OnItemActionListener {
            override fun onReasonClicked(reason: String) {
                if (ClickDebouncer.isRapidClick()) return
                openReason(reason)
                trackClickEvent("点击查看理由")
            }

            override fun onStockClicked() {
                if (ClickDebouncer.isRapidClick()) return
                QuoteIndexVo.toGetPermission(stockPoolQuoteIndex, activity)
                trackClickEvent("点击股票名称或涨跌幅开权限")
            }
        })
    }

    private fun initThreeGold() {
        requireView().findViewById<RecyclerView>(R.id.rv_three_stock_gold_stock).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        organAdapter = ThreeGoldStockAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_three_stock_gold_stock).adapter = organAdapter

        // onAddStock removes the contract and onToggleContract adds it, each debounced; reason
        // clicks open the same dialog as the follow-master list.
        organAdapter?.setListener(object : ThreeGoldStockAdapter.StockActionListener {
            override fun onAddStock(market: String, code: String) {
                if (ClickDebouncer.isRapidClick()) return
                presenter?.deleteSelfStock(market, code)
            }

            override fun onToggleContract(contractVo: ContractVo) {
                if (ClickDebouncer.isRapidClick()) return
                presenter?.addSelfStock(contractVo)
                trackClickEvent("点击加入自选")
            }

            override fun onReasonClick(reason: String) {
                if (ClickDebouncer.isRapidClick()) return
                openReason(reason)
            }
        })
    }

    private fun initMasterPool() {
        requireView().findViewById<RecyclerView>(R.id.rv_master_pool).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        masterPoolAdapter = MasterPoolAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_master_pool).adapter = masterPoolAdapter

        // A debounced tap opens the mini-program from the card and records the tap.
        masterPoolAdapter?.setClickListener(object : MasterPoolAdapter.OnMiniProgramClickListener {
            override fun onMiniProgramClick(miniProgram: String, business_burying_point: String) {
                if (ClickDebouncer.isRapidClick()) return
                openMiniProgram(miniProgram, business_burying_point)
                trackMasterPoolTap()
            }
        })
    }

    @OnClick(R.id.layout_view_search, R.id.layout_attention_next, R.id.layout_master_pool_next,
        R.id.layout_quantum_stock_next, 2131297440, 2131297318,
        R.id.layout_view_close_pop_windows, R.id.tv_next)
    /**
     * One debounce guards every id. The two numeric ids are handled like the named ones and each
     * opens a permission flow.
     */
    override fun onClick(view: View?) {
        if (ClickDebouncer.isRapidClick()) return
        when (view?.id) {
            R.id.layout_view_search -> {//查询
                AppNavigator.openSpecialPage(activity, "选股")
                // 选股页面 搜索前往
                EventTracker.create().eventName("NativeAppClick")
                    .pageName("选股页")
                    .elementName("前往搜索页面")
                    .track()
            }
            R.id.layout_attention_next -> {//机构关注
                val intent = Intent(activity, AttentionActivity::class.java)
                intent.putExtra(AttentionActivity.EXTRA_ORDER, 1)
                startActivity(intent)
            }
            // needShowDialog is set only when quantum permission is already granted.
            R.id.layout_quantum_stock_next -> {//下一页
                AppNavigator.openWeb(activity, UrlBuilder.build("/information/#/quantum?fullscreen=1"))
                quantumQuoteIndex?.let {
                    if (it.hasPermission()) {
                        needShowDialog = true
                    }
                }
            }
            // Opens the stock-pool permission flow and records the click in the 每日金股 module.
            2131297440 -> {
                QuoteIndexVo.toGetPermission(stockPoolQuoteIndex, activity)
                trackClickEvent("点击解锁股票开权限")
            }
            R.id.layout_master_pool_next -> {//点击机构标题箭头进入大咖股票池
                MasterRecAllActivity.start(activity)
            }
            // Logged in: the list page when picks exist, the picker otherwise. Not logged in:
            // clearAll runs after login whatever its result, and nothing is opened.
            R.id.tv_next -> {//右上角
                if (UserManager.getInstance().isLogin) {
                    if (pickedStockList.isNotEmpty()) {
                        ActivityLauncher.launchStockPickerList(activity)
                    } else {
                        ActivityLauncher.launchStockPicker(activity, null)
                    }
                } else {
                    AppNavigator.login(activity, object : BooleanCallback {
                        override fun onCallBack(result: Boolean) {
                            presenter.clearAll()
                        }
                    })
                }
            }
            R.id.layout_view_close_pop_windows -> {//关闭弹窗
                requireView().findViewById<View>(R.id.layout_pop_window).visibility = View.GONE
            }
            // Opens the quantum permission flow and records it.
            2131297318 -> {
                QuoteIndexVo.toGetPermission(quantumQuoteIndex, activity)
                trackOpenPermission()
            }
        }
    }

    private fun subscribeEvents() {
        // Bus events are observed on the main thread and disposed at ON_DESTROY. 4097 and 4098
        // refresh everything, 8225 and -3 only call clearAll, 8208 reloads attentions when
        // userVisible, and other codes are ignored.
        RxBus.getInstance()
            .toFlowable(BaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<BaseEvent>(Lifecycle.Event.ON_DESTROY))
            .subscribe { event ->
                when (event.code) {
                    4097 -> {
                        refreshData()
                        presenter.clearAll()
                    }
                    4098 -> {
                        refreshData()
                        presenter.clearAll()
                    }
                    8225 -> {
                        presenter.clearAll()
                    }
                    -3 -> {
                        presenter.clearAll()
                    }
                    8208 -> {
                        isLoaded = true
                        if (userVisible && presenter != null) {
                            isLoaded = false
                            presenter.loadAttentions(1, 1)
                        }
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Dispatches presenter results by code and casts objects[0] to the type each branch expects.
     * finishRefresh runs first for every code, including codes with no branch.
     */
    override fun showHomeResult(code: Int, vararg objects: Any?) {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_new_diagnose).finishRefresh()
        }
        when (code) {
            // Toasts and redraws the four lists that show self-stock state, so the AI cards read
            // SelfStockCache again when rebound.
            22 ->
                if (objects.isNotEmpty()) {
                    showToast("添加成功")
                    if (requireView().findViewById<RecyclerView>(R.id.organ_attention_rv) != null && requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).adapter != null) {
                        requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).adapter?.notifyDataSetChanged()
                    }
                    quantumAdapter?.notifyDataSetChanged()
                    organAdapter?.notifyDataSetChanged()
                    aiSelectAdapter.notifyDataSetChanged()
                }
            // Same redraw as the 22 branch, without a toast and without needing any objects.
            23 -> {
                if (requireView().findViewById<RecyclerView>(R.id.organ_attention_rv) != null && requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).adapter != null) {
                    requireView().findViewById<RecyclerView>(R.id.organ_attention_rv).adapter?.notifyDataSetChanged()
                }
                quantumAdapter?.notifyDataSetChanged()
                organAdapter?.notifyDataSetChanged()
                aiSelectAdapter.notifyDataSetChanged()
            }
            // Binds scenes only for a non-empty list, so an empty result keeps the scenes already
            // shown.
            49 ->//场景栏推荐列表
                if (objects.isNotEmpty()) {
                    val list = objects[0] as List<BannerVo.Scenes>
                    if (list.isNotEmpty()) bindScenes(list)
                }

            // goldIndexMap is cleared first, so when objects is empty or the cast fails, quote
            // updates stop reaching gold rows until the next load.
            50 -> {
                goldIndexMap.clear()
                if (objects.isNotEmpty()) {
                    if (stockPoolQuoteIndex?.hasPermission() == true) {
                        refreshThreeGold(objects[0] as? ThreeGoldStockData)
                    } else {
                        bindThreeGold(objects[0] as? ThreeGoldStockData)
                    }
                }
            }
            // History is stored even with permission, but the flipper is built only without it,
            // and bindHistory gets a copy of the list.
            51 ->//往期回顾
                if (objects.isNotEmpty()) {
                    historyStockList = objects[0] as? MutableList<HistoryStockData>
                    if (!historyStockList.isNullOrEmpty()) {
                        if (stockPoolQuoteIndex?.hasPermission() != true) {
                            bindHistory(historyStockList!!.toMutableList())
                        }
                    }
                }
            // Keeps at most three attentions, e.g. five items keep the first three; an empty or
            // null list leaves the previous items shown.
            32 -> {
                if (objects.isNotEmpty()) {
                    val tmpList = objects[0] as List<AttentionVo>
                    if (!tmpList.isNullOrEmpty()) {
                        attentionList.clear()
                        val limitList = if (tmpList.size > 3) tmpList.subList(0, 3) else tmpList
                        attentionList = limitList.toMutableList()
                        organAttentionAdapter?.setItems(attentionList)
                    }
                }
            }
            // Returns when the first object is not QuantumStockData. The list is trimmed to three,
            // handed over with the quantum permission flag and indexed by syncQuantumSelection;
            // with no adapter quantumIndexMap stays empty.
            53 -> {
                val stockVoData = objects[0] as? QuantumStockData ?: return
                mQuantumStockList.clear()
                mQuantumStockList = stockVoData.list
                quantumIndexMap.clear()
                if (quantumAdapter != null) {
                    if (mQuantumStockList.size > 3) {
                        mQuantumStockList = mQuantumStockList.subList(0, 3)
                    }
                    quantumAdapter?.setItems(mQuantumStockList, quantumQuoteIndex?.hasPermission() == true)
                    quantumAdapter?.notifyDataSetChanged()
                    requireView().findViewById<ImageView>(R.id.iv_quantum_bg).visibility = if (quantumQuoteIndex?.hasPermission() == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    syncQuantumSelection()
                }
            }

            55 -> {                 // 加载大咖股票池，并且刷动态/静态数据
                masterList?.clear()
                if (objects.isNotEmpty()) {
                    // masterList is replaced by the cast result, which may be null; null or empty
                    // hides the whole master-pool section.
                    masterList = objects[0] as? MutableList<DiagnoseMasterListVo>
                    if (!masterList.isNullOrEmpty()) {
                        requireView().findViewById<View>(R.id.layout_master_pool).visibility = View.VISIBLE
                        masterPoolAdapter?.setItems(masterList!!)
                        syncMasterPoolStocks(masterList!!)

                        trackPageView()
                    } else {
                        requireView().findViewById<View>(R.id.layout_master_pool).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<View>(R.id.layout_master_pool).visibility = View.GONE
                }
            }

            57 -> {//AI精选股列表
                if (objects.isNotEmpty()) {
                    val aiSelectedList = objects[0] as? MutableList<DiagnoseAiEnterStockVo>

                    // The cast result, null included, is passed to setNewData as is.
                    aiSelectAdapter.setNewData(aiSelectedList)
                }
            }

            111 -> {
                pickedStockList.clear()
                if (objects.isNotEmpty()) {
                    val list = objects[0] as MutableList<FCustomerStockPickerDetailBean>
                    pickedStockList = list
                    // An empty result shows one placeholder bean marked with setNullPick(true)
                    // while pickedStockList stays empty; e.g. eight picks keep the first three.
                    if (list.size > 0) {
                        // 显示最多三个
                        if (pickedStockList.size > 3) {
                            pickedStockList = pickedStockList.subList(0, 3)
                        }
                        featuredAdapter?.setItems(pickedStockList)
                    } else {
                        val nullPickedStockList = mutableListOf<FCustomerStockPickerDetailBean>()
                        val nullPickedStock = FCustomerStockPickerDetailBean()
                        nullPickedStock.setNullPick(true)
                        nullPickedStockList.add(nullPickedStock)
                        featuredAdapter!!.setItems(nullPickedStockList)
                    }

                }
            }
        }
    }

    private fun trackPageView() {
        EventTracker.create().eventName("AppPageView")
            .pageName("选股页面")
            .elementName("大咖股池展示")
            .moduleName("大咖股池")
            .track()
    }

    /**
     * Used without stock-pool permission: the rows go to followMasterAdapter and syncGoldSelection
     * indexes them. When the cast fails, neither the adapter nor goldIndexMap is filled.
     */
    private fun bindThreeGold(entity: ThreeGoldStockData?) {
        requireView().findViewById<TextView>(R.id.tv_follow_master_time).text = entity?.updateTime + "更新"
        threeGoldStockDataList = entity?.list as? MutableList<ThreeGoldStockData.ThreeGoldStockDataList>
        threeGoldStockDataList?.let {
            followMasterAdapter?.setItems(it)
            syncGoldSelection()
        }
    }

    /**
     * Same steps as bindThreeGold for the permitted layout, feeding organAdapter instead of
     * followMasterAdapter.
     */
    private fun refreshThreeGold(list: ThreeGoldStockData?) {
        requireView().findViewById<TextView>(R.id.tv_follow_master_time).text = list?.updateTime + "更新"
        threeGoldStockDataList = list?.list as? MutableList<ThreeGoldStockData.ThreeGoldStockDataList>
        threeGoldStockDataList?.let {
            organAdapter?.setData(it)
            syncGoldSelection()
        }
    }

    /**
     * Rebuilds the flipper from scratch with two items per page; animations and flipping start
     * even when no page was added.
     */
    private fun bindHistory(list: List<HistoryStockData>) {
        requireView().findViewById<ViewFlipper>(R.id.view_flipper_history).removeAllViews()
        flipperViews.clear()
        if (!list.isNullOrEmpty()) {
            val size = list.size
            // i runs 0, 2, 4 … and a page is added only when i + 1 exists: five items give pages
            // (0,1) and (2,3), and item 4 gets no page.
            for (i in 0..size step 2) {
                if ((i + 1) < size) {
                    addHistoryView(list[i], list[i + 1])
                }
            }
        }
        requireView().findViewById<ViewFlipper>(R.id.view_flipper_history).setInAnimation(activity, R.anim.news_in)
        requireView().findViewById<ViewFlipper>(R.id.view_flipper_history).setOutAnimation(activity, R.anim.news_out)
        requireView().findViewById<ViewFlipper>(R.id.view_flipper_history).startFlipping()
    }

    /**
     * Inflates one page, binds both items to its component, and keeps the view in flipperViews as
     * well as in the flipper.
     */
    private fun addHistoryView(entity: HistoryStockData, entity2: HistoryStockData) {
        if (requireView().findViewById<ViewFlipper>(R.id.view_flipper_history) == null) {
            return
        }
        val inflate = LayoutInflater.from(activity).inflate(R.layout.item_flipper_stock_diagnose, null)
        flipperViews.add(inflate)
        inflate.findViewById<DiagnoseViewFlipperComponent>(R.id.view_flipper_history_stock)
            .bindStocks(entity, entity2)
        requireView().findViewById<ViewFlipper>(R.id.view_flipper_history).addView(inflate)
    }

    private fun stopFlipper() {
        // Called from onDestroy, after onDestroyView: the view may be gone by then.
        val flipper = view?.findViewById<ViewFlipper>(R.id.view_flipper_history)
        if (flipper != null && flipper.isFlipping) {
            flipper.stopFlipping()
        }
    }

    /**
     * loadAll runs on every result, privileged or not and null included. The pop window appears
     * only when privileged, not yet shown per STOCK_POOL_PERMISSION, and visible; the flag is
     * saved right after.
     */
    private fun checkPrivilege() {
        HomeDataRequester.loadQuoteIndex("zhengu", false, this,
            object : ResultCallback<QuoteIndexVo> {
                override fun onResult(result: QuoteIndexVo?) {
                    val quoteIndexVo: QuoteIndexVo? = result
                    hasPrivilege = quoteIndexVo != null && quoteIndexVo.user_privileged == 1
                    loadAll()
                    val isShow = SpManager.getBoolean(STOCK_POOL_PERMISSION, false)
                    if (hasPrivilege && !isShow && isFragmentVisible) {
                        showPopWindow()
                        SpManager.putBoolean(STOCK_POOL_PERMISSION, true)
                    }
                }
            })
    }

    /**
     * Adds each quantum contract whose obj is not yet in contractList and maps its lowercased obj
     * to the row. E.g. rows A, B, C with B already present give {a:0, b:1, c:2}. A copy goes to
     * setContracts before subOn; exceptions are printed and dropped.
     */
    private fun syncQuantumSelection() {
        try {
            quantumIndexMap.clear()
            if (mQuantumStockList.isNotEmpty()) {
                for (i in mQuantumStockList.indices) {
                    if (contractList.isNotEmpty()) {
                        if (contractList.indexOfFirst { it.obj == mQuantumStockList[i].contractVO.obj } == -1) {
                            contractList.add(mQuantumStockList[i].contractVO)
                        }
                    } else {
                        contractList.add(mQuantumStockList[i].contractVO)
                    }

                    quantumIndexMap[mQuantumStockList[i].contractVO.obj.toLowerCase()] = i
                }
            }
            presenter.setContracts(contractList.toMutableList())
            subOn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as syncQuantumSelection for gold rows: dedupe into contractList by obj and map
     * the lowercased obj to its row; the map serves both followMasterAdapter and organAdapter.
     */
    private fun syncGoldSelection() {
        try {
            goldIndexMap.clear()
            // Returning here skips setContracts, so contracts from other sections are not re-sent
            // on an empty gold list.
            if (threeGoldStockDataList.isNullOrEmpty()) return

            if (threeGoldStockDataList!!.isNotEmpty()) {
                for (i in threeGoldStockDataList!!.indices) {

                    if (contractList.isNotEmpty()) {
                        if (contractList.indexOfFirst { it.obj == threeGoldStockDataList!![i].contractVO.obj } == -1) {
                            contractList.add(threeGoldStockDataList!![i].contractVO)
                        }
                    } else {
                        contractList.add(threeGoldStockDataList!![i].contractVO)
                    }

                    goldIndexMap[threeGoldStockDataList!![i].contractVO.obj.toLowerCase()] = i
                }
            }
            presenter.setContracts(contractList.toMutableList())
            subOn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 大卡片数据赋值
     */
    private fun syncMasterPoolStocks(list: List<DiagnoseMasterListVo>) {
        // Each plate stock becomes a ContractVo from its code and INSTPOOL, and the bean's exchang
        // is set to match; cards with null or empty stock lists are skipped. Exceptions are
        // printed and dropped.
        try {
            plateStockMap.clear()
            val size = list.size
            for (i in 0 until size) {
                val stockList = list[i].plate_stock_list
                if (stockList.isNullOrEmpty()) continue

                for (j in 0 until stockList.size) {
                    val bean = stockList[j]
                    val instrument = bean.code
                    val contractVo = ContractVo(instrument, "INSTPOOL")
                    bean.exchang = "INSTPOOL"
                    if (contractList.isNotEmpty()) {
                        if (contractList.indexOfFirst { it.obj == contractVo.obj } == -1) {
                            contractList.add(contractVo)
                        }
                    } else {
                        contractList.add(contractVo)
                    }

                    // Beans are grouped by contract obj, so a code on card 0 and card 2 maps to
                    // both beans and one sector update reaches both cards.
                    val stockPool = plateStockMap[contractVo.obj]?.toMutableList() ?: mutableListOf<DiagnoseMasterListVo.PlateStockListBean>()
                    stockPool.add(bean)
                    plateStockMap[contractVo.obj] = stockPool
                }
            }
            // This call passes contractList itself, while the quantum and gold paths pass a
            // toMutableList copy.
            presenter.setContracts(contractList)
            subOn()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 静态数据加载完成
     *
     * @param vo
     */
    override fun updateStaticCode(vo: StaticCodeVo?) {
        // Lowercases obj to match the index maps and redraws only matching rows; a gold position
        // goes to both gold adapters, and updateTopLayout shows just one of their lists.
        if (vo == null) return
        val obj = vo.obj.toLowerCase()
        val quantumPosition: Int? = quantumIndexMap[obj]
        quantumPosition?.let {
            quantumAdapter?.notifyItemChanged(it)
        }
        if (followMasterAdapter != null) {
            val position: Int? = goldIndexMap[obj]
            position?.let {
                followMasterAdapter?.notifyItemChanged(it)
            }
        }
        if (organAdapter != null) {
            val position: Int? = goldIndexMap[obj]
            position?.let {
                organAdapter?.notifyItemChanged(it)
            }
        }
    }

    /**
     * A null stock gives a null key that matches no entry, so nothing is redrawn.
     */
    override fun updateDyna(stock: String?, dyna: DynaOuterClass.Dyna?) {
        val code = stock?.toLowerCase()
        if (quantumAdapter != null) {
            val position: Int? = quantumIndexMap[code]
            position?.let {
                quantumAdapter?.notifyItemChanged(it)
            }
        }
        if (followMasterAdapter != null) {
            val position: Int? = goldIndexMap[code]
            position?.let {
                followMasterAdapter?.notifyItemChanged(it)
            }
        }
        if (organAdapter != null) {
            val position: Int? = goldIndexMap[code]
            position?.let {
                organAdapter?.notifyItemChanged(it)
            }
        }
    }

    /**
     * When planId is found in plateStockMap, each bean in that group gets poolMemList and the
     * whole master pool redraws; unknown ids, a null adapter or an empty master list do nothing.
     */
    override fun updateSectorPool(planId: String?, poolMemList: List<Customsector.SectorPoolMem>?) {
        if (masterPoolAdapter != null) {
            if (!masterList.isNullOrEmpty()) {
                val stockList = plateStockMap[planId] ?: return // 找到每个卡片中的code
                for (i in stockList.indices) {
                    stockList[i].let {
                        it.stockPoolStockList = poolMemList
                    }
                }
                masterPoolAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the reason in a dialog on the child FragmentManager that closes on a touch outside it.
     */
    private fun openReason(reason: String) {
        FollowMasterFragmentDialog.Builder()
            .withReason(reason)
            .self()
            .withCancelOnTouchOutside(true)
            .build()
            .show(childFragmentManager, "")

    }

    /**
     * Showing the fragment refreshes all data, restores the light status bar and records a view;
     * hiding it clears isFragmentVisible so the pop window stays off.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshData()
            StatusBarUtils.setLightMode(activity, true)

            isFragmentVisible = true
            trackTabView()
        }

        if (hidden) {
            popupWindow?.dismiss()
            isFragmentVisible = false
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    /**
     * An empty id or no context returns at once. With WeChat installed the mini-program dialog
     * opens with the tracking value; otherwise a toast says WeChat is not installed.
     */
    private fun openMiniProgram(miniProgram: String, buriedPoint: String) {
        if (TextUtils.isEmpty(miniProgram) || context == null) return

        val loginProvider = SocialLoginProvider(activity)

        if (loginProvider.isInstall(SHARE_MEDIA.WEIXIN)) {
            WxMiniProgramShare.showDialog(context, miniProgram, buriedPoint)
        } else {
            showToast("您的设备未安装微信")
        }
    }

    /**
     * Page view record shared by loadData, onResume and onHiddenChanged.
     */
    private fun trackTabView() {
        EventTracker.create().pageView().pageName("选股页").track()
    }

    private fun openScene(bean: BannerVo.Scenes) {
        EventTracker.create().clickEvent().elementName("点击运营位").pageName("选股页")
            .moduleName("快捷入口")
            .id(bean.id)
            .title(bean.title)
            .track()
    }

    /**
     * 埋点专用
     */
    private fun trackClickEvent(elementName: String) {
        // Each call records the given element name under the 每日金股 module of the page.
        EventTracker.create().clickEvent().elementName(elementName)
            .pageName("选股页").moduleName("每日金股")
            .track()
    }

    private fun trackMasterPoolTap() {
        EventTracker.create().clickEvent().elementName("点击查看完整股池")
            .pageName("选股页").moduleName("大咖股池")
            .track()
    }

    private fun trackOpenPermission() {
        EventTracker.create().clickEvent().elementName("开通极智选股权限")
            .pageName("选股页").moduleName("极智选股")
            .track()
    }

    private fun trackAddOrgan() {
        EventTracker.create().clickEvent().elementName("点击加入自选按钮")
            .pageName("选股页").moduleName("机构关注")
            .track()
    }

    private fun trackQuantumView() {
        EventTracker.create().exposure().pageName("选股页").elementName("极智选股模块展示")
            .moduleName("极智选股")
            .track()
    }

    /**
     * Clears visibility, stops flipping through stopFlipper, which tolerates a missing view, and
     * dismisses the guide if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFragmentVisible = false
        stopFlipper()
        dialog?.dismissGuide()
    }

    private fun initDynaManager() {
        // Every quote callback is forwarded unchanged to the popular tuyere entrance, which is also
        // given this manager.
        stockDynaManager = QuoteSubscriberImpl(javaClass.simpleName, this, object : QuoteSubscriber.Callback {
            override fun onDynaCallBack(obj: String?, dyna: DynaOuterClass.Dyna?) {
                requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance).onDynaCallBack(obj, dyna)
            }

            override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
                requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance).onStaticCallBack(obj, staticCodeVo)
            }

            override fun onInstListContracts(code: String?, list: List<ContractVo>?) {
                requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance).updateStockList(code, list)
            }

            override fun onMinChart(code: String?, data: MinEvent?) {
                requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance).updateMinEvent(code, data)
            }
        })
        requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance).setStockDynaManager(stockDynaManager)
    }


    /**
     * Errors are ignored and the previous plate list stays; on success the list, null included,
     * goes to the popular tuyere entrance.
     */
    private fun loadPlateData() {
        SectorFundRepository.fetchSectorFunds(this, false, object : SectorFundRepository.SectorFundsCallback {
            override fun onError(message: String?) {
            }

            override fun onSuccess(list: List<QuoteFundsBean>?) {
                requireView().findViewById<PopularTuyereEntranceComponent>(R.id.popular_tuyere_entrance)?.setPlateListData(list)
            }
        })
    }

    /**
     * Shows the inline layout that the layout_view_close_pop_windows click hides again.
     */
    private fun showPopWindow() {
        requireView().findViewById<View>(R.id.layout_pop_window).visibility = View.VISIBLE
    }

    /**
     * Horizontal list for picked stocks; the 111 branch of showHomeResult fills featuredAdapter.
     */
    private fun initPickedList() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerView).layoutManager = layoutManager
        featuredAdapter = StockPickerAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerView).adapter = featuredAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_diagnose
    }

    override fun initListener() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
