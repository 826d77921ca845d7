/*
 * Binds a nullable list of index options to grid rows. Each row is styled by whether its option is
 * selected, and a tap opens an index dialog for the option's type. The list lives in one field
 * that getOptions returns and both setters overwrite, and a null list shows as zero rows. Rows are
 * inflated with the constructor's context, while click handling uses each row's own context.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R

class StockPickerIndexAdapter(
    var context: Context,
    private var options: List<FStockPickerIndexEntity.OptionsBean>?
): RecyclerView.Adapter<StockPickerIndexAdapter.IndexViewHolder>() {


    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.fitem_stock_picker_quote_index,
            parent, false)
        return IndexViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        // The !! holds because a null list reports zero items, so bind is never reached for it.
        holder.bind(options!![position])
    }

    /**
     * Only swaps the reference; neither this nor updateOptions notifies the adapter, so the caller
     * must trigger a refresh for the rows to change.
     */
    fun setOptions(options: List<FStockPickerIndexEntity.OptionsBean>?) {
        this.options = options
    }

    fun updateOptions(options: List<FStockPickerIndexEntity.OptionsBean>?) {
        this.options = options
    }

    fun getOptions() : List<FStockPickerIndexEntity.OptionsBean>? {
        return this.options
    }

    inner class IndexViewHolder: RecyclerView.ViewHolder {
        private lateinit var option: FStockPickerIndexEntity.OptionsBean
        constructor(view: View) : super(view)

        fun bind(option: FStockPickerIndexEntity.OptionsBean) {
            this.option = option

            // 绑定数据
            itemView.findViewById<TextView>(R.id.tv_title).text = option.title
            // Both branches set background, title colour and value visibility, so a recycled row
            // never keeps the previous option's look.
            if(!option.isHasSelected) {
                itemView.setBackgroundResource(R.color.f_color_FFFFFF)
                itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
                itemView.findViewById<TextView>(R.id.tv_value).visibility = View.GONE
            } else {
                itemView.setBackgroundResource(R.drawable.fshape_stock_picker_index_bg)
                itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_E03C34))

                itemView.findViewById<TextView>(R.id.tv_value).also {
                    it.text = option.selectedShowOfWord
                    it.visibility = View.VISIBLE
                }
            }
            itemView.setOnClickListener {
                // Assumes the row's context is an AppCompatActivity; any other context throws
                // ClassCastException here.
                val activity = itemView.context as AppCompatActivity
                val fragmentManager = activity.supportFragmentManager
                FStockPickerHelper.getInstance()
                    .showIndexDialog(itemView.context, fragmentManager, option.type)
            }
        }
    }

}
