/*
 * Wraps the views of the apk_update_notification_view layout so callers reach them through fields
 * instead of repeated lookups. The inflate methods build the view tree and pass its root to bind.
 * bind finds the logo, cancel button, progress bar and message text by id, and only when all four
 * exist does it build a binding that keeps them with the RelativeLayout root. If any is absent, it
 * throws instead of returning a partly filled binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ApkUpdateNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageButton cancelView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMsg;

  private ApkUpdateNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageButton cancelView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMsg) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.cancelView = cancelView;
    this.progressBar = progressBar;
    this.progressMsg = progressMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with no container to build the root's layout parameters
    // from, so the root's own layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built, and attachToRoot stays false so
    // the returned view is the layout root itself, which bind requires. attachToParent set to true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.apk_update_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkUpdateNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      ImageButton cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_msg;
      TextView progressMsg = rootView.findViewById(id);
      if (progressMsg == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root fails this cast with
      // ClassCastException even when all four child views were found.
      return new ApkUpdateNotificationBinding((RelativeLayout) rootView, appLogo, cancelView,
          progressBar, progressMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
