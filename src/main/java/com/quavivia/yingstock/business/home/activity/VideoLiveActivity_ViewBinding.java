/*
 * Binds VideoLiveActivity's video area, tab pager, chat input and tip views from a layout, and
 * routes clicks on two views to its onClick. The constructor resolves fourteen required fields
 * from the source view. It attaches debouncing listeners to switch_screen_iv and back_tv, each
 * wrapping target.onClick in NBS enter and exit hooks. unbind clears the fields and detaches both
 * listeners, and it may run only once.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class VideoLiveActivity_ViewBinding implements Unbinder {
  private VideoLiveActivity target;

  private View switchScreenView;

  private View backView;

  public VideoLiveActivity_ViewBinding(VideoLiveActivity target) {
    // The decor view is the lookup root, so the activity's content must already be attached to its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoLiveActivity_ViewBinding(final VideoLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mVideoRootView = Utils.findRequiredViewAsType(source, R.id.video_root_view, "field 'mVideoRootView'", FrameLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.mOnLineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'mOnLineNumTv'", TextView.class);
    // switch_screen_iv is both a field and a click target, so it is found once, cast to ImageView
    // for the field and kept in switchScreenView for unbind.
    view = Utils.findRequiredView(source, R.id.switch_screen_iv, "field 'mSwitchView' and method 'onClick'");
    target.mSwitchView = Utils.castView(view, R.id.switch_screen_iv, "field 'mSwitchView'", ImageView.class);
    switchScreenView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverView'", ImageView.class);
    // mLiveBomLay is bound as a plain View, with no type cast.
    target.mLiveBomLay = Utils.findRequiredView(source, R.id.live_bom_lay, "field 'mLiveBomLay'");
    // This lookup uses a literal numeric id instead of an R constant, so the view carrying that id
    // in the layout must be a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, 2131298446, "field 'mTabLayout'", TabLayout.class);
    // The pager id comes from another module's R class, like back_tv below.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.live_input_text, "field 'mInputEditText'", EditText.class);
    target.mSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_sendmsg, "field 'mSendMsg'", Button.class);
    target.mImageButtonNice = Utils.findRequiredViewAsType(source, R.id.btn_nice, "field 'mImageButtonNice'", ImageButton.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.live_input_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    // back_tv is click-only and is kept in backView just so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    VideoLiveActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoRootView = null;
    target.mLayoutLoading = null;
    target.mVideoContainer = null;
    target.mOnLineNumTv = null;
    target.mSwitchView = null;
    target.mCoverView = null;
    target.mLiveBomLay = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mInputEditText = null;
    target.mSendMsg = null;
    target.mImageButtonNice = null;
    target.mLinearLayout = null;
    target.mTextTip = null;

    // Detaching the listeners drops the views' references to the target held by the anonymous
    // classes.
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
