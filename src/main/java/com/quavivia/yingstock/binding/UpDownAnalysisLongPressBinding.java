/*
 * Binds the layout_up_down_analysis_long_press_view layout, a LinearLayout holding a title and
 * three StockPriceOrZdfTextView fields. The inflate overloads end in bind, which looks up each
 * view in order and builds the instance only when all are present. On the first missing view it
 * throws a NullPointerException naming that resource.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class UpDownAnalysisLongPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * StockPriceOrZdfTextView is this app's own widget; the layout must declare this exact class, or
   * a subclass of it, under each of the three ids.
   */
  @NonNull
  public final StockPriceOrZdfTextView bkZdfText;

  @NonNull
  public final StockPriceOrZdfTextView shZdfText;

  @NonNull
  public final StockPriceOrZdfTextView timeText;

  private UpDownAnalysisLongPressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull StockPriceOrZdfTextView bkZdfText,
      @NonNull StockPriceOrZdfTextView shZdfText, @NonNull StockPriceOrZdfTextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bkZdfText = bkZdfText;
    this.shZdfText = shZdfText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpDownAnalysisLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpDownAnalysisLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_up_down_analysis_long_press_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpDownAnalysisLongPressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by a literal integer instead of an R constant; the value must match the id the
      // built resources give the title view, or bind throws here.
      id = 2131298652;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvBKZdf;
      StockPriceOrZdfTextView bkZdfText = rootView.findViewById(id);
      if (bkZdfText == null) {
        break missingId;
      }

      id = R.id.tvSHZdf;
      StockPriceOrZdfTextView shZdfText = rootView.findViewById(id);
      if (shZdfText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      StockPriceOrZdfTextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new UpDownAnalysisLongPressBinding((LinearLayout) rootView, titleText, bkZdfText,
          shZdfText, timeText);
    }
    // id still holds the value from the failed lookup, so getResourceName names exactly the view
    // that was missing, such as one ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
