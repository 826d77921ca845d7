/*
 * Shows the live-stream cash wallet screen: total earnings, withdrawable balance, revival card
 * count and the bound WeChat account. From it the user can withdraw, share an invite, bind WeChat,
 * or open the rule, ranking and cash-detail pages. initViewData reads the launch extras, draws the
 * WeChat block, and fires the wallet and card queries on the presenter. The presenter answers
 * through onEvent by numeric tag, which stores WalletInfo and CardInfo and updates the labels; the
 * withdraw click then reads the stored walletInfo. WeChat binding goes through the Umeng auth flow
 * to the presenter, and RxBus events of type 4099 redraw the WeChat block.
 */
package com.quavivia.yingstock.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.BaseLiveActivity;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.bean.CardInfo;
import com.quavivia.yingstock.live.bean.WalletInfo;
import com.quavivia.yingstock.live.dialog.CashHelpDialog;
import com.quavivia.yingstock.live.dialog.InviteShareDialog;
import com.quavivia.yingstock.live.dialog.SurviveSuccessDialog;
import com.quavivia.yingstock.live.dialog.WechatTipsDialog;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * @Description: 直播拆现金
 */
public class LiveWalletActivity extends BaseLiveActivity<LiveActionPresenter> implements LiveCallbacks.LiveEventListener {

    /**
     * Serves as both the launch Intent extra key and the argument key given to InviteShareDialog,
     * so the share link passes straight through.
     */
    public static final String SHARE_LINK_KEY = "shareLink";
    public static final String SHARE_ICON_KEY = "shareIcon";

    @BindView(R.id.tv_live_profit)
    TextView tvLiveProfit;
    @BindView(R.id.tv_live_cash_out)
    TextView tvLiveCashOut;
    @BindView(R.id.civ_live_avatar)
    CircleImageView civLiveAvatar;
    @BindView(R.id.tv_live_wechat_user)
    TextView tvLiveWechatUser;
    @BindView(R.id.qmbt_get_cash)
    QMUIRoundButton qmbtGetCash;
    @BindView(R.id.tv_survive_num)
    TextView tvSurviveNum;
    @BindView(R.id.ll_wechat_tips)
    LinearLayout llWeChatTips;
    @BindView(R.id.ll_wechat_info)
    LinearLayout llWeChatInfo;

    /**
     * Both codes come from launch extras and are null if the launcher left them out; inviteCode
     * goes into the share dialog and acCode into every withdraw request.
     */
    private String inviteCode;
    private String acCode;
    /**
     * Stays null until the presenter reports tag 10008, and the withdraw click does nothing while
     * it is null.
     */
    private WalletInfo walletInfo;
    private CardInfo cardInfo;

    private String shareLink;
    private String shareIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so base-class setup falls inside the measured span;
        // activityCreateEndIns closes it after the status bar is made translucent.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initPresenter() {
        // Must be assigned before initViewData runs, since that method calls the presenter
        // directly.
        mPresenter = new LiveActionPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Subscribing first means a 4099 event posted while the queries below are in flight still
        // redraws the WeChat block.
        subscribeToEvents();

        Intent intent = getIntent();
        inviteCode = intent.getStringExtra("inviteCode");
        acCode = intent.getStringExtra("acCode");
        shareLink = intent.getStringExtra(SHARE_LINK_KEY);
        shareIcon = intent.getStringExtra(SHARE_ICON_KEY);

        // Draws the WeChat block at once from UserManager's cached user; wallet and card numbers
        // appear only when the two async queries answer through onEvent.
        refreshWallet();

        //查询钱包和复活卡信息
        mPresenter.getWalletInfo();
        mPresenter.getCardInfo();
    }

    /**
     * 设置微信信息
     */
    private void refreshWallet() {

        refreshWechatInfo();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_live_wallet;
    }


    @Override
    public void onEvent(int callbackTag, Object... vals) {
        // vals[0] is cast without checks, so the presenter must pass a CardInfo for 10001 and a
        // WalletInfo for 10008, otherwise a ClassCastException follows. Unknown tags are ignored.
        switch (callbackTag) {
            case 10001: {
                //查询复活卡,更新到界面
                cardInfo = (CardInfo) vals[0];
                tvSurviveNum.setText("复活卡 " + cardInfo.getCount());
                break;
            }
            // Re-queries the card count so the label is refreshed later by tag 10001, posts a
            // UserEvent of type 4097 for other subscribers, then shows the success dialog.
            case 10003: {
                //刷新用户复活卡数量
                mPresenter.getCardInfo();
                RxBus.getInstance().post(new UserEvent(4097));
                showSurviveDialog();
                break;
            }
            case 10008: {
                //更新钱包信息
                walletInfo = (WalletInfo) vals[0];
                // Prefixing an empty string turns the numeric amounts into text for setText.
                tvLiveProfit.setText("" + walletInfo.getTotalAmount());
                tvLiveCashOut.setText("" + walletInfo.getRemainAmount());
                break;
            }
            // After a successful withdrawal the wallet is queried again, so the balance updates on
            // the next 10008.
            case 10012:
                //提现成功
                showToast("提现成功，等待转账确认");
                mPresenter.getWalletInfo();
                break;
            // Re-authenticates with the current user token, then requests a card from the
            // presenter.
            case 10005:
                mPresenter.authToken(UserManager.getInstance().getToken());
                mPresenter.getCard();
                break;
        }
    }

    /**
     * 展示 复活成功对话框
     */
    private void showSurviveDialog() {
        SurviveSuccessDialog successDialog = new SurviveSuccessDialog();
        successDialog.show(getSupportFragmentManager(), "surviveDialog1");
    }


    @OnClick({R.id.iv_back, R.id.ll_live_cash_detail, R.id.qmbt_share_invite,
            R.id.qmbt_help, R.id.qmbt_get_cash, R.id.tv_live_top_list,
            R.id.tv_live_rule, R.id.ll_wechat_tips})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_live_cash_detail:
                intent = new Intent(mContext, CashDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.qmbt_share_invite:
                showInviteShareDialog("复活卡规则", inviteCode);
                break;
            case R.id.qmbt_help:
                //帮助提示
                CashHelpDialog helpDialog = new CashHelpDialog();
                helpDialog.show(getSupportFragmentManager(), "helpTipsDialog");
                break;
            case R.id.qmbt_get_cash:
                //提现
                if (UserManager.getInstance().isWechatBound()) {
                    if (walletInfo == null) {
                        break;
                    }
                    if (walletInfo.getRemainAmount() >= 1){
                        // Amounts at or above 5000 need confirmation first, and
                        // setCancelable(false) keeps back presses and outside touches from closing
                        // the dialog.
                        if (walletInfo.getRemainAmount() >= 5000){
                            new CommonDialog2.Builder(this)
                                    .setMessage("单日最多提现5000元,是否现在提现到微信")
                                    .setNegativeText("取消")
                                    .setPositiveText("确认提现")
                                    .setCancelable(false)
                                    .setOnPositiveClickListener((v) -> submitCashRequest(v))
                                    .build()
                                    .showDialog();
                        }else {
                            mPresenter.withdraw(acCode);
                        }

                    }else {
                        showToast("你的提现余额须大于1元");
                    }

                } else {
                    showToast("请先绑定微信号");
                }
                break;
            case R.id.tv_live_top_list:
                //进入拆现金排行榜页面
                intent = new Intent(mContext, LiveRankActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_live_rule:
                openWebPage("https://activity.example/special/pages/liveRule.html", "活动规则");
                break;
            case R.id.ll_wechat_tips:
                //绑定微信
                WechatTipsDialog wechatDialog = new WechatTipsDialog();
                wechatDialog.show(getSupportFragmentManager(), "wechatSimple");
                // The listener is attached after show(); confirming dismisses the dialog and then
                // starts the WeChat login.
                wechatDialog.setListener(() -> onWechatDialogConfirmed(wechatDialog));
                break;
            default:
                break;
        }
    }

    private void submitCashRequest(View view){
        mPresenter.withdraw(acCode);
        // Reports the dialog button click to SensorsData after the request is sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定微信，点击 确定
     *
     * @param dialog
     */
    private void onWechatDialogConfirmed(WechatTipsDialog dialog) {
        dialog.dismiss();
        loginWechat();
    }

    /**
     * 打开一个页面
     *
     * @param webUrl
     * @param title
     */
    private void openWebPage(String webUrl, String title) {
        // The WebVo carries the URL, title and a new JS bridge to WebActivity under the "web_vo"
        // extra.
        WebVo vo = new WebVo(webUrl, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", vo);
        startActivity(intent);
    }


    /**
     * 分享复活卡邀请
     *
     * @param inviteCode
     * @param title
     */
    private void showInviteShareDialog(String title, String inviteCode) {
        // Passes the title, invite code and the launch-extra share link and icon as fragment
        // arguments; extras that were absent are stored as null.
        InviteShareDialog inviteDialog = new InviteShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("inviteCode", inviteCode);
        bundle.putString(SHARE_LINK_KEY, shareLink);
        bundle.putString(SHARE_ICON_KEY, shareIcon);
        inviteDialog.setArguments(bundle);
        inviteDialog.show(getSupportFragmentManager(), "inviteShareDialog1");
    }

    /**
     * 微信登录
     */
    private void loginWechat() {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Stops with a toast when the WeChat client is absent, before any share config is changed.
        boolean isInstall = umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            showToast("请安装微信客户端");
            return;
        }
        UMShareConfig shareConfig = new UMShareConfig();
        // Asks the Umeng API to authorize when user info is requested, so getPlatformInfo below
        // runs WeChat authorization before returning profile fields.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(shareConfig);

        boolean authorize = umShareAPI.isAuthorize(this, SHARE_MEDIA.WEIXIN);
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //请求icon,name,openid
                String icon = data.get("profile_image_url");
                String name = data.get("screen_name");
                String unionid = data.get("unionid");
                String sex = data.get("gender");
                String openid = data.get("openid");
                Log.d("xxx","获取微信三方登录信息");
                // Only openid, avatar URL and nickname go to the presenter for binding.
                mPresenter.bindWxOpenId(openid, icon, name);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancellations only show a toast; nothing is retried.
                showToast("微信失败error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                showToast("取消登录");
            }
        });
    }

    /**
     * 刷新微信信息
     */
    private void refreshWechatInfo() {
        // Both values are read before the bound check, so getUserInfo() must return a user even
        // when no WeChat account is bound.
        String nickname = UserManager.getInstance().getUserInfo().getWxNickName();
        String wxHaedImg = UserManager.getInstance().getUserInfo().getWxHeadImgUrl();

        // Exactly one of the tips row and the account row is visible after this branch.
        if (!UserManager.getInstance().isWechatBound()) {
            //未绑定微信
            llWeChatTips.setVisibility(View.VISIBLE);
            llWeChatInfo.setVisibility(View.GONE);
        } else {
            //已经绑定微信
            llWeChatTips.setVisibility(View.GONE);
            llWeChatInfo.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(wxHaedImg).into(civLiveAvatar);
            tvLiveWechatUser.setText(nickname);
        }
    }

    /**
     * 订阅事件
     */
    private void subscribeToEvents() {
        // Events arrive on the main thread, so accept may touch views; disposal is left to the
        // base class's bindLifecycle, and only type 4099 is handled.
        RxBus.getInstance()
                .toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        switch (baseEvent.getType()) {
                            case 4099:
                                //刷新微信信息
                                refreshWechatInfo();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below wrap the base calls with NBS
        // instrumentation hooks and otherwise keep the default behavior.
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
        // Start and stop report to the NBS application state monitor before calling super.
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
