package com.ixtavan.baijiashilian.liveplayer;

// Stand-in for the live player's native audio track: no audio is played here.
public class WebRtcAudioTrack {

    private static int audioPlayMode;

    public static void setAudioPlayMode(int mode) {
        audioPlayMode = mode;
    }

    public static void stop() {
    }
}
