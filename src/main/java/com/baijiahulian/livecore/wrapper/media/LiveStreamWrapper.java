/*
 * Wraps a LivePlayer to publish the local user's camera and microphone, with the room server's
 * messages deciding when publishing starts and stops. Publishing needs a stream name from the
 * server: when it is empty, publishTcp or publishUdp sends one publish request (guarded by
 * requestSent), and startAudio/startVideo only set pending flags. The publish-info handler then
 * stores the name, server and port, publishes on the stored link type and replays the pending
 * starts. Changing the link type tears down the current publish, clears streamName and goes
 * through the same request cycle, with switchingLink suppressing mute updates until new publish
 * info arrives.
 */
package com.baijiahulian.livecore.wrapper.media;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.ixtavan.baijiashilian.liveplayer.StreamStats;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLTextureView;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.CameraInfo;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.PublishRequest;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeConfig;
import com.baijiahulian.livecore.models.roomresponse.PublishServerInfo;
import com.baijiahulian.livecore.models.roomresponse.SpeakerChangeEvent;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.utils.ValueHolder;
import com.baijiahulian.livecore.wrapper.ILiveStream;
import com.baijiahulian.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiahulian.livecore.wrapper.util.StreamUrls;

import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class LiveStreamWrapper implements ILiveStream {
    private LivePlayer mediaPlayer;
    private LPMediaServerInfoModel serverInfo;
    private RoomContext liveContext;

    private PublishSubject<SpeakerChangeEvent> linkStateSubject;
    private PublishSubject<SpeakerChangeEvent> messageSubject;
    private ValueHolder<LPConstants.LPLinkType> linkTypeSubject;

    private View view;
    public String streamName;
    private String serverAddress;
    private int mediaPort;
    private String customUrl;
    /**
     * Becomes the three-digit retry part of the session id; setLinkType increments it only when
     * the partner stream config type is 0.
     */
    private int retryCount;
    private boolean allowVideo;
    /**
     * True while a publish request is outstanding; the publish-info handler resets it, so repeated
     * publish calls send at most one request.
     */
    private boolean requestSent;
    private Subscription serverInfoSub;
    private Subscription stateSub;
    private Subscription messageSub;
    private Subscription streamSub;
    /**
     * Set when stopAudio mutes instead of detaching because video is attached; isAudioAttached
     * then reports false and startAudio unmutes rather than re-attaching.
     */
    private boolean audioPaused;
    private boolean pendingVideo;
    private boolean pendingPublish;
    private boolean frontCamera;
    private CameraInfo cachedInfo;
    private int mediaId;
    private String sessionId;
    private PublishRequest.StreamDefinition lowDefinition;
    private PublishRequest.StreamDefinition highDefinition;
    private PublishRequest.StreamDefinition currentDefinition;
    public ValueHolder<Boolean> videoEnabledSubject;
    public ValueHolder<Boolean> audioEnabledSubject;
    public ValueHolder<Boolean> filterEnabledSubject;
    private ValueHolder<LPConstants.LPResolutionType> resolutionSubject;
    public ValueHolder<byte[]> frameSubject;
    /**
     * Set by setLinkType and cleared by the next publish-info event; while true, updateAudioState
     * does nothing.
     */
    private boolean switchingLink;
    /**
     * Last connect error code passed to checkConnectError; getConnectErrorCode hides the player's
     * code while it still equals this.
     */
    private int checkedErrorCode;

    LiveStreamWrapper(LivePlayer mediaPlayer, LPMediaServerInfoModel serverInfo, RoomContext liveContext) {
        this.liveContext = liveContext;
        this.mediaPlayer = mediaPlayer;
        this.serverInfo = serverInfo;
        this.retryCount = 0;
        this.requestSent = false;
        this.frontCamera = true;
        this.mediaId = -1;
        this.sessionId = "";
        this.switchingLink = false;

        linkTypeSubject = new ValueHolder<>(serverInfo.upLinkType);
        videoEnabledSubject = new ValueHolder<>(false);
        audioEnabledSubject = new ValueHolder<>(false);
        filterEnabledSubject = new ValueHolder<>(false);
        resolutionSubject = new ValueHolder<>(LPConstants.LPResolutionType.LOW);
        frameSubject = new ValueHolder<>();

        linkTypeSubject.setValue(serverInfo.upLinkType);

        // The two definitions differ only in the fifth argument (196 versus 400);
        // currentDefinition is what requestPublishInfo sends, and setResolution swaps it.
        lowDefinition = new PublishRequest.StreamDefinition(LPConstants.VideoDefinition.Std, 320, 240, 15, 196, liveContext.getRoomInfo().encodeType);
        highDefinition = new PublishRequest.StreamDefinition(LPConstants.VideoDefinition.High, 320, 240, 15, 400, liveContext.getRoomInfo().encodeType);
        currentDefinition = lowDefinition;

        // Runs before subscribeEvents so allowVideo is decided before any server event can reach
        // setLinkType.
        initPermissions();
        subscribeEvents();
    }

    /**
     * Decides whether setLinkType may change the link: with linkTypeConsistency 0 every role may,
     * otherwise only a Teacher whose room link config has changePermission 1.
     */
    private void initPermissions() {

        LPConstants.LPUserType userRole = liveContext.getCurrentUser().getType();

        if (liveContext.getPartnerConfig().linkTypeConsistency == 0) {
            allowVideo = true;
        } else if (userRole == LPConstants.LPUserType.Teacher) {
            allowVideo = liveContext.getRoomLinkConfig().changePermission == 1;
        } else {
            allowVideo = false;
        }
    }

    private void subscribeEvents() {
        serverInfoSub = liveContext.observeRoomInit().subscribe(new EventSubscriber<Integer>() {
            @Override
            public void onEvent(Integer newLinkType) {
                // Only an active publish is rebuilt; the capture state is read first because
                // stopAllMedia detaches both tracks.
                if (isLinkActive()) {
                    boolean audio = isAudioAttached();
                    boolean video = isVideoAttached();
                    // stopAllMedia clears streamName, so the publish call below sends a new
                    // publish request (unless one is outstanding) instead of publishing at once.
                    stopAllMedia();
                    if (getLinkType() == LPConstants.LPLinkType.TCP) {
                        publishTcp();
                    } else {
                        publishUdp();
                    }
                    if (audio) {
                        mediaPlayer.attachAudio();
                    }
                    if (video) {
                        mediaPlayer.attachVideo();
                    }
                    updateAudioState(true);
                }
            }
        });
        linkStateSubject = PublishSubject.create();
        stateSub = liveContext.getRoomServer().observePublishStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<SpeakerChangeEvent>() {
            @Override
            public void onEvent(SpeakerChangeEvent change) {
                if (liveContext.getGlobalServer().isMicForbidden()) {
                    // Only acts while the mic is forbidden: the cache stays true only if the
                    // change has audio off, so an audio-on change clears it.
                    liveContext.getGlobalServer().setMicForbiddenCache(!change.isAudioOn() && liveContext.getGlobalServer().isMicForbidden());
                }
                liveContext.getRoomServer().sendRemoteControlRes(liveContext.getCurrentUser().getUserId(), change.isAudioOn(), change.isVideoOn());
                if (change.isActive()) {
                    // An active change with no publish running starts one through switchLinkType,
                    // which requests publish info first when streamName is empty.
                    if (!isLinkActive()) {
                        switchLinkType();
                    }
                    if (change.audioOn) {
                        if (!isAudioAttached()) {
                            startAudio();
                        }
                    }
                } else {
                    // An inactive change stops and unpublishes whatever is being captured.
                    stopIfNeeded();
                }
                linkStateSubject.onNext(change);
            }
        });
        messageSubject = PublishSubject.create();
        messageSub = liveContext.getRoomServer().observeRequestStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<SpeakerChangeEvent>() {
            @Override
            public void onEvent(SpeakerChangeEvent change) {
                messageSubject.onNext(change);
            }
        });
        streamSub = liveContext.getRoomServer().observeVideoChanges().observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<PublishServerInfo>() {
            @Override
            public void onEvent(PublishServerInfo roomInfo) {
                // Publish info has arrived, so the outstanding request is cleared before
                // switchLinkType needs to publish.
                requestSent = false;
                streamName = roomInfo.streamName;
                serverAddress = roomInfo.serverIp;
                mediaPort = roomInfo.port;
                switchLinkType();
                // The pending starts are replayed only after streamName is set, so startAudio and
                // startVideo publish now instead of deferring again.
                if (pendingPublish) {
                    startAudio();
                    pendingPublish = false;
                }
                if (pendingVideo) {
                    startVideo();
                    pendingVideo = false;
                }
                // Re-emits the link type that setLinkType stored silently, so observers see the
                // new value only once the switch has new publish info.
                if (switchingLink) {
                    switchingLink = false;
                    linkTypeSubject.setValue(linkTypeSubject.getValue());
                }
            }
        });
    }

    public PublishSubject<SpeakerChangeEvent> getLinkStateSubject() {
        return linkStateSubject;
    }


    public PublishSubject<SpeakerChangeEvent> getMessageSubject() {
        return messageSubject;
    }

    private void unsubscribeAll() {
        // Completes both subjects so their observers finish, then drops the four server
        // subscriptions.
        linkStateSubject.onCompleted();
        messageSubject.onCompleted();
        RxUtils.unsubscribe(serverInfoSub);
        RxUtils.unsubscribe(stateSub);
        RxUtils.unsubscribe(messageSub);
        RxUtils.unsubscribe(streamSub);
    }

    @Override
    public void setView(CameraGLTextureView cameraGLSurfaceView) {
        view = cameraGLSurfaceView;
        if (mediaPlayer != null) {
            mediaPlayer.setLocalPreview(cameraGLSurfaceView);
        }
    }

    @Override
    public void setView(CameraGLSurfaceView cameraGLSurfaceView) {
        view = cameraGLSurfaceView;
        if (mediaPlayer != null) {
            mediaPlayer.setLocalPreview(cameraGLSurfaceView);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void startVideo() {
        // Checks run in order: a nonzero media-forbid status reports error -19, a missing view
        // throws, and a missing player or running capture makes the call a no-op.
        if (liveContext.getMediaForbidStatus() != 0) {
            liveContext.getErrorListener().onError(new LPError(-19L, "打开视频被禁止"));
            return;
        }
        Objects.requireNonNull(view, "cameraGLSurfaceView is null");
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isVideoCapturing()) {
            return;
        }
        // Without a stream name the start is deferred; the publish-info handler calls startVideo
        // again.
        if (TextUtils.isEmpty(streamName)) {
            pendingVideo = true;
            return;
        }
        mediaPlayer.attachVideo();
        videoEnabledSubject.setValue(true);
        updateAudioState(true);
    }

    @Override
    public StreamStats getPlayer(int playerId) {
        // -1 is the initial mediaId before anything has been published, so no stats are fetched
        // for it.
        if (playerId == -1) return null;
        return mediaPlayer.getStreamInfo(playerId);
    }

    @Override
    public int getMediaId() {
        return mediaId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void stopVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // Throws InvalidMediaStatusException when video is not capturing, so callers must check
        // isVideoAttached first.
        if (!mediaPlayer.isVideoCapturing()) {
            throw new InvalidMediaStatusException("video is not attached");
        }
        mediaPlayer.detachVideo();
        pendingVideo = false;
        // Audio muted while video was on is now fully detached, matching stopAudio, which detaches
        // when no video is attached.
        if (mediaPlayer.isAudioCapturing() && audioPaused) {
            mediaPlayer.detachAudio();
            audioPaused = false;
            pendingPublish = false;
        }
        videoEnabledSubject.setValue(false);
        updateAudioState(true);
    }

    @Override
    public void startAudio() {
        // Blocked by any media-forbid status, or by the global mic ban for users who are neither
        // teacher nor assistant; both cases report error -37.
        if (liveContext.getMediaForbidStatus() != 0 || (!liveContext.isTeacherOrAssistant() && liveContext.getGlobalServer().isMicForbidden())) {
            liveContext.getErrorListener().onError(new LPError(-37L, "老师禁止打开麦克风"));
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(streamName)) {
            pendingPublish = true;
            return;
        }
        // Three cases: muted audio with video on is unmuted, audio not capturing is attached, and
        // audio that is capturing and not muted throws.
        if (isVideoAttached() && audioPaused) {
            mediaPlayer.unmuteAudio();
            audioPaused = false;
            updateAudioState(false);
        } else if (!mediaPlayer.isAudioCapturing()) {
            mediaPlayer.attachAudio();
            updateAudioState(true);
        } else if (!audioPaused) {
            throw new InvalidMediaStatusException("audio is attached");
        }
        audioEnabledSubject.setValue(true);
    }

    @Override
    public void stopAudio() {
        if (!mediaPlayer.isAudioCapturing()) {
            throw new InvalidMediaStatusException("audio is not attached");
        }
        if (mediaPlayer == null) {
            return;
        }
        // With video attached the audio track is muted rather than detached, and audioPaused
        // records that.
        if (isVideoAttached()) {
            mediaPlayer.muteAudio();
            audioPaused = true;
            updateAudioState(false);
        } else {
            mediaPlayer.detachAudio();
            pendingPublish = false;
            updateAudioState(true);
        }
        audioEnabledSubject.setValue(false);
    }

    @Override
    public boolean isVideoAttached() {
        return mediaPlayer.isVideoCapturing();
    }

    @Override
    public boolean isAudioAttached() {
        // Muted audio counts as not attached even though the player is still capturing it.
        return !audioPaused && mediaPlayer.isAudioCapturing();
    }

    @Override
    public Observable<Boolean> getVideoEnabledObservable() {
        return videoEnabledSubject.observe();
    }

    @Override
    public Observable<Boolean> getAudioEnabledObservable() {
        return audioEnabledSubject.observe();
    }

    @Override
    public void switchCamera() {
        mediaPlayer.switchCamera();
        // Tracked locally from an initial value of true; it is not read back from the player.
        frontCamera = !frontCamera;
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }


    @Override
    public void switchLinkType() {
        // Publishes on the stored link type and sets it again, so observers receive the current
        // type after each publish attempt.
        if (linkTypeSubject.getValue() == LPConstants.LPLinkType.TCP) {
            publishTcp();
            linkTypeSubject.setValue(LPConstants.LPLinkType.TCP);
        } else {
            publishUdp();
            linkTypeSubject.setValue(LPConstants.LPLinkType.UDP);
        }
    }

    /**
     * Passes true after an attach or detach and false after a mute or unmute; skipped entirely
     * during a link switch.
     */
    private void updateAudioState(boolean delay) {
        if (!switchingLink) {
            liveContext.getMediaPresenter().setMuted(delay);
        }
    }

    private void publishTcp() {
        if (requestSent) {
            return;
        }
        // An empty stream name means no publish info yet; the request's reply reaches the
        // publish-info handler, which calls back here through switchLinkType.
        if (TextUtils.isEmpty(streamName)) {
            requestPublishInfo();
            return;
        }
        // Modulo 999 keeps the code in 0..998 so it fits the three-digit field; for example
        // retryCount 1003 gives code 4 and a session id such as "100-7" followed by "0041" for
        // room 100 and user 7.
        int tmpCode = retryCount % 999;
        sessionId = StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId),
                liveContext.getCurrentUser().getUserId(), tmpCode);
        String server = StreamUrls.buildRtmpUrl(new HostInfo(serverAddress, mediaPort).getAddress(), sessionId);
        // The RTMP path carries the session id in the URL, so user id 0 and an empty session
        // string go to publishAV; the returned id becomes mediaId for stats lookups.
        mediaId = mediaPlayer.publishAV(server, 0, "");
    }

    private void publishUdp() {
        if (requestSent) {
            return;
        }
        if (TextUtils.isEmpty(streamName)) {
            requestPublishInfo();
            return;
        }
        int tmpCode = retryCount % 999;
        sessionId = StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId),
                liveContext.getCurrentUser().getUserId(), tmpCode);
        String server = StreamUrls.buildRtpUrl(serverAddress, mediaPort);
        // UDP passes the numeric user id and session id separately; the user id must parse as an
        // int or parseInt throws NumberFormatException.
        mediaId = mediaPlayer.publishAV(server, Integer.parseInt(liveContext.getCurrentUser().getUserId()), sessionId);
    }

    private void requestPublishInfo() {
        PublishRequest req = new PublishRequest();
        req.definitions = new ArrayList<>();
        // Only the current definition is requested, so a resolution chosen before this call
        // decides the definition the server receives.
        req.definitions.add(currentDefinition);
        req.roomId = String.valueOf(liveContext.getServerInfo().roomId);
        req.userId = liveContext.getCurrentUser().userId;
        req.linkType = getLinkType();
        req.streamName = streamName;

        req.publishParams = liveContext.getPartnerConfig().publishParams;
        req.encodeParams = liveContext.getPartnerConfig().encodeParams;
        req.transportParams = liveContext.getPartnerConfig().transportParams;
        req.extraParams = liveContext.getPartnerConfig().extraParams;

        // customUrl is only sent when non-empty; setLinkType to UDP clears it.
        if (!TextUtils.isEmpty(customUrl)) {
            req.customUrl = customUrl;
        }

        liveContext.getRoomServer().sendMediaPublishReq(req);
        // Set after sending so further publish calls return early until the publish-info handler
        // resets it.
        requestSent = true;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return linkTypeSubject.getValue();
    }

    public void onLinkTypeChanged(LinkTypeConfig publishInfo) {
        if (liveContext == null) {
            return;
        }
        // allowVideo is forced on so the TCP switch in setCustomUrl passes its gate, then
        // recomputed from this config's changePermission rather than the room link config; pushUrl
        // must be non-null because setCustomUrl calls equals on it.
        allowVideo = true;
        setCustomUrl(publishInfo.pushUrl);
        if (liveContext.getPartnerConfig().linkTypeConsistency == 0) {
            allowVideo = true;
        } else if (liveContext.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            allowVideo = publishInfo.changePermission == 1;
        } else {
            allowVideo = false;
        }
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        // Returns false without changes when the link may not be changed; otherwise always returns
        // true, even if nothing is publishing and the type only applies to the next publish.
        if (!allowVideo) return false;
        if (linkType == LPConstants.LPLinkType.UDP) {
            customUrl = null;
        }
        // the new value is emitted once the next publish info arrives
        linkTypeSubject.setValueSilently(linkType);
        switchingLink = true;
        // A running publish is torn down completely: tracks detached, unpublish sent with the old
        // stream name, then the name cleared and the player's publish closed.
        if (mediaPlayer.isPublishing()) {
            boolean audio = mediaPlayer.isAudioCapturing();
            boolean video = mediaPlayer.isVideoCapturing();
            if (audio) {
                mediaPlayer.detachAudio();
            }
            if (video) {
                mediaPlayer.detachVideo();
            }

            liveContext.getRoomServer().sendMediaUnpublish(String.valueOf(liveContext.getServerInfo().roomId), liveContext.getCurrentUser().userId, streamName);

            streamName = null;
            mediaPlayer.publishAVClose();

            // Bumping the retry count changes the session id suffix, e.g. from 004 to 005, so the
            // new publish does not reuse the old name.
            if (liveContext.getPartnerConfig().streamConfig.type == 0)
                retryCount++;

            // With streamName cleared this sends a fresh publish request; startAudio and
            // startVideo below then only set pending flags, which the publish-info handler
            // replays.
            if (linkType == LPConstants.LPLinkType.TCP) {
                publishTcp();
            } else {
                publishUdp();
            }
            if (audio) {
                startAudio();
                // A track that was muted before the switch is muted again after audio restarts.
                if (audioPaused) {
                    mediaPlayer.muteAudio();
                }
            }
            if (video) {
                startVideo();
            }
        }
        return true;
    }

    @Override
    public boolean setCustomUrl(String rtmpUrl) {
        // The same URL is ignored and returns false; a new one forces a switch to TCP, which sends
        // it with the next publish request.
        if (rtmpUrl.equals(customUrl)) {
            return false;
        }
        customUrl = rtmpUrl;
        return setLinkType(LPConstants.LPLinkType.TCP);
    }

    @Override
    public boolean isLinkActive() {
        return mediaPlayer.isPublishing();
    }

    @Override
    public void stopIfNeeded() {
        if (isLinkActive()) {
            // The mute state is only updated when at least one track was actually detached.
            if (stopAllMedia()) {
                updateAudioState(true);
            }
        }
    }

    /**
     * Returns whether audio or video was capturing; the unpublish is sent with streamName before
     * it is cleared, so the next publish must request new info.
     */
    private boolean stopAllMedia() {
        boolean audio = mediaPlayer.isAudioCapturing();
        boolean video = mediaPlayer.isVideoCapturing();
        if (audio) {
            mediaPlayer.detachAudio();
            audioEnabledSubject.setValue(false);
        }
        if (video) {
            mediaPlayer.detachVideo();
            videoEnabledSubject.setValue(false);
        }

        liveContext.getRoomServer().sendMediaUnpublish(String.valueOf(liveContext.getServerInfo().roomId), liveContext.getCurrentUser().userId, streamName);

        streamName = null;
        mediaPlayer.publishAVClose();
        return video || audio;
    }


    @Override
    public void setResolution(LPConstants.LPResolutionType lpResolutionType) {
        if (mediaPlayer == null) {
            return;
        }
        // HIGH maps to player definition 2 and LOW to 1; any other value leaves both unchanged but
        // is still stored and emitted.
        if (lpResolutionType == LPConstants.LPResolutionType.HIGH) {
            mediaPlayer.setDefinition(2);
            currentDefinition = highDefinition;
        } else if (lpResolutionType == LPConstants.LPResolutionType.LOW) {
            mediaPlayer.setDefinition(1);
            currentDefinition = lowDefinition;
        }
        // A running capture is detached and re-attached so the new definition takes effect
        // immediately.
        if (mediaPlayer.isVideoCapturing()) {
            mediaPlayer.detachVideo();
            mediaPlayer.attachVideo();
        }
        resolutionSubject.setValue(lpResolutionType);
    }

    @Override
    public LPConstants.LPResolutionType getResolution() {
        return resolutionSubject.getValue();
    }

    @Override
    public Observable<LPConstants.LPResolutionType> getResolutionObservable() {
        return resolutionSubject.observe();
    }

    @Override
    public void enableFilter() {
        mediaPlayer.setBeautyLevel(1);
        filterEnabledSubject.setValue(true);
    }

    @Override
    public void disableFilter() {
        mediaPlayer.setBeautyLevel(0);
        filterEnabledSubject.setValue(false);
    }

    @Override
    public boolean isFilterEnabled() {
        return filterEnabledSubject.getValue();
    }

    @Override
    public Observable<Boolean> getFilterObservable() {
        return filterEnabledSubject.observe();
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public HostInfo getUserModel() {
        // Before any publish info arrives this holds a null address and port 0.
        return new HostInfo(serverAddress, mediaPort);
    }

    @Override
    public void stopPreview() {
        if (mediaPlayer == null) {
            return;
        }
        // Only restarts video capture when it is running; otherwise does nothing.
        if (mediaPlayer.isVideoCapturing()) {
            mediaPlayer.detachVideo();
            mediaPlayer.attachVideo();
        }
    }

    @Override
    public void enableBeauty() {
        mediaPlayer.setMirror(true);
    }

    @Override
    public void disableBeauty() {
        mediaPlayer.setMirror(false);
    }

    @Override
    public Observable<Integer> getAudioObservable() {
        return liveContext.getMediaPresenter().observeVolumeLevel();
    }

    @Override
    public boolean isFrontCamera() {
        return frontCamera;
    }

    @Override
    public CameraInfo getCameraInfo() {
        // The same instance is reused and its size refreshed, so earlier callers holding it also
        // see the new capture size.
        if (cachedInfo == null) {
            cachedInfo = new CameraInfo(mediaPlayer.getCaptureWidth(), mediaPlayer.getCaptureHeight());
        } else {
            cachedInfo.height = mediaPlayer.getCaptureHeight();
            cachedInfo.width = mediaPlayer.getCaptureWidth();
        }
        return cachedInfo;
    }

    @Override
    public void startPlay(String hostAddress, int hostPort) {
        // Publishes straight over RTP to the given host without a publish request; the local
        // sessionId shadows the field, so getSessionId keeps its old value while mediaId is
        // replaced.
        int tmpCode = retryCount % 999;
        String sessionId = StreamUrls.formatStreamName(String.valueOf(liveContext.getServerInfo().roomId),
                liveContext.getCurrentUser().getUserId(), tmpCode);
        String server = StreamUrls.buildRtpUrl(hostAddress, hostPort);
        serverAddress = hostAddress;
        mediaPort = hostPort;
        mediaId = mediaPlayer.publishAV(server, Integer.parseInt(liveContext.getCurrentUser().getUserId()), sessionId);

        // Restarts video capture if it is running, after the new publish has been opened.
        stopPreview();
    }

    @Override
    public Observable<LPConstants.LPLinkType> getLinkTypeObservable() {
        return linkTypeSubject.observe();
    }

    @Override
    public Observable<byte[]> getFrameObservable() {
        return frameSubject.observe();
    }

    /**
     * The publish stream's connectStatus from the player; 0 once that code was checked.
     */
    @Override
    public int getConnectErrorCode() {
        StreamStats stats = getPlayer(mediaId);
        // The stats map must hold an Integer under "connectStatus", since a missing key unboxes
        // null; for example a reported 3 after checkConnectError(3) returns 0 until the code
        // changes.
        int code = stats == null ? 0 : (Integer) stats.toMap().get("connectStatus");
        return code == checkedErrorCode ? 0 : code;
    }

    @Override
    public void checkConnectError(int errorCode) {
        // Zero is ignored, so an acknowledged code stays hidden until a different nonzero code is
        // checked.
        if (errorCode != 0) {
            checkedErrorCode = errorCode;
        }
    }

    public void destroy() {
        // Subscriptions are dropped first so server events stop driving publishing, and the
        // publish is stopped before liveContext is cleared because stopAllMedia reads it.
        unsubscribeAll();
        if (mediaPlayer.isPublishing()) {
            stopIfNeeded();
        }
        mediaPlayer = null;
        liveContext = null;
        view = null;
    }
}
