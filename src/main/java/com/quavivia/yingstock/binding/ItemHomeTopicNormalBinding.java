/*
 * Wraps the item_home_topic_normal layout, whose root is a LinearLayout, in a holder of five
 * required child views. inflate creates the tree and hands it to bind. bind finds each child by id
 * in a fixed order and returns the holder only when all five are present; otherwise it throws,
 * naming the first id it could not find.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemHomeTopicNormalBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final QMUIRadiusImageView photo;

  public final QMUIRoundLinearLayout descriptionContainer;

  public final TextView description;

  public final TextView title;

  public final TextView watchNumber;

  private ItemHomeTopicNormalBinding(LinearLayout rootView, QMUIRadiusImageView photo,
      QMUIRoundLinearLayout descriptionContainer, TextView description, TextView title,
      TextView watchNumber) {
    this.rootView = rootView;
    this.photo = photo;
    this.descriptionContainer = descriptionContainer;
    this.description = description;
    this.title = title;
    this.watchNumber = watchNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_topic_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each break jumps past the return to the throw,
    // so all lookups share one error path.
    missingId: {
      id = R.id.qmiv_photo;
      QMUIRadiusImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.qmll_description_container;
      QMUIRoundLinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // description and title use ids defined in com.alrevel.share.R.
      id = com.alrevel.share.R.id.tv_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView watchNumber = rootView.findViewById(id);
      if (watchNumber == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than LinearLayout fails with
      // ClassCastException.
      return new ItemHomeTopicNormalBinding((LinearLayout) rootView, photo, descriptionContainer,
          description, title, watchNumber);
    }
    // getResourceName turns the int id into a readable package:type/name string, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
