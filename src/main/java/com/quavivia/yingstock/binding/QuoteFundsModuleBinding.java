/*
 * Binds the component_quote_funds_module layout. inflate builds it, optionally attaches it to a
 * parent, and hands the root to bind. bind collects ten child views: two QuoteFundsChartView
 * charts, two LinearLayouts, a RecyclerView, two StockPriceOrZdfTextView widgets and three
 * TextViews. The lookups use integer literals instead of R.id fields and run in a fixed order,
 * each one only after the previous one succeeded. The first missing view stops binding with a
 * NullPointerException naming that id, so an instance always holds all eleven references, the
 * LinearLayout root included.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.chartview.QuoteFundsChartView;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * Every field is final and is set once by the private constructor, so a binding keeps the same
 * view references for its whole life.
 */
public final class QuoteFundsModuleBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * fundsChartFirst and fundsChartSecond share the type QuoteFundsChartView. Only the order of
     * lookup and construction decides which view each field holds.
     */
    public final QuoteFundsChartView fundsChartFirst;

    public final QuoteFundsChartView fundsChartSecond;

    public final LinearLayout llFundsOne;

    public final LinearLayout llFundsTwo;

    /**
     * This class stores only the reference. It sets no adapter or layout manager on the list.
     */
    public final RecyclerView rvList;

    /**
     * priceZdfOne and priceZdfTwo are StockPriceOrZdfTextView widgets, which sit between the plain
     * TextView fields in both the lookup order and the constructor order.
     */
    public final StockPriceOrZdfTextView priceZdfOne;

    public final TextView tvValueOne;

    public final TextView tvValueTwo;

    public final StockPriceOrZdfTextView priceZdfTwo;

    public final TextView tvValueThree;

    /**
     * Private and reached only from bind, after every argument was checked for null. Several
     * parameters share a type, so reordering arguments would compile but would swap which views
     * the fields refer to.
     */
    private QuoteFundsModuleBinding(LinearLayout rootView, QuoteFundsChartView fundsChartFirst,
            QuoteFundsChartView fundsChartSecond, LinearLayout llFundsOne, LinearLayout llFundsTwo,
            RecyclerView rvList, StockPriceOrZdfTextView priceZdfOne, TextView tvValueOne, TextView tvValueTwo,
            StockPriceOrZdfTextView priceZdfTwo, TextView tvValueThree) {
        this.rootView = rootView;
        this.fundsChartFirst = fundsChartFirst;
        this.fundsChartSecond = fundsChartSecond;
        this.llFundsOne = llFundsOne;
        this.llFundsTwo = llFundsTwo;
        this.rvList = rvList;
        this.priceZdfOne = priceZdfOne;
        this.tvValueOne = tvValueOne;
        this.tvValueTwo = tvValueTwo;
        this.priceZdfTwo = priceZdfTwo;
        this.tvValueThree = tvValueThree;
    }

    /**
     * Returns the root stored at construction, which is the view to place in the screen hierarchy.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container until the
     * caller adds it.
     */
    public static QuoteFundsModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because addView is then called on it.
     */
    public static QuoteFundsModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the root itself. A non-null parent only supplies
        // LayoutParams here, and attaching happens just below.
        View root = inflater.inflate(R.layout.component_quote_funds_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be the root of this layout. It is searched for every id and cast to
     * LinearLayout only after all lookups succeed.
     */
    public static QuoteFundsModuleBinding bind(View rootView) {
        int id;
        // On a null lookup, control drops out of the nested ifs to the end of this labelled block,
        // with id holding the lookup that failed.
        missingId: {
            // Ids are integer literals passed straight to findViewById. Editing one makes bind
            // search for a different view, and the error path reports whatever name the resources
            // give that number.
            id = 2131296607;
            QuoteFundsChartView fundsChartFirst = rootView.findViewById(id);
            if (fundsChartFirst != null) {
                id = 2131296628;
                QuoteFundsChartView fundsChartSecond = rootView.findViewById(id);
                if (fundsChartSecond != null) {
                    id = 2131297603;
                    LinearLayout llFundsOne = rootView.findViewById(id);
                    if (llFundsOne != null) {
                        id = 2131297622;
                        LinearLayout llFundsTwo = rootView.findViewById(id);
                        if (llFundsTwo != null) {
                            id = 2131298151;
                            RecyclerView rvList = rootView.findViewById(id);
                            if (rvList != null) {
                                id = 2131298654;
                                StockPriceOrZdfTextView priceZdfOne = rootView.findViewById(id);
                                if (priceZdfOne != null) {
                                    id = 2131298655;
                                    TextView tvValueOne = rootView.findViewById(id);
                                    if (tvValueOne != null) {
                                        id = 2131298675;
                                        TextView tvValueTwo = rootView.findViewById(id);
                                        if (tvValueTwo != null) {
                                            id = 2131298711;
                                            StockPriceOrZdfTextView priceZdfTwo = rootView.findViewById(id);
                                            if (priceZdfTwo != null) {
                                                id = 2131298713;
                                                TextView tvValueThree = rootView.findViewById(id);
                                                if (tvValueThree != null) {
                                                    // The cast comes after all ten lookups, so a root of
                                                    // another type passes every lookup and then fails
                                                    // with ClassCastException.
                                                    return new QuoteFundsModuleBinding((LinearLayout) rootView,
                                                            fundsChartFirst, fundsChartSecond, llFundsOne, llFundsTwo,
                                                            rvList, priceZdfOne, tvValueOne, tvValueTwo, priceZdfTwo,
                                                            tvValueThree);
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
        // getResourceName turns the failed literal id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
