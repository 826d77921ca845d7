/*
 * Holds one snapshot of connection and media statistics, filled by the static create factory and
 * read back either through a few getters or as a nested map from toMap. create copies its 29
 * arguments, all int except connectIp, into fields in declaration order and returns the instance
 * typed as Object, so callers must cast it to reach the getters. toMap puts connection, byte and
 * bandwidth counts at the top level and groups the buffer, rate, codec and size figures under the
 * key "stream", turning the three millisecond buffer values into seconds as doubles.
 */
package com.ixtavan.baijiashilian.liveplayer;

import java.util.HashMap;
import java.util.Map;

public class StreamStats {
    private int connectStatus; //  连接状态
    private String connectIp; // 当前连接的 IP
    private int totalBytes; // 数据总字节大小
    private int dropBytes; // 丢包字节大小
    private int upKbits; // 上行网络带宽，每秒多少kbits
    private int audioTotalBytes; // 音频数据总字节大小
    private int audioDropBytes; // 音频丢包字节大小
    private int audioUpKbits; // 音频上行网络带宽，每秒多少kbits
    private int videoTotalBytes; // 视频数据总字节大小
    private int videoDropBytes; // 视频丢包字节大小
    private int videoUpKbits; // 视频上行网络带宽，每秒多少kbits
    private int currentBytesPerSecond; // 当前每秒可以发送的字节数
    private int droppedFrames; // 丢包的帧数
    private int maxBytesPerSecond; // 最大可以发送的字节数
    private int bufferTimeMax; // 最大可缓冲时长，单位 毫秒
    private int liveDelay; // 多流延时
    private int videoBufferLength; // 视频包缓冲长度，单位 毫秒
    private int videoBufferByteLength; // 视频包缓冲大小，已经缓存的视频数据字节
    private int videoBytesPerSecond; // 视频每秒接收的数据
    private int videoLossRate; // 视频丢包率
    private int videoCodec; // 视频使用的编码方式
    private int audioBufferLength; // 音频包缓冲长度，单位 毫秒
    private int audioBufferByteLength; // 音频包缓冲大小，已经缓存的音频数据字节
    private int audioBytesPerSecond; // 音频每秒接收的数据
    private int audioLossRate; // 音频丢包率
    private int audioCodec; // 音频使用的编码方式
    /**
     * Remote stream size and capture frame rate carry no source comment; they are only stored,
     * returned by getters and placed in the "stream" map.
     */
    private int remoteStreamWidth;
    private int remoteStreamHeight;

    private int captureFps;

    /**
     * Arguments are positional and 28 of them are int, so swapping two neighbours still compiles;
     * keep the call order matching the field order. No value is checked, and a null connectIp
     * reaches the map as a null value, which HashMap accepts.
     */
    public static Object create(int connectStatus, String connectIp, int totalBytes,
                                int dropBytes, int upKbits, int audioTotalBytes, int audioDropBytes,
                                int audioUpKbits, int videoTotalBytes, int videoDropBytes, int videoUpKbits,
                                int currentBytesPerSecond, int droppedFrames, int maxBytesPerSecond,
                                int bufferTimeMax, int liveDelay, int videoBufferLength, int videoBufferByteLength,
                                int videoBytesPerSecond, int videoLossRate, int videoCodec, int audioBufferLength,
                                int audioBufferByteLength, int audioBytesPerSecond, int audioLossRate, int audioCodec,
                                int remoteStreamWidth, int remoteStreamHeight, int captureFps) {
        StreamStats info = new StreamStats();
        info.connectStatus = connectStatus;
        info.connectIp = connectIp;
        info.totalBytes = totalBytes;
        info.dropBytes = dropBytes;
        info.upKbits = upKbits;
        info.audioTotalBytes = audioTotalBytes;
        info.audioDropBytes = audioDropBytes;
        info.audioUpKbits = audioUpKbits;
        info.videoTotalBytes = videoTotalBytes;
        info.videoDropBytes = videoDropBytes;
        info.videoUpKbits = videoUpKbits;
        info.currentBytesPerSecond = currentBytesPerSecond;
        info.droppedFrames = droppedFrames;
        info.maxBytesPerSecond = maxBytesPerSecond;
        info.bufferTimeMax = bufferTimeMax;
        info.liveDelay = liveDelay;
        info.videoBufferLength = videoBufferLength;
        info.videoBufferByteLength = videoBufferByteLength;
        info.videoBytesPerSecond = videoBytesPerSecond;
        info.videoLossRate = videoLossRate;
        info.videoCodec = videoCodec;
        info.audioBufferLength = audioBufferLength;
        info.audioBufferByteLength = audioBufferByteLength;
        info.audioBytesPerSecond = audioBytesPerSecond;
        info.audioLossRate = audioLossRate;
        info.audioCodec = audioCodec;
        info.remoteStreamWidth = remoteStreamWidth;
        info.remoteStreamHeight = remoteStreamHeight;
        info.captureFps = captureFps;
        return info;
    }

    /**
     * A new two-level HashMap is built on each call, keyed by field name. Integer fields are
     * autoboxed as Integer, while the three buffer durations become Double, so readers must not
     * cast every "stream" value to Integer.
     */
    public Map<Object, Object> toMap() {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("connectStatus", connectStatus);
        map.put("connectIp", connectIp);
        map.put("totalBytes", totalBytes);
        map.put("dropBytes", dropBytes);
        map.put("upKbits", upKbits);

        map.put("audioTotalBytes", audioTotalBytes);
        map.put("audioDropBytes", audioDropBytes);
        map.put("audioUpKbits", audioUpKbits);

        map.put("videoTotalBytes", videoTotalBytes);
        map.put("videoDropBytes", videoDropBytes);
        map.put("videoUpKbits", videoUpKbits);

        // Per-stream values go into a separate map that is attached to the outer map under
        // "stream" at the end.
        Map<String, Object> streamMap = new HashMap<>();
        streamMap.put("currentBytesPerSecond", currentBytesPerSecond);
        streamMap.put("droppedFrames", droppedFrames);
        streamMap.put("maxBytesPerSecond", maxBytesPerSecond);
        // 将 ms 转换为秒数
        streamMap.put("bufferTimeMax", this.bufferTimeMax / 1000.0);
        streamMap.put("liveDelay", liveDelay);
        // 将 ms 转换为秒数
        streamMap.put("videoBufferLength", videoBufferLength / 1000.0);
        streamMap.put("videoBufferByteLength", videoBufferByteLength);
        streamMap.put("videoBytesPerSecond", videoBytesPerSecond);
        streamMap.put("videoLossRate", videoLossRate);
        streamMap.put("videoCodec", videoCodec);
        // 将 ms 转换为秒数
        streamMap.put("audioBufferLength", audioBufferLength / 1000.0);
        streamMap.put("audioBufferByteLength", audioBufferByteLength);
        streamMap.put("audioBytesPerSecond", audioBytesPerSecond);
        streamMap.put("audioLossRate", audioLossRate);
        streamMap.put("audioCodec", audioCodec);

        streamMap.put("remoteStreamWidth", remoteStreamWidth);
        streamMap.put("remoteStreamHeight", remoteStreamHeight);
        streamMap.put("captureFps", captureFps);

        // Callers read per-stream values through this nested entry rather than at the top level.
        map.put("stream", streamMap);
        return map;
    }

    /**
     * Only the loss rates, remote size and capture frame rate have getters; every other field is
     * reachable only through toMap.
     */
    public int getVideoLossRate() {
        return videoLossRate;
    }

    public int getAudioLossRate() {
        return audioLossRate;
    }

    public int getRemoteStreamWidth() {
        return remoteStreamWidth;
    }

    public int getRemoteStreamHeight() {
        return remoteStreamHeight;
    }

    public int getCaptureFps() {
        return captureFps;
    }
}
