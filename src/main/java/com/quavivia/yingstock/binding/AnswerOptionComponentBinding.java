/*
 * Binds layout_answer_option_component, a ConstraintLayout-rooted layout with three text views, to
 * typed fields. inflate creates the layout, optionally adds it to a parent, and passes its root to
 * bind. bind checks the three ids in order and throws naming the first missing one. The root is
 * exposed twice, through getRoot and as the public rootLayout field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class AnswerOptionComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root once for each and stores both.
   */
  public final ConstraintLayout rootLayout;

  public final TextView tvCorrectTips;

  public final TextView tvOptionContent;

  public final TextView tvPeopleCount;

  private AnswerOptionComponentBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      TextView tvCorrectTips, TextView tvOptionContent, TextView tvPeopleCount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCorrectTips = tvCorrectTips;
    this.tvOptionContent = tvOptionContent;
    this.tvPeopleCount = tvPeopleCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnswerOptionComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent must be supplied whenever
   * attachment is requested.
   */
  public static AnswerOptionComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answer_option_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnswerOptionComponentBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root needs no lookup and has no null check, so it is cast before the first
      // findViewById. A root of any other type throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Checked in the order correct tips, option content, people count; the first one missing is
      // the one named in the exception.
      id = R.id.tv_correct_tips;
      TextView tvCorrectTips = rootView.findViewById(R.id.tv_correct_tips);
      if (tvCorrectTips == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = rootView.findViewById(R.id.tv_option_content);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = rootView.findViewById(R.id.tv_people_count);
      if (tvPeopleCount == null) {
        break missingId;
      }

      return new AnswerOptionComponentBinding((ConstraintLayout) rootView,
          rootLayout, tvCorrectTips, tvOptionContent, tvPeopleCount);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
