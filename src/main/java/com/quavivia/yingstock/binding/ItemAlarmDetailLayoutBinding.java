/*
 * Binds item_alarm_detail_layout, a ConstraintLayout with a title row, an alarm name and time, a
 * check image, a sign icon and text, an up/down text and a nested RecyclerView. bind finds all
 * eight children in a fixed order and the private constructor stores them in public final fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ItemAlarmDetailLayoutBinding implements ViewBinding {

    /**
     * Found by the id icon_sign and typed as the app's IconFontTextView. A plain TextView at that
     * id would fail the implicit cast in bind with ClassCastException.
     */
    public final IconFontTextView iconSign;

    /**
     * A RecyclerView nested in this item, found by rv_alarm_item. It shows nothing until an
     * adapter and a layout manager are set on it.
     */
    public final RecyclerView alarmItemList;

    public final ImageView alarmItemCheck;

    public final TextView alarmItemName;

    public final TextView alarmItemTime;

    public final TextView plateUpdown;

    private final ConstraintLayout rootView;

    public final TextView sign;

    /**
     * Found by the id layout_title, the third lookup in bind.
     */
    public final LinearLayout titleLayout;

    /**
     * Parameters run root, icon, check image, title layout and list, then four TextViews for name,
     * time, up/down and sign. Those four share a type, so bind must pass them in this order.
     */
    private ItemAlarmDetailLayoutBinding(ConstraintLayout constraintLayout, IconFontTextView iconFontTextView, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.iconSign = iconFontTextView;
        this.alarmItemCheck = imageView;
        this.titleLayout = linearLayout;
        this.alarmItemList = recyclerView;
        this.alarmItemName = textView;
        this.alarmItemTime = textView2;
        this.plateUpdown = textView3;
        this.sign = textView4;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static ItemAlarmDetailLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAlarmDetailLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_alarm_detail_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks each id before its lookup. For example, if icon_sign and iv_alarm_item_check are
     * found but layout_title is absent, i is R.id.layout_title when the chain falls through, and
     * the NullPointerException message names that resource. Later ids are never looked up.
     */
    public static ItemAlarmDetailLayoutBinding bind(View view) {
        int i = R.id.icon_sign;
        IconFontTextView iconFontTextView = view.findViewById(R.id.icon_sign);
        if (iconFontTextView != null) {
            i = R.id.iv_alarm_item_check;
            ImageView imageView = view.findViewById(R.id.iv_alarm_item_check);
            if (imageView != null) {
                i = R.id.layout_title;
                LinearLayout linearLayout = view.findViewById(R.id.layout_title);
                if (linearLayout != null) {
                    i = R.id.rv_alarm_item;
                    RecyclerView recyclerView = view.findViewById(R.id.rv_alarm_item);
                    if (recyclerView != null) {
                        i = R.id.tv_alarm_item_name;
                        TextView textView = view.findViewById(R.id.tv_alarm_item_name);
                        if (textView != null) {
                            i = R.id.tv_alarm_item_time;
                            TextView textView2 = view.findViewById(R.id.tv_alarm_item_time);
                            if (textView2 != null) {
                                i = R.id.tv_plate_updown;
                                TextView textView3 = view.findViewById(R.id.tv_plate_updown);
                                if (textView3 != null) {
                                    i = R.id.tv_sign;
                                    TextView textView4 = view.findViewById(R.id.tv_sign);
                                    if (textView4 != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight views are found, so a different root type throws
                                        // ClassCastException here rather than at inflation.
                                        return new ItemAlarmDetailLayoutBinding((ConstraintLayout) view, iconFontTextView, imageView, linearLayout, recyclerView, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
