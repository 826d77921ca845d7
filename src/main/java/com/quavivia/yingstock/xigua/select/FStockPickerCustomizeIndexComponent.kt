/*
 * Lets the user tune one stock-picker index in a panel and write the result back into the shared
 * index entity that FStockPickerHelper returns. A caller first picks the index with setIndexType
 * (finance and quote indexes) or setIndexTypes (technology indexes found under a parent group).
 * Either one loads the entry's option list into a grid, and for finance and quote entries builds
 * min/max input rows; for MA it adds an FCustomizeMaOptionsComponent. Range edits and MA changes
 * clear the grid preset, and tapping a grid cell unchecks the MA custom choice. Saving validates
 * the inputs, stores the working lists on the matching entry, posts an RxBus event and notifies
 * the callback.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.IndexSettingOptionsItemBinding
import com.quavivia.yingstock.binding.StockPickerCustomizeIndexBinding
import com.libs.core.common.bus.RxBus
import com.libs.core.common.utils.DrawableUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class FStockPickerCustomizeIndexComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FBaseComponent(context, attrs, defStyleAttr) {
    /**
     * Set in createContentView; every other method reads it, so reading it before that call
     * throws.
     */
    private lateinit var binding: StockPickerCustomizeIndexBinding
    /**
     * Created on the first updateOptionsList call; until then updateSelection does nothing.
     */
    private var adapter: CustomizeIndexOptionsAdapter? = null
    private var callBack: ItemClickListener? = null
    /**
     * Working list for the grid; null and empty both hide the grid.
     */
    private var defaultOptions: List<FStockPickerIndexEntity.DefaultOptionsBean>? = null
    /**
     * Working list of ranges. A bound of -1 means unset: reset writes -1 and updateResetButton
     * only counts values >= 0.
     */
    private var defaultInputOptions: List<FStockPickerIndexEntity.DefaultInputOptionsBean>? = null
    /**
     * Only built in setIndexTypes when the index is MA; null otherwise, so the ?. calls do
     * nothing.
     */
    private var maOptionsComponent: FCustomizeMaOptionsComponent? = null
    private var layoutManager: GridLayoutManager? = null
    private val mContext: Context = context

    /**
     * Background of an unselected grid cell; selectedBackground is used for the selected one.
     * Sizes are given in pt and converted to pixels for the screen.
     */
    private var normalBackground: GradientDrawable = DrawableUtils.createGradientDrawable(
        ContextCompat.getColor(context, R.color.color_F5F5F5),
        ContextCompat.getColor(context, R.color.color_F5F5F5),
        AutoSizeUtils.pt2px(context, 2.0f),
        AutoSizeUtils.pt2px(context, 4.0f).toFloat()
    )

    private var selectedBackground: GradientDrawable = DrawableUtils.createGradientDrawable(
        ContextCompat.getColor(context, R.color.color_14E03C34),
        ContextCompat.getColor(context, R.color.color_E03C34),
        AutoSizeUtils.pt2px(context, 2.0f),
        AutoSizeUtils.pt2px(context, 4.0f).toFloat()
    )
    private var normalTextColor = ContextCompat.getColor(context, R.color.color_333333)
    private var selectedTextColor = ContextCompat.getColor(context, R.color.color_E03C34)
    /**
     * Stays empty for finance and quote indexes; for technology indexes it names the group
     * searched again in applyOptions.
     */
    private var parentType:String = ""
    private var indexType:String = ""

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = StockPickerCustomizeIndexBinding.inflate(inflater, this, false)
        return binding.root
    }

    /**
     * Close only notifies the callback and saves nothing. Reset clears the grid choice, sets every
     * bound to -1 and clears the MA settings. The button starts disabled until a load or an edit
     * enables it.
     */
    override fun initViews() {
        binding.closeIcon.setOnClickListener {
            callBack?.onItemClick()
        }

        binding.saveText.setOnClickListener {
            applyOptions()
        }

        binding.resetText.setOnClickListener {
            updateSelection(false, 0)
            resetInputOptions()
            maOptionsComponent?.clearAndRefresh()
        }
        setResetBtnStatus(false)
    }

    /**
     * The two type lists decide whether financeIndex or quoteIndex is searched for an entry of the
     * same type. A type in neither list leaves the title and both working lists as they were.
     */
    fun setIndexType(indexType: String) {
        val entity =FStockPickerHelper.getInstance().getIndexEntity()
        this.parentType = ""
        this.indexType = indexType
        when (this.indexType) {
            "RETURNONEQUITY", "NETPROFITCS", "ALRATIO", "NETPROFIT","TURNOVER", "NETPROFITRATIO","TURNOVERCS"-> {
                FStockPickerHelper.getInstance().getIndexEntity()?.financeIndex?.options?.forEach { options ->
                    if (indexType == options.type) {
                        binding.indexTitleText.text = options.title
                        defaultOptions = options.copyDefaultOption()
                        defaultInputOptions = options.copyDefaultInputOption()
                        // return@forEach ends only this iteration; the loop still visits the
                        // remaining entries.
                        return@forEach
                    }
                }
            }

            "TOTVAL", "UPDOWN", "VOLUME", "TURNOVERRATE",
            "DPSRATIO", "DPS", "PERATIO", "LASTPRICE","PESTATICRATIO","AMOUNT"-> {
                entity?.quoteIndex?.options?.forEach { options ->
                    if (indexType == options.type) {
                        binding.indexTitleText.text = options.title
                        defaultOptions = options.copyDefaultOption()
                        defaultInputOptions = options.copyDefaultInputOption()
                        return@forEach
                    }
                }
            }
        }


        // Only a non-empty list fills the grid; the same rule decides below whether input rows are
        // built.
        if (defaultOptions != null) {
            if (defaultOptions!!.isNotEmpty()) {
                setShowOptionsView(true)
                updateOptionsList()
            } else {
                setShowOptionsView(false)
            }
        } else {
            setShowOptionsView(false)
        }

        if (defaultInputOptions != null) {
            if (defaultInputOptions!!.isNotEmpty()) {
                setShowInputOptionsView(true)
                populateInputOptions()
            } else {
                setShowInputOptionsView(false)
            }
        } else {
            setShowInputOptionsView(false)
        }

        // Loaded entries may already hold a selected option or set bounds, so the button reflects
        // them at once.
        updateResetButton()
    }

    /**
     * Looks up the group whose type is parentType, then the entry inside it whose type is
     * indexType. The entry's maOptions go into the helper, where updateResetButton and
     * applyOptions read them through getMaOptions. defaultInputOptions is not touched here.
     */
    fun setIndexTypes(parentType: String, indexType: String) {
        this.parentType = parentType
        this.indexType = indexType
        val entity = FStockPickerHelper.getInstance().getIndexEntity()
        val technologyIndex = entity?.technologyIndex
        val indexMap = technologyIndex?.indexType
        val type = indexMap?.firstOrNull { it.type == parentType }
        val indexList = type?.indexList
        val index =  indexList?.firstOrNull { it.type == indexType }
        // The body runs only when both lookups found an entry; otherwise the title and grid list
        // keep their previous values.
        index.let {
            it?.run {
                binding.indexTitleText.text = this.title
                // Inside run the bare name would be the entry's own defaultOptions; the copy is
                // this dialog's working list.
                this@FStockPickerCustomizeIndexComponent.defaultOptions = it.copyDefaultOption()
                FStockPickerHelper.getInstance().setMaOptions(it.maOptions)
            }
        }


        if (defaultOptions != null) {
            if (defaultOptions!!.isNotEmpty()) {
                setShowOptionsView(true)
                updateOptionsList()
            } else {
                setShowOptionsView(false)
            }
        } else {
            setShowOptionsView(false)
        }
        // Cleared on every call so views from an earlier index do not remain; only MA adds new
        // content.
        binding.contentLayout.removeAllViews()
        if (indexType == "MA") {
            maOptionsComponent = FCustomizeMaOptionsComponent(context)
            maOptionsComponent!!.setMaOptionsViewContainer(binding.maOptionsContainer)
            maOptionsComponent!!.setOptions(technologyIndex?.klineOptions, technologyIndex?.klineOrientation)
            // Any MA choice drops the grid preset and refreshes the reset button.
            maOptionsComponent!!.setCallBack(object : SelectionListener {
                override fun onSelected() {
                    updateSelection(false, 0)
                    updateResetButton()
                }
            })
            binding.contentLayout.addView(maOptionsComponent)
        }

    }

    private fun setShowOptionsView(isShow: Boolean) {
        binding.selectList.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setShowInputOptionsView(isShow: Boolean) {
        binding.contentLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setCallBack(callback: ItemClickListener) {
        this.callBack = callback
    }

    private fun updateOptionsList() {
        // Finance types get three columns and all others two, e.g. NETPROFIT gives 3, PERATIO or
        // MA gives 2.
        val spanCount = when (indexType) {
            "RETURNONEQUITY", "NETPROFITCS", "ALRATIO", "NETPROFIT","TURNOVER" ,
            "NETPROFITRATIO", "TURNOVERCS"-> 3
            else -> 2
        }
        setupLayoutManager(spanCount)

        // The adapter is reused across index changes; updateOptions swaps in the new list and
        // redraws.
        if (adapter == null) {
            adapter = CustomizeIndexOptionsAdapter(context, indexType, defaultOptions)
            binding.selectList.adapter = adapter
        } else {
            adapter!!.updateOptions(defaultOptions)
        }
    }

    private fun setupLayoutManager(spanCount: Int) {
        // The grid and its spacing are set up once. Later calls only change the span count.
        if (layoutManager == null) {
            // Both scroll directions are off, so the grid never scrolls by itself.
            layoutManager = object : GridLayoutManager(context, spanCount) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            binding.selectList.layoutManager = layoutManager
            val decoration = GridSpacingItemDecoration(
                AutoSizeUtils.pt2px(context, 26.0f), AutoSizeUtils.pt2px(context, 24.0f)
            )
            binding.selectList.addItemDecoration(decoration)
        } else {
            layoutManager!!.spanCount = spanCount
        }
    }

    /**
     * Single choice: every flag is cleared, then the one at position is set if selected is true.
     * With options A, B, C and B selected, tapping C gives updateSelection(true, 2) and only C is
     * selected; tapping C again passes false and nothing stays selected. position is read only
     * when selected is true. Without an adapter or a list, nothing changes, not even the reset
     * button.
     */
    private fun updateSelection(selected: Boolean, position: Int) {
        defaultOptions?.let { list: List<FStockPickerIndexEntity.DefaultOptionsBean> ->
            adapter?.let {
                list.forEach {
                    it.isIsSelected = false;
                }
                if (selected) {
                    list[position].isIsSelected = true
                }
                it.notifyDataSetChanged()
                updateResetButton()
            }
        }
    }


    /**
     * Called when a grid cell is tapped, so a preset and an MA custom choice are not both active.
     */
    private fun resetMaOptions() {
        maOptionsComponent?.uncheckCustomize()
    }

    /**
     * Writes -1 to both bounds, the value updateResetButton treats as unset, then clears the
     * visible fields. findViewById returns the first descendant with this id, and only its
     * FIndexInputComponent children are cleared.
     */
    private fun resetInputOptions() {
        if (defaultInputOptions != null && defaultInputOptions!!.isNotEmpty()) {
            for (option in defaultInputOptions!!) {
                option.min = -1.0
                option.max = -1.0
            }

            val childCount = findViewById<LinearLayout>(R.id.ll_input_container).childCount
            for (i in 0 until childCount) {
                val childAt = findViewById<LinearLayout>(R.id.ll_input_container).getChildAt(i)
                if (childAt is FIndexInputComponent) {
                    childAt.clearInputs()
                }
            }
        }
    }

    /**
     * One FIndexInputComponent per input option. The first row has no top margin and each later
     * one has 24pt, so three options give margins 0, 24pt, 24pt in pixels.
     */
    private fun populateInputOptions() {
        if (defaultInputOptions != null) {
            binding.contentLayout.removeAllViews()
            var index = 0
            for (option in defaultInputOptions!!) {
                val layoutParams =
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin =
                    if (index == 0) 0 else AutoSizeUtils.pt2px(context, 24.0f)
                val view = createInputView(option, index)
                binding.contentLayout.addView(view, layoutParams)
                index++
            }
        }
    }

    /**
     * Edits are written straight into the bean, so the working list already holds what
     * applyOptions saves. Each edit also refreshes the reset button and drops the grid preset.
     */
    private fun createInputView(bean: FStockPickerIndexEntity.DefaultInputOptionsBean, index: Int): View {
        val inputComponent = FIndexInputComponent(context)
        inputComponent.setInputOptions(bean)
        inputComponent.setCallBack(object : ValueRangeListener {
            override fun onLowerBoundChanged(value: Double) {
                bean.setMin(value)
                updateResetButton()
                clearSelection()
            }

            override fun onUpperBoundChanged(value: Double) {
                bean.setMax(value)
                updateResetButton()
                clearSelection()
            }
        })
        return inputComponent
    }

    /**
     * For LASTPRICE a grid preset and typed ranges may stay set together.
     */
    private fun clearSelection() {
        if (indexType != "LASTPRICE") {
            updateSelection(false, 0)
        }
    }

    /**
     * Enabled when any grid option is selected; otherwise when any bound is >= 0; otherwise, for
     * MA, when any helper MA entry has a non-empty value. For example, one input with min -1 and
     * max 0 enables it, because 0 counts as set.
     */
    private fun updateResetButton() {
        var isEnable = defaultOptions != null && defaultOptions!!.isNotEmpty() &&
                defaultOptions!!.any { it.isIsSelected }

        if (!isEnable && defaultInputOptions != null && defaultInputOptions!!.isNotEmpty()) {
            isEnable = defaultInputOptions!!.any { option ->
                option.min >= 0 || option.max >= 0
            }
        }
        if (!isEnable && indexType == "MA") {
            val maOptions = FStockPickerHelper.getInstance().getMaOptions()
            if (maOptions != null && maOptions.isNotEmpty()) {
                for (options in maOptions) {
                    if (!TextUtils.isEmpty(options.maOptions1) ||
                        !TextUtils.isEmpty(options.maOptions2)
                    ) {
                        setResetBtnStatus(true)
                        return
                    }
                }
            }
        }
        setResetBtnStatus(isEnable)
    }

    /**
     * Red when enabled, gray when not; isEnabled also stops clicks while disabled.
     */
    private fun setResetBtnStatus(isEnable: Boolean) {
        binding.resetText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnable) R.color.color_E03C34 else R.color.color_999999
            )
        )
        binding.resetText.isEnabled = isEnable
    }

    /**
     * validate is called on every input row, not only up to the first failure. If any row fails,
     * nothing is stored and the panel stays open.
     */
    private fun applyOptions() {
        var allValid = true
        if (binding.contentLayout.childCount > 0) {
            for (i in 0 until binding.contentLayout.childCount) {
                val childAt = binding.contentLayout.getChildAt(i)
                if (childAt is FIndexInputComponent) {
                    if (!childAt.validate()) {
                        allValid = false
                    }
                }
            }
        }
        if (!allValid) return
        // Technology entries are found again through parentType and indexType, and the grid list
        // is stored on them. MA entries are kept only when both values are non-empty: entries (5,
        // 10) and (20, empty) store only (5, 10). If the helper list is null or empty, the entry
        // keeps its earlier maOptions.
        when (indexType) {
            "MA", "KDJ", "BOLL", "MACD" -> {
                val entity =FStockPickerHelper.getInstance().getIndexEntity()
                val technologyIndex = entity?.technologyIndex
                val indexMap = technologyIndex?.indexType
                val type = indexMap?.firstOrNull { it.type == parentType }
                val indexList = type?.indexList
                val index =  indexList?.firstOrNull { it.type == indexType }
                index?.let {
                    it.defaultOptions = defaultOptions
                    val maOptions = FStockPickerHelper.getInstance().getMaOptions()
                    if (maOptions != null && maOptions.isNotEmpty()) {
                        val options: ArrayList<FStockPickerIndexEntity.MAOptions> = ArrayList()
                        for (maOption in maOptions) {
                            if (!TextUtils.isEmpty(maOption.maOptions1) && !TextUtils.isEmpty(
                                    maOption.maOptions2
                                )
                            ) {
                                options.add(maOption)
                            }
                        }
                        it.maOptions =  options
                    }
                }

            }

            "RETURNONEQUITY", "NETPROFITCS", "ALRATIO", "NETPROFIT","TURNOVER",
            "NETPROFITRATIO", "TURNOVERCS"-> {
                // Finance and quote entries get both working lists stored on the entry whose type
                // matches.
                val entity = FStockPickerHelper.getInstance().getIndexEntity()
                val free = entity?.financeIndex
                free?.options?.forEach {
                    if (indexType == it.type) {
                        it.defaultOptions = defaultOptions
                        it.defaultInputOptions = defaultInputOptions
                        return@forEach
                    }
                }
            }

            "TOTVAL", "UPDOWN", "VOLUME", "TURNOVERRATE", "DPSRATIO", "DPS",
            "PERATIO", "LASTPRICE", "PESTATICRATIO", "AMOUNT"-> {
                val entity = FStockPickerHelper.getInstance().getIndexEntity()
                val quote = entity?.quoteIndex
                quote?.options?.forEach {
                    if (indexType == it.type) {
                        it.defaultOptions = defaultOptions
                        it.defaultInputOptions = defaultInputOptions
                        return@forEach
                    }
                }
            }
        }

        // The event is posted only after the entity has been updated, and then the callback runs.
        RxBus.getInstance().post(FCommonEvent(-2))
        callBack?.onItemClick()
    }

    /**
     * Holds its own reference to the list; updateOptions replaces it. getItemCount is 0 for a null
     * list, so onBindViewHolder runs only while the list is non-null.
     */
    inner class CustomizeIndexOptionsAdapter(
        context: Context,
        indexType: String,
        defaultOptions: List<FStockPickerIndexEntity.DefaultOptionsBean>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var context: Context = context
        var options: List<FStockPickerIndexEntity.DefaultOptionsBean>? = defaultOptions
        var inflater: LayoutInflater = LayoutInflater.from(context)

        fun updateOptions(options: List<FStockPickerIndexEntity.DefaultOptionsBean>?) {
            this.options = options
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = IndexSettingOptionsItemBinding.inflate(inflater, parent, false)
            return CustomizeIndexOptionViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return if (options != null) options!!.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CustomizeIndexOptionViewHolder) {
                holder.bind(options!![position], position)
            }
        }
    }

    inner class CustomizeIndexOptionViewHolder(private val itemBinding: IndexSettingOptionsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private lateinit var option: FStockPickerIndexEntity.DefaultOptionsBean

        /**
         * Stores the option, then paints its state. The click handler captures this position.
         */
        fun bind(option: FStockPickerIndexEntity.DefaultOptionsBean, position: Int) {
            this.option = option
            itemBinding.titleView.text = option.title
            updateSelectionState()

            itemBinding.root.setOnClickListener {
                // Tapping a selected cell passes false and clears all choices. updateSelection
                // calls notifyDataSetChanged, so every cell rebinds and repaints through
                // updateSelectionState.
                updateSelection(!option.isIsSelected, position)
                resetMaOptions()
            }
        }

        /**
         * Text color, background and the selected flag all follow the same isIsSelected value.
         */
        private fun updateSelectionState() {
            itemBinding.titleView.setTextColor(if (option.isIsSelected) selectedTextColor else normalTextColor)
            itemBinding.container.background =
                if (option.isIsSelected) selectedBackground else normalBackground
            itemBinding.selectedFlag.visibility =
                if (option.isIsSelected) View.VISIBLE else View.GONE
        }
    }

}
