/*
 * Shows search results as a vertical list where each row has a name, a code with the current
 * keyword coloured, and an add button. Callers set the keyword, the add-button flag and the
 * callback, then pass the list to setData. Rows read those values when they are bound. Taps on a
 * row or on its add button are passed to the callback with that row's item.
 */
package com.quavivia.plhb.component

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.plhb.R
import com.quavivia.plhb.mvp.model.entity.JPLSearchVo
import com.quavivia.plhb.widget.JPLIconFontTextView

class JPLSmartSearchResultComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val resultList: RecyclerView
    private var adapter: SearchResultAdapter? = null
    /**
     * Read by highlightKeyword each time a row binds, so a new keyword only appears on rows bound
     * after it is set, such as after the next setData.
     */
    private var searchKeyWord: String? = null

    private var callBack: SearchResultCallBack? = null

    private var searchType: SearchType = SearchType.STOCK  //STOCK：股票搜索， PLATE：板块搜索

    /**
     * Read at bind time, so changing it through updateNeedAddSelf leaves rows already on screen as
     * they are.
     */
    public var needAddSelf: Boolean = true

    public fun setSearchKeyWord(keyWord: String?) {
        this.searchKeyWord = keyWord
    }

    public fun setType(type: SearchType) {
        this.searchType = type
    }

    public fun setCallBack(callBack: SearchResultCallBack?) {
        this.callBack = callBack
    }

    public fun updateNeedAddSelf(self: Boolean) {
        this.needAddSelf = self
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jpl_component_smart_search_result, this, true)
        resultList = findViewById(R.id.rvResultList)
        resultList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The first call creates the adapter and attaches it. Later calls reuse that adapter, swap in
     * the new list and redraw every row. A null list shows no rows.
     */
    public fun setData(dataList: List<JPLSearchVo>?) {
        if (resultList.adapter == null) {
            val adapter = SearchResultAdapter(dataList)
            resultList.adapter = adapter
        } else {
            (resultList.adapter as SearchResultAdapter).updateData(dataList)
        }
    }

    enum class SearchType {
        PLATE, STOCK
    }

    interface SearchResultCallBack {
        fun onItemClick(vo: JPLSearchVo)
        fun onAddSelf(vo: JPLSearchVo)
    }

    private inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val stockName: TextView
        private val stockCode: TextView
        private val addSelfButton: JPLIconFontTextView
        private val plateLabel: JPLIconFontTextView
        /**
         * Set on every bind, including to null, and the click handlers read it, so a tap on a row
         * bound to null does nothing.
         */
        private var item: JPLSearchVo? = null

        init {
            stockName = itemView.findViewById(R.id.stock_name)
            stockCode = itemView.findViewById(R.id.stock_code)
            addSelfButton = itemView.findViewById(R.id.iftAddSelfBtn)
            plateLabel = itemView.findViewById(R.id.tvPlateLabel)

            // The callback is read when the tap happens, so a later setCallBack also applies to
            // rows that already exist.
            itemView.setOnClickListener {
                item?.apply {
                    callBack?.onItemClick(this)
                }
            }
            addSelfButton.setOnClickListener {
                item?.apply {
                    callBack?.onAddSelf(this)
                }
            }
        }

        fun bind(data: JPLSearchVo?) {
            item = data
            if (data == null) return
            stockName.text = highlightKeyword(data.name)
            // Markets sh and sz, in any letter case, hide the plate label and put the upper-cased
            // market before the code, e.g. market "sz" and code 300750 give SZ300750. Any other
            // market shows the label and the bare code.
            if (TextUtils.equals("sh", data.market.lowercase()) || TextUtils.equals("sz", data.market.lowercase())) {
                plateLabel.visibility = View.GONE
                val market = data.market.uppercase()
                stockCode.text = highlightKeyword("$market${data.code}")
                // INVISIBLE keeps the button's space in the layout, so the row does not shift when
                // the button is hidden.
                addSelfButton.visibility = if (needAddSelf) View.VISIBLE else View.INVISIBLE
            } else {
                plateLabel.visibility = View.VISIBLE
                stockCode.text = highlightKeyword(data.code.toString())
                addSelfButton.visibility = if (needAddSelf) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Colours only the first, case-sensitive match, e.g. s = SH600000 and key = 600 give
         * startIndex 2, prefix SH, match 600 and rest 000. With no keyword or no match the text
         * still goes through Html.fromHtml, so both paths return a Spanned.
         */
        private fun highlightKeyword(s: String): Spanned {
            val key = searchKeyWord

            if (key != null && s.contains(key)) {// 如果包含关键字
                val startIndex = s.indexOf(key)
                // Holds the keyword length and is used as an offset from startIndex.
                val endIndex = key.length
                val firstHalf = s.substring(0, startIndex)
                val keywork = s.substring(startIndex, startIndex + endIndex)
                val last = s.substring(startIndex + endIndex, s.length)
                return Html.fromHtml("$firstHalf<font color=#5D76F5>$keywork</font>$last")
            }

            return Html.fromHtml(s)
        }
    }

    private inner class SearchResultAdapter(var dataList: List<JPLSearchVo>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        fun updateData(data: List<JPLSearchVo>?) {
            dataList = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.jpl_item_smart_search_result, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ResultViewHolder) {
                val data = dataList?.get(position)
                holder.bind(data)
            }
        }
    }
}
