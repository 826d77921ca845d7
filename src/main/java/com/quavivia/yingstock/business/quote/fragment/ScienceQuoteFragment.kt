/*
 * Shows one of two board pages, chosen by the fragment argument: an index time-share chart,
 * up/middle/down counts with a proportion bar, and a ranking list switched by a grid of tabs.
 * pageKey decides the index code, the market, the board code and the page-specific tracking
 * labels. QuoteDetailPresenter sends chart, trade-status and count updates back through the
 * FullQuoteListener methods. QuoteSubscriberImpl streams static and dynamic data into the ranking
 * component through the Callback methods. initView must run before initData. The first resume
 * loads the default ranking, and pause, resume and visibility changes toggle the subscriptions and
 * the subscriber.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.events.MinEvent
import com.alrevel.quote2.events.TradeStatusEvent
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteCallbacks
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.views.ScienceComponent
import com.quavivia.yingstock.business.quote.views.ScienceTimeChartComponent
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.base.BaseRxFragment
import java.util.Queue
import android.widget.TextView
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass.Dyna
import quote.DynaOuterClass.Mmp
import quote.Service

class ScienceQuoteFragment : BaseRxFragment<QuoteDetailPresenter>(), QuoteCallbacks.FullQuoteListener,
        QuoteSubscriber.Callback {

    /**
     * Only fragmentKey is read, as the argument name. The page is the science one whenever that
     * argument's value contains scienceKey.
     */
    private val fragmentKey = "key_fragment"
    private val scienceKey = "key_science"
    private val workKey = "key_work"

    private lateinit var contractVo: ContractVo
    private var firstResume = true
    /**
     * Set once by readArguments. Every page-dependent choice below tests it with
     * contains(scienceKey), so a key like "x_key_science" also counts as the science page.
     */
    private lateinit var pageKey: String
    private var dynaManager: QuoteSubscriberImpl? = null

    /**
     * Each of these properties calls findViewById again on every access, so they work only while
     * rootView is inflated.
     */
    private val cp_hk_exchange get() = rootView.findViewById<ScienceComponent>(R.id.cp_hk_exchange)
    private val cp_min_chart_view get() = rootView.findViewById<ScienceTimeChartComponent>(R.id.cp_min_chart_view)
    private val tv_up_total_count get() = rootView.findViewById<TextView>(R.id.tv_up_total_count)
    private val tv_middle_total_count get() = rootView.findViewById<TextView>(R.id.tv_middle_total_count)
    private val tv_down_total_count get() = rootView.findViewById<TextView>(R.id.tv_down_total_count)
    private val cp_proportion get() = rootView.findViewById<UpDownBalProportionView>(R.id.cp_proportion)
    private val rvTabList get() = rootView.findViewById<RecyclerView>(R.id.rvTabList)
    /**
     * readArguments must run first because initData, setupChart and the tracking helpers read
     * pageKey. presenter and dynaManager are created here because initData and onResume call them
     * without null checks on presenter.
     */
    override fun initView() {
        readArguments()
        presenter = QuoteDetailPresenter(mActivity)
        // The subscriber gets the fragment's simple class name and the fragment itself in both
        // callback positions, so its static and dyna callbacks land in onStaticCallBack and
        // onDynaCallBack below.
        dynaManager = QuoteSubscriberImpl(javaClass.simpleName, this, this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_science_test

    override fun initData(bundle: Bundle?) {
        with(cp_hk_exchange) {
            // The ranking component's market follows the page: "sh" for the science key and "sz"
            // otherwise. "Increment" matches the tab that buildTabList marks selected.
            setStockType(if (pageKey.contains(scienceKey)) "sh" else "sz")
            setStockFragment(pageKey)
            setType("Increment")
            setTrackCallback(object : ContractListAdapter.OnItemClickListener{
                override fun onContractClick(vo: ContractVo?) {
                    trackJumpPage("前往行情详情页")
                }

                override fun onAddMoreClick() {
                  trackTabClick(getStockListPageName())
                }
            })
        }
        // The lambda reads contractVo only when clicked, so it sees the object assigned on the
        // next line and filled in by setupChart.
        cp_min_chart_view.setOnClickListener { AppNavigator.openQuoteDetail(mActivity, contractVo); trackJumpPage(getJumpTrackName()) }
        contractVo = ContractVo()
        // setupChart needs contractVo to exist, so it must come after the assignment above.
        setupChart()
        setupTabList()
    }

    override fun updateIndividualStock(bean: IndividualStockBean?) {

    }

    override fun initListener() {

    }

    override fun onPause() {
        super.onPause()
        // onPause drops the presenter's subscriptions, which is why later resumes subscribe again.
        // The first resume skips that because setupChart already subscribed during initData.
        presenter.unsubscribe()
        dynaManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The initial ranking loads only on the first resume. Later resumes restore the
        // presenter's quote subscriptions and resume the subscriber.
        if (firstResume) {
            requestInitialData()
            firstResume = false
        } else {
            presenter.subscribeQuote()
            presenter.subscribeMinTick(Service.SubType.SubOn)
        }
        dynaManager?.resume()

        // Page views are tracked only when the fragment is both visible and resumed.
        // dispatchVisibility covers the case where it becomes visible later.
        if (isFragmentVisible() && this.isResumed){
            trackPageView()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Both visibility paths are forwarded: a hidden flag from show/hide becomes
        // setVisible(!hidden), and the pager hint becomes setHidden(!isVisibleToUser).
        dynaManager?.setVisible(!hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dynaManager?.setHidden(!isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dynaManager?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dynaManager?.dispose()
    }

    private fun requestInitialData() {
        requestUpDown()
    }

    private fun requestUpDown() {
        // The default ranking uses the same type and flag as the "Increment" tab, so the first
        // load matches the preselected tab.
        presenter.loadInstrumentData(getBoardCodeName(), "UPDOWN", 1)
    }

    override fun onRefresh() {

    }

    override fun onStaticCallBack(obj: String?, staticCodeVo: StaticCodeVo?) {
        cp_hk_exchange.onStaticCallBack(obj, staticCodeVo)
    }

    override fun onDynaCallBack(obj: String?, dyna: Dyna?) {
        cp_hk_exchange.onDynaCallBack(obj, dyna)
    }

    override fun updateInstrumentResult(resultData: InstrumentResultData) {
        handleInstrumentData(resultData)
    }

    /**
     * Lists longer than ten entries are cut to their first ten, and each code is cut to six
     * characters. For example, 12 codes become 10, and "ABCDEFGH" becomes "ABCDEF". Lists of ten
     * or fewer are passed on unchanged. The list is edited in place, so buildContractVoList sees
     * the trimmed data.
     */
    private fun handleInstrumentData(data: InstrumentResultData) {
        val rawCodes = data.instrumentData
        if (rawCodes != null && rawCodes.size > 10) {
            val limitedCodes = ArrayList<String>()
            for (index in 0..9) {
                val code = rawCodes[index]
                limitedCodes.add(if (code.length > 6) code.subSequence(0, 6).toString() else code)
            }
            rawCodes.clear()
            rawCodes.addAll(limitedCodes)
        }
        cp_hk_exchange.buildContractVoList(data)
        // If the subscriber has not been created, the method returns without attaching it. The
        // list is still built from the data.
        cp_hk_exchange.setSubDynaManager(dynaManager ?: return)
    }

    override fun refreshInstrumentResult(resultData: InstrumentResultData?) {
        // A null refresh result is ignored, while updateInstrumentResult always receives data.
        resultData?.let { handleInstrumentData(it) }
    }

    override fun updateDyna(request: String?, msg: Dyna?) {
        // Each dyna message first reapplies the presenter's current static code to the chart. The
        // counts change only when the message is non-null.
        updateStaticCode(presenter.staticCode)
        msg?.let { updateCountViews(it.z, it.p, it.d) }
    }

    override fun updateStaticCode(vo: StaticCodeVo?) {
            // The longitude theme is applied even when vo is null, so the chart keeps whatever
            // static code it had before.
            vo?.let { cp_min_chart_view.setStaticCodeVo(it) }
        cp_min_chart_view.setLongitudeTheme()
    }

    override fun updateTradeStatus(tradeStatusEvent: TradeStatusEvent) {
        updateStaticCode(presenter.staticCode)
    }

    override fun updateTimeChart(minEvent: MinEvent?) {
            // A null event returns without touching the chart.
            minEvent?:return
            cp_min_chart_view.setDraw(minEvent)
    }

    override fun updateMmp(mmp: Mmp?, preClose: Double, precise: Int) {

    }

    override fun updateTickDetail(detailQueue: Queue<MutableMap<String, Any>>?, sourcePreClose: Double, precise: Int) {

    }

    private fun setupChart() {
        // The science page charts "000688" on "sh", and any other page charts "399006" on "sz".
        // The same choice is written into contractVo for the click-through in initData.
        val isKc =  pageKey.contains(scienceKey)
        val code = if (isKc) "000688" else "399006"
        val name = if (isKc) "科创50" else "创业板指"
        val market = if (isKc) "sh" else "sz"
        contractVo.code = code
        contractVo.market = market
        // 设置Presenter的contract
        presenter.setContract(contractVo)
        cp_min_chart_view.setContractVo(contractVo)
        cp_min_chart_view.setTitle(name)
        // The static code is applied now only if the presenter already has one. Otherwise
        // updateStaticCode applies it when it arrives.
        val staticCodeVo = presenter.staticCode
        cp_min_chart_view.setRootView(rootView)
        if (staticCodeVo != null) {
            cp_min_chart_view.setStaticCodeVo(staticCodeVo)
            cp_min_chart_view.setLongitudeTheme()
        }
        // Earlier presenter subscriptions are cleared before subscribing the quote and the minute
        // ticks for the current contract.
        presenter.unsubscribe()
        presenter.subscribeQuote()
        presenter.subscribeMinTick(Service.SubType.SubOn)
    }

    /**
     * A count of null or exactly 0.0 shows "--". Any other value is truncated with toInt and
     * suffixed with 家, so 12.7 shows "12家". The first, second and third arguments fill the up,
     * middle and down text views in that order.
     */
    private fun updateCountViews(up: Double?, down: Double?, flat: Double?) {
        tv_up_total_count.text = if (up == null || up == 0.0)
            "--" else "${up?.toInt()}家"
        tv_middle_total_count.text = if (down == null || down == 0.0)
            "--" else "${down?.toInt()}家"
        tv_down_total_count.text = if (flat == null || flat == 0.0)
            "--" else "${flat?.toInt()}家"
        // The proportion bar is updated only when all three counts are present. setData takes up,
        // down, flat in that order; the caller passes the flat count as down and the down count as flat.
        if (up != null && down != null && flat != null) {
            cp_proportion!!.setData(up.toInt(), flat.toInt(), down.toInt())
        }
    }

    private fun setupTabList() {
        // Four columns hold the eight tabs from buildTabList in two rows.
        rvTabList.layoutManager = GridLayoutManager(mActivity, 4)
        if (rvTabList.itemDecorationCount > 0) {
            for (index in rvTabList.itemDecorationCount - 1..0) {
                rvTabList.removeItemDecorationAt(index)
            }
        }
        // The gap is 18pt converted to pixels for the current screen and drawn in white.
        rvTabList.addItemDecoration(
            GridGapDecoration(
                AutoSizeUtils.pt2px(context, 18f),
                ContextCompat.getColor(mActivity, R.color.white)
            )
        )
        val adapter = TabAdapter(buildTabList())
        rvTabList.adapter = adapter
        setupTabPadding()
        // Each tab type maps to a ranking type and a trailing flag for the board. "diefu" is the
        // only tab that passes 0, reusing the "UPDOWN" ranking. setType runs before trackTabClick,
        // so the tracked component type is the newly selected one.
        adapter.onTabSelected = { type ->
            when (type) {
                "zhulijingliuru" -> {
                    cp_hk_exchange.setType("zhulijingliuru")
                    presenter.loadInstrumentData(getBoardCodeName(), "NETBIGIN", 1)
                }
                "zhangsu" -> {
                    cp_hk_exchange.setType("zhangsu")
                    presenter.loadInstrumentData(getBoardCodeName(), "UPDOWNSPEED", 1)
                }
                "SA" -> {
                    cp_hk_exchange.setType("SA")
                    presenter.loadInstrumentData(getBoardCodeName(), "AMPLITUDE", 1)
                }
                "PERatio" -> {
                    cp_hk_exchange.setType("PERatio")
                    presenter.loadInstrumentData(getBoardCodeName(), "PERATIO", 1)
                }
                "diefu" -> {
                    cp_hk_exchange.setType("diefu")
                    presenter.loadInstrumentData(getBoardCodeName(), "UPDOWN", 0)
                }
                "Increment" -> {
                    cp_hk_exchange.setType("Increment")
                    presenter.loadInstrumentData(getBoardCodeName(), "UPDOWN", 1)
                }
                "TurnoverRate" -> {
                    cp_hk_exchange.setType("TurnoverRate")
                    presenter.loadInstrumentData(getBoardCodeName(), "TURNRATE", 1)
                }
                "Amount" -> {
                    cp_hk_exchange.setType("Amount")
                    presenter.loadInstrumentData(getBoardCodeName(), "AMOUNT", 1)
                }
            }
            trackTabClick("切换排行榜")
        }
    }

    /**
     * The list order is the on-screen order. Only "Increment" starts selected, matching the type
     * set in initData and the load in requestUpDown.
     */
    private fun buildTabList(): ArrayList<LongHuBangTabTypeBean> {
        val list = ArrayList<LongHuBangTabTypeBean>()
        list.add(LongHuBangTabTypeBean().apply {
            name = "涨幅榜"
            type = "Increment"
            isSelected = true
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "跌幅榜"
            type = "diefu"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "换手率"
            type = "TurnoverRate"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "成交额"
            type = "Amount"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "振幅榜"
            type = "SA"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "市盈率"
            type = "PERatio"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "主力净流入"
            type = "zhulijingliuru"
            isSelected = false
        })
        list.add(LongHuBangTabTypeBean().apply {
            name = "涨速榜"
            type = "zhangsu"
            isSelected = false
        })
        return list
    }

    private fun setupTabPadding() {
        // pt2px of 0 yields 0, so the vertical padding is removed while the left and right padding
        // is kept.
        val verticalPadding = AutoSizeUtils.pt2px(context, 0f)
        rvTabList.setPadding(
            rvTabList.paddingLeft,
            verticalPadding,
            rvTabList.paddingRight,
            verticalPadding
        )
    }

    private fun readArguments() {
        // When the argument is missing, the page falls back to the science page.
        pageKey = arguments?.getString(fragmentKey) ?: scienceKey
    }

    private fun getBoardCodeName(): String {
        // The board code sent to every ranking request follows the same page test as the chart and
        // the market.
        return if (pageKey.contains(scienceKey)) "SHSZKCB" else "SHSZCYB"
    }

    /**
     * 已经切换到前台
     */
    override fun dispatchVisibility(handlVisibility: Boolean) {
        super.dispatchVisibility(handlVisibility)
        // Only the switch to visible is tracked, and the hide event just passes through to the
        // superclass.
        if (!handlVisibility) return
        trackPageView()
    }

    private fun trackPageView(){
        // Two page views are recorded per visit: the page itself, and the quote channel with this
        // board as its tab.
        EventTracker.create().appPageView().title(getPageName()).track()
        EventTracker.create().appPageView().title("行情频道").tab(getChannelName()).track()
    }

    private fun trackJumpPage(eventName : String ){
        EventTracker.create().nativeAppClick().title(getPageName()).eventName(eventName).track()
    }

    private fun trackTabClick(eventName : String){
        EventTracker.create().nativeAppClick().title(getPageName()).eventName(eventName)
            .componentType(cp_hk_exchange.typeString)
            .track()
    }

    private fun getPageName() : String{
        return if (pageKey.contains(scienceKey)){
            "行情-科创板页面"
        }
        else{
            "行情-创业板页面"
        }
    }

    private fun getChannelName() : String{
        return if (pageKey.contains(scienceKey)){
            "行情-科创板"
        }else{
            "行情-创业板"
        }
    }

    private fun getJumpTrackName() : String{
        return if (pageKey.contains(scienceKey)){
            "前往科创50"
        }else{
            "前往创业板指"
        }
    }

    private fun getStockListPageName() : String{
        return if (pageKey.contains(scienceKey)){
            "前往科创板股票列表页面"
        }else{
            "前往创业板股票列表页面"
        }
    }

    /**
     * The adapter keeps selection state in the beans themselves. A click changes isSelected on
     * every tab and then redraws the whole list.
     */
    inner class TabAdapter(
        var tabs: List<LongHuBangTabTypeBean>? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onTabSelected: ((String) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_daily_long_hu_bang_tab, parent, false)
            return TabViewHolder(view)
        }

        /**
         * A null tab list shows no items.
         */
        override fun getItemCount(): Int = tabs?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TabViewHolder).bind(tabs?.get(position), position)
        }

        fun updateTabs(newTabs: List<LongHuBangTabTypeBean>?) {
            tabs = newTabs
            notifyDataSetChanged()
        }

        inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * bean and position are refreshed on every bind. The click listener is installed only
             * once in init and always reads the latest bound tab.
             */
            private var bean: LongHuBangTabTypeBean? = null
            private var position = 0

            init {
                itemView.findViewById<TextView>(R.id.tvOption).setOnClickListener {
                    bean?.let {
                        // Clicking the already selected tab does nothing, so no reload and no
                        // tracking event happen.
                        if (!it.isSelected) {
                            // Only the clicked index stays selected. For example, clicking index 2
                            // while index 0 is selected sets index 0 false and index 2 true. The
                            // redraw happens before the callback starts the new load.
                            tabs?.forEachIndexed { index, tab -> tab.isSelected = index == position }
                            notifyDataSetChanged()
                            onTabSelected?.invoke(it.type)
                        }
                    }
                }
            }

            fun bind(tab: LongHuBangTabTypeBean?, index: Int) {
                bean = tab
                position = index
                // A null tab leaves the recycled view showing whatever it was last bound to.
                tab?.let {
                    itemView.findViewById<TextView>(R.id.tvOption).text = it.name
                    // The text colour and the background both follow isSelected: white text on the
                    // selected shape, or dark text on the normal shape.
                    val textColorRes = if (it.isSelected) R.color.white else R.color.color_333333
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(
                        ContextCompat.getColor(mActivity, textColorRes)
                    )
                    val bgRes = if (it.isSelected) {
                        R.drawable.shape_daily_longhubang_tab_selected_bg
                    } else {
                        R.drawable.shape_daily_longhubang_tab_normal_bg
                    }
                    itemView.findViewById<TextView>(R.id.tvOption).setBackgroundResource(bgRes)

                }
            }
        }
    }
}
