/*
 * Binds the fragment_home_new_recommend layout, whose root view is itself a RecyclerView, so bind
 * does no child lookups. inflate builds the view and passes it to bind, which casts the root and
 * stores it twice: as rootView for getRoot and as the public recyclerView field.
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
public final class HomeNewRecommendBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeNewRecommendBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false so the returned view is the inflated RecyclerView; when attachToRoot is
    // true, root must be non-null for addView.
    View view = inflater.inflate(R.layout.fragment_home_new_recommend, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeNewRecommendBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; recyclerView and rootView end up as
    // the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeNewRecommendBinding((RecyclerView) rootView, recyclerView);
  }
}
