/*
 * Shows the finance index options held by the FStockPickerHelper singleton as a collapsible
 * three-column grid. The section starts hidden. onFirstAction reveals it expanded and fills the
 * list, while onSecondAction only refreshes the list and title. The first refresh creates the
 * adapter and measures the list once after layout. Tapping the title bar collapses the list or
 * re-expands it to that measured height, rotating the arrow icon to match.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager

import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.StockPickerQuoteIndexBinding
import com.quavivia.yingstock.common.utils.ViewAnimations

import me.jessyan.autosize.utils.AutoSizeUtils

class FStockPickerFinanceIndexComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FBaseComponent(context, attrs, defStyleAttr), View.OnClickListener, StockPickerActionListener {

    private lateinit var binding: StockPickerQuoteIndexBinding

    private var adapter: StockPickerIndexAdapter? = null

    /**
     * Full list height captured after the first layout; it stays 0 until that layout happens.
     */
    private var listHeight = 0

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = StockPickerQuoteIndexBinding.inflate(inflater, null, false)
        return binding.root
    }


    /**
     * Starts true, so the first title tap collapses the list.
     */
    private var expanded = true

    private var title = "财务指标"

    override fun initViews() {
        setShowOrHide(false)
        binding.title.text = title
        binding.gapView.visibility = View.VISIBLE
        binding.list.layoutManager = GridLayoutManager(context, 3)
        binding.titleContainer.setOnClickListener(this)
        binding.list.addItemDecoration(ItemSpacingDecoration(AutoSizeUtils.pt2px(context, 1f)))
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_quote_index_title -> {
                // Each tap flips the state; the icon turns 0→180 when opening and 180→0 when
                // closing.
                if (expanded) {
                    expanded = false
                    ViewAnimations.collapse(binding.list)
                    ViewAnimations.rotate(binding.iconFont, 180f, 0f)
                } else {
                    expanded = true
                    ViewAnimations.expand(binding.list, listHeight)
                    ViewAnimations.rotate(binding.iconFont, 0f, 180f)
                }
            }
        }
    }

    override fun onFirstAction() {
        setShowOrHide(true)
        // Only a list the user collapsed earlier is animated open, but the icon rotation runs
        // every time.
        if (!expanded) {
            ViewAnimations.expand(binding.list, listHeight)
        }
        expanded = true
        ViewAnimations.rotate(binding.iconFont, 0f, 180f)
        refreshIndexList()
        updateTitle()
    }

    override fun onSecondAction() {
        refreshIndexList()
        updateTitle()
    }

    private fun updateTitle() {
        val selectCount = FStockPickerHelper.countSelectedOptions(FStockPickerHelper.getInstance().indexEntity?.financeIndex?.options)
        if (selectCount > 0) {
            // For example, 2 selected options show the base title followed by "(2)", and 0
            // restores the plain title.
            binding.title.text = "$title($selectCount)"
        } else {
            binding.title.text = title
        }
    }

    private fun refreshIndexList() {
        if (adapter == null) {
            adapter = StockPickerIndexAdapter(context, FStockPickerHelper.getInstance().indexEntity?.financeIndex?.options)
            binding.list.adapter = adapter
            // The listener removes itself on the first global layout, so listHeight is recorded
            // once, from the expanded list.
            binding.list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.list.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // remember the full list height so the list can be expanded again later
                    listHeight = binding.list.height
                }
            })
        } else {
            // The existing adapter is reused, and notifyDataSetChanged rebinds every cell.
            adapter!!.updateOptions(FStockPickerHelper.getInstance().indexEntity?.financeIndex?.options)
            adapter!!.notifyDataSetChanged()
        }
    }

}
