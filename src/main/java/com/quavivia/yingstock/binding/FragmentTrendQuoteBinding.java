/*
 * Gives typed access to fragment_trend_quote: a RelativeLayout root with an image, two TextViews,
 * a nested RelativeLayout, a LinearLayout and a ListView. inflate builds the tree and passes it to
 * bind, which looks up six ids in order and throws a NullPointerException naming the first one it
 * cannot find. Some field names differ from their ids (rl_gray_card fills grayCardLayout), so
 * trace a view back to the layout by its id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * A view binding for layout file {@code R.layout.fragment_trend_quote}.
 */
public final class FragmentTrendQuoteBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ImageView imageView;

  public final RelativeLayout grayCardLayout;

  public final TextView textView;

  public final TextView textView19;

  public final LinearLayout titleLayout;

  public final ListView trendQuoteLv;

  private FragmentTrendQuoteBinding(RelativeLayout root, ImageView imageView,
      RelativeLayout grayCardLayout, TextView textView, TextView textView19,
      LinearLayout titleLayout, ListView trendQuoteLv) {
    this.root = root;
    this.imageView = imageView;
    this.grayCardLayout = grayCardLayout;
    this.textView = textView;
    this.textView19 = textView19;
    this.titleLayout = titleLayout;
    this.trendQuoteLv = trendQuoteLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTrendQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the addView below attaches manually,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_trend_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendQuoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break leaves id at the failing lookup, so if imageView and trend_quote_lv are both
    // missing, only imageView is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_gray_card;
      // findViewById infers RelativeLayout from the assignment, so a different view type under
      // rl_gray_card throws ClassCastException.
      RelativeLayout grayCardLayout = rootView.findViewById(id);
      if (grayCardLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.trend_quote_lv;
      ListView trendQuoteLv = rootView.findViewById(id);
      if (trendQuoteLv == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root throws ClassCastException if the top view is another
      // type, and it runs only after all six lookups succeed.
      return new FragmentTrendQuoteBinding((RelativeLayout) rootView, imageView, grayCardLayout,
          textView, textView19, titleLayout, trendQuoteLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
