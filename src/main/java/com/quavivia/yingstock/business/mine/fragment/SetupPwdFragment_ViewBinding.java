/*
 * Binds SetupPwdFragment. The constructor fills the title, both password edit texts and the
 * agreement ToggleButton. It then attaches debounced listeners to the back, action and
 * agreement-link views, each forwarding to the fragment's single onClick. The three clickable
 * views are held so that unbind can detach them. unbind nulls target first, so it may run only
 * once; a second call throws.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SetupPwdFragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; checked as the already-unbound guard.
	 */
	private SetupPwdFragment target;

	private View backTvView;
	private View actionButtonView;
	private View registerProtoView;

	public SetupPwdFragment_ViewBinding(final SetupPwdFragment target, View source) {
		this.target = target;

		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'",TextView.class);
		target.mPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.password_et, "field 'mPasswordEt'",ClearEditText.class);
		target.mRepeatPwdEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.repeat_password_et, "field 'mRepeatPwdEt'",ClearEditText.class);
		// The ToggleButton lookup fails at bind time if the id is missing or belongs to another
		// widget type, so validateInput can read isChecked without a null check.
		target.mAgreeProtoBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.agree_radio_btn, "field 'mAgreeProtoBtn'",ToggleButton.class);

		backTvView = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
		backTvView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		actionButtonView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.action_button, "method 'onClick'");
		actionButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		registerProtoView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.register_proto_view, "method 'onClick'");
		// Debounced like the other listeners, so a rapid double tap on the agreement link does not
		// reach onClick twice in quick succession.
		registerProtoView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}



	@Override
	public void unbind() {
		SetupPwdFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;


		target.mTitleTv = null;
		target.mPasswordEt = null;
		target.mRepeatPwdEt = null;
		target.mAgreeProtoBtn = null;

		// Each listener is cleared before its reference is dropped, so the detached views stop
		// forwarding clicks into a fragment whose bound fields are now null.
		backTvView.setOnClickListener(null);
		backTvView = null;

		actionButtonView.setOnClickListener(null);
		actionButtonView = null;

		registerProtoView.setOnClickListener(null);
		registerProtoView = null;

	}
}
