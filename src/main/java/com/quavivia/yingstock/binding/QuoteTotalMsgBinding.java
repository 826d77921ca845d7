/*
 * Keeps references to the text views and two containers of the component_quote_total_msg layout,
 * whose root is a FrameLayout. inflate builds the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up twenty-five children by R.id constants in a fixed nested
 * order and constructs the binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id. Many fields are not named like their ids:
 * tvAmountRate is bound to amount_rate_tv and tvDjs to text_djs, so search the layout by id and
 * not by field name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 行情汇总信息
 */
public final class QuoteTotalMsgBinding implements ViewBinding {

    /**
     * Root of the bound tree. bind casts the given view to FrameLayout, so the layout's root
     * element must be a FrameLayout or a subclass of it.
     */
    private final FrameLayout rootView;

    /**
     * Bound to R.id.amount_rate_tv. The ids for this field and the next five end in _tv, the
     * reverse of the field names.
     */
    public final TextView tvAmountRate;

    public final TextView tvAmplitude;

    public final TextView tvBookRate;

    public final TextView tvEarningRate;

    public final TextView tvFloatMarketValue;

    /**
     * Bound to R.id.index_amplitude_tv. This is a separate view from tvAmplitude, and both must
     * exist.
     */
    public final TextView tvIndexAmplitude;

    /**
     * llIndexBk and llStock are both required containers. bind fails if either is missing,
     * whichever of them the screen actually uses.
     */
    public final LinearLayout llIndexBk;

    public final LinearLayout llStock;

    /**
     * tvDjs, tvPjs and tvZjs are bound to R.id.text_djs, R.id.text_pjs and R.id.text_zjs, the only
     * ids here with the text_ prefix.
     */
    public final TextView tvDjs;

    public final TextView tvPjs;

    public final TextView tvZjs;

    /**
     * Bound to R.id.total_market_value_tv. It is a different view from tvIndexBkTotalMarketValue,
     * which uses R.id.tv_index_bk_total_market_value.
     */
    public final TextView tvTotalMarketValue;

    /**
     * From here to the end of the field list, ids follow the field names with a tv_ prefix, for
     * example tvAveragePrice and R.id.tv_average_price.
     */
    public final TextView tvAveragePrice;

    public final TextView tvCirstock;

    public final TextView tvCommitee;

    /**
     * tvIndexBkAmountRate, tvIndexBkFloatMarketValue and tvIndexBkTotalMarketValue are separate
     * from tvAmountRate, tvFloatMarketValue and tvTotalMarketValue. Each pair needs two distinct
     * views in the layout.
     */
    public final TextView tvIndexBkAmountRate;

    public final TextView tvIndexBkFloatMarketValue;

    public final TextView tvIndexBkTotalMarketValue;

    /**
     * tvLimitDown is looked up before tvLimitUp, so if both are missing, the error names
     * tv_limit_down.
     */
    public final TextView tvLimitDown;

    public final TextView tvLimitUp;

    public final TextView tvNp;

    public final TextView tvPeRatio;

    public final TextView tvTotStock;

    public final TextView tvTotalCount;

    /**
     * The last lookup in bind. Its absence is reported only after the other twenty-four views were
     * found.
     */
    public final TextView tvWp;

    /**
     * Private and called only from bind, after all twenty-five lookups succeeded. Except for the
     * root and the two LinearLayouts, every parameter is a TextView. Putting two of them in the
     * wrong order would compile but would point fields at the wrong text, so keep the argument
     * order in bind the same as this parameter list.
     */
    private QuoteTotalMsgBinding(FrameLayout rootView, TextView tvAmountRate, TextView tvAmplitude,
            TextView tvBookRate, TextView tvEarningRate, TextView tvFloatMarketValue, TextView tvIndexAmplitude,
            LinearLayout llIndexBk, LinearLayout llStock, TextView tvDjs, TextView tvPjs, TextView tvZjs,
            TextView tvTotalMarketValue, TextView tvAveragePrice, TextView tvCirstock, TextView tvCommitee,
            TextView tvIndexBkAmountRate, TextView tvIndexBkFloatMarketValue, TextView tvIndexBkTotalMarketValue,
            TextView tvLimitDown, TextView tvLimitUp, TextView tvNp, TextView tvPeRatio, TextView tvTotStock,
            TextView tvTotalCount, TextView tvWp) {
        this.rootView = rootView;
        this.tvAmountRate = tvAmountRate;
        this.tvAmplitude = tvAmplitude;
        this.tvBookRate = tvBookRate;
        this.tvEarningRate = tvEarningRate;
        this.tvFloatMarketValue = tvFloatMarketValue;
        this.tvIndexAmplitude = tvIndexAmplitude;
        this.llIndexBk = llIndexBk;
        this.llStock = llStock;
        this.tvDjs = tvDjs;
        this.tvPjs = tvPjs;
        this.tvZjs = tvZjs;
        this.tvTotalMarketValue = tvTotalMarketValue;
        this.tvAveragePrice = tvAveragePrice;
        this.tvCirstock = tvCirstock;
        this.tvCommitee = tvCommitee;
        this.tvIndexBkAmountRate = tvIndexBkAmountRate;
        this.tvIndexBkFloatMarketValue = tvIndexBkFloatMarketValue;
        this.tvIndexBkTotalMarketValue = tvIndexBkTotalMarketValue;
        this.tvLimitDown = tvLimitDown;
        this.tvLimitUp = tvLimitUp;
        this.tvNp = tvNp;
        this.tvPeRatio = tvPeRatio;
        this.tvTotStock = tvTotStock;
        this.tvTotalCount = tvTotalCount;
        this.tvWp = tvWp;
    }

    /**
     * Returns the FrameLayout root that was given to the constructor.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no LayoutParams from a container until the caller
     * adds it.
     */
    public static QuoteTotalMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it after
     * inflation.
     */
    public static QuoteTotalMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's root and not the
        // parent. A non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.component_quote_total_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding searches only the inflated root and its descendants, whether or not the root was
        // attached.
        return bind(root);
    }

    /**
     * Binds a view that was already inflated from this layout. It must be the FrameLayout root,
     * because that root is searched for every child id and then cast.
     */
    public static QuoteTotalMsgBinding bind(View rootView) {
        // Records the id being looked up. After a failed lookup it is the id the error message
        // reports.
        int id;
        // The lookups are nested twenty-five levels deep, and each level runs only if the view
        // above it was found. For example, if R.id.tv_commitee is missing, the fifteen earlier
        // lookups succeed, id stays R.id.tv_commitee, control drops out of this block, and the ten
        // later views are never searched.
        missingId: {
            id = R.id.amount_rate_tv;
            TextView tvAmountRate = rootView.findViewById(id);
            if (tvAmountRate != null) {
                id = R.id.amplitude_tv;
                TextView tvAmplitude = rootView.findViewById(id);
                if (tvAmplitude != null) {
                    id = R.id.book_rate_tv;
                    TextView tvBookRate = rootView.findViewById(id);
                    if (tvBookRate != null) {
                        id = R.id.earning_rate_tv;
                        TextView tvEarningRate = rootView.findViewById(id);
                        if (tvEarningRate != null) {
                            id = R.id.float_market_value_tv;
                            TextView tvFloatMarketValue = rootView.findViewById(id);
                            if (tvFloatMarketValue != null) {
                                id = R.id.index_amplitude_tv;
                                TextView tvIndexAmplitude = rootView.findViewById(id);
                                if (tvIndexAmplitude != null) {
                                    // The first non-TextView lookup. findViewById casts to
                                    // LinearLayout here, so a view of another type under this id
                                    // throws ClassCastException.
                                    id = R.id.ll_index_bk;
                                    LinearLayout llIndexBk = rootView.findViewById(id);
                                    if (llIndexBk != null) {
                                        id = R.id.ll_stock;
                                        LinearLayout llStock = rootView.findViewById(id);
                                        if (llStock != null) {
                                            id = R.id.text_djs;
                                            TextView tvDjs = rootView.findViewById(id);
                                            if (tvDjs != null) {
                                                id = R.id.text_pjs;
                                                TextView tvPjs = rootView.findViewById(id);
                                                if (tvPjs != null) {
                                                    id = R.id.text_zjs;
                                                    TextView tvZjs = rootView.findViewById(id);
                                                    if (tvZjs != null) {
                                                        id = R.id.total_market_value_tv;
                                                        TextView tvTotalMarketValue = rootView.findViewById(id);
                                                        if (tvTotalMarketValue != null) {
                                                            id = R.id.tv_average_price;
                                                            TextView tvAveragePrice = rootView.findViewById(id);
                                                            if (tvAveragePrice != null) {
                                                                id = R.id.tv_cirstock;
                                                                TextView tvCirstock = rootView.findViewById(id);
                                                                if (tvCirstock != null) {
                                                                    id = R.id.tv_commitee;
                                                                    TextView tvCommitee = rootView.findViewById(id);
                                                                    if (tvCommitee != null) {
                                                                        id = R.id.tv_index_bk_amount_rate;
                                                                        TextView tvIndexBkAmountRate = rootView.findViewById(id);
                                                                        if (tvIndexBkAmountRate != null) {
                                                                            id = R.id.tv_index_bk_float_market_value;
                                                                            TextView tvIndexBkFloatMarketValue = rootView.findViewById(id);
                                                                            if (tvIndexBkFloatMarketValue != null) {
                                                                                id = R.id.tv_index_bk_total_market_value;
                                                                                TextView tvIndexBkTotalMarketValue = rootView.findViewById(id);
                                                                                if (tvIndexBkTotalMarketValue != null) {
                                                                                    id = R.id.tv_limit_down;
                                                                                    TextView tvLimitDown = rootView.findViewById(id);
                                                                                    if (tvLimitDown != null) {
                                                                                        id = R.id.tv_limit_up;
                                                                                        TextView tvLimitUp = rootView.findViewById(id);
                                                                                        if (tvLimitUp != null) {
                                                                                            id = R.id.tv_np;
                                                                                            TextView tvNp = rootView.findViewById(id);
                                                                                            if (tvNp != null) {
                                                                                                id = R.id.tv_pe_ratio;
                                                                                                TextView tvPeRatio = rootView.findViewById(id);
                                                                                                if (tvPeRatio != null) {
                                                                                                    id = R.id.tv_tot_stock;
                                                                                                    TextView tvTotStock = rootView.findViewById(id);
                                                                                                    if (tvTotStock != null) {
                                                                                                        id = R.id.tv_total_count;
                                                                                                        TextView tvTotalCount = rootView.findViewById(id);
                                                                                                        if (tvTotalCount != null) {
                                                                                                            id = R.id.tv_wp;
                                                                                                            TextView tvWp = rootView.findViewById(id);
                                                                                                            if (tvWp != null) {
                                                                                                                // Reached only when all twenty-five lookups returned
                                                                                                                // a view. The root is cast last, so a root that is
                                                                                                                // not a FrameLayout fails here after every child was
                                                                                                                // found.
                                                                                                                return new QuoteTotalMsgBinding(
                                                                                                                        (FrameLayout) rootView,
                                                                                                                        tvAmountRate, tvAmplitude,
                                                                                                                        tvBookRate,
                                                                                                                        tvEarningRate,
                                                                                                                        tvFloatMarketValue,
                                                                                                                        tvIndexAmplitude,
                                                                                                                        llIndexBk, llStock, tvDjs,
                                                                                                                        tvPjs, tvZjs,
                                                                                                                        tvTotalMarketValue,
                                                                                                                        tvAveragePrice,
                                                                                                                        tvCirstock, tvCommitee,
                                                                                                                        tvIndexBkAmountRate,
                                                                                                                        tvIndexBkFloatMarketValue,
                                                                                                                        tvIndexBkTotalMarketValue,
                                                                                                                        tvLimitDown, tvLimitUp,
                                                                                                                        tvNp, tvPeRatio, tvTotStock,
                                                                                                                        tvTotalCount, tvWp);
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
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup. getResourceName turns the numeric id into its
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with an exception, never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
