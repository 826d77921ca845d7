/*
 * Inflates or wraps the fragment_answer layout and exposes its ConstraintLayout root with two app
 * components, an AnswerComponent and a RankComponent, plus a gift-box ImageView. Inflating ends in
 * bind, which resolves the three IDs in order. bind returns a holder only when all three are
 * present and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.component.AnswerComponent;
import com.quavivia.yingstock.live.component.RankComponent;

@SuppressWarnings("unchecked")
public final class FragmentAnswerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnswerComponent answer;

  @NonNull
  public final RankComponent rank;

  @NonNull
  public final ImageView giftBox;

  private FragmentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerComponent answer, @NonNull RankComponent rank, @NonNull ImageView giftBox) {
    this.rootView = rootView;
    this.answer = answer;
    this.rank = rank;
    this.giftBox = giftBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out with id set to that ID. For example, if cp_rank is missing but
      // cp_answer exists, the error names cp_rank.
      id = R.id.cp_answer;
      // The result is cast to AnswerComponent on assignment, so a view of another class under
      // cp_answer throws ClassCastException, not the missing-ID error. cp_rank behaves the same
      // way with RankComponent.
      AnswerComponent answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.cp_rank;
      RankComponent rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      ImageView giftBox = rootView.findViewById(id);
      if (giftBox == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every child has been found.
      return new FragmentAnswerBinding((ConstraintLayout) rootView, answer, rank, giftBox);
    }
    // getResourceName gives the readable name of the ID that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
