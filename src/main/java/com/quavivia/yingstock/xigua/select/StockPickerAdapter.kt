/*
 * Shows the user's saved stock-picker entries, followed by one add cell at the end. The list is
 * replaced as a whole by setItems. Positions below its size bind a StockViewHolder, and the
 * position equal to its size binds an AddStockViewHolder. Both holders check login on tap: a
 * logged-in user goes to the picker or to a filter result, while a logged-out user goes to login,
 * and on success onAddClick is invoked.
 */
package com.quavivia.yingstock.xigua.select

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.libs.core.common.manager.UserManager

class StockPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_ADD = 1
    }

    private var items: List<FCustomerStockPickerDetailBean> = mutableListOf()
    /**
     * Set by the host and invoked only after a successful login started from a tap in either
     * holder. If it is null, a successful login does nothing more.
     */
    var onAddClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.f_item_pick_stock_add, parent, false)
                AddStockViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.f_item_pick_stock, parent, false)
                StockViewHolder(view)
            }
        }
    }

    /**
     * With 3 items this returns 4, and position 3 is the add cell; an empty list still shows the
     * add cell alone at position 0.
     */
    override fun getItemCount(): Int {
        return items.size + 1 // 列表项 + 添加按钮
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) {
            VIEW_TYPE_ADD
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType, so items[position] is only read for positions
        // below items.size.
        when (holder) {
            is StockViewHolder -> holder.bind(items[position])
            is AddStockViewHolder -> holder.bindAddClick()
        }
    }

    /**
     * Stores the given list object itself rather than a copy, and rebinds every row; there is no
     * notification for single items.
     */
    fun setItems(dataList: List<FCustomerStockPickerDetailBean>) {
        this.items = dataList
        notifyDataSetChanged()
    }

    inner class StockViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        fun bind(data: FCustomerStockPickerDetailBean) {
            // Both layouts are set on every bind because holders are recycled and may still show
            // the other state from an earlier row.
            if (data.isNullPick()) {
                containerView.findViewById<ConstraintLayout>(R.id.layout_null_index).visibility =
                        View.VISIBLE
                containerView.findViewById<ConstraintLayout>(R.id.layout_index).visibility =
                        View.GONE
            } else {
                containerView.findViewById<ConstraintLayout>(R.id.layout_null_index).visibility =
                        View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.layout_index).visibility =
                        View.VISIBLE
                containerView.findViewById<TextView>(R.id.tv_stock_pick_name).text = data.title
                // All four labels are reset to 无 before the loop, so a recycled row never keeps an
                // earlier item's text for a category this item lacks.
                containerView.findViewById<TextView>(R.id.tv_stock_index_index_name).text = "无"
                containerView.findViewById<TextView>(R.id.tv_stock_finance_index_name).text = "无"
                containerView.findViewById<TextView>(R.id.tv_stock_technique_index_name).text = "无"
                containerView.findViewById<TextView>(R.id.tv_stock_k_index_name).text = "无"
                // Each condition fills the label for its type. A null describe shows 无, unknown
                // types are ignored, and a later condition of the same type overwrites an earlier
                // one.
                data.condition.forEach {
                    when (it.type) {
                        StockPickerConstants.TYPE_BASE -> {
                            // 基础指标
                            containerView.findViewById<TextView>(R.id.tv_stock_index_index_name).text = it?.describe
                                    ?: "无"
                        }
                        StockPickerConstants.TYPE_FIN -> {
                            // 财务指标
                            containerView.findViewById<TextView>(R.id.tv_stock_finance_index_name).text = it?.describe
                                    ?: "无"
                        }
                        StockPickerConstants.TYPE_TECH -> {
                            // 技术指标
                            containerView.findViewById<TextView>(R.id.tv_stock_technique_index_name).text = it?.describe
                                    ?: "无"
                        }
                        StockPickerConstants.TYPE_KLINE -> {
                            // K线形态
                            containerView.findViewById<TextView>(R.id.tv_stock_k_index_name).text = it?.describe
                                    ?: "无"
                        }
                    }
                }
            }
            // The listener is replaced on each bind and captures this row's data.
            containerView.setOnClickListener {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (data.isNullPick()) {
                        ActivityLauncher.launchStockPicker(containerView.context, null)
                    } else if (!TextUtils.isEmpty(data.id)) {
                        ActivityLauncher.launchStockPickerFilterResult(
                                containerView.context,
                                data.id
                        )
                    }
                } else {
                    // After login, this row's own target is not opened; the result goes to
                    // onAddClick instead.
                    AppNavigator.login(
                                    containerView.context,
                                    object : BooleanCallback {
                                        override fun onCallBack(result: Boolean) {
                                            if (result) {
                                                onAddClick?.invoke()
                                            }
                                        }
                                    }
                            )
                }
            }
        }
    }

    inner class AddStockViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        fun bindAddClick() {
            // Uses the same login check as the stock rows; a tap by a logged-in user always opens
            // the picker with a null argument.
            containerView.setOnClickListener {
                if (UserManager.getInstance().isLoggedIn()) {
                    ActivityLauncher.launchStockPicker(containerView.context, null)
                } else {
                    AppNavigator.login(
                                    containerView.context,
                                    object : BooleanCallback {
                                        override fun onCallBack(result: Boolean) {
                                            if (result) {
                                                onAddClick?.invoke()
                                            }
                                        }
                                    }
                            )
                }
            }
        }
    }
}
