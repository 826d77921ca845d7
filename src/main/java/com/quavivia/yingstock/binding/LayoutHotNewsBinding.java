/*
 * Holds typed references to the views of the hot-news layout, so callers can reach them without
 * their own findViewById calls. A binding comes from inflate, which inflates
 * R.layout.layout_hot_news and hands the root to bind, or from bind called on a view that already
 * holds that layout. bind looks up each required id under the root and wraps each of the three
 * mode rows in a LayoutHotNewsModeBinding. It throws on the first id it cannot find, so a returned
 * binding has no null fields. The root must be a LinearLayout, since it is cast to one twice.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class LayoutHotNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHotArticlePicture;

  @NonNull
  public final ImageView ivHotArticlePicture;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * llMaster, llNews and llReport are nested bindings, each built by LayoutHotNewsModeBinding.bind
   * on its own subtree, so their tvContent and tvTag fields point at different views even though
   * they share ids.
   */
  @NonNull
  public final LayoutHotNewsModeBinding llMaster;

  @NonNull
  public final LayoutHotNewsModeBinding llNews;

  @NonNull
  public final LayoutHotNewsModeBinding llReport;

  @NonNull
  public final TextView tvHotArticleTitle;

  @NonNull
  public final TextView tvHotNewsMore;

  private LayoutHotNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHotArticlePicture, @NonNull ImageView ivHotArticlePicture,
      @NonNull LinearLayout llContainer, @NonNull LayoutHotNewsModeBinding llMaster,
      @NonNull LayoutHotNewsModeBinding llNews, @NonNull LayoutHotNewsModeBinding llReport,
      @NonNull TextView tvHotArticleTitle, @NonNull TextView tvHotNewsMore) {
    this.rootView = rootView;
    this.clHotArticlePicture = clHotArticlePicture;
    this.ivHotArticlePicture = ivHotArticlePicture;
    this.llContainer = llContainer;
    this.llMaster = llMaster;
    this.llNews = llNews;
    this.llReport = llReport;
    this.tvHotArticleTitle = tvHotArticleTitle;
    this.tvHotNewsMore = tvHotNewsMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; the parent is used only to build layout params, and the view is added by hand below
    // when asked.
    View root = inflater.inflate(R.layout.layout_hot_news, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a jump: each failed lookup breaks out with id still holding the id
    // that failed, and leaving the block this way is the only path to the throw below.
    missingId: {
      id = R.id.cl_hot_article_picture;
      ConstraintLayout clHotArticlePicture = rootView.findViewById(id);
      if (clHotArticlePicture == null) {
        break missingId;
      }

      id = R.id.iv_hot_article_picture;
      ImageView ivHotArticlePicture = rootView.findViewById(id);
      if (ivHotArticlePicture == null) {
        break missingId;
      }

      // No lookup is made here: the container is the root view itself, cast to LinearLayout, so
      // llContainer and getRoot() return the same object.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_master;
      View llMaster = rootView.findViewById(id);
      if (llMaster == null) {
        break missingId;
      }
      // Binding the nested row here means a missing tv_content or tv_tag inside ll_master throws
      // from LayoutHotNewsModeBinding.bind, naming that inner id, before ll_news is looked up.
      LayoutHotNewsModeBinding binding_llMaster = LayoutHotNewsModeBinding.bind(llMaster);

      id = R.id.ll_news;
      View llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }
      LayoutHotNewsModeBinding binding_llNews = LayoutHotNewsModeBinding.bind(llNews);

      id = R.id.ll_report;
      View llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }
      LayoutHotNewsModeBinding binding_llReport = LayoutHotNewsModeBinding.bind(llReport);

      id = R.id.tv_hot_article_title;
      TextView tvHotArticleTitle = rootView.findViewById(id);
      if (tvHotArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_news_more;
      TextView tvHotNewsMore = rootView.findViewById(id);
      if (tvHotNewsMore == null) {
        break missingId;
      }

      return new LayoutHotNewsBinding((LinearLayout) rootView, clHotArticlePicture,
          ivHotArticlePicture, llContainer, binding_llMaster, binding_llNews, binding_llReport,
          tvHotArticleTitle, tvHotNewsMore);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view; only the first missing id in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
