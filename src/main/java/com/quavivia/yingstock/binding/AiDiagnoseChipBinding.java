/*
 * Holds typed references to the views of the item_rv_ai_diagnose_chip layout, so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child by ID.
 * The private constructor is reached only once every lookup has succeeded. The fields are final
 * after construction, and getRoot exposes the top ConstraintLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class AiDiagnoseChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView diagnoseList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private AiDiagnoseChipBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout content, @NonNull RecyclerView diagnoseList,
      @NonNull View divider, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.diagnoseList = diagnoseList;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiDiagnoseChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDiagnoseChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false and a non-null parent, the parent still supplies layout params for
    // the root. Attaching is done separately below, so the same bind path serves both cases. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDiagnoseChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diagnose_list;
      RecyclerView diagnoseList = rootView.findViewById(id);
      if (diagnoseList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new AiDiagnoseChipBinding((ConstraintLayout) rootView, content, diagnoseList, divider,
          title);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // a missing divider gives "Missing required view with ID: <package>:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
