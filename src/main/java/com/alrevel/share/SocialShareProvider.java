/*
 * Shows a share board pinned to the bottom of the screen, listing the configured social platforms.
 * It sends the user's choice either to a clipboard copy or to a Umeng ShareAction that carries the
 * caller's media. The caller builds a provider around an Activity, optionally sets the copy-link
 * flag, then calls share with a media type constant and a matching media object.
 * getSharePlatformList supplies the board's entries, and the type decides which media class the
 * object is cast to. CustomShareListener reports failures and cancels back to the user through tip
 * dialogs.
 */
package com.alrevel.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.ShareEvent;
import com.libs.core.common.dialog.TipDialog;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.WindowUtils;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.web.WebActivity;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SocialShareProvider {

    /**
     * Keywords compared with SnsPlatform.mKeyword in onPlatformSelect; they are checked before the
     * platform null check, so board entries carrying them need no SHARE_MEDIA.
     */
    public static final String COPY_LINK = "copy_link";
    public static final String COPY_IMG_LINK = "copy_img_link";
    public static final String SAVE_IMG_LINK = "save_img_link";

    private Activity mContext;
    private boolean mShowCopyLink;
    private boolean mShowSharePoster;

    /**
     * Values for share's type argument; each selects the class media is cast to, so the object
     * passed must match or the cast throws ClassCastException.
     */
    public static final int MEDIA_TYPE_WEB = 1;
    public static final int MEDIA_TYPE_MUSIC = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;
    public static final int MEDIA_TYPE_URL_IMAGE = 4;
    public static final int MEDIA_TYPE_LOCAL_IMAGE = 5;

    /**
     * Umeng callback that turns error and cancel outcomes into timed tip dialogs; start and result
     * do nothing, and onSelect is an extra hook that share calls after a platform is picked.
     */
    public static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so a pending share callback does not keep a finished Activity reachable.
         */
        private WeakReference<Activity> mActivity;

        public CustomShareListener(Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {
        }

        public void onSelect(final SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors from WeChat and WeChat Moments first check whether WeChat is installed and
            // show a 3000 ms tip when it is not; every other error gets the same 1500 ms failure
            // tip.
            if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                if (!AppUtils.isWeixinInstalled(mActivity.get())) {
                    TipDialog.make(mActivity.get(), "检查到您手机没有安装微信，请安装后使用该功能", 3000).show();
                } else {
                    TipDialog.make(mActivity.get(), "分享失败", 1500).show();
                }
            } else {
                TipDialog.make(mActivity.get(), "分享失败", 1500).show();
            }

            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // share's onShareCancel passes null here, so closing the board itself shows nothing;
            // only a cancel reported for a real platform shows the tip.
            if (platform != null) {
                TipDialog.make(mActivity.get(), "分享取消", 1500).show();
            }
        }
    }

    public SocialShareProvider(Activity context) {
        mContext = context;
    }

    /**
     * Read only when share builds the dialog, so it must be set before share is called.
     */
    public void isShowCopyLink(boolean isShowCopyLink) {
        mShowCopyLink = isShowCopyLink;
    }

    public void isShowSharePoster(boolean isShowSharePoster) {
        mShowSharePoster = isShowSharePoster;
    }

    /**
     * Builds the board with the current copy-link flag and both other dialog flags off, sizes its
     * window, and installs the click listener; the listener closes over media, type and
     * shareListener exactly as passed to this call.
     */
    public void share(int type, final BaseMediaObject media, final CustomShareListener shareListener) {
        final CustomShareDialog mShareDialog = CustomShareDialog.create(mContext, getSharePlatformList(), mShowCopyLink, false, false);

        // Fills the screen below the status bar, e.g. 1920 - 72 = 1848 px; a zero result falls
        // back to MATCH_PARENT so the window is not laid out with zero height.
        int windowHeight = WindowUtils.getScreenHeight(mContext) - StatusBarUtils.getStatusBarHeight(mContext);
        if (windowHeight == 0) {
            windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Window window = mShareDialog.getAlertDialog().getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
            window.setGravity(Gravity.BOTTOM);
        }

        final int finalType = type;
        mShareDialog.setOnDialogClickListener(new CustomShareDialog.OnDialogClickListener() {
            @Override
            public void onPlatformSelect(SnsPlatform snsPlatform) {

                final SHARE_MEDIA platform = snsPlatform.mPlatform;
                // Copying the link requires media to be a UMWeb whatever type was given; the URL
                // goes on the clipboard as plain text with no label, and the toast appears only
                // when a clipboard service exists.
                if (COPY_LINK.equals(snsPlatform.mKeyword)) {
                    final UMWeb web = (UMWeb) media;
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != clipboard) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, web.toUrl()));

                        if (clipboard.hasPrimaryClip()) {
                            clipboard.getPrimaryClip().getItemAt(0).getText();
                        }
                        ToastUtils.getInstance().showToast(mContext, "已复制到剪切板");
                    }

                    mShareDialog.dismiss();

                } else if (COPY_IMG_LINK.equals(snsPlatform.mKeyword)) {

                    final UMWeb web = (UMWeb) media;
                    mShareDialog.dismiss();

                } else if (SAVE_IMG_LINK.equals(snsPlatform.mKeyword)) {
                    mShareDialog.dismiss();

                } else {
                    // Reached only for entries without a copy or save keyword; an entry with no
                    // platform returns here with the board left open and onSelect not called.
                    if (null == platform)
                        return;
                    // Each case casts media to the class its type names and starts a share with
                    // shareListener as the callback; an unknown type shares nothing but still
                    // dismisses the board and calls onSelect.
                    switch (finalType) {
                        case MEDIA_TYPE_WEB: {
                            final UMWeb web = (UMWeb) media;
                            String url = web.toUrl();
                            // When this branch posts the event, no ShareAction is started, so
                            // shareListener gets no result or error callback for it, though
                            // onSelect below still fires.
                            if (snsPlatform.mPlatform == SHARE_MEDIA.WEIXIN
                                    && (mContext instanceof WebActivity)
                                    && url.contains("information")) {
                                // WeChat sharing of information pages is handed over through a ShareEvent
                                RxBus.getInstance().post(new ShareEvent(4103));
                            } else {
                                new ShareAction(mContext).withMedia(web)
                                        .setPlatform(platform)
                                        .setCallback(shareListener)
                                        .share();
                            }
                            break;
                        }
                        case MEDIA_TYPE_MUSIC: {
                            final UMusic music = (UMusic) media;
                            new ShareAction(mContext).withMedia(music)
                                    .setPlatform(platform)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        }
                        case MEDIA_TYPE_VIDEO: {
                            final UMVideo video = (UMVideo) media;
                            new ShareAction(mContext).withMedia(video)
                                    .setPlatform(platform)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        }
                        case MEDIA_TYPE_URL_IMAGE: {
                            final UMImage image = (UMImage) media;
                            new ShareAction(mContext).withMedia(image)
                                    .setPlatform(platform)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        }
                        case MEDIA_TYPE_LOCAL_IMAGE: {
                            final UMImage image = (UMImage) media;
                            new ShareAction(mContext).withMedia(image)
                                    .setPlatform(platform)
                                    .setCallback(shareListener)
                                    .share();
                            break;
                        }
                        default:
                            break;
                    }
                    // Dismissal and onSelect run only after the share request has been issued for
                    // the chosen platform.
                    mShareDialog.dismiss();
                    if (null != shareListener) {
                        shareListener.onSelect(platform);
                    }
                }
            }

            @Override
            public void onShareCancel() {
                if (null != shareListener) {
                    shareListener.onCancel(null);
                }
            }
        });
    }

    /**
     * Walks Umeng's static platform config map and keeps only configured WeChat, WeChat Moments,
     * QQ and Sina entries, giving each a board icon and a label key; any other configured platform
     * is left out.
     */
    private static List<SnsPlatform> getSharePlatformList() {
        List<SnsPlatform> snsPlatformList = new ArrayList<>();
        Collection<PlatformConfig.Platform> collection = PlatformConfig.configs.values();
        for (PlatformConfig.Platform platform : collection) {
            if (platform.isConfigured()) {
                SHARE_MEDIA media = platform.getName();
                SnsPlatform snsPlatform = media.toSnsPlatform();
                if (media == SHARE_MEDIA.WEIXIN) {
                    // The mIndex values 1, 2, 3 and 5 set the board order independent of map
                    // iteration order; the sort below relies on them.
                    snsPlatform.mIndex = 1;
                    snsPlatform.mIcon = "share_weixin_logo";
                    snsPlatform.mShowWord = "weixin_text";
                    snsPlatformList.add(snsPlatform);
                }
                if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    snsPlatform.mIndex = 2;
                    snsPlatform.mIcon = "share_circle_logo";
                    snsPlatform.mShowWord = "circle_text";
                    snsPlatformList.add(snsPlatform);
                }
                if (media == SHARE_MEDIA.QQ) {
                    snsPlatform.mIndex = 3;
                    snsPlatform.mIcon = "share_qq_logo";
                    snsPlatform.mShowWord = "qq_text";
                    snsPlatformList.add(snsPlatform);
                }
                if (media == SHARE_MEDIA.SINA) {
                    snsPlatform.mIndex = 5;
                    snsPlatform.mIcon = "share_weibo_logo";
                    snsPlatform.mShowWord = "weibo_text";
                    snsPlatformList.add(snsPlatform);
                }

            }
        }


        Collections.sort(snsPlatformList, new Comparator<SnsPlatform>() {

            @Override
            public int compare(SnsPlatform lhs, SnsPlatform rhs) {
                // Plain subtraction suffices because the indices are small positive values; e.g.
                // QQ (3) against Sina (5) gives -2, so QQ comes first.
                return lhs.mIndex - rhs.mIndex;
            }
        });


        return snsPlatformList;
    }


}
