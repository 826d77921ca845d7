/*
 * Binds the sent voice-message row: a LinearLayout root, the play icon, its background frame, the
 * audio layout and the length TextView. inflate builds the tree and calls bind. bind looks up the
 * four children in a fixed order, and the first null stops it with a NullPointerException naming
 * that id. Instances come only from bind, so every field is non-null.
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

public final class CustomerChatItemSendAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * Found by the customer_chat_item_audio id, the same id the full receive and send row bindings
   * store as audioIcon.
   */
  @NonNull
  public final ImageView audio;

  @NonNull
  public final FrameLayout audioBackground;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioLength;

  private CustomerChatItemSendAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView audio,
      @NonNull FrameLayout audioBackground, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioLength) {
    this.rootView = rootView;
    this.root = root;
    this.audio = audio;
    this.audioBackground = audioBackground;
    this.audioLayout = audioLayout;
    this.audioLength = audioLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout's root rather than the parent; passing
    // true for attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.customer_chat_item_send_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting to LinearLayout means a view of another type throws ClassCastException before any
   * child is looked up.
   */
  @NonNull
  public static CustomerChatItemSendAudioBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here to the throw below, with id left at the view just searched for.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.customer_chat_item_audio;
      ImageView audio = rootView.findViewById(R.id.customer_chat_item_audio);
      if (audio == null) {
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

      // Checked last, so it is reported only if the three earlier views were all found.
      id = R.id.customer_chat_item_audio_length;
      TextView audioLength = rootView.findViewById(R.id.customer_chat_item_audio_length);
      if (audioLength == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; rootView and root are the same object.
      return new CustomerChatItemSendAudioBinding((LinearLayout) rootView, root, audio,
          audioBackground, audioLayout, audioLength);
    }
    // Reports the missing child by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
