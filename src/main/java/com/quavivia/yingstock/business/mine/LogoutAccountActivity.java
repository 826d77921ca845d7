/*
 * Shows the account-closure screen: a fixed notice, the signed-in mobile number with its middle
 * digits masked, and either an apply area or a waiting message. On creation it asks the presenter
 * for the closure status and hides both areas. They reappear only when onQuoteEvent receives type
 * 21 (a status bean) or type 20 (a Boolean result), and both go through setWaitingVisible so
 * exactly one area is shown. The apply button opens one reused confirmation dialog whose confirm
 * button asks the presenter to submit the request. The lifecycle overrides only wrap the
 * superclass calls with tracing hooks.
 */
package com.quavivia.yingstock.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.mine.vo.VerifyLogoutAccountBean;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LogoutAccountActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener {
    @BindView(R.id.ll_logout_account)
    LinearLayout ll_logout_account;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View virtual_status_bar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    /**
     * Created on the first tap and kept for the activity's life, so repeated taps reuse one
     * dialog; onDestroy dismisses it if it is still showing.
     */
    private CommonDialog dialog;

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logout_account;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, virtual_status_bar, R.color.white, 0);
        title_tv.setText("注销账号");
        String tips1 = "尊敬的客户，考虑到销户业务比较复杂，我们安排了专属客服协助您进行销户。\n" +
                " 提交申请后，专属客服将联系您，并为您检测是否满足销户条件。";
        tv_tips.setText(tips1);
        mPresenter.getLogoutStatus();
        String mobile = UserManager.getInstance().getMobile();
        // For 13812345678 this builds the label followed by "+86 138****5678": the first three
        // digits, four stars, then the last four. With an empty mobile only the label remains.
        StringBuilder sb = new StringBuilder();
        sb.append("示例应用账号：");
        if (!TextUtils.isEmpty(mobile)) {
            sb.append("+86 ");
            sb.append(mobile.substring(0, 3));
            sb.append("****");
            // A number of four or fewer characters gets no trailing digits.
            if (mobile.length() > 4) {
                sb.append(mobile.substring(mobile.length() - 4));
            }
        }
        tv_mobile.setText(sb.toString());
        // Neither area is visible until onQuoteEvent runs, since only setWaitingVisible shows one
        // of them again.
        ll_logout_account.setVisibility(View.GONE);
        tv_wait.setVisibility(View.GONE);
    }

    @OnClick(value = {com.alrevel.share.R.id.back_tv, R.id.tv_logout_account, R.id.tv_return})
    void onClick(View view) {
        // Click handling is bracketed by tracing enter and exit calls. Back and return both just
        // close the screen.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int viewId = view.getId();
        if (viewId == com.alrevel.share.R.id.back_tv) {
            finish();
        } else if (viewId == R.id.tv_logout_account) {
            showLogoutConfirmDialog();
        } else if (viewId == R.id.tv_return) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing dialog so its window does not outlive the activity.
        if (dialog != null && dialog.getDialog() != null &&
                dialog.getDialog().isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onQuoteEvent(int type, Object... obj) {
        switch (type) {
            // Type 20 carries a Boolean in obj[0]. True shows the waiting text with the default
            // submitted message, because showAuditStatus(-1) matches no status branch. False
            // restores the apply area and shows a failure toast.
            case 20:
                if (obj != null && obj.length > 0) {
                    Boolean isSuccess = (Boolean) obj[0];
                    setWaitingVisible(isSuccess);
                    if (isSuccess) {
                        showAuditStatus(-1);
                    }
                    if (!isSuccess) {
                        ToastUtils.getInstance().showToast(this, "注销账户申请失败,请稍后再试!");
                    }
                }
                break;
            // Type 21 carries a VerifyLogoutAccountBean. Status 0 shows 待审核 and status 1 shows
            // 审核通过, both as waiting. Status 2 sets the default text but hides it and shows the
            // apply area again. Any other status, or an empty argument list, also shows the apply
            // area.
            case 21:
                if (obj != null && obj.length != 0) {
                    VerifyLogoutAccountBean bean = (VerifyLogoutAccountBean) obj[0];
                    int status = bean.getStatus();
                    if (status == 0 || status == 1 || status == 2) {
                        showAuditStatus(status);
                        setWaitingVisible(status != 2);
                    } else {
                        setWaitingVisible(false);
                    }
                } else {
                    setWaitingVisible(false);
                }
                break;
        }
    }

    /**
     * Keeps the two areas exclusive: waiting shows tv_wait and hides the apply area, otherwise the
     * reverse.
     */
    private void setWaitingVisible(boolean isWaiting) {
        tv_wait.setVisibility(isWaiting ? View.VISIBLE : View.GONE);
        ll_logout_account.setVisibility(isWaiting ? View.GONE :
                View.VISIBLE);
    }

    /**
     * Any status other than 0 or 1, such as -1 or 2, keeps the default submitted message.
     */
    private void showAuditStatus(int status) {
        String tips = "您的注销申请已提交，请耐心等待…";
        if (status == 0) {
            tips = "待审核";
        } else if (status == 1) {
            tips = "审核通过";
        }
        tv_wait.setText(tips);
    }

    private void showLogoutConfirmDialog() {
        // Returns early while the dialog is up, so a second tap does not show it again.
        if (dialog != null && dialog.getDialog() != null &&
                dialog.getDialog().isShowing()) {
            return;
        }
        // Built only once; the listeners refer to the field, so later shows reuse the same buttons
        // and callbacks.
        if (dialog == null) {
            dialog = new CommonDialog(this);
            dialog.setCancelable(false);
            dialog.setTitle("");
            dialog.setMessage("是否确认提交申请");
            dialog.setNegativeButton("再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Only submits the request; the screen changes later, when onQuoteEvent
                    // delivers a result.
                    mPresenter.logoutAccount();
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
        dialog.show();
        // Button colors and the hidden title are applied after every show(), including when the
        // dialog is reused.
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(this, R.color.color_E03C34));
        dialog.getTitleView().setVisibility(View.GONE);
    }

    /**
     * Starts the screen with a plain intent; no extras are passed or read.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutAccountActivity.class));
    }

    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the
        // superclass's creation work falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
