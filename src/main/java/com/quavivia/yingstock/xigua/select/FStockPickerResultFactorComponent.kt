/*
 * Summarises the stock picker's chosen conditions as four lines: base, financial, technical and
 * K-line. Each line shows the description of the condition type that matches it, or "无" when that
 * type has none. setFilterConditionData fills the text, makes the view visible and measures its
 * full height once, then hides it. The view therefore starts collapsed, with expanded set to
 * false. toggleExpand later animates between collapsed and that measured height. The close and
 * change buttons report to the StateChangeListener set through setCallBack, as onStop and onStart.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.quavivia.yingstock.binding.FComponentPickStockResultFactorBinding
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 选股结果-已选条件展示
 */
class FStockPickerResultFactorComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FBaseComponent(context, attrs, defStyleAttr) {

    private lateinit var binding: FComponentPickStockResultFactorBinding
    /**
     * Height measured on the first layout after setFilterConditionData; expand animations use it
     * as their target.
     */
    private var expandedHeight = 0
    private var expanded = false
    private var callback: StateChangeListener? = null

    fun getExpandStatus(): Boolean {
        return expanded
    }

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View? {
        binding = FComponentPickStockResultFactorBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun initViews() {
        // Being clickable makes the view take the touches that land on it.
        isClickable = true
        binding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Sets the flag to true before toggling, so a tap on close always runs the
                // collapse branch, whatever the state was.
                expanded = true
                toggleExpand()
                callback?.onStop()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        binding.changeFactor.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                callback?.onStart()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    fun setFilterConditionData(indexEntity: FStockPickerIndexEntity?) {
        visibility = View.VISIBLE
        // Resets to collapsed to match the hidden state that observeLayout leaves after it
        // measures.
        expanded = false

        var stockIndex = "无"
        var financeIndex = "无"
        var techniqueIndex = "无"
        var kIndex = "无"
        // With a null entity no configs are built, so all four lines keep "无".
        val saveConfigs = indexEntity?.let { FStockPickerHelper.buildSaveConfigs(it) }
        if (saveConfigs != null && saveConfigs.isNotEmpty()) {
            for (conditionBean in saveConfigs) {
                if (conditionBean.type == null) {
                    continue
                }

                // Types other than the four listed are ignored. If a type appears twice, the later
                // entry overwrites the earlier one. An empty description falls back to "无".
                when (conditionBean.type) {
                    "BASE" -> stockIndex = if (TextUtils.isEmpty(conditionBean.describe)) "无" else conditionBean.describe
                    "FIN" -> financeIndex = if (TextUtils.isEmpty(conditionBean.describe)) "无" else conditionBean.describe
                    "TECH" -> techniqueIndex = if (TextUtils.isEmpty(conditionBean.describe)) "无" else conditionBean.describe
                    "KLINE" -> kIndex = if (TextUtils.isEmpty(conditionBean.describe)) "无" else conditionBean.describe
                }
            }
        }

        binding.stockIndexExtra.text = stockIndex
        binding.stockFinanceExtra.text = financeIndex
        binding.techniqueIndexExtra.text = techniqueIndex
        binding.stockKIndexExtra.text = kIndex

        // The root must be visible so the next layout pass measures its full height before
        // observeLayout hides it.
        binding.root.visibility = View.VISIBLE
        observeLayout()
    }

    fun setCallBack(callback: StateChangeListener) {
        this.callback = callback
    }

    fun toggleExpand() {
        // Flips the flag and animates: collapse when open, expand to expandedHeight when closed.
        if (expanded) {
            expanded = false
            ViewAnimations.collapse(binding.root)
        } else {
            expanded = true
            ViewAnimations.expand(binding.root, expandedHeight)
        }
    }

    private fun observeLayout() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // One-shot listener: it records the measured height, then sets the root to GONE so
                // the summary starts collapsed.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                expandedHeight = binding.root.height
                binding.root.visibility = View.GONE
            }
        })
    }
}
