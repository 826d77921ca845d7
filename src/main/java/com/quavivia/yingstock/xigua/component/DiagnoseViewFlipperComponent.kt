/*
 * Shows two historical stocks side by side, each with a name, a percentage change and a tap
 * target. A caller passes both stocks to bindStocks, which sets the names and then runs
 * bindStockView once per stock. bindStockView turns the stock's change value into percent text and
 * a color, applies a bold asset font, and makes the stock's container open that stock's contract
 * when tapped. The layout is inflated once, when the view is created.
 */
package com.quavivia.yingstock.xigua.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.HistoryStockData
import com.quavivia.yingstock.common.utils.AppNavigator

/**
 * 诊断的翻页部分
 */
class DiagnoseViewFlipperComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set on every bindStocks call, including when the stock is null.
     */
    private var stockOne: HistoryStockData? = null
    private var stockTwo: HistoryStockData? = null

    init {
        // Attaches the inflated layout to this view, so the findViewById lookups in bindStocks
        // find views inside it.
        LayoutInflater.from(context).inflate(R.layout.item_history_stock_view_flipper, this)
    }


    /**
     * Names are set even for a null stock, which leaves that name blank, but the price and click
     * binding for a null stock is skipped by bindStockView.
     */
    fun bindStocks(one: HistoryStockData?, two: HistoryStockData?) {
        findViewById<AppCompatTextView>(R.id.tv_history_stock_name_one).text = one?.stockName
        findViewById<AppCompatTextView>(R.id.tv_history_stock_name_two).text = two?.stockName
        bindStockView(one, findViewById(R.id.tv_history_stock_one_price), findViewById(R.id.layout_view_stock_one))
        bindStockView(two, findViewById(R.id.tv_history_stock_two_price), findViewById(R.id.layout_view_stock_two))
        this.stockOne = one
        this.stockTwo = two
    }

    private fun bindStockView(stock: HistoryStockData?, view: TextView, layout: ConstraintLayout) {
        // A null stock returns before any text, color or click listener is set, so that side keeps
        // whatever an earlier call bound to it.
        if (stock == null) {
            return
        }
        var value = "--%"
        var color = ContextCompat.getColor(context, R.color.color_333333)
        try {
            stock.historyApplies?.let {
                // For example, "0.0523" gives 0.0523, which is formatted as 5.23 with a percent
                // sign and shown in the non-negative color, since zero and above share one color.
                val v = it.toDouble()
                value = FormatParser.parse2StringWithPercent(v * 100, 2, true)
                color = if (v >= 0) ContextCompat.getColor(context, R.color.color_d93a32)
                else ContextCompat.getColor(context, R.color.color_1fab79)
            } ?: let {
                value = "--"
                color = ContextCompat.getColor(context, R.color.color_666666)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.text = value
        view.setTextColor(color)
        val assets = context.assets
        // The font is loaded from the app assets on every bind, and a missing file would fail
        // here, outside the try block.
        val typeface = Typeface.createFromAsset(assets, "fonts/TG-TYPE-Bold.ttf")
        view.typeface = typeface

        // The listener captures this stock, so a later bind replaces it with the new contract.
        layout.setOnClickListener {
            AppNavigator.openContract(context, stock?.contractVO)
        }
    }
}
