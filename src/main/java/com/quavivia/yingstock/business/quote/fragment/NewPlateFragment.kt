/*
 * Shows the stock sector screen, built from three parts: a pager of three main-fund-flow pages
 * with a dot indicator, three three-column grids of top sector indices (industry, concept and
 * region), and three tree-map cloud views. The presenter's type-110 result fills each grid with at
 * most six beans. The fragment then subscribes those contracts, and each live push finds the
 * matching grid row by its contract key and rebinds only that row with a STOCK payload. The cloud
 * maps are fetched separately through StockCloudRequestHelper, and their quotes arrive through
 * QuoteSubscriberImpl. The grid adapters are lateinit, so initData's setup must run before any
 * type-110 result reaches showHomeResult.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.widget.TextView

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alrevel.quote2.data.Quote
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.topbar.ItemAdapter
import com.quavivia.yingstock.business.quote.activity.PlateCloudActivity
import com.quavivia.yingstock.business.quote.activity.PlateDetailActivity
import com.quavivia.yingstock.business.quote.adapter.FinanceIndicatorAdapter
import com.quavivia.yingstock.business.quote.adapter.FragmentListPagerAdapter
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.quavivia.yingstock.xigua.component.master.NewsOfStockListComponent
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType
import com.quavivia.yingstock.xigua.stockcloud.StockCloudRequestHelper
import com.quavivia.yingstock.xigua.stockcloud.StockCloudTreeMapAdapter
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean
import com.libs.core.common.base.BaseRxFragment
import com.libs.core.common.base.BaseView
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.ListUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quavivia.ptm.view.JPTMTreeMapLayoutView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import quote.DynaOuterClass

/**
 * 股票板块
 */
class NewPlateFragment : BaseRxFragment<StockPresenter>(),
    HomeContract.HomeView, QuoteSubscriber.Callback {

    /**
     * Holds the three FinanceHotFragment pages of vp_finance. Index 0 is industry, 1 is concept
     * and 2 is individual stocks, and this order must match getFlowTitle.
     */
    private val fragments: MutableList<Fragment> = ArrayList()                           //fragment
    private var financeAdapter: FragmentListPagerAdapter? = null                         //主力资金Adapter
    /**
     * Holds three empty strings, one per page, so the indicator draws one mark per page and only
     * tracks the selected position.
     */
    private val indicatorTitles: MutableList<String> = ArrayList()                       //指示器标题列表

    /**
     * Holds the beans currently shown in the industry grid, at most six. refreshItem looks up row
     * positions in this list, so its order must match the adapter's rows.
     */
    private val hyBeans: MutableList<QuoteFundsBean> = ArrayList()         //行业指数
    private val gnBeans: MutableList<QuoteFundsBean> = ArrayList()         //概念指数
    private val dyBeans: MutableList<QuoteFundsBean> = ArrayList()         //地区指数

    /**
     * Each adapter is assigned in its initXxPlates method. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hyAdapter: BaseQuickAdapter<QuoteFundsBean, BaseViewHolder>  //行业指数
    private lateinit var gnAdapter: BaseQuickAdapter<QuoteFundsBean, BaseViewHolder>  //概念指数
    private lateinit var dyAdapter: BaseQuickAdapter<QuoteFundsBean, BaseViewHolder>  //地域指标

    /**
     * The font file is loaded from assets on first use and then reused on every partial bind, so
     * mContext must be available by then.
     */
    private val boldTypeface: Typeface by lazy {
        Typeface.createFromAsset(mContext.assets, "fonts/TG-TYPE-Bold.ttf")
    }
    /**
     * Subscribes the cloud-map contracts, separately from the presenter's subscription for the
     * grids. Its pushes come back through onDynaCallBack and onStaticCallBack.
     */
    private var quoteWatcher: QuoteSubscriberImpl? = null
    /**
     * Each tree-map adapter is created on the first cloud response of its type and updated in
     * place by later responses.
     */
    private var hyTreeMapAdapter: StockCloudTreeMapAdapter? = null
    private var gnTreeMapAdapter: StockCloudTreeMapAdapter? = null
    private var dyTreeMapAdapter: StockCloudTreeMapAdapter? = null

    /**
     * Each getter runs findViewById on every access instead of caching the view, so all of them
     * need rootView to be inflated.
     */
    private val srl_content get() = rootView.findViewById<SmartRefreshLayout>(R.id.srl_content)
    private val ll_finance_more get() = rootView.findViewById<LinearLayout>(R.id.ll_finance_more)
    private val vp_finance get() = rootView.findViewById<ViewPager>(R.id.vp_finance)
    private val s_title get() = rootView.findViewById<View>(R.id.s_title)
    private val s_title_gn get() = rootView.findViewById<View>(R.id.s_title_gn)
    private val s_title_dq get() = rootView.findViewById<View>(R.id.s_title_dq)
    private val rv_finance_indicator get() = rootView.findViewById<RecyclerView>(R.id.rv_finance_indicator)
    private val tv_funds_title get() = rootView.findViewById<TextView>(R.id.tv_funds_title)
    private val rv_plate_hy get() = rootView.findViewById<RecyclerView>(R.id.rv_plate_hy)
    private val rv_plate_gn get() = rootView.findViewById<RecyclerView>(R.id.rv_plate_gn)
    private val rv_plate_dy get() = rootView.findViewById<RecyclerView>(R.id.rv_plate_dy)
    private val hyPlateTreeMap get() = rootView.findViewById<JPTMTreeMapLayoutView>(R.id.tree_map_1)
    private val gnPlateTreeMap get() = rootView.findViewById<JPTMTreeMapLayoutView>(R.id.tree_map_2)
    private val dyPlateTreeMap get() = rootView.findViewById<JPTMTreeMapLayoutView>(R.id.tree_map_3)

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_plate
    }

    override fun initView() {
        presenter = StockPresenter(mContext)
        // The watcher is keyed by this class's name and receives this fragment as its callback,
        // among other arguments.
        quoteWatcher = QuoteSubscriberImpl(NewPlateFragment::class.java.name, this, this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initListeners()
        initFinanceTabs()
        initHyPlates()
        initGnPlates()
        initDyPlates()
    }

    /**
     * The first loads start here: the sector overview through the presenter and the three cloud
     * maps.
     */
    override fun initListener() {
        requestData()
        loadAllCloud()
    }

    private fun requestData() {
        presenter.loadSectorOverview();
    }

    private fun initListeners() {
        srl_content.setEnableRefresh(true)
        srl_content.setEnableLoadMore(false)
        srl_content.setEnableOverScrollBounce(false)
        // A pull refreshes the visible finance page through onRefresh and reloads the sector grids
        // through requestData. The spinner is stopped later in showHomeResult. The cloud maps are
        // not refetched here.
        srl_content.setOnRefreshListener(OnRefreshListener { refreshLayout ->
            onRefresh()
            requestData()
        })

        //前往主力资金
        ll_finance_more.setOnClickListener {
            // The bounds check covers an empty page list. The cast holds because initFinanceTabs
            // only adds FinanceHotFragment pages.
            val position = vp_finance.currentItem
            if (!ListUtils.isEmpty(fragments) && position < fragments.size) {
                (fragments[position] as FinanceHotFragment).openDetailPage()
                reportClick("前往主力资金页面", "主力资金")
            }
        }

        //前往行业板块
        s_title.setOnClickListener {
            // Opens the sector list with the key "hangye". The concept and region titles below
            // pass "gainian" and "diyu".
            PlateDetailActivity.start("hangye", mContext)
            reportClick("前往板块列表页面", "行业板块")
        }

        //前往概念板块
        s_title_gn.setOnClickListener {
            PlateDetailActivity.start("gainian", mContext)
            reportClick("前往板块列表页面", "概念板块")
        }

        //前往地区板块
        s_title_dq.setOnClickListener {
            PlateDetailActivity.start("diyu", mContext)
            reportClick("前往板块列表页面", "地区板块")
        }
    }


    /**
     * Forwards the hidden state to the pager's pages only after financeAdapter exists. The cast
     * throws ClassCastException if FragmentListPagerAdapter is not a FragmentStatePagerAdapter.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (financeAdapter != null) {
            notifyPagerHiddenChanged(hidden, vp_finance, financeAdapter as androidx.fragment.app.FragmentStatePagerAdapter)
        }
    }

    private fun initFinanceTabs() {
        // Clearing first keeps a repeated call from stacking duplicate pages.
        fragments.clear()
        // The loop index sets key_source: 0 becomes 2 (industry), 1 becomes 3 (concept) and 2
        // becomes 1 (individual stocks).
        for (i in 0..2) {
            //fragment
            val hotFragment = FinanceHotFragment()
            val bundle = Bundle()
            if (i == 0) {  //行业
                bundle.putInt("key_source", 2)
            } else if (i == 1) { //概念
                bundle.putInt("key_source", 3)
            } else {   //个股
                bundle.putInt("key_source", 1)
            }

            hotFragment.arguments = bundle
            hotFragment.setItemCallBack(object : NewsOfStockListComponent.OnItemCallback {
                override fun onItemCallBack() {
                    //前往行情页面
                    reportClick("前往行情详情页", "主力资金")
                }
            })
            fragments.add(hotFragment)
        }

        financeAdapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        // A limit equal to the page count, three, keeps every page alive. onRefresh then gets the
        // existing fragment back from instantiateItem.
        vp_finance.offscreenPageLimit = fragments.size
        vp_finance.adapter = financeAdapter

        //指示器
        rv_finance_indicator.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        indicatorTitles.add("")
        indicatorTitles.add("")
        indicatorTitles.add("")
        val indicatorAdapter = FinanceIndicatorAdapter(R.layout.item_indicator_layout, indicatorTitles)
        rv_finance_indicator.adapter = indicatorAdapter
        vp_finance.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            // Keeps the indicator highlight and the flow title in step with the swiped page.
            override fun onPageSelected(position: Int) {
                indicatorAdapter.setSelectedPosition(position)
                tv_funds_title.text = getFlowTitle(position)
            }
        })
        // Sets the title for page 0 directly, because onPageSelected does not fire for the
        // starting page.
        tv_funds_title.text = getFlowTitle(0)
    }

    //初始化行业板块
    private fun initHyPlates() {
        hyAdapter = createPlateAdapter("行业板块")
        // Uses three columns, so a full set of six beans fills two rows.
        rv_plate_hy.layoutManager = GridLayoutManager(context, 3)
        rv_plate_hy.adapter = hyAdapter
    }

    //初始化概念板块
    private fun initGnPlates() {
        gnAdapter = createPlateAdapter("概念板块")
        rv_plate_gn.layoutManager = GridLayoutManager(context, 3)
        rv_plate_gn.adapter = gnAdapter
    }

    //初始化地区板块
    private fun initDyPlates() {
        dyAdapter = createPlateAdapter("地区板块")
        rv_plate_dy.layoutManager = GridLayoutManager(context, 3)
        rv_plate_dy.adapter = dyAdapter
    }

    //行情板块Adapter
    private fun createPlateAdapter(sectionName: String): BaseQuickAdapter<QuoteFundsBean, BaseViewHolder> {
        // The same factory builds all three grid adapters. sectionName is used only as the
        // click-tracking title.
        val adapter = object : BaseQuickAdapter<QuoteFundsBean, BaseViewHolder>(
            R.layout.item_rv_plate,
            ArrayList()
        ) {
            // A full bind treats upDown as a fraction: 0.0123 times 100 gives 1.23, formatted with
            // two decimals and a percent sign. The colour follows the sign of the unscaled upDown.
            override fun convert(helper: BaseViewHolder, item: QuoteFundsBean) {
                helper.setText(R.id.tv_name, item?.name)
                val value = FormatParser.parse2StringWithPercent((item?.upDown ?: 0.0) * 100.0, 2, true)
                val color = ColorUtils.getUpDownColor(item?.upDown ?: 0.0)
                helper.setText(R.id.tv_zdf, value)
                helper.setTextColor(R.id.tv_zdf, color)
            }

            // An empty payload list falls back to the full bind. A STOCK payload recomputes the
            // change and the leading-stock fields from the live contract data.
            override fun convert(helper: BaseViewHolder, bean: QuoteFundsBean, payloads: List<Any>) {
                if (payloads.isEmpty()) {
                    convert(helper, bean)
                    return
                }
                for (any in payloads) {
                    if (any is CommonAdapterRefreshItemType) {
                        if (any == CommonAdapterRefreshItemType.STOCK && bean != null) {
                            val staticCodeVo = bean.contractVo.staticCodeVo
                            val dyna = bean.contractVo.dyna
                            val nullString = mContext.getString(R.string.null_price)
                            if (staticCodeVo != null) {
                                // Worked example: a previous close of 10.00 and a last price of
                                // 10.25 give (10.25 - 10.00) / 10.00 * 100 = 2.5, shown with two
                                // decimals.
                                val preClosePrices = staticCodeVo.preClosePrice.toDouble()  //昨收
                                // The preClosePrices > 0 check avoids dividing by zero. Without a
                                // quote or a positive previous close, the row falls back to the
                                // upDown fraction.
                                if (dyna != null && preClosePrices > 0) {
                                    val zdf = (dyna.lastPrice - preClosePrices) / preClosePrices * 100
                                    helper.setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent(zdf, 2, true))
                                    helper.setTextColor(R.id.tv_zdf, ColorUtils.getUpDownColor(dyna.lastPrice - preClosePrices))
                                } else {
                                    val value1 = bean.upDown
                                    helper.setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent( value1* 100.0, 2, true))
                                    helper.setTextColor(R.id.tv_zdf, ColorUtils.getUpDownColor(value1))
                                }
                            } else {//昨收为空
                                val value2 = bean.upDown
                                helper.setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent( value2* 100.0, 2, true))
                                helper.setTextColor(R.id.tv_zdf, ColorUtils.getUpDownColor(value2))
                            }

                            // Shows the sector's top-rising stock and its change. A blank name
                            // shows the null_price string. When sectorSortData is missing,
                            // tv_stock_zdf keeps its earlier text.
                            if (dyna != null && dyna.sectorSortData != null) {
                                val stockName = dyna.sectorSortData.maxUpInstruName
                                if (!TextUtils.isEmpty(stockName)) {
                                    helper.setText(R.id.tv_sub_name, stockName)
                                } else {
                                    helper.setText(R.id.tv_sub_name, nullString)
                                }

                                helper.setText(R.id.tv_stock_zdf, FormatParser.parse2StringWithPercent( dyna.sectorSortData.maxUpValue * 100 ,2,true))
                                helper.setTextColor(R.id.tv_stock_zdf, ColorUtils.getUpDownColor(dyna.sectorSortData.maxUpValue))
                            } else {
                                helper.setText(R.id.tv_sub_name, nullString)
                            }
                            // Both typefaces are set again on every STOCK rebind.
                            helper.getView<TextView>(R.id.tv_stock_zdf).typeface = boldTypeface
                            helper.getView<TextView>(R.id.tv_zdf).typeface = boldTypeface
                        }
                    }

                }

            }
        }

        // A tap opens the contract detail for the tapped bean and logs the click under this grid's
        // section name.
        adapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                if (item is QuoteFundsBean) {
                    AppNavigator.openContract(mContext, item.contractVo)
                    reportClick("前往行情详情页", sectionName)
                }
            }
        })

        return adapter
    }

    override fun onRefresh() {
        // Calls BaseRxFragment's implementation explicitly, then refreshes the finance page
        // currently shown. That page is refreshed only if it implements BaseView.
        super<BaseRxFragment>.onRefresh()
        if (vp_finance != null && financeAdapter != null) {
            val fragment = financeAdapter?.instantiateItem(vp_finance, vp_finance.currentItem)
            if (fragment != null && fragment is BaseView) {
                fragment.onRefresh()
            }
        }
    }

    /**
     * The refresh spinner is stopped for every result type. Only type 110 updates the grids, and
     * it must carry exactly three lists: industry, concept and region.
     */
    override fun showHomeResult(type: Int, vararg params: Any?) {
        if (srl_content != null && srl_content.isRefreshing()) {
            srl_content.finishRefresh()
        }

        when (type) {

            //第一行指数
            110 -> {
                if (params.size != 3) {
                    return
                }
                // Each list is cleared even when its new data is missing or empty, so
                // submitContracts does not resubscribe old codes.
                hyBeans.clear()
                //行业数据
                val list1 = params[0] as? MutableList<QuoteFundsBean>
                if (list1 != null && list1.isNotEmpty()) {

                    // Caps each grid at six: a list of 10 beans keeps items 0 to 5 through
                    // subList(0, 6).
                    if (list1.size <= 6) {
                        hyBeans.addAll(list1)
                    } else {
                        hyBeans.addAll(list1.subList(0, 6))
                    }

                    hyAdapter.setNewData(hyBeans)
                }
                // notifyDataSetChanged runs whether or not new data was set, so the grid always
                // redraws after a type-110 result.
                hyAdapter.notifyDataSetChanged()

                gnBeans.clear()
                //概念数据
                val list2 = params[1] as? MutableList<QuoteFundsBean>
                if (list2 != null && list2.isNotEmpty()) {

                    if (list2.size <= 6) {
                        gnBeans.addAll(list2)
                    } else {
                        gnBeans.addAll(list2.subList(0, 6))
                    }

                    gnAdapter.setNewData(gnBeans)
                }
                gnAdapter.notifyDataSetChanged()

                dyBeans.clear()
                //地域数据
                val list3 = params[2] as? MutableList<QuoteFundsBean>
                if (list3 != null && list3.isNotEmpty()) {

                    if (list3.size <= 6) {
                        dyBeans.addAll(list3)
                    } else {
                        dyBeans.addAll(list3.subList(0, 6))
                    }

                    dyAdapter.setNewData(dyBeans)
                }
                dyAdapter.notifyDataSetChanged()

                // Subscribes only after all three lists are rebuilt, so a single contract list
                // covers every grid.
                submitContracts()
            }
        }
    }

    //订阅板块合约
    private fun submitContracts() {
        // Rewrites each bean's contractVo in place with the AHZSECTOR market and the key built by
        // Quote.getCodeMarket. indexOfCode later matches push keys against that obj key. The
        // presenter then receives the whole list and subscribes.
        val contracts = ArrayList<ContractVo>()
        for (bean in hyBeans) {
            val vo = bean.contractVo
            vo.market = "AHZSECTOR"
            vo.obj = Quote.getCodeMarket(vo.code, "AHZSECTOR")
            contracts.add(vo)
        }

        for (bean in gnBeans) {
            val vo = bean.contractVo
            vo.market = "AHZSECTOR"
            vo.obj = Quote.getCodeMarket(vo.code, "AHZSECTOR")
            contracts.add(vo)
        }

        for (bean in dyBeans) {
            val vo = bean.contractVo
            vo.market = "AHZSECTOR"
            vo.obj = Quote.getCodeMarket(vo.code, "AHZSECTOR")
            contracts.add(vo)
        }

        presenter.setContracts(contracts)
        presenter.subscribe()
    }

    /**
     * A static-code push is matched by vo.obj. A null vo is ignored.
     */
    override fun updateStaticCode(vo: StaticCodeVo?) {
        if (vo != null) {
            refreshItem(vo.obj)
        }
    }

    /**
     * A dyna push is matched by its market argument. The dyna value itself is not read here,
     * because the rebind reads the bean's contractVo.
     */
    override fun updateDyna(market: String?, dyna: DynaOuterClass.Dyna?) {
        refreshItem(market)
    }

    /**
     * Searches all three lists, so a code present in more than one grid updates every such row. A
     * null key becomes an empty string before the lookup.
     */
    private fun refreshItem(key: String?) {
        val hyIndex = indexOfCode(hyBeans, key ?: "")   //行业数据
        if (hyIndex != -1) {
            hyAdapter.notifyItemChanged(hyIndex, CommonAdapterRefreshItemType.STOCK)
        }

        val gnIndex = indexOfCode(gnBeans, key ?: "")
        if (gnIndex != -1) {
            gnAdapter.notifyItemChanged(gnIndex, CommonAdapterRefreshItemType.STOCK)
        }

        val dyIndex = indexOfCode(dyBeans, key ?: "")
        if (dyIndex != -1) {
            dyAdapter.notifyItemChanged(dyIndex, CommonAdapterRefreshItemType.STOCK)
        }
    }

    /**
     * Performs a linear scan and returns the first row whose obj equals code, or -1 if none does.
     * The lists hold at most six beans.
     */
    private fun indexOfCode(beans: List<QuoteFundsBean>, code: String): Int {
        for (i in beans.indices) {
            val bean = beans[i]
            if (bean.contractVo.obj == code) {
                return i
            }
        }
        return -1
    }

    /**
     * Sends the page-view events whenever the fragment becomes visible to the user.
     */
    override fun dispatchVisibility(isVisibleToUser: Boolean) {
        super.dispatchVisibility(isVisibleToUser)
        if (isVisibleToUser) {
            trackPageView()
        }
    }

    /**
     * Also sends them on resume when the fragment is visible and resumed, so both paths can report
     * a view.
     */
    override fun onResume() {
        super.onResume()
        if (isFragmentVisible && isResumed) {
            trackPageView()
        }
    }

    /**
     * Sends two events: the sector page view and the quote-channel tab view.
     */
    private fun trackPageView() {
        //页面统计
        EventTracker.create().pageView().pageName("行情-板块页面").track()
        //埋点
        EventTracker.create().pageView().pageName("行情频道").tabName("行情-板块").track()
    }

    /**
     * Every click event carries the sector page name along with the given description and title.
     */
    private fun reportClick(desc: String, title: String) {
        //埋点
        EventTracker.create().click().pageName("行情-板块页面").clickDesc(desc).clickTitle(title).track()
    }

    /**
     * 绑定云图
     */
    private fun bindCloudItems(cloudItem: StockCloudBean?) {
        // Adds the contract of every cloud item to the watcher, then starts the static
        // subscription. A null bean adds nothing but still calls subscribeStatic.
        cloudItem?.items?.forEach {
            quoteWatcher?.addStaticContract(it.contractVo)
        }
        quoteWatcher?.subscribeStatic()
    }

    /**
     * 实时数据推送
     */
    override fun onDynaCallBack(contractKey: String?, dynaVo: DynaOuterClass.Dyna?) {
        notifyCloudAdapters(contractKey)
    }

    /**
     * 静态数据回调
     */
    override fun onStaticCallBack(contractKeys: String?, staticCodeVo: StaticCodeVo?) {
        notifyCloudAdapters(contractKeys)
    }

    /**
     * Passes the push key to all three maps, and each adapter updates its own matching item.
     */
    private fun notifyCloudAdapters(contractKey: String?) {
        hyTreeMapAdapter?.notifyItemByKey(contractKey)
        gnTreeMapAdapter?.notifyItemByKey(contractKey)
        dyTreeMapAdapter?.notifyItemByKey(contractKey)
    }

    /**
     * 加载云图
     */
    private fun loadAllCloud() {
        // Runs three independent requests. Responses can arrive in any order, and each is routed
        // by its type number.
        fetchCloudHy()
        fetchCloudGn()
        fetchCloudDy()
    }

    /**
     * Type 1 is industry, 2 is concept and 3 is region. The first response attaches a new adapter
     * to its tree map, and later responses go through updateFilter. A tap on any item opens
     * PlateCloudActivity on that type's tab.
     */
    private fun updateCloudView(type: Int, bean: StockCloudBean?) {
        when(type){
            1->{
                if (hyTreeMapAdapter == null) {
                    hyTreeMapAdapter = StockCloudTreeMapAdapter(
                        bean,
                        itemClickListener = object : ItemAdapter<StockCloudBean.ItemsBean>() {
                            override fun onItemBind(item: StockCloudBean.ItemsBean?, position: Int) {
                                if (item != null) {
                                    PlateCloudActivity.launch(mContext, PlateCloudActivity.getIndustryTab())
                                }
                            }
                        }
                    )
                    hyPlateTreeMap.setAdapter(hyTreeMapAdapter)
                } else {
                    hyTreeMapAdapter?.updateFilter(cloudBean = bean)
                }
            }

            2->{
                if (gnTreeMapAdapter == null) {
                    gnTreeMapAdapter = StockCloudTreeMapAdapter(
                        bean,
                        itemClickListener = object : ItemAdapter<StockCloudBean.ItemsBean>() {
                            override fun onItemBind(item: StockCloudBean.ItemsBean?, position: Int) {
                                if (item != null) {
                                    PlateCloudActivity.launch(mContext, PlateCloudActivity.getConceptTab())
                                }
                            }
                        }
                    )
                    gnPlateTreeMap.setAdapter(gnTreeMapAdapter)
                } else {
                    gnTreeMapAdapter?.updateFilter(cloudBean = bean)
                }
            }

            3->{
                if (dyTreeMapAdapter == null) {
                    dyTreeMapAdapter = StockCloudTreeMapAdapter(
                        bean,
                        itemClickListener = object : ItemAdapter<StockCloudBean.ItemsBean>() {
                            override fun onItemBind(item: StockCloudBean.ItemsBean?, position: Int) {
                                if (item != null) {
                                    PlateCloudActivity.launch(mContext, PlateCloudActivity.getRegionTab())
                                }
                            }
                        }
                    )
                    dyPlateTreeMap.setAdapter(dyTreeMapAdapter)
                } else {
                    dyTreeMapAdapter?.updateFilter(cloudBean = bean)
                }
            }

        }
        // Subscribes the bean's contracts on every response, whether the adapter was just created
        // or only updated.
        bindCloudItems(bean)
    }

    private fun fetchCloudHy() {
        // Passes no type argument, so the helper's default applies. The result is routed as type
        // 1.
        StockCloudRequestHelper.onRequestStockCloudData(
            lifecycleScope,
            callBack = object : RequestCallback<StockCloudBean> {
                override fun onSuccess(bean: StockCloudBean?) {
                    updateCloudView(1, bean)
                }
            }
        )
    }

    private fun fetchCloudGn() {
        StockCloudRequestHelper.onRequestStockCloudData(
            lifecycleScope,
            2,
            callBack = object : RequestCallback<StockCloudBean> {
                override fun onSuccess(bean: StockCloudBean?) {
                    updateCloudView(2, bean)
                }
            }
        )
    }

    private fun fetchCloudDy() {
        StockCloudRequestHelper.onRequestStockCloudData(
            lifecycleScope,
            3,
            callBack = object : RequestCallback<StockCloudBean> {
                override fun onSuccess(bean: StockCloudBean?) {
                    updateCloudView(3, bean)
                }
            }
        )
    }

    /**
     * Returns the title for pager positions 0 and 1. Any other position gets the individual-stock
     * title.
     */
    private fun getFlowTitle(pos: Int): String {
        if (pos == 0) {
            return "行业主力净流入(亿)"
        } else if (pos == 1) {
            return "概念主力净流入(亿)"
        }
        return "个股主力净流入(亿)"
    }
}
