/*
 * Static factories that wrap URLs, local paths, resources and bitmaps into Umeng share media
 * objects, applying a fallback title only to web links.
 */
package com.alrevel.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareBuilder {
    /**
     * Used by createUMWeb whenever the caller's title is null or empty.
     */
    private static final String SHARE_DEFAULT_TITLE = "让你玩赚黄金";

    public static UMWeb createUMWeb(String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(TextUtils.isEmpty(title) ? SHARE_DEFAULT_TITLE : title);
        web.setDescription(description);
        return web;
    }

    /**
     * Arguments are not stored under matching names: singer becomes the title, title becomes the
     * description and musicSong becomes the target URL, so callers must pass values by that
     * meaning.
     */
    public static UMusic createUMusic(String musicUrl, String musicSong, String singer, String title) {
        UMusic uMusic = new UMusic(musicUrl);
        uMusic.setTitle(singer);
        uMusic.setDescription(title);
        uMusic.setmTargetUrl(musicSong);
        return uMusic;
    }

    /**
     * Unlike createUMWeb, an empty title is passed through unchanged.
     */
    public static UMVideo createUMVideo(String url, String title, String description) {
        UMVideo video = new UMVideo(url);
        video.setTitle(title);
        video.setDescription(description);
        return video;
    }

    public static UMImage createUMImage(Context context, String imageLocalPath) {
        return new UMImage(context, imageLocalPath);
    }

    public static UMImage createUMImage(Context context, int resId) {
        return new UMImage(context, resId);
    }

    public static UMImage createUMImage(Context context, Bitmap bitmap) {
        return new UMImage(context, bitmap);
    }
}
