/*
 * Wraps the pop_number_keybord_view layout, giving typed access to its fifteen required child
 * views under a LinearLayout root. Both inflate overloads end in bind, which looks the children up
 * by ID in a fixed order: ten digit TextViews, four LinearLayouts, then one more TextView. bind
 * returns a binding only when all fifteen exist; otherwise it throws a NullPointerException naming
 * the first absent ID. Nothing here reacts to key presses: the fields only expose the views, so
 * listeners and text are set by callers.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopNumberKeybordViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Ten TextViews, numberKey0Tv to numberKey9Tv, each filled from the ID carrying the same
     * digit, e.g. numberKey3Tv from number_key_3_tv.
     */
    @NonNull
    public final TextView numberKey0Tv;

    @NonNull
    public final TextView numberKey1Tv;

    @NonNull
    public final TextView numberKey2Tv;

    @NonNull
    public final TextView numberKey3Tv;

    @NonNull
    public final TextView numberKey4Tv;

    @NonNull
    public final TextView numberKey5Tv;

    @NonNull
    public final TextView numberKey6Tv;

    @NonNull
    public final TextView numberKey7Tv;

    @NonNull
    public final TextView numberKey8Tv;

    @NonNull
    public final TextView numberKey9Tv;

    /**
     * These four are LinearLayouts, not TextViews, so callers reach their contents through the
     * layout rather than setting text on the field directly.
     */
    @NonNull
    public final LinearLayout numberKeyAddLay;

    @NonNull
    public final LinearLayout numberKeyClose;

    @NonNull
    public final LinearLayout numberKeyDeleteLay;

    @NonNull
    public final LinearLayout numberKeySubLay;

    @NonNull
    public final TextView rangeValueTv;

    /**
     * Private, so instances come only from bind, after all fifteen children are found.
     */
    private PopNumberKeybordViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView numberKey0Tv, @NonNull TextView numberKey1Tv,
            @NonNull TextView numberKey2Tv, @NonNull TextView numberKey3Tv,
            @NonNull TextView numberKey4Tv, @NonNull TextView numberKey5Tv,
            @NonNull TextView numberKey6Tv, @NonNull TextView numberKey7Tv,
            @NonNull TextView numberKey8Tv, @NonNull TextView numberKey9Tv,
            @NonNull LinearLayout numberKeyAddLay, @NonNull LinearLayout numberKeyClose,
            @NonNull LinearLayout numberKeyDeleteLay, @NonNull LinearLayout numberKeySubLay,
            @NonNull TextView rangeValueTv) {
        this.rootView = rootView;
        this.numberKey0Tv = numberKey0Tv;
        this.numberKey1Tv = numberKey1Tv;
        this.numberKey2Tv = numberKey2Tv;
        this.numberKey3Tv = numberKey3Tv;
        this.numberKey4Tv = numberKey4Tv;
        this.numberKey5Tv = numberKey5Tv;
        this.numberKey6Tv = numberKey6Tv;
        this.numberKey7Tv = numberKey7Tv;
        this.numberKey8Tv = numberKey8Tv;
        this.numberKey9Tv = numberKey9Tv;
        this.numberKeyAddLay = numberKeyAddLay;
        this.numberKeyClose = numberKeyClose;
        this.numberKeyDeleteLay = numberKeyDeleteLay;
        this.numberKeySubLay = numberKeySubLay;
        this.rangeValueTv = rangeValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopNumberKeybordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_ attributes are not applied until a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopNumberKeybordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_number_keybord_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopNumberKeybordViewBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run from digit 0 up to 9, so when several digit views are missing the report
            // names the lowest digit.
            id = R.id.number_key_0_tv;
            TextView numberKey0Tv = rootView.findViewById(id);
            if (numberKey0Tv == null) {
                break missingId;
            }

            id = R.id.number_key_1_tv;
            TextView numberKey1Tv = rootView.findViewById(id);
            if (numberKey1Tv == null) {
                break missingId;
            }

            id = R.id.number_key_2_tv;
            TextView numberKey2Tv = rootView.findViewById(id);
            if (numberKey2Tv == null) {
                break missingId;
            }

            id = R.id.number_key_3_tv;
            TextView numberKey3Tv = rootView.findViewById(id);
            if (numberKey3Tv == null) {
                break missingId;
            }

            id = R.id.number_key_4_tv;
            TextView numberKey4Tv = rootView.findViewById(id);
            if (numberKey4Tv == null) {
                break missingId;
            }

            id = R.id.number_key_5_tv;
            TextView numberKey5Tv = rootView.findViewById(id);
            if (numberKey5Tv == null) {
                break missingId;
            }

            id = R.id.number_key_6_tv;
            TextView numberKey6Tv = rootView.findViewById(id);
            if (numberKey6Tv == null) {
                break missingId;
            }

            id = R.id.number_key_7_tv;
            TextView numberKey7Tv = rootView.findViewById(id);
            if (numberKey7Tv == null) {
                break missingId;
            }

            id = R.id.number_key_8_tv;
            TextView numberKey8Tv = rootView.findViewById(id);
            if (numberKey8Tv == null) {
                break missingId;
            }

            id = R.id.number_key_9_tv;
            TextView numberKey9Tv = rootView.findViewById(id);
            if (numberKey9Tv == null) {
                break missingId;
            }

            // From here the lookups are typed as LinearLayout, so a view with one of these IDs of
            // another class throws ClassCastException rather than the missing-ID error.
            id = R.id.number_key_add_lay;
            LinearLayout numberKeyAddLay = rootView.findViewById(id);
            if (numberKeyAddLay == null) {
                break missingId;
            }

            id = R.id.number_key_close;
            LinearLayout numberKeyClose = rootView.findViewById(id);
            if (numberKeyClose == null) {
                break missingId;
            }

            id = R.id.number_key_delete_lay;
            LinearLayout numberKeyDeleteLay = rootView.findViewById(id);
            if (numberKeyDeleteLay == null) {
                break missingId;
            }

            id = R.id.number_key_sub_lay;
            LinearLayout numberKeySubLay = rootView.findViewById(id);
            if (numberKeySubLay == null) {
                break missingId;
            }

            // Checked last, so a missing range_value_tv is reported only when every key view
            // before it exists.
            id = R.id.range_value_tv;
            TextView rangeValueTv = rootView.findViewById(id);
            if (rangeValueTv == null) {
                break missingId;
            }

            // Eleven TextViews and four LinearLayouts are passed by position; swapping two digit
            // keys still compiles but maps a key to the wrong field, so keep this order in step
            // with the constructor.
            return new PopNumberKeybordViewBinding((LinearLayout) rootView, numberKey0Tv,
                    numberKey1Tv, numberKey2Tv, numberKey3Tv, numberKey4Tv, numberKey5Tv,
                    numberKey6Tv, numberKey7Tv, numberKey8Tv, numberKey9Tv, numberKeyAddLay,
                    numberKeyClose, numberKeyDeleteLay, numberKeySubLay, rangeValueTv);
        }
        // id names the child that failed; if number_key_7_tv is the first absent view, digits 0 to
        // 6 were found, the break skips every later lookup, and the message names number_key_7_tv
        // as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
