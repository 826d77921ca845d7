/*
 * Binds component_science_time_chart, a ConstraintLayout root holding a FrameLayout, a
 * MinChartView, an included cross-float layout, a Space and a set of label and value text views,
 * to typed fields. bind casts the root first, then checks twenty children in field order, each
 * nested under the previous check. On the way it wraps the included layout in its own
 * QuoteMinCrossViewBinding. contentLayout is not looked up: it is the root itself, so the
 * constructor receives the same object twice. The inflate overloads inflate the layout detached,
 * optionally attach it to a parent, and delegate to bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MinChartView;

public final class ScienceTimeChartBinding implements ViewBinding {

    /**
     * rootView and contentLayout refer to the same ConstraintLayout, so changing one through
     * either field changes the other.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout timeChartLayout;
    public final MinChartView minChartView;
    /**
     * Not a view but a nested binding wrapping the included view found under min_cross_float_view.
     */
    public final QuoteMinCrossViewBinding crossFloatView;
    public final Space leftSpace;
    public final TextView amountLabelText;
    public final TextView volumeLabelText;
    public final AppCompatTextView volumeText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView turnoverRateText;
    public final TextView closeLabel;
    public final AppCompatTextView closeText;
    public final TextView highLabel;
    public final AppCompatTextView highText;
    public final AppCompatTextView highPercentText;
    public final TextView lowLabel;
    public final AppCompatTextView lowText;
    public final TextView openLabel;
    public final AppCompatTextView openText;
    public final AppCompatTextView openPercentText;
    public final TextView timeText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Twenty-two parameters, many of them the same AppCompatTextView or TextView type. Their order
     * must match the call in bind, because a transposition compiles without error and silently
     * mislabels fields.
     */
    private ScienceTimeChartBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FrameLayout timeChartLayout, MinChartView minChartView, QuoteMinCrossViewBinding crossFloatView, Space leftSpace, TextView amountLabelText, TextView volumeLabelText, AppCompatTextView volumeText, AppCompatTextView amountText, AppCompatTextView turnoverRateText, TextView closeLabel, AppCompatTextView closeText, TextView highLabel, AppCompatTextView highText, AppCompatTextView highPercentText, TextView lowLabel, AppCompatTextView lowText, TextView openLabel, AppCompatTextView openText, AppCompatTextView openPercentText, TextView timeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.timeChartLayout = timeChartLayout;
        this.minChartView = minChartView;
        this.crossFloatView = crossFloatView;
        this.leftSpace = leftSpace;
        this.amountLabelText = amountLabelText;
        this.volumeLabelText = volumeLabelText;
        this.volumeText = volumeText;
        this.amountText = amountText;
        this.turnoverRateText = turnoverRateText;
        this.closeLabel = closeLabel;
        this.closeText = closeText;
        this.highLabel = highLabel;
        this.highText = highText;
        this.highPercentText = highPercentText;
        this.lowLabel = lowLabel;
        this.lowText = lowText;
        this.openLabel = openLabel;
        this.openText = openText;
        this.openPercentText = openPercentText;
        this.timeText = timeText;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static ScienceTimeChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    public static ScienceTimeChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_science_time_chart, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ScienceTimeChartBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // immediately; in the other bindings here the cast comes after the lookups. The cast
        // result also serves as contentLayout.
        ConstraintLayout rootView = (ConstraintLayout) view;

        int id;
        // timeChartLayout
        id = R.id.layout_time_chart;
        // This is the first lookup; if layout_time_chart is absent, nothing else is searched and
        // the message names it.
        FrameLayout timeChartLayout = view.findViewById(R.id.layout_time_chart);
        if (timeChartLayout != null) {
            // minChartView
            id = 2131297804;
            // MinChartView is an app view class, so a view of a different class under this ID
            // throws ClassCastException at the assignment rather than the missing-view exception.
            MinChartView minChartView = view.findViewById(2131297804);
            if (minChartView != null) {
                // crossFloatView
                id = R.id.min_cross_float_view;
                // Found as a plain View because it is handed to QuoteMinCrossViewBinding.bind
                // instead of being stored directly.
                View crossFloatView = view.findViewById(R.id.min_cross_float_view);
                if (crossFloatView != null) {
                    // The nested bind runs before leftSpace and the text views are checked. Any
                    // exception it raises propagates out of this method before those lookups, and
                    // so before id can name any of them.
                    QuoteMinCrossViewBinding crossFloatViewBinding = QuoteMinCrossViewBinding.bind(crossFloatView);
                    // leftSpace
                    id = R.id.space_left;
                    Space leftSpace = view.findViewById(R.id.space_left);
                    // A Space only reserves room and draws nothing, but it is still required here:
                    // a layout without space_left fails at this check.
                    if(leftSpace != null){
                        // amountLabelText
                        id = R.id.tv_cheng_jiao_e;
                        TextView amountLabelText = view.findViewById(R.id.tv_cheng_jiao_e);
                        if (amountLabelText != null) {
                            // volumeLabelText
                            id = R.id.tv_cheng_jiao_liang;
                            TextView volumeLabelText = view.findViewById(R.id.tv_cheng_jiao_liang);
                            if (volumeLabelText != null) {
                                // volumeText
                                id = 2131299114;
                                // From here on, most value views are found by literal integer IDs,
                                // while their label views use R fields. Each literal is still
                                // resolved to a resource name if its lookup fails.
                                AppCompatTextView volumeText = view.findViewById(2131299114);
                                if (volumeText != null) {
                                    // amountText
                                    id = 2131299115;
                                    AppCompatTextView amountText = view.findViewById(2131299115);
                                    if (amountText != null) {
                                        // turnoverRateText
                                        id = 2131299148;
                                        AppCompatTextView turnoverRateText = view.findViewById(2131299148);
                                        if (turnoverRateText != null) {
                                            // closeLabel
                                            id = R.id.tv_price_close_desc;
                                            TextView closeLabel = view.findViewById(R.id.tv_price_close_desc);
                                            if (closeLabel != null) {
                                                // closeText
                                                id = 2131299150;
                                                AppCompatTextView closeText = view.findViewById(2131299150);
                                                if (closeText != null) {
                                                    // highLabel
                                                    id = R.id.tv_price_highest_desc;
                                                    TextView highLabel = view.findViewById(R.id.tv_price_highest_desc);
                                                    if (highLabel != null) {
                                                        // highText
                                                        id = 2131299152;
                                                        AppCompatTextView highText = view.findViewById(2131299152);
                                                        if (highText != null) {
                                                            // highPercentText
                                                            id = 2131299153;
                                                            AppCompatTextView highPercentText = view.findViewById(2131299153);
                                                            if (highPercentText != null) {
                                                                // lowLabel
                                                                id = R.id.tv_price_lowest_desc;
                                                                TextView lowLabel = view.findViewById(R.id.tv_price_lowest_desc);
                                                                if (lowLabel != null) {
                                                                    // lowText
                                                                    id = 2131299155;
                                                                    AppCompatTextView lowText = view.findViewById(2131299155);
                                                                    if (lowText != null) {
                                                                        // openLabel
                                                                        id = R.id.tv_price_open_desc;
                                                                        TextView openLabel = view.findViewById(R.id.tv_price_open_desc);
                                                                        if (openLabel != null) {
                                                                            // openText
                                                                            id = 2131299157;
                                                                            AppCompatTextView openText = view.findViewById(2131299157);
                                                                            if (openText != null) {
                                                                                // openPercentText
                                                                                id = 2131299158;
                                                                                AppCompatTextView openPercentText = view.findViewById(2131299158);
                                                                                if (openPercentText != null) {
                                                                                    // timeText
                                                                                    id = 2131299243;
                                                                                    TextView timeText = view.findViewById(2131299243);
                                                                                    if (timeText != null) {
                                                                                        // Reached only when all twenty lookups and the
                                                                                        // nested bind completed without error.
                                                                                        return new ScienceTimeChartBinding(rootView, rootView, timeChartLayout, minChartView, crossFloatViewBinding, leftSpace, amountLabelText, volumeLabelText, volumeText, amountText, turnoverRateText, closeLabel, closeText, highLabel, highText, highPercentText, lowLabel, lowText, openLabel, openText, openPercentText, timeText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking tv_price_open_desc passes the sixteen earlier checks,
        // leaves id set to that field, and produces a message ending in id/tv_price_open_desc.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
