/*
 * Binds the receive-audio chat row layout and exposes the image, background frame, inner layout
 * and length text of an audio bubble. Both inflate overloads delegate to bind. bind looks up each
 * child in a fixed order, stops at the first missing one and reports that ID by resource name. The
 * root LinearLayout is exposed twice, as rootView and as contentLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomerChatItemReceiveAudioBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind takes it from the root cast, not from an ID lookup.
   */
  public final LinearLayout contentLayout;

  public final ImageView audioImage;

  public final FrameLayout audioBackground;

  public final LinearLayout audioLayout;

  public final TextView audioLength;

  private CustomerChatItemReceiveAudioBinding(LinearLayout rootView, LinearLayout contentLayout,
      ImageView audioImage, FrameLayout audioBackground, LinearLayout audioLayout,
      TextView audioLength) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.audioImage = audioImage;
    this.audioBackground = audioBackground;
    this.audioLayout = audioLayout;
    this.audioLength = audioLength;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomerChatItemReceiveAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerChatItemReceiveAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only lends layout params. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_chat_item_receive_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomerChatItemReceiveAudioBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so no ID check runs for it. A root that is not a
      // LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The lookups run in declaration order, and id is reassigned before each one. So the error
      // after the block names the first child that was null. For example, a missing
      // customer_chat_item_audio_bg is reported even if the length text is also absent.
      id = R.id.customer_chat_item_audio;
      ImageView audioImage = rootView.findViewById(id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_bg;
      FrameLayout audioBackground = rootView.findViewById(id);
      if (audioBackground == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_layout;
      LinearLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_audio_length;
      TextView audioLength = rootView.findViewById(id);
      if (audioLength == null) {
        break missingId;
      }

      return new CustomerChatItemReceiveAudioBinding((LinearLayout) rootView, contentLayout,
          audioImage, audioBackground, audioLayout, audioLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
