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

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.mine.MsgCenterActivity;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.AppInitializer;
import com.quavivia.yingstock.xigua.mine.activity.OtherAccountBindListActivity;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;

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
        mVersionCode.setText("V" + AppInitializer.versionName);
        showUser();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * A guest sees the login prompt and no UID.
     */
    private void showUser() {
        UserVo user = UserManager.getInstance().getUserVo();
        if (UserManager.getInstance().isLogin() && user != null) {
            mNickName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getMobile() : user.getNickName());
            mUIDView.setText("UID: " + UserManager.getInstance().getUserId());
            mUIDView.setVisibility(View.VISIBLE);
        } else {
            mNickName.setText("登录/注册");
            mUIDView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.version_code_tv, R.id.setting_app_tv, R.id.iv_history, R.id.ll_mine_customer_container,
            R.id.clear_cache_tv, R.id.push_setup_tv, R.id.share_app_tv, R.id.about_app_tv, R.id.msg_center_tv,
            R.id.stock_school_tv, R.id.tv_bind_other_account, R.id.tv_app_setting})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_setup_tv:
                CommonActivity.start(activity, CommonActivity.PAGE_PUSH_SETUP, null);
                break;
            case R.id.about_app_tv:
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
        }
    }
}
