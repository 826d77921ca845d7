/*
 * Binds a list of master entries into rows that show a name, a portrait, up to two labels and two
 * nested horizontal stock-pool lists. The host supplies data through setItems and a listener
 * through setClickListener, and each bind builds fresh nested adapters for its row. Taps on a
 * row's full-pool area, or on an item of the second list, first check login. They then either
 * report the first stock's mini_program_id and business_burying_point to the listener or open the
 * login screen.
 */
package com.quavivia.yingstock.xigua.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.libs.core.common.manager.UserManager

import android.widget.ImageView
import android.widget.TextView
class MasterPoolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable; getItemCount and onBindViewHolder both treat null as an empty list.
     */
    private var items: MutableList<DiagnoseMasterListVo>? = mutableListOf()
    private var listener: OnMiniProgramClickListener? = null

    fun setClickListener(listener: OnMiniProgramClickListener) {
        this.listener = listener
    }

    fun setItems(items: MutableList<DiagnoseMasterListVo>?) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list reach
        // the screen only after another setItems or notify call.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_organ_master_pool, parent, false)
        return MasterViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MasterViewHolder -> {
                // Guards against a position outside the current list, for example a bind for
                // position 3 after the list shrank to 2 items, by returning without touching the
                // row.
                if (items.isNullOrEmpty() || position < 0 || position >= items!!.size) {
                    return
                }
                holder.bind(items!![position])
            }
        }
    }

    /**
     * Inner so that the row's click handler reads the adapter's listener field at click time,
     * which picks up a listener set after binding.
     */
    inner class MasterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DiagnoseMasterListVo?) {
            if (item == null) {
                return
            }
            try {
                itemView.findViewById<TextView>(R.id.tv_master).text = item.community_name
                val options: RequestOptions = RequestOptions()
                    .placeholder(R.drawable.placeholder_home_banner)
                    .error(R.drawable.placeholder_home_banner)
                    .fallback(R.drawable.placeholder_home_banner)
                //加载图片
                Glide.with(itemView.context).load(item.portrait).apply(options).into(itemView.findViewById<ImageView>(R.id.iv_master))
                //标签
                if (item?.labels.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_master_des_one).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_master_des_two).visibility = View.GONE
                } else {
                    when (item.labels.size) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tv_master_des_one).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tv_master_des_two).visibility = View.GONE
                        }
                        1 -> {
                            itemView.findViewById<TextView>(R.id.tv_master_des_one).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_master_des_two).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tv_master_des_one).text = item.labels[0]
                        }
                        else -> {
                            itemView.findViewById<TextView>(R.id.tv_master_des_one).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_master_des_two).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_master_des_one).text = item.labels[0]
                            itemView.findViewById<TextView>(R.id.tv_master_des_two).text = item.labels[1]
                        }
                    }
                }

                //一级股票池
                val levelOneAdapter = PoolAdapter()
                // A new layout manager and adapter are set on every bind, replacing whatever the
                // recycled row held for its previous item.
                itemView.findViewById<RecyclerView>(R.id.rv_master_pool_list).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                itemView.findViewById<RecyclerView>(R.id.rv_master_pool_list).adapter = levelOneAdapter
                if (item?.plate_stock_list.isNullOrEmpty()) {

                } else {
                    // Only the first stock is passed on: a list of three gives subList(0, 1), and
                    // a list of one is passed whole.
                    if (item.plate_stock_list.size > 1) {
                        levelOneAdapter.setItems(item.plate_stock_list.subList(0, 1))
                    } else {
                        levelOneAdapter.setItems(item.plate_stock_list)
                    }
                }
                //二级股票池
                val levelTwoAdapter = SecondaryPoolAdapter()
                // This list is given the same first stock as the level-one list.
                itemView.findViewById<RecyclerView>(R.id.rv_master_pool_list_second).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                itemView.findViewById<RecyclerView>(R.id.rv_master_pool_list_second).adapter = levelTwoAdapter
                if (item?.plate_stock_list.isNullOrEmpty()) {

                } else {
                    if (item.plate_stock_list.size > 1) {
                        levelTwoAdapter.setItems(item.plate_stock_list.subList(0, 1))
                    } else {
                        levelTwoAdapter.setItems(item.plate_stock_list)
                    }
                }
                // Tapping an item in this list performs a click on the full-pool area, so it goes
                // through the same login check below.
                levelTwoAdapter.onItemClick = {
                    itemView.findViewById<View>(R.id.layout_go_to_full_master_pool).performClick()
                }
                itemView.findViewById<View>(R.id.layout_go_to_full_master_pool).setOnClickListener {
                    // Logged-in users reach the listener; anyone else is sent to login and the
                    // listener is not called.
                    if (UserManager.getInstance().isLoggedIn) {
                        // Nothing is reported when the list is empty or its first entry is null;
                        // otherwise the first stock's mini_program_id and business_burying_point
                        // go to the listener, if one is set.
                        if (!item?.plate_stock_list.isNullOrEmpty() && item?.plate_stock_list!![0] != null) {
                            listener?.onMiniProgramClick(item.plate_stock_list[0].mini_program_id,item.plate_stock_list[0].business_burying_point)
                        }
                    } else {
                        AppNavigator.login(itemView.context)
                    }
                }
            } catch (ex: Exception) {
                // Any exception during binding is printed and swallowed, so a row can be left
                // partly bound instead of crashing the list.
                ex.printStackTrace()
            }
        }
    }

    interface OnMiniProgramClickListener {
        fun onMiniProgramClick(miniProgramId: String,businessBuryingPoint :String)
    }
}
