/*
 * Implements the privacy UI: a tip popup placed above or below an anchor view, and web-page
 * dialogs for the privacy policy, the risk warning and agreements, each built from a WebVo passed
 * in a Bundle under web_vo. The popup and the privacy and risk dialogs are kept in fields, so a
 * second show call while one is visible returns early; agreement dialogs are created fresh each
 * time. Choices in the privacy and risk dialogs are reported through an optional
 * PrivacyDialogCallback. The privacy dialog's left button, when a user is logged in, offers a
 * switch to guest browsing that logs out of chat, rebinds push and clears the user session.
 */
package com.quavivia.yingstock.business.mine.privacy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.EMCallBack;
import com.raltarel.emchat.ChatManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.webview.AgreementFragmentDialog;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.webview.PrivacyFragmentDialog;
import com.quavivia.yingstock.webview.RiskFragmentDialog;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PrivacyDialogPresenter implements PrivacyDialogController {

    /**
     * Used for inflating, resource lookup, toasts and dialogs, and held for the presenter's
     * lifetime.
     */
    private Context context;
    /**
     * Replaced on each showPopup call that passes the visibility check; dismiss acts on the latest
     * one.
     */
    private PopupWindow popupWindow;
    private PrivacyFragmentDialog privacyDialog;
    private RiskFragmentDialog riskDialog;

    /**
     * All three notifications are skipped while no callback is set; onPrivacyDismissed fires only
     * from the privacy dialog's right button.
     */
    public interface PrivacyDialogCallback {
        void onPrivacyDismissed();
        void onRiskAccepted();
        void onRiskRejected();
    }

    private PrivacyDialogCallback callback;

    public void setCallback(PrivacyDialogCallback callback) {
        this.callback = callback;
    }

    public PrivacyDialogPresenter(Context context) {
        this.context = context;
    }

    //构建气泡提示
    private void buildPopup(boolean reversed){
        // Inflated with no parent, so the popup sizes itself to the content through WRAP_CONTENT.
        View viewTipContent = LayoutInflater.from(context).inflate(R.layout.pop_privacy_tips, null);
        ImageView ivPrivacy = (ImageView)viewTipContent.findViewById(R.id.iv_privacy_tips);
        // reversed selects the up-pointing arrow, matching the placement above the anchor in
        // showPopup.
        ivPrivacy.setImageResource(reversed ? R.drawable.icon_privacy_tips_up:R.drawable.icon_privacy_tips_down);

        popupWindow = new PopupWindow(viewTipContent, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup close when the user taps around it or presses
        // back. PopupWindow relies on the background drawable for outside-touch handling on older
        // platform versions.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
    }

    @Override
    public void showPopup(View view, boolean reversed) {
        // A visible popup is left as it is, so repeated taps neither stack popups nor change its
        // direction.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        buildPopup(reversed);
        //显示气泡
        int popupHeight = view.getHeight();
        int popupWidth = view.getWidth();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Shifts left by half the anchor's width; an anchor at x=200 with width 100 gives startX
        // 150.
        int startX = location[0] - popupWidth / 2;
        int startY;
        if (reversed) { //显示在视图上方
            // Above the anchor: lifts the popup by a 10 pt gap plus 78 pt, both converted to
            // pixels for the screen.
            startY = location[1] - AutoSizeUtils.pt2px(context, 10) - AutoSizeUtils.pt2px(context, 78);
        } else { //显示在视图下方
            // Below the anchor: an anchor at y=400 with height 60 and a 10 pt gap of 10 px gives
            // startY 470.
            startY = location[1] + popupHeight + AutoSizeUtils.pt2px(context, 10);
        }
        // NO_GRAVITY makes startX and startY absolute window coordinates, matching
        // getLocationInWindow.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, startX, startY);
    }

    @Override
    public void dismiss() {
        // Does nothing when no popup was built or it is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    @Deprecated
    public void showPrivacyDialog(FragmentManager manager) {
        // Prevents a second privacy dialog from opening while one is visible.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }
        WebVo vo = new WebVo(UrlBuilder.build("/xieyi/PrivacyProtocal.html"), new JSAppBridgeImpl());
        vo.setTitle(context.getResources().getString(R.string.yinsizhengcemianzeshengming));
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", vo);
        privacyDialog = new PrivacyFragmentDialog();
        privacyDialog.setArguments(bundle);
        privacyDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both buttons write the same key_privacy flag and the fixed value 137 under
                // key_version_code before acting.
                SpManager.put("key_privacy", true);
                SpManager.put("key_version_code", 137);

                // With a logged-in user, the guest-switch dialog is shown before this one closes;
                // otherwise a toast is shown and the dialog just closes.
                if (UserManager.getInstance().isLoggedIn()) {
                    showTouristSwitchDialog();
                    privacyDialog.dismiss();
                }
                else {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.risktips_disagree));
                    privacyDialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        privacyDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SpManager.put("key_privacy", true);
                SpManager.put("key_version_code", 137);
                // Only this button notifies onPrivacyDismissed.
                if (callback!=null) callback.onPrivacyDismissed();
                privacyDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        privacyDialog.setCancelable2(false);
        privacyDialog.setAutoDismiss(true);
        privacyDialog.show(manager, AgreementFragmentDialog.class.getName());
    }

    @Override
    public void showRiskDialog(FragmentManager manager) {
        // Uses the same visibility guard as the privacy dialog, on its own field.
        if (riskDialog != null && riskDialog.isShowing()) {
            return;
        }
        WebVo vo = new WebVo(UrlBuilder.build("/xigua/xieyi/warning.html"), new JSAppBridgeImpl());
        vo.setTitle(context.getResources().getString(R.string.risktips));
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", vo);
        riskDialog = new RiskFragmentDialog();
        riskDialog.setArguments(bundle);
        riskDialog.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The close button maps to onRiskRejected and the confirm button to
                // onRiskAccepted; each notifies before dismissing.
                if (callback!=null) callback.onRiskRejected();
                riskDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        riskDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (callback!=null) callback.onRiskAccepted();
                riskDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        riskDialog.setCancelable3(true);
        riskDialog.setAutoDismiss(true);
        riskDialog.show(manager, RiskFragmentDialog.class.getName());

    }

    @Override
    public void showAgreementDialog(FragmentManager manager, String url, String title) {
        // There is no visibility guard and no stored field, so each call creates and shows a new
        // dialog.
        WebVo vo = new WebVo(url, new JSAppBridgeImpl());
        vo.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", vo);

        AgreementFragmentDialog dialogFragment = new AgreementFragmentDialog();
        dialogFragment.setArguments(bundle);
        // The confirm listener only records the click for instrumentation and performs no action
        // of its own.
        dialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogFragment.setSkipScrollCheck(true);
        dialogFragment.setEnableConfirmOnLoad(true);
        dialogFragment.show(manager, AgreementFragmentDialog.class.getName());
    }

    private void showTouristSwitchDialog() {
        // Back-cancel is off but outside-touch cancel is on; only the positive button does more
        // than record the click, by calling logout.
        new CommonDialog2.Builder(context)
                .setMessage("“不同意仅能以游客方式浏览，是否切换为游客？”")
                .setCancelable(false)
                .setNegativeText("否")
                .setNegativeColor(ContextCompat.getColor(context, R.color.color_999999))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setPositiveText("是")
                .setPositiveColor(ContextCompat.getColor(context, R.color.color_E03C34))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        logout();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    private void logout() {
        // Local cleanup happens only after the chat logout succeeds; on error just a toast is
        // shown and the user stays logged in.
        ChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The user session is cleared only after both bindDevice calls, and the UserEvent
                // is posted last so RxBus subscribers see the cleared state.
                PushManager.getInstance(context).bindDevice(false, true);
                PushManager.getInstance(context).bindDevice(false, false);
                UserManager.getInstance().clear();
                RxBus.getInstance().post(new UserEvent(4098));
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.getInstance().show(context, "退出登陆失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
