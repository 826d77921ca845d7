/*
 * Asks the user for an invite code and hands any non-empty code to a listener that the caller
 * supplies. Pressing confirm reads the text field captured in onCreateDialog. An empty field shows
 * a prompt toast instead. In both cases the dialog stays open, so the caller decides when to
 * dismiss it. Lifecycle hooks and the click are reported to the Sensors Data auto-track helper.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 邀请码弹窗
 */
public class InviteCodeDialog extends DialogFragment {

    /**
     * Both views are assigned in onCreateDialog and read only from the click handler, which cannot
     * fire before the dialog exists.
     */
    private EditText codeInput;
    private QMUIRoundButton sureButton;

    /**
     * Optional and package-visible. With no listener set, a valid code is dropped and only the
     * click is recorded, so set it before the dialog can be confirmed.
     */
    InviteCodeListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input_invite_layout);
        dialog.setCanceledOnTouchOutside(true);
        codeInput = dialog.findViewById(R.id.et_invite_code);
        sureButton = dialog.findViewById(R.id.qmbt_code_sure);
        sureButton.setOnClickListener(this::onSureClick);
        return dialog;
    }

    private void onSureClick(View view) {
        String codeStr = codeInput.getText().toString();
        // TextUtils.isEmpty treats only zero-length text as empty, so a code of spaces such as "
        // " reaches the listener unchanged.
        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.getInstance().showToast(getActivity(), "请输入邀请码");
        } else if (listener != null) {
            listener.click(codeStr);
        }
        // The click is reported whether or not the listener ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(InviteCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the raw field text, untrimmed.
     */
    public interface InviteCodeListener {
        void click(String inviteCode);
    }
}
