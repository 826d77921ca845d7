/*
 * A sortable column header cell that shows a title and reflects one of three sort states through
 * its icon and text color. The owner supplies the header bean and the state with setSortStatus. A
 * click does not change the state itself; it only reports the header and the current state to the
 * listener, which is expected to decide the next state and set it back. Child views are found
 * through a cache keyed by view id.
 */
package com.quavivia.yingstock.xigua.component.quote

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import com.quavivia.yingstock.R
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean

/**
 * @Describe 沪深排行表头Item
 */
class SHSZRankHeaderItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var callback: OnSortClickListener? = null

    private var tabHeader: SelfStockListTabHeaderBean? = null

    /**
     * This changes only through setSortStatus, so repeated clicks report the same value until the
     * owner sets a new one.
     */
    private var sortStatus: SortStatus = SortStatus.NORMAL

    private var supportSort: Boolean = true

    /**
     * The cache is keyed by id alone and holds views until clearViewCache empties it.
     */
    private val viewCache: HashMap<Int, View?> = hashMapOf()

    interface OnSortClickListener {

        fun onSortChanged(headerBean: SelfStockListTabHeaderBean, status: SortStatus)
    }

    /**
     * Turning sort support off both hides the icon and makes clicks report nothing.
     */
    fun setSupportSort(isSupportSort: Boolean) {
        supportSort = isSupportSort
        getChildViewById<ImageView>(R.id.iv_sort_status).visibility =
            if (isSupportSort) View.VISIBLE else View.GONE
    }

    enum class SortStatus {
        NORMAL, ASC, DESC;
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_shsz_rank_header_item, this, true)
        initClickListener()
    }

    fun setTabHeaderData(data: SelfStockListTabHeaderBean?) {
        tabHeader = data
        // A null bean or an empty title shows "--".
        if (tabHeader != null && !TextUtils.isEmpty(tabHeader!!.title)) {
            getChildViewById<TextView>(R.id.tv_header_name).text = tabHeader!!.title
        } else {
            getChildViewById<TextView>(R.id.tv_header_name).text = "--"
        }
    }

    fun setOnCallBack(callBack: OnSortClickListener?) {
        callback = callBack
    }

    /**
     * ASC and DESC use red text with the matching arrow icon, while NORMAL uses grey text with the
     * default icon. textColorResId holds a resolved color value rather than a resource id.
     */
    fun setSortStatus(sortStatus: SortStatus) {
        this.sortStatus = sortStatus
        val iconResId: Int
        val textColorResId: Int
        if (this.sortStatus == SortStatus.ASC || this.sortStatus == SortStatus.DESC) {
            textColorResId = ContextCompat.getColor(context, R.color.color_E03C34)
            iconResId = if (this.sortStatus == SortStatus.ASC) R.mipmap.icon_sort_asc_icon else R.mipmap.icon_sort_desc_icon
        } else {
            textColorResId = ContextCompat.getColor(context, R.color.color_999999)
            iconResId = R.mipmap.icon_sort_default_icon
        }
        getChildViewById<TextView>(R.id.tv_header_name).setTextColor(textColorResId)
        getChildViewById<ImageView>(R.id.iv_sort_status).setImageResource(iconResId)
    }

    private fun initClickListener() {
        setOnClickListener {
            // When sorting is unsupported, the click is ignored before the header is checked.
            if (!supportSort) return@setOnClickListener
            // Without header data from setTabHeaderData, a click reports nothing.
            val header = tabHeader ?: return@setOnClickListener
            callback?.onSortChanged(header, sortStatus)
        }
        // Applying NORMAL here gives the freshly inflated view its grey text and default icon.
        setSortStatus(SortStatus.NORMAL)
    }

    /**
     * 从现有View中获取指定ID的控件 -- 使用了缓存机制
     */
    fun <T : View?> View.getChildViewById(@IdRes childId: Int): T {
        // On the first lookup for an id, findViewById runs and its result is stored. A stored null
        // is looked up again on the next call.
        var childView: View? = viewCache[childId]
        if (childView == null) {
            childView = findViewById(childId)
            viewCache[childId] = childView
        }
        // The cast is unchecked, so a T that does not match the view's real class fails where the
        // result is used.
        return childView as T
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        // After clearing, each id is looked up again with findViewById on its next request.
        viewCache.clear()
    }
}
