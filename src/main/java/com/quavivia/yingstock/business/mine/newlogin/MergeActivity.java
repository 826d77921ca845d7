/*
 * Shows the two accounts of a merge side by side and lets the user keep one of them or decline.
 * start() packs the merge data, union id and login flag into the intent, and initPresenter reads
 * them back. initViewData then sorts the two results into old and new accounts and fills both
 * cards. Clicking a card calls mergeAccounts with both ids, and declining or going back may log in
 * with the old account before closing. Share event 27 logs out of IM when a user is logged in and
 * closes the screen.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hyphenate.EMCallBack;
import com.raltarel.emchat.ChatManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.jpush.PushManager;
import com.lib.mvvm.cache.StatusBarHelper;
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class MergeActivity extends BaseRxActivity<MinePresenter> implements ShareConstants.ShareListener {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.qmiv_master_photo)
    QMUIRadiusImageView qmiv_master_photo;

    @BindView(R.id.tv_old_name)
    TextView tv_old_name;

    @BindView(R.id.tv_old_name_style)
    TextView tv_old_name_style;

    @BindView(R.id.tv_old_name_time)
    TextView tv_old_name_time;

    @BindView(R.id.qmiv_master_photo_new)
    QMUIRadiusImageView qmiv_master_photo_new;

    @BindView(R.id.tv_new_name)
    TextView tv_new_name;

    @BindView(R.id.tv_new_name_style)
    TextView tv_new_name_style;

    @BindView(R.id.tv_new_name_time)
    TextView tv_new_name_time;

    @BindView(R.id.layout_save_old_account)
    ConstraintLayout layout_save_old_account;

    @BindView(R.id.layout_save_new_account)
    ConstraintLayout layout_save_new_account;

    @BindView(R.id.tv_no_merge)
    TextView tv_no_merge;

    /**
     * Filled from the intent in initPresenter. Accounts are shown only when its result list holds
     * exactly two entries.
     */
    private MergeData mergeData;
    private String unionId;
    /**
     * Decides both how old and new accounts are told apart and which login method each card shows.
     * It is false when the extra is absent.
     */
    private boolean phoneOnline;
    private String phoneNumber;
    private RequestOptions requestOptions;

    /**
     * These stay null when the data is missing or malformed, and onClick checks them before
     * calling the presenter.
     */
    private MergeData.ResultBean oldAccount;
    private MergeData.ResultBean newAccount;

    @BindView(R.id.tv_old_account)
    TextView tv_old_account;

    @BindView(R.id.tv_new_account)
    TextView tv_new_account;

    /**
     * Shared by start and initPresenter, so the extras are written and read under the same keys.
     */
    private static String MERGE_DATA_KEY = "merge_data";
    private static String UNIONID_KEY = "unionid";
    private static String IS_PHONE_ONLINE_KEY = "isPhoneOnline";

    /**
     * MergeData travels as a Serializable extra, matching getSerializableExtra on the reading
     * side.
     */
    public static void start(Context context, MergeData mergeData, String unionId, boolean isPhoneOnline) {
        Intent intent = new Intent(context, MergeActivity.class);
        intent.putExtra(MERGE_DATA_KEY, mergeData);
        intent.putExtra(UNIONID_KEY, unionId);
        intent.putExtra(IS_PHONE_ONLINE_KEY, isPhoneOnline);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {

        mergeData = (MergeData) getIntent().getSerializableExtra(MERGE_DATA_KEY);
        unionId = getIntent().getStringExtra(UNIONID_KEY);
        phoneOnline = getIntent().getBooleanExtra(IS_PHONE_ONLINE_KEY, false);
        mPresenter = new MinePresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_merge;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarHelper.setStatusBar(this, true, ContextCompat.getColor(this, R.color.white), false);
        resolveAccounts();
    }

    /**
     * Builds the image options before either card is bound, because both bind methods apply the
     * requestOptions field.
     */
    private void resolveAccounts() {
        // The same drawable serves as placeholder, error and fallback image, and every avatar is
        // centre-cropped.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01);
        this.requestOptions = requestOptions.transform(new CenterCrop());

        // Any exception here, including one thrown while binding, is only printed. A failure in
        // bindOldAccount therefore also leaves the new card unbound.
        try {
            if (mergeData == null || mergeData.getResult().size() != 2) {

            } else {
                // For phone login, the result whose id equals the current user id is the old
                // account. Example: with user id A and results [B, A], old is index 1 and new is
                // index 0.
                if (phoneOnline) {
                    String userId = UserManager.getInstance().getUserId();
                    List<MergeData.ResultBean> result = mergeData.getResult();

                    if (result.get(0).getId().equals(userId)) {
                        oldAccount = result.get(0);
                        newAccount = result.get(1);
                    } else {
                        oldAccount = result.get(1);
                        newAccount = result.get(0);
                    }
                } else {
                    // For WeChat login, the old account is the one whose weixin value equals "wx_"
                    // followed by the union id, and the other is new.
                    List<MergeData.ResultBean> result = mergeData.getResult();
                    if (result.get(0).getWeixin().equals("wx_" + unionId)) {
                        oldAccount = result.get(0);
                        newAccount = result.get(1);
                    } else {
                        oldAccount = result.get(1);
                        newAccount = result.get(0);
                    }
                }


                bindOldAccount(oldAccount);

                bindNewAccount(newAccount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindOldAccount(MergeData.ResultBean resultBean) {
        // The profile image URL is used unless it is empty, in which case the WeChat image URL is
        // used.
        String oldAccountUrl = !TextUtils.isEmpty(resultBean.getHeadImgUrl()) ? resultBean.getHeadImgUrl() : resultBean.getWxHeadImgUrl();
        Glide.with(mContext).load(oldAccountUrl).apply(requestOptions).into(qmiv_master_photo);
        tv_old_name.setText(resultBean.getNickName());
        // Phone login labels the old card with phone number and the new card with WeChat. WeChat
        // login reverses both labels, as bindNewAccount shows.
        if (phoneOnline) {
            tv_old_name_style.setText("登录方式  手机号");
        } else {
            tv_old_name_style.setText("登录方式  微信");
        }
        // Shows the first ten characters of createTime. A shorter value throws, and
        // resolveAccounts catches it.
        tv_old_name_time.setText("注册时间  " + resultBean.getCreateTime().substring(0, 10));

    }

    private void bindNewAccount(MergeData.ResultBean resultBean) {
        String oldAccountUrl = !TextUtils.isEmpty(resultBean.getHeadImgUrl()) ? resultBean.getHeadImgUrl() : resultBean.getWxHeadImgUrl();
        Glide.with(mContext).load(oldAccountUrl).apply(requestOptions).into(qmiv_master_photo_new);
        tv_new_name.setText(resultBean.getNickName());
        if (phoneOnline) {
            tv_new_name_style.setText("登录方式  微信");
        } else {
            tv_new_name_style.setText("登录方式  手机号");
        }
        tv_new_name_time.setText("注册时间  " + resultBean.getCreateTime().substring(0, 10));
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.tv_no_merge, R.id.layout_save_new_account, R.id.layout_save_old_account})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Back and "no merge" share one branch. In the WeChat flow with a resolved old account, it
        // first logs in with that account's open id and WeChat name and image. The screen closes
        // in every case.
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
            case R.id.tv_no_merge:
                if (!phoneOnline && oldAccount != null) mPresenter.loginByOpenId(oldAccount.getPbOpenId(), unionId, "2", oldAccount.getWxNickName(), oldAccount.getWxHeadImgUrl(), null, null, null);
                finish();
                break;
            case R.id.layout_save_old_account:
                // Both save cards send the same two ids in swapped order: old first here, new
                // first for the other card. Nothing is sent until both accounts are resolved.
                if (oldAccount != null && newAccount != null) mPresenter.mergeAccounts(mContext, phoneNumber, oldAccount.getId(), newAccount.getId());
                break;

            case R.id.layout_save_new_account:
                if (oldAccount != null && newAccount != null) mPresenter.mergeAccounts(mContext, phoneNumber, newAccount.getId(), oldAccount.getId());
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onShareEvent(int eventCode, Object... args) {
        // For event 27, IM logout runs only for a logged-in user, and then the screen closes.
        // Every other code is ignored.
        switch (eventCode) {
            case 27:

                if (UserManager.getInstance().isLogin()) {
                    logoutIm();
                }
                finish();

            default:
                break;
        }
    }

    /**
     * 退出IM
     */
    private void logoutIm() {

        // Local user info is cleared and the user event posted only on success. On failure a toast
        // reports that logging out failed, and the local login stays.
        ChatManager.getInstance().logout(new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Both bindDevice calls pass false as the first argument and differ only in the
                // second.
                PushManager.getInstance(mContext).bindDevice(false, true);
                PushManager.getInstance(mContext).bindDevice(false, false);
                UserManager.getInstance().clearUserInfo();
                RxBus.getInstance().post(new UserEvent(4098));
            }

            @Override
            public void onError(int code, String error) {
                showToast("退出登陆失败");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * These tracing overrides wrap each super call with begin and end hooks. Tracing starts before
     * super.onCreate so that the creation work falls inside it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
