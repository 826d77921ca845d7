/*
 * Gives typed access to the eighteen required views of the jpl_activity_long_hu_bang layout,
 * several of them custom components and price-style text views, through androidx ViewBinding. Both
 * inflate overloads inflate the layout detached and hand the root to bind, which is also the entry
 * point for a root inflated elsewhere. bind walks the IDs in field order, stops at the first one
 * not found and throws with its resource name. Only when all eighteen are present does it call the
 * private constructor, and the root must be a LinearLayout.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBCommonTopBarComponent;
import com.quavivia.pbase.widget.JPBSeeDetailTextView;
import com.quavivia.pbase.widget.JPBStockPriceOrZdfTextView;
import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLDailyLongHuBangComponent;
import com.quavivia.plhb.component.JPLIndividualStockComponent;
import com.quavivia.plhb.component.JPLSalesDepartmentStatisticsComponent;
import com.quavivia.plhb.component.JPLTotalBuyOrSellComponent;

/**
 * Final and immutable, so a layout change that adds or removes a required view needs matching
 * edits to the field list, the constructor and bind together.
 */
public final class LongHuBangBinding implements ViewBinding {
    /**
     * The root keeps its LinearLayout type for getRootView; getRoot widens it to View.
     */
    private final LinearLayout rootView;
    public final CardView cdImg;
    public final JPLTotalBuyOrSellComponent chartViewComponent;
    public final JPLDailyLongHuBangComponent cpDailyLongHuBang;
    public final JPLIndividualStockComponent cpIndividualStock;
    public final JPBCommonTopBarComponent cpLongHuBangTopBar;
    public final JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatistics;
    public final ImageView ivHead;
    /**
     * Typed ConstraintLayout because bind assigns the lookup for R.id.llNewAdvisoryContainer to
     * that type, so the view under that ID must be a ConstraintLayout or the assignment throws
     * ClassCastException.
     */
    public final ConstraintLayout llNewAdvisoryContainer;
    public final LinearLayout llTitle;
    public final LinearLayout llZiJInContainer;
    /**
     * Looked up as R.id.search_edit_text while the next field uses R.id.searchInputLay, so
     * renaming either ID in the layout means editing its own line in bind.
     */
    public final TextView searchEditText;
    public final RelativeLayout searchInputLay;
    public final JPBSeeDetailTextView tvDescription;
    /**
     * tvNetBuy, tvTotalBuy and tvTotalSell share the JPBStockPriceOrZdfTextView type. The tvNetBuy
     * ID is also used by TotalBuyOrSellLongPressBinding, which does not clash because each bind
     * searches only the subtree of the root it is given.
     */
    public final JPBStockPriceOrZdfTextView tvNetBuy;
    public final TextView tvNewAdvisoryCreateTime;
    public final JPBStockPriceOrZdfTextView tvTotalBuy;
    public final JPBStockPriceOrZdfTextView tvTotalSell;
    public final View viewNewAdvisoryGapLine;

    /**
     * Parameter order matches the field order and the argument order in bind; several parameters
     * share a type, so swapping two of them would compile but wire the wrong views.
     */
    private LongHuBangBinding(LinearLayout rootView, CardView cdImg, JPLTotalBuyOrSellComponent chartViewComponent, JPLDailyLongHuBangComponent cpDailyLongHuBang, JPLIndividualStockComponent cpIndividualStock, JPBCommonTopBarComponent cpLongHuBangTopBar, JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatistics, ImageView ivHead, ConstraintLayout llNewAdvisoryContainer, LinearLayout llTitle, LinearLayout llZiJInContainer, TextView searchEditText, RelativeLayout searchInputLay, JPBSeeDetailTextView tvDescription, JPBStockPriceOrZdfTextView tvNetBuy, TextView tvNewAdvisoryCreateTime, JPBStockPriceOrZdfTextView tvTotalBuy, JPBStockPriceOrZdfTextView tvTotalSell, View viewNewAdvisoryGapLine) {
        this.rootView = rootView;
        this.cdImg = cdImg;
        this.chartViewComponent = chartViewComponent;
        this.cpDailyLongHuBang = cpDailyLongHuBang;
        this.cpIndividualStock = cpIndividualStock;
        this.cpLongHuBangTopBar = cpLongHuBangTopBar;
        this.cpSalesDepartmentStatistics = cpSalesDepartmentStatistics;
        this.ivHead = ivHead;
        this.llNewAdvisoryContainer = llNewAdvisoryContainer;
        this.llTitle = llTitle;
        this.llZiJInContainer = llZiJInContainer;
        this.searchEditText = searchEditText;
        this.searchInputLay = searchInputLay;
        this.tvDescription = tvDescription;
        this.tvNetBuy = tvNetBuy;
        this.tvNewAdvisoryCreateTime = tvNewAdvisoryCreateTime;
        this.tvTotalBuy = tvTotalBuy;
        this.tvTotalSell = tvTotalSell;
        this.viewNewAdvisoryGapLine = viewNewAdvisoryGapLine;
    }

    /**
     * Same instance as getRoot, typed as LinearLayout so callers need no cast.
     */
    public LinearLayout getRootView() { return this.rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attaching, leaving the root
     * detached.
     */
    public static LongHuBangBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LongHuBangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the layout root, not the parent, is returned
        // and passed to bind.
        View root = inflater.inflate(R.layout.jpl_activity_long_hu_bang, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, before any lookup
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException on the first findViewById rather than producing
     * the missing-view message. Lookups cover the root and all its descendants, so an ID nested at
     * any depth is found.
     */
    public static LongHuBangBinding bind(View rootView) {
        // Assigned only on the branch that found a null; success returns from the innermost block.
        int missingId;
        // cd_img
        CardView cdImg = rootView.findViewById(R.id.cd_img);
        if (cdImg == null) {
            missingId = R.id.cd_img;
        } else {
            // chartViewComponent
            JPLTotalBuyOrSellComponent chartViewComponent = rootView.findViewById(R.id.chartViewComponent);
            if (chartViewComponent == null) {
                missingId = R.id.chartViewComponent;
            } else {
                // cpDailyLongHuBang
                JPLDailyLongHuBangComponent cpDailyLongHuBang = rootView.findViewById(R.id.cpDailyLongHuBang);
                if (cpDailyLongHuBang == null) {
                    missingId = R.id.cpDailyLongHuBang;
                } else {
                    // cpIndividualStock
                    JPLIndividualStockComponent cpIndividualStock = rootView.findViewById(R.id.cpIndividualStock);
                    if (cpIndividualStock == null) {
                        missingId = R.id.cpIndividualStock;
                    } else {
                        // cpLongHuBangTopBar
                        JPBCommonTopBarComponent cpLongHuBangTopBar = rootView.findViewById(R.id.cpLongHuBangTopBar);
                        if (cpLongHuBangTopBar == null) {
                            missingId = R.id.cpLongHuBangTopBar;
                        } else {
                            // cpSalesDepartmentStatistics
                            JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatistics = rootView.findViewById(R.id.cpSalesDepartmentStatistics);
                            if (cpSalesDepartmentStatistics == null) {
                                missingId = R.id.cpSalesDepartmentStatistics;
                            } else {
                                // ivHead
                                ImageView ivHead = rootView.findViewById(R.id.ivHead);
                                if (ivHead == null) {
                                    missingId = R.id.ivHead;
                                } else {
                                    // llNewAdvisoryContainer
                                    ConstraintLayout llNewAdvisoryContainer = rootView.findViewById(R.id.llNewAdvisoryContainer);
                                    if (llNewAdvisoryContainer == null) {
                                        missingId = R.id.llNewAdvisoryContainer;
                                    } else {
                                        // ll_title
                                        LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
                                        if (llTitle == null) {
                                            missingId = R.id.ll_title;
                                        } else {
                                            // llZiJInContainer
                                            LinearLayout llZiJInContainer = rootView.findViewById(R.id.llZiJInContainer);
                                            if (llZiJInContainer == null) {
                                                missingId = R.id.llZiJInContainer;
                                            } else {
                                                // search_edit_text
                                                TextView searchEditText = rootView.findViewById(R.id.search_edit_text);
                                                if (searchEditText == null) {
                                                    missingId = R.id.search_edit_text;
                                                } else {
                                                    // searchInputLay
                                                    RelativeLayout searchInputLay = rootView.findViewById(R.id.searchInputLay);
                                                    if (searchInputLay == null) {
                                                        missingId = R.id.searchInputLay;
                                                    } else {
                                                        // tvDescription
                                                        JPBSeeDetailTextView tvDescription = rootView.findViewById(R.id.tvDescription);
                                                        if (tvDescription == null) {
                                                            missingId = R.id.tvDescription;
                                                        } else {
                                                            // tvNetBuy
                                                            JPBStockPriceOrZdfTextView tvNetBuy = rootView.findViewById(R.id.tvNetBuy);
                                                            if (tvNetBuy == null) {
                                                                missingId = R.id.tvNetBuy;
                                                            } else {
                                                                // tvNewAdvisoryCreateTime
                                                                TextView tvNewAdvisoryCreateTime = rootView.findViewById(R.id.tvNewAdvisoryCreateTime);
                                                                if (tvNewAdvisoryCreateTime == null) {
                                                                    missingId = R.id.tvNewAdvisoryCreateTime;
                                                                } else {
                                                                    // tvTotalBuy
                                                                    JPBStockPriceOrZdfTextView tvTotalBuy = rootView.findViewById(R.id.tvTotalBuy);
                                                                    if (tvTotalBuy == null) {
                                                                        missingId = R.id.tvTotalBuy;
                                                                    } else {
                                                                        // tvTotalSell
                                                                        JPBStockPriceOrZdfTextView tvTotalSell = rootView.findViewById(R.id.tvTotalSell);
                                                                        if (tvTotalSell == null) {
                                                                            missingId = R.id.tvTotalSell;
                                                                        } else {
                                                                            // viewNewAdvisoryGapLine
                                                                            View viewNewAdvisoryGapLine = rootView.findViewById(R.id.viewNewAdvisoryGapLine);
                                                                            if (viewNewAdvisoryGapLine == null) {
                                                                                missingId = R.id.viewNewAdvisoryGapLine;
                                                                            } else {
                                                                                // The root must itself be a LinearLayout or this
                                                                                // cast throws ClassCastException, even though every
                                                                                // child was found.
                                                                                return new LongHuBangBinding((LinearLayout) rootView, cdImg, chartViewComponent, cpDailyLongHuBang, cpIndividualStock, cpLongHuBangTopBar, cpSalesDepartmentStatistics, ivHead, llNewAdvisoryContainer, llTitle, llZiJInContainer, searchEditText, searchInputLay, tvDescription, tvNetBuy, tvNewAdvisoryCreateTime, tvTotalBuy, tvTotalSell, viewNewAdvisoryGapLine);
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

        // Turns the numeric ID into its full package:id/name form. A layout lacking both ivHead
        // and tvDescription yields a message ending in package:id/ivHead, since ivHead is checked
        // earlier.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // NullPointerException is thrown even though nothing was dereferenced, so callers that
        // want to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implements ViewBinding by returning the same instance as getRootView.
     */
    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
