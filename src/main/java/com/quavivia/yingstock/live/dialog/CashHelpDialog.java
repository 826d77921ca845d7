/*
 * Shows a help sheet as a dialog fragment, pinned to the bottom of the screen at full width, that
 * closes on its close icon or on a touch outside. Every lifecycle and click hook first runs the
 * framework behaviour and then passes the event to the Sensors Data auto-track helper, so the
 * fragment's visibility and its clicks are reported to analytics.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 提现帮助弹窗
 */
public class CashHelpDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cash_help_layout);
        // getWindow is declared nullable, so the bottom, full-width placement is applied only when
        // a window exists; otherwise the dialog keeps its style's default layout.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(true);
        // The close icon is looked up in the dialog's own content view, so it must exist in that
        // layout; the handler dismisses first and then records the click.
        dialog.findViewById(R.id.iv_help_close).setOnClickListener(this::onCloseClick);
        return dialog;
    }

    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * These four overrides only add analytics reporting after the super call. The super calls must
     * stay, because the fragment framework requires them in lifecycle callbacks such as onResume.
     */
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
}
