/*
 * A password-setup screen that checks a new password and its repeat, then passes the password
 * together with the account data from the launching Intent to MinePresenter.loginByOpenId. The
 * action button does two jobs: it submits the form until a ShareListener event of type 1 swaps in
 * a success prompt and relabels the button "完成". After that, the same button closes the screen.
 * The lifecycle overrides wrap the base calls with NBS tracing and app-state reporting.
 */
package com.quavivia.yingstock.business.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 设置密码
 */

@Deprecated
public class SetupPwdActivity extends BaseRxActivity<MinePresenter> implements ShareListener {

    /**
     * Set up for the NBS trace engine; this class never reads it.
     */
    public NBSTraceUnit traceUnit;

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.setup_password_view)
    LinearLayout mSetPasswordView;
    @BindView(R.id.password_et)
    ClearEditText mPasswordEt;
    @BindView(R.id.repeat_password_et)
    ClearEditText mRepeatPwdEt;
    @BindView(R.id.success_prompt_view)
    LinearLayout mSuccessPromptView;
    @BindView(R.id.success_prompt_tv)
    TextView mSuccessText;
    @BindView(R.id.action_button)
    Button mActionButton;

    /**
     * Filled from the "user_info" string-array extra. The submit path reads indices 0 through 5,
     * so the array needs at least six entries: index 0 is the passport id and indices 1–5 go to
     * loginByOpenId in order. It stays null if the extra is absent, and then submit does nothing.
     */
    private String[] userInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setup_password;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);

        userInfo = getIntent().getStringArrayExtra("user_info");

        mTitleTv.setText("设置密码");
    }

    /**
     * Only touches that no child view consumed reach this method. A tap on empty space therefore
     * hides the keyboard, while taps on the input fields do not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftKeyboard(mContext);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onShareEvent(int eventType, Object... objects) {
        // Type 1 switches from the form to the success prompt. Changing the button label is what
        // turns the next press into "close".
        if (eventType == 1) {
            mSetPasswordView.setVisibility(View.GONE);
            mSuccessPromptView.setVisibility(View.VISIBLE);
            mSuccessText.setText("密码设置成功");
            mActionButton.setText("完成");
        }
    }

    /**
     * SetupPwdActivity_ViewBinding also wraps this call in onClickEventEnter/Exit, so each click
     * produces nested enter/exit pairs.
     */
    @OnClick({com.alrevel.share.R.id.back_tv, R.id.action_button})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
                finish();
                break;
            case R.id.action_button:
                // The button's current label decides the mode: after a type-1 event it reads "完成"
                // and the press only finishes the activity.
                if ("完成".equals(mActionButton.getText().toString())) {
                    finish();
                    // Calls the exit hook before the early return so that it stays paired with the
                    // enter call above.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Validation comes first so its toasts still show even when userInfo is missing.
                // With userInfo null, a valid password produces no request and no message.
                if (validatePassword() && userInfo != null) {
                    String passportId = userInfo[0];
                    String loginPassword = mPasswordEt.getText().toString().trim();
                    mPresenter.loginByOpenId(userInfo[1], userInfo[2], userInfo[3], userInfo[4], userInfo[5]
                            , passportId, loginPassword, "");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns false at the first failed rule after showing that rule's toast. It returns true only
     * when the trimmed password has 6–12 letters or digits and equals the trimmed repeat field.
     */
    private boolean validatePassword() {
        String password = mPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }

        // Example: "abc12" has length 5 and stops here. "abc_123" has length 7, passes this check
        // and fails the pattern below.
        if (password.length() < 6 || password.length() > 12) {
            showToast("密码长度6-12");
            return false;
        }

        // Letters and digits only, and the pattern repeats the 6–12 length bound. Its distinct job
        // is to reject other characters, as the toast text states.
        Pattern p = Pattern.compile("^[0-9a-zA-Z]{6,12}$");
        Matcher m = p.matcher(password);
        if (!m.matches()) {
            showToast("密码不能包含特殊字符");
            return false;
        }

        // Both values are trimmed, so "abc123" and "abc123 " count as equal.
        String confirmPwd = mRepeatPwdEt.getText().toString().trim();
        if (!password.equals(confirmPwd)) {
            showToast("重复密码和密码不一致");
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base activity's creation work falls
        // inside the trace.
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
