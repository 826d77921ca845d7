/*
 * Gives typed access to the views of the activity_logout_account layout, so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up six required children in a fixed order and creates the instance only when every
 * one is found. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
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

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogoutAccount;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWait;

  private ActivityLogoutAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLogoutAccount, @NonNull TextView tvLogoutAccount,
      @NonNull TextView tvMobile, @NonNull TextView tvReturn, @NonNull TextView tvTips,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.llLogoutAccount = llLogoutAccount;
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvMobile = tvMobile;
    this.tvReturn = tvReturn;
    this.tvTips = tvTips;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no container layout params and is not attached; the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build the root's layout
    // params from parent, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Trace: if tv_mobile is absent, the break leaves id holding R.id.tv_mobile, so the message
    // names that id even though the two earlier lookups succeeded.
    missingId: {
      id = R.id.ll_logout_account;
      LinearLayout llLogoutAccount = rootView.findViewById(id);
      if (llLogoutAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout_account;
      TextView tvLogoutAccount = rootView.findViewById(id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException
      // unless the layout's top element is a LinearLayout.
      return new ActivityLogoutAccountBinding((LinearLayout) rootView, llLogoutAccount,
          tvLogoutAccount, tvMobile, tvReturn, tvTips, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
