/*
 * Player whose methods accept stream, capture and audio settings without acting on them.
 * playMediaStart and pushMediaStart hand out increasing ids from one counter per instance. Stats
 * and video sizes come back as a new StreamStats and zeros, and the I420 conversions only copy
 * bytes. The stored message listener is never invoked. create, destroy and the capture calls do
 * nothing, so no call order is required.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.View;

import com.ixtavan.baijiashilian.liveplayer.tools.ThresholdInfo;

import java.nio.ByteBuffer;

// Stand-in for the live player's native RTC engine: no native library is loaded here, so no stream is
// pushed or played; stream ids are handed out and the calls are accepted.
public class RTCPlayer {

    /**
     * 引擎消息回调
     */
    public interface MessageListener {
        void onMessage(int msg, int param1, int param2, byte[] param3);
    }

    /**
     * Starts at 1 and is shared by play and push, so a play followed by a push returns 1 and then
     * 2. Ids are not reused after stop and go negative after Integer.MAX_VALUE calls.
     */
    private int nextStreamId = 1;
    private MessageListener messageListener;

    public RTCPlayer(Context context) {
    }

    public void create(Context context) {
    }

    public void destroy() {
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    public static void setAudioCodec(int codec) {
    }

    public static void enableAndroidLog(int enable) {
    }

    public static void setThresholdParams(ThresholdInfo info) {
    }

    public static int toNativeFormat(int format) {
        return format;
    }

    /**
     * 颜色格式转换：原生库不在，按原样拷贝能拷贝的部分
     */
    public static int convertToI420(byte[] src, byte[] dst, int format, int width, int height, int rotation) {
        // Ignores format, size and rotation and copies the shorter length. A 100-byte src into a
        // 60-byte dst copies 60 bytes; a 60-byte src leaves dst from byte 60 on unchanged. Always
        // returns 0, and a null array throws.
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
        return 0;
    }

    public static int convertFromI420(byte[] src, byte[] dst, int format, int width, int height) {
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
        return 0;
    }

    public int playMediaStart(String url, int streamType, int playerId, String localIp, int localPort, int bufferTime, int isNative, int flags) {
        // The URL and every setting are ignored; only the counter advances.
        return nextStreamId++;
    }

    public void playMediaStop(int streamId) {
    }

    public int pushMediaStart(String url, int enableDtx, String ip) {
        return nextStreamId++;
    }

    public void pushMediaStop(int streamId) {
    }

    public Object getLivePlayInfo(int streamId) {
        // Returns a new object on every call, for any id.
        return new StreamStats();
    }

    public int getStreamVideoWidth(int streamId) {
        // Zero for any id, known or not, as is the height below.
        return 0;
    }

    public int getStreamVideoHeight(int streamId) {
        return 0;
    }

    public void playSetBufferingTime(long time) {
    }

    public void playSetStreamBufferTime(long time, int playerId) {
    }

    public void playSetSwitchParams(int minVideoBitrate, int switchDownThreshold, int switchUpThreshold, int lagHighThreshold) {
    }

    public void playSetVideoDisplayMode(int userId, int mode) {
    }

    public void playSetVideoDisplayWindow(int streamId, View view, int left, int top, int width, int height) {
    }

    public void setStreamType(int streamId, int type) {
    }

    public void setLocalUserId(int userId) {
    }

    public void setOutputMute(int mute) {
    }

    public void setVolumeLevel(float level) {
    }

    public void setAECParameters(int aec, int cng, int ns) {
    }

    public void setAgcCompressdB(int level, int sLevel, int limiter) {
    }

    public void setVideoCaptureCapability(int width, int height, int fps, int bitrate, int mode) {
    }

    public void captureAudioStart() {
    }

    public void captureAudioStop() {
    }

    public void captureAudioMute() {
    }

    public void captureAudioUnmute() {
    }

    public void captureVideoStart() {
    }

    public void captureVideoStop() {
    }

    public void onRecvVideoCapturedFrame(byte[] data, int length, long time, int format) {
    }

    public void onRecvVideoCapturedPacket(ByteBuffer frame, int length, long time, int width, int height, boolean isFrontCamera) {
    }
}
