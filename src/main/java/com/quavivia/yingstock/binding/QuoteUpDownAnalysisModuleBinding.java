/*
 * Binds the component_quote_up_down_ayalysis_module layout, spelled as in R.layout, whose root is
 * a LinearLayout. bind looks up ten children by integer literals: a MarketOverViewComponent, an
 * UpDownAnalysisComponent, two LinearLayouts, three StockPriceOrZdfTextView widgets and three
 * TextViews. Each lookup runs only after the previous one succeeded. The first missing view ends
 * binding with a NullPointerException naming its id, so an instance holds every reference.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.chartview.UpDownAnalysisComponent;
import com.quavivia.yingstock.xigua.component.MarketOverViewComponent;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class QuoteUpDownAnalysisModuleBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout in bind after all child lookups succeed.
     */
    private final LinearLayout rootView;

    public final MarketOverViewComponent marketOverView;

    public final UpDownAnalysisComponent upDownAnalysis;

    public final LinearLayout llFirst;

    public final LinearLayout llSecond;

    /**
     * priceZdfOne, priceZdfTwo and priceZdfThree share the type StockPriceOrZdfTextView. Only
     * their lookup order and argument position decide which view each field holds.
     */
    public final StockPriceOrZdfTextView priceZdfOne;

    public final StockPriceOrZdfTextView priceZdfTwo;

    public final TextView tvOne;

    public final TextView tvTwo;

    public final StockPriceOrZdfTextView priceZdfThree;

    public final TextView tvThree;

    /**
     * Private, so every instance comes from bind. Same-typed parameters in the wrong order would
     * compile but would swap view references, so keep the argument order in bind the same as this
     * list.
     */
    private QuoteUpDownAnalysisModuleBinding(LinearLayout rootView, MarketOverViewComponent marketOverView,
            UpDownAnalysisComponent upDownAnalysis, LinearLayout llFirst, LinearLayout llSecond,
            StockPriceOrZdfTextView priceZdfOne, StockPriceOrZdfTextView priceZdfTwo, TextView tvOne, TextView tvTwo,
            StockPriceOrZdfTextView priceZdfThree, TextView tvThree) {
        this.rootView = rootView;
        this.marketOverView = marketOverView;
        this.upDownAnalysis = upDownAnalysis;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.priceZdfOne = priceZdfOne;
        this.priceZdfTwo = priceZdfTwo;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.priceZdfThree = priceZdfThree;
        this.tvThree = tvThree;
    }

    /**
     * Returns the LinearLayout root stored at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the caller to add the root to a container.
     */
    public static QuoteUpDownAnalysisModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because addView is called on it.
     */
    public static QuoteUpDownAnalysisModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself. A
        // non-null parent only supplies LayoutParams, and attaching happens below.
        View root = inflater.inflate(R.layout.component_quote_up_down_ayalysis_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be this layout's root. It is searched for every child and then cast to
     * LinearLayout.
     */
    public static QuoteUpDownAnalysisModuleBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids are integer literals passed straight to findViewById. Changing one changes
            // which view is bound, and a failure reports whatever resource name that number has.
            id = 2131296619;
            MarketOverViewComponent marketOverView = rootView.findViewById(id);
            if (marketOverView != null) {
                id = 2131296643;
                UpDownAnalysisComponent upDownAnalysis = rootView.findViewById(id);
                if (upDownAnalysis != null) {
                    id = 2131297632;
                    LinearLayout llFirst = rootView.findViewById(id);
                    if (llFirst != null) {
                        id = 2131297634;
                        LinearLayout llSecond = rootView.findViewById(id);
                        if (llSecond != null) {
                            id = 2131298665;
                            // The lookup order interleaves the two view types: priceZdfOne,
                            // priceZdfTwo, tvOne, tvTwo, priceZdfThree, tvThree. The error names
                            // the first of these that is missing.
                            StockPriceOrZdfTextView priceZdfOne = rootView.findViewById(id);
                            if (priceZdfOne != null) {
                                id = 2131298732;
                                StockPriceOrZdfTextView priceZdfTwo = rootView.findViewById(id);
                                if (priceZdfTwo != null) {
                                    id = 2131298734;
                                    TextView tvOne = rootView.findViewById(id);
                                    if (tvOne != null) {
                                        id = 2131298736;
                                        TextView tvTwo = rootView.findViewById(id);
                                        if (tvTwo != null) {
                                            id = 2131298737;
                                            StockPriceOrZdfTextView priceZdfThree = rootView.findViewById(id);
                                            if (priceZdfThree != null) {
                                                id = 2131298746;
                                                TextView tvThree = rootView.findViewById(id);
                                                if (tvThree != null) {
                                                    // Reached only when all ten lookups found a view. A
                                                    // root of another type fails here with
                                                    // ClassCastException.
                                                    return new QuoteUpDownAnalysisModuleBinding((LinearLayout) rootView,
                                                            marketOverView, upDownAnalysis, llFirst, llSecond, priceZdfOne,
                                                            priceZdfTwo, tvOne, tvTwo, priceZdfThree, tvThree);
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
        // Only reached through a failed lookup, with id holding that lookup. getResourceName makes
        // the id readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
