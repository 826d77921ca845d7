/*
 * Wraps the activity_news_detail layout in an object with one typed field for each required child
 * view, twenty in all, plus the ConstraintLayout root. The inflate overloads inflate the layout
 * and hand its root to bind, and bind can also be called on a root that was inflated some other
 * way. bind calls findViewById for each field in a fixed order and passes the results to the
 * private constructor, so a returned instance never holds a null field. Every id except the status
 * bar's is the app's own, and the first lookup that fails stops binding with a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class NewsDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nextOrPreviousContainer;

  /**
   * Bound from the fl_back id but typed LinearLayout, so that view must be a LinearLayout or a
   * subclass; any other class makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout backContainer;

  /**
   * Typed as the app's IconFontTextView, so a plain TextView under iftJumpToMySelfArrow would fail
   * the cast in bind.
   */
  @NonNull
  public final IconFontTextView jumpToMySelfArrow;

  @NonNull
  public final ImageView newsLabel;

  @NonNull
  public final LinearLayout kanDuoContainer;

  @NonNull
  public final LinearLayout kanKongContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView jumpToMySelfStock;

  @NonNull
  public final TextView kanDuoCount;

  @NonNull
  public final TextView kanKongCount;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsTitle;

  /**
   * Typed TextView rather than Button, so callers see only TextView's API; the same holds for
   * previousPageButton and stockListExpandButton.
   */
  @NonNull
  public final TextView nextPageButton;

  @NonNull
  public final TextView previousPageButton;

  @NonNull
  public final TextView stockListExpandButton;

  @NonNull
  public final TextView stockTitle;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View statusBarView;

  /**
   * Private; only bind calls it, after all twenty lookups have succeeded, and it just stores the
   * references in the order bind passes them.
   */
  private NewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nextOrPreviousContainer, @NonNull LinearLayout backContainer,
      @NonNull IconFontTextView jumpToMySelfArrow, @NonNull ImageView newsLabel,
      @NonNull LinearLayout kanDuoContainer, @NonNull LinearLayout kanKongContainer,
      @NonNull LinearLayout shareContainer, @NonNull LinearLayout topBarContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView jumpToMySelfStock,
      @NonNull TextView kanDuoCount, @NonNull TextView kanKongCount, @NonNull TextView newsContent,
      @NonNull TextView newsTitle, @NonNull TextView nextPageButton,
      @NonNull TextView previousPageButton, @NonNull TextView stockListExpandButton,
      @NonNull TextView stockTitle, @NonNull View gapLine, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.nextOrPreviousContainer = nextOrPreviousContainer;
    this.backContainer = backContainer;
    this.jumpToMySelfArrow = jumpToMySelfArrow;
    this.newsLabel = newsLabel;
    this.kanDuoContainer = kanDuoContainer;
    this.kanKongContainer = kanKongContainer;
    this.shareContainer = shareContainer;
    this.topBarContainer = topBarContainer;
    this.recyclerView = recyclerView;
    this.jumpToMySelfStock = jumpToMySelfStock;
    this.kanDuoCount = kanDuoCount;
    this.kanKongCount = kanKongCount;
    this.newsContent = newsContent;
    this.newsTitle = newsTitle;
    this.nextPageButton = nextPageButton;
    this.previousPageButton = previousPageButton;
    this.stockListExpandButton = stockListExpandButton;
    this.stockTitle = stockTitle;
    this.gapLine = gapLine;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot in a hierarchy, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the layout's own root; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while success
    // returns from inside it, so the throw is reached only when a view is missing. Order decides
    // what is reported: with both tvNewsTitle and tvNextPageBtn absent, only tvNewsTitle is named.
    missingId: {
      id = R.id.clNextOrPreviousContainer;
      ConstraintLayout nextOrPreviousContainer = rootView.findViewById(R.id.clNextOrPreviousContainer);
      if (nextOrPreviousContainer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout backContainer = rootView.findViewById(R.id.fl_back);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.iftJumpToMySelfArrow;
      IconFontTextView jumpToMySelfArrow = rootView.findViewById(R.id.iftJumpToMySelfArrow);
      if (jumpToMySelfArrow == null) {
        break missingId;
      }

      id = R.id.ivNewsLabel;
      ImageView newsLabel = rootView.findViewById(R.id.ivNewsLabel);
      if (newsLabel == null) {
        break missingId;
      }

      id = R.id.llKanDuoContainer;
      LinearLayout kanDuoContainer = rootView.findViewById(R.id.llKanDuoContainer);
      if (kanDuoContainer == null) {
        break missingId;
      }

      id = R.id.llKanKongContainer;
      LinearLayout kanKongContainer = rootView.findViewById(R.id.llKanKongContainer);
      if (kanKongContainer == null) {
        break missingId;
      }

      id = R.id.llShareContainer;
      LinearLayout shareContainer = rootView.findViewById(R.id.llShareContainer);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.llTopBarContainer;
      LinearLayout topBarContainer = rootView.findViewById(R.id.llTopBarContainer);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvJumpToMySelfStock;
      TextView jumpToMySelfStock = rootView.findViewById(R.id.tvJumpToMySelfStock);
      if (jumpToMySelfStock == null) {
        break missingId;
      }

      id = R.id.tvKanDuoCount;
      TextView kanDuoCount = rootView.findViewById(R.id.tvKanDuoCount);
      if (kanDuoCount == null) {
        break missingId;
      }

      id = R.id.tvKanKongCount;
      TextView kanKongCount = rootView.findViewById(R.id.tvKanKongCount);
      if (kanKongCount == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView newsContent = rootView.findViewById(R.id.tvNewsContent);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView newsTitle = rootView.findViewById(R.id.tvNewsTitle);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.tvNextPageBtn;
      TextView nextPageButton = rootView.findViewById(R.id.tvNextPageBtn);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousPageBtn;
      TextView previousPageButton = rootView.findViewById(R.id.tvPreviousPageBtn);
      if (previousPageButton == null) {
        break missingId;
      }

      id = R.id.tvStockListExpandBtn;
      TextView stockListExpandButton = rootView.findViewById(R.id.tvStockListExpandBtn);
      if (stockListExpandButton == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView stockTitle = rootView.findViewById(R.id.tvStockTitle);
      if (stockTitle == null) {
        break missingId;
      }

      id = R.id.viewGapLine;
      View gapLine = rootView.findViewById(R.id.viewGapLine);
      if (gapLine == null) {
        break missingId;
      }

      // This id comes from com.quavivia.plhb's R class rather than the app's, so the status bar
      // view in the layout must carry that module's id.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBarView = rootView.findViewById(com.quavivia.plhb.R.id.view_status_bar);
      if (statusBarView == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's top view to be a ConstraintLayout, or
      // ClassCastException is thrown even though every child was found. The argument order must
      // match the constructor's parameters, and since several share a type, a swap would still
      // compile and bind the wrong views.
      return new NewsDetailBinding((ConstraintLayout) rootView, nextOrPreviousContainer,
          backContainer, jumpToMySelfArrow, newsLabel, kanDuoContainer, kanKongContainer,
          shareContainer, topBarContainer, recyclerView, jumpToMySelfStock, kanDuoCount,
          kanKongCount, newsContent, newsTitle, nextPageButton, previousPageButton,
          stockListExpandButton, stockTitle, gapLine, statusBarView);
    }
    // id is left at the value of the lookup that failed, so the message names that view, resolved
    // by getResourceName to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
