package com.quavivia.yingstock.xigua.stockpick.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean
import kotlinx.android.synthetic.main.component_pte_plate_module_container.view.*

class PTEPlateModuleContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val codeIndex = LinkedHashMap<String, Int>()  //key: 合约 obj  value：索引

    // 当前页的板块数据
    private val funds = mutableListOf<QuoteFundsBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.component_pte_plate_module_container, this, true)
    }

    // Only the first two entries of data are shown, one per slot. The position argument is the
    // pager page, used to number the slots.
    fun bindFunds(data: List<QuoteFundsBean>?, position: Int) {
        funds.clear()
        data?.let { funds.addAll(it) }

        // An empty or null list clears both slots with index 0.
        if (funds.isEmpty()) {
            cpPlateOne.bindPlate(null, 0)
            cpPlateTwo.bindPlate(null, 0)
        } else {
            codeIndex.clear()
            funds.forEachIndexed { index, fundsBean ->
                codeIndex[fundsBean.contractVo.obj] = index
            }
            // Numbers follow the page. For position 2, cpPlateOne gets 5 and cpPlateTwo gets 6.
            val plateTwoIndex = (position * 2) + 1
            val plateOneIndex = plateTwoIndex + 1
            if (funds.size >= 2) {
                cpPlateTwo.bindPlate(funds[1], plateOneIndex)
            } else {
                // With a single plate on this page, the second slot is cleared rather than left
                // showing the previous page's plate.
                cpPlateTwo.bindPlate(null, 0)
            }
            cpPlateOne.bindPlate(funds[0], plateTwoIndex)
        }
    }


    /**
     * 页面刷新更新数据
     */
    fun refresh() {
        cpPlateOne.bindPlateInfo()
        cpPlateTwo.bindPlateInfo()
    }

    /**
     * 更新分时数据
     */
    fun updateMinEvent() {
        cpPlateOne.bindMinChart()
        cpPlateTwo.bindMinChart()
    }


    /**
     * 更新子龙头
     */
    fun updateStockList() {
        cpPlateOne.refreshStockList()
        cpPlateTwo.refreshStockList()
    }

    /**
     * 更新quote数据
     */
    fun updateQuote() {
        cpPlateOne.notifyStockListChanged()
        cpPlateTwo.notifyStockListChanged()
    }

    private fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

}
