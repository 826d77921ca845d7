/*
 * Shows stocks ranked by price change over a chosen period, for a market picked from the fragment
 * argument. A three-column grid of period options drives a stock list component. Picking an option
 * moves that period's column to index 2, scrolls the list to the top and reloads the ranking,
 * sorted by the option's sort status. When the list reports which rows are visible, the fragment
 * requests base prices for up to 29 of them, keys each row by "market|code" in stockIndexMap, and
 * writes the returned prices back into rankList.
 */
package com.quavivia.yingstock.xigua.quote.funds

import android.widget.LinearLayout
import android.widget.TextView
import com.quavivia.yingstock.business.widget.IconFontTextView

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData
import com.quavivia.yingstock.business.quote.vo.QuoteDataMapData
import com.quavivia.yingstock.xigua.bean.LongHuBangTabTypeBean
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean
import com.quavivia.yingstock.xigua.component.quote.RangeUpDownListComponent
import com.quavivia.yingstock.xigua.component.quote.SHSZRankHeaderItemComponent
import com.quavivia.yingstock.xigua.component.stock.StockHeaderSortStatus
import com.quavivia.yingstock.xigua.decoration.GridGapDecoration
import com.quavivia.yingstock.xigua.helper.QuoteRequests
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxFragment
import java.util.Collections
import me.jessyan.autosize.utils.AutoSizeUtils

class RangeUpDownFragment : BaseRxFragment<MasterPresenter>() {

    /**
     * Raw page source value read from the arguments in initView; 1 and 2 select the other two
     * market codes.
     */
    private var sourceType: Int = 0
    /**
     * Market code sent with every rank request. It is read when the request is made, so initView
     * must set it before initListener issues the first fetch.
     */
    private var marketCode = "MAIN.SHSZ"

    private var adapter: TypeOptionAdapter? = null
    private var tabTypeList: MutableList<LongHuBangTabTypeBean>? = null

    private var selectedTab: LongHuBangTabTypeBean? = null

    /**
     * Rows of the latest rank response; stockIndexMap values are indexes into this list.
     */
    private var rankList: MutableList<InstrumentResultData.RankBean>? = null
    private var headerList: MutableList<SelfStockListTabHeaderBean>? = null

    /**
     * Maps "market|code" keys to row indexes in rankList for the most recent price request. It is
     * cleared when new rank data arrives, so indexes from an older list are not applied to a new
     * one.
     */
    private val stockIndexMap = mutableMapOf<String, Int>()


    companion object {
        const val pageSourceTypeKey = "pageSourceType"

        // The default source type 0 yields the MAIN.SHSZ market.
        fun newInstance(pageSourceType: Int = 0): RangeUpDownFragment {
            val bundle = Bundle()
            val fragment = RangeUpDownFragment()
            bundle.putInt(pageSourceTypeKey, pageSourceType)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView() {
        arguments?.let { args ->
            val type = args.getInt(pageSourceTypeKey)
            sourceType = type
            // A missing key makes getInt return 0, so absent arguments and any value other than 1
            // or 2 fall back to MAIN.SHSZ.
            marketCode = when (type) {
                1 -> "SHSZCYB"
                2 -> "SHSZKCB"
                else -> "MAIN.SHSZ"
            }
        }
        presenter = MasterPresenter(mContext)
    }

    override fun initData(paramBundle: Bundle?) {
        // Period options are laid out three per row, with an 18pt gap converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.rvTypeOptionList).layoutManager = GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rvTypeOptionList).addItemDecoration(GridGapDecoration(AutoSizeUtils.pt2px(mContext, 18f), ContextCompat.getColor(mContext, R.color.white)))
    }

    override fun initListener() {
        setupAdapter()

        headerList = buildHeaderList()
        // The initial sort column is headerList[2] (UPDOWN5D), sorted descending, which matches
        // the first tab selected in buildTabTypeList. headerList must be built first because index
        // 2 is read here.
        requireView().findViewById<RangeUpDownListComponent>(R.id.cpRangeUpDownStockList).setup(headerList!!, false, headerList!![2].code, SHSZRankHeaderItemComponent.SortStatus.DESC, 0, object : RangeUpDownListComponent.RankListener {
            // Header taps and sort changes inside the list are ignored; the ranking changes only
            // through the period options.
            override fun onTabSelected(position: Int, headerItemData: SelfStockListTabHeaderBean?, sortDirection: SHSZRankHeaderItemComponent.SortStatus?) {

            }

            // Each scroll that changes the visible rows requests fresh prices for those rows.
            override fun onVisibleRangeChanged(start: Int, end: Int) {
                refreshRankRange(start, end)
            }

            override fun onSortChanged(selectedIndex: Int, selectedSortIndex: Int, headerItemData: SelfStockListTabHeaderBean?, sortDirection: SHSZRankHeaderItemComponent.SortStatus?) {

            }

        })

        // tabTypeList is filled by setupAdapter above, so that call must come first or this !!
        // throws.
        selectedTab = tabTypeList!![0]
        fetchRankData(selectedTab!!.optionSortStatus, selectedTab!!.type)
    }


    /**
     * Columns 0 and 1 stay fixed as last price and change. The period columns start at index 2,
     * the slot reorderHeaderForTab fills with the selected period.
     */
    private fun buildHeaderList(): MutableList<SelfStockListTabHeaderBean> {
        val list = mutableListOf<SelfStockListTabHeaderBean>()
        SelfStockListTabHeaderBean().apply {
            title = "最新价"
            code = "LASTPRICE"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "涨跌幅"
            code = "UPDOWN"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "5日涨幅"
            code = "UPDOWN5D"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "10日涨幅"
            code = "UPDOWN10D"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "20日涨幅"
            code = "UPDOWN20D"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "60日涨幅"
            code = "UPDOWN60D"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "120日涨幅"
            code = "UPDOWN120D"
            list.add(this)
        }

        SelfStockListTabHeaderBean().apply {
            title = "年初至今"
            code = "UPDOWNCURRYEAR"
            list.add(this)
        }
        return list
    }


    // 把所选区间对应的表头移到第三列（下标 2）
    private fun reorderHeaderForTab(selectedTab: LongHuBangTabTypeBean?) {
        // The search runs on the current, already swapped order. Example: choosing UPDOWN20D finds
        // index 4 and swaps it with index 2, which moves 5日 to index 4; choosing UPDOWN5D later
        // finds index 4 and swaps it back. A missing code gives -1 and a null list gives 2, and
        // neither causes a swap.
        val selectedIndex = headerList?.indexOfFirst { selectedTab?.type == it.code } ?: 2

        if (selectedIndex > 2) {
            Collections.swap(headerList!!, 2, selectedIndex)
        }
    }


    private fun applyRankData(type: String, data: InstrumentResultData?) {
        // Rows are taken from mergeList after mergeData runs for the same period type.
        data?.mergeData(type)
        rankList = data?.mergeList
        // Old row indexes are dropped because positions in the new list may differ.
        stockIndexMap.clear()
        requireView().findViewById<RangeUpDownListComponent>(R.id.cpRangeUpDownStockList).setData(data?.mergeList)
    }


    private fun applyPriceMap(data: Map<String, QuoteDataMapData>?) {
        // A null price response leaves the existing prices and the list display as they are.
        if (data == null) return
        stockIndexMap.forEach { (contractKey, position) ->
            data[contractKey]?.let { bean ->
                if (bean.basePriceData?.isNotEmpty() == true) {
                    // Only the first basePriceData entry of each quote is copied onto the row
                    // found through stockIndexMap.
                    rankList?.get(position)?.basePriceData = bean.basePriceData[0];
                }
            }
        }
        // Only the rows on screen are redrawn, not the whole list.
        requireView().findViewById<RangeUpDownListComponent>(R.id.cpRangeUpDownStockList).refreshVisibleItems()
    }


    private fun fetchRankData(status: StockHeaderSortStatus, type: String) {
        // The descending flag is true for every status other than ASC.
        QuoteRequests.loadInstrumentData(marketCode, type, status != StockHeaderSortStatus.ASC, this, object : HttpCallback<InstrumentResultData>() {
            override fun onSuccess(data: InstrumentResultData?, message: String?) {
                applyRankData(type, data)
            }
        })
    }


    private fun refreshRankRange(start: Int, end: Int) {
        // 如果列表数据为空 或者 起始位置大于结束位置 直接忽略
        if (rankList == null || start < 0 || end < 0 || start >= end || end >= rankList!!.size) {
            return
        }

        stockIndexMap.clear()
        val markets = StringBuilder()

        // At most 29 rows are requested, from start to start + 28 inclusive. Example: start 10 and
        // end 60 give realEnd 38, so rows 10 to 38 are sent.
        var realEnd = minOf(start + 28, end)

        for (current in start..realEnd) {
            val rankBean = rankList!![current]

            if (current > start) {
                markets.append(",")
            }
            // The query is a comma-separated list of "market|code" pairs. The map key uses the
            // same format so that keys in the response can be matched back to rows.
            markets.append(rankBean.contractVo.market).append("|").append(rankBean.contractVo.code)

            stockIndexMap["${rankBean.contractVo.market}|${rankBean.contractVo.code}"] = current
            if (current == end) break
        }

        val marketsQuery: String = markets.toString()
        if (marketsQuery.isNotEmpty()) {
            fetchPriceMap(marketsQuery)
        }
    }

    private fun fetchPriceMap(markets: String) {
        // This returns early when the query string is empty.
        if (TextUtils.isEmpty(markets)) {
            return
        }
        QuoteRequests.loadBasePrices(markets, this, object : HttpCallback<Map<String, QuoteDataMapData>>() {

            override fun onSuccess(data: Map<String, QuoteDataMapData>?, type: String?) {
                applyPriceMap(data)
            }
        })
    }


    /**
     * Tabs and the adapter are created once; later calls only rebind the existing tab list.
     */
    private fun setupAdapter() {
        if (adapter == null) {
            tabTypeList = buildTabTypeList()
            adapter = TypeOptionAdapter(tabTypeList).apply {
                onTabClick = { tab ->
                    run {
                        // The column is reordered only when the period changes. Tapping the tab
                        // that is already selected keeps the column order and just reloads with
                        // the toggled sort. selectedTab is set in initListener before any click
                        // can arrive.
                        if (selectedTab!!.type != tab.type) {
                            reorderHeaderForTab(tab)
                            requireView().findViewById<RangeUpDownListComponent>(R.id.cpRangeUpDownStockList).setTabHeaderList((headerList)!!)
                        }
                        selectedTab = tab
                        // The list scrolls back to the top before new rank data replaces it, so
                        // the visible range starts from row 0.
                        requireView().findViewById<RangeUpDownListComponent>(R.id.cpRangeUpDownStockList).scrollToStart()
                        fetchRankData(tab.optionSortStatus, tab.type)
                    }
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rvTypeOptionList).adapter = adapter
        } else adapter?.updateTabs(tabTypeList)
    }

    private fun buildTabTypeList(): MutableList<LongHuBangTabTypeBean> {
        val tabTypeList = mutableListOf<LongHuBangTabTypeBean>()
        LongHuBangTabTypeBean().apply {
            name = "5日"
            type = "UPDOWN5D"
            tabTypeList.add(this)
        }

        LongHuBangTabTypeBean().apply {
            name = "10日"
            type = "UPDOWN10D"
            tabTypeList.add(this)
        }

        LongHuBangTabTypeBean().apply {
            name = "20日"
            type = "UPDOWN20D"
            tabTypeList.add(this)
        }

        LongHuBangTabTypeBean().apply {
            name = "60日"
            type = "UPDOWN60D"
            tabTypeList.add(this)
        }

        LongHuBangTabTypeBean().apply {
            name = "120日"
            type = "UPDOWN120D"
            tabTypeList.add(this)
        }

        LongHuBangTabTypeBean().apply {
            name = "年初至今"
            type = "UPDOWNCURRYEAR"
            tabTypeList.add(this)
        }


        // The first tab is preselected, matching selectedTab = tabTypeList[0] in initListener.
        tabTypeList[0].isSelected = true
        return tabTypeList
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_range_up_down
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 区间类型选项适配器
     */
    inner class TypeOptionAdapter(
            var tabs: List<LongHuBangTabTypeBean>? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set by setupAdapter. It is invoked after the adapter has updated the tab's selection or
         * sort state, so the tab it passes already carries the new optionSortStatus.
         */
        var onTabClick: ((LongHuBangTabTypeBean) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_range_up_down_type_option, parent, false)
            return TypeOptionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return tabs?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TypeOptionViewHolder).bind(tabs?.get(position), position)
        }

        /**
         * The list is replaced and every option is rebound.
         */
        fun updateTabs(tabTypeList: List<LongHuBangTabTypeBean>?) {
            this.tabs = tabTypeList
            notifyDataSetChanged()
        }

        /**
         * ViewHolder
         */
        inner class TypeOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private var tab: LongHuBangTabTypeBean? = null
            /**
             * The adapter position saved at bind time; the click handler uses it to decide which
             * tab becomes selected.
             */
            private var position: Int = 0

            init {
                // Tapping an unselected tab marks only this position as selected, resets the sort
                // status of every tab and rebinds them all. Tapping the selected tab toggles its
                // sort status and refreshes only its icon. Both paths then notify the fragment.
                itemView.findViewById<LinearLayout>(R.id.llOptionContainer).setOnClickListener {
                    tab?.let { bean ->
                        if (!bean.isSelected) {
                            tabs?.forEachIndexed { index, tab ->
                                tab.isSelected = (index == position)
                                tab.onResetSortStatus()
                            }
                            notifyDataSetChanged()
                            onTabClick?.invoke(bean)
                        } else {
                            bean.onUpdateSortStatus()
                            updateSortIcon()
                            onTabClick?.invoke(bean)
                        }

                    }
                }
            }

            fun bind(bean: LongHuBangTabTypeBean?, position: Int) {
                this.tab = bean
                this.position = position
                bean?.let { tab ->
                    itemView.findViewById<TextView>(R.id.tvOption).text = tab.name
                    itemView.findViewById<TextView>(R.id.tvOption).setTextColor(ContextCompat.getColor(mContext, if (tab.isSelected) R.color.white else R.color.color_333333))
                    itemView.findViewById<LinearLayout>(R.id.llOptionContainer).setBackgroundResource(if (tab.isSelected) R.drawable.shape_daily_longhubang_tab_selected_bg else R.drawable.shape_daily_longhubang_tab_normal_bg)
                }
                updateSortIcon()
            }

            fun updateSortIcon() {
                tab?.let { tab ->
                    itemView.findViewById<IconFontTextView>(R.id.iftSortFlag).visibility = if (tab.isSelected) View.VISIBLE else View.GONE
                    if (tab.isSelected) {
                        if (tab.optionSortStatus == StockHeaderSortStatus.ASC) {
                            itemView.findViewById<IconFontTextView>(R.id.iftSortFlag).text = resources.getString(R.string.icon_quotation_sort) // 升序
                        } else {
                            itemView.findViewById<IconFontTextView>(R.id.iftSortFlag).text = resources.getString(R.string.icon_quotation_open) // 降序
                        }
                    }
                }
            }
        }
    }
}
