/*
 * Shows the 我的 page: version, cache size, and the signed-in user's name, UID and head, with
 * shortcuts to settings, messages, history, sharing and other pages. showUser runs when the
 * fragment first fills its data, on every resume and on the three user events received over RxBus,
 * so the views always follow UserManager's current state. The fragment keeps no state of its own
 * beyond bound views; each tap either starts another screen or, for the cache row, clears the
 * cache and redraws its size.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.share.SocialShareProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.mine.MsgCenterActivity;
import com.quavivia.yingstock.business.mine.UserCenterActivity;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.CacheUtils;
import com.quavivia.yingstock.xigua.helper.AppInitializer;
import com.quavivia.yingstock.xigua.mine.activity.OtherAccountBindListActivity;
import com.quavivia.yingstock.xigua.ui.HistoryActivity;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 我的（首页侧滑栏，也可由 CommonActivity.PAGE_MINE 打开）
 */
public class MineFragment extends BaseRxFragment {

    @BindView(R.id.user_header)
    ImageView mUserHeader;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.bind_status)
    TextView mBindStatus;
    @BindView(R.id.uid_tv)
    TextView mUIDView;
    @BindView(R.id.cache_size_tv)
    TextView mCacheSize;
    @BindView(R.id.version_code_tv)
    TextView mVersionCode;
    @BindView(R.id.red_point_view)
    View mRedView;
    @BindView(R.id.message_center_red_point_view)
    View mMessageCenterRedView;
    @BindView(R.id.setting_app_tv)
    TextView mSettingView;
    @BindView(R.id.iv_history)
    TextView iv_history;
    @BindView(R.id.user_info_view)
    LinearLayout user_info_view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The version row shows "V" before AppInitializer.versionName, for example "V2.3.1" when
        // versionName is "2.3.1".
        mVersionCode.setText("V" + AppInitializer.versionName);
        // The size is read once here and again only after the cache is cleared in onClick.
        mCacheSize.setText(CacheUtils.formatCacheSize(activity));
        // Filled here so the first frame already shows the user, before onResume calls showUser
        // again.
        showUser();
    }

    /**
     * The user row opens the user center, or the sign-in for a guest; signing in or out, or a
     * changed profile, shows the user at once.
     */
    @Override
    protected void initListener() {
        // Both the whole user row and the nickname text lead to the same place, so a tap anywhere
        // on the name works the same way.
        user_info_view.setOnClickListener(v -> openUserCenter());
        mNickName.setOnClickListener(v -> openUserCenter());
        // Observed on the main thread because showUser writes to views. The AutoDispose converter
        // from bindLifecycle ends the subscription with the fragment's lifecycle, so no event
        // reaches destroyed views.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as((AutoDisposeConverter<BaseEvent>) bindLifecycle())
                .subscribe(event -> {
                    // Only these three event types redraw the user; every other BaseEvent is
                    // ignored.
                    if (event.getType() == 4097 || event.getType() == 4098 || event.getType() == 4099) {
                        showUser();
                    }
                });
    }

    private void openUserCenter() {
        // A signed-in user goes to UserCenterActivity. A guest gets AppNavigator's login screen
        // instead.
        if (UserManager.getInstance().isLogin()) {
            UserCenterActivity.start(activity);
        } else {
            AppNavigator.login(activity);
        }
    }

    private void shareApp() {
        // The shared link is built by UrlBuilder from the path "/xiguaPub/". Title and description
        // are both the app name, and the thumbnail is the launcher icon.
        UMWeb web = new UMWeb(UrlBuilder.build("/xiguaPub/"));
        web.setTitle(getString(R.string.app_name));
        web.setDescription(getString(R.string.app_name));
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new SocialShareProvider(activity).share(1, web, new SocialShareProvider.CustomShareListener(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so changes made on other screens, such as a new nickname or
        // signing out, show when the user returns.
        showUser();
    }

    /**
     * A guest sees the login prompt, no UID and the default head. A user's head is loaded as the
     * user center loads it: the avatar under review (audit type 0) before the approved one.
     */
    private void showUser() {
        UserVo user = UserManager.getInstance().getUserVo();
        String headImgUrl = null;
        // Both checks must pass: a login flag with a null UserVo falls through to the guest view,
        // and headImgUrl stays null.
        if (UserManager.getInstance().isLogin() && user != null) {
            // An empty nickname falls back to the mobile number, so a user with nickname "" and
            // mobile "13800000000" sees the number.
            mNickName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getMobile() : user.getNickName());
            mUIDView.setText("UID: " + UserManager.getInstance().getUserId());
            mUIDView.setVisibility(View.VISIBLE);
            UserVo.ApprovalStatusBean audit = user.getApprovalStatusBean();
            // Example: audit type 0 with avatarValue "a.png" loads a.png. Type 0 with an empty
            // value, any other type, or no audit data loads getHeadImgUrl instead.
            headImgUrl = audit != null && audit.getAvatarAuditType() == 0 && !TextUtils.isEmpty(audit.getAvatarValue())
                    ? audit.getAvatarValue() : user.getHeadImgUrl();
        } else {
            mNickName.setText("登录/注册");
            mUIDView.setVisibility(View.GONE);
        }
        // For a guest, the null URL makes Glide show the fallback drawable. A load error shows the
        // same default head, and CircleCrop crops every loaded image round.
        Glide.with(this).load(headImgUrl).apply(new RequestOptions().placeholder(R.drawable.user_header_default)
                .fallback(R.drawable.user_header_default).error(R.drawable.user_header_default)
                .transform(new CircleCrop())).into(mUserHeader);
    }

    @OnClick({R.id.version_code_tv, R.id.setting_app_tv, R.id.iv_history, R.id.ll_mine_customer_container,
            R.id.clear_cache_tv, R.id.push_setup_tv, R.id.share_app_tv, R.id.about_app_tv, R.id.msg_center_tv,
            R.id.stock_school_tv, R.id.tv_bind_other_account, R.id.tv_app_setting})
    void onClick(View v) {
        // One handler serves all twelve ids bound above. An id with no case here does nothing.
        switch (v.getId()) {
            case R.id.push_setup_tv:
                CommonActivity.start(activity, CommonActivity.PAGE_PUSH_SETUP, null);
                break;
            case R.id.about_app_tv:
            // The about row and the version text both open the same about page.
            case R.id.version_code_tv:
                CommonActivity.start(activity, CommonActivity.PAGE_ABOUT_APP, null);
                break;
            case R.id.tv_app_setting:
                CommonActivity.start(activity, CommonActivity.PAGE_APP_SETTING, null);
                break;
            case R.id.msg_center_tv:
                startActivity(new Intent(activity, MsgCenterActivity.class));
                break;
            case R.id.ll_mine_customer_container:
                AppNavigator.openCustomerChat(activity);
                break;
            case R.id.tv_bind_other_account:
                OtherAccountBindListActivity.start(activity);
                break;
            case R.id.setting_app_tv:
                // This row acts like the user row: user center when signed in, login otherwise.
                openUserCenter();
                break;
            case R.id.share_app_tv:
                shareApp();
                break;
            case R.id.clear_cache_tv:
                // The cache is cleared first, and the size is then read again, so the row shows
                // what is left.
                CacheUtils.clearAllCache(activity);
                mCacheSize.setText(CacheUtils.formatCacheSize(activity));
                break;
            case R.id.iv_history:
                // HistoryActivity is reached through its Companion launch with the MY_VISITOR
                // type.
                HistoryActivity.Companion.launch(activity, HistoryActivity.Type.MY_VISITOR);
                break;
            case R.id.stock_school_tv:
                AppNavigator.openWeb(activity, HttpConfig.getStockSchoolMoreUrl());
                break;
        }
    }
}
