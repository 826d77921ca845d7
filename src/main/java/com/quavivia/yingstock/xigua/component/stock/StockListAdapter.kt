/*
 * Supplies rows of ContractVo and three column headers to the stock list component, and binds each
 * row's name, code and price cells. A map from each contract's obj to its row is built at
 * construction and rebuilt on every updateData, so scrollToContract can find a row by code.
 * Assigning dataList directly skips that rebuild and leaves the map out of date. Each price cell
 * gets its text and rise/fall color from the code of its header.
 */
package com.quavivia.yingstock.xigua.component.stock

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager
import com.libs.core.common.utils.ColorUtils

class StockListAdapter(var context: Context, var dataList: List<ContractVo>?): StockListNotHorizontalScrollComponent.StockListDataSource() {

    /**
     * Maps a contract's obj to its row position; if two rows share an obj, the later row wins.
     */
    private val indexMap: MutableMap<String, Int> = mutableMapOf()

    //股票列表，三列
    var headerItems: List<HeaderItem>? = mutableListOf(
            NamedHeaderItem("最新价","1"),
            NamedHeaderItem("涨跌幅","2"),
            NamedHeaderItem("换手率","3")
    )


    /**
     * Builds the map for the list passed to the constructor before any lookup uses it.
     */
    init {
        rebuildIndex()
    }
    /**
     * Only redraws the matching row through notifyItemChanged; a code that is not in the map is
     * ignored.
     */
    fun scrollToContract(code: String){
        if (indexMap.containsKey(code)){
            val index = indexMap[code]!!
            notifyItemChanged(index)
        }
    }


    /**
     * Replaces the list and rebuilds the map before notifying, so the map already matches when
     * rows are rebound.
     */
    fun updateData(newData: List<ContractVo>?) {
        dataList = newData
        rebuildIndex()
        notifyDataChanged()
    }

    private fun rebuildIndex() {
        indexMap.clear()
        dataList?.forEachIndexed { index, vo ->
            indexMap[vo.obj] = index
        }
    }


    override fun getHeaderCount(): Int {
        return headerItems?.size ?: 0
    }

    /**
     * Throws if headerItems is null, while getHeaderCount reports 0 in that case.
     */
    override fun getItem(position: Int): HeaderItem {
        return headerItems!!.get(position)
    }

    override fun getRowCount(): Int {
        return dataList?.size ?: 0
    }

    override fun bindNameView(stockNameView: AppCompatTextView, stockCodeView: TextView, i: Int) {
        // Uses !!, so dataList must be non-null and i below getRowCount.
        val vo = dataList!![i]
        var stockName = "--"
        val stockCode: String
        if (vo.staticCodeVo != null) {
            stockName = vo.staticCodeVo.instrumentName
            // For example, exchange "sh" and instrument "600000" are shown as "SH600000".
            stockCode = vo.staticCodeVo.exchangeID + vo.staticCodeVo.instrumentID
        } else {
            stockCode = "--"
        }
        stockNameView.text = stockName
        stockCodeView.text = stockCode.toUpperCase()
    }

    override fun bindPriceView(childView: TextView, headerItemData: HeaderItem, i: Int) {
        val vo = dataList!![i]
        // Starts with the color for a rate of zero, which the turnover and missing-data cells
        // keep.
        var color = ColorUtils.getRiseFallColor(0.0)
        val value: String
        if (vo.dyna != null && vo.staticCodeVo != null) {
            // For example, a last price of 10.5 and a previous close of 10.0 give a rate of 0.05,
            // colored as a rise.
            val rate = (vo.dyna.lastPrice - vo.staticCodeVo.preClosePrice) / vo.staticCodeVo.preClosePrice
            // Matches the header codes "1", "2" and "3" set in headerItems.
            when (headerItemData.getCode()) {
                "1" -> {
                    value = SelfStockManager.getInstance().formatField(vo, "LastPrice")
                    color = ColorUtils.getRiseFallColor(rate)
                }
                "2" -> {
                    value = SelfStockManager.getInstance().formatField(vo, "Increment")
                    color = ColorUtils.getRiseFallColor(rate)
                }
                // turnover rate keeps the neutral color
                "3" -> value = SelfStockManager.getInstance().formatField(vo, "TurnoverRate")
                else -> value = "--"
            }
        } else {
            value = "--"
        }
        childView.text = value
        childView.setTextColor(color)
    }

    override fun onItemBound(i: Int) {
        // Opens the quote detail screen for the row at i, skipping the call when that entry is
        // null.
        dataList?.get(i)?.let {
            ActivityLauncher.launchQuoteDetailDefault(context, it)
        }
    }

}
