/*
 * Holds typed references to the views of the fragment_customer_chat layout, so callers can reach
 * the chat list, the refresh wrapper, the input bar and the expandable panels without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind(). bind() finds
 * every required child by id and builds the immutable instance; a caller that already has a root
 * view can call bind() directly. The constructor is private, so instances come only from bind(),
 * and every child field of a returned instance is non-null. A layout lacking any listed id fails
 * fast with a NullPointerException naming that id, instead of yielding a partial binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.FaceStoreView;
import com.quavivia.yingstock.business.customer.views.VoiceButton;

public final class CustomerChatBinding implements ViewBinding {
  /**
   * The root passed to bind(), kept typed as RelativeLayout; the cast in bind() throws
   * ClassCastException if the layout's root is another type.
   */
  private final RelativeLayout rootLayout;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final View tempLayout;

  public final ImageView expandButton;

  public final LinearLayout expandCamera;

  public final LinearLayout expandFaceLayout;

  public final LinearLayout expandFunLayout;

  public final LinearLayout expandLayout;

  public final LinearLayout expandPhoto;

  public final ImageView faceButton;

  public final FaceStoreView faceStoreView;

  public final LinearLayout inputLayout;

  public final ImageView recordButton;

  public final Button sendButton;

  public final LinearLayout sendLayout;

  public final EditText inputText;

  public final FrameLayout inputTextLayout;

  public final VoiceButton voiceButton;

  public final TextView adTips;

  private CustomerChatBinding(RelativeLayout rootLayout, RecyclerView listView,
      SwipeRefreshLayout refreshLayout, View tempLayout, ImageView expandButton,
      LinearLayout expandCamera, LinearLayout expandFaceLayout, LinearLayout expandFunLayout,
      LinearLayout expandLayout, LinearLayout expandPhoto, ImageView faceButton,
      FaceStoreView faceStoreView, LinearLayout inputLayout, ImageView recordButton,
      Button sendButton, LinearLayout sendLayout, EditText inputText,
      FrameLayout inputTextLayout, VoiceButton voiceButton, TextView adTips) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tempLayout = tempLayout;
    this.expandButton = expandButton;
    this.expandCamera = expandCamera;
    this.expandFaceLayout = expandFaceLayout;
    this.expandFunLayout = expandFunLayout;
    this.expandLayout = expandLayout;
    this.expandPhoto = expandPhoto;
    this.faceButton = faceButton;
    this.faceStoreView = faceStoreView;
    this.inputLayout = inputLayout;
    this.recordButton = recordButton;
    this.sendButton = sendButton;
    this.sendLayout = sendLayout;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.voiceButton = voiceButton;
    this.adTips = adTips;
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static CustomerChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is always false
    // here. Adding the view by hand below means the binding wraps the inflated root rather than
    // the parent that an attaching inflate would return. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated elsewhere, as long as its root is a RelativeLayout containing
   * all nineteen ids checked below.
   */
  public static CustomerChatBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed check breaks straight to the throw after this block, and id still holds the
    // value of the view just found missing. For example, if customer_input_send_btn is absent, id
    // equals R.id.customer_input_send_btn when control leaves the block.
    missingId: {
      id = R.id.customer_chat_listview;
      // findViewById searches the root and its descendants. Its generic result takes the type of
      // this assignment, so a view with this id but of another type throws ClassCastException
      // instead of breaking out.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.customer_chat_refreshlistview;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.customer_chat_temp_layout;
      View tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_btn;
      ImageView expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_camera;
      LinearLayout expandCamera = rootView.findViewById(id);
      if (expandCamera == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_face_layout;
      LinearLayout expandFaceLayout = rootView.findViewById(id);
      if (expandFaceLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_fun_layout;
      LinearLayout expandFunLayout = rootView.findViewById(id);
      if (expandFunLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_layout;
      LinearLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_expand_photo;
      LinearLayout expandPhoto = rootView.findViewById(id);
      if (expandPhoto == null) {
        break missingId;
      }

      id = R.id.customer_input_face_btn;
      ImageView faceButton = rootView.findViewById(id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.customer_input_faceStoreView;
      FaceStoreView faceStoreView = rootView.findViewById(id);
      if (faceStoreView == null) {
        break missingId;
      }

      id = R.id.customer_input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_record_btn;
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.customer_input_send_btn;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.customer_input_send_layout;
      LinearLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.customer_input_text_layout;
      FrameLayout inputTextLayout = rootView.findViewById(id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.customer_input_voice;
      VoiceButton voiceButton = rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.tv_ad_tips;
      TextView adTips = rootView.findViewById(id);
      if (adTips == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast only here, after every
      // child check.
      return new CustomerChatBinding((RelativeLayout) rootView, listView, refreshLayout, tempLayout,
          expandButton, expandCamera, expandFaceLayout, expandFunLayout, expandLayout, expandPhoto,
          faceButton, faceStoreView, inputLayout, recordButton, sendButton, sendLayout, inputText,
          inputTextLayout, voiceButton, adTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as an error in the layout rather than as an optional view, so no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
