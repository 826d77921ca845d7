/*
 * Gives typed access to the twenty-eight required views of the activity_new_master_live layout
 * through public final fields, plus a private LinearLayout root. The inflate overloads create the
 * layout with this module's R.layout entry and delegate to bind, which searches the root's subtree
 * for each id in a fixed order. The first lookup that returns null ends the search, and bind
 * throws a NullPointerException carrying that id's resource name. If every lookup succeeds, bind
 * casts the root to LinearLayout and passes all the views to the private constructor, so a
 * finished instance never holds a null view. Unlike the other bindings, every id here comes from
 * this module's own R class.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

/**
 * Instances come only from bind, so every public field refers to a view that was present when the
 * binding was made.
 */
public final class MasterLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view whose subtree bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout anmlGroupGuideLayout;

  /**
   * RCImageView comes from the com.gcssloop.widget library, so the anml_image_group element must
   * be that class for the lookup to assign.
   */
  @NonNull
  public final RCImageView anmlImageGroup;

  @NonNull
  public final TextView anmlImmediateAccess;

  @NonNull
  public final TextView anmlNotice;

  @NonNull
  public final TextView anmlPeopleCount;

  @NonNull
  public final LinearLayout anmlRightLayout;

  @NonNull
  public final TextView anmlTitle;

  @NonNull
  public final ImageView coverImage;

  /**
   * CommonTopBarComponent is a view class from this app, and the common_top_bar element must be an
   * instance of it.
   */
  @NonNull
  public final CommonTopBarComponent commonTopBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageSkip;

  @NonNull
  public final ImageView ivRadioAvator;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout liveBomLay;

  @NonNull
  public final TextView liveTimeTv;

  @NonNull
  public final TextView practicalColumn;

  @NonNull
  public final TextView smallClassTv;

  @NonNull
  public final TextView stockPoolTv;

  /**
   * Despite its name, this is typed as LinearLayout, so the element under switch_screen_iv must be
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout switchScreenIv;

  @NonNull
  public final TextView titleBackTv;

  @NonNull
  public final TextView titleTvs;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvMasterAudio;

  @NonNull
  public final TextView tvRadioDesc;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvSubCount;

  /**
   * videoContainer, videoRootView, fragmentContainer and layoutLoading are all FrameLayouts, and
   * each must be one in the layout for its assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout videoRootView;

  /**
   * Private: callers go through bind, which has checked each of the twenty-eight views for null
   * before calling this.
   */
  private MasterLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout anmlGroupGuideLayout, @NonNull RCImageView anmlImageGroup,
      @NonNull TextView anmlImmediateAccess, @NonNull TextView anmlNotice,
      @NonNull TextView anmlPeopleCount, @NonNull LinearLayout anmlRightLayout,
      @NonNull TextView anmlTitle, @NonNull ImageView coverImage,
      @NonNull CommonTopBarComponent commonTopBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imageSkip, @NonNull ImageView ivRadioAvator,
      @NonNull FrameLayout layoutLoading, @NonNull LinearLayout liveBomLay,
      @NonNull TextView liveTimeTv, @NonNull TextView practicalColumn,
      @NonNull TextView smallClassTv, @NonNull TextView stockPoolTv,
      @NonNull LinearLayout switchScreenIv, @NonNull TextView titleBackTv,
      @NonNull TextView titleTvs, @NonNull TextView tvAttention, @NonNull TextView tvMasterAudio,
      @NonNull TextView tvRadioDesc, @NonNull TextView tvRadioName, @NonNull TextView tvSubCount,
      @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoRootView) {
    this.rootView = rootView;
    this.anmlGroupGuideLayout = anmlGroupGuideLayout;
    this.anmlImageGroup = anmlImageGroup;
    this.anmlImmediateAccess = anmlImmediateAccess;
    this.anmlNotice = anmlNotice;
    this.anmlPeopleCount = anmlPeopleCount;
    this.anmlRightLayout = anmlRightLayout;
    this.anmlTitle = anmlTitle;
    this.coverImage = coverImage;
    this.commonTopBar = commonTopBar;
    this.fragmentContainer = fragmentContainer;
    this.imageSkip = imageSkip;
    this.ivRadioAvator = ivRadioAvator;
    this.layoutLoading = layoutLoading;
    this.liveBomLay = liveBomLay;
    this.liveTimeTv = liveTimeTv;
    this.practicalColumn = practicalColumn;
    this.smallClassTv = smallClassTv;
    this.stockPoolTv = stockPoolTv;
    this.switchScreenIv = switchScreenIv;
    this.titleBackTv = titleBackTv;
    this.titleTvs = titleTvs;
    this.tvAttention = tvAttention;
    this.tvMasterAudio = tvMasterAudio;
    this.tvRadioDesc = tvRadioDesc;
    this.tvRadioName = tvRadioName;
    this.tvSubCount = tvSubCount;
    this.videoContainer = videoContainer;
    this.videoRootView = videoRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static MasterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params; the
    // conditional addView then attaches if asked. attachToParent must be false when parent is
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_master_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same checks as a root supplied directly to bind.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root. A root of another type passes every lookup
   * but then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static MasterLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving the block by break always happens with id set to the failing view, so only the first
    // missing view is named. For example, if both cover_image and video_root_view are absent, the
    // error names cover_image.
    missingId: {
      id = R.id.anml_group_guide_layout;
      RelativeLayout anmlGroupGuideLayout = rootView.findViewById(id);
      if (anmlGroupGuideLayout == null) {
        break missingId;
      }

      id = R.id.anml_image_group;
      RCImageView anmlImageGroup = rootView.findViewById(id);
      if (anmlImageGroup == null) {
        break missingId;
      }

      id = R.id.anml_immediate_access;
      TextView anmlImmediateAccess = rootView.findViewById(id);
      if (anmlImmediateAccess == null) {
        break missingId;
      }

      id = R.id.anml_notice;
      TextView anmlNotice = rootView.findViewById(id);
      if (anmlNotice == null) {
        break missingId;
      }

      id = R.id.anml_people_count;
      TextView anmlPeopleCount = rootView.findViewById(id);
      if (anmlPeopleCount == null) {
        break missingId;
      }

      id = R.id.anml_right_layout;
      LinearLayout anmlRightLayout = rootView.findViewById(id);
      if (anmlRightLayout == null) {
        break missingId;
      }

      id = R.id.anml_title;
      TextView anmlTitle = rootView.findViewById(id);
      if (anmlTitle == null) {
        break missingId;
      }

      // cover_image is checked before common_top_bar, so when both are absent, cover_image is the
      // one reported.
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      CommonTopBarComponent commonTopBar = rootView.findViewById(id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_skip;
      ImageView imageSkip = rootView.findViewById(id);
      if (imageSkip == null) {
        break missingId;
      }

      id = R.id.iv_radio_avator;
      ImageView ivRadioAvator = rootView.findViewById(id);
      if (ivRadioAvator == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.live_bom_lay;
      LinearLayout liveBomLay = rootView.findViewById(id);
      if (liveBomLay == null) {
        break missingId;
      }

      id = R.id.live_time_tv;
      TextView liveTimeTv = rootView.findViewById(id);
      if (liveTimeTv == null) {
        break missingId;
      }

      id = R.id.practical_column;
      TextView practicalColumn = rootView.findViewById(id);
      if (practicalColumn == null) {
        break missingId;
      }

      id = R.id.small_class_tv;
      TextView smallClassTv = rootView.findViewById(id);
      if (smallClassTv == null) {
        break missingId;
      }

      id = R.id.stock_pool_tv;
      TextView stockPoolTv = rootView.findViewById(id);
      if (stockPoolTv == null) {
        break missingId;
      }

      id = R.id.switch_screen_iv;
      LinearLayout switchScreenIv = rootView.findViewById(id);
      if (switchScreenIv == null) {
        break missingId;
      }

      id = R.id.title_back_tv;
      TextView titleBackTv = rootView.findViewById(id);
      if (titleBackTv == null) {
        break missingId;
      }

      id = R.id.title_tvs;
      TextView titleTvs = rootView.findViewById(id);
      if (titleTvs == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_master_audio;
      TextView tvMasterAudio = rootView.findViewById(id);
      if (tvMasterAudio == null) {
        break missingId;
      }

      id = R.id.tv_radio_desc;
      TextView tvRadioDesc = rootView.findViewById(id);
      if (tvRadioDesc == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = rootView.findViewById(id);
      if (tvSubCount == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_root_view;
      FrameLayout videoRootView = rootView.findViewById(id);
      if (videoRootView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have produced non-null views. The argument
      // order must match the constructor's parameter order, since several neighbours share a type
      // and a swap would still compile.
      return new MasterLiveBinding((LinearLayout) rootView, anmlGroupGuideLayout, anmlImageGroup,
          anmlImmediateAccess, anmlNotice, anmlPeopleCount, anmlRightLayout, anmlTitle, coverImage,
          commonTopBar, fragmentContainer, imageSkip, ivRadioAvator, layoutLoading, liveBomLay,
          liveTimeTv, practicalColumn, smallClassTv, stockPoolTv, switchScreenIv, titleBackTv,
          titleTvs, tvAttention, tvMasterAudio, tvRadioDesc, tvRadioName, tvSubCount, videoContainer,
          videoRootView);
    }
    // getResourceName expands id into its full package:type/entry form for the message, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
