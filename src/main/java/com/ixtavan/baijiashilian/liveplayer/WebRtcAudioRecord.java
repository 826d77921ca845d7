package com.ixtavan.baijiashilian.liveplayer;

// Stand-in for the live player's native audio recorder: no audio is recorded here.
public class WebRtcAudioRecord {

    /**
     * 录音失败回调
     */
    public interface AudioRecordListener {
        void onAudioRecordFailed(boolean isInitFailed);
    }

    private static AudioRecordListener audioRecordListener;
    private static int audioRecordMode;

    public static void setAudioRecordListener(AudioRecordListener listener) {
        audioRecordListener = listener;
    }

    public static void setAudioRecordMode(int mode) {
        audioRecordMode = mode;
    }
}
