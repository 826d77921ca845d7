/*
 * Shows a horizontal strip of rise/fall statistic cards. The view inflates its own layout when
 * constructed and connects a horizontal RecyclerView to a private adapter. Callers pass a list
 * through setData, the adapter stores it and rebinds every row, and a view holder fills each card.
 * The holder sets three texts and picks a background and text color from the item's rvType string.
 */
package com.quavivia.yingstock.xigua.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.NewTodayRiseFallData

/**
 * 今日涨跌统计组件
 */
class TodayRiseFallComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable only until init runs setupRecyclerView, so setData's safe call finds an adapter on
     * any fully constructed view.
     */
    private var adapter: RiseFallAdapter? = null

    init {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout; it must
        // run before setupRecyclerView, whose findViewById needs the inflated RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.component_today_rise_fall_view_paegr,
            this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val rv = findViewById<RecyclerView>(R.id.rv_today_rise_fall_top)
        // Cards are laid out left to right in one scrolling row (reverseLayout false).
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter = RiseFallAdapter()
        rv.adapter = adapter
    }

    /**
     * 设置涨跌统计数据
     */
    fun setData(items: List<NewTodayRiseFallData.TodayRiseFallItemData>?) {
        // Null is passed straight through; the adapter decides what null or empty input means.
        adapter?.setItems(items)
    }

    /**
     * RecyclerView 适配器
     */
    private class RiseFallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts empty, so getItemCount is 0 and nothing is drawn before the first non-empty
         * setData.
         */
        private var items: List<NewTodayRiseFallData.TodayRiseFallItemData> = ArrayList()

        fun setItems(newItems: List<NewTodayRiseFallData.TodayRiseFallItemData>?) {
            // Null or empty input returns without touching items or notifying, so the cards
            // already shown stay on screen; an empty list cannot clear them.
            if (newItems.isNullOrEmpty()) {
                return
            }
            // Keeps the caller's list reference as is; RecyclerView only sees later changes to
            // that list after another notify call.
            this.items = newItems
            // Rebinds every visible row, since no per-item diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // There is only one view type, so every row gets the same holder and item layout.
            return RiseFallViewHolder.create(parent)
        }

        /**
         * The cast holds because onCreateViewHolder only ever returns RiseFallViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as RiseFallViewHolder).bindData(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * ViewHolder
     */
    private class RiseFallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * attachToRoot false applies the parent's layout params but leaves attaching the row
             * to RecyclerView.
             */
            fun create(parent: ViewGroup): RiseFallViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_today_rise_fall_rv, parent, false)
                return RiseFallViewHolder(view)
            }
        }

        /**
         * Each bind looks up views by id again. For an rvType matching none of the six strings, no
         * branch runs, and the card keeps the background and colors from inflation or from its
         * previous bind. tv_today only gets a color here, never text.
         */
        fun bindData(item: NewTodayRiseFallData.TodayRiseFallItemData) {
            itemView.findViewById<TextView>(R.id.tv_top_title).text = item.topTitle
            itemView.findViewById<TextView>(R.id.tv_today_stock).text = item.today
            itemView.findViewById<TextView>(R.id.tv_yesterday_stock).text = item.yesterday

            // 根据类型设置背景色和文字颜色
            when (item.rvType) {
                "zhang_ting_ban" -> {
                    // The three zhang_ting types (ban, da_kai, ban_feng_lu) all use the fdf1f1
                    // background and color_D93A32. The three die_ting types use the dbdbdb
                    // background and trend_green. The title, tv_today and today-count texts are
                    // colored, and the yesterday text is left alone.
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_fdf1f1_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                }
                "die_ting_ban" -> {
                    // Same three views as the red branches, with the grey background and
                    // trend_green color.
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_dbdbdb_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                }
                "zhang_ting_da_kai" -> {
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_fdf1f1_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                }
                "die_ting_da_kai" -> {
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_dbdbdb_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                }
                "zhang_ting_ban_feng_lu" -> {
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_fdf1f1_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_D93A32))
                }
                "die_ting_ban_feng_lu" -> {
                    itemView.findViewById<View>(R.id.view_bg)
                        .setBackgroundResource(R.drawable.shape_bg_dbdbdb_r12)
                    itemView.findViewById<TextView>(R.id.tv_top_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                    itemView.findViewById<TextView>(R.id.tv_today_stock).setTextColor(ContextCompat.getColor(itemView.context, R.color.trend_green))
                }
            }
        }
    }

}
