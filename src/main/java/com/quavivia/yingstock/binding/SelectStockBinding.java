/*
 * Wraps an inflated activity_select_stock tree so callers get its 21 child views as typed final
 * fields of one object. Either inflate overload builds the tree without attaching it, may add it
 * to the parent, and passes it to bind. bind looks up every required id in turn and calls the
 * private constructor only when all are present. All ids come from this app's R class. A missing
 * view ends the chain with a NullPointerException naming the first id not found, and a root that
 * is not a FrameLayout fails with ClassCastException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

/**
 * Implements ViewBinding only through getRoot. The constructor is private, so the static factory
 * methods are the only way to create an instance.
 */
public final class SelectStockBinding implements ViewBinding {
    /**
     * Filled from R.id.app_bar_layout; the constructor parameter for it is named appbar.
     */
    public final AppBarLayout appBarLayout;
    public final FrameLayout fragmentContainer;
    public final ImageView ivImg;
    public final ConstraintLayout layoutConstraint;
    public final ConstraintLayout layoutGotoTool;
    public final ConstraintLayout layoutIntro;
    public final NestedScrollView layoutScrollview;
    public final FrameLayout layoutViewOne;
    public final LinearLayout layoutViewTwo;
    /**
     * Bound from R.id.recycler_view_article, and the field name is not derived from that id. When
     * editing the layout, match it by the id.
     */
    public final RecyclerView rvArticle;
    /**
     * Private and typed FrameLayout; getRoot and getRootView both return this same object.
     */
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    /**
     * topbar and topbarTwo share the CommonTopBarComponent type but come from distinct ids, topbar
     * and topbar_two. Both must be present for bind to succeed.
     */
    public final CommonTopBarComponent topbar;
    public final CommonTopBarComponent topbarTwo;
    public final TextView tvGotoTool;
    public final TextView tvIntro1;
    public final TextView tvIntro2;
    public final TextView tvRisk1;
    public final TextView tvRisk2;
    public final TextView tvRisk3;
    /**
     * Both viewCircleRed fields are ConstraintLayouts. The views at those ids must be of that
     * type, or the assignment in bind throws ClassCastException.
     */
    public final ConstraintLayout viewCircleRedOne;
    public final ConstraintLayout viewCircleRedTwo;

    /**
     * Meets the ViewBinding contract by returning the FrameLayout root widened to View.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Called only from bind once all lookups have passed, so no argument is null. The parameter
     * order must match the single call in bind. Several parameters share a type, so a swap would
     * compile without error and put views in the wrong fields.
     */
    private SelectStockBinding(FrameLayout rootView, AppBarLayout appbar, FrameLayout fragmentContainer, ImageView ivImg, ConstraintLayout layoutConstraint, ConstraintLayout layoutGotoTool, ConstraintLayout layoutIntro, NestedScrollView layoutScrollview, FrameLayout layoutViewOne, LinearLayout layoutViewTwo, RecyclerView rvArticle, Toolbar toolbar, CommonTopBarComponent topbar, CommonTopBarComponent topbarTwo, TextView tvGotoTool, TextView tvIntro1, TextView tvIntro2, TextView tvRisk1, TextView tvRisk2, TextView tvRisk3, ConstraintLayout viewCircleRedOne, ConstraintLayout viewCircleRedTwo) {
        this.rootView = rootView;
        this.appBarLayout = appbar;
        this.fragmentContainer = fragmentContainer;
        this.ivImg = ivImg;
        this.layoutConstraint = layoutConstraint;
        this.layoutGotoTool = layoutGotoTool;
        this.layoutIntro = layoutIntro;
        this.layoutScrollview = layoutScrollview;
        this.layoutViewOne = layoutViewOne;
        this.layoutViewTwo = layoutViewTwo;
        this.rvArticle = rvArticle;
        this.toolbar = toolbar;
        this.topbar = topbar;
        this.topbarTwo = topbarTwo;
        this.tvGotoTool = tvGotoTool;
        this.tvIntro1 = tvIntro1;
        this.tvIntro2 = tvIntro2;
        this.tvRisk1 = tvRisk1;
        this.tvRisk2 = tvRisk2;
        this.tvRisk3 = tvRisk3;
        this.viewCircleRedOne = viewCircleRedOne;
        this.viewCircleRedTwo = viewCircleRedTwo;
    }

    /**
     * Returns the same object as getRoot, but keeps the FrameLayout type for callers.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached tree. With no parent, the root's layout attributes are not turned
     * into parent LayoutParams.
     */
    public static SelectStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. With
     * false, parent only informs the root's LayoutParams.
     */
    public static SelectStockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value equal to the new root. With true it would
        // return parent, and bind would then search from the parent instead.
        View root = inflater.inflate(R.layout.activity_select_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere. rootView must be the activity_select_stock root, since
     * every id is searched under it and the root is cast to FrameLayout at the end.
     */
    public static SelectStockBinding bind(View rootView) {
        // i tracks the id of the lookup in progress. Example: if every view up to toolbar is found
        // and topbar is not, i equals R.id.topbar when the nested ifs fall through, and the thrown
        // message names topbar.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
            if (fragmentContainer != null) {
                i = R.id.iv_img;
                ImageView ivImg = rootView.findViewById(R.id.iv_img);
                if (ivImg != null) {
                    i = R.id.layout_constraint;
                    ConstraintLayout layoutConstraint = rootView.findViewById(R.id.layout_constraint);
                    if (layoutConstraint != null) {
                        i = R.id.layout_goto_tool;
                        ConstraintLayout layoutGotoTool = rootView.findViewById(R.id.layout_goto_tool);
                        if (layoutGotoTool != null) {
                            i = R.id.layout_intro;
                            ConstraintLayout layoutIntro = rootView.findViewById(R.id.layout_intro);
                            if (layoutIntro != null) {
                                i = R.id.layout_scrollview;
                                NestedScrollView layoutScrollview = rootView.findViewById(R.id.layout_scrollview);
                                if (layoutScrollview != null) {
                                    i = R.id.layout_view_one;
                                    FrameLayout layoutViewOne = rootView.findViewById(R.id.layout_view_one);
                                    if (layoutViewOne != null) {
                                        i = R.id.layout_view_two;
                                        LinearLayout layoutViewTwo = rootView.findViewById(R.id.layout_view_two);
                                        if (layoutViewTwo != null) {
                                            i = R.id.recycler_view_article;
                                            RecyclerView rvArticle = rootView.findViewById(R.id.recycler_view_article);
                                            if (rvArticle != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                                if (toolbar != null) {
                                                    i = R.id.topbar;
                                                    CommonTopBarComponent topbar = rootView.findViewById(R.id.topbar);
                                                    if (topbar != null) {
                                                        i = R.id.topbar_two;
                                                        CommonTopBarComponent topbarTwo = rootView.findViewById(R.id.topbar_two);
                                                        if (topbarTwo != null) {
                                                            i = R.id.tv_goto_tool;
                                                            TextView tvGotoTool = rootView.findViewById(R.id.tv_goto_tool);
                                                            if (tvGotoTool != null) {
                                                                i = R.id.tv_intro1;
                                                                TextView tvIntro1 = rootView.findViewById(R.id.tv_intro1);
                                                                if (tvIntro1 != null) {
                                                                    i = R.id.tv_intro2;
                                                                    TextView tvIntro2 = rootView.findViewById(R.id.tv_intro2);
                                                                    if (tvIntro2 != null) {
                                                                        i = R.id.tv_risk1;
                                                                        TextView tvRisk1 = rootView.findViewById(R.id.tv_risk1);
                                                                        if (tvRisk1 != null) {
                                                                            i = R.id.tv_risk2;
                                                                            TextView tvRisk2 = rootView.findViewById(R.id.tv_risk2);
                                                                            if (tvRisk2 != null) {
                                                                                i = R.id.tv_risk3;
                                                                                TextView tvRisk3 = rootView.findViewById(R.id.tv_risk3);
                                                                                if (tvRisk3 != null) {
                                                                                    i = R.id.view_circle_red_one;
                                                                                    ConstraintLayout viewCircleRedOne = rootView.findViewById(R.id.view_circle_red_one);
                                                                                    if (viewCircleRedOne != null) {
                                                                                        i = R.id.view_circle_red_two;
                                                                                        // This is the last lookup. Past this point each of
                                                                                        // the 21 fields is known to be non-null.
                                                                                        ConstraintLayout viewCircleRedTwo = rootView.findViewById(R.id.view_circle_red_two);
                                                                                        if (viewCircleRedTwo != null) {
                                                                                            // The root cast is done here, after all lookups, so
                                                                                            // a wrongly typed root surfaces as
                                                                                            // ClassCastException rather than as a missing view.
                                                                                            return new SelectStockBinding((FrameLayout) rootView, appBarLayout, fragmentContainer, ivImg, layoutConstraint, layoutGotoTool, layoutIntro, layoutScrollview, layoutViewOne, layoutViewTwo, rvArticle, toolbar, topbar, topbarTwo, tvGotoTool, tvIntro1, tvIntro2, tvRisk1, tvRisk2, tvRisk3, viewCircleRedOne, viewCircleRedTwo);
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
        // Reached only on a failed lookup. Later views are not checked, so one missing view is
        // reported per call. getResourceName gives the package-qualified name of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing keeps the factory from ever returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
