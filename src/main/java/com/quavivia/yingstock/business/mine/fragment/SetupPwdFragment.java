/*
 * Screen for setting a password. It validates the password, its repeat and acceptance of the
 * registration agreement, then passes the logged-in user's token and the password to
 * MinePresenter. On the matching share event it shows a toast and finishes the activity. The
 * agreement link opens a web dialog whose confirm button ticks the agreement toggle. The presenter
 * is created in initView, and every click handler relies on the bound views.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.webview.AgreementFragmentDialog;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*设置密码*/
public class SetupPwdFragment extends BaseRxFragment<MinePresenter> implements ShareConstants.ShareListener {

	@BindView(R.id.title_tv)
	TextView mTitleTv;
	@BindView(R.id.password_et)
	ClearEditText mPasswordEt;
	@BindView(R.id.repeat_password_et)
	ClearEditText mRepeatPwdEt;
	@BindView(R.id.agree_radio_btn)
	ToggleButton mAgreeProtoBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_setup_pwd;
	}

	@Override
	protected void initView() {
		presenter = new MinePresenter(activity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTitleTv.setText("设置密码");
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onShareEvent(int event, Object... objects) {
		// 15: password set
		if (event == 15) {
			showToast("设置成功");
			activity.finish();
		}
	}


	@OnClick({R.id.back_tv, R.id.action_button, R.id.register_proto_view})
	void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.back_tv:
				activity.finish();
				break;
			case R.id.register_proto_view:
				// The agreement page URL is built from a relative path. The WebVo reaches the
				// dialog as a serializable argument under the key 'web_vo'.
				WebVo webVo = new WebVo(UrlBuilder.buildUrl("/xigua/xieyi/regAgreement.html", new Object[0]), new JSAppBridgeImpl());
				webVo.setTitle("注册协议");
				Bundle bundle = new Bundle();
				bundle.putSerializable("web_vo", webVo);
				AgreementFragmentDialog dialog = new AgreementFragmentDialog();
				dialog.setArguments(bundle);
				// Confirming in the dialog checks the agreement toggle, so the later isChecked
				// test in validateInput passes without a separate tap on the toggle.
				dialog.setOnConfirmClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						mAgreeProtoBtn.setChecked(true);
						NBSActionInstrumentation.onClickEventExit();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
				dialog.setSkipScrollCheck(true);
				dialog.setEnableConfirmOnLoad(true);
				dialog.show(getChildFragmentManager(), AgreementFragmentDialog.class.getName());
				break;
			case R.id.action_button:
				if (validateInput()) {

					// The token is read from the shared user session at click time; the fragment
					// does not store it.
					String token = UserManager.getInstance().getToken();
					String password = mPasswordEt.getText().toString().trim();

					presenter.setPassword(token, password);
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}


	/**
	 * Checks run in order and stop at the first failure with a toast: empty, length 6 to 12,
	 * letters and digits only, repeat equal, agreement checked. For example, 'abc123' with repeat
	 * 'abc124' fails only at the repeat check. 'abc 12' passes the length-6 check but fails the
	 * pattern, because trimming keeps the inner space.
	 */
	private boolean validateInput() {
		String newPassword = mPasswordEt.getText().toString().trim();

		if (TextUtils.isEmpty(newPassword)) {
			showToast("密码不能为空");
			return false;
		}

		if (TextUtils.isEmpty(newPassword)) {
			showToast("密码不能为空");
			return false;
		}

		if (newPassword.length() < 6 || newPassword.length() > 12) {
			showToast("密码长度6-12");
			return false;
		}

		// 密码只能由6到12位数字和字母组成（区分大小写）
		Pattern p = Pattern.compile("^[0-9a-zA-Z]{6,12}$");
		Matcher m = p.matcher(newPassword);
		if (!m.matches()) {
			showToast("密码不能包含特殊字符");
			return false;
		}

		String confirmPassword = mRepeatPwdEt.getText().toString().trim();
		if (!newPassword.equals(confirmPassword)) {
			showToast("重复密码和密码不一致");
			return false;
		}

		// The agreement is checked last, so password errors are reported before a missing
		// agreement.
		if(!mAgreeProtoBtn.isChecked()){
			showToast("请同意注册协议");
			return false;
		}

		return true;
	}
}
