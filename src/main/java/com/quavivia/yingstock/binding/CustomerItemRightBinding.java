/*
 * Binds the right-hand chat message row from R.layout.customer_item_right, giving typed access to
 * its text, name, time, image, container, progress, resend, send-tip and two sound image views.
 * Inflation always goes through bind, which looks up these eleven children under the root in a
 * fixed order. The instance is built only when every lookup succeeds. The first missing id stops
 * the sequence and is reported in a NullPointerException by its resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomerItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContent;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgContent;

  /**
   * Bound from the id ll, not from a name matching the field, so a renamed id in the layout must
   * be changed in the lookup below, not here.
   */
  @NonNull
  public final FrameLayout llContainer;

  /**
   * Typed as ImageView, so the layout's progressBar view must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final ImageView resendimg;

  @NonNull
  public final ImageView sendTip;

  @NonNull
  public final ImageView soundImg;

  @NonNull
  public final ImageView soundImgAnim;

  private CustomerItemRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContent, @NonNull ImageView chatItemHeader,
      @NonNull TextView chatItemName, @NonNull TextView chatItemTime,
      @NonNull ImageView imgContent, @NonNull FrameLayout llContainer,
      @NonNull ImageView progressBar, @NonNull ImageView resendimg, @NonNull ImageView sendTip,
      @NonNull ImageView soundImg, @NonNull ImageView soundImgAnim) {
    this.rootView = rootView;
    this.chatItemContent = chatItemContent;
    this.chatItemHeader = chatItemHeader;
    this.chatItemName = chatItemName;
    this.chatItemTime = chatItemTime;
    this.imgContent = imgContent;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.resendimg = resendimg;
    this.sendTip = sendTip;
    this.soundImg = soundImg;
    this.soundImgAnim = soundImgAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that addView below is the only attach step; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.customer_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemRightBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the view that was
      // not found.
      id = R.id.chat_item_content;
      TextView chatItemContent = rootView.findViewById(id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_name;
      TextView chatItemName = rootView.findViewById(id);
      if (chatItemName == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = rootView.findViewById(id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // The id name differs from the field name; llContainer is found through R.id.ll and must
      // resolve to a FrameLayout.
      id = R.id.ll;
      FrameLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // findViewById's result is assigned to the declared type, so a view here that is not an
      // ImageView throws ClassCastException instead of breaking out.
      id = R.id.progressBar;
      ImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendimg;
      ImageView resendimg = rootView.findViewById(id);
      if (resendimg == null) {
        break missingId;
      }

      id = R.id.send_tip;
      ImageView sendTip = rootView.findViewById(id);
      if (sendTip == null) {
        break missingId;
      }

      id = R.id.sound_img;
      ImageView soundImg = rootView.findViewById(id);
      if (soundImg == null) {
        break missingId;
      }

      // Last lookup; a missing sound_img_anim is reported only if all ten earlier views were
      // found.
      id = R.id.sound_img_anim;
      ImageView soundImgAnim = rootView.findViewById(id);
      if (soundImgAnim == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout fails here
      // only once all eleven children exist.
      return new CustomerItemRightBinding((LinearLayout) rootView, chatItemContent, chatItemHeader,
          chatItemName, chatItemTime, imgContent, llContainer, progressBar, resendimg, sendTip,
          soundImg, soundImgAnim);
    }
    // For example, if send_tip and sound_img are both absent, the loop stops at send_tip and the
    // message ends in id/send_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
