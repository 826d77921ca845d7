/*
 * Shows an upgrade prompt as a dialog. initData reads an UpgradeVo from the fragment arguments
 * under the key "UpgradeVo", fills the title and message, and cancels the dialog at once if none
 * was passed. Both buttons route through onClick. The negative button just cancels. The positive
 * button saves the download URL to SpManager, hands off to DownloadUtils and then cancels.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.vo.UpgradeVo;
import com.quavivia.yingstock.common.appdownload.DownloadUtils;
import com.libs.core.common.base.BaseRxDialogFragment;
import com.libs.core.common.manager.SpManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * description ： 下载对话框
 */
public class DownloadAppFragment extends BaseRxDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.positive_btn)
    TextView mOk;
    @BindView(R.id.negative_btn)
    TextView mCancel;

    /**
     * Set only in initData, and null when the arguments did not carry an UpgradeVo.
     */
    UpgradeVo upgradeVo;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_simple_dialog_view;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // Makes the window background transparent so the dialog window's default frame does
            // not draw behind the custom layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Bundle arguments = getArguments();
        // A missing Bundle and a missing entry both give null, and both end in the cancel below.
        upgradeVo = arguments != null ? (UpgradeVo) arguments.getSerializable("UpgradeVo") : null;
        if (upgradeVo == null) {
            getDialog().cancel();
            return;
        }
        // 更新信息内容
        mTitle.setText("检测到新版本");
        mMessage.setText(upgradeVo.getContent());

    }

    @OnClick({R.id.negative_btn, R.id.positive_btn})
    void onClick(View view) {
        // The enter and exit hooks wrap the whole switch, so every branch falls through to the
        // matching exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // 取消
            case R.id.negative_btn:
                getDialog().cancel();
                break;
            // 确定
            case R.id.positive_btn:
                // The URL is stored under this fixed key before the call, because
                // downloadOrInstall receives only the activity and a flag, not the URL itself.
                SpManager.putString("DownloadUtilsDOWNLOAD_APP_URL", upgradeVo.getDownload_url());
                DownloadUtils.downloadOrInstall(activity, true);
                getDialog().cancel();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


}
