/*
 * Binds the essence item layout, a LinearLayout root with three TextViews held as content, count
 * and time. Both inflate overloads end in bind, which resolves text_content, text_count and
 * text_time in that order and throws a NullPointerException naming the first one not found.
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

public final class ItemSelectEssenceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView time;

  private ItemSelectEssenceViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView count, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEssenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEssenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params suited to that
    // parent; attaching happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_essence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEssenceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Reached only when text_content was found; if text_count and text_time are both absent, the
      // message names text_count alone, since only one id is reported.
      id = R.id.text_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The constructor is private, so this call is the only path that produces an instance, and
      // it has all three fields set.
      return new ItemSelectEssenceViewBinding((LinearLayout) rootView, content, count, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
