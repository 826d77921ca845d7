/*
 * Adapts a list of quantitative stock entries into RecyclerView rows, each showing the stock name,
 * trade date, percent change and a watchlist icon. setItems swaps the list and the edit flag, then
 * redraws every row. onBindViewHolder passes the item at a position to QuantumViewHolder.bind,
 * which fills the row and wires its click handlers. The change value comes from the live quote
 * when both the quote and static data exist, and otherwise from the stored applies value. Clicks
 * go to the ItemActionListener given to setListener; while none is set, only the editable-mode
 * detail launch still has an effect.
 */
package com.quavivia.yingstock.xigua.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.QuantumStockData.QuantumStockDataList
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.TimeUtils

/**
 * 诊股量化股票列表的Adapter
 */
class QuantumStockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ItemActionListener? = null
    /**
     * Shared by all rows and changed only through setItems; it controls whether the watchlist icon
     * shows, what a row click does, and whether the icon area reacts at all.
     */
    private var editable = false;

    fun setListener(listener: ItemActionListener) {
        this.listener = listener
    }

    /**
     * setItems may store null here; getItemCount then reports 0 rows.
     */
    private var items: List<QuantumStockDataList>? = null

    init {
        items = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_diagnose_quantum, parent, false)
        return QuantumViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item must be non-null and the position inside the current list, or binding is
        // skipped and the row keeps whatever it showed before; the size check above means items!!
        // cannot be null here.
        if (holder is QuantumViewHolder && items?.size ?: 0 > 0 && position in 0 until items!!.size) {
            items?.get(position)?.let {
                holder.bind(it)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a new edit flag reaches rows that are
     * already on screen.
     */
    fun setItems(items: List<QuantumStockDataList>?, editable: Boolean) {
        this.items = items
        this.editable = editable
        notifyDataSetChanged()
    }

    inner class QuantumViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(list: QuantumStockDataList?) {
            val contract = list?.contractVO
            val data = contract?.staticCodeVo
            // With no tradedate, the time view shows "--".
            list?.tradedate?.apply {
                // tradedate is in seconds
                val date = TimeUtils.formatTime(this.toLong() * 1000)
                itemView.findViewById<TextView>(R.id.tv_stock_time).text = date
            } ?: run {
                itemView.findViewById<TextView>(R.id.tv_stock_time).text = "--"
            }
            // These defaults remain when neither the live quote nor applies yields a value.
            var upDownText = "--"
            if (data != null) {
                itemView.findViewById<TextView>(R.id.tv_quantum_stock_name).text = (data.instrumentName ?: "--")
            } else {
                itemView.findViewById<TextView>(R.id.tv_quantum_stock_name).text = "--"
            }
            var upDownColor = ContextCompat.getColor(itemView.context, R.color.color_333333)
            val dyna = contract?.dyna
            if (dyna != null) {
                if (data != null) {
                    // Relative change from the previous close: lastPrice 10.5 with preClosePrice
                    // 10 gives 0.05, which becomes 5 with two decimals.
                    val diff = (dyna.lastPrice - data.preClosePrice) / data.preClosePrice
                    upDownText = FormatParser.parse2StringWithPercent(diff * 100, 2, true)
                    // A change of exactly zero uses the rise colour, the same as a gain.
                    upDownColor = if (diff >= 0) {
                        ContextCompat.getColor(itemView.context, R.color.color_d93a32)
                    } else {
                        ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                    }
                }
            }
            // without a live quote, fall back to the stored change ratio
            if (dyna == null || data == null) {
                // applies is read as a ratio, so "0.031" is shown as 3.1 with two decimals,
                // coloured as a rise.
                val applies = list?.applies
                if (applies != null) {
                    try {
                        val doubleValue = applies.toDouble()
                        upDownText = FormatParser.parse2StringWithPercent(doubleValue * 100, 2, true)
                        upDownColor = if (doubleValue >= 0) {
                            ContextCompat.getColor(itemView.context, R.color.color_d93a32)
                        } else {
                            ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                        }
                    } catch (e: Exception) {
                        upDownText = "--%"
                        e.printStackTrace()
                    }
                } else {
                    // With no stored value the text stays "--" but turns grey, unlike the dark
                    // default.
                    upDownColor = ContextCompat.getColor(itemView.context, R.color.color_666666)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = upDownText
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(upDownColor)

            // The bold face is read from assets on every bind and applied only to the change text.
            val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).typeface = typeface

            // The icon reflects cache membership at bind time: a light-grey delete glyph for a
            // stock already saved, a red add glyph otherwise.
            if (SelfStockCache.getInstance().containsContract(contract)) {
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock).text = itemView.context.getString(R.string.icon_choose_delete)
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_CCCCCC))
            } else {
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock).text = itemView.context.getString(R.string.icon_choose_add)
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C33))
            }

            // Outside edit mode the icon is removed from layout, not just hidden.
            itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock).visibility = if (editable) View.VISIBLE else View.GONE

            // Rapid repeat taps are dropped; in edit mode the row opens the quote detail first and
            // then reports onItemJumped, otherwise it only reports onItemClick.
            itemView.setOnClickListener {
                if (ClickDebouncer.isRapidClick()) return@setOnClickListener
                if (editable) {
                    ActivityLauncher.launchQuoteDetailWithTab(itemView.context, contract, 0, 3)
                    listener?.onItemJumped()
                } else {
                    listener?.onItemClick()
                }
            }

            // Membership is checked again at click time rather than taken from the bound icon, and
            // nothing happens for a null contract or outside edit mode.
            itemView.findViewById<View>(R.id.layout_view_add_stock).setOnClickListener {
                if (contract != null && editable) {
                    if (SelfStockCache.getInstance().containsContract(contract)) {
                        // A saved stock is reported through onAddStockByCode with market and code;
                        // when logged out, the login flow runs first and the call is made only if
                        // its callback gets true.
                        if (UserManager.getInstance().isLoggedIn) {
                            listener?.onAddStockByCode(contract.market, contract.code)
                        } else {
                            AppNavigator.login(itemView.context, object : BooleanCallback {
                                override fun onCallBack(value: Boolean) {
                                    if (value) {
                                        listener?.onAddStockByCode(contract.market, contract.code)
                                    }
                                }
                            })
                        }
                    } else {
                        // An unsaved stock passes the whole contract to onAddStock, with the same
                        // login-first rule as above.
                        if (UserManager.getInstance().isLoggedIn) {
                            listener?.onAddStock(contract)
                        } else {
                            AppNavigator.login(itemView.context, object : BooleanCallback {
                                override fun onCallBack(value: Boolean) {
                                    if (value) {
                                        listener?.onAddStock(contract)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host screen; the adapter calls onItemClick or onItemJumped on row taps
     * and the two add methods from the icon area.
     */
    interface ItemActionListener {
        fun onItemClick()

        fun onAddStock(contract: ContractVo?)

        fun onAddStockByCode(market: String, code: String)

        fun onItemJumped()
    }

}
