package com.ixtavan.baijiashilian.liveplayer;

// Stand-in for the live player's audio effects probe: no hardware effects are available here.
public class WebRtcAudioEffects {

    public static boolean isAcousticEchoCancelerSupported() {
        return false;
    }

    public static boolean isNoiseSuppressorSupported() {
        return false;
    }
}
