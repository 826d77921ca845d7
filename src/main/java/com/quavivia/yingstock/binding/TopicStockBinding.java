/*
 * Binds the component_topic_stock layout by inflating it straight into a parent the caller
 * supplies, then finding its two text views within that parent. The parent itself becomes the
 * binding's root, so getRoot returns the container that was passed in.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TopicStockBinding implements ViewBinding {
  private final View rootView;

  public final TextView firstText;

  public final TextView tvStockQuote;

  private TopicStockBinding(View rootView, TextView firstText, TextView tvStockQuote) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.tvStockQuote = tvStockQuote;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TopicStockBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated into the parent, so a null parent is rejected before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the inflated views to it. That is why
    // bind runs on parent and not on a separate root.
    inflater.inflate(R.layout.component_topic_stock, parent);
    return bind(parent);
  }

  public static TopicStockBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_stock_quote;
      TextView tvStockQuote = rootView.findViewById(id);
      if (tvStockQuote == null) {
        break missingId;
      }

      return new TopicStockBinding(rootView, firstText, tvStockQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
