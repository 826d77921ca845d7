/*
 * Holds the views of one chat row layout as typed final fields, so callers can reach its sixteen
 * views without searching for them again. Both inflate methods build the view tree and then pass
 * its root to bind, and bind can also take a view that was inflated elsewhere. bind looks up
 * fifteen children by id in a fixed order and builds the instance through the private constructor.
 * If any lookup returns null, bind throws a NullPointerException naming the first missing id, so
 * no instance ever holds a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomerChatItemReceiveBinding implements ViewBinding {
  /**
   * The top-level LinearLayout that getRoot returns; bind passes this same object for both
   * rootView and root, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * Bound to the customer_chat_item_audio id; the send-audio binding reads the same id into a
   * field named audio.
   */
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final FrameLayout audioBackground;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioLength;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView failIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageLoading;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout status;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView video;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CustomerChatItemReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView audioIcon,
      @NonNull FrameLayout audioBackground, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioLength, @NonNull ImageView avatar, @NonNull FrameLayout content,
      @NonNull ImageView failIcon, @NonNull ImageView image, @NonNull ProgressBar imageLoading,
      @NonNull ProgressBar loading, @NonNull TextView name, @NonNull FrameLayout status,
      @NonNull TextView text, @NonNull TextView time, @NonNull ImageView video) {
    this.rootView = rootView;
    this.root = root;
    this.audioIcon = audioIcon;
    this.audioBackground = audioBackground;
    this.audioLayout = audioLayout;
    this.audioLength = audioLength;
    this.avatar = avatar;
    this.content = content;
    this.failIcon = failIcon;
    this.image = image;
    this.imageLoading = imageLoading;
    this.loading = loading;
    this.name = name;
    this.status = status;
    this.text = text;
    this.time = time;
    this.video = video;
  }

  /**
   * Returns the top-level view to add to a container or hand to a list row; it is the same object
   * as the public root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element have no container to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater uses parent only to build layout parameters
    // and returns the layout's own root; with true it would return the parent, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.customer_chat_item_receive, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, such as one recycled by a list; it must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static CustomerChatItemReceiveBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // one exit path handles every missing view.
    missingId: {
      // The root is not searched for; it is the passed view itself, cast to its layout type.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.customer_chat_item_audio;
      // findViewById checks rootView and its descendants and returns the first match, so if an id
      // appears twice in the layout, the copy found first is bound.
      ImageView audioIcon = rootView.findViewById(R.id.customer_chat_item_audio);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_bg;
      FrameLayout audioBackground = rootView.findViewById(R.id.customer_chat_item_audio_bg);
      if (audioBackground == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_layout;
      LinearLayout audioLayout = rootView.findViewById(R.id.customer_chat_item_audio_layout);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_length;
      TextView audioLength = rootView.findViewById(R.id.customer_chat_item_audio_length);
      if (audioLength == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both avatar and video were missing, id would hold the
      // avatar id when the break happens, and video would never be looked up.
      id = R.id.customer_chat_item_avatar;
      ImageView avatar = rootView.findViewById(R.id.customer_chat_item_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_content;
      FrameLayout content = rootView.findViewById(R.id.customer_chat_item_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_fail;
      ImageView failIcon = rootView.findViewById(R.id.customer_chat_item_fail);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_image;
      ImageView image = rootView.findViewById(R.id.customer_chat_item_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_image_loading;
      ProgressBar imageLoading = rootView.findViewById(R.id.customer_chat_item_image_loading);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_loading;
      ProgressBar loading = rootView.findViewById(R.id.customer_chat_item_loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_name;
      TextView name = rootView.findViewById(R.id.customer_chat_item_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_status;
      FrameLayout status = rootView.findViewById(R.id.customer_chat_item_status);
      if (status == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_text;
      TextView text = rootView.findViewById(R.id.customer_chat_item_text);
      if (text == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_time;
      TextView time = rootView.findViewById(R.id.customer_chat_item_time);
      if (time == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_video;
      ImageView video = rootView.findViewById(R.id.customer_chat_item_video);
      if (video == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; casting rootView again gives the
      // same object as root.
      return new CustomerChatItemReceiveBinding((LinearLayout) rootView, root, audioIcon,
          audioBackground, audioLayout, audioLength, avatar, content, failIcon, image, imageLoading,
          loading, name, status, text, time, video);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // variable may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks an expected child fails here, when it is bound, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
