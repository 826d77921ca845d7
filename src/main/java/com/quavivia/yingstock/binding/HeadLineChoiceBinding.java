/*
 * Creates typed access to the five views of the head-line choice layout: two images, a TabLayout,
 * a text view and a ViewPager under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind finds each child by id, and the constructor only runs when all five are
 * present, so no field is ever null. Callers that already hold the inflated root can call bind
 * directly. This class exposes the TabLayout and ViewPager but does not connect them to each
 * other.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class HeadLineChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ViewPager viewPager;

  private HeadLineChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlus, @NonNull TabLayout tabLayout, @NonNull TextView tvDes,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlus = ivPlus;
    this.tabLayout = tabLayout;
    this.tvDes = tvDes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLineChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params, because the inflater is told not to
    // attach. Attaching is left to addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_head_line_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLineChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      // If several views are absent, the exception names only the first missing one in this lookup
      // order.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new HeadLineChoiceBinding((LinearLayout) rootView, ivImg, ivPlus, tabLayout, tvDes,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
