/*
 * Binds the two image buttons, the list and the title of the trend_attention_layout2 layout behind
 * a LinearLayout root. Either inflate overload creates the tree and sends its root to bind. bind
 * resolves four ids: three from this app and the title id from the share module. It throws a
 * NullPointerException naming the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TrendAttentionLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field is looked up and typed as an ImageView, so the layout's
   * attention_more_tv element must be an ImageView or one of its subclasses.
   */
  @NonNull
  public final ImageView attentionMoreTv;

  /**
   * Bound from the plain recycler_view id, which must be unique within this layout for the lookup
   * to reach the intended list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView organDescBtn;

  @NonNull
  public final TextView tvTitle;

  private TrendAttentionLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView attentionMoreTv, @NonNull RecyclerView recyclerView,
      @NonNull ImageView organDescBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.attentionMoreTv = attentionMoreTv;
    this.recyclerView = recyclerView;
    this.organDescBtn = organDescBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendAttentionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot() and set up the RecyclerView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendAttentionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attachment is decided only by
    // attachToParent below.
    View root = inflater.inflate(R.layout.trend_attention_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendAttentionLayout2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Trace: if organ_desc_btn is missing, the first two lookups succeed and the exception names
    // organ_desc_btn; the title is never looked up.
    missingId: {
      id = R.id.attention_more_tv;
      ImageView attentionMoreTv = rootView.findViewById(id);
      if (attentionMoreTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.organ_desc_btn;
      ImageView organDescBtn = rootView.findViewById(id);
      if (organDescBtn == null) {
        break missingId;
      }

      // The title comes from com.alrevel.share's title_tv id, so the field name and the layout id
      // differ.
      id = com.alrevel.share.R.id.title_tv;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown after all four
      // lookups succeed.
      return new TrendAttentionLayout2Binding((LinearLayout) rootView, attentionMoreTv,
          recyclerView, organDescBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
