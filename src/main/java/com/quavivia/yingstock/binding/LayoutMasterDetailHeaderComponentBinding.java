/*
 * Binds the header of a master detail page, with a MasterDetailHeaderComponent as root, to two
 * images, an info container and four text views. inflate builds
 * R.layout.layout_master_detail_header_component and passes the root to bind. bind finds each view
 * under the root in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;

public final class LayoutMasterDetailHeaderComponentBinding implements ViewBinding {
  @NonNull
  private final MasterDetailHeaderComponent rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutMasterDetailHeaderComponentBinding(@NonNull MasterDetailHeaderComponent rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull LinearLayout llInfoContainer,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionNumber,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.llInfoContainer = llInfoContainer;
    this.tvAttention = tvAttention;
    this.tvAttentionNumber = tvAttentionNumber;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MasterDetailHeaderComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasterDetailHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasterDetailHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the header root itself; the parent is only used to
    // build its layout params.
    View root = inflater.inflate(R.layout.layout_master_detail_header_component, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasterDetailHeaderComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each find either yields the view or breaks out with id set to the one that failed; for
    // example, a layout without iv_icon ends the block right after iv_bg, and the message names
    // iv_icon.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = rootView.findViewById(id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_number;
      TextView tvAttentionNumber = rootView.findViewById(id);
      if (tvAttentionNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, not the app's R. The title view in this layout must
      // carry that id, and on failure its name is looked up through the same Resources.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MasterDetailHeaderComponent; the cast runs only after all seven views
      // were found, so a wrong root type shows up as a ClassCastException, not as a missing id.
      return new LayoutMasterDetailHeaderComponentBinding((MasterDetailHeaderComponent) rootView,
          ivBg, ivIcon, llInfoContainer, tvAttention, tvAttentionNumber, tvContent, tvTitle);
    }
    // Only the first missing id is reported; ids after it in the lookup order are not checked once
    // the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
