/*
 * Shows a list of stock entries in a RecyclerView, always followed by one risk-tip row. Each stock
 * row shows the name, the code and a percentage change. The change comes from live quote data when
 * it is present, and from the API's applies value otherwise. Each row also has a reason text that
 * can be expanded and a button that adds or removes the stock from the watchlist. The button
 * checks SelfStockCache and, for logged-out users, goes through the login flow before calling the
 * OnStockActionListener, which callers set along with the stock list.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.manager.UserManager
import me.jessyan.autosize.utils.AutoSizeUtils
import quote.DynaOuterClass

class DiagnoseStockAdapter : RecyclerView.Adapter<ViewHolder>() {

    private val stockViewType = 1
    private val riskTipViewType = 2

    /**
     * Holds only the stock rows; the risk-tip row is not part of this list and is added by
     * getItemCount.
     */
    private var stockList: List<DayGoldStockFragmentData> = ArrayList()
    private var listener: OnStockActionListener? = null

    fun setListener(listener: OnStockActionListener) {
        this.listener = listener
    }

    /**
     * Null or empty input is ignored, so the rows already shown stay and no refresh happens;
     * otherwise the given list reference is stored and every row is rebound.
     */
    fun setStockList(stockList: List<DayGoldStockFragmentData>?) {
        if (!stockList.isNullOrEmpty()) {
            this.stockList = stockList
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == stockViewType) StockViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day_gold_stock, parent, false)
        )
        else RiskTipViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_day_gold_stock_risk_tip_viewholder, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The extra item is the risk-tip row, so an empty stock list still yields one row.
        return stockList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the risk tip, which means positions 0 to stockList.size - 1
        // map directly onto stockList.
        return if (position == itemCount - 1) riskTipViewType else stockViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is StockViewHolder) {
            // The risk-tip row has nothing to bind, and its position equals stockList.size, so
            // stockList is never indexed out of range.
            holder.bind(stockList[position])
        }
    }

    inner class StockViewHolder(view: View) : ViewHolder(view) {

        fun bind(data: DayGoldStockFragmentData) {
            val contractVo: ContractVo = data.contractVO
            itemView.findViewById<TextView>(R.id.tv_stock_name).text = data.stockName
            itemView.findViewById<TextView>(R.id.tv_stock_code).text = data.stockMarket + data.stockNo
            //展示是否已添加自选股
            if (SelfStockCache.getInstance().containsContract(contractVo)) {
                itemView.findViewById<ConstraintLayout>(R.id.layout_add_stock).setBackgroundResource(R.drawable.shape_diagnose_delete_stock)
                itemView.findViewById<TextView>(R.id.tv_add_self_stock)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                itemView.findViewById<TextView>(R.id.tv_add_self_stock).text = "已添加"
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.layout_add_stock).setBackgroundResource(R.drawable.shape_diagnose_add_stock)
                itemView.findViewById<TextView>(R.id.tv_add_self_stock)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C34))
                itemView.findViewById<TextView>(R.id.tv_add_self_stock).text = "+自选"
            }

            //此处的涨跌幅优先通过行情获取
            val staticCodeVo = contractVo.staticCodeVo
            var appliesText = "--%" //接口传的涨跌幅
            var colorStockUpDown =
                ContextCompat.getColor(itemView.context, R.color.color_333333)
            // A missing dyna, a missing static code or a zero previous close all send the row to
            // the API fallback below, which also avoids dividing by zero.
            val dyna: DynaOuterClass.Dyna? = data.contractVO?.dyna
            var stockUpDown = "--"
            // Without live quote data or a previous close the change falls back to the applies
            // value sent by the API.
            if (dyna == null || staticCodeVo == null || staticCodeVo.preClosePrice == 0.0) {
                try {
                    val applies = data.applies
                    if (applies == null) {
                        appliesText = "--"
                        colorStockUpDown = ContextCompat.getColor(itemView.context, R.color.color_666666)
                    } else {
                        val stockUpDownDouble = applies.toDouble()
                        // The applies value is a fraction, so "0.0123" becomes 1.23 and is
                        // formatted with two decimals and a percent sign.
                        appliesText = FormatParser.parse2StringWithPercent(stockUpDownDouble * 100, 2, true)
                        colorStockUpDown = if (stockUpDownDouble >= 0)
                            ContextCompat.getColor(itemView.context, R.color.color_d93a32) else
                            ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                        stockUpDown = appliesText
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    stockUpDown = appliesText
                }
            } else {
                val closePrice = staticCodeVo.preClosePrice
                val lastPrice = dyna.lastPrice
                // Change relative to the previous close: with a close of 10.0 and a last price of
                // 10.5, zf is 0.05 and it is shown as 5.00 with a percent sign.
                val zf = (lastPrice - closePrice) / closePrice
                stockUpDown = FormatParser.parse2StringWithPercent(zf * 100, 2, true)
                colorStockUpDown = if (zf >= 0)
                    ContextCompat.getColor(itemView.context, R.color.color_E03C33) else
                    ContextCompat.getColor(itemView.context, R.color.color_1fab79)
            }
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = stockUpDown
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(colorStockUpDown)
            // The bold font is loaded from assets on every bind.
            val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).typeface = typeface

            //展开关闭
            if (!data.isExtend) {
                // Estimates how many characters fit in three lines that are 630pt wide by dividing
                // the pixel width by the text size in pixels. For example, 1890 px / 42 px gives
                // 45, and subtracting 5 leaves 40 characters. The five spare characters make room
                // for the ellipsis and the " 展开" label.
                val width = AutoSizeUtils.pt2px(itemView.context, 630F) * 3
                val sum = (width / itemView.findViewById<TextView>(R.id.tv_des_short).textSize)
                val len = sum.toInt() - 5
                var reason = data.reason
                // A reason within the limit is kept whole, and the ellipsis is appended either
                // way.
                if (reason != null && reason.length > len) {
                    reason = reason.substring(0, len)
                } else if (reason == null) {
                    reason = ""
                }
                val reasonText = SpannableStringBuilder("  $reason")
                reasonText.append("...")
                // The span starts after the ellipsis, so only " 展开" is coloured #4785FF.
                val start = reasonText.length
                reasonText.append(" 展开")
                reasonText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4785FF")),
                    start,
                    reasonText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                itemView.findViewById<TextView>(R.id.tv_des_short).movementMethod = LinkMovementMethod.getInstance()
                itemView.findViewById<TextView>(R.id.tv_des_short).text = reasonText
            } else {
                // Expanded rows show the full reason without the ellipsis or the label.
                itemView.findViewById<TextView>(R.id.tv_des_short).text = data.reason
            }
                // The cache is checked again at click time rather than at bind time, so the action
                // matches the current watchlist state. The button label is not updated here; it
                // changes only when the row is rebound.
                itemView.findViewById<ConstraintLayout>(R.id.layout_add_stock)
                    .setOnClickListener {
                        if (contractVo != null) {
                            if (SelfStockCache.getInstance().containsContract(contractVo)) {
                                if (UserManager.getInstance().isLogin) {
                                    listener?.onRemoveStock(
                                        contractVo.market,
                                        contractVo.code
                                    )
                                } else {
                                    // The remove request is only sent if login succeeds; a
                                    // cancelled or failed login does nothing.
                                    AppNavigator.login(itemView.context, object :
                                        BooleanCallback {
                                        override fun onCallBack(success: Boolean) {
                                            if (success) {
                                                listener?.onRemoveStock(
                                                    contractVo.market,
                                                    contractVo.code
                                                )
                                            }
                                        }
                                    })
                                }
                            } else {
                                if (UserManager.getInstance().isLogin) {
                                    listener?.onAddStock(contractVo)
                                } else {
                                    // Like the removal path, adding waits for a successful login
                                    // before notifying the listener.
                                    AppNavigator.login(itemView.context, object :
                                        BooleanCallback {
                                        override fun onCallBack(success: Boolean) {
                                            if (success) {
                                                listener?.onAddStock(contractVo)
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
            // 有url时显示入口并跳转官方资讯
            itemView.findViewById<TextView>(R.id.tv_report).visibility =
                if (data.url == "") View.GONE else View.VISIBLE
            itemView.findViewById<IconFontTextView>(R.id.icon_font_next).visibility =
                if (data.url == "") View.GONE else View.VISIBLE
            // Tapping the description expands it in place and records isExtend on the data object,
            // so later rebinds of this entry render it expanded.
            itemView.findViewById<TextView>(R.id.tv_des_short).setOnClickListener {
                itemView.findViewById<TextView>(R.id.tv_des_short).text = data.reason
                data.isExtend = true
            }
            // Only a non-empty url gets a handler that opens it through AppNavigator.openWeb.
            if (data.url != "") {
                itemView.findViewById<TextView>(R.id.tv_report).setOnClickListener {
                    AppNavigator.openWeb(itemView.context, data.url)
                }
            }
            // Tapping the stock area opens the detail for the same contractVo used by the
            // watchlist button.
            itemView.findViewById<View>(R.id.layout_view_stock).setOnClickListener {
                AppNavigator.openContract(itemView.context, contractVo)
            }
        }
    }

    /**
     * Has no binding logic; the risk-tip layout is shown as inflated.
     */
    class RiskTipViewHolder(view: View) : ViewHolder(view)

    /**
     * Adding receives the whole contract, while removing needs only market and code, both taken
     * from the row's contractVo.
     */
    interface OnStockActionListener {
        fun onAddStock(contractVo: ContractVo)
        fun onRemoveStock(market: String, code: String)
    }

}
