/*
 * Binds a small layout whose LinearLayout root holds a single RecyclerView for the quote float
 * list. Both inflate overloads feed into bind, which finds that list by id or throws an exception
 * naming the id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentQuoteFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvQuoteFloat;

  private FragmentQuoteFloatLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvQuoteFloat) {
    this.rootLayout = rootLayout;
    this.rvQuoteFloat = rvQuoteFloat;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentQuoteFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent layout parameters; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quote_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteFloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block means rv_quote_float was not found
    // anywhere under rootView.
    missingId: {
      id = R.id.rv_quote_float;
      RecyclerView rvQuoteFloat = rootView.findViewById(id);
      if (rvQuoteFloat == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentQuoteFloatLayoutBinding((LinearLayout) rootView, rvQuoteFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
