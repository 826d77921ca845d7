/*
 * Binds the item_new_head_line_message layout, rooted at a LinearLayout, to eight views, among
 * them a NewsOfStockListComponent, an IconFontTextView and an ExpandTextView. inflate builds the
 * tree and passes it to bind. bind resolves the eight ids in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws with the first missing id's resource name.
 * Views typed as app widgets must be those classes or subclasses in the layout, since each typed
 * lookup casts its result.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.master.NewsOfStockListComponent;
import com.quavivia.yingstock.xigua.widget.ExpandTextView;

/**
 * View binding for the {@code item_new_head_line_message} layout.
 */
public final class ItemNewHeadLineMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsOfStockListComponent stockListComponent;

  @NonNull
  public final IconFontTextView shareButton;

  @NonNull
  public final ImageView timeRedPoint;

  @NonNull
  public final ExpandTextView contentText;

  @NonNull
  public final TextView newsTimeText;

  /**
   * Filled from the tvTime id, while newsTimeText comes from tvNewsTime, so the two time-named ids
   * map to differently named fields.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Plain View, like timeTopLine, so a view of any type with viewTimeBottomLine binds.
   */
  @NonNull
  public final View timeBottomLine;

  @NonNull
  public final View timeTopLine;

  private ItemNewHeadLineMessageBinding(@NonNull LinearLayout rootView,
      @NonNull NewsOfStockListComponent stockListComponent,
      @NonNull IconFontTextView shareButton,
      @NonNull ImageView timeRedPoint, @NonNull ExpandTextView contentText,
      @NonNull TextView newsTimeText, @NonNull TextView secondaryText,
      @NonNull View timeBottomLine, @NonNull View timeTopLine) {
    this.rootView = rootView;
    this.stockListComponent = stockListComponent;
    this.shareButton = shareButton;
    this.timeRedPoint = timeRedPoint;
    this.contentText = contentText;
    this.newsTimeText = newsTimeText;
    this.secondaryText = secondaryText;
    this.timeBottomLine = timeBottomLine;
    this.timeTopLine = timeTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHeadLineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHeadLineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: the parent, if any, supplies layout params, and attaching follows only
    // when requested.
    @NonNull View root = inflater.inflate(R.layout.item_new_head_line_message, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemNewHeadLineMessageBinding.bind(root);
  }

  @NonNull
  public static ItemNewHeadLineMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Eight lookups run in order, and the first null breaks out with id still naming that view. If
    // tvContent and tvTime are both missing, the message names tvContent.
    missingId: {
      id = R.id.cpStockListComponent;
      NewsOfStockListComponent stockListComponent = rootView.findViewById(id);
      if (stockListComponent == null) {
        break missingId;
      }

      id = R.id.iftShareBtn;
      IconFontTextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ivTimeRedPoint;
      ImageView timeRedPoint = rootView.findViewById(id);
      if (timeRedPoint == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView newsTimeText = rootView.findViewById(id);
      if (newsTimeText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.viewTimeBottomLine;
      View timeBottomLine = rootView.findViewById(id);
      if (timeBottomLine == null) {
        break missingId;
      }

      id = R.id.viewTimeTopLine;
      View timeTopLine = rootView.findViewById(id);
      if (timeTopLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's. Several arguments share a type (TextView,
      // View), so a swap would compile and bind the wrong view without any error.
      return new ItemNewHeadLineMessageBinding((LinearLayout) rootView, stockListComponent,
          shareButton, timeRedPoint, contentText, newsTimeText, secondaryText, timeBottomLine,
          timeTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
