/*
 * Home screen for a live quiz event. It shows the prize and start time, the user's revival cards
 * and invite code, and routes taps to sharing, wallet, ranking, rules, the live room and WeChat
 * binding. initViewData asks the presenter for the current answer, and presenter results come back
 * through onEvent as integer codes. Code 10010 supplies the event code and base time that the
 * later requests use, and 10000 stores activityInfo, which most taps and later events need. Shared
 * state (activityInfo, activityCode, inviteCode, cardInfo, invited, answerStarted) is filled
 * piecemeal by those events, so handlers check for null where a value may not have arrived yet.
 */
package com.quavivia.yingstock.live.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.live.BaseLiveActivity;
import com.quavivia.yingstock.live.LiveAnswerActivity;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.bean.CardInfo;
import com.quavivia.yingstock.live.bean.LiveActivityInfo;
import com.quavivia.yingstock.live.bean.RegisterUserInfo;
import com.quavivia.yingstock.live.dialog.InviteCodeDialog;
import com.quavivia.yingstock.live.dialog.InviteShareDialog;
import com.quavivia.yingstock.live.dialog.SurviveSuccessDialog;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The presenter reports results through onEvent(int, Object...), and each case casts data elements
 * to the type that code is expected to carry.
 */
public class LiveHomeActivity extends BaseLiveActivity<LiveActionPresenter> implements LiveCallbacks.LiveEventListener {

    @BindView(R.id.tv_live_time_year)
    TextView tvLiveTimeYear;
    @BindView(R.id.tv_live_time_hour)
    TextView tvLiveTimeHour;
    @BindView(R.id.tv_live_card_num)
    TextView tvCardInfo;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.ll_ac_info)
    LinearLayout llAcInfo;
    @BindView(R.id.tv_live_bonus)
    TextView tvLiveBonus;
    @BindView(R.id.tv_txt_end)
    TextView tvEndTag;
    @BindView(R.id.ll_live_start)
    LinearLayout llStartLayout;
    @BindView(R.id.ll_live_home_style_1)
    LinearLayout llStyle1;
    @BindView(R.id.ll_live_time)
    LinearLayout llLiveTime;

    /**
     * Notification panel; it is hidden together with the event info when both the reported status
     * and the stored activity status are 2.
     */
    @BindView(R.id.qmrl_notification)
    QMUIRoundRelativeLayout qmrl_notification;

    /**
     * qmbtNotify and qmbtNotifyGray are toggled as a pair by events 10006 and 10007, so exactly
     * one of them is visible after either event.
     */
    @BindView(R.id.qmbt_open_notification)
    QMUIRoundButton qmbtNotify;
    @BindView(R.id.qmbt_open_notification_gray)
    QMUIRoundButton qmbtNotifyGray;

    /**
     * The label of this button follows the invited flag and is set by both 10001 and 10015,
     * whichever arrives last.
     */
    @BindView(R.id.qmbt_input_invite)
    Button qmbtInputInvite;
   @BindView(R.id.qmbt_share_invite)
   QMUIRoundButton qmbtShareInvite;

   @BindView(R.id.qmll_invite_for_survive)
   LinearLayout qmllInviteForSurvive;
    /**
     * Shown only while logged in, via refreshUserState.
     */
    @BindView(R.id.ll_copy_invite_code)
    LinearLayout llCopyInviteCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * ivLiveAuth and qmbtHasAuth are switched in opposite directions by loadAvatar, depending on
     * whether WeChat is bound.
     */
    @BindView(R.id.iv_live_auth)
    ImageView ivLiveAuth;
    @BindView(R.id.civ_my_avatar)
    CircleImageView civAvator;
    @BindView(R.id.qmbt_has_auth)
    QMUIRoundButton qmbtHasAuth;

    // 邀请码状态
    private boolean invited;

    // 用户的复活卡信息
    private CardInfo cardInfo;
    // 用户邀请码
    private String inviteCode;
    // 活动场次ID
    private String activityCode;
    // 活动详情
    private LiveActivityInfo activityInfo;

    /**
     * Set from data[1] of event 10010 and compared with the registration time in 10015; it stays
     * null until 10010 arrives.
     */
    private String baseTime;
    /**
     * Set true once LiveAnswerActivity has been launched, so a later status-1 event in 10014 does
     * not call loginLiveRoom again; nothing in this class resets it.
     */
    private boolean answerStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after, so the measurement
        // covers the base class setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_live_home;
    }

  @Override
    protected void initPresenter() {
        // initViewData dereferences mPresenter, so it must already have been assigned here.
        mPresenter = new LiveActionPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The bus subscription is made first, so login changes posted while the first request is
        // in flight still trigger refreshUserState.
        subscribeEvents();
        mPresenter.getCurrentAnswer();
    }

    /**
     * When logged in, requests the invite code (returned as 10011), the card info (10001) and the
     * user info, shows the copy row and loads the avatar; when logged out, shows the launcher
     * icon. Any exception from these calls is swallowed. It is called from events 10000 and 10003
     * and from bus codes 4097 and 4099.
     */
    private void refreshUserState() {
        try {
            if (UserManager.getInstance().isLogin()) {
                mPresenter.getPromoteCode();
                mPresenter.getCardInfo();
                mPresenter.getUserInfo();
              qmbtShareInvite.setText("分享好友得复活卡");
                llCopyInviteCode.setVisibility(View.VISIBLE);
                loadAvatar();
            } else {
              qmbtShareInvite.setText("登录赢钱");
                llCopyInviteCode.setVisibility(View.GONE);
                civAvator.setImageResource(R.mipmap.ic_launcher);
            }
        }catch (Exception e){
        }
    }

    /**
     * A bound WeChat account supplies the avatar and hides the auth prompt; otherwise the
     * account's own avatar is loaded and the prompt is shown.
     */
    private void loadAvatar() {
        String avatar = UserManager.getInstance().getUserInfo().getHeadImgUrl();
        String wxAvatar = UserManager.getInstance().getUserInfo().getWxHeadImgUrl();
        if (UserManager.getInstance().isWechatBound()) {
            Glide.with(this).load(wxAvatar).into(civAvator);
            ivLiveAuth.setVisibility(View.GONE);
            qmbtHasAuth.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this).load(avatar).into(civAvator);
            ivLiveAuth.setVisibility(View.VISIBLE);
            qmbtHasAuth.setVisibility(View.GONE);
        }
    }

    /**
     * 订阅自定义事件
     */
    private void subscribeEvents() {
        // Events are delivered on the main thread because the handler touches views, and the
        // subscription is disposed at ON_DESTROY through bindLifecycle.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent obj) throws Exception {
                        handleEvent(obj);
                    }

                    private void handleEvent(BaseEvent event) throws Exception {
                        int code = event.getCode();
                        // Only these two codes lead to a refresh; every other bus event is
                        // ignored.
                        if (code == 4097 || code == 4099) {
                            refreshUserState();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_live_home_exit, R.id.qmrl_my_wallet, R.id.rl_resolve_info,
             R.id.qmbt_share_invite, R.id.rl_invite_survive, R.id.ll_copy_invite_code, R.id.qmbt_input_invite,
            R.id.qmbt_open_notification, R.id.tv_live_top_list, R.id.qmll_invite_for_survive, R.id.qmll_living_enter, R.id.tv_live_rule})
    public void onViewClicked(View view) {
        // Exit is handled before the login check, so it works for guests too.
        if(view.getId() == R.id.iv_live_home_exit){
            finish();
            return;
        }
        // Every other view needs a logged-in user; a guest is sent to login and the tap is
        // dropped.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_live_home_exit:
                finish();
                break;

            case R.id.qmbt_input_invite:
                // 已邀请则分享，否则填写邀请码
                if (invited) {
                    showInviteShareDialog("分享给好友", inviteCode);
                } else {
                    showConfirmDialog();
                }
                break;

            case R.id.qmll_invite_for_survive:
                // 复活卡规则
                showInviteShareDialog("复活卡规则", inviteCode);
                break;
            case R.id.rl_invite_survive:
                showInviteShareDialog("分享给好友", inviteCode);
                break;
            // inviteCode stays null until event 10011 arrives, so an early tap copies whatever the
            // field holds at that moment.
            case R.id.ll_copy_invite_code:// 复制
                copyToClipboard(inviteCode);
                showToast("邀请码已复制");
                break;

            case R.id.qmbt_share_invite:
                showInviteShareDialog("分享给好友", inviteCode);
                break;

            case R.id.qmrl_my_wallet:// 我的钱包
                // The wallet needs share data from activityInfo, so it opens only after event
                // 10000.
                if(null != activityInfo) {
                    Intent intent = new Intent(mContext, LiveWalletActivity.class);
                    intent.putExtra("inviteCode", inviteCode);// 邀请码
                    // TextUtils.isEmpty is also true for null, so a missing or empty activityCode
                    // is sent as "0".
                    intent.putExtra("acCode", TextUtils.isEmpty(activityCode) ? "0" : activityCode);// 活动ID
                    intent.putExtra("shareLink", activityInfo.getShareLink());
                    intent.putExtra("shareIcon", activityInfo.getShareIcon());
                    startActivity(intent);
                }else{
                    showToast("请重新加载页面");
                }
                break;

            case R.id.tv_live_rule: //规则
                String url = "https://activity.example/special/pages/liveRule.html";
                openWebPage(url, "活动规则");
                break;

            case R.id.qmll_living_enter: //直播入口
                if (activityInfo != null) {
                    // Uses the source id of the event; the automatic entry in case 10014 makes the
                    // same call.
                    mPresenter.loginLiveRoom(activityInfo.getSourceId());
                }else{
                    showToast("请重新加载页面");
                }
                break;

            case R.id.rl_resolve_info:
                loginWithWechat();
                break;
            case R.id.qmbt_open_notification: //提醒我
                if (activityInfo != null) {
                    // Sends the event code and start time; event 10007 is the case that switches
                    // the reminder button to gray.
                    mPresenter.subscribeActivity(activityCode, activityInfo.getStartTime());
                }else{
                    showToast("请重新加载页面");
                }
                break;

            case R.id.tv_live_top_list:
                Intent intent = new Intent(mContext, LiveRankActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 显示邀请分享弹窗
     */
    private void showInviteShareDialog(String title, String inviteCode) {
        // Does nothing while activityInfo is null, because the share link and icon come from it.
        // The dialog reads its title, code and share data from the arguments bundle.
        if (null != activityInfo) {
            InviteShareDialog shareDialog = new InviteShareDialog();
            Bundle dialogBundle = new Bundle();
            dialogBundle.putString("title", title);
            dialogBundle.putString("inviteCode", inviteCode);
            dialogBundle.putString("shareLink", activityInfo.getShareLink());
            dialogBundle.putString("shareIcon", activityInfo.getShareIcon());
            shareDialog.setArguments(dialogBundle);
            shareDialog.show(getSupportFragmentManager(), "inviteShareDialog");
        }
    }

    /**
     * The listener receives the code the user typed; onInviteConfirmed closes the dialog and then
     * asks the presenter to bind that code.
     */
    private void showConfirmDialog() {
        InviteCodeDialog confirmDialog = new InviteCodeDialog();
        confirmDialog.setListener(inviteCode -> onInviteConfirmed(confirmDialog, inviteCode));
        confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    private void onInviteConfirmed(InviteCodeDialog confirmDialog, String inviteCode) {
        confirmDialog.dismiss();
        mPresenter.bindCard(inviteCode);
    }

    /**
     * 剪贴板 复制文本
     */
    private void copyToClipboard(String text) {
        // Puts the text on the system clipboard as plain-text ClipData.
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("标签随便写", text);
        // 将ClipData内容放到系统剪贴板里。
        manager.setPrimaryClip(mClipData);
    }

    private void showSurviveDialog() {
        SurviveSuccessDialog suc = new SurviveSuccessDialog();
        suc.show(getSupportFragmentManager(), "surviveDialog");
    }

    /**
     * 微信登录
     */
    private void loginWithWechat() {
        // Runs only when WeChat is not yet bound, and stops with a toast if the WeChat client is
        // not installed.
        if(!UserManager.getInstance().isWechatBound()) {
            UMShareAPI shareAPI = UMShareAPI.get(this);
            if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信客户端");
                return;
            }
            shareAPI.isAuthorize(this, SHARE_MEDIA.WEIXIN);
            // The result arrives through UMAuthListener; onActivityResult below forwards activity
            // results to UMShareAPI so this callback can fire.
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Keys from the platform info map; only openid, avatar URL and nickname are
                    // passed to bindWxOpenId.
                    String headerImgUrl = map.get("profile_image_url");
                    String nickName = map.get("screen_name");
                    String unionId = map.get("unionid");
                    String sex = map.get("gender");
                    String openId = map.get("openid");
                    Log.d("xxx", "获取微信三方登录信息");
                    mPresenter.bindWxOpenId(openId,headerImgUrl, nickName);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    showToast("微信失败error");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    showToast("取消登录");
                }
            });
        }else{
            showToast("您已完成守微信授权，请勿重复操作");
        }
    }

    /**
     * Central dispatch for presenter results. Each code expects a fixed element type in data, and
     * a wrong type would raise a ClassCastException at the cast.
     */
    @Override
    public void onEvent(int event, Object... data) {
        Intent intent;
        switch (event) {
            case 10000:// 活动详情
                // The order matters: activityInfo is stored before refreshUserState, showLiveInfo
                // and startPolling read it. Each delivery of 10000 starts another one-minute poll.
                activityInfo = (LiveActivityInfo) data[0];
                refreshUserState();
                showLiveInfo();
                startPolling(activityInfo.getRelativeId());
                break;
            case 10001:// 复活卡信息
                cardInfo = (CardInfo) data[0];
                tvCardInfo.setText("复活卡 " + cardInfo.getCount());
                if (!invited) {
                    // invited only ever moves from false to true here; a later card saying "not
                    // invited" does not clear it.
                    invited = cardInfo.isInvite();
                }
                if(invited) {
                    qmbtInputInvite.setText("分享得复活卡");
                }else{
                    qmbtInputInvite.setText("填写邀请码");
                }
                break;
            case 10002:
                // After a successful card action, the card count is fetched again so the label
                // shows the new number, and the success dialog is shown.
                mPresenter.getCardInfo();// 刷新复活卡数量
                showSurviveDialog();
                break;
            case 10003:
                refreshUserState();
                showSurviveDialog();
                break;

            case 10005:
                mPresenter.getCard();
                mPresenter.getPromoteCode();
                break;

            case 10006:// 提醒我 状态
                // 0 shows the active reminder button; any other value shows the gray one.
                int status = (int)data[0];
                if(status == 0) {
                    qmbtNotify.setVisibility(View.VISIBLE);
                    qmbtNotifyGray.setVisibility(View.GONE);
                }else{
                    qmbtNotify.setVisibility(View.GONE);
                    qmbtNotifyGray.setVisibility(View.VISIBLE);
                }
                break;
            case 10007:// 提醒我 已设置提醒
                qmbtNotify.setVisibility(View.GONE);
                qmbtNotifyGray.setVisibility(View.VISIBLE);
                break;
            case 10010:// 活动场次ID和基准时间
                // These two values feed the next steps: the code drives the activity info and user
                // status requests, and the base time is used later in case 10015.
                activityCode = (String) data[0];
                baseTime = (String) data[1];
                mPresenter.getActivityInfo(activityCode);
                mPresenter.getUserStatus(activityCode);
                break;
            case 10011://获取邀请码成功
                inviteCode = (String)  data[0];
                tvInviteCode.setText(inviteCode);
                break;
            case 10013:// 直播题目信息
                // With no data there is nothing to parse, so the event is ignored.
                if (data == null || data.length <= 0) {
                    return;
                }
                if (activityInfo == null) {
                    showToast("请重新加载页面");
                    return;
                }
                // 活动数据不为空，开启答题页
                LiveVo liveVo = LiveInfoVo.parseLiveVo((LiveInfoVo) data[0]);
                intent = new Intent(mContext, LiveAnswerActivity.class);
                intent.putExtra("inviteCode", inviteCode);// 邀请码
                intent.putExtra("questionNum", activityInfo.getQuestionNum());
                intent.putExtra("live_vo", liveVo);
                intent.putExtra("actCode", activityCode);// 活动场次ID
                intent.putExtra("act_id", activityInfo.getId());// 活动ID
                intent.putExtra("shareLink", activityInfo.getShareLink());
                intent.putExtra("shareIcon", activityInfo.getShareIcon());
                // Falls back to 0 cards when event 10001 has not arrived yet.
                intent.putExtra("cardNum", cardInfo != null ? cardInfo.getCount(): 0);
                // activityInfo was checked for null above, so this always passes getPublicAmount.
                intent.putExtra("public_money", activityInfo == null ? 0.0 : activityInfo.getPublicAmount()); //金额

                startActivity(intent);
                // Set after launching, so the status-1 branch in 10014 will not enter the room
                // again.
                answerStarted = true;
                break;

            case 10014:// 活动状态
                // Status 1 means live: the countdown is hidden and the start panel shown. Any
                // other status shows the countdown again.
                int actStatus = (int) data[0];
                if (actStatus == 1) {
                    llAcInfo.setVisibility(View.VISIBLE);
                    tvEndTag.setVisibility(View.GONE);
                    qmrl_notification.setVisibility(View.VISIBLE);
                    llLiveTime.setVisibility(View.GONE);
                    llStartLayout.setVisibility(View.VISIBLE);
                    // 直播中，未进入答题时加载题目
                    if (!answerStarted) {
                        // Entry is automatic only on the first live status before an answer screen
                        // has opened.
                        if (null != activityInfo) {
                            mPresenter.loginLiveRoom(activityInfo.getSourceId());
                        } else {
                            showToast("请重新加载页面");
                        }
                    }

                } else {
                    llLiveTime.setVisibility(View.VISIBLE);
                    llStartLayout.setVisibility(View.GONE);
                    // The info and notification panels are hidden only when both the reported
                    // status and activityInfo.getStatus() are 2; activityInfo is not null-checked
                    // in this branch.
                    if (actStatus == 2 && activityInfo.getStatus() == 2) {// 活动结束
                        llAcInfo.setVisibility(View.GONE);
                        tvEndTag.setVisibility(View.VISIBLE);
                        qmrl_notification.setVisibility(View.GONE);
                    }
                }
                break;

            case 10015:// 获取用户注册时间
                RegisterUserInfo userInfo = (RegisterUserInfo) data[0];
                // 比较用户注册时间与基准时间
                int diffUser = TimeUtils.getTimeIndex(userInfo.getCreated_at(), 1);
                int diffBase = TimeUtils.getTimeIndex(baseTime, 2);
                if (diffUser <= diffBase) {
                    invited = true;
                    qmbtInputInvite.setText("获取更多邀请码");
                }
                break;
            default:
                break;
        }
    }

    private void startPolling(String actSourceId) {
        // Initial delay 0 and period 1 minute, so the first tick fires right away. The timer runs
        // on the io scheduler, ticks are delivered on the main thread, and the subscription ends
        // with the lifecycle binding.
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void onTick(Long aLong) {
                        // Reads activityInfo at each tick, so a later event 10000 changes the
                        // polled source id without restarting the timer.
                        mPresenter.getRoomBySource(activityInfo.getSourceId());
                    }
                });
    }


    /**
     * 展示活动信息
     */
    private void showLiveInfo() {
        // 显示奖金、开始时间
        tvLiveBonus.setText((int) activityInfo.getPublicAmount() + "");
        // Expects the start time to contain a space: for example "A B" puts "A" in the year view
        // and "B" in the hour view, and a value without a space makes timeItem[1] throw. The bonus
        // is truncated to an int first, so 1000.9 shows as "1000".
        String[] timeItem = activityInfo.getStartTime().split(" ");
        tvLiveTimeYear.setText(timeItem[0]);
        tvLiveTimeHour.setText(timeItem[1]);
    }

    /**
     * 打开H5外部链接
     *
     * @param url url
     */
    private void openWebPage(String url, String title) {
        // Wraps the URL with a JS bridge in a WebVo, which WebActivity reads from the "web_vo"
        // extra.
        WebVo vo = new WebVo(url, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("web_vo", vo);
        startActivity(intent);
    }


// -----------------------------友盟登录-----------------------------------------

    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WeChat authorization in loginWithWechat finishes through this activity result, so
        // UMShareAPI must see it for the UMAuthListener to be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the default handling, and its result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each of these lifecycle overrides marks a begin before super and an end after it, so the
        // measured time covers the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before super, so it can track when the
        // app moves between foreground and background.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
