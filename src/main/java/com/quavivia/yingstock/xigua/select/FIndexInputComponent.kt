/*
 * A two-field numeric range input whose minimum and maximum text boxes are each filtered by the
 * same regex as the user types. Accepted text is parsed into minValue or maxValue and reported to
 * the ValueRangeListener, while rejected text is rolled back to what the box held before the edit.
 * setInputOptions fills both boxes through setText, so its values pass through the same watchers.
 * validate compares the two parsed bounds, and focusing either box clears its error background.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quavivia.yingstock.R
import com.quavivia.yingstock.binding.CustomizeIndexInputBinding
import com.quavivia.yingstock.xigua.helper.ToastUtil
import java.util.regex.Pattern

class FIndexInputComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FBaseComponent(context, attrs, defStyleAttr) {

    private lateinit var binding: CustomizeIndexInputBinding
    private var inputOptions: FStockPickerIndexEntity.DefaultInputOptionsBean? = null
    private var callback: ValueRangeListener? = null
    /**
     * 数值范围的匹配正则表达式
     */
    private val inputPattern = "^(?!\\.)[0-9]{0,6}(\\.[0-9]{0,2})?"
    /**
     * -1.0 means no bound is set; input cannot go negative, so the sentinel never collides with a
     * real value.
     */
    private var minValue: Double = -1.0
    private var maxValue: Double = -1.0

    override fun createContentView(inflater: LayoutInflater, attrs: AttributeSet?): View {
        binding = CustomizeIndexInputBinding.inflate(inflater, this, false)
        return binding.root
    }

    override fun initViews() {
        binding.minValueEditText.addTextChangedListener(object : TextWatcher {
            // Captured before each edit so a rejected edit can be undone.
            var previousText: String = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty or blank box clears the bound to -1.0 and still notifies the callback.
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.trim()
                if (value.isNullOrEmpty()) {
                    minValue = -1.0
                    callback?.onLowerBoundChanged(minValue)
                } else {
                    // Skips work when the trimmed text equals the pre-edit text, such as after a
                    // change of spaces only.
                    if (!TextUtils.equals(value, previousText)) {
                        if (Pattern.matches(inputPattern, value)) {
                            // 符合正则表达式
                            minValue = value.toDouble()
                            callback?.onLowerBoundChanged(minValue)
                        } else {
                            // The rollback setText re-enters this watcher. For "123456" to
                            // "1234567", the inner pass sees "123456" differ from the captured
                            // "1234567", so it matches, stores 123456.0 and notifies the callback.
                            minValue = previousText.toDoubleOrNull() ?: -1.0
                            binding.minValueEditText.setText(previousText)
                            // Puts the cursor at the end of the restored text.
                            binding.minValueEditText.setSelection(
                                    binding.minValueEditText.text.toString().length)
                        }
                    }
                }
                // Runs on every pass, so the clear icon follows the current text.
                updateMinClearButton()
            }

        })
        // Focusing a box drops any error tint that validate has set.
        binding.minValueEditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetBackground()
            }
        }
        binding.minClearIcon.setOnClickListener {
            binding.minValueEditText.setText("")
        }
        binding.maxClearIcon.setOnClickListener {
            binding.maxValueEditText.setText("")
        }
        binding.maxValueEditText.addTextChangedListener(object : TextWatcher {
            var previousText: String = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors the minimum box's logic for the upper bound.
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.trim()
                if (value.isNullOrEmpty()) {
                    maxValue = -1.0
                    callback?.onUpperBoundChanged(maxValue)
                } else {
                    if (!TextUtils.equals(previousText, value)) {
                        if (Pattern.matches(inputPattern, value)) {
                            maxValue = value.toDouble()
                            callback?.onUpperBoundChanged(maxValue)
                        } else {
                            maxValue = previousText.toDoubleOrNull() ?: -1.0
                            binding.maxValueEditText.setText(previousText)
                            binding.maxValueEditText.setSelection(
                                    binding.maxValueEditText.text.toString().length)
                        }
                    }
                }
                updateMaxClearButton()
            }

        })
        binding.maxValueEditText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetBackground()
            }
        }
    }

    /**
     * Both boxes share one hint and one unit. Because setText triggers the watchers, the callback
     * may fire here with the preset bounds.
     */
    fun setInputOptions(options: FStockPickerIndexEntity.DefaultInputOptionsBean) {
        this.inputOptions = options
        // 修改label
        binding.inputTipsLabel.text = options.label ?: ""
        // 修改最小值输入框
        binding.minValueEditText.hint = options.hint ?: "0.00"
        // A negative preset leaves the box empty, so the bound stays at -1.0.
        if (options.min >= 0) {
            binding.minValueEditText.setText(options.min.toString())
        } else {
            binding.minValueEditText.setText("")
        }
        binding.minUnitText.text = options.unit
        // 修改最大值输入框
        binding.maxValueEditText.hint = options.hint ?: "0.00"
        if (options.max >= 0) {
            binding.maxValueEditText.setText(options.max.toString())
        } else {
            binding.maxValueEditText.setText("")
        }
        binding.maxUnitText.text = options.unit
    }

    fun setCallBack(callback: ValueRangeListener) {
        this.callback = callback
    }

    /**
     * Emptying the boxes goes through the watchers, which reset both bounds to -1.0 and notify the
     * callback.
     */
    fun clearInputs() {
        binding.minValueEditText.setText("")
        binding.maxValueEditText.setText("")
    }

    /**
     * Returns false only when both bounds are set and max is below min, for example min 10 and max
     * 5. That case tints both containers and shows a toast. Any other case passes, including when
     * one bound is unset.
     */
    fun validate() : Boolean {
        // A bound of 0.0 counts as set, since it is greater than the -1 sentinel.
        if (minValue > -1 && maxValue > -1) {
            if (maxValue < minValue) {
                binding.minInputContainer.setBackgroundResource(
                        R.drawable.fshape_index_input_normal_error_bg)
                binding.maxInputContainer.setBackgroundResource(
                        R.drawable.fshape_index_input_normal_error_bg)
                ToastUtil.showShort("自定义数值范围不正确")
                return false
            } else {
                binding.minInputContainer.setBackgroundResource(
                        R.drawable.fshape_index_input_normal_bg)
                binding.maxInputContainer.setBackgroundResource(
                        R.drawable.fshape_index_input_normal_bg)
            }
        }
        return true
    }

    private fun resetBackground() {
        binding.minInputContainer.setBackgroundResource(R.drawable.fshape_index_input_normal_bg)
        binding.maxInputContainer.setBackgroundResource(R.drawable.fshape_index_input_normal_bg)
    }

    /**
     * Keyed on the raw box text rather than minValue, so text made only of spaces still shows the
     * icon.
     */
    private fun updateMinClearButton() {
        if (!TextUtils.isEmpty(binding.minValueEditText.text)) {
            binding.minClearIcon.visibility = View.VISIBLE
        } else {
            binding.minClearIcon.visibility = View.GONE
        }
    }

    private fun updateMaxClearButton() {
        if (!TextUtils.isEmpty(binding.maxValueEditText.text)) {
            binding.maxClearIcon.visibility = View.VISIBLE
        } else {
            binding.maxClearIcon.visibility = View.GONE
        }
    }
}
