/*
 * Renders one pager page of up to two plates. It hands the first bean to the cpUp child and the
 * second to cpDown, each with a number derived from the page position. bindFunds sets the content.
 * The four update methods each forward one kind of partial refresh to both children without
 * rebinding, so they act on whatever bindFunds last supplied.
 */
package com.quavivia.yingstock.xigua.stockpick.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean

class PTEPlateModuleContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Maps each plate contract obj in funds to its list position, and a repeated obj keeps the
     * last position. It is rebuilt only in the non-empty branch of bindFunds.
     */
    private val codeIndex = LinkedHashMap<String, Int>()  //key: 合约 obj  value：索引

    // 当前页的板块数据
    private val funds = mutableListOf<QuoteFundsBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.component_pte_plate_module_container, this, true)
    }

    fun bindFunds(data: List<QuoteFundsBean>?, position: Int) {
        // funds is replaced, not appended to. A null list leaves it empty, and both children are
        // then bound with null and number 0.
        funds.clear()
        data?.let { funds.addAll(it) }

        if (funds.isEmpty()) {
            findViewById<PTEPlateComponent>(R.id.cpUp).bindPlate(null, 0)
            findViewById<PTEPlateComponent>(R.id.cpDown).bindPlate(null, 0)
        } else {
            codeIndex.clear()
            funds.forEachIndexed { index, fundsBean ->
                codeIndex[fundsBean.contractVo.obj] = index
            }
            // Numbers follow the page. For position 2, cpUp gets 5 and cpDown gets 6.
            val plateTwoIndex = (position * 2) + 1
            val plateOneIndex = plateTwoIndex + 1
            // With a single bean, cpDown is cleared while cpUp still shows funds[0], which the
            // non-empty branch guarantees exists. Beans past the second are ignored.
            if (funds.size >= 2) {
                findViewById<PTEPlateComponent>(R.id.cpDown).bindPlate(funds[1], plateOneIndex)
            } else {
                findViewById<PTEPlateComponent>(R.id.cpDown).bindPlate(null, 0)
            }
            findViewById<PTEPlateComponent>(R.id.cpUp).bindPlate(funds[0], plateTwoIndex)
        }
    }


    /**
     * 页面刷新更新数据
     */
    fun refresh() {
        findViewById<PTEPlateComponent>(R.id.cpUp).bindPlateInfo()
        findViewById<PTEPlateComponent>(R.id.cpDown).bindPlateInfo()
    }

    /**
     * 更新分时数据
     */
    fun updateMinEvent() {
        findViewById<PTEPlateComponent>(R.id.cpUp).bindMinChart()
        findViewById<PTEPlateComponent>(R.id.cpDown).bindMinChart()
    }


    /**
     * 更新子龙头
     */
    fun updateStockList() {
        findViewById<PTEPlateComponent>(R.id.cpUp).refreshStockList()
        findViewById<PTEPlateComponent>(R.id.cpDown).refreshStockList()
    }

    /**
     * 更新quote数据
     */
    fun updateQuote() {
        findViewById<PTEPlateComponent>(R.id.cpUp).notifyStockListChanged()
        findViewById<PTEPlateComponent>(R.id.cpDown).notifyStockListChanged()
    }

    private fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

}
