/*
 * Feeds a tree-map view with stock tiles. It trims the bean's item list to the items that match
 * the current filter type and direction, indexes the remaining items by key, and answers the
 * view's per-position queries for tile area, labels, change ratio and the upper bound of change
 * values. The constructor and updateFilter run the same sequence: filter in place, then rebuild
 * the key index. updateFilter also resets the cached maximum and triggers a full redraw. Key-based
 * lookups let callers refresh or read one tile without knowing its position.
 */
package com.quavivia.yingstock.xigua.stockcloud

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.ptm.view.JPTMTreeMapLayoutView
import com.quavivia.yingstock.business.topbar.ItemAdapter
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean
import kotlin.math.abs
import kotlin.math.max

/**
 * 描述：个股云图AdapterJPTMTreeMapLayoutView
 *
 */
class StockCloudTreeMapAdapter(
    var result: StockCloudBean? = null,
    var filterType: StockCloudFilterType = StockCloudFilterType.MARKETVALUE,
    var orderDirection: StockCloudOrderDirection = StockCloudOrderDirection.HIGHTOLOW,
    private var itemClickListener: ItemAdapter<StockCloudBean.ItemsBean>? = null
) : JPTMTreeMapLayoutView.JPTMTreeMapAdapter() {

    /**
     * Holds the largest absolute upDown among the items, computed lazily in
     * getUpDownBoundaryMaxValue. A value of 0.0 means not yet computed, and updateFilter resets
     * it.
     */
    var maxUpDown: Double = 0.0

    /**
     * Maps each item's contractVo.obj to its position in result.items. With duplicate keys the
     * later position wins. The map is only rebuilt by init and updateFilter, so assigning result
     * directly leaves it stale.
     */
    private val indexByKey = LinkedHashMap<String, Int>()

    /**
     * The bean passed to the constructor is also filtered in place. Indexing must follow filtering
     * so that positions match the trimmed list.
     */
    init {
        filterItems()
        rebuildIndex()
    }

    fun setItemListener(listener: ItemAdapter<StockCloudBean.ItemsBean>?) {
        this.itemClickListener = listener
    }

    fun setItemClickListener(listener: ItemAdapter<StockCloudBean.ItemsBean>?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener(): ItemAdapter<StockCloudBean.ItemsBean>? = itemClickListener

    /**
     * Null or unknown keys are ignored. Otherwise only the tile at the indexed position is
     * redrawn.
     */
    fun notifyItemByKey(key: String?) {
        key ?: return
        if (indexByKey.containsKey(key)) {
            val index = indexByKey[key]!!
            notifyItemChanged(index)
        }
    }

    /**
     * Order matters here. The filter and direction are stored before filterItems reads them, and
     * the index is rebuilt after items are removed, so notifyDataSetChanged sees consistent
     * positions.
     */
    fun updateFilter(
        filterType: StockCloudFilterType = StockCloudFilterType.MARKETVALUE,
        orderDirection: StockCloudOrderDirection = StockCloudOrderDirection.HIGHTOLOW,
        cloudBean: StockCloudBean?
    ) {
        this.filterType = filterType
        this.orderDirection = orderDirection
        this.result = cloudBean
        this.maxUpDown = 0.0
        this.filterItems()
        this.rebuildIndex()
        this.notifyDataSetChanged()
    }

    fun refreshItem(position: Int) {
        this.notifyItemChanged(position)
    }

    /**
     * Returns today's change ratio from live prices, e.g. lastPrice 10.5 and preClosePrice 10.0
     * give 0.05. It falls back to the item's upDown only when both price objects exist but
     * preClosePrice is 0. An unknown key or a missing price object yields 0.0.
     */
    fun getUpDownByKey(key: String?): Double {
        key ?: return 0.0

        if (indexByKey.containsKey(key)) {
            val integer = indexByKey[key]!!
            // result is asserted non-null because a key can only have been indexed while a
            // non-null bean was set.
            val itemData = result!!.items[integer]

            val contractSubscribeData = itemData.contractVo
            val dyna = contractSubscribeData.dyna
            val staticCode = contractSubscribeData.staticCodeVo
            // 涨跌幅
            if (dyna != null && staticCode != null) {
                return if (staticCode.preClosePrice != 0.0) {
                    (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
                } else {
                    itemData.upDown
                }
            }
        }
        return 0.0
    }

    /**
     * Removes entries from result.items itself, so the caller's bean changes. Zero values are
     * dropped under every filter, since each branch removes either values <= 0 or values >= 0.
     */
    private fun filterItems() {
        val items = result?.items ?: return

        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            when (filterType) {
                StockCloudFilterType.MARKETVALUE -> {
                    if (item.marketValue <= 0) {
                        iterator.remove()
                    }
                }
                // INFLOW keeps positive capitalInflow. Any other direction, not only OUTFLOW,
                // keeps negative values.
                StockCloudFilterType.DAY5FUNDS, StockCloudFilterType.THATDAYFUNDS -> {
                    if (orderDirection == StockCloudOrderDirection.INFLOW) {
                        if (item.capitalInflow <= 0) {
                            iterator.remove()
                        }
                    } else {
                        if (item.capitalInflow >= 0) {
                            iterator.remove()
                        }
                    }
                }
                // UP keeps positive upDown, and any other direction keeps negative values.
                StockCloudFilterType.DAY5UPDOWNFLOAT -> {
                    if (orderDirection == StockCloudOrderDirection.UP) {
                        if (item.upDown <= 0) {
                            iterator.remove()
                        }
                    } else {
                        if (item.upDown >= 0) {
                            iterator.remove()
                        }
                    }
                }
                // For both PE types, HIGHTOLOW keeps positive ratios and any other direction keeps
                // only negative ones.
                StockCloudFilterType.PED -> {
                    if (orderDirection == StockCloudOrderDirection.HIGHTOLOW) {
                        if (item.ped <= 0) {
                            iterator.remove()
                        }
                    } else {
                        if (item.ped >= 0) {
                            iterator.remove()
                        }
                    }
                }
                StockCloudFilterType.PES -> {
                    if (orderDirection == StockCloudOrderDirection.HIGHTOLOW) {
                        if (item.pes <= 0) {
                            iterator.remove()
                        }
                    } else {
                        if (item.pes >= 0) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cleared first, so a null bean leaves an empty index rather than keys from the previous bean.
     */
    private fun rebuildIndex() {
        indexByKey.clear()
        val items = result?.items ?: return
        items.forEachIndexed { index, itemsBean ->
            indexByKey[itemsBean.contractVo.obj] = index
        }
    }

    /**
     * Counts the items left after filtering, or 0 when no bean is set.
     */
    override fun getSize(): Int {
        return result?.items?.size ?: 0
    }

    /**
     * Tile area is the absolute metric, so negative-only sets such as outflows, falls or negative
     * PE still give positive areas, e.g. capitalInflow -3.2e8 gives 3.2e8. MARKETVALUE uses
     * marketValue.
     */
    override fun getCalculateAreaOfValue(type: Int, position: Int): Double {
        val itemData = result!!.items[position]
        val value = when (filterType) {
            StockCloudFilterType.DAY5FUNDS, StockCloudFilterType.THATDAYFUNDS -> itemData.capitalInflow
            StockCloudFilterType.DAY5UPDOWNFLOAT -> itemData.upDown
            StockCloudFilterType.PED -> itemData.ped
            StockCloudFilterType.PES -> itemData.pes
            else -> itemData.marketValue
        }
        return abs(value)
    }

    /**
     * Formats the selected metric for the tile. Fund amounts are shown unsigned, with the
     * direction carried by the word. upDown is scaled by 100 before percent formatting, e.g.
     * 0.0523 becomes 5.23.
     */
    override fun getFundsWord(type: Int, position: Int): String {
        val itemData = result!!.items[position]

        val value: String
        val word: String
        when (filterType) {
            StockCloudFilterType.DAY5FUNDS, StockCloudFilterType.THATDAYFUNDS -> {
                value = FormatParser.round2StringWithChinese(abs(itemData.capitalInflow), 1)
                word = if (orderDirection == StockCloudOrderDirection.INFLOW) "净流入" else "净流出"
            }
            StockCloudFilterType.DAY5UPDOWNFLOAT -> {
                value =
                    FormatParser.parse2StringWithPercent(itemData.upDown * 100, 2, true)
                word = "5日涨幅"
            }
            StockCloudFilterType.PED -> {
                value = FormatParser.round2String(itemData.ped, 2)
                word = "动态市盈率"
            }
            StockCloudFilterType.PES -> {
                value = FormatParser.round2String(itemData.pes, 2)
                word = "静态市盈率"
            }
            else -> {
                value = FormatParser.round2StringWithChinese(itemData.marketValue, 1)
                word = "市值"
            }
        }
        // Only the tile at position 0 carries the metric label prefix; the others show the bare
        // value.
        return if (position != 0) value else "$word: $value"
    }

    /**
     * Prefers today's ratio from lastPrice and preClosePrice. When that cannot be computed, the
     * five-day filter returns 0.0, while the other filters fall back to the item's upDown.
     */
    override fun getUpDownValue(type: Int, position: Int): Double {
        val itemData = result!!.items[position]
        val contractSubscribeData = itemData.contractVo

        val dyna = contractSubscribeData.dyna
        val staticCode = contractSubscribeData.staticCodeVo

        if (filterType == StockCloudFilterType.DAY5UPDOWNFLOAT) {
            return if (dyna != null && staticCode != null && staticCode.preClosePrice != 0.0) {
                (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
            } else 0.0
        } else {
            // 涨跌幅
            if (dyna != null && staticCode != null && staticCode.preClosePrice != 0.0) {
                return (dyna.lastPrice - staticCode.preClosePrice) / staticCode.preClosePrice
            }
        }
        return itemData.upDown
    }

    override fun getUpDownValueWord(type: Int, position: Int): String {
        // 涨跌幅
        val upDownValue =
            getUpDownValue(type, position)
        val upDownFloatWord =
            FormatParser.parse2StringWithPercent(
                upDownValue * 100,
                2,
                true
            )
        // As in getFundsWord, only position 0 gets the label prefix.
        return if (position == 0) "涨跌幅: ${upDownFloatWord}" else upDownFloatWord
    }

    override fun getName(type: Int, position: Int): String {
        return result!!.items[position].name
    }

    /**
     * Only an upper bound check is made. The click is reported through the listener's onItemBind
     * with the item and its position.
     */
    override fun onItemClick(type: Int, position: Int) {
        val items = result?.items
        items?.let {
            if (position < it.size) {
                itemClickListener?.onItemBind(items[position], position)
            }
        }
    }

    /**
     * Only MARKETVALUE computes a bound: the maximum |upDown| over all items, cached in maxUpDown.
     * For example, upDowns of 0.03 and -0.07 give 0.07. If every upDown is 0, the scan repeats on
     * each call. Other filter types return the stored maxUpDown unchanged, which is 0.0 after
     * updateFilter.
     */
    override fun getUpDownBoundaryMaxValue(): Double {
        if (filterType == StockCloudFilterType.MARKETVALUE) {
            if (maxUpDown != 0.0) {
                return maxUpDown
            }
            getType()
            for (i in 0 until getSize()) {
                val itemData = result!!.items[i]
                val upDown = itemData.upDown
                maxUpDown = max(maxUpDown, abs(upDown))
            }
            return maxUpDown
        }
        return maxUpDown
    }
}
