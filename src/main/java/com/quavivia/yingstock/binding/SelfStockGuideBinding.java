/*
 * Gives typed access to a FrameLayout root and four child views of the self-stock guide layout, so
 * callers reach them without their own id lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id and throws before building anything if one is
 * absent. The constructor is private, so every instance comes from bind and holds five non-null
 * views that are set once.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SelfStockGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStepOneNextStep;

  @NonNull
  public final ImageView ivStepTwoNextStep;

  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepTwo;

  private SelfStockGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStepOneNextStep, @NonNull ImageView ivStepTwoNextStep,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepTwo) {
    this.rootView = rootView;
    this.ivStepOneNextStep = ivStepOneNextStep;
    this.ivStepTwoNextStep = ivStepTwoNextStep;
    this.llStepOne = llStepOne;
    this.llStepTwo = llStepTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfStockGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfStockGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so the parent only
    // supplies layout params and the explicit addView below does the attaching; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_self_stock_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfStockGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_step_one_next_step;
      // Children are checked in this order, so if both the step-one image and ll_step_two are
      // missing, the message names iv_step_one_next_step.
      ImageView ivStepOneNextStep = rootView.findViewById(id);
      if (ivStepOneNextStep == null) {
        break missingId;
      }

      id = R.id.iv_step_two_next_step;
      ImageView ivStepTwoNextStep = rootView.findViewById(id);
      if (ivStepTwoNextStep == null) {
        break missingId;
      }

      id = R.id.ll_step_one;
      LinearLayout llStepOne = rootView.findViewById(id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.ll_step_two;
      LinearLayout llStepTwo = rootView.findViewById(id);
      if (llStepTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SelfStockGuideBinding((FrameLayout) rootView, ivStepOneNextStep,
          ivStepTwoNextStep, llStepOne, llStepTwo);
    }
    // The id is turned into its full resource name only on failure, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
