/*
 * Binds a LinearLayout-rooted layout that holds a video area, tabs with a pager, and a message
 * input area, keeping 29 typed child references in final fields. The two inflate methods create
 * the tree, and bind resolves every child by ID, one after another. Any missing child stops the
 * process at once with a NullPointerException naming that ID. Nothing is built partially. The
 * private constructor runs only after all 29 lookups succeed, so every public field is non-null
 * once an instance exists. The fields never change, so a binding stays tied to the one tree it was
 * made from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.FaceStoreView;
import com.quavivia.yingstock.business.customer.views.VoiceButton;

public final class VideoLiveBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so any other root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageButton niceButton;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView inputExpandButton;

  @NonNull
  public final LinearLayout inputExpandCameraLayout;

  @NonNull
  public final LinearLayout inputExpandFaceLayout;

  @NonNull
  public final LinearLayout inputExpandFunLayout;

  @NonNull
  public final LinearLayout inputExpandLayout;

  @NonNull
  public final LinearLayout inputExpandPhotoLayout;

  @NonNull
  public final ImageView inputFaceButton;

  /**
   * Typed as the app's FaceStoreView, so the view under live_input_faceStoreView must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FaceStoreView inputFaceStoreView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView inputRecordButton;

  @NonNull
  public final Button inputSendButton;

  @NonNull
  public final LinearLayout inputSendLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final FrameLayout inputTextLayout;

  /**
   * The same rule applies here: live_input_voice must resolve to a VoiceButton.
   */
  @NonNull
  public final VoiceButton inputVoiceButton;

  @NonNull
  public final TextView onlineNumText;

  @NonNull
  public final ImageView switchScreenImage;

  /**
   * A Material TabLayout. It is bound separately from viewPager, and the binding does not link the
   * two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout videoRootLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are positional, and several neighbours share a type. For example, the five
   * LinearLayout arguments from inputExpandCameraLayout to inputExpandPhotoLayout would accept a
   * swapped order without a compile error. Keep this list and the call in bind in the same order.
   */
  private VideoLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull ImageButton niceButton, @NonNull Button sendMessageButton,
      @NonNull ImageView coverImage, @NonNull FrameLayout buttonLayout,
      @NonNull FrameLayout loadingLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView inputExpandButton, @NonNull LinearLayout inputExpandCameraLayout,
      @NonNull LinearLayout inputExpandFaceLayout, @NonNull LinearLayout inputExpandFunLayout,
      @NonNull LinearLayout inputExpandLayout, @NonNull LinearLayout inputExpandPhotoLayout,
      @NonNull ImageView inputFaceButton, @NonNull FaceStoreView inputFaceStoreView,
      @NonNull LinearLayout inputLayout, @NonNull ImageView inputRecordButton,
      @NonNull Button inputSendButton, @NonNull LinearLayout inputSendLayout,
      @NonNull EditText inputText, @NonNull FrameLayout inputTextLayout,
      @NonNull VoiceButton inputVoiceButton, @NonNull TextView onlineNumText,
      @NonNull ImageView switchScreenImage, @NonNull TabLayout tabLayout, @NonNull TextView tipText,
      @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoRootLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backText = backText;
    this.niceButton = niceButton;
    this.sendMessageButton = sendMessageButton;
    this.coverImage = coverImage;
    this.buttonLayout = buttonLayout;
    this.loadingLayout = loadingLayout;
    this.bottomLayout = bottomLayout;
    this.inputExpandButton = inputExpandButton;
    this.inputExpandCameraLayout = inputExpandCameraLayout;
    this.inputExpandFaceLayout = inputExpandFaceLayout;
    this.inputExpandFunLayout = inputExpandFunLayout;
    this.inputExpandLayout = inputExpandLayout;
    this.inputExpandPhotoLayout = inputExpandPhotoLayout;
    this.inputFaceButton = inputFaceButton;
    this.inputFaceStoreView = inputFaceStoreView;
    this.inputLayout = inputLayout;
    this.inputRecordButton = inputRecordButton;
    this.inputSendButton = inputSendButton;
    this.inputSendLayout = inputSendLayout;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.inputVoiceButton = inputVoiceButton;
    this.onlineNumText = onlineNumText;
    this.switchScreenImage = switchScreenImage;
    this.tabLayout = tabLayout;
    this.tipText = tipText;
    this.videoContainer = videoContainer;
    this.videoRootLayout = videoRootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_video_live, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. It is read only after a break, to name the
    // missing view.
    int id;
    missingId: {
      // back_tv and view_pager come from the com.alrevel.share R class, but they are looked up in this
      // same tree and must be present in it.
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backText == null) {
        break missingId;
      }

      id = R.id.btn_nice;
      ImageButton niceButton = rootView.findViewById(R.id.btn_nice);
      if (niceButton == null) {
        break missingId;
      }

      // btn_sendmsg and live_input_send_btn are separate IDs bound to separate Button fields. Both
      // must be present.
      id = R.id.btn_sendmsg;
      Button sendMessageButton = rootView.findViewById(R.id.btn_sendmsg);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(R.id.cover_image);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fl_btn_layout;
      FrameLayout buttonLayout = rootView.findViewById(R.id.fl_btn_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout loadingLayout = rootView.findViewById(R.id.layout_loading);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.live_bom_lay;
      LinearLayout bottomLayout = rootView.findViewById(R.id.live_bom_lay);
      if (bottomLayout == null) {
        break missingId;
      }

      // The expand button is an ImageView, not an ImageButton, unlike niceButton above. The field
      // type decides which cast findViewById performs.
      id = R.id.live_input_expand_btn;
      ImageView inputExpandButton = rootView.findViewById(R.id.live_input_expand_btn);
      if (inputExpandButton == null) {
        break missingId;
      }

      id = R.id.live_input_expand_camera;
      LinearLayout inputExpandCameraLayout = rootView.findViewById(R.id.live_input_expand_camera);
      if (inputExpandCameraLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_face_layout;
      LinearLayout inputExpandFaceLayout = rootView.findViewById(R.id.live_input_expand_face_layout);
      if (inputExpandFaceLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_fun_layout;
      LinearLayout inputExpandFunLayout = rootView.findViewById(R.id.live_input_expand_fun_layout);
      if (inputExpandFunLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_layout;
      LinearLayout inputExpandLayout = rootView.findViewById(R.id.live_input_expand_layout);
      if (inputExpandLayout == null) {
        break missingId;
      }

      id = R.id.live_input_expand_photo;
      LinearLayout inputExpandPhotoLayout = rootView.findViewById(R.id.live_input_expand_photo);
      if (inputExpandPhotoLayout == null) {
        break missingId;
      }

      id = R.id.live_input_face_btn;
      ImageView inputFaceButton = rootView.findViewById(R.id.live_input_face_btn);
      if (inputFaceButton == null) {
        break missingId;
      }

      id = R.id.live_input_faceStoreView;
      FaceStoreView inputFaceStoreView = rootView.findViewById(R.id.live_input_faceStoreView);
      if (inputFaceStoreView == null) {
        break missingId;
      }

      id = R.id.live_input_layout;
      LinearLayout inputLayout = rootView.findViewById(R.id.live_input_layout);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.live_input_record_btn;
      ImageView inputRecordButton = rootView.findViewById(R.id.live_input_record_btn);
      if (inputRecordButton == null) {
        break missingId;
      }

      id = R.id.live_input_send_btn;
      Button inputSendButton = rootView.findViewById(R.id.live_input_send_btn);
      if (inputSendButton == null) {
        break missingId;
      }

      id = R.id.live_input_send_layout;
      LinearLayout inputSendLayout = rootView.findViewById(R.id.live_input_send_layout);
      if (inputSendLayout == null) {
        break missingId;
      }

      // inputText is a plain EditText. Its text is read through this reference, and the binding
      // adds no logic of its own.
      id = R.id.live_input_text;
      EditText inputText = rootView.findViewById(R.id.live_input_text);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.live_input_text_layout;
      FrameLayout inputTextLayout = rootView.findViewById(R.id.live_input_text_layout);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.live_input_voice;
      VoiceButton inputVoiceButton = rootView.findViewById(R.id.live_input_voice);
      if (inputVoiceButton == null) {
        break missingId;
      }

      id = R.id.online_num_tv;
      TextView onlineNumText = rootView.findViewById(R.id.online_num_tv);
      if (onlineNumText == null) {
        break missingId;
      }

      id = R.id.switch_screen_iv;
      ImageView switchScreenImage = rootView.findViewById(R.id.switch_screen_iv);
      if (switchScreenImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView tipText = rootView.findViewById(R.id.text_tip);
      if (tipText == null) {
        break missingId;
      }

      // video_container and video_root_view are two distinct FrameLayouts, and both are required.
      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_root_view;
      FrameLayout videoRootLayout = rootView.findViewById(R.id.video_root_view);
      if (videoRootLayout == null) {
        break missingId;
      }

      // The last lookup. If only view_pager is absent, 28 lookups pass, id is left at this
      // view_pager ID, and the exception names it.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(com.alrevel.share.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when none of the 29 lookups broke out. The cast of rootView to LinearLayout can
      // still fail if the layout's root changes.
      return new VideoLiveBinding((LinearLayout) rootView, backText, niceButton, sendMessageButton,
          coverImage, buttonLayout, loadingLayout, bottomLayout, inputExpandButton,
          inputExpandCameraLayout, inputExpandFaceLayout, inputExpandFunLayout, inputExpandLayout,
          inputExpandPhotoLayout, inputFaceButton, inputFaceStoreView, inputLayout,
          inputRecordButton, inputSendButton, inputSendLayout, inputText, inputTextLayout,
          inputVoiceButton, onlineNumText, switchScreenImage, tabLayout, tipText, videoContainer,
          videoRootLayout, viewPager);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
