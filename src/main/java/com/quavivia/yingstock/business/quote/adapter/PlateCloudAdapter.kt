/*
 * Shows a list of strings in one of three column layouts chosen by PlateCloudFragment.Type, and
 * every row in the adapter uses the same type at once. updateData swaps the items, the type and
 * the selected title together and then refreshes all rows, so the three always match. The row
 * whose text equals the selected title gets the R.color.color_E03C34 color, and every other row
 * gets R.color.color_666666. A row tap passes the adapter's type and the row's string to
 * onItemClickListener.
 */
package com.quavivia.yingstock.business.quote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.fragment.PlateCloudFragment

class PlateCloudAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateData is called.
     */
    private var items: List<String> = arrayListOf()

    private var title: String? = null
    /**
     * TYPE_LEFT is used until updateData supplies a type.
     */
    private var type = PlateCloudFragment.Type.TYPE_LEFT
    /**
     * Read only when a row is tapped, so setting it after binding still works for rows already on
     * screen.
     */
    var onItemClickListener: ((type: PlateCloudFragment.Type, data: String) -> Unit)? = null

    fun updateData(items: List<String>, type: PlateCloudFragment.Type, selectedTab: String) {
        this.items = items
        this.type = type
        this.title = selectedTab
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlateCloudViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_plate_cloud, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlateCloudViewHolder) {
            items.run {
                if (this.isNotEmpty() && position > -1 && position < this.size) {
                    // A null title becomes "", so no row is highlighted unless one of the items is
                    // itself an empty string.
                    holder.bind(this[position], type, title ?: "")
                }
            }
        }
    }

    /**
     * Inner so its click handler can reach the adapter's current onItemClickListener.
     */
    inner class PlateCloudViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(data: String, type: PlateCloudFragment.Type, title: String) {
            // Each branch sets all three layouts because rows are recycled, which leaves exactly
            // one column visible and its text set.
            when (type) {
                PlateCloudFragment.Type.TYPE_LEFT -> {
                    itemView.findViewById<ConstraintLayout>(R.id.layout_first).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_middle).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_right).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.tv_left).text = data
                    // For example, with selectedTab "A" the row "A" gets R.color.color_E03C34 and
                    // the row "B" gets R.color.color_666666.
                    itemView.findViewById<TextView>(R.id.tv_left).setTextColor(ContextCompat.getColor(itemView.context, if (title == data) R.color.color_E03C34 else R.color.color_666666))
                }
                PlateCloudFragment.Type.TYPE_MIDDLE -> {
                    itemView.findViewById<ConstraintLayout>(R.id.layout_first).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_middle).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_right).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.tv_middle).text = data
                    itemView.findViewById<TextView>(R.id.tv_middle).setTextColor(ContextCompat.getColor(itemView.context, if (title == data) R.color.color_E03C34 else R.color.color_666666))
                }
                PlateCloudFragment.Type.TYPE_RIGHT -> {
                    itemView.findViewById<ConstraintLayout>(R.id.layout_first).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_middle).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_right).visibility = View.VISIBLE

                    itemView.findViewById<TextView>(R.id.tv_right).text = data
                    itemView.findViewById<TextView>(R.id.tv_right).setTextColor(ContextCompat.getColor(itemView.context, if (title == data) R.color.color_E03C34 else R.color.color_666666))
                }
                else -> {
                }
            }

            // The listener captures the type and string from this bind, so a recycled row reports
            // its newest data.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(type, data)
            }
        }
    }
}
