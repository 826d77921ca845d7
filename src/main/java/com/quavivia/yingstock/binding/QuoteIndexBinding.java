/*
 * Binds quote_index_index_view, a LinearLayout root, to seventeen public fields, sixteen of which
 * are children found by ID. inflate creates the layout unattached, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up each child ID in a fixed order and builds the
 * binding only if every lookup succeeds. The first null result ends the chain with a
 * NullPointerException naming that ID. containerLayout is the root itself, not a separate child.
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

import me.grantland.widget.AutofitTextView;

public final class QuoteIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /*总金额*/
    @NonNull
    public final TextView amountText;
    /*振幅*/
    @NonNull
    public final TextView amplitudeText;
    /*最高*/
    @NonNull
    public final AutofitTextView highestText;
    /**
     * The root itself; bind passes the same object for rootView and for this field.
     */
    @NonNull
    public final LinearLayout containerLayout;
    /*最低*/
    @NonNull
    public final AutofitTextView lowestText;
    /*开盘*/
    @NonNull
    public final TextView openPriceText;
    /*昨收*/
    @NonNull
    public final TextView preCloseText;
    /*成交量*/
    @NonNull
    public final TextView volumeText;
    /**
     * Bound to text_djs.
     */
    @NonNull
    public final TextView djsText;
    /*换手率*/
    @NonNull
    public final TextView turnoverRateText;
    /**
     * Bound to text_pjs.
     */
    @NonNull
    public final TextView pjsText;
    /**
     * labelText11, labelText13, labelText15, labelText5 and labelText7 are bound to textView11,
     * textView13, textView15, textView5 and textView7, so the number in each name matches its ID.
     */
    @NonNull
    public final TextView labelText11;
    @NonNull
    public final TextView labelText13;
    @NonNull
    public final TextView labelText15;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText7;
    /**
     * Bound to text_zjs, the last ID that bind checks.
     */
    @NonNull
    public final TextView zjsText;

    /**
     * Called only by bind, with views already checked for null. Parameters match by position, and
     * fourteen of them are TextView, so swapping two at the call in bind compiles but attaches a
     * view to the wrong field.
     */
    private QuoteIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull TextView amplitude, @NonNull AutofitTextView highest, @NonNull LinearLayout container,
            @NonNull AutofitTextView lowest, @NonNull TextView openPrice, @NonNull TextView preClose,
            @NonNull TextView volume, @NonNull TextView djs, @NonNull TextView turnoverRate, @NonNull TextView pjs,
            @NonNull TextView labelText11,  @NonNull TextView labelText13,  @NonNull TextView labelText15,
            @NonNull TextView labelText5, @NonNull TextView labelText7, @NonNull TextView zjs) {
        this.rootView = rootView;
        this.amountText = amount;
        this.amplitudeText = amplitude;
        this.highestText = highest;
        this.containerLayout = container;
        this.lowestText = lowest;
        this.openPriceText = openPrice;
        this.preCloseText = preClose;
        this.volumeText = volume;
        this.djsText = djs;
        this.turnoverRateText = turnoverRate;
        this.pjsText = pjs;
        this.labelText11 = labelText11;
        this.labelText13 = labelText13;
        this.labelText15 = labelText15;
        this.labelText5 = labelText5;
        this.labelText7 = labelText7;
        this.zjsText = zjs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than the parent.
        View root = inflater.inflate(R.layout.quote_index_index_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these IDs, since findViewById searches the root and all
     * of its descendants.
     */
    @NonNull
    public static QuoteIndexBinding bind(@NonNull View rootView) {
        // Always holds the ID last tried, so it names the failing lookup when control leaves the
        // labeled block.
        int id;
        missingId: {
            id = R.id.index_amount_tv;
            TextView amount = rootView.findViewById(id);
            if (amount != null) {
                id = R.id.index_amplitude_tv;
                TextView amplitude = rootView.findViewById(id);
                if (amplitude != null) {
                    id = R.id.index_highest_tv;
                    AutofitTextView highest = rootView.findViewById(id);
                    if (highest != null) {
                        // The root cast waits until three lookups have passed. A missing
                        // index_amount_tv, index_amplitude_tv or index_highest_tv is reported by
                        // name even on a root of another class, while every later failure comes
                        // after this cast.
                        LinearLayout container = (LinearLayout) rootView;

                        id = R.id.index_lowest_tv;
                        AutofitTextView lowest = rootView.findViewById(id);
                        if (lowest != null) {
                            id = R.id.index_open_price_tv;
                            TextView openPrice = rootView.findViewById(id);
                            if (openPrice != null) {
                                id = R.id.index_pre_close_price_tv;
                                TextView preClose = rootView.findViewById(id);
                                if (preClose != null) {
                                    id = R.id.index_volume_tv;
                                    TextView volume = rootView.findViewById(id);
                                    if (volume != null) {
                                        id = R.id.text_djs;
                                        TextView djs = rootView.findViewById(id);
                                        if (djs != null) {
                                            // turnoverRateText is looked up under text_huanshoulv.
                                            id = R.id.text_huanshoulv;
                                            TextView turnoverRate = rootView.findViewById(id);
                                            if (turnoverRate != null) {
                                                id = R.id.text_pjs;
                                                TextView pjs = rootView.findViewById(id);
                                                if (pjs != null) {
                                                    // The label views are checked in the order 11, 13,
                                                    // 15, 5, 7, not in numeric order. For example, with
                                                    // textView15 missing, textView5 and textView7 are
                                                    // never looked up and the message names textView15.
                                                    id = R.id.textView11;
                                                    TextView labelText11 = rootView.findViewById(id);
                                                    if (labelText11 != null) {
                                                        id = R.id.textView13;
                                                        TextView labelText13 = rootView.findViewById(id);
                                                        if (labelText13 != null) {
                                                            id = R.id.textView15;
                                                            TextView labelText15 = rootView.findViewById(id);
                                                            if (labelText15 != null) {
                                                                id = R.id.textView5;
                                                                TextView labelText5 = rootView.findViewById(id);
                                                                if (labelText5 != null) {
                                                                    id = R.id.textView7;
                                                                    TextView labelText7 = rootView.findViewById(id);
                                                                    if (labelText7 != null) {
                                                                        id = R.id.text_zjs;
                                                                        TextView zjs = rootView.findViewById(id);
                                                                        if (zjs != null) {
                                                                            // All sixteen children were found. The root is cast
                                                                            // again and passed alongside container, which is the
                                                                            // same object.
                                                                            return new QuoteIndexBinding((LinearLayout) rootView, amount, amplitude, highest, container,
                                                                                    lowest, openPrice, preClose, volume, djs, turnoverRate, pjs, labelText11,
                                                                                    labelText13, labelText15, labelText5, labelText7, zjs);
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
        // Converts the failing integer ID into its resource name so the exception shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
