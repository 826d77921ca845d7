/*
 * Collects the views of the dialog_request_permission_notice layout: a FrameLayout root with two
 * LinearLayouts, a divider view and seven text views. Either inflate overload produces the root
 * and delegates to bind. bind resolves the ten ids in field order and constructs the holder only
 * when every lookup succeeds. The first missing id is reported through a NullPointerException
 * carrying its resource name, and no partially filled instance is ever returned.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogRequestPermissionNoticeBinding implements ViewBinding {
  /**
   * Held as FrameLayout; bind casts the supplied root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtonView;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Typed as plain View, so any widget under split_line_view passes, and no narrower type is
   * checked.
   */
  @NonNull
  public final View splitLineView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDevInfo;

  @NonNull
  public final TextView tvDevInfoStatement;

  @NonNull
  public final TextView tvDevStorage;

  @NonNull
  public final TextView tvDevStorageStatement;

  private DialogRequestPermissionNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtonView, @NonNull LinearLayout dialogRootView,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull View splitLineView,
      @NonNull TextView title, @NonNull TextView tvDevInfo, @NonNull TextView tvDevInfoStatement,
      @NonNull TextView tvDevStorage, @NonNull TextView tvDevStorageStatement) {
    this.rootView = rootView;
    this.actionButtonView = actionButtonView;
    this.dialogRootView = dialogRootView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.splitLineView = splitLineView;
    this.title = title;
    this.tvDevInfo = tvDevInfo;
    this.tvDevInfoStatement = tvDevInfoStatement;
    this.tvDevStorage = tvDevStorage;
    this.tvDevStorageStatement = tvDevStorageStatement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with this method rather than the inflater, so the returned View is the
    // inflated root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_permission_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // dialogRootView must be a LinearLayout while the root is a FrameLayout, so a successful bind
    // proves they are different objects even though dialogRootView is also looked up by id.
    missingId: {
      id = R.id.action_button_view;
      LinearLayout actionButtonView = rootView.findViewById(id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.dialog_root_view;
      LinearLayout dialogRootView = rootView.findViewById(id);
      if (dialogRootView == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      // Unlike the tv_title lookups in the privacy and risk bindings, this one uses the plain
      // title id from this package's R.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      TextView tvDevInfo = rootView.findViewById(id);
      if (tvDevInfo == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_statement;
      TextView tvDevInfoStatement = rootView.findViewById(id);
      if (tvDevInfoStatement == null) {
        break missingId;
      }

      id = R.id.tv_dev_storage;
      TextView tvDevStorage = rootView.findViewById(id);
      if (tvDevStorage == null) {
        break missingId;
      }

      id = R.id.tv_dev_storage_statement;
      TextView tvDevStorageStatement = rootView.findViewById(id);
      if (tvDevStorageStatement == null) {
        break missingId;
      }

      // The root cast runs last. A non-FrameLayout root therefore fails with ClassCastException
      // only when all ten children are present.
      return new DialogRequestPermissionNoticeBinding((FrameLayout) rootView, actionButtonView,
          dialogRootView, negativeBtn, positiveBtn, splitLineView, title, tvDevInfo,
          tvDevInfoStatement, tvDevStorage, tvDevStorageStatement);
    }
    // The first failing lookup decides the message. For example, if both positive_btn and title
    // are missing, only positive_btn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
