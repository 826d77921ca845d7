/*
 * Binds the fragment_interact layout: a SoftKeyboardListenLinearLayout root and nineteen typed
 * views for a chat list and its input area. inflate builds the tree and calls bind, which looks up
 * eighteen children by id in a fixed order and uses the root itself for inputRoot. Only when every
 * lookup passes is the instance built; otherwise bind throws naming the first missing id. The
 * binding keeps only final references to these views.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.FaceStoreView;
import com.quavivia.yingstock.business.customer.views.SoftKeyboardListenLinearLayout;
import com.quavivia.yingstock.business.customer.views.VoiceButton;

@SuppressWarnings("ALL")
public final class InteractBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to SoftKeyboardListenLinearLayout; getRoot returns it.
   */
  @NonNull
  private final SoftKeyboardListenLinearLayout rootView;

  @NonNull
  public final ImageButton moreButton;

  /**
   * Found under btn_sendmsg; inputSendButton is a different view, found under live_input_send_btn.
   */
  @NonNull
  public final Button sendButton;

  @NonNull
  public final RecyclerView chatList;

  /**
   * Not a lookup: bind casts the root, so this is the same object getRoot returns.
   */
  @NonNull
  public final SoftKeyboardListenLinearLayout inputRoot;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final ImageView faceButton;

  @NonNull
  public final FaceStoreView faceStoreView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final Button inputSendButton;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final FrameLayout inputTextLayout;

  @NonNull
  public final VoiceButton voiceButton;

  /**
   * Private, so instances come only from bind, after every view has been found or cast.
   */
  private InteractBinding(@NonNull SoftKeyboardListenLinearLayout rootView,
      @NonNull ImageButton moreButton, @NonNull Button sendButton,
      @NonNull RecyclerView chatList, @NonNull SoftKeyboardListenLinearLayout inputRoot,
      @NonNull ImageView expandButton, @NonNull LinearLayout cameraLayout,
      @NonNull LinearLayout faceLayout, @NonNull LinearLayout funLayout,
      @NonNull LinearLayout expandLayout, @NonNull LinearLayout photoLayout,
      @NonNull ImageView faceButton, @NonNull FaceStoreView faceStoreView,
      @NonNull LinearLayout inputLayout, @NonNull ImageView recordButton,
      @NonNull Button inputSendButton, @NonNull LinearLayout sendLayout,
      @NonNull EditText inputText, @NonNull FrameLayout inputTextLayout,
      @NonNull VoiceButton voiceButton) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.sendButton = sendButton;
    this.chatList = chatList;
    this.inputRoot = inputRoot;
    this.expandButton = expandButton;
    this.cameraLayout = cameraLayout;
    this.faceLayout = faceLayout;
    this.funLayout = funLayout;
    this.expandLayout = expandLayout;
    this.photoLayout = photoLayout;
    this.faceButton = faceButton;
    this.faceStoreView = faceStoreView;
    this.inputLayout = inputLayout;
    this.recordButton = recordButton;
    this.inputSendButton = inputSendButton;
    this.sendLayout = sendLayout;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public SoftKeyboardListenLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false so bind gets the inflated root rather than the container; root must be
    // non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_interact, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups cover rootView and its descendants; with repeated ids the first match is used.
   */
  @NonNull
  public static InteractBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btn_sendmsg;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.live_chat_listview;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      // The root is cast between the chatList and expandButton lookups, so a wrong root type
      // throws ClassCastException here, before the remaining ids are checked.
      SoftKeyboardListenLinearLayout inputRoot = (SoftKeyboardListenLinearLayout) rootView;

      id = R.id.live_input_expand_btn;
      ImageView expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.live_input_expand_camera;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_face_layout;
      LinearLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_fun_layout;
      LinearLayout funLayout = rootView.findViewById(id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_layout;
      LinearLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_photo;
      LinearLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.live_input_face_btn;
      ImageView faceButton = rootView.findViewById(id);
      if (faceButton == null) {
        break missingId;
      }

      // The layout must hold a FaceStoreView or a subclass under this id; a view of another type
      // fails the assignment with ClassCastException rather than the missing-view error.
      id = R.id.live_input_faceStoreView;
      FaceStoreView faceStoreView = rootView.findViewById(id);
      if (faceStoreView == null) {
        break missingId;
      }

      id = R.id.live_input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.live_input_record_btn;
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.live_input_send_btn;
      Button inputSendButton = rootView.findViewById(id);
      if (inputSendButton == null) {
        break missingId;
      }

      id = R.id.live_input_send_layout;
      LinearLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.live_input_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.live_input_text_layout;
      FrameLayout inputTextLayout = rootView.findViewById(id);
      if (inputTextLayout == null) {
        break missingId;
      }

      // Last lookup in the sequence, so the instance is built only if live_input_voice is also
      // present.
      id = R.id.live_input_voice;
      VoiceButton voiceButton = rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }

      // The same root object fills both rootView and inputRoot.
      return new InteractBinding((SoftKeyboardListenLinearLayout) rootView, moreButton, sendButton,
          chatList, inputRoot, expandButton, cameraLayout, faceLayout, funLayout, expandLayout,
          photoLayout, faceButton, faceStoreView, inputLayout, recordButton, inputSendButton,
          sendLayout, inputText, inputTextLayout, voiceButton);
    }
    // id is the first id not found. For example, if live_input_text is missing, every earlier
    // lookup passes and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
