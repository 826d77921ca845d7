/*
 * Shows a bottom sheet with an invite code and lets the user share it to a WeChat chat or to
 * Moments, or copy it. onCreateDialog reads the title, code, link, icon and share title from the
 * fragment arguments, fills in the views, and binds each button to a lambda that captures those
 * strings. Both share buttons go through share. That method checks that the target client is
 * installed, builds an Umeng web card with fallbacks for empty fields, and starts a ShareAction,
 * after which the caller dismisses the dialog. Copying puts the code on the clipboard and leaves
 * the dialog open.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享邀请码窗口
 */
public class InviteShareDialog extends DialogFragment {

    /**
     * Assigned once in onCreateDialog and used only there, to show the argument text.
     */
    private TextView titleView;
    private TextView descView;
    private TextView inviteCodeView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invite_share_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        titleView = dialog.findViewById(R.id.tv_share_title);
        descView = dialog.findViewById(R.id.tv_dialog_share_desc);
        inviteCodeView = dialog.findViewById(R.id.tv_share_invite_code);
        dialog.findViewById(R.id.iv_share_close).setOnClickListener(this::onCloseClick);

        //分享链接
        Bundle bundle = getArguments();
        // Arguments must be set before the dialog is created. A key that is absent reads as null,
        // and only the share title gets a default below.
        String titleStr = bundle.getString("title");
        String inviteCodeStr = bundle.getString("inviteCode");
        String shareLinkStr = bundle.getString("shareLink");
        String shareIcon = bundle.getString("shareIcon");
        String shareTitle = bundle.getString("shareTitle");
        titleView.setText(titleStr);
        // The description depends on an exact match of the title text. That one title selects
        // dialog_desc_2; any other title, null included, selects dialog_desc_1.
        if (TextUtils.equals(titleStr, "分享给好友")) {
            descView.setText(getActivity().getResources().getString(R.string.dialog_desc_2));
        } else {
            descView.setText(getActivity().getResources().getString(R.string.dialog_desc_1));
        }
        inviteCodeView.setText(inviteCodeStr);
        // An empty or missing share title is replaced here by a fixed line. Because of that, the
        // shared title from these buttons is never empty, and share's own title fallback does not
        // come into play for them.
        String shareTitleStr = TextUtils.isEmpty(shareTitle)
                ? "送你一张复活卡！我正在“西瓜英雄”瓜分百万现金！"
                : shareTitle;

        //分享朋友圈
        dialog.findViewById(R.id.ll_share_circle).setOnClickListener(view -> shareToCircle(shareLinkStr, inviteCodeStr, shareTitleStr, shareIcon, view));
        //分享微信
        dialog.findViewById(R.id.ll_share_wechat).setOnClickListener(view -> shareToWechat(shareLinkStr, inviteCodeStr, shareTitleStr, shareIcon, view));
        //复制邀请码
        dialog.findViewById(R.id.qmrl_invite_code).setOnClickListener(view -> onCopyClick(inviteCodeStr, view));
        return dialog;
    }

    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //分享朋友圈
    private void shareToCircle(String linkStr, String inviteCodeStr, String shareTitle, String shareIcon, View view) {
        // The code is appended to the link with nothing in between, so shareLink must end where
        // the code belongs. For example, a link ending in "code=" with code AB12 shares
        // "…code=AB12". A null part is joined as the text "null". The dialog is dismissed even
        // when share stops early.
        share(SHARE_MEDIA.WEIXIN_CIRCLE, linkStr + inviteCodeStr, shareTitle, "使用邀请码【" + inviteCodeStr + "】得复活卡。英雄速来答题赚钱", shareIcon);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //分享微信
    private void shareToWechat(String linkStr, String inviteCodeStr, String shareTitle, String shareIcon, View view) {
        // Same flow as shareToCircle, but it targets a WeChat chat instead of Moments.
        share(SHARE_MEDIA.WEIXIN, linkStr + inviteCodeStr, shareTitle, "使用邀请码【" + inviteCodeStr + "】得复活卡。英雄速来答题赚钱", shareIcon);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //复制邀请码
    private void onCopyClick(String inviteCodeStr, View view) {
        // The toast is shown before the copy is made, so it appears even if the clipboard call
        // fails.
        ToastUtils.getInstance().showToast(getActivity(), "邀请码已复制");
        copyToClipboard(inviteCodeStr);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //调取友盟分享
    private void share(SHARE_MEDIA mShareType, String weburl,
                        String title, String text, String img) {
        // Installation is checked for whichever platform is passed. When the client is missing, a
        // warning toast is shown, nothing is shared, and the caller still dismisses the dialog.
        if (!isWechatInstalled(mShareType)) {
            ToastUtils.getInstance().showWarningToast(getActivity(), "您未安装微信");
            return;
        }
        // A link that is null, empty or only whitespace ends the share without any message.
        if (TextUtils.isEmpty(weburl) || TextUtils.isEmpty(weburl.trim())) {
            return;
        }

        if (TextUtils.isEmpty(weburl)) {
            weburl = "https://www.baidu.com";
        }
        UMWeb mWeb = new UMWeb(weburl);
        if (TextUtils.isEmpty(title)) {
            title = "投资者实战炒股平台";
        }
        mWeb.setTitle(title);

        UMImage umimage;
        // An empty icon string falls back to the app's launcher icon. Any other string is handed
        // to UMImage as a network image address.
        if (TextUtils.isEmpty(img)) {
            umimage = new UMImage(getActivity(), R.mipmap.ic_launcher);
        } else {
            umimage = new UMImage(getActivity(), img);// 网络图片
        }

        mWeb.setThumb(umimage);
        if (TextUtils.isEmpty(text)) {
            text = "名师入驻打造证券投资精品课程，交易时段在线辅导，解答盘面涨跌逻辑";
        }
        mWeb.setDescription(text);
        // This only starts the share in the target client. No result listener is attached, so
        // success or cancellation is not observed here.
        new ShareAction(getActivity()).withMedia(mWeb)
                .setPlatform(mShareType)
                .share();
    }

    //判断微信是否安装
    public boolean isWechatInstalled(SHARE_MEDIA platform) {
        // Asks the Umeng share API whether the client for the given platform is installed on this
        // device.
        return UMShareAPI.get(getActivity()).isInstall(getActivity(), platform);
    }

    //复制到剪切板
    private void copyToClipboard(String content) {
        // Places the code on the primary clip as plain text, replacing whatever was there.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("标签随便写", content);
        cm.setPrimaryClip(clipData);
    }

    /**
     * These overrides keep the framework behaviour and only add Sensors Data reporting.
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
