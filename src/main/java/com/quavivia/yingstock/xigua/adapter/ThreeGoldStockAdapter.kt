/*
 * Shows a ranked list of stock entries, each row with a rank badge, a watchlist add or remove
 * icon, a colored change percentage and a recommendation reason shortened to about two lines. Data
 * arrives through setData, and StockViewHolder.bind redraws a whole row from a single
 * ThreeGoldStockDataList entry. The watchlist icon and the add-button action both depend on the
 * shared SelfStockCache state at the moment they run. User actions go to the StockActionListener
 * given through setListener, so clicks on the add button or the reason do nothing until a listener
 * is set. Stock-name clicks instead open the detail page through AppNavigator, with rapid repeats
 * dropped by ClickDebouncer.
 */
package com.quavivia.yingstock.xigua.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.helper.ClickDebouncer
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.manager.UserManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 三金股列表 Adapter，点击事件通过 [StockActionListener] 回调。
 */
class ThreeGoldStockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable because setData accepts null; getItemCount and onBindViewHolder then treat the list
     * as having no rows.
     */
    private var stockList: List<ThreeGoldStockData.ThreeGoldStockDataList>? = emptyList()

    /** 事件回调 */
    interface StockActionListener {
        // Called with the contract's market and code from the add-button handler when the contract
        // is already in SelfStockCache.
        fun onAddStock(market: String, code: String)
        // Receives the full reason string, or an empty string when the reason is null, not the
        // shortened text shown in the row.
        fun onReasonClick(reason: String)
        // Called from the add-button handler when the contract is not in SelfStockCache.
        fun onToggleContract(contractVo: ContractVo)
    }

    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still
     * receives their clicks.
     */
    private var listener: StockActionListener? = null

    fun setListener(listener: StockActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_three_gold_stock, parent, false)
        return StockViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks to bind any position.
        return stockList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StockViewHolder) {
            val list = stockList ?: return
            // Guards against a position that no longer matches the current list, skipping the bind
            // instead of throwing.
            if (position < 0 || position >= list.size) return
            holder.bind(list[position], position)
        }
    }

    fun setData(list: List<ThreeGoldStockData.ThreeGoldStockDataList>?) {
        // Stores the caller's list reference as given and rebinds every visible row, because no
        // per-item change is reported.
        stockList = list
        notifyDataSetChanged()
    }

    inner class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets every view in the row on each call, because recycled views keep whatever the
         * previous item left behind.
         */
        fun bind(list: ThreeGoldStockData.ThreeGoldStockDataList?, mPosition: Int) {
            if (list == null) return
            itemView.findViewById<TextView>(R.id.tv_stock_name).text = list.stockName
            // Only the first three positions get a rank image, and later rows clear it so a
            // recycled row cannot show a stale badge.
            when (mPosition) {
                0 -> itemView.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_one)
                1 -> itemView.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_two)
                2 -> itemView.findViewById<ImageView>(R.id.iv_order).setImageResource(R.mipmap.icon_order_three)
                else -> itemView.findViewById<ImageView>(R.id.iv_order).setImageDrawable(null)
            }
            // Uses the cached watchlist as it is during binding, so the icon only updates when
            // this row is bound again.
            if (SelfStockCache.getInstance().containsContract(list.contractVO)) {
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock)
                    .setText(R.string.icon_choose_delete)
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_CCCCCC))
            } else {
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock)
                    .setText(R.string.icon_choose_add)
                itemView.findViewById<IconFontTextView>(R.id.icon_font_add_stock)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C33))
            }
            // Defaults used when no branch below assigns a value, including when one of the try
            // blocks throws early.
            var stockUpDown = "--%"
            var color = ContextCompat.getColor(itemView.context, R.color.color_333333)
            val staticCodeVo = list.contractVO?.staticCodeVo
            val dynaVO = list.contractVO?.dyna
            // A live quote with static data gives the change from prices; otherwise the row falls
            // back to the precomputed applies value.
            if (dynaVO != null) {
                dynaVO.lastPrice.toString()
                if (staticCodeVo != null) {
                    val lastClose = dynaVO.lastPrice
                    val preClose = staticCodeVo.preClosePrice
                    // Example: lastPrice 10.5 and preClosePrice 10.0 give 0.05, which is sent to
                    // the formatter as 5.0 with two decimals and shown in color_E03C33.
                    val upDown: Double = (lastClose - preClose) / preClose
                    stockUpDown = FormatParser.parse2StringWithPercent(upDown * 100, 2, true)

                    // A zero change counts as a rise and uses the rising color.
                    if (upDown >= 0) {
                        color = ContextCompat.getColor(itemView.context, R.color.color_E03C33)
                    } else {
                        color = ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                    }
                } else {
                    try {
                        if (list.applies == null) {
                            stockUpDown = "--"
                            color = ContextCompat.getColor(itemView.context, R.color.color_666666)
                        } else {
                            // applies is read as a fraction, so it is multiplied by 100 before
                            // formatting, just like the computed change above.
                            val upDown: Double = list.applies.toDouble()
                            stockUpDown = FormatParser.parse2StringWithPercent(upDown * 100, 2, true)
                            if (upDown >= 0) {
                                color = ContextCompat.getColor(itemView.context, R.color.color_d93a32)
                            } else {
                                color = ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                            }
                        }
                    } catch (ex: Exception) {
                        // If the conversion throws, the values assigned before the exception
                        // remain; if it fails before any assignment, the "--%" default and
                        // color_333333 remain.
                        ex.printStackTrace()
                    }
                }
            } else {
                // Same fallback as the branch above, used when the contract or its quote data is
                // missing.
                try {
                    if (list.applies == null) {
                        stockUpDown = "--"
                        color = ContextCompat.getColor(itemView.context, R.color.color_666666)
                    } else {
                        val upDown: Double = list.applies.toDouble()
                        stockUpDown = FormatParser.parse2StringWithPercent(upDown * 100, 2, true)
                        if (upDown >= 0) {
                            color = ContextCompat.getColor(itemView.context, R.color.color_d93a32)
                        } else {
                            color = ContextCompat.getColor(itemView.context, R.color.color_1fab79)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).text = stockUpDown
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).setTextColor(color)
            // The typeface is loaded from app assets on every bind.
            val typeface: Typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/TG-TYPE-Bold.ttf")
            itemView.findViewById<TextView>(R.id.tv_stock_up_down).typeface = typeface
            // 两行可显示的最大宽度
            val mMaxWidth: Float = (AutoSizeUtils.pt2px(itemView.context, 518f) * 2).toFloat()
            val mWidth: Float = mMaxWidth
            val textSize: Float = itemView.findViewById<TextView>(R.id.tv_reason).textSize
            // Estimates how many characters fit across two lines by dividing the pixel width by
            // the font size. Example: if 518pt converts to 1036 px, the width is 2072 px, and a 42
            // px size gives 49 characters.
            var mTextCount: Int = (mWidth / textSize).toInt()
            val substring: String
            // Leaves room for the two leading spaces added below; the example's 49 becomes 47.
            mTextCount -= 2
            // Cuts the reason only when it is longer than the character budget; null becomes an
            // empty string.
            if (list.reason != null && list.reason.length > mTextCount) {
                substring = list.reason.substring(0, mTextCount)
            } else {
                substring = list.reason ?: ""
            }
            // 头部空两格
            val strResult = "  $substring"
            val builder = SpannableStringBuilder(strResult)
            // 头部加上推荐icon
            val imageSpan = ImageSpan(itemView.context, R.mipmap.icon_choose_reason)
            // The first of the two leading spaces is replaced by the recommendation icon image.
            builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // 尾部加上省略号和查看全部
            builder.append("...")
            // Records the offset before " 查看全部" is appended, so the color span covers exactly that
            // suffix.
            val start: Int = builder.length
            builder.append(" 查看全部")
            // start表示从哪里开始
            val color2 = Color.parseColor("#E03C33")
            builder.setSpan(
                ForegroundColorSpan(color2),
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is set on the reason view, whose own click listener below
            // forwards the full reason.
            itemView.findViewById<TextView>(R.id.tv_reason).movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<TextView>(R.id.tv_reason).text = builder
            val contractVo = list.contractVO
            // 自选按钮：未登录时先登录，成功后再回调
            itemView.findViewById<View>(R.id.layout_view_add_stock).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    // The contract is captured when the row is bound, so a row without a contract
                    // ignores clicks.
                    if (contractVo != null) {
                        // Which listener method runs depends on watchlist membership at click
                        // time, not on the icon drawn during binding.
                        if (SelfStockCache.getInstance().containsContract(contractVo)) {
                            if (UserManager.getInstance().isLoggedIn) {
                                listener?.onAddStock(contractVo.market, contractVo.code)
                            } else {
                                // When the user is not logged in, login opens first and the
                                // listener is called only if the callback reports success.
                                AppNavigator.login(itemView.context, object : BooleanCallback {
                                    override fun onCallBack(success: Boolean) {
                                        if (success) {
                                            listener?.onAddStock(contractVo.market, contractVo.code)
                                        }
                                    }
                                })
                            }
                        } else {
                            if (UserManager.getInstance().isLoggedIn) {
                                listener?.onToggleContract(contractVo)
                            } else {
                                AppNavigator.login(itemView.context, object : BooleanCallback {
                                    override fun onCallBack(success: Boolean) {
                                        if (success) {
                                            listener?.onToggleContract(contractVo)
                                        }
                                    }
                                })
                            }
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            // 点击推荐理由
            itemView.findViewById<TextView>(R.id.tv_reason).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    // Passes the unshortened reason, so the listener can show the full text that
                    // the row truncated.
                    listener?.onReasonClick(list.reason ?: "")
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            //跳转详情页面
            itemView.findViewById<View>(R.id.layout_view_stock_name).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    // A rapid repeat still closes the NBS click event and the Sensors tracking
                    // call before returning, keeping enter and exit calls paired.
                    if (ClickDebouncer.isRapidClick()) {
                        NBSActionInstrumentation.onClickEventExit()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // Opens the detail page with the item's contract as stored, which may be null.
                    AppNavigator.openContract(itemView.context, list.contractVO)
                    NBSActionInstrumentation.onClickEventExit()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }

    }
}
