/*
 * Binds the views of the activity_special layout into one object. inflate builds the view tree
 * from that layout without attaching it, optionally adds it to a parent, and then passes the root
 * to bind. bind looks up twelve required child views by id and hands them to the private
 * constructor. Each public field is set once there and never reassigned, so callers read views
 * from the fields instead of calling findViewById themselves. If any lookup fails, no binding is
 * created and bind throws instead.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySpecialBinding implements ViewBinding {

    /**
     * The layout's top-level view, typed as FrameLayout because bind casts the root to that type.
     * It is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The article list and the second-column list share a type and differ only by id
     * (recycler_view_article and recycler_view_second_column), so swapping the ids in the layout
     * would silently swap these two fields.
     */
    @NonNull
    public final RecyclerView recyclerViewArticle;

    @NonNull
    public final RecyclerView recyclerViewSecondColumn;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CommonTopBarComponent topBar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way to build an instance; every field therefore holds a view
     * that was actually found.
     */
    private ActivitySpecialBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerViewArticle,
            @NonNull RecyclerView recyclerViewSecondColumn,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull CommonTopBarComponent topBar,
            @NonNull TextView tvDescription,
            @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewArticle = recyclerViewArticle;
        this.recyclerViewSecondColumn = recyclerViewSecondColumn;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.topBar = topBar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters are not resolved against any container
        // and the returned tree is detached. The caller must attach getRoot() itself, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent. A non-null parent is still used to build the root's layout parameters, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_special, parent, false);
        // Passing true with a null parent fails here, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // The labeled block is the single exit for every failed lookup. Each step sets id before
        // searching, so after a break id holds exactly the id that was not found, and later views
        // are never searched.
        missingId: {
            id = R.id.appBar;
            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth, not only as direct children.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_constraint;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.layout_scrollview;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view_article;
            RecyclerView recyclerViewArticle = rootView.findViewById(id);
            if (recyclerViewArticle == null) {
                break missingId;
            }

            id = R.id.recycler_view_second_column;
            RecyclerView recyclerViewSecondColumn = rootView.findViewById(id);
            if (recyclerViewSecondColumn == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topBar;
            CommonTopBarComponent topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // This id comes from the com.alrevel.share module's R class, not this app's. Renaming or
            // removing it there breaks this lookup.
            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view error, if the layout's root
            // is not a FrameLayout.
            return new ActivitySpecialBinding((FrameLayout) rootView, appBar, imageView,
                    constraintLayout, nestedScrollView, recyclerViewArticle,
                    recyclerViewSecondColumn, refreshLayout, toolbar, topBar, tvDescription,
                    tvTitle, viewLine);
        }
        // Turns the numeric id back into its full resource name, of the form package:id/entry. For
        // example, a missing toolbar yields a message ending in ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means callers never receive a partly bound object whose fields could be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
