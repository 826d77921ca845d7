/*
 * Wraps an inflated act_ai_diagnose_technology tree so callers get its 26 child views as typed
 * final fields of one object. Control runs one way. Either inflate overload builds the tree
 * detached, may add it to a parent, and passes it to bind. bind looks up each required id in a
 * fixed order and calls the private constructor only once all of them are found. Because the
 * constructor is private, bind is the only way to get an instance, so a returned binding has every
 * field non-null. The first lookup that returns null ends the chain with a NullPointerException
 * naming that id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed references to the views of act_ai_diagnose_technology, rooted at a FrameLayout. Its ids
 * come from three R classes: this app's, com.alrevel.share and com.libs.core.
 */
public final class AiDiagnoseTechnologyBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final IconFontTextView backText;
    public final ConstraintLayout clHistoryWinning;
    public final ConstraintLayout clWinningContent;
    public final Group group;
    public final ImageView ivIcon;
    public final LinearLayout llTitle;
    public final RecyclerView rvFirst;
    public final RecyclerView rvStock;
    public final RelativeLayout rvTitle;
    /**
     * The root is kept private and typed as FrameLayout. getRoot and getRootView both return this
     * same object; getRootView does not widen it to View.
     */
    private final FrameLayout rootView;
    /**
     * This SmartRefreshLayout is the com.scwang.smart.refresh.layout class. The view at
     * refresh_layout must be an instance of that class, or the assignment in bind throws
     * ClassCastException.
     */
    public final SmartRefreshLayout refreshLayout;
    public final Space sWinningStockTitle;
    public final TextView titleTv;
    /**
     * Typed as plain View, as are vLine1, vTitleBg and virtualStatusBar. Any widget at that id
     * passes the lookup's cast, but callers get only View methods on it.
     */
    public final View viewTitleLine;
    public final TextView tvNoPermissionDecs;
    public final TextView tvTitleSub;
    public final TextView tvWinningDesc1;
    public final TextView tvStockHistory;
    public final TextView tvWinningDesc2;
    public final TextView tvWinningDesc3;
    public final TextView tvWinningPercentDesc;
    public final TextView tvWinningTip;
    public final CardView vDesc;
    public final View vLine1;
    public final View vTitleBg;
    /**
     * Looked up last, and it is the only field filled from a com.libs.core id.
     */
    public final View virtualStatusBar;

    /**
     * Satisfies ViewBinding by delegating to getRootView, so both methods return the same
     * FrameLayout.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Only bind calls this, after it has checked each view for null, so the constructor stores its
     * arguments without checks. The argument order differs from the field declaration order. A new
     * view must therefore take the same position in both this parameter list and the call in bind.
     */
    private AiDiagnoseTechnologyBinding(FrameLayout rootView, AppBarLayout appBar, IconFontTextView backText, ConstraintLayout clHistoryWinning, ConstraintLayout clWinningContent, Group group, ImageView ivIcon, LinearLayout llTitle, RecyclerView rvFirst, RecyclerView rvStock, RelativeLayout rvTitle, Space sWinningStockTitle, SmartRefreshLayout refreshLayout, TextView titleTv, View viewTitleLine, TextView tvTitleSub, TextView tvNoPermissionDecs, TextView tvWinningDesc1, TextView tvStockHistory, TextView tvWinningDesc2, TextView tvWinningDesc3, TextView tvWinningPercentDesc, TextView tvWinningTip, CardView vDesc, View vLine1, View vTitleBg, View virtualStatusBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backText = backText;
        this.clHistoryWinning = clHistoryWinning;
        this.clWinningContent = clWinningContent;
        this.group = group;
        this.ivIcon = ivIcon;
        this.llTitle = llTitle;
        this.rvFirst = rvFirst;
        this.rvStock = rvStock;
        this.rvTitle = rvTitle;
        this.sWinningStockTitle = sWinningStockTitle;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.viewTitleLine = viewTitleLine;
        this.tvTitleSub = tvTitleSub;
        this.tvNoPermissionDecs = tvNoPermissionDecs;
        this.tvWinningDesc1 = tvWinningDesc1;
        this.tvStockHistory = tvStockHistory;
        this.tvWinningDesc2 = tvWinningDesc2;
        this.tvWinningDesc3 = tvWinningDesc3;
        this.tvWinningPercentDesc = tvWinningPercentDesc;
        this.tvWinningTip = tvWinningTip;
        this.vDesc = vDesc;
        this.vLine1 = vLine1;
        this.vTitleBg = vTitleBg;
        this.virtualStatusBar = virtualStatusBar;
    }

    /**
     * Returns the root with its FrameLayout type, which callers need for FrameLayout methods that
     * getRoot's View return type hides.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach. The root's layout attributes get no LayoutParams from
     * a parent, and the caller is left to place it.
     */
    public static AiDiagnoseTechnologyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called
     * directly. With false, parent may be null.
     */
    public static AiDiagnoseTechnologyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and a non-null parent only supplies LayoutParams to
        // the new root. Attaching, when wanted, is done by the explicit addView below. This way
        // bind receives the inflated root rather than the parent that inflate would return with
        // true.
        View root = inflater.inflate(R.layout.act_ai_diagnose_technology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a tree inflated elsewhere. findViewById also matches rootView
     * itself, and each found view must be of its field's type. The final cast needs rootView to be
     * a FrameLayout.
     */
    public static AiDiagnoseTechnologyBinding bind(View rootView) {
        // i always holds the id currently being looked up. When a lookup returns null, the nested
        // ifs fall through and the error names that id. Example: if app_bar and back_tv are found
        // but cl_history_winning is not, i is R.id.cl_history_winning at the throw.
        int i = R.id.app_bar;
        // Lookups search the whole tree under rootView, so a view nested at any depth is found. If
        // an id appears more than once, only one match is returned.
        AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
        if (appBar != null) {
            // back_tv is a com.alrevel.share id stored as backText. It must be an IconFontTextView,
            // not just any TextView, or the cast fails.
            i = com.alrevel.share.R.id.back_tv;
            IconFontTextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
            if (backText != null) {
                i = R.id.cl_history_winning;
                ConstraintLayout clHistoryWinning = rootView.findViewById(R.id.cl_history_winning);
                if (clHistoryWinning != null) {
                    i = R.id.cl_winning_content;
                    ConstraintLayout clWinningContent = rootView.findViewById(R.id.cl_winning_content);
                    if (clWinningContent != null) {
                        i = R.id.group;
                        Group group = rootView.findViewById(R.id.group);
                        if (group != null) {
                            i = R.id.iv_icon;
                            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
                            if (ivIcon != null) {
                                i = R.id.ll_title;
                                LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
                                if (llTitle != null) {
                                    i = R.id.rv_first;
                                    RecyclerView rvFirst = rootView.findViewById(R.id.rv_first);
                                    if (rvFirst != null) {
                                        i = R.id.rv_stock;
                                        RecyclerView rvStock = rootView.findViewById(R.id.rv_stock);
                                        if (rvStock != null) {
                                            i = R.id.rv_title;
                                            RelativeLayout rvTitle = rootView.findViewById(R.id.rv_title);
                                            if (rvTitle != null) {
                                                i = R.id.s_winning_stock_title;
                                                Space sWinningStockTitle = rootView.findViewById(R.id.s_winning_stock_title);
                                                if (sWinningStockTitle != null) {
                                                    // refresh_layout is checked between
                                                    // s_winning_stock_title and title_tv. Moving a
                                                    // lookup changes which id is reported when several
                                                    // are missing.
                                                    i = R.id.refresh_layout;
                                                    SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                                                    if (refreshLayout != null) {
                                                        // title_tv also comes from com.alrevel.share. Its field
                                                        // is titleTv, not tvTitle as in the other bindings.
                                                        i = com.alrevel.share.R.id.title_tv;
                                                        TextView titleTv = rootView.findViewById(com.alrevel.share.R.id.title_tv);
                                                        if (titleTv != null) {
                                                            i = R.id.view_title_line;
                                                            View viewTitleLine = rootView.findViewById(R.id.view_title_line);
                                                            if (viewTitleLine != null) {
                                                                i = R.id.tv_title_sub;
                                                                TextView tvTitleSub = rootView.findViewById(R.id.tv_title_sub);
                                                                if (tvTitleSub != null) {
                                                                    i = R.id.tv_no_permission_decs;
                                                                    TextView tvNoPermissionDecs = rootView.findViewById(R.id.tv_no_permission_decs);
                                                                    if (tvNoPermissionDecs != null) {
                                                                        i = R.id.tv_winning_desc_1;
                                                                        TextView tvWinningDesc1 = rootView.findViewById(R.id.tv_winning_desc_1);
                                                                        if (tvWinningDesc1 != null) {
                                                                            i = R.id.tv_stock_history;
                                                                            TextView tvStockHistory = rootView.findViewById(R.id.tv_stock_history);
                                                                            if (tvStockHistory != null) {
                                                                                i = R.id.tv_winning_desc_2;
                                                                                TextView tvWinningDesc2 = rootView.findViewById(R.id.tv_winning_desc_2);
                                                                                if (tvWinningDesc2 != null) {
                                                                                    i = R.id.tv_winning_desc_3;
                                                                                    TextView tvWinningDesc3 = rootView.findViewById(R.id.tv_winning_desc_3);
                                                                                    if (tvWinningDesc3 != null) {
                                                                                        i = R.id.tv_winning_percent_desc;
                                                                                        TextView tvWinningPercentDesc = rootView.findViewById(R.id.tv_winning_percent_desc);
                                                                                        if (tvWinningPercentDesc != null) {
                                                                                            i = R.id.tv_winning_tip;
                                                                                            TextView tvWinningTip = rootView.findViewById(R.id.tv_winning_tip);
                                                                                            if (tvWinningTip != null) {
                                                                                                i = R.id.v_desc;
                                                                                                CardView vDesc = rootView.findViewById(R.id.v_desc);
                                                                                                if (vDesc != null) {
                                                                                                    i = R.id.v_line_1;
                                                                                                    View vLine1 = rootView.findViewById(R.id.v_line_1);
                                                                                                    if (vLine1 != null) {
                                                                                                        i = R.id.v_title_bg;
                                                                                                        View vTitleBg = rootView.findViewById(R.id.v_title_bg);
                                                                                                        if (vTitleBg != null) {
                                                                                                            // This is the last required view. A non-null result
                                                                                                            // here means all 26 lookups succeeded.
                                                                                                            i = com.libs.core.R.id.virtual_status_bar;
                                                                                                            View virtualStatusBar = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
                                                                                                            if (virtualStatusBar != null) {
                                                                                                                // The FrameLayout cast happens only after every
                                                                                                                // lookup. A root of another type therefore fails
                                                                                                                // with ClassCastException rather than with the
                                                                                                                // missing-view error.
                                                                                                                return new AiDiagnoseTechnologyBinding((FrameLayout) rootView, appBar, backText, clHistoryWinning, clWinningContent, group, ivIcon, llTitle, rvFirst, rvStock, rvTitle, sWinningStockTitle, refreshLayout, titleTv, viewTitleLine, tvTitleSub, tvNoPermissionDecs, tvWinningDesc1, tvStockHistory, tvWinningDesc2, tvWinningDesc3, tvWinningPercentDesc, tvWinningTip, vDesc, vLine1, vTitleBg, virtualStatusBar);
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
        // Reached only when a lookup returned null. Only the first missing view in chain order is
        // reported, even if later ones are missing too. getResourceName yields the
        // package-qualified form, so ids from the three R classes stay distinguishable.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
