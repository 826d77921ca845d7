/*
 * Binds the item_funds_select_stock layout by finding fourteen required views under a LinearLayout
 * root and exposing each as a public final field for the code that fills the row. The inflate
 * overloads create the tree and defer to bind. bind checks ids in a fixed order, from flLayout
 * through verticalMiddleGuideLine, and builds the object only when none is missing. Several fields
 * use app-specific view classes, so a view of the wrong class under one of these ids fails at its
 * assignment rather than later.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.select.CFlowLayout;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class FundsSelectStockItemBinding implements ViewBinding {
    /**
     * The same object passed to bind, stored with its concrete type so getRoot can return it
     * without a cast.
     */
    private final LinearLayout rootView;

    /**
     * All fields below are non-null once an instance exists, because bind stops at the first
     * lookup that returns null.
     */
    public final CFlowLayout flowLayout;

    public final ConstraintLayout contentLayout;

    public final IconFontTextView iconFontText;

    public final LinearLayout evaluationContainer;

    public final LinearLayout evaluationJieDuLayout;

    public final LinearLayout evaluationLabelLayout;

    public final TextView nameText;

    public final TextView codeText;

    /**
     * Four fields share the StockPriceOrZdfTextView type. If the layout put a plain TextView under
     * one of their ids, bind would throw ClassCastException at that assignment.
     */
    public final StockPriceOrZdfTextView priceText;

    public final StockPriceOrZdfTextView changeText;

    public final TextView ratioLabel;

    public final StockPriceOrZdfTextView volumeText;

    public final StockPriceOrZdfTextView turnoverText;

    /**
     * A Guideline is kept too. findViewById finds it like any other child, so its id is as
     * required as the visible views.
     */
    public final Guideline verticalMiddleGuideline;

    private FundsSelectStockItemBinding(final LinearLayout rootView, final CFlowLayout flowLayout,
                                        final ConstraintLayout contentLayout, final IconFontTextView iconFontText,
                                        final LinearLayout evaluationContainer, final LinearLayout evaluationJieDuLayout,
                                        final LinearLayout evaluationLabelLayout, final TextView nameText, final TextView codeText,
                                        final StockPriceOrZdfTextView priceText, final StockPriceOrZdfTextView changeText,
                                        final TextView ratioLabel, final StockPriceOrZdfTextView volumeText,
                                        final StockPriceOrZdfTextView turnoverText, final Guideline verticalMiddleGuideline) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.contentLayout = contentLayout;
        this.iconFontText = iconFontText;
        this.evaluationContainer = evaluationContainer;
        this.evaluationJieDuLayout = evaluationJieDuLayout;
        this.evaluationLabelLayout = evaluationLabelLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.ratioLabel = ratioLabel;
        this.volumeText = volumeText;
        this.turnoverText = turnoverText;
        this.verticalMiddleGuideline = verticalMiddleGuideline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FundsSelectStockItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FundsSelectStockItemBinding inflate(final LayoutInflater inflater,
                                                      final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout parameters here. The inflater is told not to attach so
        // that the addView below decides, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_funds_select_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FundsSelectStockItemBinding bind(final View rootView) {
        int id;
        // id tracks the current lookup so that a break out of this block leaves the failing id
        // behind for the error message.
        missingId:
        {
            id = R.id.flLayout;
            CFlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.icl_content;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // findViewById infers IconFontTextView from the variable, so a view of another class
            // with this id throws ClassCastException on this line instead of returning null.
            IconFontTextView iconFontText = rootView.findViewById(id);
            if (iconFontText == null) {
                break missingId;
            }

            id = R.id.lin_evaluation_container;
            LinearLayout evaluationContainer = rootView.findViewById(id);
            if (evaluationContainer == null) {
                break missingId;
            }

            id = R.id.llEvaluationJieDu;
            LinearLayout evaluationJieDuLayout = rootView.findViewById(id);
            if (evaluationJieDuLayout == null) {
                break missingId;
            }

            id = R.id.llEvaluationLabel;
            LinearLayout evaluationLabelLayout = rootView.findViewById(id);
            if (evaluationLabelLayout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            StockPriceOrZdfTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_zf;
            StockPriceOrZdfTextView changeText = rootView.findViewById(id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.tv_chucheng_ratio;
            TextView ratioLabel = rootView.findViewById(id);
            if (ratioLabel == null) {
                break missingId;
            }

            id = R.id.tv_chengjiao_value;
            StockPriceOrZdfTextView volumeText = rootView.findViewById(id);
            if (volumeText == null) {
                break missingId;
            }

            id = R.id.tv_huanshou_value;
            StockPriceOrZdfTextView turnoverText = rootView.findViewById(id);
            if (turnoverText == null) {
                break missingId;
            }

            id = R.id.verticalMiddleGuideLine;
            Guideline verticalMiddleGuideline = rootView.findViewById(id);
            if (verticalMiddleGuideline == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups have succeeded. The root is cast to
            // LinearLayout here, which throws if the layout root is another type.
            return new FundsSelectStockItemBinding((LinearLayout) rootView, flowLayout,
                    contentLayout, iconFontText, evaluationContainer, evaluationJieDuLayout,
                    evaluationLabelLayout, nameText, codeText, priceText, changeText, ratioLabel,
                    volumeText, turnoverText, verticalMiddleGuideline);
        }
        // Only the first missing id in lookup order is reported. If tv_price and tv_zf were both
        // absent, id would be R.id.tv_price and the message would name only that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
