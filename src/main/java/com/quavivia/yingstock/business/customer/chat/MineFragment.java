/*
 * Returns the fragment_main_mine layout id from getLayoutId and leaves the initView, initListener
 * and initData hooks empty, adding no behaviour of its own.
 */
package com.quavivia.yingstock.business.customer.chat;

import android.os.Bundle;

import com.quavivia.yingstock.R;
import com.libs.core.common.base.BaseRxFragment;

public class MineFragment extends BaseRxFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
