package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of MRadioGroup: besides the usual listener it reports each change of its checked
 * state to the group's widget listener, as RadioButton does for RadioGroup.
 */
public class RadioButtonComponent extends AppCompatRadioButton {

    private OnCheckedChangeListener widgetListener;

    public RadioButtonComponent(Context context) {
        super(context);
    }

    public RadioButtonComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        this.widgetListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = isChecked() != checked;
        super.setChecked(checked);
        if (changed && widgetListener != null) {
            widgetListener.onCheckedChanged(this, checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }
}
