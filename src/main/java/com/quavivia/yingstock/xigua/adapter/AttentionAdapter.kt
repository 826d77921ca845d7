/*
 * Shows a list of AttentionVo rows, each with the stock name, a coloured change percentage, a
 * report count with the number highlighted, and a button to add or remove the stock from
 * SelfStockCache. setItems swaps in a whole new list and redraws every row, and bind fills one row
 * from its AttentionVo. The add and remove taps go to the AttentionListener, after a login step if
 * no user is logged in. If setListener was never called, those taps do nothing. Tapping the row
 * itself opens StockRateActivity for that stock.
 */
package com.quavivia.yingstock.xigua.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.activity.StockRateActivity
import com.quavivia.yingstock.business.home.vo.AttentionVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.NumberUtils
import java.text.DecimalFormat

class AttentionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: AttentionListener? = null
    private var items: List<AttentionVo>? = emptyList()

    fun setListener(listener: AttentionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AttentionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_organ_attention_view, parent, false)
        )
    }

    /**
     * A null list and an empty list both give zero rows.
     */
    override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the current list leaves the holder unbound, so it keeps whatever it
        // showed before.
        if (holder is AttentionViewHolder && !items.isNullOrEmpty() && position >= 0 && position < items?.size!!) {
            holder.bind(items!![position])
        }
    }

    /**
     * The list is kept as given, and notifyDataSetChanged rebinds every visible row rather than
     * working out which rows changed.
     */
    fun setItems(items: List<AttentionVo>?) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class AttentionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(vo: AttentionVo?) {
            itemView.findViewById<TextView>(R.id.stock_name_tv).text = vo?.stockname
            val decimalFormat = DecimalFormat("#,##0.00")
            // max_chg is multiplied by 100 before NumberUtils.round with 2, so 0.0345 becomes 3.45
            // and shows as "+3.45%". The !! makes a null vo or max_chg throw here. A value of zero
            // counts as a rise and shows red as "+0.00%".
            val zdf_1 = NumberUtils.round(vo?.max_chg!! * 100, 2)
            if (zdf_1 >= 0) {
                itemView.findViewById<TextView>(R.id.stock_zdf_tv)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_red))
                itemView.findViewById<TextView>(R.id.stock_zdf_tv)
                    .setText("+" + decimalFormat.format(zdf_1) + "%")
            } else {
                itemView.findViewById<TextView>(R.id.stock_zdf_tv)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                itemView.findViewById<TextView>(R.id.stock_zdf_tv)
                    .setText(decimalFormat.format(zdf_1) + "%")
            }
            val mgr = itemView.context.getAssets()
            // The bold font is loaded from assets again each time a row is bound.
            val tf: Typeface = Typeface.createFromAsset(mgr, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.stock_zdf_tv)
                .setTypeface(tf)
            //设置是否添加自选
            val contractVo = ContractVo()
            contractVo.market = vo.market
            contractVo.code = vo.stockcode
            // The cache is checked by market and code only, and the result sets the button's
            // label, background and text colour.
            if (SelfStockCache.getInstance().containsContract(contractVo)) {
                itemView.findViewById<TextView>(R.id.add_self_tv).setText("-自选")
                itemView.findViewById<TextView>(R.id.add_self_tv).setBackgroundResource(R.drawable.shape_diagnose_delete_stock)
                itemView.findViewById<TextView>(R.id.add_self_tv)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
            } else {
                itemView.findViewById<TextView>(R.id.add_self_tv).setText("+自选")
                itemView.findViewById<TextView>(R.id.add_self_tv).setBackgroundResource(R.drawable.shape_diagnose_add_stock)
                itemView.findViewById<TextView>(R.id.add_self_tv)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C33))
            }

            // If building the spanned text fails, the error is only logged and the count view
            // keeps its previous text.
            try {
                val style = SpannableStringBuilder()
                style.append("研报数" + vo.report_num + "家")
                // The prefix "研报数" is three characters, so the number starts at index 3. For
                // report_num 12 the text is "研报数12家", and the span 3 to 5 covers "12".
                style.setSpan(
                    StyleSpan(Typeface.BOLD),
                    3, 3 + vo.report_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // With SPAN_EXCLUSIVE_INCLUSIVE, the colour would also cover text inserted right
                // after the number, while the bold span above would not.
                style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#E03C33")),
                    3, 3 + vo.report_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                itemView.findViewById<TextView>(R.id.stock_num).setText(style)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.findViewById<View>(R.id.layout_view_add_stock).setOnClickListener {
                // Whether to add or remove is decided again from the cache at tap time, not from
                // the label chosen during bind.
                if (SelfStockCache.getInstance().containsContract(contractVo)) {
                    //移除自选
                    if (UserManager.getInstance().isLoggedIn()) {
                        listener?.removeStock(contractVo.market, contractVo.code)
                    } else {
                        // The removal runs only if the login callback reports success, so a
                        // cancelled login drops the tap.
                        AppNavigator.login(itemView.context, object : BooleanCallback {
                            override fun onCallBack(isLoggedIn: Boolean) {
                                if (isLoggedIn) {
                                    listener?.removeStock(contractVo.market, contractVo.code)
                                }
                            }
                        })
                    }
                } else {
                    //新增自选
                    if (UserManager.getInstance().isLoggedIn()) {
                        listener?.addStock(contractVo)
                    } else {
                        AppNavigator.login(itemView.context, object : BooleanCallback {
                            override fun onCallBack(isLoggedIn: Boolean) {
                                if (isLoggedIn) {
                                    listener?.addStock(contractVo)
                                }
                            }
                        })
                    }
                }
            }

            itemView.setOnClickListener {
                // Taps that come too quickly, as judged by ClickDebouncer, are ignored so that
                // repeated taps do not open the page several times.
                if (ClickDebouncer.isRapidClick()) return@setOnClickListener
                val intent = Intent(itemView.context, StockRateActivity::class.java).apply {
                    putExtra("stock_id", vo.stockcode)
                    putExtra("stock_name", vo.stockname)
                    // The page is always opened with stock_period 1.
                    putExtra("stock_period", 1)
                }
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * The host implements this to change the watch list. addStock gets the whole ContractVo, while
     * removeStock gets only its market and code.
     */
    interface AttentionListener {
        fun addStock(contractVo: ContractVo?)
        fun removeStock(market: String, code: String)
    }
}
