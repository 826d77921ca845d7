/*
 * A row of two tappable option fields with a condition field between them, plus a delete icon,
 * each field edited through a bottom-sheet wheel picker. The shared maOptions entity is both the
 * data source and the write target: setDefaultSelectedOptions stores and renders it, and a picker
 * selection writes one field into it and re-renders all three texts. setDefaultSelectedOptions
 * must be called before any selection is made, because the picker callback dereferences maOptions
 * with !!. The option and condition lists are read only when a field is tapped, so they can be set
 * or replaced at any time before that.
 */
package com.quavivia.yingstock.xigua.select

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.CustomizeTechnologyIndexInputSingleItemBinding
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FCustomizeMaOptionsSingleItemComponent @JvmOverloads constructor(
    private val componentContext: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FBaseComponent(componentContext, attributeSet, defStyleAttr) {

    /**
     * Held by reference and changed in place on each selection, so the caller's object sees the
     * new values as well.
     */
    private var maOptions: FStockPickerIndexEntity.MAOptions? = null
    /**
     * Feeds both the first and the second option pickers; the condition field uses conditionList
     * instead.
     */
    private var optionsList: List<String?>? = null
    private var conditionList: List<String?>? = null
    private var callback: ItemActionListener? = null
    private var bottomDialog: XGCommonBottomFragmentDialog? = null
    private var optionsContainer: ViewGroup? = null

    private lateinit var binding: CustomizeTechnologyIndexInputSingleItemBinding
    override fun createContentView(inflater: LayoutInflater, attributeSet: AttributeSet?): View {
        binding = CustomizeTechnologyIndexInputSingleItemBinding.inflate(inflater, this, false)
        return binding.getRoot()
    }

    override fun initViews() {
        // Each field passes its own type constant so the shared picker listener knows which
        // property to write. The picker is asynchronous, so onRemove fires right after the sheet
        // opens, before any value is chosen.
        binding.options1Text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                showPicker(OptionTypes.getOptions1Type(), optionsList)
                callback?.onRemove()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.conditionText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                showPicker(OptionTypes.getConditionType(), conditionList)
                callback?.onRemove()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.options2Text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                showPicker(OptionTypes.getOptions2Type(), optionsList)
                callback?.onRemove()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // The delete icon opens no picker and only calls onAdd on the listener.
        binding.deleteIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                callback?.onAdd()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * Stored as given and read at tap time, so a new list takes effect on the next tap.
     */
    public fun setConditionList(conditionList: kotlin.collections.List<kotlin.String?>?): Unit {
        this.conditionList = conditionList
    }

    public fun setOptionsList(optionsList: kotlin.collections.List<kotlin.String?>?): Unit {
        this.optionsList = optionsList
    }

    /**
     * Null or empty values render as an empty string. The same method also refreshes the texts
     * after every picker selection.
     */
    fun setDefaultSelectedOptions(optionsBean: FStockPickerIndexEntity.MAOptions) {
        this.maOptions = optionsBean
        binding.options1Text.setText(
            if (TextUtils.isEmpty(this.maOptions?.getMaOptions1())) "" else this.maOptions!!.getMaOptions1()
        )
        binding.options2Text.setText(
            if (TextUtils.isEmpty(this.maOptions?.getMaOptions2())) "" else this.maOptions!!.getMaOptions2()
        )
        binding.conditionText.setText(
            if (TextUtils.isEmpty(this.maOptions?.getMaCondition())) "" else this.maOptions!!.getMaCondition()
        )
    }

    public fun setCallBack(callback: ItemActionListener): Unit {
        this.callback = callback
    }

    fun setOptionsContainerView(containerView: ViewGroup) {
        this.optionsContainer = containerView
    }

    private fun showPicker(type: kotlin.Int, options: kotlin.collections.List<kotlin.String?>?) {
        // With a null or empty list no picker opens, and the click handler still calls the
        // listener.
        if (options != null && options.size > 0) {
            val pvOptions: OptionsPickerView<String?> = OptionsPickerBuilder(mContext,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(opt1: kotlin.Int, opt2: kotlin.Int, opt3: kotlin.Int, v: View?): Unit {
                        // Only the first wheel is populated, so opt1 is the index into options;
                        // opt2 and opt3 are ignored.
                        val result: kotlin.String? = options.get(opt1)
                        // The type picks the property to overwrite. For example, tapping
                        // options2Text passes 3, which matches getOptions2Type, so setMaOptions2
                        // receives the chosen string.
                        if (type == OptionTypes.getOptions1Type()) {
                            maOptions!!.setMaOptions1(result)
                        } else if (type == OptionTypes.getConditionType()) {
                            maOptions!!.setMaCondition(result)
                        } else if (type == OptionTypes.getOptions2Type()) {
                            maOptions!!.setMaOptions2(result)
                        }
                        // Re-renders all three texts from the updated entity.
                        setDefaultSelectedOptions(maOptions!!)
                    }
                }).setSubmitText("确定").setSubmitColor(ContextCompat.getColor(mContext, R.color.color_2979FF)).setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_999999)).setSubCalSize(16)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.f_color_FFFFFF)).setOutSideColor(
                ContextCompat.getColor(mContext, R.color.f_color_FFFFFF)
            ).setItemVisibleCount(5).isDialog(true).build()
            pvOptions.setPicker(options)
            // The wheel always opens on the first entry, whatever value the field currently shows.
            pvOptions.setSelectOptions(0)
            val dialog: Dialog? = pvOptions.getDialog()
            if (dialog != null) {
                // The background is swapped only when the dialog contains this container id;
                // otherwise the default stays.
                val mDialogContainer: FrameLayout? = dialog.findViewById(R.id.outmost_container)
                if (mDialogContainer != null) {
                    mDialogContainer.setBackgroundResource(R.drawable.fshape_stock_picker_index_dialog_bg)
                }
                // The sheet spans the full width and sits at the bottom with no side margins.
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                val dialogContainerLayout: ViewGroup = pvOptions.getDialogContainerLayout()
                dialogContainerLayout.setLayoutParams(params)
                val dialogWindow: Window? = dialog.getWindow()
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the window
                    // fills the screen width and fits the picker's height.
                    dialogWindow.setLayout(-1, -2)
                    dialogWindow.setGravity(Gravity.BOTTOM)
                    dialogWindow.setDimAmount(0.7f)
                    // Clearing the decor view padding removes the window's default inset, so the
                    // sheet touches both screen edges.
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0)
                }
            }
            pvOptions.show()
        }
    }

    /**
     * Three distinct integers that identify which field opened the picker. Only the listener in
     * showPicker compares against them.
     */
    companion object OptionTypes {
        private val TYPE_OPTIONS1: kotlin.Int = 1
        private val TYPE_CONDITION: kotlin.Int = 2
        private val TYPE_OPTIONS2: kotlin.Int = 3

        public fun getOptions1Type(): kotlin.Int {
            return TYPE_OPTIONS1
        }

        public fun getConditionType(): kotlin.Int {
            return TYPE_CONDITION
        }

        public fun getOptions2Type(): kotlin.Int {
            return TYPE_OPTIONS2
        }
    }
}
