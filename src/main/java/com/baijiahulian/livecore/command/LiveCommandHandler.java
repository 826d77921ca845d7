/*
 * Answers diagnostic and control requests that arrive as peer messages from the room server. The
 * constructor subscribes once to that stream on the Android main thread and switches on each
 * message's command_type. Depending on the command, it reports link, runtime or log data, or
 * changes uplink and downlink addresses, link types, resolution, call volume and the camera and
 * microphone. Most handled commands end with a reply through the room events, addressed with the
 * request's to and from fields. Video toggles are also announced as strings on a subject that
 * other code can observe, until release() ends the subscription and completes that subject.
 */
package com.baijiahulian.livecore.command;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.text.TextUtils;

import com.ixtavan.baijiashilian.liveplayer.StreamStats;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.link.CommandMessage;
import com.baijiahulian.livecore.models.link.LinkInfoCommand;
import com.baijiahulian.livecore.models.link.LinkStreamInfo;
import com.baijiahulian.livecore.models.link.LocalLogCommand;
import com.baijiahulian.livecore.models.link.PeerMessage;
import com.baijiahulian.livecore.models.link.RunningLog;
import com.baijiahulian.livecore.models.link.RuntimeInfo;
import com.baijiahulian.livecore.models.link.RuntimeInfoCommand;
import com.baijiahulian.livecore.models.link.StreamDetail;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * 处理request指令
 */

public class LiveCommandHandler extends BaseController {


    /**
     * Cached result of buildUserAgent(); it is built on the first runtime_info_req and reused
     * after that.
     */
    private String userAgent;
    /**
     * Emits "isVideoOn" or "isVideoOff" whenever a media-control request tries to change the
     * camera state. release() completes it.
     */
    private PublishSubject<String> messageSubject = PublishSubject.create();

    /**
     * Gives direct access to the subject, so callers can subscribe to the video toggle strings and
     * could also push values into it.
     */
    public PublishSubject<String> getMessageSubject() {
        return messageSubject;
    }

    /**
     * JSON key in PeerMessage.data that chooses the branch in handleMessage.
     */
    private static String commandTypeKey = "command_type";
    /**
     * Held only so that release() can unsubscribe from the room server stream.
     */
    private Subscription subscription;

    protected LiveCommandHandler(final RoomContext context) {
        super(context);
        // observeOn puts every handler below on the main thread, including getLinkInfo, which
        // waits for a host lookup on a worker thread before it returns.
        subscription = context.getRoomServer()
                .observeVoteResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber() {

                    @Override
                    public void onEvent(Object o) {
                        handleMessage((PeerMessage) o);
                    }

                    // Command types not listed in this switch fall through without any reply.
                    // Several branches leave early with break or return, and then no
                    // acknowledgement is sent.
                    public void handleMessage(PeerMessage message) {
                        switch (message.data.get(commandTypeKey).getAsString()) {
                            case "link_info_req":
                                LinkInfoCommand infoCommand = getLinkInfo();
                                getContext().getRoomEvents().sendCommandMessage(infoCommand, message.to, message.from);
                                break;
                            case "user_link_switch_trigger":
                                // An uplink switch applies only when the live stream currently
                                // uses UDP. If it uses another link type, or if the type field is
                                // neither "uplink" nor "downlink", the code breaks out and sends
                                // no reply.
                                if (message.data.get("type").getAsString().equals("uplink")) {
                                    // 上行是UDP才执行切换
                                    if (getContext().getAVManager().getLiveStream().getLinkType() == LPConstants.LPLinkType.UDP) {
                                        JsonObject jsonObject = message.data.get("server").getAsJsonObject();
                                        String ip;
                                        int port;
                                        // The port is checked for emptiness as a string and then
                                        // read as an int. If ip or port is empty, the return
                                        // leaves handleMessage itself, so the user_link_switch
                                        // reply is skipped.
                                        if (!TextUtils.isEmpty(jsonObject.get("ip").getAsString()) && !TextUtils.isEmpty(jsonObject.get("port").getAsString())) {
                                            ip = jsonObject.get("ip").getAsString();
                                            port = jsonObject.get("port").getAsInt();
                                        } else {
                                            return;
                                        }
                                        // Restarts publishing toward the server given in the
                                        // request. The downlink branch below does the same job
                                        // through updateCdnAddress on the player.
                                        getContext().getAVManager().getLiveStream().startPlay(ip, port);
                                    } else {
                                        break;
                                    }
                                } else if (message.data.get("type").getAsString().equals("downlink")) {
                                    // 下行是UDP才执行切换
                                    if (getContext().getAVManager().getPlayerWrapper().getLinkType() == LPConstants.LPLinkType.UDP) {
                                        JsonObject jsonObject = message.data.get("server").getAsJsonObject();
                                        String ip;
                                        int port;
                                        if (!TextUtils.isEmpty(jsonObject.get("ip").getAsString()) && !TextUtils.isEmpty(jsonObject.get("port").getAsString())) {
                                            ip = jsonObject.get("ip").getAsString();
                                            port = jsonObject.get("port").getAsInt();
                                        } else {
                                            return;
                                        }
                                        getContext().getAVManager().getPlayerWrapper().updateCdnAddress(ip, port);
                                    } else {
                                        break;
                                    }
                                } else {
                                    break;
                                }

                                // The acknowledgement is only reached after a successful uplink or
                                // downlink switch. It carries no payload beyond its command type.
                                CommandMessage userLinkCommand = new CommandMessage();
                                userLinkCommand.commandType = "user_link_switch";
                                getContext().getRoomEvents().sendCommandMessage(userLinkCommand, message.to, message.from);
                                break;
                            case "user_settings_trigger":
                                // A quality of 0 selects LOW resolution, and any other value, such
                                // as 2, selects HIGH.
                                int quality = message.data.get("quality").getAsInt();
                                int volume = message.data.get("speaker_volume").getAsInt();
                                if (quality == 0) getContext().getAVManager().getLiveStream().setResolution(LPConstants.LPResolutionType.LOW);
                                else getContext().getAVManager().getLiveStream().setResolution(LPConstants.LPResolutionType.HIGH);
                                AudioManager audioManager = (AudioManager) getContext().getAndroidContext().getSystemService(Context.AUDIO_SERVICE);
                                if (audioManager != null) {
                                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                                    int lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                                    // Sets the voice-call stream to -1 and reads the level back,
                                    // which gives the lowest value the stream holds. That value
                                    // becomes the lower bound for the requested volume.
                                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, -1, 0);
                                    int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                                    // Out-of-range requests restore the level saved before the
                                    // probe. Example: max 7, floor 1, and a request of 9 restores
                                    // the old level, while a request of 4 sets 4.
                                    if (volume > maxVolume || volume < currVolume) {
                                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, lastVolume, 0);
                                    } else {
                                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                                    }
                                }
                                CommandMessage userSettingsCommand = new CommandMessage();
                                userSettingsCommand.commandType = "user_settings";
                                getContext().getRoomEvents().sendCommandMessage(userSettingsCommand, message.to, message.from);
                                break;
                            case "user_media_control_trigger":
                                // The camera is started or stopped only when its attached state
                                // differs from the request. The finally block emits the notice
                                // even when a NullPointerException was caught, but not when no
                                // change was needed.
                                if (message.data.get("video_on").getAsBoolean()) {
                                    if (!getContext().getAVManager().getLiveStream().isVideoAttached()) {
                                        try {
                                            getContext().getAVManager().getLiveStream().startVideo();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        } finally {
                                            messageSubject.onNext("isVideoOn");
                                        }
                                    }
                                } else {
                                    if (getContext().getAVManager().getLiveStream().isVideoAttached()) {
                                        try {
                                            getContext().getAVManager().getLiveStream().stopVideo();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        } finally {
                                            messageSubject.onNext("isVideoOff");
                                        }
                                    }
                                }

                                // When the mic is forbidden, the cache is set to !audioOn, because
                                // the second operand is known to be true. Example: audio_on=true
                                // clears the cached flag. When the mic is not forbidden, the cache
                                // is left alone.
                                boolean audioOn = message.data.get("audio_on").getAsBoolean();
                                if(getContext().getGlobalServer().isMicForbidden()){
                                    getContext().getGlobalServer().setMicForbiddenCache(!audioOn&&getContext().getGlobalServer().isMicForbidden());
                                }
                                // As with video, audio is started or stopped only when the
                                // attached state disagrees with the request.
                                if (audioOn) {
                                    if (!getContext().getAVManager().getLiveStream().isAudioAttached()) {
                                        getContext().getAVManager().getLiveStream().startAudio();
                                    }
                                } else {
                                    if (getContext().getAVManager().getLiveStream().isAudioAttached()) {
                                        getContext().getAVManager().getLiveStream().stopAudio();
                                    }
                                }
                                CommandMessage userMediaControlCommand = new CommandMessage();
                                userMediaControlCommand.commandType = "user_media_control";
                                getContext().getRoomEvents().sendCommandMessage(userMediaControlCommand, message.to, message.from);
                                break;
                            case "runtime_info_req":
                                // Several fields carry values other than their names suggest.
                                // nickname gets the user agent, sessionId the app version name,
                                // roomId the core version from metadata, mode the voice-call
                                // volume, roomStatus the resolution (0 LOW, 1 otherwise) and
                                // avatarUrl the first DNS server.
                                RuntimeInfo runtimeInfo = new RuntimeInfo();
                                runtimeInfo.chatServer = getContext().getServerInfo().chatServer;
                                runtimeInfo.roomServer = getContext().getServerInfo().roomServer;
                                runtimeInfo.masterServer = getContext().getServerInfo().masterServer;
                                runtimeInfo.nickname = buildUserAgent();
                                runtimeInfo.roomToken = getContext().getServerInfo().token;
                                runtimeInfo.timestamp = System.currentTimeMillis();
                                // level holds the downlink player's link type number and state
                                // holds the uplink stream's link type number.
                                runtimeInfo.level = getContext().getAVManager().getPlayerWrapper().getLinkType().getType();
                                runtimeInfo.state = getContext().getAVManager().getLiveStream().getLinkType().getType();
                                runtimeInfo.sessionId = getAppVersionName(context.getAndroidContext());
                                runtimeInfo.roomId = getCoreVersion(context.getAndroidContext());
                                AudioManager am = (AudioManager) context.getAndroidContext().
                                        getSystemService(Context.AUDIO_SERVICE);
                                runtimeInfo.mode = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                                if (getContext().getAVManager().getLiveStream().getResolution() == LPConstants.LPResolutionType.LOW)
                                    runtimeInfo.roomStatus = 0;
                                else runtimeInfo.roomStatus = 1;
                                runtimeInfo.avatarUrl = getDnsServer();
                                runtimeInfo.accessToken = getContext().getServerInfo().token;
                                runtimeInfo.signature = getContext().getSignature();
                                RuntimeInfoCommand runtimeInfoCommand = new RuntimeInfoCommand();
                                runtimeInfoCommand.commandType = "runtime_info_res";
                                runtimeInfoCommand.runtimeInfo = runtimeInfo;
                                getContext().getRoomEvents().sendCommandMessage(runtimeInfoCommand, message.to, message.from);
                                break;
                            case "downlink_link_type_change_trigger":
                                // 0 selects TCP and 1 selects UDP. Any other value leaves the
                                // player unchanged, yet the user_link_switch acknowledgement is
                                // still sent.
                                int linkType = message.data.get("link_type").getAsInt();
                                if (linkType == 0)
                                    getContext().getAVManager().getPlayerWrapper().setLinkType(LPConstants.LPLinkType.TCP);
                                else if (linkType == 1)
                                    getContext().getAVManager().getPlayerWrapper().setLinkType(LPConstants.LPLinkType.UDP);
                                CommandMessage downlinkLinkTypechangeCommand = new CommandMessage();
                                downlinkLinkTypechangeCommand.commandType = "user_link_switch";
                                getContext().getRoomEvents().sendCommandMessage(downlinkLinkTypechangeCommand, message.to, message.from);
                                break;
                            case "uplink_link_type_change_trigger":
                                // Same mapping as the downlink case, applied to the publishing
                                // stream: 0 is TCP, 1 is UDP, and other values only trigger the
                                // reply.
                                int uplink_link_type = message.data.get("link_type").getAsInt();
                                if (uplink_link_type == 0)
                                    getContext().getAVManager().getLiveStream().setLinkType(LPConstants.LPLinkType.TCP);
                                else if (uplink_link_type == 1)
                                    getContext().getAVManager().getLiveStream().setLinkType(LPConstants.LPLinkType.UDP);
                                CommandMessage uplinkLinkTypeChangeCommand = new CommandMessage();
                                uplinkLinkTypeChangeCommand.commandType = "user_link_switch";
                                getContext().getRoomEvents().sendCommandMessage(uplinkLinkTypeChangeCommand, message.to, message.from);
                                break;
                            case "local_log_req":
                                // Each log line is expected as "<epoch millis>#<text>". Only the
                                // first two '#'-separated parts are used.
                                ArrayList<String> logs = getContext().getLocalLogs();
                                LocalLogCommand localLogCommand = new LocalLogCommand();
                                localLogCommand.localLog = new RunningLog();
                                // The TreeMap orders keys as strings, so timestamps of equal digit
                                // length come out in time order. Lines sharing a timestamp keep
                                // only the last value put.
                                localLogCommand.localLog.runningLog = new TreeMap<>();
                                for (String log : logs) {
                                    if (log != null) {
                                        String key = log.split("#")[0];
                                        // Example: "123#boot" is stored under key "123" with the
                                        // value "<123 ms formatted as a local date-time>-boot".
                                        String value = formatTimestamp(key + "") + "-" + log.split("#")[1];
                                        localLogCommand.localLog.runningLog.put(key, value);
                                    }
                                }
                                localLogCommand.commandType = "local_log_res";
                                getContext().getRoomEvents().sendCommandMessage(localLogCommand, message.to, message.from);
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the link_info_res payload: at most one uplink entry, followed by one downlink entry
     * per non-null playing media model. Any exception inside the try stops the collection, but
     * entries added before it are kept and the command type is still set.
     */
    public LinkInfoCommand getLinkInfo() {
        LinkInfoCommand linkInfoCommand = new LinkInfoCommand();
        try {
            linkInfoCommand.linkInfo = new LinkedList<LinkStreamInfo>();
            // An uplink entry is added only while the live stream's link is active. Its connect
            // status is written as "success" whatever checkConnectError finds.
            if (getContext().getAVManager().getLiveStream().isLinkActive()) {
                LinkStreamInfo uplinkInfo = new LinkStreamInfo();
                uplinkInfo.uplinkServer = getContext().getAVManager().getLiveStream().getUserModel();
                // Link type number 0 is reported as "TCP" and any other number as "UDP". The
                // downlink entries use the same rule.
                uplinkInfo.linkType = getContext().getAVManager().getLiveStream().getLinkType().getType() == 0 ? "TCP" : "UDP";
                uplinkInfo.audioOn = getContext().getAVManager().getLiveStream().isAudioAttached();
                uplinkInfo.videoOn = getContext().getAVManager().getLiveStream().isVideoAttached();
                // uplinkIndex holds the stream's retry count, and the stream name holds its
                // session id.
                uplinkInfo.uplinkIndex = getContext().getAVManager().getLiveStream().getRetryCount();
                uplinkInfo.uplinkStreamName = getContext().getAVManager().getLiveStream().getSessionId();
                int uplinkConnectErrorCode = getContext().getAVManager().getLiveStream().getConnectErrorCode();
                getContext().getAVManager().getLiveStream().checkConnectError(uplinkConnectErrorCode);
                StreamDetail streamDetail = new StreamDetail();
                uplinkInfo.uplinkConnectStatus = "success";
                linkInfoCommand.linkInfo.add(uplinkInfo);
            }
            ConcurrentHashMap<Integer, LPAVMediaModel> avMediaModels = getContext().getAVManager().getPlayerWrapper().getPlayingMedia();
            for (LPAVMediaModel model : avMediaModels.values()) {
                if (model != null) {
                    LinkStreamInfo downlinkInfo = new LinkStreamInfo();
                    downlinkInfo.blockCount = model.streamBlockCount;
                    HostInfo hostInfo = new HostInfo();
                    hostInfo.port = model.userPort;
                    hostInfo.playUrl = model.playUrl;
                    // Each downlink model gets its own cached pool, and future.get() blocks the
                    // calling thread until HostResolver finishes. If the lookup fails,
                    // hostInfo.address is not assigned by this code.
                    ExecutorService executor = Executors.newCachedThreadPool();
                    Future future;
                    future = executor.submit(new HostResolver(model.userIpAddr));
                    try {
                        hostInfo.address = (String) future.get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                    downlinkInfo.downlinkServer = hostInfo;
                    downlinkInfo.linkType = getContext().getAVManager().getPlayerWrapper().getLinkType().getType() == 0 ? "TCP" : "UDP";
                    StreamStats stats = getContext().getAVManager().getMediaPlayer().getStreamInfo(model.streamId);
                    StreamDetail downlinkDetail = new StreamDetail();
                    // Every figure is taken from the nested "stream" map of the player's
                    // statistics and unboxed by cast, so a missing or differently typed entry
                    // throws and ends the collection through the outer catch.
                    downlinkDetail.audioBufferLength = (Double) ((HashMap) stats.toMap().get("stream")).get("audioBufferLength");
                    downlinkDetail.audioBytesPerSecond = (Integer) ((HashMap) stats.toMap().get("stream")).get("audioBytesPerSecond");
                    downlinkDetail.audioLossRate = (Integer) ((HashMap) stats.toMap().get("stream")).get("audioLossRate");
                    downlinkDetail.audioCodec = getContext().getAVManager().getPlayerWrapper().getLinkType().getType();
                    // bufferTimeMax is scaled by 1000. For example, 0.25 becomes 250.0.
                    downlinkDetail.bufferTimeMax = (Double) ((HashMap) stats.toMap().get("stream")).get("bufferTimeMax") * 1000d;
                    downlinkDetail.videoBytesPerSecond = (Integer) ((HashMap) stats.toMap().get("stream")).get("videoBytesPerSecond");
                    downlinkDetail.videoBufferLength = (Double) ((HashMap) stats.toMap().get("stream")).get("videoBufferLength");
                    downlinkDetail.videoLossRate = (Integer) ((HashMap) stats.toMap().get("stream")).get("videoLossRate");
                    downlinkInfo.downlinkStream = downlinkDetail;
                    downlinkInfo.downlinkConnectStatus = "success";
                    // The stream index passed to the player is the map key that holds this model,
                    // found by findStreamIndex, and not model.streamId. streamId and videoOn below
                    // use the same key.
                    downlinkInfo.downlinkStreamName = getContext().getAVManager().getPlayerWrapper().getStreamUrl(findStreamIndex(model.streamId, avMediaModels), model.userPublishIndex);
                    downlinkInfo.streamId = String.valueOf(findStreamIndex(model.streamId, avMediaModels));
                    downlinkInfo.videoOn = getContext().getAVManager().getPlayerWrapper().hasVideoView(String.valueOf(findStreamIndex(model.streamId, avMediaModels)));
                    // Audio is always reported on for downlink entries, and connect status is
                    // always "success".
                    downlinkInfo.audioOn = true;
                    downlinkInfo.timestamp = System.currentTimeMillis();
                    linkInfoCommand.linkInfo.add(downlinkInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        linkInfoCommand.commandType = "link_info_res";
        return linkInfoCommand;
    }

    /**
     * Resolves a host name to an address string. It is run on an executor so the caller can wait
     * on its Future.
     */
    private class HostResolver implements Callable {
        String host;
        /**
         * Starts as "", so a failed lookup returns an empty string rather than null.
         */
        String result = "";

        @Override
        public Object call() throws Exception {
            return resolve();
        }

        public HostResolver(String host) {
            this.host = host;
        }

        /**
         * InetAddress.getByName accepts either a literal IP or a name. A literal IP comes back
         * unchanged in textual form.
         */
        public String resolve() {
            try {
                InetAddress inetAddress = InetAddress.getByName(host);
                result = inetAddress.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Scans the map linearly for the entry whose model has the given streamId and returns that
     * entry's key. Example: key 2 holding streamId 57 means findStreamIndex(57) returns 2.
     */
    private int findStreamIndex(int streamId, ConcurrentHashMap<Integer, LPAVMediaModel> avMediaModels) {
        for (Map.Entry<Integer, LPAVMediaModel> entry : avMediaModels.entrySet()) {
            if (entry.getValue().streamId == streamId) {
                return entry.getKey();
            }
        }
        // In getLinkInfo this exception is caught by the outer catch, which ends the downlink list
        // at that point.
        throw new InvalidMediaStatusException("INVALID_STREAM_ID " + streamId + " in lag");
    }

    private static String getAppVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Returns null if the package manager lookup throws, and the exception is only printed.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }


    /**
     * Parses the string as epoch milliseconds with Long.valueOf, which throws
     * NumberFormatException for non-numeric text. It formats the result in the default time zone,
     * using a new formatter on each call.
     */
    private String formatTimestamp(String localLog) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = null;
        long value = Long.valueOf(localLog);
        Date date = new Date(value);
        dateString = format.format(date);
        return dateString;
    }

    /**
     * Reads a string from the application's manifest meta-data. It returns "" if the package name
     * is not found.
     */
    private String getCoreVersion(Context context) {
        String coreVersion = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // getString returns null when the key is absent from the bundle, and that null is what
            // the method then returns.
            coreVersion = appInfo.metaData.getString("BJHLLivePlayerCoreVersion");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return coreVersion;
    }


    // builds a browser-style user agent string and caches it
    private String buildUserAgent() {

        // The empty check also rebuilds the string if a previous build produced an empty value,
        // though the format below always yields text.
        if (TextUtils.isEmpty(userAgent)) {
            Locale locale = Locale.getDefault();
            StringBuffer buffer = new StringBuffer();
            String version = android.os.Build.VERSION.RELEASE;
            // The buffer becomes the parenthesised platform part, for example "9; en-us; X
            // Build/ABC" for release 9, locale en_US, model X and build id ABC.
            if (version.length() > 0) {
                buffer.append(version);
            } else {
                buffer.append("1.0");
            }
            buffer.append("; ");
            String language = locale.getLanguage();
            if (language != null) {
                buffer.append(language.toLowerCase(locale));
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    buffer.append("-");
                    buffer.append(country.toLowerCase(locale));
                }
            } else {
                buffer.append("en");
            }
            // The device model is added only on release builds, whose codename is "REL". Preview
            // builds skip it.
            if ("REL".equals(android.os.Build.VERSION.CODENAME)) {
                String model = android.os.Build.MODEL;
                if (model.length() > 0) {
                    buffer.append("; ");
                    buffer.append(model);
                }
            }
            String id = android.os.Build.ID;
            if (id.length() > 0) {
                buffer.append(" Build/");
                buffer.append(id);
            }
            final String mobile = "Mobile ";
            // The buffer fills the first %s, and "Mobile " fills the second, ending just before
            // "Safari".
            userAgent = String.format("Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/5.0 %sSafari/533.1", buffer, mobile);
        }
        return userAgent;
    }

    /**
     * Reads the first DNS server from the system property net.dns1 by running the getprop command.
     */
    private String getDnsServer() {
        String serverIp = "";
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec("getprop net.dns1");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is read. readLine returns null when the command prints
            // nothing, and that null is returned as is.
            serverIp = bufferedReader.readLine();

        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the method returns null, and the finally block still closes the
            // reader and destroys the process.
            return null;

        } finally {

            if (bufferedReader != null) {

                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (process != null) {

                process.destroy();
            }
        }

        return serverIp;
    }


    /**
     * Stops command handling by unsubscribing from the room server stream. It then completes the
     * subject, which signals onCompleted to its observers, and later onNext calls reach no
     * observer.
     */
    public void release() {
        RxUtils.unsubscribe(subscription);
        if (messageSubject != null) messageSubject.onCompleted();
    }
}
