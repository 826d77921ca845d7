/*
 * Binds the full featured Q&A page layout under a RelativeLayout root to twenty typed fields.
 * These include an AppBarLayout, a CoordinatorLayout and a Toolbar, a top bar and a privacy tips
 * component, an introduction area held as its own nested binding, two ImageViews, two
 * FillListViews and a message input row. inflate passes the root to bind, which resolves the
 * twenty child ids in a fixed order. The first null lookup stops the chain and throws with that
 * id's resource name; otherwise each field is set once in the constructor and never changes.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.libs.core.common.view.simple.FillListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 精选问答页
 */
public final class MasterFeaturedQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding object for the cp_introduction view rather than the view itself, so
   * callers reach that area's views through this object.
   */
  @NonNull
  public final LayoutMasterDetailIntroductionComponentBinding introduction;

  /**
   * Typed as the app's own component classes, so the layout must use these exact classes for
   * cp_privacy and cp_topbar.
   */
  @NonNull
  public final PrivacyTipsComponent privacyTips;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final ConstraintLayout introContainer;

  @NonNull
  public final TextView findMoreView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputMsgView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout mineCommView;

  @NonNull
  public final FillListView mineListView;

  @NonNull
  public final FillListView otherListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendMsgView;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private MasterFeaturedQaBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMasterDetailIntroductionComponentBinding introduction,
      @NonNull PrivacyTipsComponent privacyTips, @NonNull CommonTopBarComponent topBar,
      @NonNull ConstraintLayout introContainer, @NonNull TextView findMoreView,
      @NonNull EditText inputEditText, @NonNull LinearLayout inputMsgView,
      @NonNull ImageView bgImage, @NonNull ImageView iconImage,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout mineCommView,
      @NonNull FillListView mineListView, @NonNull FillListView otherListView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sendMsgView,
      @NonNull View splitLineView, @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.introduction = introduction;
    this.privacyTips = privacyTips;
    this.topBar = topBar;
    this.introContainer = introContainer;
    this.findMoreView = findMoreView;
    this.inputEditText = inputEditText;
    this.inputMsgView = inputMsgView;
    this.bgImage = bgImage;
    this.iconImage = iconImage;
    this.infoContainer = infoContainer;
    this.mineCommView = mineCommView;
    this.mineListView = mineListView;
    this.otherListView = otherListView;
    this.refreshLayout = refreshLayout;
    this.sendMsgView = sendMsgView;
    this.splitLineView = splitLineView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterFeaturedQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterFeaturedQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only. Attaching is done next, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_featured_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterFeaturedQaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of the lookups decides the error: if both app_bar_layout and toolbar are absent,
      // the message names app_bar_layout, because the chain stops there.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cp_introduction;
      // Looked up as a plain View first, so a missing cp_introduction is reported here through the
      // usual break before any nested binding is built.
      View introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }
      // Built at once, before later lookups, so anything this call throws surfaces ahead of a
      // missing view further down the chain.
      LayoutMasterDetailIntroductionComponentBinding binding_introduction = LayoutMasterDetailIntroductionComponentBinding.bind(introduction);

      id = R.id.cp_privacy;
      // Assigned straight to the component type, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      PrivacyTipsComponent privacyTips = rootView.findViewById(id);
      if (privacyTips == null) {
        break missingId;
      }

      id = R.id.cp_topbar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ctl_introduction_container;
      ConstraintLayout introContainer = rootView.findViewById(id);
      if (introContainer == null) {
        break missingId;
      }

      id = R.id.find_more_view;
      TextView findMoreView = rootView.findViewById(id);
      if (findMoreView == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_msg_view;
      LinearLayout inputMsgView = rootView.findViewById(id);
      if (inputMsgView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.mine_comm_view;
      LinearLayout mineCommView = rootView.findViewById(id);
      if (mineCommView == null) {
        break missingId;
      }

      id = R.id.mine_list_view;
      FillListView mineListView = rootView.findViewById(id);
      if (mineListView == null) {
        break missingId;
      }

      id = R.id.other_list_view;
      FillListView otherListView = rootView.findViewById(id);
      if (otherListView == null) {
        break missingId;
      }

      // Unlike most ids here, this one is camel case: the field and the id share the name
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The sendMsgView field is read from the send_msg_tv id, so renaming the id in the layout
      // means changing this line.
      id = R.id.send_msg_tv;
      TextView sendMsgView = rootView.findViewById(id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar, so a platform Toolbar carrying this id fails the
      // assignment with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, not this package's R, so the view must carry that
      // library's tv_title id.
      id = com.alrevel.share.R.id.tv_title;
      // The lookup runs over the whole tree under the root, and findViewById returns the first
      // match it reaches if several views carry this id.
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All twenty lookups succeeded by this point. The root must still be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new MasterFeaturedQaBinding((RelativeLayout) rootView, appBarLayout, coordinatorLayout,
          binding_introduction, privacyTips, topBar, introContainer, findMoreView, inputEditText,
          inputMsgView, bgImage, iconImage, infoContainer, mineCommView, mineListView,
          otherListView, refreshLayout, sendMsgView, splitLineView, toolbar, titleView);
    }
    // id names whichever lookup returned null last, which may be the shared library's tv_title id.
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
