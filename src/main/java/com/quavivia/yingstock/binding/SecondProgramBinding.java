/*
 * Inflates activity_second_program, whose root is a pull-to-refresh SmartRefreshLayout, and
 * exposes a back icon, an article RecyclerView, a title container, title text and a divider line.
 * bind looks up five children by id in order and throws a NullPointerException naming the first
 * absent one. refreshLayout is not looked up but is the root itself, so refreshLayout and
 * getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SecondProgramBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  private SecondProgramBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView articleList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.articleList = articleList;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the returned root the layout's own view.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_second_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondProgramBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView articleList = rootView.findViewById(id);
      if (articleList == null) {
        break missingId;
      }

      // No lookup happens here, so this step never triggers the missing-id path. The cast throws
      // ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The view with com.alrevel.share's tv_title id must be a FrameLayout in this layout, or the
      // cast throws.
      id = com.alrevel.share.R.id.tv_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The title text is a separate view, tv_title_name from this app's R class, distinct from
      // the tv_title container above.
      id = R.id.tv_title_name;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts refer to the same object, which the
      // constructor receives as both root and refreshLayout.
      return new SecondProgramBinding((SmartRefreshLayout) rootView, backIcon, articleList,
          refreshLayout, titleLayout, titleText, lineView);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
