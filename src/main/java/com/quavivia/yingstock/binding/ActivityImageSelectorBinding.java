/*
 * Binds the views of the activity_image_selector layout to typed fields so callers avoid repeated
 * lookups. Callers either call inflate, which builds the view tree and hands it to bind, or call
 * bind on a tree they already have, and both paths end in the private constructor. bind looks up
 * ten child views by id in a fixed order and stops at the first one not found, throwing with that
 * id's resource name. The root view must itself be a RelativeLayout, because bind casts it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code activity_image_selector} layout.
 */
public final class ActivityImageSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView floatDateBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView overlayBg;

  @NonNull
  public final Button photoNameButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * found view.
   */
  private ActivityImageSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull Button finishButton, @NonNull TextView floatDateBar,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView overlayBg,
      @NonNull Button photoNameButton, @NonNull Button previewButton,
      @NonNull RecyclerView recyclerView, @NonNull View splitLineView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.finishButton = finishButton;
    this.floatDateBar = floatDateBar;
    this.footerLayout = footerLayout;
    this.overlayBg = overlayBg;
    this.photoNameButton = photoNameButton;
    this.previewButton = previewButton;
    this.recyclerView = recyclerView;
    this.splitLineView = splitLineView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false so the attach step below stays under this method's control and bind always receives
    // the layout's own root.
    @NonNull View root = inflater.inflate(R.layout.activity_image_selector, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityImageSelectorBinding.bind(root);
  }

  @NonNull
  public static ActivityImageSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block
    // past the return, so id still names the missing view. For example, if back_iv and finish_btn
    // are found but float_date_bar is not, id ends as R.id.float_date_bar.
    missingId: {
      id = R.id.back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.float_date_bar;
      TextView floatDateBar = rootView.findViewById(id);
      if (floatDateBar == null) {
        break missingId;
      }

      id = R.id.footer_lay;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.overlay_bg;
      ImageView overlayBg = rootView.findViewById(id);
      if (overlayBg == null) {
        break missingId;
      }

      id = R.id.photo_name_btn;
      Button photoNameButton = rootView.findViewById(id);
      if (photoNameButton == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      Button previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The bound tree's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityImageSelectorBinding((RelativeLayout) rootView, backImage, finishButton,
          floatDateBar, footerLayout, overlayBg, photoNameButton, previewButton, recyclerView,
          splitLineView, titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
