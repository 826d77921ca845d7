/*
 * Wraps one process-wide RTCPlayer, which every LivePlayer instance shares, and builds a
 * call-style media session on top of it: Android audio routing (speaker, wired headset, Bluetooth
 * SCO), output muting during phone calls, pulling remote streams into views, publishing a local
 * stream, and camera capture through CameraCapturer. The constructor creates or reuses the shared
 * player, installs a message listener that turns native message codes into PlayerListener
 * callbacks, and registers headset, Bluetooth and phone-state listeners. Capture settings come
 * from static tiers filled by parseLiveConfig; selectCaptureParams picks a tier by definition when
 * attachVideo starts the camera. A caller constructs the player, sets a listener and optional
 * preview or definition, attaches audio and video, publishes or plays streams, and calls release
 * last, which undoes the registrations and destroys the shared player.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ixtavan.baijiashilian.liveplayer.camera.CameraFrameFormats;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLTextureView;
import com.ixtavan.baijiashilian.liveplayer.render.LivePlayerVideoView;
import com.ixtavan.baijiashilian.liveplayer.tools.FileLogger;
import com.ixtavan.baijiashilian.liveplayer.tools.Logger;
import com.ixtavan.baijiashilian.liveplayer.tools.RtcPhoneListener;
import com.ixtavan.baijiashilian.liveplayer.tools.ThresholdInfo;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayer {
    private static final String TAG = LivePlayer.class.getSimpleName();
    private static final int DEFAULT_AUDIO_MODE = 1;
    /**
     * Stream whose volume the headset receiver adjusts after setAudioPlayMode is called with the
     * normal mode.
     */
    private static final int DEFAULT_AUDIO_STREAM = AudioManager.STREAM_VOICE_CALL;
    /**
     * Kept for the whole lifetime because receivers, the phone listener, permission checks and
     * camera start all need it, and release unregisters through it.
     */
    private Context context = null;

    /**
     * One native player for the whole process. It is volatile so the double-checked creation in
     * the constructor publishes a fully built object. Any instance's release nulls it, and from
     * then on every instance's calls return early on their null checks.
     */
    private static volatile RTCPlayer sRtcPlayer = null;

    /**
     * Buffer times in milliseconds. parseLiveConfig converts the configured seconds, so "0.5"
     * becomes 500. playAV uses sUdpBufferTime for non-rtmp URLs.
     */
    private static long sTcpBufferTime = 0;
    private static long sUdpBufferTime = 0;
    /**
     * Stays 0 until setAudioPlayMode picks a stream; the headset receiver reads and writes this
     * stream's volume.
     */
    private static int sAudioStreamType = 0;
    /**
     * The && short-circuits, so the hardware encoder probe only runs on API 18 and above.
     */
    public static final boolean SUPPORT_HW_ENCODER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
            && MediaCodecVideoEncoder.isHardwareEncoderSupported();
    /**
     * Gates setBeautyLevel; below API 18 the level is not even stored.
     */
    public static final boolean SUPPORT_VIDEO_CAPTURE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static final int ROLE_PUBLISHER = 1;
    public static final int ROLE_VIEWER = 4;

    public static final int MODE_RINGTONE = 1;

    // streamType
    public static final int STREAM_TYPE_LIVE = 3;
    /**
     * Stream types are bit sets tested in playAV, where bit value 2 marks video. STREAM_TYPE_LIVE
     * (3) has it, so its view gets bound; the audio-only type 1 does not, and 4 has it clear.
     */
    public static final int STREAM_TYPE_PLAYBACK = 4;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_IN_CALL = 1;
    public static final int MODE_IN_COMMUNICATION = 2;

    /**
     * Per-definition capture tiers filled by parseLiveConfig. A tier whose four values are not all
     * nonzero counts as unconfigured, and selectCaptureParams then uses its built-in numbers.
     */
    private static int sStdWidth = 0;
    private static int sStdHeight = 0;
    private static int sStdFps = 0;
    private static int sStdBitrate = 0;
    private static int sHighWidth = 0;
    private static int sHighHeight = 0;
    private static int sHighFps = 0;
    private static int sHighBitrate = 0;
    private static int s720pWidth = 0;
    private static int s720pHeight = 0;
    private static int s720pFps = 0;
    private static int s720pBitrate = 0;
    private static int s1080pWidth = 0;
    private static int s1080pHeight = 0;
    private static int s1080pFps = 0;
    private static int s1080pBitrate = 0;

    /**
     * May stay null; every call site checks it before delivering a callback.
     */
    private PlayerListener listener;
    /**
     * Only checked in release to decide whether FileLogger.stop runs.
     */
    private FileLogger logger = null;

    /**
     * Default render view for the playAVStart overloads that take no view argument.
     */
    private View videoView = null;

    /**
     * Milliseconds. It is the play buffer for rtmp URLs in playAV and is pushed to the native
     * player by publishAV and setBufferingTime.
     */
    private long bufferingTime = 1000; // 默认rtmp码流缓冲时间

    /**
     * Non-null means the listener is registered with TelephonyManager; release unregisters it and
     * sets it back to null.
     */
    private RtcPhoneListener phoneListener = null;
    private RtcPhoneListener.PhoneStateCallback phoneStateCallback = null;

    /**
     * Tier index 1 to 4 read by selectCaptureParams; setDefinition keeps it in that range.
     */
    private int definition = 1;
    /**
     * Current capture settings. Bitrate is in kbps and is multiplied by 1000 wherever it is handed
     * to the native player or the capturer.
     */
    private int captureWidth = 320;
    private int captureHeight = 240;
    private int captureFps = 15;
    private int captureBitrate = 200;
    private int captureMode = 1;
    /**
     * Always a CameraGLSurfaceView or CameraGLTextureView, because only setLocalPreview assigns
     * it. The casts in attachVideoInternal and setBeautyLevel rely on that.
     */
    private View localPreviewView = null;
    /**
     * Holds the camera id last reported by onCameraOpening (0 before any).
     * isCameraSupportCurrentDefinition looks up supported formats with it.
     */
    private int cameraErrorCode = 0;

    /**
     * Counts automatic restarts after camera error 100 in one capture session; detachVideo resets
     * it.
     */
    private int cameraRestartCount = 0;

    /**
     * True only between pauseVideoCapture and resumeVideoCapture. It is needed because detachVideo
     * clears isVideoCapturing.
     */
    private boolean videoCaptureStopped = false;

    /**
     * Id returned by pushMediaStart; 0 means nothing is being pushed.
     */
    private int publishStreamId = 0;
    private String publishUrl;
    private String playUrl = "";

    private boolean isPublishing = false;
    private boolean isAudioCapturing = false;
    private boolean isVideoCapturing = false;

    /**
     * Last reported microphone level, used to suppress repeated identical onSpeechLevel calls. It
     * is reset to 0 on audio start and stop, so the next nonzero level is reported again.
     */
    private int lastSpeechLevel = 0;
    private AudioManager audioManager;
    private int beautyLevel = 0;
    /**
     * Saved in the constructor before any mode change so release can put the system audio mode
     * back.
     */
    private int originalAudioMode = AudioManager.MODE_NORMAL;
    private boolean isMirror = false;

    /**
     * Maps stream id to render view for video streams bound in playAV. findStreamIdByView,
     * renderListener and closeAllPullStream depend on it.
     */
    private Map<Integer, View> playViews = null;

    /**
     * Passed to the capturer's setPortraitMode and setLandscapeMode only when attachVideoInternal
     * starts capture.
     */
    private int videoRotation = 0;
    private int videoOrientation = 0;
    /**
     * When true, attachVideoInternal skips selectCaptureParams and captures at 320x240, 10 fps,
     * 100 kbps. switchVideoRate flips it.
     */
    private boolean isReduceRate = false;
    /**
     * Sent with every buffered frame to the native player and used for the capturer's blank-frame
     * setting at capture start.
     */
    private boolean isFrontCamera = false;

    /**
     * Display mode per remote player id, remembered by playDisplayFullRect and re-applied when
     * playAV starts a stream for that id.
     */
    private HashMap<Integer, Integer> displayModes = null;

    /**
     * Created lazily by attachVideoInternal or setMirror and released in release.
     */
    private CameraCapturer cameraCapture;

    private WeakReference<View> weakView = null;

    @Deprecated
    public void setDeprecatedFlag(boolean flag) {
    }

    public static void setDebugMode(boolean isDebug) {
    }

    /**
     * Fallback capture settings for a definition outside 1 to 4.
     */
    private static final int DEFAULT_CAPTURE_WIDTH = 320;
    private static final int DEFAULT_CAPTURE_HEIGHT = 240;
    private static final int DEFAULT_CAPTURE_FPS = 15;
    private static final int DEFAULT_CAPTURE_BITRATE = 200;

    /**
     * Static, so every instance shares it; applyThresholdParams overwrites its fields before
     * handing it to RTCPlayer.
     */
    private static ThresholdInfo sThresholdInfo = new ThresholdInfo(5, 3, 5, 30, 20);

    /**
     * Registered with WebRtcAudioRecord in the constructor; passes the init-failure flag through
     * to the listener unchanged.
     */
    private WebRtcAudioRecord.AudioRecordListener audioRecordListener = new WebRtcAudioRecord.AudioRecordListener() {
        @Override
        public void onAudioRecordFailed(boolean isInitFailed) {
            if (listener != null) {
                if (isInitFailed) {
                    listener.onAudioRecordFailed(true);
                } else {
                    listener.onAudioRecordFailed(false);
                }
            }
        }
    };

    /**
     * Callbacks fired from the native message listener, the camera event listener, the audio
     * record listener and the permission checks in attachAudio and attachVideo.
     */
    public interface PlayerListener {
        /**
         * 音频录制失败回调
         * 
         * @param isInitFailed
         *            音频录制是否初始化失败
         */
        void onAudioRecordFailed(boolean isInitFailed);

        /**
         * 摄像头失败回调
         * 
         * @param isInitFailed
         *            是否因权限缺失而失败
         */
        void onCameraFailed(boolean isInitFailed);

        /**
         * 连接失败
         * 
         * @param playerId
         *            流id
         */
        void onConnectFailed(int playerId);

        /**
         * 麦克风音量变化回调
         * 
         * @param type
         *            当前音量等级
         */
        void onSpeechLevel(int type);

        /**
         * 播放成功回调
         * 
         * @param playerId
         *            流id
         */
        void onPlaySuccess(int playerId);

        /**
         * 播放失败回调，缓冲失败
         * 
         * @param playerId
         *            流id
         */
        void onPlayFailed(int playerId);

        /**
         * 卡顿回调
         * 
         * @param playerId
         *            流id
         * @param lagLength
         *            卡顿时长
         */
        void onPlayLag(int playerId, int lagLength);

        /**
         * 多码流切换回调
         * 
         * @param playerId
         *            流id
         */
        void onPlaySwitched(int playerId);

        /**
         * 上行节点断开回调
         * 
         * @param playerId
         *            流id
         */
        void onUpServerDisconnected(int playerId);

        /**
         * 下行节点断开回调
         * 
         * @param playerId
         *            流id
         */
        void onDownServerDisconnected(int playerId);

        /**
         * 音频录制状态回调
         */
        void onCaptureStarted();

        /**
         * 摄像头打开成功回调
         */
        void onCaptureStopped();

        /**
         * 
         * @param frame
         *            视频帧的数据
         */
        void onVideoFrame(byte[] frame);

        /**
         * 视频宽高变化回调
         * 
         * @param playerId
         *            流id
         * @param videoWidth
         *            宽
         * @param videoHeight
         *            高
         */
        void onVideoSizeChanged(int playerId, int videoWidth, int videoHeight);

        /**
         * 连接成功回调
         * 
         * @param cameraType
         *            流id
         */
        void onCameraIndexChanged(int cameraType);
    };

    /**
     * Setup order: create or reuse the shared player, attach the message and audio-record
     * listeners, switch audio mode and routing based on the current headset and Bluetooth state,
     * then create the maps and register receivers and the phone listener.
     */
    public LivePlayer(Context context) {
        this.context = context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

        logger = FileLogger.getInstance();
        FileLogger.start(context);

        // Double-checked locking on the class object: only the first constructor in the process
        // builds the native player, and later instances reuse it.
        if (sRtcPlayer == null) {
            synchronized (RTCPlayer.class) {
                if (sRtcPlayer == null) {
                    sRtcPlayer = new RTCPlayer(context);
                }
            }
        }

        // Runs on every construction, including when an earlier instance's player is reused.
        sRtcPlayer.create(this.context); // 初始化RTCPlayer
        // Converts native message codes into listener calls. param1 is the stream id for most
        // codes, and the log lines name each code.
        sRtcPlayer.setMessageListener(new RTCPlayer.MessageListener() {
            @Override
            public void onMessage(int msg, int param1, int param2, byte[] param3) {
                Logger.debug(TAG, "OnMessageHandler, what=" + msg + ",arg1=" + param1 + ",arg2=" + param2);
                switch (msg) {
                    // A connect success is delivered through onCameraIndexChanged with the stream
                    // id.
                    case 100:
                        Logger.debug(TAG, "kRTCMsgAVConnectSuccess");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVConnectSuccess.");
                        if (listener != null) {
                            listener.onCameraIndexChanged(param1);
                        }
                        break;

                    case 101:
                        Logger.debug(TAG, "kRTCMsgAVConnectFail");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVConnectFail.");
                        // Throttled to one callback per 1000 ms across all instances, because the
                        // timestamp is static. Failures at 0, 400 and 1200 ms report at 0 and
                        // 1200. The timestamp only advances when a callback is actually made.
                        if (listener != null && (System.currentTimeMillis() - sLastConnectFailTime > 1000)) {
                            listener.onConnectFailed(param1);
                            sLastConnectFailTime = System.currentTimeMillis();
                        }
                        break;

                    case 20:
                        // 麦克风音量回调
                        if (lastSpeechLevel != param1) {
                            if (listener != null) {
	                            Logger.debug(TAG, "OnMessage: kRTCMsgAVSpeechLevel lastSpeechLevel=" + lastSpeechLevel
	                                    + ",currentSpeechLevel=" + param1);
	                            listener.onSpeechLevel(param1);
	                            lastSpeechLevel = param1;
                            }
                        }
                        break;

                    case 200:
                        Logger.debug(TAG, "kRTCMsgAVPlaySuccess");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVPlaySuccess.");
                        if (listener != null) {
                            listener.onPlaySuccess(param1);
                        }
                        break;

                    case 201: // 缓冲失败
                        Logger.debug(TAG, "kRTCMsgAVPlayFail");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVPlayFail.");
                        if (listener != null) {
                            listener.onPlayFailed(param1);
                        }
                        break;

                    case 202:
                        Logger.debug(TAG, "kRTCMsgAVPlayLag");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVPlayLag.");
                        if (listener != null) {
                            listener.onPlayLag(param1, param2);
                        }
                        break;

                    case 203:
                        Logger.debug(TAG, "kRTCMsgAVPlaySwitch");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgAVPlaySwitch.");
                        if (listener != null) {
                            listener.onPlaySwitched(param1);
                        }
                        break;
                    case 110:
                        if (listener != null) {
                            // param3 carries raw frame bytes from native code; the other message
                            // codes leave it unused here.
                            listener.onVideoFrame(param3);
                        }
                        break;
                    case 500:
                        Logger.debug(TAG, "kRTCMsgUpserverDisconnect");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgUpserverDisconnect.");
                        // Same 1000 ms throttle as connect failures, with its own static
                        // timestamp.
                        if (listener != null && System.currentTimeMillis() - sLastUpServerTime > 1000) {
                            listener.onUpServerDisconnected(param1);
                            sLastUpServerTime = System.currentTimeMillis();
                        }
                        break;

                    case 501:
                        Logger.debug(TAG, "kRTCMsgDownserverDisconnect");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgDownserverDisconnect.");
                        // Down-server disconnects are throttled through sLastLagTime.
                        if (listener != null && System.currentTimeMillis() - sLastLagTime > 1000) {
                            listener.onDownServerDisconnected(param1);
                            sLastLagTime = System.currentTimeMillis();
                        }
                        break;
                    case 302:
                        Logger.debug(TAG, "kRTCMsgOpenCameraFailed");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgOpenCameraFailed.");
                        if (listener != null) {
                            listener.onCameraFailed(false);
                        }
                        break;
                    case 301:
                        Logger.debug(TAG, "kRTCMsgOpenAudioRecordFailed");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgOpenAudioRecordFailed.");
                        if (listener != null) {
                            listener.onAudioRecordFailed(true);
                        }
                        break;
                    case 400:
                        if (listener != null) {
                            // Width and height are queried from the player when the message
                            // arrives rather than taken from param1 and param2.
                            Logger.debug(TAG, "onMessage: kRTCMsgStreamVideoSizeChanged " + param1
                                    + "-" + getStreamVideoWidth(param1) + "*" + getStreamVideoHeight(param1));
                            FileLogger.debug(LivePlayer.class, TAG, "onMessage: kRTCMsgStreamVideoSizeChanged streamId="
                                    + param1 + "-" + getStreamVideoWidth(param1) + "*" + getStreamVideoHeight(param1));

                            listener.onVideoSizeChanged(param1, getStreamVideoWidth(param1),
                                    getStreamVideoHeight(param1));
                        }
                        break;
                    case 401:
                        Logger.debug(TAG, "kRTCMsgSwitchVideoRate");
                        FileLogger.debug(LivePlayer.class, TAG, "onMessage: streamId=" + param1 + " kRTCMsgSwitchVideoRate.");
                        // param2 of 0 asks for the reduced rate and anything else restores the
                        // normal rate. Either way switchVideoRate restarts capture if the value
                        // changed.
                        switchVideoRate(param2 == 0);
                        break;
                    default:
                        break;
                }
            }
        });

        WebRtcAudioRecord.setAudioRecordListener(audioRecordListener);

        // Saved before any setMode below so release can restore it.
        originalAudioMode = audioManager.getMode();
        // Communication mode is set on every device model except one, identified by Build.MODEL.
        if (!Build.MODEL.equals("MI 5")) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }

        setAudioRecordMode(1);

        Logger.debug(TAG, "AVSDK version number:1.1.247");
        FileLogger.debug(LivePlayer.class, TAG, "AVSDK version number:1.1.247");

        Logger.debug(TAG, "device Build.BOARD:" + DeviceInfo.getBoard() + "\nCPU ABI:" + DeviceInfo.getCpuAbi()
                + "\nsdk:" + DeviceInfo.getSdkInt() + "\nRelease:" + DeviceInfo.getVersionRelease());
        FileLogger.debug(LivePlayer.class, TAG, "device Build.BOARD:" + DeviceInfo.getBoard() + "\nCPU ABI:"
                + DeviceInfo.getCpuAbi() + "\nsdk:" + DeviceInfo.getSdkInt() + "\nRelease:"
                + DeviceInfo.getVersionRelease());

        // 初始化时的耳机判断
        if (audioManager.isWiredHeadsetOn()) {
            FileLogger.debug(LivePlayer.class, TAG, "set speaker phone off.");
            audioManager.setSpeakerphoneOn(false);
            setAecParameters(4 /* aec */, 2 /* cng */, 5 /* ns */);
        } else {
            FileLogger.debug(LivePlayer.class, TAG, "set speaker phone on.");
            audioManager.setSpeakerphoneOn(true);
            setAecParameters(4 /* aec */, 4 /* cng */, 5 /* ns */);
        }

        // On the listed boards the mode goes back to MODE_NORMAL after the earlier communication
        // mode was set.
        if (DeviceInfo.getBoard().equalsIgnoreCase("M5 Note") ||
                DeviceInfo.getBoard().equalsIgnoreCase("cepheus") ||
                DeviceInfo.getBoard().equalsIgnoreCase("sdm660")) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        // If A2DP is active at startup, audio is routed over SCO so the call uses the headset
        // microphone path.
        if (audioManager.isBluetoothA2dpOn()) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        }

        displayModes = new HashMap<Integer, Integer>();

        // Receivers and the phone listener are registered last, after the audio state and the maps
        // are set up.
        registerReceivers();

        playViews = new HashMap<Integer, View>();

        registerPhoneListener(); // 注册电话监听
    }

    /**
     * 设置LivePlayer事件监听者
     * 
     * @param listener
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Reapplies Bluetooth SCO routing and turns the speaker off if A2DP is still on; otherwise it
     * only logs.
     */
    public void onCameraReady() {
        if (audioManager != null) {
            boolean isBluetooth = audioManager.isBluetoothA2dpOn();
            if (isBluetooth) {
                FileLogger.debug(LivePlayer.class, TAG, "bluetooth is on again.");
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
                audioManager.setSpeakerphoneOn(false);
            } else {
                FileLogger.debug(LivePlayer.class, TAG, "bluetooth is off in fact.");
            }
        }
    }

    /**
     * 设置音频播放模式
     */
    public void setAudioPlayMode(int mode) {
        // Only modes 0 (normal) and 1 (ringtone) change the stream whose volume the headset
        // receiver adjusts; other values keep the previous stream. The receivers are unregistered
        // before they are registered again so each stays registered once.
        FileLogger.debug(LivePlayer.class, TAG, "set audio play mode:" + mode);
        WebRtcAudioTrack.setAudioPlayMode(mode);

        if (mode == AudioManager.MODE_NORMAL) {
            sAudioStreamType = DEFAULT_AUDIO_STREAM;
        } else if (mode == AudioManager.MODE_RINGTONE) {
            sAudioStreamType = AudioManager.STREAM_MUSIC;
        }
        unregisterReceivers();
        registerReceivers();
    }

    private void stopAudioTrack() {
        WebRtcAudioTrack.stop();
    }

    public static void setAudioCodec(int codec) {
        RTCPlayer.setAudioCodec(codec);
    }

    /**
     * Expects initObj.av.buffer_tcp_default and buffer_udp_default as numeric strings in seconds,
     * live_audio_codec, and live_definition."4_3" with std, high, 720p and 1080p objects. For
     * example "0.8" gives 800 ms. A missing key in the first block returns before any definition
     * tier is read.
     */
    public static void parseLiveConfig(JSONObject initObj) {
        try {
            JSONObject avObj = initObj.getJSONObject("av");
            if (avObj != null) {
                float temp = Float.parseFloat(avObj.getString("buffer_tcp_default")) * 1000;
                sTcpBufferTime = (long) temp;
                temp = Float.parseFloat(avObj.getString("buffer_udp_default")) * 1000;
                sUdpBufferTime = (long) temp;
            }
            setAudioCodec(initObj.getInt("live_audio_codec"));
        } catch (JSONException e) {
            return;
        }

        try {
            JSONObject temp = initObj.getJSONObject("live_definition");
            if (temp == null) {
                return;
            }
            temp = temp.getJSONObject("4_3");
            if (temp == null) {
                return;
            }

            // A JSONException in any tier stops parsing, but the tiers already read stay stored.
            JSONObject temp1 = temp.getJSONObject("std");
            if (temp1 != null) {
                sStdWidth = temp1.getInt("width");
                sStdHeight = temp1.getInt("height");
                sStdFps = temp1.getInt("frame_per_second");
                sStdBitrate = temp1.getInt("bitrate");
                // Bitrate floors: std is raised to at least 200 kbps and high to at least 300, so
                // a configured 150 becomes 200. The 720p and 1080p tiers have no floor.
                if (sStdBitrate < 200) {
                    sStdBitrate = 200;
                }
            }

            temp1 = temp.getJSONObject("high");
            if (temp1 != null) {
                sHighWidth = temp1.getInt("width");
                sHighHeight = temp1.getInt("height");
                sHighFps = temp1.getInt("frame_per_second");
                sHighBitrate = temp1.getInt("bitrate");
                if (sHighBitrate < 300) {
                    sHighBitrate = 300;
                }
            }

            temp1 = temp.getJSONObject("720p");
            if (temp1 != null) {
                s720pWidth = temp1.getInt("width");
                s720pHeight = temp1.getInt("height");
                s720pFps = temp1.getInt("frame_per_second");
                s720pBitrate = temp1.getInt("bitrate");
            }

            temp1 = temp.getJSONObject("1080p");
            if (temp1 != null) {
                s1080pWidth = temp1.getInt("width");
                s1080pHeight = temp1.getInt("height");
                s1080pFps = temp1.getInt("frame_per_second");
                s1080pBitrate = temp1.getInt("bitrate");
            }
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Runs on headset plug events. A wired headset gets the earpiece route and the headset audio
     * settings. With no Bluetooth route the speaker is used in normal mode. Otherwise SCO routing
     * is applied 2500 ms later.
     */
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (audioManager.isWiredHeadsetOn()) {
                Log.d(TAG, "onReceive: wiredHead on, speaker off");
                FileLogger.debug(LivePlayer.class, TAG, "onReceive: wiredHead on, speaker off.");
                audioManager.setSpeakerphoneOn(false);
                setAecParameters(4 /* aec */, 2 /* cng */, 5 /* ns */);
                audioManager.setStreamVolume(sAudioStreamType, -1, 0);
                // Sets the volume halfway between the current and maximum level: current 4 and max
                // 10 give 14 / 2 = 7.
                int streamVolume = audioManager.getStreamVolume(sAudioStreamType)
                        + audioManager.getStreamMaxVolume(sAudioStreamType);
                audioManager.setStreamVolume(sAudioStreamType, streamVolume / 2, 0);
            } else if (!audioManager.isBluetoothA2dpOn() && !audioManager.isBluetoothScoOn()) {
                Log.d(TAG, "onReceive: bluetooth off, speaker on");
                FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth off, speaker on.");
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                setAecParameters(4 /* aec */, 4 /* cng */, 5 /* ns */);
            } else {
                Log.d(TAG, "onReceive: bluetooth is on");
                // A Handler created without a looper argument binds to the current thread's
                // looper; receivers registered without a handler run on the main thread.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(4);
                        Log.d(TAG, "onReceive: bluetooth setMode");
                    }

                }, 2500);
            }
        }
    };

    /**
     * Handles Bluetooth connection state changes. Only a connected headset re-routes to SCO, after
     * a further 1000 ms. A disconnect turns the speaker back on, and the other states are only
     * logged.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                Log.d(TAG, "onReceive: bluetooth callback");
                try {
                    // Blocks the receiving thread for one second before the new state is read.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                    Log.d(TAG, "onReceive: bluetooth state changed");

                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
                    if (state == BluetoothHeadset.STATE_CONNECTED) {
                        Log.d(TAG, "onReceive: bluetooth connected");// 已连接
                        FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth connected.");
                        if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // SCO is stopped and restarted so routing is re-established
                                    // for the newly connected headset.
                                    audioManager.stopBluetoothSco();
                                    audioManager.startBluetoothSco();
                                    audioManager.setBluetoothScoOn(true);
                                    audioManager.setSpeakerphoneOn(false);
                                    audioManager.setMode(4);
                                    Log.d(TAG, "onReceive: bluetooth setMode");
                                }

                            }, 1000);

                        }
                    } else if (state == BluetoothHeadset.STATE_CONNECTING) {
                        Log.d(TAG, "onReceive: bluetooth connecting");
                        FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth connecting.");
                    } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                        Log.d(TAG, "onReceive: bluetooth disconnected");// 已断开
                        FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth disconnected.");
                        audioManager.setBluetoothScoOn(false);
                        audioManager.setSpeakerphoneOn(true);
                    } else if (state == BluetoothHeadset.STATE_DISCONNECTING) {
                        Log.e(TAG, "onReceive: bluetooth disconnecting");
                        FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth disconnecting.");
                    } else if (state == BluetoothAdapter.ERROR) {
                        Log.e(TAG, "onReceive: bluetooth error");
                        FileLogger.debug(LivePlayer.class, TAG, "onReceive: bluetooth error.");
                    }
                }

            }
        }
    };

    /**
     * Both receivers are registered on the stored context; an IllegalArgumentException is logged
     * rather than thrown to the caller.
     */
    private void registerReceivers() {
        try {
            // 耳机监听
            IntentFilter headfilter = new IntentFilter();
            headfilter.addAction(Intent.ACTION_HEADSET_PLUG);
            context.registerReceiver(headsetReceiver, headfilter);

            IntentFilter bluetoothfilter = new IntentFilter();
            bluetoothfilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(bluetoothReceiver, bluetoothfilter);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, e);
        }

    }

    /**
     * Counterpart of registerReceivers, used by setAudioPlayMode and release;
     * IllegalArgumentException from the context is logged.
     */
    private void unregisterReceivers() {
        try {
            if (headsetReceiver != null) {
                context.unregisterReceiver(headsetReceiver);
            }
            if (bluetoothReceiver != null) {
                context.unregisterReceiver(bluetoothReceiver);
            }
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, e);
        }

    }

    private void registerPhoneListener() {
        // Registers the phone listener only once per instance. It is removed from
        // TelephonyManager in release().
        if (phoneListener == null) {
            Log.d(TAG, "create phone state listener.");
            phoneStateCallback = new RtcPhoneListener.PhoneStateCallback() {

                @Override
                public void onPhoneStateChanged(RtcPhoneListener.PHONESTATE state) {
                    // On hang-up, output is unmuted and the speaker is used only if neither a
                    // wired headset nor A2DP is present. Any other state mutes output.
                    Log.d(TAG, "phone state changed:" + state.name());
                    if (state == RtcPhoneListener.PHONESTATE.PHONE_STATE_HANGUP) {
                        // 电话挂断了
                        Log.d(TAG, "phone hang up.");
                        // 关闭输出静音
                        setOutputMute(false);
                        if (!audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn()) {
                            // 打开手机扬声器
                            audioManager.setSpeakerphoneOn(true);
                        } else {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    } else {
                        // 电话接起来了
                        Log.d(TAG, "phone is calling.");
                        // 打开输出静音
                        setOutputMute(true);
                    }
                }
            };
            phoneListener = new RtcPhoneListener(context, phoneStateCallback);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 开始监听
            if (tm != null) {
                tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Static fields, so the new value applies to every instance.
     */
    public void setTcpBufferTime(long timeTcp) {
        sTcpBufferTime = timeTcp;
    }

    public void setUdpBufferTime(long timeUdp) {
        sUdpBufferTime = timeUdp;
    }

    public String getSdkVersion() {
        String version = "1.1.247";
        return version;
    }

    /**
     * 关闭所有拉流
     */
    public void closeAllPullStream() {
        Logger.debug(TAG, "close all pull stream");
        FileLogger.debug(LivePlayer.class, TAG, "closeAllPullStream: close all pull stream.");
        if (sRtcPlayer != null && playViews != null) {
            List<Integer> keyset = new ArrayList<Integer>();
            for (Integer playViewKey : playViews.keySet()) {
                keyset.add(playViewKey);
            }

            for (Integer id : keyset) {
                int playerId = id;
                playAVClose(playerId);
            }
        }
    }

    /**
     * 释放liveplayer
     */
    public void release() {
        // Teardown order: stop playback and pulled streams, restore the audio mode and routing,
        // drop the receivers and the phone listener, then stop capture and publishing before the
        // shared player is destroyed.
        Logger.debug(TAG, "liveplayer release");
        FileLogger.debug(LivePlayer.class, TAG, "liveplayer release.");

        if (displayModes != null && displayModes.size() > 0) {
            displayModes.clear();
            displayModes = null;
        }

        stopAudioTrack();
        closeAllPullStream();
        
        if(logger != null){
            FileLogger.stop();
        }

        // Restores the mode saved in the constructor.
        audioManager.setMode(originalAudioMode);

        if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
            audioManager.stopBluetoothSco();
        }
        unregisterReceivers();

        if (phoneListener != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
            phoneListener = null;
        }

        // Capture and publishing are stopped, and the stopped capturer's camera thread ended, before
        // destroy. The shared player is then set to null for every instance.
        if (sRtcPlayer != null) {
            if (isAudioCapturing) {
                detachAudio();
                isAudioCapturing = false;
            }
            if (isVideoCapturing) {
                detachVideo();
                isVideoCapturing = false;
            }
            if (cameraCapture != null) {
                cameraCapture.release();
                cameraCapture = null;
            }
            if (isPublishing) {
                publishAVClose();
                isPublishing = false;
            }
            if (sRtcPlayer != null) {
                sRtcPlayer.destroy();
                sRtcPlayer = null;
            }
        }
    }

    /**
     * 暂停视频采集
     */
    public void pauseVideoCapture() {
        // Pauses only a running, unpaused capture. detachVideo clears isVideoCapturing, so the
        // separate flag records that resume is wanted.
        if (isVideoCapturing && !videoCaptureStopped) {
            detachVideo();
            videoCaptureStopped = true;
        }
    }

    /**
     * 恢复被pauseVideoCapture暂停的视频采集
     */
    public void resumeVideoCapture() {
        // attachVideo checks the permission again and reselects capture settings from the current
        // definition and rate flag, so resumed settings can differ from the paused ones.
        if (videoCaptureStopped) {
            attachVideo();
            videoCaptureStopped = false;
        }
    }

    /**
     * Compares views by reference in a linear scan and returns -1 when the view is not bound to a
     * stream.
     */
    private int findStreamIdByView(View playView) {
        if (playView != null && playViews != null) {
            for (Map.Entry<Integer, View> entry : playViews.entrySet()) {
                if (playView == entry.getValue())
                    return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * 设置视频播放容器
     */
    public void setVideoView(SurfaceView view) {
        Logger.debug(TAG, "setVideoView surfaceview");
        FileLogger.debug(LivePlayer.class, TAG, "setVideoView surfaceview.");
        // Only stored; the playAVStart overloads without a view argument read it.
        videoView = view;
    }

    public void setVideoView(TextureView view) {
        Logger.debug(TAG, "setVideoView textureview");
        FileLogger.debug(LivePlayer.class, TAG, "setVideoView textureview.");
        videoView = view;
    }

    /**
     * When a bound render view reports a new size, the stream's display window is reset to the
     * full view. Views not in playViews are ignored.
     */
    private LivePlayerVideoView.PositionListener renderListener = new LivePlayerVideoView.PositionListener() {
        @Override
        public void onPositionChanged(View renderView, int videoWidth, int videoHeight) {
            if (sRtcPlayer != null) {
                int streamId = findStreamIdByView(renderView);
                if (streamId != -1) {

                    sRtcPlayer.playSetVideoDisplayWindow(streamId, renderView, 0, 0, videoWidth, videoHeight);

                }
            }
        }
    };

    /**
     * A null argument is ignored, so an existing preview is never cleared this way. The preview
     * reaches the capturer at the next attachVideoInternal.
     */
    public void setLocalPreview(CameraGLSurfaceView view) {
        Logger.debug(TAG, "setLocalPreview");
        FileLogger.debug(LivePlayer.class, TAG, "setLocalPreview.");
        
        if (view != null) {
            Logger.debug(TAG, "setLocalPreview surfaceview");
            FileLogger.debug(LivePlayer.class, TAG, "setLocalPreview surfaceview.");
            localPreviewView = view;
        }

    }

    public void setLocalPreview(CameraGLTextureView view) {
        Logger.debug(TAG, "setLocalPreview");
        FileLogger.debug(LivePlayer.class, TAG, "setLocalPreview.");
        
        if (view != null) {
            Logger.debug(TAG, "setLocalPreview textureview");
            FileLogger.debug(LivePlayer.class, TAG, "setLocalPreview textureview.");
            localPreviewView = view;
        }
    }

    /**
     * Sends bytes up to frame.limit() as the packet length, tagged with the front-camera flag.
     */
    private CameraCapturer.BufferFrameCallback videoPacketListener = new CameraCapturer.BufferFrameCallback() {
        @Override
        public void onBufferFrame(ByteBuffer frame, long time, int width, int height) {
            if (sRtcPlayer != null) {
                sRtcPlayer.onRecvVideoCapturedPacket(frame, frame.limit(), time, width, height, isFrontCamera);
            }
        }
    };

    private CameraCapturer.FrameCallback videoFrameListener = new CameraCapturer.FrameCallback() {
        @Override
        public void onFrame(byte[] data, long time, int rotation, int format) {
            if (sRtcPlayer != null) {
                // The rotation argument is not forwarded; only data, length, timestamp and format
                // reach the native player.
                sRtcPlayer.onRecvVideoCapturedFrame(data, data.length, time, format);
            }
        }
    };

    private CameraCapturer.PortraitRotationListener cameraSwitchListener = new CameraCapturer.PortraitRotationListener() {
        @Override
        public void onPortraitRotation() {
            // Portrait capability keeps the height and derives a 3:4 width, so a capture height of
            // 240 gives 180x240.
            sRtcPlayer.setVideoCaptureCapability(captureHeight * 3 / 4, captureHeight, captureFps, captureBitrate * 1000, captureMode);
        }
    };

    private CameraCapturer.LandscapeRotationListener cameraSwitchListenerPortrait = new CameraCapturer.LandscapeRotationListener() {
        @Override
        public void onLandscapeRotation() {
            // Landscape capability keeps the width and derives a 4:3 height, so 320 gives 320x240.
            sRtcPlayer.setVideoCaptureCapability(captureWidth, captureWidth * 3 / 4, captureFps, captureBitrate * 1000, captureMode);
        }
    };

    /**
     * Camera lifecycle events. Failures go to onCameraFailed(false), and error 100 during capture
     * triggers an automatic restart.
     */
    private CameraCapturer.CapturerEvents cameraListener = new CameraCapturer.CapturerEvents() {

        @Override
        public void onCaptureStarted() {
            Logger.debug(TAG, "onCameraOpenSuccess");
            FileLogger.debug(LivePlayer.class, TAG, "onCameraOpenSuccess.");
            if (listener != null) {
                listener.onCaptureStopped();
            }
        }

        @Override
        public void onFirstFrameAvailable() {

        }

        @Override
        public void onCaptureFailed() {
            Logger.error(TAG, "onCameraOpenFailed");
            FileLogger.error(LivePlayer.class, TAG, "onCameraOpenFailed.");
            if (listener != null) {
                listener.onCameraFailed(false);
            }
        }

        @Override
        public void onCameraError(int errorCode, String errorDescription) {
            Logger.error(TAG, "onCameraError : " + errorDescription);
            FileLogger.error(LivePlayer.class, TAG, "onCameraError : " + errorDescription);
            // The post-increment lets counts 0 to 9 pass, so at most 10 restarts happen per
            // session before detachVideo resets the counter. The restart reuses the current
            // capture settings.
            if (errorCode == 100 && isVideoCapturing && (cameraRestartCount++ < 10)) {
                Logger.debug(TAG, "Camera service died, try to restart camera service");
                FileLogger.debug(LivePlayer.class, TAG, "Camera service died, try to restart camera service.");
                try {
                    cameraCapture.stopCapture();
                } catch (InterruptedException ex) {
                    Logger.error(TAG, ex);
                }
                cameraCapture.startCapture(captureWidth, captureHeight, captureFps, captureBitrate * 1000, beautyLevel, context);
            }
        }

        @Override
        public void onCameraOpening(int cameraId) {
            // Remembered so isCameraSupportCurrentDefinition queries the formats of the camera
            // being opened.
            cameraErrorCode = cameraId;
        }

        @Override
        public void onCaptureStopped() {

        }
    };

    /**
     * 设置本地用户id
     * 
     * @param uid
     *            本地用户的userId
     */
    public void setLocalUserId(int uid) {
        Logger.debug(TAG, "setLocalUserId, userId=" + uid);
        FileLogger.debug(LivePlayer.class, TAG, "setLocalUserId, userId=" + uid + ".");

        if (sRtcPlayer != null) {
            sRtcPlayer.setLocalUserId(uid);
        }
    }

    public boolean isPublishing() {
        return this.isPublishing;
    }

    /**
     * 设置缓冲区时间
     * 
     * @param timeMs
     *            毫秒
     * @deprecated
     */
    @Deprecated
    public void setBufferingTime(long timeMs) {
        // Stores the value for later rtmp plays and pushes it to the native player at once.
        bufferingTime = timeMs;

        if (sRtcPlayer != null) {
            sRtcPlayer.playSetBufferingTime(bufferingTime);
        }
    }

    /**
     * 设置指定流的缓冲区时间
     * 
     * @param timeMs
     *            缓冲区毫秒time
     * @param playerId
     *            流id
     * @deprecated
     */
    @Deprecated
    public void setStreamBufferTime(long timeMs, int playerId) {
        if (sRtcPlayer != null) {
            sRtcPlayer.playSetStreamBufferTime(timeMs, playerId);
        }
    }

    /**
     * 设置码流切换参数
     * 
     * @param minVideoBitrate
     *            UDP 视频最小码率，低于此码率不能切换
     * @param switchdownThreshold
     *            UDP 向下切码流的丢包率门限
     * @param switchUpThreshold
     *            UDP 向上切码流的丢包率门限
     * @param lagHighThreshold
     *            RTMP 触发卡顿的缓冲时间门限
     */
    public void setSwitchParams(int minVideoBitrate, int switchdownThreshold, int switchUpThreshold, int lagHighThreshold) {
        if (sRtcPlayer != null) {
            sRtcPlayer.playSetSwitchParams(minVideoBitrate, switchdownThreshold, switchUpThreshold, lagHighThreshold);
        }
    }

    /**
     * 播放全屏显示
     * 
     * @param viewMode
     *            窗口模式,0-拉伸-fullFill,1-填充fit
     * @param userId
     *            playid
     */
    public void playDisplayFullRect(int viewMode, int userId) {
        Logger.debug(TAG, "playDisplayFullRect, remoteUserId=" + userId);
        FileLogger.debug(LivePlayer.class, TAG, "playDisplayFullRect, remoteUserId=" + userId + ".");

        // Remembered before the null check, so playAV can re-apply it even when the shared player
        // is missing now. Any viewMode other than 0 or 1 is sent as 0 but stored unchanged.
        displayModes.put(userId, viewMode);
        if (sRtcPlayer != null) {

            int mode = 0;
            if (viewMode == 0) {
                mode = 0;
            } else if (viewMode == 1) {
                mode = 1;
            }
            sRtcPlayer.playSetVideoDisplayMode(userId, mode);
        }
    }

    /**
     * 拉流
     * 
     * @param playUrl
     *            连接的url
     * @param isAudioOnly
     *            是否仅音频
     * @param playerId
     *            拉流的userId
     * @param localip
     *            本地ip,用于udp
     * @param localport
     *            本地端口,用于udp
     * @param view
     *            展示视频内容的view
     * @return 流id
     * @deprecated
     */
    @Deprecated
    public int playAVStart(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport, View view) {
        Logger.debug(TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly + " remoteUserId="
                + playerId + " publishIp=" + localip + " publishPort=" + localport + " view=true");
        FileLogger.debug(LivePlayer.class, TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly
                + " remoteUserId=" + playerId + " publishIp=" + localip + " publishPort=" + localport + " view=true.");
        // Converting through a string turns the long into an int and throws NumberFormatException
        // if it is outside int range.
        return playAV(playUrl, isAudioOnly, playerId, localip, localport, view, Integer.parseInt(String.valueOf(bufferingTime)), 0);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public int playAVStart(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport) {
        Logger.debug(TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly + " remoteUserId="
                + playerId + " publishIp=" + localip + " publishPort=" + localport);
        FileLogger.debug(LivePlayer.class, TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly
                + " remoteUserId=" + playerId + " publishIp=" + localip + " publishPort=" + localport + ".");
        // Uses the view stored by setVideoView, which may be null; a null view plays without
        // binding a render target.
        return playAV(playUrl, isAudioOnly, playerId, localip, localport, videoView, Integer.parseInt(String.valueOf(bufferingTime)), 0);
    }

    public int playAVStart(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport, View view, int index) {
        Logger.debug(TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly + " remoteUserId="
                + playerId + " publishIp=" + localip + " publishPort=" + localport + " view=true offIndex=" + index);
        FileLogger.debug(LivePlayer.class, TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly
                + " remoteUserId=" + playerId + " publishIp=" + localip + " publishPort=" + localport + " view=true offIndex="
                + index + ".");
        return playAV(playUrl, isAudioOnly, playerId, localip, localport, view, Integer.parseInt(String.valueOf(bufferingTime)), index);
    }

    public int playAVStart(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport, int index) {
        Logger.debug(TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly + " remoteUserId="
                + playerId + " publishIp=" + localip + " publishPort=" + localport + " offIndex=" + index);
        FileLogger.debug(LivePlayer.class, TAG, "playAVStart, playUrl=" + playUrl + " audioOnly=" + isAudioOnly
                + " remoteUserId=" + playerId + " publishIp=" + localip + " publishPort=" + localport + " offIndex="
                + index + ".");
        return playAV(playUrl, isAudioOnly, playerId, localip, localport, videoView, Integer.parseInt(String.valueOf(bufferingTime)), index);
    }

    /**
     * 拉流通用
     * 
     * @param playUrl
     *            连接的url
     * @param isAudioOnly
     *            是否仅音频
     * @param playerId
     *            拉流的userId
     * @param localip
     *            本地ip,用于udp
     * @param localport
     *            本地端口,用于udp
     * @param view
     *            展示视频内容的view
     * @param bufferTime
     *            未使用
     * @param index
     *            偏移索引
     * @return 流id
     */
    public int playAV(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport, View view, int bufferTime, int index) {
        // Picks the stream type and buffer time, starts the native play, and for video streams
        // with a positive id binds the view and re-applies any remembered display mode. It returns
        // the native stream id, or 0 with no shared player.
        Logger.debug(TAG, "playAV, playUrl=" + playUrl + " audioOnly=" + isAudioOnly + " remoteUserId=" + playerId
                + " publishIp=" + localip + " publishPort=" + localport + " offsetIndex=" + index);
        FileLogger.debug(LivePlayer.class, TAG, "playAV, playUrl=" + playUrl + " audioOnly=" + isAudioOnly
                + " remoteUserId=" + playerId + " publishIp=" + localip + " publishPort=" + localport + " offsetIndex=" + index);

        int streamId = 0;

        if (sRtcPlayer == null) {
            return streamId;
        }

        int streamType;
        // Only video plays update playUrl; audio-only requests use type 1, which has no video bit.
        if (!isAudioOnly) {
            streamType = LivePlayer.STREAM_TYPE_LIVE;
            this.playUrl = playUrl;
        } else {
            streamType = 1;
        }

        // Only texture views are flagged to native code as 1; everything else is sent as 0.
        boolean isNative = (view instanceof ViEAndroidTextureView);

        int playBufferTime = 0;
        // rtmp URLs use bufferingTime, and every other scheme uses the UDP buffer time. With
        // sUdpBufferTime at 500, a non-rtmp URL plays with a 500 ms buffer.
        if (!(playUrl.startsWith("rtmp://"))) {
            playBufferTime = Integer.parseInt(String.valueOf(sUdpBufferTime));
        } else {
            playBufferTime = (int) bufferingTime;
        }

        streamId = sRtcPlayer.playMediaStart(playUrl, streamType, playerId, localip, localport, playBufferTime, isNative ? 1
                : 0, index);

        Logger.debug(TAG, "playAV, remoteUserId:" + playerId + " type:" + streamType + " streamId:" + streamId
                + " bufferTime:" + playBufferTime + " play success");
        FileLogger.debug(LivePlayer.class, TAG, "playAV, remoteUserId:" + playerId + " streamId:" + streamId
                + " bufferTime:" + playBufferTime + " play success.");

        // 第2位表示带视频
        if (streamId > 0 && (streamType & 2) != 0) {
            if (view != null) {

                // The view must be one of the two ViEAndroid view types, since anything else is
                // cast to the texture type.
                if (view instanceof ViEAndroidSurfaceView) {
                    ((ViEAndroidSurfaceView) view).setVideoViewRenderListener(renderListener);
                } else {
                    ((ViEAndroidTextureView) view).setVideoViewRenderListener(renderListener);
                }
                playViews.put(streamId, view);
                // The window starts at the view's current size, which is 0x0 before layout;
                // renderListener updates it once the view reports a real size.
                sRtcPlayer.playSetVideoDisplayWindow(streamId, view, 0, 0, view.getWidth(), view.getHeight());

                // A mode remembered by playDisplayFullRect for this player id is applied as soon
                // as the stream has a window.
                if (displayModes != null && displayModes.size() > 0 && displayModes.containsKey(playerId)) {
                    playDisplayFullRect(displayModes.get(playerId), playerId);
                }
            }
        }

        return streamId;
    }

    /**
     * 根据ID关闭指定播放
     * 
     * @param streamId
     *            播放的streamid
     */
    public void playAVClose(int streamId) {
        // The native stop runs only for positive ids, but the view mapping is removed for any id
        // present in playViews.
        Logger.debug(TAG, "playAVClose, streamId = " + streamId);
        FileLogger.debug(LivePlayer.class, TAG, "playAVClose, streamId = " + streamId);

        if (sRtcPlayer == null) {
            return;
        }
        if (streamId > 0)
            sRtcPlayer.playMediaStop(streamId);

        View view = playViews.get(streamId);
        if (view != null)
            playViews.remove(streamId);

        Logger.debug(TAG, "playAVClose end");
        FileLogger.debug(LivePlayer.class, TAG, "playAVClose end.");
    }

    /**
     * 推流
     * 
     * @param publishUrl
     *            推流地址
     * @param enableDtx
     *            静音包丢弃
     * @param publishIp
     *            连接ip
     * @return publishId publishId
     */
    public int publishAV(String publishUrl, int enableDtx, String publishIp) {
        // Returns -1 with no shared player. A null or empty URL starts nothing and returns the
        // previous publishStreamId, 0 if none. The buffering time is pushed to the player either
        // way.
        Logger.debug(TAG, "publishAV, publishUrl = " + publishUrl);
        FileLogger.debug(LivePlayer.class, TAG, "publishAV, publishUrl = " + publishUrl + ".");

        if (sRtcPlayer == null) {
            return -1;
        }
        if (publishUrl != null && !publishUrl.isEmpty()) {
            publishStreamId = sRtcPlayer.pushMediaStart(publishUrl, enableDtx, publishIp);
            this.publishUrl = publishUrl;
            isPublishing = true;
        }

        if (sRtcPlayer != null) {
            sRtcPlayer.playSetBufferingTime(bufferingTime);
        }
        return publishStreamId;
    }

    /**
     * 设置播放流类型
     * @param streamId 播放流id
     * @param type 0-普清，1-高清(大像素，高帧率)
     */
    public void setPlayStreamType(int streamId, int type) {
        if (sRtcPlayer != null) {//0-普清
            sRtcPlayer.setStreamType(streamId, type);
        }
    }


    /**
     * 停止推流
     */
    public void publishAVClose() {
        // Clears the URL and publishing flag even when no stream id was recorded; pushMediaStop
        // runs only for a positive id.
        Logger.debug(TAG, "publishAVClose, streamid=" + publishStreamId);
        FileLogger.debug(LivePlayer.class, TAG, "publishAVClose, streamid=" + publishStreamId + ".");

        if (sRtcPlayer == null) {
            return;
        }
        publishUrl = null;
        if (publishStreamId > 0) {
            sRtcPlayer.pushMediaStop(publishStreamId);
            publishStreamId = 0;
        }
        isPublishing = false;
    }

    /**
     * 是否音频采集中
     */
    public boolean isAudioCapturing() {
        return this.isAudioCapturing;
    }

    /**
     * 打开音频
     */
    public void attachAudio() {
        // If the record permission is missing, API 23 and above only log, while older versions
        // report onAudioRecordFailed(true). In both cases capture does not start.
        Logger.debug(TAG, "attachAudio");
        FileLogger.debug(LivePlayer.class, TAG, "attachAudio.");

        if (sRtcPlayer == null) {
            return;
        }

        if (!WebRtcAudioUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            Logger.error(TAG, "RECORD_AUDIO permission is missing, try to request");
            FileLogger.error(LivePlayer.class, TAG, "RECORD_AUDIO permission is missing, try to request.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.warn(TAG, "Error: RECORD_AUDIO permission should be confirmed");
                FileLogger.warn(LivePlayer.class, TAG, "Error: RECORD_AUDIO permission should be confirmed.");
            } else {
                if (listener != null) {
                    listener.onAudioRecordFailed(true);
                }
            }
            return;
        } else {
            Logger.info(TAG, "RECORD_AUDIO permission already granted");
            FileLogger.debug(LivePlayer.class, TAG, "RECORD_AUDIO permission already granted.");
            attachAudioInternal();
        }
    }

    private void attachAudioInternal() {
        Logger.debug(TAG, "attachAudioInternal, attach audio");
        FileLogger.debug(LivePlayer.class, TAG, "attachAudioInternal, attach audio.");

        // A second call while capturing does nothing, so captureAudioStart runs once per session.
        if (isAudioCapturing) {
            Logger.debug(TAG, "audio is already capturing");
            FileLogger.debug(LivePlayer.class, TAG, "audio is already capturing.");
            return;
        }
        sRtcPlayer.captureAudioStart();
        isAudioCapturing = true;
        lastSpeechLevel = 0;
    }

    /**
     * 关闭音频
     */
    public void detachAudio() {
        Logger.debug(TAG, "detachAudio, isAudioCapturing=" + isAudioCapturing);
        FileLogger.debug(LivePlayer.class, TAG, "detachAudio, isAudioCapturing=" + isAudioCapturing);

        // Returns early unless audio is capturing, so a stop without a matching start has no
        // effect.
        if (sRtcPlayer == null || !isAudioCapturing) {
            return;
        }
        sRtcPlayer.captureAudioStop();
        Logger.debug(TAG, "detachAudio, capture audio stop");
        FileLogger.debug(LivePlayer.class, TAG, "detachAudio, capture audio stop.");
        isAudioCapturing = false;
        lastSpeechLevel = 0;
    }

    /**
     * 音频静音,不发送音频数据
     */
    public void muteAudio() {
        Logger.debug(TAG, "muteAudio");
        FileLogger.debug(LivePlayer.class, TAG, "muteAudio.");

        // Muting needs an active audio capture; the mute state itself is kept by the native
        // player.
        if (sRtcPlayer == null || !isAudioCapturing) {
            return;
        }
        sRtcPlayer.captureAudioMute();
    }

    /**
     * 音频取消静音,发送音频数据
     */
    public void unmuteAudio() {
        Logger.debug(TAG, "unmuteAudio");
        FileLogger.debug(LivePlayer.class, TAG, "unmuteAudio.");

        if (sRtcPlayer == null || !isAudioCapturing) {
            return;
        }
        sRtcPlayer.captureAudioUnmute();
    }

    /**
     * 是否视频采集中
     */
    public boolean isVideoCapturing() {
        return isVideoCapturing;
    }

    /**
     * Returns true when the camera with id cameraErrorCode lists a 320x240 format. A null format
     * list or any exception gives false.
     */
    private boolean isCameraSupportCurrentDefinition() {
        try {
            List<CameraFrameFormats.CaptureFormat> formats = CameraFrameFormats.getSupportedFormats(cameraErrorCode);
            if (formats == null) {
                return false;
            }
            for (CameraFrameFormats.CaptureFormat captureFormat : formats) {
                if (captureFormat.width == 320 && captureFormat.height == 240) {
                    return true;    
                }
            }
        } catch (Exception e) {
            
            e.printStackTrace();
        }       
        return false;
    }
    
    /**
     * 获取清晰度
     */
    public int getDefinition() {
        return definition;
    }

    /**
     * 设置清晰度
     * @param definition 1-标清
     *                   2-高清
     *                   3-超清
     *                   4-超超清
     */
    public void setDefinition(int definition) {        
        // If the camera lacks the checked format, the definition becomes 3 whatever was requested;
        // an out-of-range result falls back to 1. For example, 7 on a supporting camera becomes 1.
        // The change takes effect at the next attachVideo.
        this.definition = definition;
        if (!isCameraSupportCurrentDefinition()) {
            Log.d(TAG, "camera not support current definition");
            FileLogger.debug(LivePlayer.class, TAG, "camera not support current definition.");
            this.definition = 3; /* default 720p */
        } else {
            Log.d(TAG, "camera support current definition");
            FileLogger.debug(LivePlayer.class, TAG, "camera support current definition.");
        }
        
        if (this.definition < 1 || this.definition > 4) {
            this.definition = 1; /* default std */
        }
    }

    /**
     * 打开视频
     */
    public void attachVideo() {
        Logger.debug(TAG, "attachVideo");
        FileLogger.debug(LivePlayer.class, TAG, "attachVideo.");

        // Same permission pattern as attachAudio: API 23 and above only log, while older versions
        // report onCameraFailed(true).
        if (!WebRtcAudioUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            Logger.error(TAG, "CAMERA permission is missing, try to request");
            FileLogger.error(LivePlayer.class, TAG, "CAMERA permission is missing, try to request.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.warn(TAG, "Error: CAMERA permission should be confirmed");
                FileLogger.warn(LivePlayer.class, TAG, "Error: CAMERA permission should be confirmed.");
            } else {
                if (listener != null) {
                    listener.onCameraFailed(true);
                }
            }
            return;
        } else {
            Logger.info(TAG, "CAMERA permission already granted");
            FileLogger.debug(LivePlayer.class, TAG, "CAMERA permission already granted.");
            attachVideoInternal();
        }
    }

    /**
     * A configured tier is used only if all four of its values are nonzero. For example,
     * definition 2 with sHighFps of 0 gives 640x480 at 15 fps and 400 kbps.
     */
    private void selectCaptureParams() {
        if (definition == 1) {
            if (sStdWidth != 0 && sStdHeight != 0 && sStdBitrate != 0 && sStdFps != 0) {
                captureWidth = sStdWidth;
                captureHeight = sStdHeight;
                captureFps = sStdFps;
                captureBitrate = sStdBitrate;
            } else {
                captureWidth = 320;
                captureHeight = 240;
                captureFps = 15;
                captureBitrate = 200;
            }
        } else if (definition == 2) {
            if (sHighWidth != 0 && sHighHeight != 0 && sHighBitrate != 0 && sHighFps != 0) {
                captureWidth = sHighWidth;
                captureHeight = sHighHeight;
                captureFps = sHighFps;
                captureBitrate = sHighBitrate;
            } else {
                captureWidth = 640;
                captureHeight = 480;
                captureFps = 15;
                captureBitrate = 400;
            }
        } else if (definition == 3) {
            if (s720pWidth != 0 && s720pHeight != 0 && s720pBitrate != 0 && s720pFps != 0) {
                captureWidth = s720pWidth;
                captureHeight = s720pHeight;
                captureFps = s720pFps;
                captureBitrate = s720pBitrate;
            } else {
                captureWidth = 1280;
                captureHeight = 720;
                captureFps = 25;
                captureBitrate = 1000;
            }
        } else if (definition == 4) {
            if (s1080pWidth != 0 && s1080pHeight != 0 && s1080pBitrate != 0 && s1080pFps != 0) {
                captureWidth = s1080pWidth;
                captureHeight = s1080pHeight;
                captureFps = s1080pFps;
                captureBitrate = s1080pBitrate;
            } else {
                captureWidth = 1920;
                captureHeight = 1080;
                captureFps = 25;
                captureBitrate = 2000;
            }
        } else {
            captureWidth = DEFAULT_CAPTURE_WIDTH;
            captureHeight = DEFAULT_CAPTURE_HEIGHT;
            captureFps = DEFAULT_CAPTURE_FPS;
            captureBitrate = DEFAULT_CAPTURE_BITRATE;
        }
    }

    /**
     * Builds and wires the capturer once, chooses settings, tells the native player the capability
     * before the camera starts, then starts native video capture. Beauty is applied to the preview
     * afterwards.
     */
    private void attachVideoInternal() {
        Logger.debug(TAG, "attachVideoInternal, isVideoCapturing=" + isVideoCapturing);
        FileLogger.debug(LivePlayer.class, TAG, "attachVideoInternal, isVideoCapturing=" + isVideoCapturing + ".");

        if (isVideoCapturing) {
            Logger.debug(TAG, "video is already capturing");
            FileLogger.debug(LivePlayer.class, TAG, "video is already capturing.");
            return;
        }
        if (sRtcPlayer == null || isVideoCapturing) {
            return;
        }

        // Callbacks are attached only when the capturer is created here; a capturer created
        // earlier keeps its existing wiring.
        if (cameraCapture == null) {
            cameraCapture = new CameraCapturer(cameraListener);
            cameraCapture.setBufferFrameCallback(videoPacketListener);
            cameraCapture.setFrameCallback(videoFrameListener);
            cameraCapture.setPortraitRotationListener(cameraSwitchListener);
            cameraCapture.setLandscapeRotationListener(cameraSwitchListenerPortrait);
        }

        if (localPreviewView != null) {
            cameraCapture.setPreviewView(localPreviewView);
        }

        if (!isReduceRate) {
            Logger.debug(TAG, "attachVideoInternal, isReduceRate is false");
            FileLogger.debug(LivePlayer.class, TAG, "attachVideoInternal, isReduceRate is false.");
            selectCaptureParams();
        } else {
            Logger.debug(TAG, "attachVideoInternal, isReduceRate is true");
            FileLogger.debug(LivePlayer.class, TAG, "attachVideoInternal, isReduceRate is true.");
            captureWidth = 320;
            captureHeight = 240;
            captureFps = 10;
            captureBitrate = 100;
        }

        // The kbps value becomes bps here, so 200 is sent as 200000.
        sRtcPlayer.setVideoCaptureCapability(captureWidth, captureHeight, captureFps, captureBitrate * 1000,
                captureMode);
        cameraCapture.setPortraitMode(videoRotation);
        cameraCapture.setLandscapeMode(videoOrientation);
        cameraCapture.setBlankFrames(isFrontCamera);
        cameraCapture.startCapture(captureWidth, captureHeight, captureFps, captureBitrate * 1000, beautyLevel,
                context);

        sRtcPlayer.captureVideoStart();
        isVideoCapturing = true;
        // Reapplies a level stored by setBeautyLevel, since the preview may have been set after
        // that call.
        if (beautyLevel > 0 && localPreviewView != null) {
            if (localPreviewView instanceof CameraGLSurfaceView) {
                ((CameraGLSurfaceView) localPreviewView).setBeautyLevel(beautyLevel);
            } else {
                ((CameraGLTextureView) localPreviewView).setBeautyLevel(beautyLevel);
            }
        }
    }

    /**
     * 关闭视频
     */
    public void detachVideo() {
        Logger.debug(TAG, "detachVideo, isVideoCapturing=" + isVideoCapturing);
        FileLogger.debug(LivePlayer.class, TAG, "detachVideo, isVideoCapturing=" + isVideoCapturing);

        if (sRtcPlayer == null || cameraCapture == null || !isVideoCapturing) {
            return;
        }

        // An interrupted stop is logged and teardown continues, so the native stop and the state
        // reset still happen.
        try {
            cameraCapture.stopCapture();
        } catch (InterruptedException ex) {
            Logger.error(TAG, ex);
        }

        sRtcPlayer.captureVideoStop();
        Logger.debug(TAG, "detachVideo, capture video stop");
        FileLogger.debug(LivePlayer.class, TAG, "detachVideo, capture video stop.");

        isVideoCapturing = false;
        // A new capture session starts with a fresh restart allowance.
        cameraRestartCount = 0;

    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        Logger.debug(TAG, "switchCamera");
        FileLogger.debug(LivePlayer.class, TAG, "switchCamera.");

        // Only acts while video is capturing; the capturer receives a null argument.
        if (sRtcPlayer == null || cameraCapture == null || !isVideoCapturing) {
            return;
        }

        cameraCapture.switchCamera(null);
    }

    /**
     * 获取指定流状态
     * 
     * @param streamId
     *            播放的streamid
     * @return 指定playId的流状态
     */
    public StreamStats getStreamInfo(int streamId) {
        Logger.debug(TAG, "getStreamInfo streamId=" + streamId);
        FileLogger.debug(LivePlayer.class, TAG, "getStreamInfo streamId=" + streamId);

        // Returns null with no shared player or for ids of 0 or below; otherwise the native result
        // is cast to StreamStats.
        if (sRtcPlayer == null) {
            return null;
        }
        StreamStats streamStats = null;
        if (streamId > 0) {
            streamStats = (StreamStats) sRtcPlayer.getLivePlayInfo(streamId);
        }
        return streamStats;
    }

    /**
     * Static counter shared by every instance and never reset.
     */
    private static int sLogEnableCount = 0;

    /**
     * 设置美颜级别
     * 
     * @param level
     *            级别
     */
    public void setBeautyLevel(int level) {
        Logger.verbose(TAG, "setBeautyLevel:" + level);
        FileLogger.info(LivePlayer.class, TAG, "setBeautyLevel:" + level);
        // 第6次调用时打开调试日志，其余调用关闭
        if (++sLogEnableCount == 6) {
            Log.d(TAG, "try enable log for debug...");
            Logger.setEnabled(true);
            Logger.debug(TAG, "Congratulations java log is enabled...");
            enableAndroidLog(true);
        } else {
            Logger.setEnabled(false);
            enableAndroidLog(false);
        }

        // Returns before storing the level, so below API 18 the level is dropped.
        if (!SUPPORT_VIDEO_CAPTURE) {
            return;
        }

        beautyLevel = level;
        // Without a preview the level is only stored; attachVideoInternal applies it later.
        if (localPreviewView == null)
            return;
        if (localPreviewView instanceof CameraGLSurfaceView) {
            ((CameraGLSurfaceView) localPreviewView).setBeautyLevel(level);
            Logger.verbose(TAG, "surfaceView setBeautyLevel:" + level + " end");
            FileLogger.info(LivePlayer.class, TAG, "surfaceView setBeautyLevel:" + level + " end.");
        } else {
            ((CameraGLTextureView) localPreviewView).setBeautyLevel(level);
            Logger.verbose(TAG, "textureView setBeautyLevel:" + level + " end");
            FileLogger.info(LivePlayer.class, TAG, "textureView setBeautyLevel:" + level + " end.");
        }
    }

    /**
     * 输出静音
     * 
     * @param isMute
     *            是否静音
     */
    public void setOutputMute(boolean isMute) {
        // Maps the flag to 1 or 0 for the native player; the phone listener calls this on call
        // start and hang-up.
        if (sRtcPlayer == null) {
            return;
        }
        if (isMute) {
            sRtcPlayer.setOutputMute(1);
        } else {
            sRtcPlayer.setOutputMute(0);
        }
    }

    /**
     * 设置音频处理模块
     * 
     * @param aec
     *            回声消除
     * @param ns
     *            噪声抑制
     * @param agc
     *            自动增益控制
     * @param ans
     *            噪声激励抑制
     */
    public void setAudioProcessing(boolean aec, boolean ns, boolean agc, boolean ans) {
        // Hands the four effect flags to WebRtcAudioUtils without touching the shared player.
        WebRtcAudioUtils.initEffects(aec, ns, agc, ans);
    }

    /**
     * 设置镜像
     * 
     * @param mirror
     *            boolean
     */
    public void setMirror(boolean mirror) {
        // Only a change in value does anything. The flag goes to the capturer's setTorchEnabled,
        // and capture restarts only when the capturer reports a flash mode and video is capturing.
        if (isMirror == mirror) {
            return;
        }

        this.isMirror = mirror;
        if (cameraCapture == null) {
            cameraCapture = new CameraCapturer(cameraListener);
            cameraCapture.setBufferFrameCallback(videoPacketListener);
            cameraCapture.setFrameCallback(videoFrameListener);
        }
        cameraCapture.setTorchEnabled(mirror);
        if (cameraCapture.getFlashMode() == null) {
            return;
        }
        if (!isVideoCapturing()) {
            return;
        }
        detachVideo();
        attachVideo();
    }

    public int getCaptureWidth() {
        return this.captureWidth;
    }

    public int getCaptureHeight() {
        return this.captureHeight;
    }

    /**
     * Returns 0 when there is no shared player.
     */
    public int getStreamVideoWidth(int streamId) {
        if (sRtcPlayer != null) {
            return sRtcPlayer.getStreamVideoWidth(streamId);
        }

        return 0;
    }

    public int getStreamVideoHeight(int streamId) {
        if (sRtcPlayer != null) {
            return sRtcPlayer.getStreamVideoHeight(streamId);
        }

        return 0;
    }

    /**
     * 设置降噪等级
     * 
     * @param aec
     *            回声消除
     * @param cng
     *            CNG
     * @param ns
     *            噪声抑制
     */
    public void setAecParameters(int aec, int cng, int ns) {
        // The constructor and the headset receiver call this with (4, 2, 5) for a wired headset
        // and (4, 4, 5) for the speaker.
        if (sRtcPlayer != null) {
            sRtcPlayer.setAECParameters(aec, cng, ns);
        }
    }

    /**
     * 设置码流帧率
     * 
     * @param isReduce
     *            是否降低帧率
     */
    public void switchVideoRate(boolean isReduce) {
        Logger.debug(TAG, "switchVideoRate, isReduce=" + isReduce);
        FileLogger.debug(LivePlayer.class, TAG, "switchVideoRate, isReduce=" + isReduce);

        // Only acts on a change. Capture is detached before the flag flips so attachVideo
        // reselects settings. attachVideo also starts capture when none was running, provided the
        // camera permission is granted.
        if (isReduce == isReduceRate) {
            return;
        }

        detachVideo();
        isReduceRate = isReduce;
        attachVideo();
    }

    /**
     * 设置音频录制模式
     * 
     * @param mode
     *            模式
     */
    public void setAudioRecordMode(int mode) {
        // Only modes 0 to 7 reach WebRtcAudioRecord, and other values are ignored; the constructor
        // sets 1.
        if (mode >= 0 && mode <= 7) {
            WebRtcAudioRecord.setAudioRecordMode(mode);
        }
    }

    /**
     * 设置视频角度
     * 
     * @param rotation
     *            角度
     */
    public void setVideoRotation(int rotation) {
        // Takes effect at the next capture start, through setPortraitMode.
        videoRotation = rotation;
    }

    /**
     * 设置视频翻转
     * 
     * @param isFront 是否是前置摄像头
     */
    public void setVideoOrientation(boolean isFront) {
        // Read by every buffered frame right away, and by setBlankFrames at the next capture
        // start.
        isFrontCamera = isFront;
    }

    public void setCameraFps(int displayMode) {
        // Does nothing until a capturer exists.
        if (cameraCapture != null) {
            cameraCapture.setDisplayMode(displayMode);
        }
    }

    /**
     * Writes fixed values into the static sThresholdInfo, which all instances share, and passes it
     * to RTCPlayer only while the shared player exists.
     */
    private void applyThresholdParams() {
        if (sRtcPlayer != null) {
            sThresholdInfo.setMinVideoBitrate(11);
            sThresholdInfo.setSwitchDownThreshold(12);
            sThresholdInfo.setSwitchUpThreshold(13);
            sThresholdInfo.setLagHighThreshold(14);
            sThresholdInfo.setSwitchInterval(15);
            RTCPlayer.setThresholdParams(sThresholdInfo);
        }
    }

    /**
     * Static, so the 1000 ms callback throttles in the message listener apply across all
     * instances.
     */
    private static long sLastLagTime = 0; // 下行断开的最后触发回调的时间
    private static long sLastUpServerTime = 0; // 上行断开的最后触发回调的时间
    private static long sLastConnectFailTime = 0; // 连接失败的最后触发回调的时间

    /**
     * RTCPlayer's static log switch, applied only while the shared player exists; setBeautyLevel
     * turns it on or off.
     */
    private void enableAndroidLog(boolean bEnable) {
        if (sRtcPlayer != null) {
            RTCPlayer.enableAndroidLog(bEnable ? 1 : 0);
        }
    }

    private void setAgcCompressDb(int level, int s_level, int limiter) {
        if (sRtcPlayer != null) {
            sRtcPlayer.setAgcCompressdB(level, s_level, limiter);
        }
    }

    public void setVolumeLevel(float level) {
        if (sRtcPlayer != null) {
            sRtcPlayer.setVolumeLevel(level);
        }
    }

}
