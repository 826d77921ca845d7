/*
 * Lists search results vertically, with the current keyword highlighted in each name and code and
 * an add or remove watchlist icon on each row. The keyword, callback and needAddSelf are read only
 * when rows bind, so callers set them before setData; changing them later affects only rows bound
 * afterwards. setData creates a SearchResultAdapter once and then replaces its list. Row taps and
 * icon taps go to the SearchResultListener with the bound SearchVo, and the icon's look comes from
 * SelfStockCache on each bind.
 */
package com.quavivia.yingstock.xigua.component.search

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.SearchVo
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.quavivia.yingstock.xigua.tracking.EventTracker

/**
 * 搜索结果列表，高亮搜索关键词并提供加自选按钮
 */
class SmartSearchResultComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, int: Int = 0) : FrameLayout(context, attributeSet , int){

    private var resultAdapter : SearchResultAdapter? = null
    private var keyWord: String? = null
    private var callBack: SearchResultListener? = null
    var needAddSelf: Boolean = true
    private var type : SearchType = SearchType.STOCK

    init {
        LayoutInflater.from(context).inflate(R.layout.component_smart_search_result, this, true)
        findViewById<RecyclerView>(R.id.rvResultList).run {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Setting the keyword does not rebind rows; it takes effect the next time rows are bound, for
     * example on the following setData.
     */
    fun setSearchKeyWord(keyWord: String?) {
        this.keyWord = keyWord
    }

    fun setType(type: SearchType) {
        this.type = type
    }

    fun setCallBack(callBack: SearchResultListener?) {
        this.callBack = callBack
    }

    fun setAddSelfEnabled(enabled: Boolean) {
        this.needAddSelf = enabled
    }

    /**
     * The first call creates the adapter; later calls keep it and replace the whole list through
     * updateData.
     */
    fun setData(dataList: List<SearchVo>?) {
        findViewById<RecyclerView>(R.id.rvResultList).run {
            if (adapter == null) {
                adapter = SearchResultAdapter(dataList)
            } else {
                (adapter as SearchResultAdapter).updateData(dataList)
            }
        }

    }

    private inner class SearchResultAdapter(var dataList : List<SearchVo> ?= null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
            return SearchResultHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_smart_search_result, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SearchResultHolder) {
                // A null list gives a count of 0, so get is reached only with a non-null list and
                // a position inside it.
                holder.bindSearchResult(dataList?.get(position))
            }
        }

        fun updateData(dataList: List<SearchVo>?) {
            this.dataList = dataList
            notifyDataSetChanged()
        }
    }

    private inner class SearchResultHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var searchVo: SearchVo? = null

        /**
         * Listeners are set once per holder and read searchVo when clicked, so a reused holder
         * reports the row it currently shows, and an unbound holder does nothing.
         */
        init {
            itemView.setOnClickListener {
                searchVo?.let {
                    callBack?.onItemClick(it)
                }
            }
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelfBtn).setOnClickListener {
                searchVo?.run{
                    callBack?.onAddSelf(this)
                }
            }
        }

        fun bindSearchResult(vo : SearchVo?) {
            searchVo = vo
            // searchVo is updated before the null check, so a null row leaves clicks on that
            // holder doing nothing.
            vo ?: return
            itemView.findViewById<TextView>(R.id.stock_name).run {
                text = highlightKeyWord(vo.name)
            }
            val market = vo.market
            // Markets "sh" and "sz" in any case count as stocks: market "sz" with code "000001"
            // shows "SZ000001" and hides the plate label, while any other market shows the code
            // alone with the label.
            val hsFlag = TextUtils.equals(market.toLowerCase(), "sh")
                    || TextUtils.equals(market.toLowerCase(), "sz")
            itemView.findViewById<TextView>(R.id.stock_code).run {
                if (!hsFlag) {
                    // 板块数据
                    itemView.findViewById<IconFontTextView>(R.id.tvPlateLabel).visibility = View.VISIBLE
                    text = highlightKeyWord(vo.code.toString())
                } else {
                    // 个股数据
                    itemView.findViewById<IconFontTextView>(R.id.tvPlateLabel).visibility = View.GONE
                    text = highlightKeyWord(market.toUpperCase() + vo.code.toString())
                }
            }
            // A contract already in SelfStockCache gets the delete icon in grey; otherwise the add
            // icon in red.
            val isExisted = SelfStockCache.getInstance().containsContract(vo.contractVo)
            val iconText = context.resources.getString(if(isExisted)R.string.icon_quotation_delete2 else R.string.icon_choose_add )
            val colorInt = ContextCompat.getColor(context, if(isExisted)R.color.color_CCCCCC else R.color.color_E03C34)
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelfBtn).run {
                text = iconText
                setTextColor(colorInt)
            }
            // INVISIBLE rather than GONE keeps the icon's space, so row widths stay the same when
            // adding is turned off.
            itemView.findViewById<IconFontTextView>(R.id.iftAddSelfBtn).visibility = if (needAddSelf)View.VISIBLE else View.INVISIBLE
        }

        /**
         * Only the first match is coloured and the match is case-sensitive; with target "SZ000001"
         * and keyword "0001", indexOf gives 4, so "SZ00" stays plain, "0001" is coloured and the
         * remaining text is empty. The target is parsed as HTML in both paths, and an empty
         * keyword wraps an empty span, so nothing looks highlighted.
         */
        private fun highlightKeyWord(target: String) :Spanned{
            var displayText: Spanned = Html.fromHtml( target)
            keyWord?.let {
                if (target.contains(it)) {
                    val startIndex = target.indexOf(it)
                    val length = it.length
                    val beforeKeyWord = target.substring(0, startIndex)
                    val afterKeyWord = target.substring(startIndex + length, target.length)
                    val keyWordHtml = target.substring(startIndex, startIndex+length)
                    displayText = Html.fromHtml("${beforeKeyWord}<font color=#5D76F5>${keyWordHtml}</font>${afterKeyWord}")
                }
            }
            return displayText
        }

        private fun trackSearchClick(buttonText: String) {
            EventTracker.create().event("NativeAppClick").page("搜索页").button(buttonText).module("搜索结果").send()
        }
    }

    /**
     * SearchResultListener: 事件回调
     */
    interface SearchResultListener{
        /**
         * The holder calls both methods only with a non-null SearchVo, and onAddSelf fires whether
         * the icon shows add or delete, so the listener has to check watchlist state itself.
         */
        fun onAddSelf(searchVo : SearchVo?)
        fun onItemClick(searchVo: SearchVo?)
    }

    enum class SearchType { PLATE, STOCK}
}
