/*
 * Connects NewMasterLiveActivity's view fields and click handlers to its layout. The constructor
 * finds each id under the source view and casts it to the field's type. For nine clickable views
 * it installs a debounced listener that forwards to the target's single onClick, so that method
 * must tell the views apart by id. Each clickable view is also kept in a field of this binder, and
 * unbind uses those fields to remove the listeners after it nulls every target field. unbind works
 * once; a second call throws.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NewMasterLiveActivity_ViewBinding implements Unbinder {
  private NewMasterLiveActivity target;

  /**
   * One field per clickable view. unbind detaches the listeners through these references, because
   * the target's own fields are already null by then.
   */
  private View switchScreenView;

  private View stockPoolView;

  private View practicalColumnView;

  private View smallClassView;

  private View imageSkipView;

  private View titleBackView;

  private View attentionView;

  private View masterAudioView;

  private View immediateAccessView;

  public NewMasterLiveActivity_ViewBinding(NewMasterLiveActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public NewMasterLiveActivity_ViewBinding(final NewMasterLiveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered in
    // a binder field, then given its listener.
    View view;
    target.cp_top_bar = Utils.findRequiredViewAsType(source, R.id.cp_top_bar, "field 'cp_top_bar'", CommonTopBarComponent.class);
    target.mVideoRootView = Utils.findRequiredViewAsType(source, R.id.video_root_view, "field 'mVideoRootView'", FrameLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mImageView'", ImageView.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time_tv, "field 'mLiveTime'", TextView.class);
    // The description names both the field and the method, so a missing-id error says what depends
    // on the view.
    view = Utils.findRequiredView(source, R.id.switch_screen_iv, "field 'mSwitchView' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, so the layout's view type must match the
    // field's type.
    target.mSwitchView = Utils.castView(view, R.id.switch_screen_iv, "field 'mSwitchView'", LinearLayout.class);
    switchScreenView = view;
    // Debounced, so rapid repeated taps do not each reach onClick. The NBS enter and exit calls
    // wrap the forwarded call, and the same pattern repeats for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Declared as a plain View, so no cast is needed.
    target.mLiveBomLay = Utils.findRequiredView(source, R.id.live_bom_lay, "field 'mLiveBomLay'");
    view = Utils.findRequiredView(source, R.id.stock_pool_tv, "field 'mStockPoolTv' and method 'onClick'");
    target.mStockPoolTv = Utils.castView(view, R.id.stock_pool_tv, "field 'mStockPoolTv'", TextView.class);
    stockPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The practical-column view gets the same dual binding: a TextView field plus forwarding to
    // onClick.
    view = Utils.findRequiredView(source, R.id.practical_column, "field 'mPracticalColumn' and method 'onClick'");
    target.mPracticalColumn = Utils.castView(view, R.id.practical_column, "field 'mPracticalColumn'", TextView.class);
    practicalColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.small_class_tv, "field 'mSmallClassTv' and method 'onClick'");
    target.mSmallClassTv = Utils.castView(view, R.id.small_class_tv, "field 'mSmallClassTv'", TextView.class);
    smallClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_skip, "field 'mImage_skip' and method 'onClick'");
    target.mImage_skip = Utils.castView(view, R.id.image_skip, "field 'mImage_skip'", ImageView.class);
    imageSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'titleBackTv' and method 'onClick'");
    target.titleBackTv = Utils.castView(view, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.ivRadioAvator = Utils.findRequiredViewAsType(source, R.id.iv_radio_avator, "field 'ivRadioAvator'", ImageView.class);
    target.tvRadioName = Utils.findRequiredViewAsType(source, R.id.tv_radio_name, "field 'tvRadioName'", TextView.class);
    target.tvRadioDesc = Utils.findRequiredViewAsType(source, R.id.tv_radio_desc, "field 'tvRadioDesc'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.tv_sub_count = Utils.findRequiredViewAsType(source, R.id.tv_sub_count, "field 'tv_sub_count'", TextView.class);
    // The attention view is both a field and a click source; its clicks arrive in the same onClick
    // as the other eight.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_master_audio, "field 'tv_master_audio' and method 'onClick'");
    target.tv_master_audio = Utils.castView(view, R.id.tv_master_audio, "field 'tv_master_audio'", TextView.class);
    masterAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // anml_image_group is cast to RCImageView, so the layout must use that widget type for this
    // id.
    target.anml_group_guide_layout = Utils.findRequiredViewAsType(source, R.id.anml_group_guide_layout, "field 'anml_group_guide_layout'", RelativeLayout.class);
    target.anml_image_group = Utils.findRequiredViewAsType(source, R.id.anml_image_group, "field 'anml_image_group'", RCImageView.class);
    target.anml_notice = Utils.findRequiredViewAsType(source, R.id.anml_notice, "field 'anml_notice'", TextView.class);
    target.anml_title = Utils.findRequiredViewAsType(source, R.id.anml_title, "field 'anml_title'", TextView.class);
    target.anml_people_count = Utils.findRequiredViewAsType(source, R.id.anml_people_count, "field 'anml_people_count'", TextView.class);
    // Last of the nine click bindings; like the others it passes the tapped view to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.anml_immediate_access, "field 'anml_immediate_access' and method 'onClick'");
    target.anml_immediate_access = Utils.castView(view, R.id.anml_immediate_access, "field 'anml_immediate_access'", TextView.class);
    immediateAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as released.
    NewMasterLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no reference to these views after unbind.
    target.cp_top_bar = null;
    target.mVideoRootView = null;
    target.mLayoutLoading = null;
    target.mVideoContainer = null;
    target.mImageView = null;
    target.mLiveTime = null;
    target.mSwitchView = null;
    target.mLiveBomLay = null;
    target.mStockPoolTv = null;
    target.mPracticalColumn = null;
    target.mSmallClassTv = null;
    target.mImage_skip = null;
    target.titleBackTv = null;
    target.ivRadioAvator = null;
    target.tvRadioName = null;
    target.tvRadioDesc = null;
    target.fragmentContainer = null;
    target.tv_sub_count = null;
    target.tv_attention = null;
    target.tv_master_audio = null;
    target.anml_group_guide_layout = null;
    target.anml_image_group = null;
    target.anml_notice = null;
    target.anml_title = null;
    target.anml_people_count = null;
    target.anml_immediate_access = null;

    // Each of these references is non-null here, because the constructor either set all nine or
    // threw before the binder existed.
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;
    stockPoolView.setOnClickListener(null);
    stockPoolView = null;
    practicalColumnView.setOnClickListener(null);
    practicalColumnView = null;
    smallClassView.setOnClickListener(null);
    smallClassView = null;
    imageSkipView.setOnClickListener(null);
    imageSkipView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    masterAudioView.setOnClickListener(null);
    masterAudioView = null;
    immediateAccessView.setOnClickListener(null);
    immediateAccessView = null;
  }
}
