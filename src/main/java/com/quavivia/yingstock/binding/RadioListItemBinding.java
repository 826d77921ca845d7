/*
 * Binds item_radio_list_layout into typed fields: a PlayStatusLayout plus text views for
 * createTime, playCount and title. Construction runs from inflate to bind to the private
 * constructor. bind throws rather than returning a partly filled object. The references are final,
 * so a binding stays tied to the one view tree it was built from.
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
import com.libs.core.common.view.PlayStatusLayout;

public final class RadioListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PlayStatusLayout statusLayout;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  private RadioListItemBinding(@NonNull LinearLayout root,
      @NonNull PlayStatusLayout statusLayout, @NonNull TextView createTime,
      @NonNull TextView playCount, @NonNull TextView title) {
    this.root = root;
    this.statusLayout = statusLayout;
    this.createTime = createTime;
    this.playCount = playCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it. The addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_radio_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.psl_radio;
      // The result is assigned straight to PlayStatusLayout. A view with this ID of another class
      // therefore fails with ClassCastException rather than the missing-view error.
      PlayStatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_radio_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_radio_play_count;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_radio_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RadioListItemBinding((LinearLayout) rootView, statusLayout, createTime, playCount,
          title);
    }
    // Only the first absent ID is reported, because later IDs are never looked up once the block
    // is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
