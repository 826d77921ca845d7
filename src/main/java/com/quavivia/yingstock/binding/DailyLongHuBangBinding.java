/*
 * Binds the component_daily_long_hu_bang layout, whose LinearLayout root holds a ConstraintLayout,
 * three DailyLongHuBangStockListComponent views, a FrameLayout, a RecyclerView and two text views.
 * The inflate methods create the tree and hand its root to bind. bind finds each view by an
 * integer id written out in place, in a fixed order, and either returns a binding with every field
 * set or throws naming the first id not found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangStockListComponent;

public final class DailyLongHuBangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DailyLongHuBangStockListComponent firstComponent;

  @NonNull
  public final DailyLongHuBangStockListComponent secondComponent;

  @NonNull
  public final DailyLongHuBangStockListComponent thirdComponent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private DailyLongHuBangBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull DailyLongHuBangStockListComponent firstComponent,
      @NonNull DailyLongHuBangStockListComponent secondComponent,
      @NonNull DailyLongHuBangStockListComponent thirdComponent,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstComponent = firstComponent;
    this.secondComponent = secondComponent;
    this.thirdComponent = thirdComponent;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLongHuBangBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLongHuBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's LinearLayout; attaching is done
    // separately below. attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_daily_long_hu_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLongHuBangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById compares this int as a plain value against the ids in the inflated tree. If
      // no view carries it, the block is left with this value still held in id.
      id = 2131296532;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296630;
      // The three stock list components share one type, so a type check cannot tell them apart;
      // which field receives which component depends only on the id used for each lookup.
      DailyLongHuBangStockListComponent firstComponent = rootView.findViewById(id);
      if (firstComponent == null) {
        break missingId;
      }

      id = 2131296631;
      DailyLongHuBangStockListComponent secondComponent = rootView.findViewById(id);
      if (secondComponent == null) {
        break missingId;
      }

      id = 2131296635;
      DailyLongHuBangStockListComponent thirdComponent = rootView.findViewById(id);
      if (thirdComponent == null) {
        break missingId;
      }

      id = 2131296869;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131298159;
      // Found only as a view; no adapter or layout manager is set on it here.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298662;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298728;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new DailyLongHuBangBinding((LinearLayout) rootView, constraintLayout, firstComponent,
          secondComponent, thirdComponent, frameLayout, recyclerView, firstText, secondText);
    }
    // getResourceName maps the held int back to its package:type/entry name, so even an id written
    // out as a number appears by name in the message. An int with no name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
