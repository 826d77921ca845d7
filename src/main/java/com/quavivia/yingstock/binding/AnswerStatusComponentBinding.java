/*
 * Binds layout_answer_status_component, whose root is a LinearLayout, to a progress component, a
 * status image and two text views. inflate builds the layout without attaching it, optionally adds
 * it to the parent, and passes the root to bind. bind resolves the four ids in the order progress,
 * status image, countdown number, time-up text. It then either constructs the binding or throws
 * naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.component.ProgressComponent;
import androidx.viewbinding.ViewBinding;

public final class AnswerStatusComponentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * ProgressComponent is a project view type; the layout must declare a view of that class under
   * cp_progress, or the assignment in bind fails with ClassCastException.
   */
  public final ProgressComponent cpProgress;

  public final ImageView ivStatus;

  public final TextView tvCountDownNumber;

  public final TextView tvTimeUp;

  private AnswerStatusComponentBinding(LinearLayout rootView, ProgressComponent cpProgress,
      ImageView ivStatus, TextView tvCountDownNumber, TextView tvTimeUp) {
    this.rootView = rootView;
    this.cpProgress = cpProgress;
    this.ivStatus = ivStatus;
    this.tvCountDownNumber = tvCountDownNumber;
    this.tvTimeUp = tvTimeUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AnswerStatusComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; the view is added to it only
   * when attachToParent is true, and that path needs a non-null parent.
   */
  public static AnswerStatusComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answer_status_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnswerStatusComponentBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cp_progress;
      ProgressComponent cpProgress = rootView.findViewById(R.id.cp_progress);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_count_down_number;
      TextView tvCountDownNumber = rootView.findViewById(R.id.tv_count_down_number);
      if (tvCountDownNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_up;
      TextView tvTimeUp = rootView.findViewById(R.id.tv_time_up);
      if (tvTimeUp == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root class throws ClassCastException
      // even after all four lookups succeed.
      return new AnswerStatusComponentBinding((LinearLayout) rootView, cpProgress, ivStatus,
          tvCountDownNumber, tvTimeUp);
    }
    // id names the first lookup that returned null, because each failure breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
