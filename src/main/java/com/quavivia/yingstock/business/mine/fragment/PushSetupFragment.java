/*
 * Shows the push-settings screen: it supplies the layout and sets the title once the views are
 * bound, with no presenter, listeners or other logic.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alrevel.share.R;
import com.libs.core.common.base.BaseRxFragment;

/* 推送设置*/
public class PushSetupFragment extends BaseRxFragment {


	@BindView(R.id.title_tv)
	TextView mTitleTv;

	@Override
	protected int getLayoutId() {
		return com.quavivia.yingstock.R.layout.fragment_push_setup;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTitleTv.setText("推送设置");
	}

	@Override
	protected void initListener() {

	}
}
