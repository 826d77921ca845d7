/*
 * Builds the custom moving-average condition section of the stock picker. It shows a check icon,
 * an add control and a vertical stack of row views, one row per entry in the maOptions list shared
 * through FStockPickerHelper. Rows and list entries are kept in step by position, so each add or
 * removal changes both at the same index. setMaOptionsViewContainer and then setOptions must be
 * called after inflation, because building rows needs both lists and the container. Selecting the
 * section or acting on a row marks it checked and notifies the SelectionListener.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.CustomizeTechnologyIndexInputBinding

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @Description 选股 - 自定义均线条件
 */
class FCustomizeMaOptionsComponent @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) : FBaseComponent(context, attrs, defStyleAttr) {

    private lateinit var binding:CustomizeTechnologyIndexInputBinding

    private var optionsList:List<String>? = null
    private var conditionList:List<String>? = null

    private var callBack: SelectionListener? = null

    private lateinit var containerView: ViewGroup

    /**
     * Caps both the rows built in setOptions and the entries the add control can append. With 10
     * entries, a tap on add does nothing.
     */
    private val maxCount = 10


    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = CustomizeTechnologyIndexInputBinding.inflate(inflater, this, false)
        return binding.root
    }

    override fun initViews() {
        binding.checkText.setOnClickListener {
            setCheckBtnStatus(true)
            callBack?.onSelected()
        }

        binding.addConditionText.setOnClickListener {
            // When the shared list is null, the add tap is ignored rather than creating a list.
            if (null != FStockPickerHelper.getInstance().maOptions) {
                val optionsSize = FStockPickerHelper.getInstance().maOptions!!.size
                if (optionsSize < maxCount) {
                    FStockPickerHelper.getInstance().maOptions!!.add(createDefaultOption())
                    addOptionItem(FStockPickerHelper.getInstance().maOptions!!.last())
                }
            }
        }

        setCheckBtnStatus(false)
    }

    fun setOptions(optionsList: List<String>?, conditionList: List<String>?) {
        this.optionsList = optionsList
        this.conditionList = conditionList

        binding.conditionContainer.removeAllViews()

        // Requires maOptions to be non-null. An empty list gets one default entry, so the section
        // always shows at least one row.
        if (FStockPickerHelper.getInstance().maOptions!!.size == 0) {
            FStockPickerHelper.getInstance().maOptions!!.add(createDefaultOption())
        }

        var index = 0
        // Entries past the tenth stay in the shared list but get no row. For example, 12 entries
        // build rows only for positions 0 to 9.
        for (item in FStockPickerHelper.getInstance().maOptions!!) {
            if (index < maxCount) {
                addOptionItem(item)
            }
            index++
        }
    }

    fun setCallBack(callback: SelectionListener) {
        this.callBack = callback
    }

    fun setMaOptionsViewContainer(containerView: ViewGroup) {
        this.containerView = containerView
    }

    fun uncheckCustomize() {
        setCheckBtnStatus(false)
    }

    fun clearAndRefresh() {
        // Rebuilds from the lists passed to the last setOptions call. If setOptions has never run,
        // those lists are null, and createDefaultOption fails on conditionList.
        FStockPickerHelper.getInstance().maOptions?.clear()

        setOptions(optionsList, conditionList)
    }

    private fun createDefaultOption(): FStockPickerIndexEntity.MAOptions {
        // The new entry takes the first condition, or "上穿" when the condition list is empty. Its
        // other two fields start as empty strings.
        val char = if (conditionList!!.isEmpty()) {
            "上穿"
        } else {
            conditionList!![0]
        }
        return FStockPickerIndexEntity.MAOptions("", char, "")
    }

    private fun setCheckBtnStatus(isCheckCustomize: Boolean) {
        binding.checkIcon.text = resources.getString(if (isCheckCustomize) R.string.icon_choose_click else R.string.icon_choose_normal)
        // Also keeps the checked state as a Boolean tag on the icon for code that reads the view.
        binding.checkIcon.tag = isCheckCustomize
        val typeColor = if (isCheckCustomize) R.color.color_E03C34 else R.color.color_999999
        binding.checkIcon.setTextColor(ContextCompat.getColor(context, typeColor))
    }

    private fun addOptionItem(options: FStockPickerIndexEntity.MAOptions) {
        val item = FCustomizeMaOptionsSingleItemComponent(context)


        item.setDefaultSelectedOptions(options)
        item.setOptionsList(optionsList!!)
        item.setConditionList(conditionList!!)

        item.setOptionsContainerView(containerView)

        item.setCallBack(object : ItemActionListener{
            override fun onAdd() {
                // The index is looked up when the callback runs, because earlier removals shift
                // the rows. The same index is then used on the shared list, which relies on rows
                // having been added in list order.
                val position = binding.conditionContainer.indexOfChild(item);
                // 1、子视图索引有效
                // 2、list安全索引有效
                if (position >= 0 && position < binding.conditionContainer.childCount && position < FStockPickerHelper.getInstance().maOptions!!.size) {
                    FStockPickerHelper.getInstance().maOptions!!.removeAt(position)
                    binding.conditionContainer.removeViewAt(position)
                }
            }

            // This callback marks the whole custom section as checked.
            override fun onRemove() {
                callBack?.onSelected()
                setCheckBtnStatus(true)
            }
        })
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // The first row gets no top margin. Each later row is spaced 16pt, converted to pixels for
        // the screen.
        layoutParams.topMargin = if (binding.conditionContainer.childCount > 0)
            AutoSizeUtils.pt2px(context, 16f)
        else
            0
        binding.conditionContainer.addView(item, layoutParams)
    }
}
