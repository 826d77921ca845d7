/*
 * Binds layout_article_tab_title2, rooted at a RelativeLayout, to its title text and an indicator
 * view. inflate creates the layout, optionally attaches it, and calls bind. bind finds both ids in
 * order and throws naming the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ArticleTabTitle2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvTabViewTitle;

  /**
   * Typed only as View, so a view of any class under view_tab_view_indicator is accepted.
   */
  public final View viewTabViewIndicator;

  private ArticleTabTitle2Binding(RelativeLayout rootView, TextView tvTabViewTitle,
      View viewTabViewIndicator) {
    this.rootView = rootView;
    this.tvTabViewTitle = tvTabViewTitle;
    this.viewTabViewIndicator = viewTabViewIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArticleTabTitle2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   */
  public static ArticleTabTitle2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_article_tab_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleTabTitle2Binding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_tab_view_title;
      TextView tvTabViewTitle = rootView.findViewById(R.id.tv_tab_view_title);
      if (tvTabViewTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_view_indicator;
      View viewTabViewIndicator = rootView.findViewById(R.id.view_tab_view_indicator);
      if (viewTabViewIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast is what sets this binding apart from ArticleTabTitleBinding, which
      // looks up the same two ids but expects a LinearLayout root.
      return new ArticleTabTitle2Binding((RelativeLayout) rootView, tvTabViewTitle,
          viewTabViewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
