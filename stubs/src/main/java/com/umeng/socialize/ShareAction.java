// Stand-in for the UMeng share SDK: hands the item to the chosen platform; on this machine every complete share reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Reports on the main thread after share() returns, as the platform app would on coming back. */
    public void share() {
        final SHARE_MEDIA target = platform;
        final BaseMediaObject item = media;
        final UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(target);
                }
                if (target == null || item == null) {
                    if (listener != null) {
                        listener.onError(target, new Throwable(target == null ? "no platform chosen" : "nothing to share"));
                    }
                    return;
                }
                Log.i("ShareAction", activity.getClass().getSimpleName() + " shared " + item + " to " + target);
                if (listener != null) {
                    listener.onResult(target);
                }
            }
        });
    }
}
