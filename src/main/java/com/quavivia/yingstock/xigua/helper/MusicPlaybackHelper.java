/*
 * Starts playback of the url with the given titles through the shared MusicPlayer. The click
 * listener it passes reports each click on the player view to Sensors Data analytics.
 */
package com.quavivia.yingstock.xigua.helper;

import android.content.Context;
import android.view.View;

import com.libs.core.common.music.MusicPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MusicPlaybackHelper {
    public static void playMusic(Context context, String tvTitle, String tvSubTitle, String url) {
        MusicPlayer.getInstance().play(context, url, tvTitle, tvSubTitle, view -> {
            trackClick(view);
        });
    }

    private static void trackClick(View view){
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
