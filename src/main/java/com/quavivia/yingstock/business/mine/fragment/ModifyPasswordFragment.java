/*
 * Screen for changing the account password. It checks the old, new and confirmation fields locally
 * and only then asks MinePresenter to change the password, closing the activity when the matching
 * share event arrives. The presenter is built in initView, before initData sets the title. onClick
 * reads the bound edit texts, so the views must be bound before any click is handled.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*修改密码*/
public class ModifyPasswordFragment extends BaseRxFragment<MinePresenter> implements ShareConstants.ShareListener {


	@BindView(R.id.title_tv)
	TextView mTitleView;

	@BindView(R.id.old_password_et)
	ClearEditText mOldPasswordEt;
	@BindView(R.id.new_password_et)
	ClearEditText mNewPasswordEt;
	@BindView(R.id.confirm_password_et)
	ClearEditText mConfirmPasswordEt;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_modify_password;
	}

	@Override
	protected void initView() {
		presenter =  new MinePresenter(activity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTitleView.setText("修改密码");
	}

	@Override
	public void onShareEvent(int event, Object... objects) {
		// 8: password changed
		if (event == 8) {
			activity.finish();
		}
	}

	@Override
	protected void initListener() {
	}

	@OnClick({R.id.back_tv, R.id.confirm_btn})
	void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.back_tv:
				activity.finish();
				break;
			case R.id.confirm_btn:
				// The inputs are read and trimmed again here and match what validateInput
				// accepted; the confirmation field is not sent to the presenter.
				if (validateInput()) {
					String oldPassword = mOldPasswordEt.getText().toString().trim();
					String newPassword = mNewPasswordEt.getText().toString().trim();
					presenter.changePassword(oldPassword, newPassword);
				}

				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Returns true only when every rule passes, stopping at the first failure with a toast. With
	 * old 'abc123': new 'Abc12' fails the 6 to 12 length check, new 'abc12!' passes length but
	 * fails the pattern, and new 'abc123' is rejected as equal to the old one. Trimming means '
	 * abc456 ' is judged as 'abc456'.
	 */
	private boolean validateInput() {
		String oldPassword = mOldPasswordEt.getText().toString().trim();
		if (TextUtils.isEmpty(oldPassword)) {
			showToast("请输入原密码");
			return false;
		}

		String newPassword = mNewPasswordEt.getText().toString().trim();
		String confirmPassword = mConfirmPasswordEt.getText().toString().trim();
		if (TextUtils.isEmpty(newPassword)) {
			showToast("请输入新密码");
			return false;
		}

		if (TextUtils.isEmpty(newPassword)) {
			showToast("密码不能为空");
			return false;
		}

		// Length is checked first, so a pattern failure below can only mean a character outside
		// ASCII letters and digits.
		if (newPassword.length() < 6 || newPassword.length() > 12) {
			showToast("密码长度6-12");
			return false;
		}

		Pattern p = Pattern.compile("^[0-9a-zA-Z]{6,12}$");
		Matcher m = p.matcher(newPassword);
		if (!m.matches()) {
			showToast("密码只能包含字母和数字");
			return false;
		}

		if(oldPassword.equals(newPassword)){
			showToast("新密码不能和原密码相同");
			return false;
		}

		// Comparison is case-sensitive and on trimmed text, so 'Abc123' and 'abc123' do not match.
		if (!newPassword.equals(confirmPassword)) {
			showToast("确认密码和新密码不一致");
			return false;
		}

		return true;
	}
}
