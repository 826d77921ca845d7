/*
 * Binds the compliance statement dialog: a FrameLayout root holding a dialog body, an exit icon, a
 * title, two pairs of info and statement texts, a split line, and positive and negative buttons
 * inside an action row. inflate loads dialog_compliance_statement and hands the root to bind. bind
 * resolves eleven children in a fixed sequence. It either returns a fully populated binding or
 * throws naming the first id it could not find, so no field is left null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ComplianceStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionButtonView;

  /**
   * A LinearLayout found by id under the root, distinct from the FrameLayout returned by
   * getRootView.
   */
  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final ImageView exitView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Typed as a plain View, so bind accepts any view class found under split_line_view.
   */
  @NonNull
  public final View splitLineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView devInfoView;

  @NonNull
  public final TextView devInfoStatementView;

  @NonNull
  public final TextView devStorageView;

  @NonNull
  public final TextView devStorageStatementView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private ComplianceStatementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionButtonView, @NonNull LinearLayout dialogRootView,
      @NonNull ImageView exitView, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull View splitLineView, @NonNull TextView titleView,
      @NonNull TextView devInfoView, @NonNull TextView devInfoStatementView,
      @NonNull TextView devStorageView, @NonNull TextView devStorageStatementView) {
    this.rootView = rootView;
    this.actionButtonView = actionButtonView;
    this.dialogRootView = dialogRootView;
    this.exitView = exitView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.splitLineView = splitLineView;
    this.titleView = titleView;
    this.devInfoView = devInfoView;
    this.devInfoStatementView = devInfoStatementView;
    this.devStorageView = devStorageView;
    this.devStorageStatementView = devStorageStatementView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ComplianceStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplianceStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is always this layout's root,
    // which bind needs; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_compliance_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianceStatementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId:
    {
      id = R.id.action_button_view;
      LinearLayout actionButtonView = rootView.findViewById(id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.dialog_root_view;
      LinearLayout dialogRootView_ = rootView.findViewById(id);
      if (dialogRootView_ == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView exitView = rootView.findViewById(id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      // Looked up with the app's R.id.title, not the tv_title id from com.alrevel.share.R that
      // several other bindings here use.
      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      TextView devInfoView = rootView.findViewById(id);
      if (devInfoView == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_statement;
      TextView devInfoStatementView = rootView.findViewById(id);
      if (devInfoStatementView == null) {
        break missingId;
      }

      id = R.id.tv_dev_storage;
      TextView devStorageView = rootView.findViewById(id);
      if (devStorageView == null) {
        break missingId;
      }

      id = R.id.tv_dev_storage_statement;
      TextView devStorageStatementView = rootView.findViewById(id);
      if (devStorageStatementView == null) {
        break missingId;
      }

      // Every required view was found; the root is cast to FrameLayout, so the layout's top
      // element must be one.
      return new ComplianceStatementBinding((FrameLayout) rootView, actionButtonView,
          dialogRootView_, exitView, negativeButton, positiveButton, splitLineView, titleView,
          devInfoView, devInfoStatementView, devStorageView, devStorageStatementView);
    }
    // On a missing view such as negative_btn, the message reads "Missing required view with ID: "
    // followed by its full resource name, and the later lookups such as positive_btn are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
