package com.ixtavan.baijiashilian.liveplayer;

// Stand-in for the live player's hardware encoder probe: no hardware encoder here.
public class MediaCodecVideoEncoder {

    public static boolean isHardwareEncoderSupported() {
        return false;
    }
}
