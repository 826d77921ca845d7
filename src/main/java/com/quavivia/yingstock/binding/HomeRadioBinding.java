/*
 * Binds the fragment_home_radio layout, whose root is a RecyclerView, so bind only checks for null
 * and casts. The single view is kept both as the private root returned by getRoot and as the
 * public recyclerView field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("All")
public final class HomeRadioBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeRadioBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater gets the container only for layout params; attaching happens in the next step,
    // which needs a non-null root.
    View view = inflater.inflate(R.layout.fragment_home_radio, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeRadioBinding bind(@NonNull View rootView) {
    // Without this, a null root would pass the cast below and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView is the root itself, not a child; any non-RecyclerView root throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeRadioBinding((RecyclerView) rootView, recyclerView);
  }
}
