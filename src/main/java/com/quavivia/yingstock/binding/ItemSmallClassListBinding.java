/*
 * Binds a list row with a flag view, an image and two text views under a LinearLayout root. bind
 * looks up the four children in a fixed order and uses IDs from two R classes. It stops at the
 * first absent child and throws a NullPointerException naming that ID.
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

public final class ItemSmallClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class declared with flag_view satisfies this lookup; only the
   * ID must match.
   */
  @NonNull
  public final View flagView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private ItemSmallClassListBinding(@NonNull LinearLayout rootView, @NonNull View flagView,
      @NonNull ImageView imageView, @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.imageView = imageView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, happens on the
    // next line.
    View root = inflater.inflate(R.layout.item_small_class_list, parent, false);
    // The parent must be non-null when attachToParent is true, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallClassListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Order sets the message: if image_view and sub_title_tv are both absent, the error names
    // image_view, since that lookup comes first.
    missingId: {
      id = R.id.flag_view;
      View flagView = rootView.findViewById(id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The field is subTitleText but the ID is sub_title_tv; the layout must use the ID as
      // written here.
      id = R.id.sub_title_tv;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      // title_tv is taken from com.alrevel.share.R, not this app's R, so the layout must use that ID
      // for the lookup to match.
      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException, even when
      // all four children were found.
      return new ItemSmallClassListBinding((LinearLayout) rootView, flagView, imageView,
          subTitleText, titleText);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // resolves it through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
