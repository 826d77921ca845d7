/*
 * Gives typed references to 32 views inside the activity_micro_view layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up each id under that root in a fixed order. It
 * builds the object only when every lookup succeeds; otherwise it throws a NullPointerException
 * that names the first id not found. After construction the object holds the references and does
 * no further lookups.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MicroViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view passed to it into this type, so the layout's top
   * element must be a RelativeLayout or a subclass.
   */
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn_sendmsg.
   */
  public final TextView sendMsgButton;

  /**
   * Bound from R.id.cp_privacy. The lookup checks only that the view has this id and is a
   * PrivacyTipsComponent.
   */
  public final PrivacyTipsComponent privacyTips;

  public final ConstraintLayout inputMsgView;

  public final ImageView backIcon;

  public final ImageView hotTextIcon;

  public final ImageView icon;

  public final ImageView img2Icon;

  public final ImageView microLikeIcon;

  public final ImageView newTextIcon;

  public final ImageView writeIcon;

  public final ConstraintLayout headLayout;

  public final ConstraintLayout inputLayout;

  public final ConstraintLayout likeLayout;

  /**
   * Bound from R.id.layout_scrollview.
   */
  public final NestedScrollView scrollView;

  public final ConstraintLayout shareLayout;

  public final EditText liveInputText;

  /**
   * Bound from R.id.ll_master_info_container.
   */
  public final LinearLayout masterInfoContainer;

  public final RecyclerView articleList;

  public final RecyclerView pictureList;

  /**
   * Bound from R.id.smart_refresh.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.test. The field name does not follow the id.
   */
  public final FrameLayout frameLayout;

  public final TextView articleContent;

  public final TextView commentText;

  public final TextView createTime;

  public final TextView hotText;

  public final TextView likeNum;

  /**
   * Bound from R.id.tv_name.
   */
  public final TextView userName;

  public final TextView newText;

  public final TextView titleName;

  public final TextView upLabel;

  /**
   * This field and line2 are typed as plain View, so a view of any class under R.id.view_line or
   * R.id.view_line2 satisfies the lookup.
   */
  public final View line;

  public final View line2;

  /**
   * Called only from bind, after all 32 lookups have returned non-null, so no public field is ever
   * null. Many arguments share a type (eleven TextViews, seven ImageViews, five
   * ConstraintLayouts), so two swapped arguments would still compile and silently bind the wrong
   * views. The argument order must match this parameter list exactly.
   */
  private MicroViewBinding(RelativeLayout rootView, TextView sendMsgButton,
      PrivacyTipsComponent privacyTips, ConstraintLayout inputMsgView, ImageView backIcon,
      ImageView hotTextIcon, ImageView icon, ImageView img2Icon, ImageView microLikeIcon,
      ImageView newTextIcon, ImageView writeIcon, ConstraintLayout headLayout,
      ConstraintLayout inputLayout, ConstraintLayout likeLayout, NestedScrollView scrollView,
      ConstraintLayout shareLayout, EditText liveInputText, LinearLayout masterInfoContainer,
      RecyclerView articleList, RecyclerView pictureList, SmartRefreshLayout refreshLayout,
      FrameLayout frameLayout, TextView articleContent, TextView commentText, TextView createTime,
      TextView hotText, TextView likeNum, TextView userName, TextView newText, TextView titleName,
      TextView upLabel, View line, View line2) {
    this.rootView = rootView;
    this.sendMsgButton = sendMsgButton;
    this.privacyTips = privacyTips;
    this.inputMsgView = inputMsgView;
    this.backIcon = backIcon;
    this.hotTextIcon = hotTextIcon;
    this.icon = icon;
    this.img2Icon = img2Icon;
    this.microLikeIcon = microLikeIcon;
    this.newTextIcon = newTextIcon;
    this.writeIcon = writeIcon;
    this.headLayout = headLayout;
    this.inputLayout = inputLayout;
    this.likeLayout = likeLayout;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
    this.liveInputText = liveInputText;
    this.masterInfoContainer = masterInfoContainer;
    this.articleList = articleList;
    this.pictureList = pictureList;
    this.refreshLayout = refreshLayout;
    this.frameLayout = frameLayout;
    this.articleContent = articleContent;
    this.commentText = commentText;
    this.createTime = createTime;
    this.hotText = hotText;
    this.likeNum = likeNum;
    this.userName = userName;
    this.newText = newText;
    this.titleName = titleName;
    this.upLabel = upLabel;
    this.line = line;
    this.line2 = line2;
  }

  /**
   * Returns the same root view that bind received, not the parent given to inflate.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. Placing getRoot() in the view hierarchy is left to the caller.
   */
  public static MicroViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MicroViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attachToParent is true. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. The parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_micro_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null. The root is added
      // before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the needed ids, whether or not it was inflated here.
   * findViewById searches the root itself and its descendants.
   */
  public static MicroViewBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching. A null result breaks out of this labelled block, so
    // control skips the return and reaches the throw below. For example, if iv_back were absent,
    // the three earlier lookups succeed, id is left holding R.id.iv_back, and that name goes into
    // the message. Lookups after a failure never run, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_sendmsg;
      TextView sendMsgButton = rootView.findViewById(id);
      if (sendMsgButton == null) {
        break missingId;
      }

      id = R.id.cp_privacy;
      // The declared type sets the cast applied to findViewById's generic result. A view with this
      // id but an incompatible class throws ClassCastException at this assignment instead of
      // reaching the null check.
      PrivacyTipsComponent privacyTips = rootView.findViewById(id);
      if (privacyTips == null) {
        break missingId;
      }

      id = R.id.input_msg_view;
      ConstraintLayout inputMsgView = rootView.findViewById(id);
      if (inputMsgView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_text;
      ImageView hotTextIcon = rootView.findViewById(id);
      if (hotTextIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView img2Icon = rootView.findViewById(id);
      if (img2Icon == null) {
        break missingId;
      }

      id = R.id.iv_micro_like;
      ImageView microLikeIcon = rootView.findViewById(id);
      if (microLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_text;
      ImageView newTextIcon = rootView.findViewById(id);
      if (newTextIcon == null) {
        break missingId;
      }

      id = R.id.iv_write;
      ImageView writeIcon = rootView.findViewById(id);
      if (writeIcon == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layout_like;
      ConstraintLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.layout_scrollview;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.live_input_text;
      EditText liveInputText = rootView.findViewById(id);
      if (liveInputText == null) {
        break missingId;
      }

      id = R.id.ll_master_info_container;
      LinearLayout masterInfoContainer = rootView.findViewById(id);
      if (masterInfoContainer == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView articleList = rootView.findViewById(id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.rv_picture_list;
      RecyclerView pictureList = rootView.findViewById(id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.test;
      // Any FrameLayout or subclass carrying R.id.test passes this check.
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      TextView articleContent = rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_new_text;
      TextView newText = rootView.findViewById(id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_up_label;
      TextView upLabel = rootView.findViewById(id);
      if (upLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. If the root is not a RelativeLayout, this
      // cast throws ClassCastException.
      return new MicroViewBinding((RelativeLayout) rootView, sendMsgButton, privacyTips,
          inputMsgView, backIcon, hotTextIcon, icon, img2Icon, microLikeIcon, newTextIcon,
          writeIcon, headLayout, inputLayout, likeLayout, scrollView, shareLayout, liveInputText,
          masterInfoContainer, articleList, pictureList, refreshLayout, frameLayout, articleContent,
          commentText, createTime, hotText, likeNum, userName, newText, titleName, upLabel, line,
          line2);
    }
    // Reached only through a break, with id still holding the value that failed. getResourceName
    // turns that value into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
