/*
 * Declares the privacy-related UI actions: a tip popup anchored to a view, its dismissal, and
 * three dialogs shown through a FragmentManager.
 */
package com.quavivia.yingstock.business.mine.privacy;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * 隐私协议展示控制器
 */
public interface PrivacyDialogController {

    void showPopup(View view, boolean reversed);
    void dismiss();

    void showPrivacyDialog(FragmentManager manager);

    void showRiskDialog(FragmentManager manager);

    void showAgreementDialog(FragmentManager manager, String url, String title);

}
