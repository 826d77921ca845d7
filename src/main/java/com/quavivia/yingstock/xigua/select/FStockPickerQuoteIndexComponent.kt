/*
 * Shows the stock picker's market quote indicator options as a three-column, non-scrolling grid
 * under a title bar that collapses and expands the grid when tapped. The section starts hidden and
 * is shown by onFirstAction, which also forces it open. Both onFirstAction and onSecondAction
 * rebuild the list and title from the options that FStockPickerHelper currently holds. The first
 * list build records the grid's laid-out height in listHeight, which every later expand animation
 * uses as its target.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.StockPickerQuoteIndexBinding
import com.quavivia.yingstock.business.widget.IconFontTextView
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 选股-行情指标
 */
class FStockPickerQuoteIndexComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FBaseComponent(context, attrs, defStyleAttr), View.OnClickListener, StockPickerActionListener {
    private lateinit var binding: StockPickerQuoteIndexBinding
    private var quoteIndexAdapter: StockPickerIndexAdapter? = null

    /**
     * Full grid height, captured once after the first layout that follows attaching the adapter;
     * it stays 0 until then.
     */
    private var listHeight = 0
    /**
     * Tracks whether the grid is open; onClick, onFirstAction and the arrow rotation all read or
     * set it so the arrow and the list stay in step.
     */
    private var expanded = true
    private var title = "行情指标"

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View? {
        binding = StockPickerQuoteIndexBinding.inflate(inflater, null, false)
        return binding.root
    }


    override fun initViews() {
        // The section stays hidden until onFirstAction shows it.
        setShowOrHide(false)
        binding.title.text = title
        binding.gapView.visibility = GONE
        binding.titleContainer.setOnClickListener(this)
        // Scrolling is turned off in both directions, so the grid does not scroll on its own.
        binding.list.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Adds spacing of 1 pt, converted to pixels for the screen, between the grid items.
        findViewById<RecyclerView>(R.id.rv_quote_index_list).addItemDecoration(ItemSpacingDecoration(AutoSizeUtils.pt2px(context, 1f)))
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v, this)
        // Only the title bar is handled; a tap on any other view only passes through the click
        // tracking calls.
        when (v.getId()) {
            R.id.cl_quote_index_title -> {
                // A tap flips the state: an open grid collapses and the arrow turns from 180° to
                // 0°, and a closed grid expands back to listHeight and the arrow turns from 0° to
                // 180°.
                if (expanded) {
                    expanded = false
                    ViewAnimations.collapse(binding.list)
                    ViewAnimations.rotate(this@FStockPickerQuoteIndexComponent.findViewById<IconFontTextView>(R.id.ift_expand),
                            180f, 0f)
                } else {
                    expanded = true
                    ViewAnimations.expand(binding.list, listHeight)
                    ViewAnimations.rotate(this@FStockPickerQuoteIndexComponent.findViewById<IconFontTextView>(R.id.ift_expand),
                            0f, 180f)
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onFirstAction() {
        setShowOrHide(true)
        // Animates only when the grid is closed, but the flag and the arrow are always set to the
        // open state, so the arrow ends at 180° either way.
        if (!expanded) {
            ViewAnimations.expand(binding.list, listHeight)
        }
        expanded = true
        ViewAnimations.rotate(this@FStockPickerQuoteIndexComponent.findViewById<IconFontTextView>(R.id.ift_expand),
                0f, 180f)
        updateList()
        updateTitle()
    }

    override fun onSecondAction() {
        updateList()
        updateTitle()
    }

    private fun updateTitle() {
        val quoteIndexOptions = FStockPickerHelper.getInstance().indexEntity?.quoteIndex?.options
        // For example, three selected options give the title followed by "(3)". Zero restores the
        // plain title.
        val count = FStockPickerHelper.countSelectedOptions(quoteIndexOptions)
        if (count > 0) {
            binding.title.text = "$title($count)"
        } else {
            binding.title.text = title
        }
    }

    private fun updateList() {
        // The first call creates and attaches the adapter. Later calls reuse it and only push the
        // new options and redraw.
        if (quoteIndexAdapter == null) {
            val quoteIndexOptions = FStockPickerHelper.getInstance().indexEntity?.quoteIndex?.options
            quoteIndexAdapter = StockPickerIndexAdapter(context, quoteIndexOptions)
            binding.list.adapter = quoteIndexAdapter
            binding.list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first so the height is recorded only once and not on every
                    // later layout pass.
                    binding.list.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    listHeight = binding.list.height
                }
            })
        } else {
            val quoteIndexOptions = FStockPickerHelper.getInstance().indexEntity?.quoteIndex?.options
            quoteIndexAdapter!!.updateOptions(quoteIndexOptions)
            quoteIndexAdapter!!.notifyDataSetChanged()
        }
    }
}
