/*
 * Binds the layout_cross_kline_horizontal layout, whose root must be a ConstraintLayout, to fields
 * for five guidelines, the text_cross_*_kline value views and eight numbered TextViews. Both
 * inflate overloads end in bind, which looks up the children in a fixed order and constructs the
 * instance only when every lookup succeeds. The root is stored twice, as rootView and as
 * contentLayout, so both refer to one object. As the fields are final and filled once, a view
 * later replaced in the hierarchy is not picked up.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class CrossKlineHorizontalBinding implements ViewBinding {
    /**
     * Same object as contentLayout, since bind passes the cast root for both constructor
     * arguments.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.guideline11; guideline12 to guideline15 each match the ID of the same name.
     */
    public final Guideline guideline11;

    public final Guideline guideline12;

    public final Guideline guideline13;

    public final Guideline guideline14;

    public final Guideline guideline15;

    /**
     * Not found by ID: bind assigns the root itself, so it never differs from getRootView().
     */
    public final ConstraintLayout contentLayout;

    /**
     * Bound to R.id.text_cross_cjl_kline and typed as AutofitTextView, so the layout must declare
     * that class for this ID.
     */
    public final AutofitTextView crossCjlText;

    /**
     * Bound to R.id.text_cross_close_kline.
     */
    public final AutofitTextView crossCloseText;

    /**
     * Bound to R.id.text_cross_high_kline.
     */
    public final AutofitTextView crossHighText;

    /**
     * Bound to R.id.text_cross_hs_kline.
     */
    public final AutofitTextView crossHsText;

    /**
     * Bound to R.id.text_cross_low_kline.
     */
    public final AutofitTextView crossLowText;

    /**
     * Bound to R.id.text_cross_open_kline.
     */
    public final AutofitTextView crossOpenText;

    /**
     * Bound to R.id.text_cross_time_kline and typed as a plain TextView, unlike the other
     * text_cross_*_kline fields.
     */
    public final TextView crossTimeText;

    /**
     * Bound to R.id.text_cross_zde_kline.
     */
    public final AutofitTextView crossZdeText;

    /**
     * Bound to R.id.text_cross_zdf_kline.
     */
    public final AutofitTextView crossZdfText;

    /**
     * Bound to R.id.textView10; each textViewN field below matches the ID of the same name.
     */
    public final TextView textView10;

    public final TextView textView23;

    public final TextView textView24;

    public final TextView textView27;

    public final TextView textView28;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView9;

    @Override
    public View getRoot() {
        // Delegates so getRoot and the typed getRootView stay on one stored object.
        return getRootView();
    }

    /**
     * Stores the references without checks; only bind calls it, after every lookup succeeded.
     */
    private CrossKlineHorizontalBinding(ConstraintLayout rootView, Guideline guideline11,
            Guideline guideline12, Guideline guideline13, Guideline guideline14,
            Guideline guideline15, ConstraintLayout contentLayout, AutofitTextView crossCjlText,
            AutofitTextView crossCloseText, AutofitTextView crossHighText,
            AutofitTextView crossHsText, AutofitTextView crossLowText, AutofitTextView crossOpenText,
            TextView crossTimeText, AutofitTextView crossZdeText, AutofitTextView crossZdfText,
            TextView textView10, TextView textView23, TextView textView24, TextView textView27,
            TextView textView28, TextView textView3, TextView textView4, TextView textView9) {
        this.rootView = rootView;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.contentLayout = contentLayout;
        this.crossCjlText = crossCjlText;
        this.crossCloseText = crossCloseText;
        this.crossHighText = crossHighText;
        this.crossHsText = crossHsText;
        this.crossLowText = crossLowText;
        this.crossOpenText = crossOpenText;
        this.crossTimeText = crossTimeText;
        this.crossZdeText = crossZdeText;
        this.crossZdfText = crossZdfText;
        this.textView10 = textView10;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView9 = textView9;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Passes a null parent, so the result is detached and the root's layout_ attributes are not
     * resolved against a parent.
     */
    public static CrossKlineHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CrossKlineHorizontalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params and inflate returns the
        // layout root itself.
        View root = inflater.inflate(R.layout.layout_cross_kline_horizontal, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        // bind gets the layout root, so lookups stay within the inflated subtree.
        return bind(root);
    }

    /**
     * findViewById also checks rootView itself. The lookup order decides which ID is named when
     * several are absent: for example, with both guideline13 and textView9 missing, the message
     * names guideline13.
     */
    public static CrossKlineHorizontalBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the failure path name the view that was
            // not found.
            id = R.id.guideline11;
            Guideline guideline11 = rootView.findViewById(R.id.guideline11);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = rootView.findViewById(R.id.guideline12);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = rootView.findViewById(R.id.guideline13);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = rootView.findViewById(R.id.guideline14);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = rootView.findViewById(R.id.guideline15);
            if (guideline15 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, and only after all
            // five guidelines were found; id is not updated because this step has no lookup that
            // can fail.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.text_cross_cjl_kline;
            // The AutofitTextView type is inferred from the assignment, so a view of another class
            // under this ID throws ClassCastException here instead of taking the null path.
            AutofitTextView crossCjlText = rootView.findViewById(R.id.text_cross_cjl_kline);
            if (crossCjlText == null) {
                break missingId;
            }

            id = R.id.text_cross_close_kline;
            AutofitTextView crossCloseText = rootView.findViewById(R.id.text_cross_close_kline);
            if (crossCloseText == null) {
                break missingId;
            }

            id = R.id.text_cross_high_kline;
            AutofitTextView crossHighText = rootView.findViewById(R.id.text_cross_high_kline);
            if (crossHighText == null) {
                break missingId;
            }

            id = R.id.text_cross_hs_kline;
            AutofitTextView crossHsText = rootView.findViewById(R.id.text_cross_hs_kline);
            if (crossHsText == null) {
                break missingId;
            }

            id = R.id.text_cross_low_kline;
            AutofitTextView crossLowText = rootView.findViewById(R.id.text_cross_low_kline);
            if (crossLowText == null) {
                break missingId;
            }

            id = R.id.text_cross_open_kline;
            AutofitTextView crossOpenText = rootView.findViewById(R.id.text_cross_open_kline);
            if (crossOpenText == null) {
                break missingId;
            }

            id = R.id.text_cross_time_kline;
            // A plain TextView lookup, so any TextView class declared for this ID is accepted.
            TextView crossTimeText = rootView.findViewById(R.id.text_cross_time_kline);
            if (crossTimeText == null) {
                break missingId;
            }

            id = R.id.text_cross_zde_kline;
            AutofitTextView crossZdeText = rootView.findViewById(R.id.text_cross_zde_kline);
            if (crossZdeText == null) {
                break missingId;
            }

            id = R.id.text_cross_zdf_kline;
            AutofitTextView crossZdfText = rootView.findViewById(R.id.text_cross_zdf_kline);
            if (crossZdfText == null) {
                break missingId;
            }

            // The numbered IDs are checked in the order 10, 23, 24, 27, 28, 3, 4, 9, which is not
            // numeric.
            id = R.id.textView10;
            TextView textView10 = rootView.findViewById(R.id.textView10);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = rootView.findViewById(R.id.textView23);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = rootView.findViewById(R.id.textView24);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = rootView.findViewById(R.id.textView27);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = rootView.findViewById(R.id.textView28);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(R.id.textView9);
            if (textView9 == null) {
                break missingId;
            }

            // contentLayout is passed both as the root and as the contentLayout field, which is
            // why the two fields match.
            return new CrossKlineHorizontalBinding(contentLayout, guideline11, guideline12,
                guideline13, guideline14, guideline15, contentLayout, crossCjlText, crossCloseText,
                crossHighText, crossHsText, crossLowText, crossOpenText, crossTimeText,
                crossZdeText, crossZdfText, textView10, textView23, textView24, textView27,
                textView28, textView3, textView4, textView9);
        }
        // Runs only when a lookup returned null; getResourceName turns the failing ID into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
