/*
 * Binds layout_answer_component, whose root must be a ConstraintLayout, to typed fields: three
 * answer option components, one status component, a title and three revive labels. Both inflate
 * overloads create the layout without attaching it during inflation and then call bind on its
 * root. bind looks up each child id in turn and either returns a fully populated binding or throws
 * naming the first missing id. The one-argument inflate passes no parent, so the root's layout
 * parameters from the XML are not built until it is added to a container.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.component.AnswerOptionComponent;
import com.quavivia.yingstock.live.component.AnswerStatusComponent;

public final class AnswerComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AnswerOptionComponent cpAnswerA;

  public final AnswerOptionComponent cpAnswerB;

  public final AnswerOptionComponent cpAnswerC;

  public final AnswerStatusComponent cpAnswerStatus;

  public final TextView tvAnswerTitle;

  public final TextView tvReviveA;

  public final TextView tvReviveB;

  public final TextView tvReviveC;

  /**
   * Called only from bind after all eight lookups succeeded; the three option components share one
   * type, so argument order decides which field holds A, B and C.
   */
  private AnswerComponentBinding(ConstraintLayout rootView, AnswerOptionComponent cpAnswerA,
      AnswerOptionComponent cpAnswerB, AnswerOptionComponent cpAnswerC,
      AnswerStatusComponent cpAnswerStatus, TextView tvAnswerTitle, TextView tvReviveA,
      TextView tvReviveB, TextView tvReviveC) {
    this.rootView = rootView;
    this.cpAnswerA = cpAnswerA;
    this.cpAnswerB = cpAnswerB;
    this.cpAnswerC = cpAnswerC;
    this.cpAnswerStatus = cpAnswerStatus;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvReviveA = tvReviveA;
    this.tvReviveB = tvReviveB;
    this.tvReviveC = tvReviveC;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnswerComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attachToRoot is false lets the parent build the root's layout
   * parameters, and attaching is left to the explicit addView below. parent must be non-null
   * whenever attachToParent is true, because addView is called on it.
   */
  public static AnswerComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answer_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnswerComponentBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Lookups run option A, B, C, status, title, then revive A to C; the first null leaves the
    // block, so only that id is reported and the rest go unchecked.
    missingId: {
      id = R.id.cp_answer_a;
      AnswerOptionComponent cpAnswerA = rootView.findViewById(R.id.cp_answer_a);
      if (cpAnswerA == null) {
        break missingId;
      }

      id = R.id.cp_answer_b;
      AnswerOptionComponent cpAnswerB = rootView.findViewById(R.id.cp_answer_b);
      if (cpAnswerB == null) {
        break missingId;
      }

      id = R.id.cp_answer_c;
      AnswerOptionComponent cpAnswerC = rootView.findViewById(R.id.cp_answer_c);
      if (cpAnswerC == null) {
        break missingId;
      }

      id = R.id.cp_answer_status;
      AnswerStatusComponent cpAnswerStatus = rootView.findViewById(R.id.cp_answer_status);
      if (cpAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = rootView.findViewById(R.id.tv_answer_title);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_revive_a;
      TextView tvReviveA = rootView.findViewById(R.id.tv_revive_a);
      if (tvReviveA == null) {
        break missingId;
      }

      id = R.id.tv_revive_b;
      TextView tvReviveB = rootView.findViewById(R.id.tv_revive_b);
      if (tvReviveB == null) {
        break missingId;
      }

      id = R.id.tv_revive_c;
      TextView tvReviveC = rootView.findViewById(R.id.tv_revive_c);
      if (tvReviveC == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AnswerComponentBinding((ConstraintLayout) rootView, cpAnswerA, cpAnswerB,
          cpAnswerC, cpAnswerStatus, tvAnswerTitle, tvReviveA, tvReviveB, tvReviveC);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
