/*
 * Plays other users' live audio and video through one player, keyed by integer user id. Remote
 * media events fill userModels, and two room-server streams deliver definition updates and
 * subscribe responses on the main thread. A playback request either starts the player directly
 * from the user's own host data, when the user has no media session, or sends a subscribe request
 * and starts the stream once the matching response arrives. Each started stream is recorded in
 * playingMedia, whose stream ids map player callbacks back to users, and closeStream stops a
 * stream and drops its entry and view. Link-type and CDN changes close and reopen every playing
 * stream, and release ends the subscriptions and clears the state.
 */
package com.baijiahulian.livecore.wrapper.media;

import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.StreamEvent;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.ServerInfoResponse;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.roomresponse.RoomMediaUpdate;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeMessage;
import com.baijiahulian.livecore.models.roomresponse.SubscribeRequest;
import com.baijiahulian.livecore.models.roomresponse.SubscribeResponse;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.LiveLog;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.baijiahulian.livecore.wrapper.util.StreamUrls;
import com.baijiahulian.livecore.wrapper.callback.MediaStateListener;
import com.baijiahulian.livecore.wrapper.callback.QualityListener;
import com.baijiahulian.livecore.wrapper.callback.VolumeListener;
import com.baijiahulian.livecore.wrapper.exception.CalledFromWrongThreadException;
import com.baijiahulian.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiahulian.livecore.wrapper.model.LPMediaSubscribeCacheModel;
import com.baijiahulian.livecore.wrapper.model.LPSwitchModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class MediaPlaybackManager implements IMediaWrapper {
    /**
     * Opens streams through playAVStart, which returns an int stream id, and closes them by that
     * id; release sets it to null.
     */
    private LivePlayer player;
    /**
     * Room server data: roomId for stream names, cdnDomains ordered by integer key, and
     * downLinkServerList, which is read at downLinkIndex.
     */
    private LPMediaServerInfoModel serverInfo;
    /**
     * Created lazily by addListener and set back to null by release; every notify method returns
     * early while it is null.
     */
    private ArrayList<QualityListener> listeners;
    private VolumeListener mediaCallback;

    /**
     * One entry per user being played, holding the stream id, link, media type and offset.
     * restartPlayers replaces this map with a new one.
     */
    private ConcurrentHashMap<Integer, LPAVMediaModel> playingMedia;
    /**
     * Users whose audio or video is on, from remote media events; almost every playback path
     * returns early or depends on an entry here.
     */
    private ConcurrentHashMap<Integer, UserMediaEvent> userModels;
    /**
     * Views for video, keyed by user id. subscribeVideo stores the view before a subscribe request
     * so the response handler can find it, and closeStream removes it.
     */
    private SparseArray<View> videoViews;
    /**
     * One entry per subscribed user, holding the session, the media type last asked for and the
     * pending response wait.
     */
    private SparseArray<LPMediaSubscribeCacheModel> subscribeCache;
    /**
     * Offset last requested for each user's video; 0 when absent, as every read passes 0 as the
     * default.
     */
    private SparseArray<Integer> videoOffsets;
    /**
     * Current CDN or downlink index per user, read and advanced by nextCdnUrl when a TCP stream
     * switches lines.
     */
    private ConcurrentHashMap<Integer, LPSwitchModel> switchModels;

    /**
     * Relays every subscribe response from the room server to the per-user waits that
     * requestSubscribe sets up.
     */
    private PublishSubject<SubscribeResponse> mediaSubscribeSubject;
    /**
     * Emits each type passed through setLinkType or switchToTcp, including repeats of the current
     * type.
     */
    private PublishSubject<LPConstants.LPLinkType> linkTypeSubject;
    /**
     * Carries player info callbacks as StreamEvent values for observeStreamEvents.
     */
    private PublishSubject<StreamEvent> streamEventSubject;
    /**
     * Receives a user's event each time a room media update replaces that user's definitions.
     */
    private PublishSubject<UserMediaEvent> userUpdateSubject;
    /**
     * Kept only so releaseSubscriptions can end them.
     */
    private Subscription roomInfoSubscription;
    private Subscription mediaStatusSubscription;
    private Subscription roomEventSubscription;


    private RoomContext roomContext;
    /**
     * Index into serverInfo.downLinkServerList for UDP play URLs; it must stay within the list's
     * range, because buildPlayUrl calls get with it.
     */
    private int downLinkIndex = 0;
    /**
     * Room-wide downlink type, used by resolveLinkType for users who do not publish over TCP.
     */
    private LPConstants.LPLinkType linkType;
    /**
     * Set by switchToTcp and sent with subscribe requests once it is non-empty.
     */
    private String lineTag = "";
    /**
     * False when the partner linkMode is not 0, which makes setLinkType and switchToTcp return
     * false without changing anything.
     */
    private boolean switchable = true;

    MediaPlaybackManager(LivePlayer player, LPMediaServerInfoModel serverInfoModel, RoomContext roomContext) {
        this.player = player;
        this.serverInfo = serverInfoModel;
        this.roomContext = roomContext;
        playingMedia = new ConcurrentHashMap<>();
        userModels = new ConcurrentHashMap<>();
        videoViews = new SparseArray<>();
        subscribeCache = new SparseArray<>();
        videoOffsets = new SparseArray<>();
        switchModels = new ConcurrentHashMap<>();
        linkTypeSubject = PublishSubject.create();
        streamEventSubject = PublishSubject.create();
        userUpdateSubject = PublishSubject.create();
        mediaSubscribeSubject = PublishSubject.create();
        // setLinkType runs while switchable still holds its initial true, so the server's downlink
        // type is always taken; playingMedia is empty, so nothing restarts.
        setLinkType(serverInfoModel.downLinkType);
        refreshSwitchable();
        // Subscribed last, after every map and subject exists, because the handlers write into
        // them.
        subscribeToRoomEvents();
    }

    private void refreshSwitchable() {
        // Only linkMode 0 leaves later link changes open to setLinkType and switchToTcp.
        switchable = roomContext.getPartnerConfig().linkMode == 0;
    }

    /**
     * Pushes a server-sent link type through even while switching is locked, by opening switchable
     * first and then restoring it from the partner config. Returns early once release has cleared
     * roomContext.
     */
    public void onLinkTypeChanged(LinkTypeMessage linkTypeMessage) {
        if (roomContext == null) {
            return;
        }
        switchable = true;
        setLinkType(linkTypeMessage.linkType);
        refreshSwitchable();
    }

    private void subscribeToRoomEvents() {
        // No observeOn is applied, so the handler runs on the thread the presenter emits on;
        // userModels is a concurrent map for that reason.
        mediaStatusSubscription = roomContext.getMediaPresenter().getRemoteEvents()
                .onBackpressureBuffer()
                .subscribe(new ActionSubscriber<UserMediaEvent>() {
                    @Override
                    public void onEvent(UserMediaEvent userMediaEvent) {
                        handleUserMediaEvent(userMediaEvent);
                    }

                    public void handleUserMediaEvent(UserMediaEvent userMediaEvent) {
                        // parseInt throws NumberFormatException for a non-numeric user id.
                        int userId = Integer.parseInt(userMediaEvent.getUser().getUserId());
                        // A user stays while either audio or video is on and is dropped when both
                        // are off; streams already playing are not closed here.
                        if (userMediaEvent.videoOn || userMediaEvent.audioOn) {
                            userModels.put(userId, userMediaEvent);
                        } else if (userModels.containsKey(userId)) {
                            userModels.remove(userId);
                        }
                    }
                });

        roomInfoSubscription = roomContext.getRoomServer().observeMediaUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<RoomMediaUpdate>() {
                    @Override
                    public void onEvent(RoomMediaUpdate item) {
                        handleMediaUpdate(item);
                    }

                    public void handleMediaUpdate(RoomMediaUpdate roomMediaUpdate) {
                        // Updates without a user id, or for users not in userModels, are ignored.
                        if (roomMediaUpdate == null
                                || TextUtils.isEmpty(roomMediaUpdate.userId)) return;
                        int uid = Integer.parseInt(roomMediaUpdate.userId);
                        if (!userModels.containsKey(uid)) return;
                        UserMediaEvent userMediaEvent = userModels.get(uid);
                        // The list is replaced inside the stored event, so every holder of that
                        // event sees the new definitions.
                        userMediaEvent.videoDefinitions.clear();
                        userMediaEvent.videoDefinitions.addAll(roomMediaUpdate.videoDefinitions);
                        userUpdateSubject.onNext(userMediaEvent);

                        LPAVMediaModel avMediaModel = playingMedia.get(uid);
                        if (avMediaModel == null) return;
                        // Only playing video reacts further; audio and users not playing stop
                        // here.
                        if (avMediaModel.mediaType == LPConstants.LPMediaType.Audio) return;
                        int offset = avMediaModel.videoOffset;
                        // At offset 0 listeners are only told the stream changed, through
                        // onLevelA.
                        if (offset == 0) {
                            if (listeners == null) return;
                            for (QualityListener l : listeners) {
                                l.onLevelA(uid);
                            }
                        } else if (userMediaEvent.videoDefinitions.size() <= offset - 7) {
                            // Read before closeStream, which removes the view.
                            View videoView = videoViews.get(uid);
                            closeStream(uid);
                            playVideo(uid, videoView, 0);
                        }
                    }
                });

        roomEventSubscription = roomContext.getRoomServer()
                .observeRecordChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<SubscribeResponse>() {
                    @Override
                    public void onEvent(SubscribeResponse item) {
                        handleSubscribeEvent(item);
                    }

                    public void handleSubscribeEvent(SubscribeResponse subscribeResponse) {
                        // Every pending requestSubscribe wait receives this, and each filter picks
                        // out its own user.
                        mediaSubscribeSubject.onNext(subscribeResponse);
                    }
                });
    }

    /**
     * Completing the subjects ends any pending subscribe wait and every outside observer of link
     * type and stream events.
     */
    private void releaseSubscriptions() {
        RxUtils.unsubscribe(mediaStatusSubscription);
        RxUtils.unsubscribe(roomInfoSubscription);
        RxUtils.unsubscribe(roomEventSubscription);
        mediaSubscribeSubject.onCompleted();
        linkTypeSubject.onCompleted();
        streamEventSubject.onCompleted();
    }

    // media playback control //

    @Override
    public void subscribeAudio(String userId) {
        // Listeners, SparseArray state and player calls are used from the main thread; other
        // threads get CalledFromWrongThreadException.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }

        int id;
        try {
            // A non-numeric id is logged and ignored.
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        if (userModels.get(id) == null) return;

        // Without a media session the stream plays directly from the user's host data; with one,
        // the server must answer a subscribe request first.
        if (TextUtils.isEmpty(userModels.get(id).mediaInfo.session)) {
            startAudioPlayback(id);
        } else {
            requestSubscribe(id, LPConstants.LPMediaType.Audio, null, false);
        }
    }

    /**
     * Sends a subscribe request for one user and waits on mediaSubscribeSubject for the response
     * carrying that user's id. At most one wait runs per user: a second call while one is pending
     * only updates the cached media type and sends nothing, so the type asked for last is the one
     * played.
     */
    private void requestSubscribe(final int uid,
                                  LPConstants.LPMediaType type,
                                  LPConstants.VideoDefinition vid,
                                  boolean resubscribe) {
        LPMediaSubscribeCacheModel cacheModel = subscribeCache.get(uid);
        if (cacheModel == null) {
            cacheModel = new LPMediaSubscribeCacheModel();
            // The session is cached only when the entry is first created; the request below reads
            // the user's current session instead.
            cacheModel.session = userModels.get(uid).mediaInfo.session;
            subscribeCache.put(uid, cacheModel);
        }
        // Set before the pending check, so a repeated call still changes what
        // handleSubscribeResponse plays.
        cacheModel.type = type;

        if (cacheModel.subscriptionOfMediaSubscribe != null &&
                !cacheModel.subscriptionOfMediaSubscribe.isUnsubscribed()) {
            return;
        }
        // The wait is set up before the request is sent, because a PublishSubject does not replay,
        // and a response arriving earlier would be lost.
        cacheModel.subscriptionOfMediaSubscribe = mediaSubscribeSubject
                .filter(new Func1<SubscribeResponse, Boolean>() {
                    @Override
                    public Boolean call(SubscribeResponse subscribeResponse) {
                        return matchesStreamId(subscribeResponse);
                    }

                    public Boolean matchesStreamId(SubscribeResponse subscribeResponse) {
                        return subscribeResponse.userId.equals(String.valueOf(uid));
                    }
                })
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SubscribeResponse>() {
                    @Override
                    public void call(SubscribeResponse subscribeResponse) {
                        handleResponse(subscribeResponse);
                    }

                    public void handleResponse(SubscribeResponse subscribeResponse) {
                        handleSubscribeResponse(subscribeResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Only a timeout is reported to the room error listener; any error ends
                        // the wait, so the next request for this user sets up a new one.
                        if (throwable instanceof TimeoutException) {
                            roomContext.getErrorListener().onError(new LPError(-39L, throwable));
                        }
                        LPMediaSubscribeCacheModel model = subscribeCache.get(uid);
                        if (!model.subscriptionOfMediaSubscribe.isUnsubscribed()) {
                            model.subscriptionOfMediaSubscribe.unsubscribe();
                        }
                    }
                });

        SubscribeRequest request = new SubscribeRequest();
        request.userId = roomContext.getCurrentUser().userId;
        request.targetUserId = String.valueOf(uid);
        request.roomId = String.valueOf(roomContext.getServerInfo().roomId);
        request.resubscribe = resubscribe;
        request.linkType = linkType;
        request.session = userModels.get(uid).mediaInfo.session;
        request.options = new SubscribeRequest.SubscribeOptions();
        request.options.videoDefinition = vid;
        // An empty lineTag is left off the request.
        if (!TextUtils.isEmpty(lineTag)) {
            request.lineTag = lineTag;
        }
        roomContext.getRoomServer().sendMediaSubscribeReq(request);
    }

    /**
     * Plays the stream a subscribe response names, as the cached type asks, from its UDP server
     * when the response link is UDP and from its TCP server otherwise, then ends the wait and
     * records the stream. A response for a user with no cache entry is ignored.
     */
    private void handleSubscribeResponse(SubscribeResponse subscribeResponse) {
        int userId = Integer.parseInt(subscribeResponse.userId);
        LPMediaSubscribeCacheModel cache = subscribeCache.get(userId);
        if (cache == null) return;
        LPAVMediaModel model = new LPAVMediaModel();
        if (cache.type == LPConstants.LPMediaType.Audio) {
            model.mediaType = LPConstants.LPMediaType.Audio;
            if (subscribeResponse.linkType == LPConstants.LPLinkType.UDP) {
                playAudioStreamUrl(userId, subscribeResponse.udpServer, model);
                model.userLinkType = LPConstants.LPLinkType.UDP;
                model.userIpAddr = subscribeResponse.udpServer.host;
                model.userPort = subscribeResponse.udpServer.port;
            } else {
                model.userLinkType = LPConstants.LPLinkType.TCP;
                model.userIpAddr = subscribeResponse.tcpServer.host;
                // RTMP 默认端口
                model.userPort = 1935;
                playAudioStreamFromServer(userId, subscribeResponse.tcpServer, model);
            }
        } else {
            model.mediaType = LPConstants.LPMediaType.Video;
            // The offset subscribeVideo stored, at which the helpers below start the stream.
            model.videoOffset = videoOffsets.get(userId, 0);
            if (subscribeResponse.linkType == LPConstants.LPLinkType.UDP) {
                model.userLinkType = LPConstants.LPLinkType.UDP;
                model.userIpAddr = subscribeResponse.udpServer.host;
                model.userPort = subscribeResponse.udpServer.port;
                playVideoStreamUrl(userId, subscribeResponse.udpServer, model);
            } else {
                model.userLinkType = LPConstants.LPLinkType.TCP;
                model.userIpAddr = subscribeResponse.tcpServer.host;
                // RTMP 默认端口
                model.userPort = 1935;
                playVideoStreamFromServer(userId, subscribeResponse.tcpServer, model);
            }
        }
        // The wait takes only the first matching response, so a later one for the same user is not
        // handled by it.
        if (!cache.subscriptionOfMediaSubscribe.isUnsubscribed()) {
            cache.subscriptionOfMediaSubscribe.unsubscribe();
        }
        // Stored after the play helper has filled streamId, publish index and URL into this same
        // model. A helper that found the stream already playing fills none of them, and the
        // playing entry stays.
        if (model.playUrl != null) {
            playingMedia.put(userId, model);
            // The line is recorded as playVideo and startAudioPlayback record it, for nextCdnUrl.
            LPSwitchModel switchModel = new LPSwitchModel();
            switchModel.tcpIndex = model.userLinkType == LPConstants.LPLinkType.TCP ? findCdnIndex(model.userIpAddr, serverInfo.cdnDomains) : -1;
            switchModel.udpIndex = model.userLinkType == LPConstants.LPLinkType.TCP ? -1 : findServerIndex(model.userIpAddr, serverInfo.downLinkServerList);
            switchModels.put(userId, switchModel);
        }
    }

    /**
     * Decides whether a video start is redundant. A null view throws NullPointerException and an
     * unknown user is skipped. An existing stream is kept only when it is video at the offset now
     * in videoOffsets and the user's speakState is 1; any other existing stream is closed.
     * Example: playing offset 0 with offset 8 requested closes it and returns false.
     */
    private boolean shouldSkipVideo(int userId, View videoView) {
        Objects.requireNonNull(videoView, "video view is null");
        if (userModels.get(userId) == null) {
            return true;
        }
        if (playingMedia.containsKey(userId)) {
            if (userModels.get(userId).speakState == 1
                    && playingMedia.get(userId).videoOffset == videoOffsets.get(userId, 0)
                    && playingMedia.get(userId).mediaType == LPConstants.LPMediaType.Video) {
                return true;
            } else {
                closeStream(userId);
            }
        }
        return false;
    }

    /**
     * Starts video from the UDP server in a subscribe response; the player also receives the
     * user's own host and port and the requested offset. Only this helper's fill of streamId,
     * publish index and playUrl lets handleSubscribeResponse store the model.
     */
    private void playVideoStreamUrl(int userId, HostInfo url, LPAVMediaModel model) {
        View videoView = videoViews.get(userId);
        if (shouldSkipVideo(userId, videoView)) return;
        String rtmpUrl = StreamUrls.buildRtpUrl(url.host, url.port);
        HostInfo hostInfo = userModels.get(userId).hostInfo;
        int streamId = player.playAVStart(rtmpUrl, false, userId, hostInfo.host, hostInfo.port,
                videoView, videoOffsets.get(userId, 0));
        LiveLog.error("playAV:" + userId);
        // Stored again because shouldSkipVideo may have closed an older stream, which removes the
        // view.
        videoViews.put(userId, videoView);

        model.streamId = streamId;
        model.userPublishIndex = userModels.get(userId).retryCount;
        model.playUrl = rtmpUrl;
        notifyStreamUpdated(userId);
    }

    /**
     * Pulls video over RTMP from the TCP server in the response. The stream name uses user id plus
     * offset, so user 1000 at offset 8 pulls stream 1008 with the current retryCount as publish
     * index; the player gets an empty host and port 0.
     */
    private void playVideoStreamFromServer(int userId, HostInfo address, LPAVMediaModel model) {
        View videoView = videoViews.get(userId);
        if (shouldSkipVideo(userId, videoView)) return;
        int publishIndex = userModels.get(userId).retryCount;
        int offset = videoOffsets.get(userId, 0);
        String streamName = StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId), String.valueOf(userId + offset), publishIndex);
        String url = StreamUrls.buildRtmpPullUrl(address.host, streamName);
        int streamId = player.playAVStart(url, false, userId, "", 0, videoView, offset);
        LiveLog.error("playAV:" + userId);
        videoViews.put(userId, videoView);

        model.streamId = streamId;
        model.userPublishIndex = userModels.get(userId).retryCount;
        model.playUrl = url;
        notifyStreamUpdated(userId);
    }

    @Override
    public void subscribeVideoView(String userId, View view) {
        // parseInt throws here for a non-numeric id, unlike in subscribeVideo.
        UserMediaEvent userMediaEvent = userModels.get(Integer.parseInt(userId));
        if (userMediaEvent == null) return;
        // A null or empty list subscribes with no definition, which gives offset 0; otherwise the
        // first definition, index 0, is used, which also gives offset 0.
        if (userMediaEvent.videoDefinitions == null || userMediaEvent.videoDefinitions.size() <= 0) {
            subscribeVideo(userId, view, null);
            return;
        }
        subscribeVideo(userId, view, userMediaEvent.videoDefinitions.get(0));
    }

    @Override
    public void subscribeVideo(String userId, View view, LPConstants.VideoDefinition definition) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }

        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        UserMediaEvent userMediaEvent = userModels.get(id);
        if (userMediaEvent == null) return;
        // Index 0 stays 0, 1 becomes 8, 2 becomes 9, and 3 or more is used unchanged; a definition
        // missing from the list gives indexOf's -1, which the mapping leaves as is.
        int index = definition == null ? 0 : userMediaEvent.videoDefinitions.indexOf(definition);
        // 第 1、2 档清晰度的流偏移为序号 + 7
        index = index > 0 && index <= 2 ? index + 7 : index;

        // Without a session playVideo starts at once; otherwise the view and offset are stored for
        // the response handler to read.
        if (TextUtils.isEmpty(userMediaEvent.mediaInfo.session)) {
            playVideo(id, view, index);
        } else {
            videoViews.put(id, view);
            videoOffsets.put(id, index);
            requestSubscribe(id, LPConstants.LPMediaType.Video, definition, false);
        }
    }

    @Override
    public void switchVideoDefinition(String userId, LPConstants.VideoDefinition vid) {
        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // Only users that already hold a view can switch; others are ignored.
        View view = videoViews.get(id);
        if (view == null) {
            return;
        }
        subscribeVideo(userId, videoViews.get(id), vid);
    }

    /**
     * Starts video directly from the user's own host data at the given offset, without a subscribe
     * request, and records it in playingMedia and switchModels.
     */
    private void playVideo(int userId, View videoView, int offset) {
        // shouldSkipVideo reads the requested offset from videoOffsets.
        videoOffsets.put(userId, offset);
        if (shouldSkipVideo(userId, videoView)) return;
        if (userModels.get(userId) == null) return;
        LPConstants.LPLinkType linkType =
                resolveLinkType(userModels.get(userId).linkType);
        int publishIndex = userModels.get(userId).retryCount;
        String userIp = userModels.get(userId).hostInfo.host;
        int userPort = userModels.get(userId).hostInfo.port;
        if (linkType == LPConstants.LPLinkType.TCP) {
            if (userModels.get(userId).linkType == LPConstants.LPLinkType.UDP) {
                // firstEntry is the CDN with the smallest key; an empty host there keeps the
                // user's own host.
                String cdnAddress = serverInfo.cdnDomains.firstEntry().getValue().host;
                if (!TextUtils.isEmpty(cdnAddress)) userIp = cdnAddress;
            }
            LPSwitchModel switchModel = new LPSwitchModel();
            switchModel.tcpIndex = findCdnIndex(userIp, serverInfo.cdnDomains);
            switchModel.udpIndex = -1;
            switchModels.put(userId, switchModel);
        } else if (linkType == LPConstants.LPLinkType.UDP) {
            LPSwitchModel switchModel = new LPSwitchModel();
            switchModel.tcpIndex = -1;
            switchModel.udpIndex = findServerIndex(userIp, serverInfo.downLinkServerList);
            switchModels.put(userId, switchModel);
        }
        // userId + offset selects the stream, so user 1000 at offset 9 plays stream 1009.
        String url = buildPlayUrl(linkType, userId + offset, publishIndex, userIp);
        int streamId = player.playAVStart(url, false, userId, userIp, userPort, videoView, offset);
        LiveLog.error("playAV:" + userId);
        videoViews.put(userId, videoView);

        LPAVMediaModel model = new LPAVMediaModel();
        model.streamId = streamId;
        model.userLinkType = linkType;
        model.mediaType = LPConstants.LPMediaType.Video;
        model.userPublishIndex = publishIndex;
        model.userIpAddr = userIp;
        model.userPort = userPort;
        model.playUrl = url;
        model.videoOffset = offset;
        playingMedia.put(userId, model);
        notifyStreamUpdated(userId);
    }

    /**
     * Returns the key of the first CDN, in ascending key order, whose host equals url, and 0 when
     * none matches or the map is null or empty.
     */
    private int findCdnIndex(String url, TreeMap<Integer, ServerInfoResponse.CdnAddress> cdns) {
        if (cdns != null && cdns.size() > 0) {
            for (Map.Entry<Integer, ServerInfoResponse.CdnAddress> entry : cdns.entrySet()) {
                if (url.equals(entry.getValue().host)) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    private LPConstants.LPLinkType resolveLinkType(LPConstants.LPLinkType userDefinedType) {
        // linkMode 1 follows each user's own type; otherwise a TCP publisher is played over TCP
        // and everyone else over the room-wide type.
        if (roomContext.getPartnerConfig().linkMode == 1) return userDefinedType;
        if (userDefinedType == LPConstants.LPLinkType.TCP) {
            // 用户使用 TCP 时，下行也使用 TCP
            return LPConstants.LPLinkType.TCP;
        }
        return linkType;
    }

    /**
     * For TCP, builds an RTMP pull URL from the stream name and a pull host; for UDP, builds an
     * RTP URL for the downlink server at downLinkIndex, ignoring userId and userIp.
     */
    private String buildPlayUrl(LPConstants.LPLinkType currentType,
                                int userId,
                                int publishIndex,
                                String userIp) {
        String url;
        if (currentType == LPConstants.LPLinkType.TCP) {
            String streamName = StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId), String.valueOf(userId), publishIndex);
            String rootUrl = "";
            // A CDN whose host equals userIp supplies its pullHost as the root.
            for (ServerInfoResponse.CdnAddress cdn : serverInfo.cdnDomains.values()) {
                if (userIp.equals(cdn.host)) {
                    rootUrl = cdn.pullHost;
                    break;
                }
            }
            if (TextUtils.isEmpty(rootUrl)) {
                // With no matching CDN, a host starting with push has every occurrence of push
                // replaced by pull; any other host is used unchanged.
                if (userIp.startsWith("push")) {
                    userIp = userIp.replace("push", "pull");
                }
            } else {
                userIp = rootUrl;
            }
            url = StreamUrls.buildRtmpPullUrl(userIp, streamName);
        } else {
            url = StreamUrls.buildRtpUrl(
                    serverInfo.downLinkServerList.get(downLinkIndex).host,
                    serverInfo.downLinkServerList.get(downLinkIndex).port);
        }
        return url;
    }

    @Override
    public void stopVideo(String userId) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }

        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // closeStream does not check the media type, so this also stops audio.
        closeStream(id);
        logCurrentPlaying();
    }

    private void closeStream(int uid) {
        // Users not in playingMedia are ignored, so calling it twice is harmless.
        if (!playingMedia.containsKey(uid)) return;
        LiveLog.error("playAVClose " + uid);
        player.playAVClose(playingMedia.get(uid).streamId);
        playingMedia.remove(uid);
        // The view goes with the stream, so callers that reopen video read the view first.
        if (videoViews.get(uid) != null) {
            videoViews.remove(uid);
        }
        if (listeners == null) return;
        for (QualityListener l : listeners) {
            l.onLevelC(uid);
        }
    }

    // 链路相关 //

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return linkType;
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType lpLinkType) {
        // Returns false and emits nothing while switchable is false.
        if (!switchable) return false;
        if (this.linkType != lpLinkType) {
            this.linkType = lpLinkType;
            // Under linkMode 1 streams follow each user's own type, so a room-wide change does not
            // reopen them.
            if (roomContext.getPartnerConfig().linkMode != 1) {
                restartPlayers();
            }
        }
        // Emitted even when the type is unchanged.
        linkTypeSubject.onNext(lpLinkType);
        return true;
    }

    @Override
    public boolean switchToTcp(String tag) {
        // Sets TCP and restarts all streams outside linkMode 1 even when the type already was TCP.
        if (!switchable) return false;
        this.lineTag = tag;
        this.linkType = LPConstants.LPLinkType.TCP;
        if (roomContext.getPartnerConfig().linkMode != 1) {
            restartPlayers();
        }
        linkTypeSubject.onNext(LPConstants.LPLinkType.TCP);
        return true;
    }

    @Override
    public Observable<LPConstants.LPLinkType> observeLinkType() {
        return linkTypeSubject;
    }

    private synchronized void restartPlayers() {
        if (playingMedia.size() == 0) return;
        // The old map is swapped out so the resubscribes below write into a fresh one; each entry
        // is copied back first only so closeStream can find and close it.
        ConcurrentHashMap<Integer, LPAVMediaModel> as = playingMedia;
        playingMedia = new ConcurrentHashMap<>();
        for (Map.Entry<Integer, LPAVMediaModel> entry : as.entrySet()) {
            int userId = entry.getKey();
            LPAVMediaModel avModel = entry.getValue();
            playingMedia.put(userId, avModel);
            // Read before closeStream, which removes the view and the entry.
            View videoView = videoViews.get(userId);
            int videoOffset = avModel.videoOffset;
            closeStream(userId);
            // Video restarts only while a view is still held. Every other entry, including video
            // whose view is gone, is resubscribed as audio. A user no longer in userModels stays
            // closed, as subscribeAudio leaves one.
            if (avModel.mediaType == LPConstants.LPMediaType.Video && videoView != null) {
                UserMediaEvent userMediaEvent = userModels.get(userId);
                if (userMediaEvent == null) continue;
                if (userMediaEvent.videoDefinitions == null || userMediaEvent.videoDefinitions.size() <= 0) {
                    subscribeVideo(String.valueOf(userId), videoView, null);
                } else {
                    // 偏移 8、9 对应清晰度序号 1、2
                    int definitionIndex = videoOffset > 7 && videoOffset <= 9 ? videoOffset - 7 : videoOffset;
                    subscribeVideo(String.valueOf(userId), videoView, userMediaEvent.videoDefinitions.get(definitionIndex));
                }
            } else {
                subscribeAudio(String.valueOf(userId));
            }
        }
        // Clears the old map, so a reference from an earlier getPlayingMedia call ends up empty.
        as.clear();
    }

    @Override
    public int getDownLinkIndex() {
        return downLinkIndex;
    }

    @Override
    public void setDownLinkIndex(int downLinkIndex) {
        this.downLinkIndex = downLinkIndex;
    }

    // 基础回调事件 //

    void notifyStreamBlock(final int streamId, final int blockCount, MediaStateListener l) {
        // Maps a player stream id to its user, passes the block count to the listener and stores
        // it on the playing model; unknown stream ids are logged and dropped.
        int uid;
        try {
            uid = getUserIdByStreamId(streamId);
        } catch (InvalidMediaStatusException e) {
            e.printStackTrace();
            return;
        }
        if (l != null) {
            l.onRangeChanged(uid, blockCount);
        }
        LPAVMediaModel model = playingMedia.get(uid);
        if (model.streamBlockCount != blockCount) {
            model.streamBlockCount = blockCount;
        }
    }

    /**
     * Reacts to a player request to change a stream's line: a TCP publisher is simply subscribed
     * again, while other users move to the next CDN on a TCP room link or are resubscribed from
     * the server on a UDP one.
     */
    void switchStream(final int streamId, MediaStateListener listener) {
        int uid;

        try {
            uid = getUserIdByStreamId(streamId);
        } catch (InvalidMediaStatusException e) {
            e.printStackTrace();
            return;
        }
        if (userModels.get(uid) == null) return;
        LPAVMediaModel avMediaModel = playingMedia.get(uid);
        // Video is resubscribed while a view is held, audio otherwise.
        if (userModels.get(uid).linkType == LPConstants.LPLinkType.TCP) {
            View view = videoViews.get(uid);
            if (avMediaModel.mediaType == LPConstants.LPMediaType.Video && view != null) {
                subscribeVideoView(String.valueOf(uid), view);
            } else {
                subscribeAudio(String.valueOf(uid));
            }
            return;
        }

        if (linkType == LPConstants.LPLinkType.UDP) {
            // Only switches on a UDP room link are counted; the listener then receives the count.
            avMediaModel.streamSwitchCount++;
        }
        if (listener != null) {
            listener.onLinkChanged(uid, avMediaModel.userLinkType, avMediaModel.mediaType, avMediaModel.streamSwitchCount);
        }
        if (linkType == LPConstants.LPLinkType.TCP) {
            restartStream(uid, avMediaModel.mediaType == LPConstants.LPMediaType.Audio);
        } else if (linkType == LPConstants.LPLinkType.UDP) {
            resubscribeStream(uid, avMediaModel.mediaType == LPConstants.LPMediaType.Audio);
        }
    }

    private int findServerIndex(String host, ArrayList<HostInfo> downLinkServerList) {
        return 0;
    }

    /**
     * Advances this user's CDN index, wraps it by the map size, then looks it up as a key. With
     * keys 0, 1, 2 and tcpIndex 2, the next host is key 0; keys outside 0..size-1 give "". A
     * switchModels entry for the user must exist; playVideo, startAudioPlayback and
     * handleSubscribeResponse create it.
     */
    private String nextCdnUrl(int uid) {
        TreeMap<Integer, ServerInfoResponse.CdnAddress> cdnAddresses = serverInfo.cdnDomains;
        LPSwitchModel switchModel = switchModels.get(uid);
        switchModel.tcpIndex++;
        if (cdnAddresses.get(switchModel.tcpIndex % cdnAddresses.size()) != null) {
            return cdnAddresses.get(switchModel.tcpIndex % cdnAddresses.size()).host;
        }
        return "";
    }

    /**
     * Reopens a user's stream at the next CDN host from nextCdnUrl, with no view or offset, and
     * records a new model. Listeners get onLevelB for audio and onLevelA for video.
     */
    private void restartStream(int uid, boolean resubscribe) {
        closeStream(uid);
        LPConstants.LPLinkType priority = resolveLinkType(userModels.get(uid).linkType);
        int index = userModels.get(uid).retryCount;
        String addr = nextCdnUrl(uid);
        int port = userModels.get(uid).hostInfo.port;
        String url = buildPlayUrl(priority, uid, index, addr);
        // resubscribe is true for audio and goes to the player in the same place the audio helpers
        // pass true.
        int streamId = player.playAVStart(url, resubscribe, uid, addr, port);
        LPAVMediaModel model = new LPAVMediaModel();
        model.streamId = streamId;
        model.userLinkType = priority;
        if (resubscribe) {
            model.mediaType = LPConstants.LPMediaType.Audio;
        } else {
            model.mediaType = LPConstants.LPMediaType.Video;
        }
        model.userPublishIndex = index;
        model.userIpAddr = addr;
        model.userPort = port;
        playingMedia.put(uid, model);
        if (listeners == null) return;
        for (QualityListener l : listeners) {
            if (resubscribe) {
                l.onLevelB(uid);
            } else {
                l.onLevelA(uid);
            }
        }
    }

    /**
     * Closes the stream and asks the server again with resubscribe set and no definition; users no
     * longer known are ignored.
     */
    private void resubscribeStream(int uid, boolean resubscribe) {
        if (userModels.get(uid) == null) return;
        closeStream(uid);
        requestSubscribe(uid, resubscribe ? LPConstants.LPMediaType.Audio : LPConstants.LPMediaType.Video, null, true);
    }

    /**
     * Keeps an existing stream only while the user's speakState is 1 and closes it otherwise,
     * whatever its type. Returns false when nothing is playing.
     */
    private boolean hasActiveStream(int uid) {
        if (playingMedia.containsKey(uid)) {
            if (userModels.get(uid).speakState == 1) {
                return true;
            } else {
                closeStream(uid);
            }
        }
        return false;
    }

    /**
     * Starts audio from the UDP server in a subscribe response, with no view; the user's own host
     * and port are passed along.
     */
    private void playAudioStreamUrl(int userId, HostInfo url, LPAVMediaModel model) {
        if (hasActiveStream(userId)) return;
        String rtmpUrl = StreamUrls.buildRtpUrl(url.host, url.port);
        HostInfo hostInfo = userModels.get(userId).hostInfo;
        int streamId = player.playAVStart(rtmpUrl, true, userId, hostInfo.host, hostInfo.port, null);
        model.streamId = streamId;
        model.userPublishIndex = userModels.get(userId).retryCount;
        model.playUrl = rtmpUrl;
        notifyStreamStarted(userId);
    }

    /**
     * Pulls audio over RTMP from the TCP server in the response; the stream name has no offset,
     * and the player gets an empty host and port 0.
     */
    private void playAudioStreamFromServer(int userId, HostInfo address, LPAVMediaModel model) {
        if (hasActiveStream(userId)) return;
        int publishIndex = userModels.get(userId).retryCount;
        String streamName = StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId), String.valueOf(userId), publishIndex);
        String url = StreamUrls.buildRtmpPullUrl(address.host, streamName);
        int streamId = player.playAVStart(url, true, userId, "", 0, null);
        model.streamId = streamId;
        model.userPublishIndex = userModels.get(userId).retryCount;
        model.playUrl = url;
        notifyStreamStarted(userId);
    }

    /**
     * Starts audio directly from the user's host data, records it in playingMedia and
     * switchModels, and fires onLevelB.
     */
    private void startAudioPlayback(int uid) {
        if (hasActiveStream(uid)) return;
        LPConstants.LPLinkType linkType = resolveLinkType(userModels.get(uid).linkType);
        int publishIndex = userModels.get(uid).retryCount;
        String userIp = userModels.get(uid).hostInfo.host;
        int userPort = userModels.get(uid).hostInfo.port;
        if (linkType == LPConstants.LPLinkType.TCP) {
            if (userModels.get(uid).linkType == LPConstants.LPLinkType.UDP) {
                String cdnAddress = serverInfo.cdnDomains.firstEntry().getValue().host;
                if (!TextUtils.isEmpty(cdnAddress)) userIp = cdnAddress;
            }
            LPSwitchModel switchModel = new LPSwitchModel();
            switchModel.tcpIndex = findCdnIndex(userIp, serverInfo.cdnDomains);
            switchModel.udpIndex = -1;
            switchModels.put(uid, switchModel);
        } else if (linkType == LPConstants.LPLinkType.UDP) {
            LPSwitchModel switchModel = new LPSwitchModel();
            switchModel.tcpIndex = -1;
            switchModel.udpIndex = findServerIndex(userIp, serverInfo.downLinkServerList);
            switchModels.put(uid, switchModel);
        }
        String url = buildPlayUrl(linkType, uid, publishIndex, userIp);
        int streamId;
        // TCP pulls pass an empty host and port 0, as the other RTMP pulls do; UDP passes the
        // user's host and port.
        if (linkType == LPConstants.LPLinkType.TCP) {
            streamId = player.playAVStart(url, true, uid, "", 0, null);
        } else {
            streamId = player.playAVStart(url, true, uid, userIp, userPort, null);
        }
        LPAVMediaModel model = new LPAVMediaModel();
        model.streamId = streamId;
        model.userLinkType = linkType;
        model.mediaType = LPConstants.LPMediaType.Audio;
        model.userPublishIndex = publishIndex;
        model.userIpAddr = userIp;
        model.userPort = userPort;
        model.playUrl = url;
        playingMedia.put(uid, model);
        notifyStreamStarted(uid);
    }

    private void logCurrentPlaying() {
        for (Integer userId : playingMedia.keySet()) {
            LiveLog.info("current playing:" + userId);
        }
    }

    /**
     * Fired as onLevelB after audio starts.
     */
    private void notifyStreamStarted(int uid) {
        if (listeners == null) return;
        for (QualityListener l : listeners) {
            l.onLevelB(uid);
        }
    }

    @Override
    public void updateCdnAddress(String cdnUrl, int clientPort) {
        // Overwrites every known user's host and port with the new address, then reopens all
        // playing streams, which read those values.
        for (Integer id : userModels.keySet()) {
            userModels.get(id).hostInfo.host = cdnUrl;
            userModels.get(id).hostInfo.port = clientPort;
        }
        restartPlayers();
    }

    /**
     * Fired as onLevelA after video starts.
     */
    private void notifyStreamUpdated(int uid) {
        if (listeners == null) return;
        for (QualityListener l : listeners) {
            l.onLevelA(uid);
        }
    }

    void notifyStreamEnd(int streamId, MediaStateListener listener) {
        // Unknown stream ids are logged and dropped; otherwise the listener gets the user id.
        int uid;
        try {
            uid = getUserIdByStreamId(streamId);
        } catch (InvalidMediaStatusException e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onCountChanged(uid);
        }
    }

    void notifyStreamStatus(final int volume) {
        // The argument is looked up as a stream id; an id with no playing stream is reported as
        // -1.
        try {
            if (mediaCallback != null) {
                mediaCallback.onVolumeChanged(getUserIdByStreamId(volume));
            }
        } catch (InvalidMediaStatusException e) {
            if (mediaCallback != null) {
                mediaCallback.onVolumeChanged(-1);
            }
        }
    }

    void notifyStreamEvent(final int streamId, MediaStateListener listener) {
        // Unknown stream ids are logged and dropped.
        int uid;
        try {
            uid = getUserIdByStreamId(streamId);
        } catch (InvalidMediaStatusException e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onStatusChanged(uid);
        }
    }

    void notifyStreamInfo(final int streamId, final int key, final int value) {
        // uid stays -1 when the lookup throws, and the event is then dropped.
        int uid = -1;
        try {
            uid = getUserIdByStreamId(streamId);
        } catch (InvalidMediaStatusException e) {
            e.printStackTrace();
        }
        if (uid == -1) return;
        streamEventSubject.onNext(new StreamEvent(String.valueOf(uid), key, value));

    }

    @Override
    public void addListener(QualityListener qualityListener) {
        // Duplicates are ignored, so each listener is called once per event.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(qualityListener)) {
            listeners.add(qualityListener);
        }
    }

    @Override
    public void removeListener(QualityListener qualityListener) {
        if (listeners == null) return;
        if (listeners.contains(qualityListener)) {
            listeners.remove(qualityListener);
        }
    }

    @Override
    public boolean hasVideoView(String userId) {
        // An empty id throws NullPointerException; a non-numeric one throws NumberFormatException.
        if (TextUtils.isEmpty(userId)) {
            throw new NullPointerException("userId == null");
        }
        int id = Integer.parseInt(userId);
        return videoViews.get(id) != null;
    }

    @Override
    public void setMediaCallback(VolumeListener volumeListener) {
        mediaCallback = volumeListener;
    }

    @Override
    public void refreshVideo(String userId) {
        // With a view held, video is resubscribed at the first definition; otherwise any stream is
        // closed and audio is subscribed.
        if (hasVideoView(userId)) {
            subscribeVideoView(userId, videoViews.get(Integer.parseInt(userId)));
        } else {
            stopVideo(userId);
            subscribeAudio(userId);
        }
    }

    @Override
    public void enableAudio() {
        // Mutes or unmutes the player's whole output, not one user.
        player.setOutputMute(false);
    }

    @Override
    public void disableAudio() {
        player.setOutputMute(true);
    }

    @Override
    public Observable<StreamEvent> observeStreamEvents() {
        // distinctUntilChanged drops an event equal, by StreamEvent.equals, to the one this
        // subscriber received just before; a size that comes back later is received again.
        return streamEventSubject.asObservable().distinctUntilChanged();
    }

    // getters and setters //

    private int getUserIdByStreamId(int streamId) {
        // Linear scan of playingMedia; an id with no stream throws InvalidMediaStatusException.
        for (Map.Entry<Integer, LPAVMediaModel> entry : playingMedia.entrySet()) {
            if (entry.getValue().streamId == streamId) {
                return entry.getKey();
            }
        }
        throw new InvalidMediaStatusException("INVALID_STREAM_ID " + streamId + " in lag");
    }

    public ConcurrentHashMap<Integer, UserMediaEvent> getUserModels() {
        // Returns the live map, not a copy.
        return userModels;
    }

    @Override
    public ConcurrentHashMap<Integer, LPAVMediaModel> getPlayingMedia() {
        // Returns the current live map; restartPlayers replaces it with a new one.
        return playingMedia;
    }

    @Override
    public View getVideoView(String userId) {
        return videoViews.get(Integer.parseInt(userId));
    }

    @Override
    public String getStreamUrl(int uid, int publishIndex) {
        // Returns only the formatted stream name, with no host.
        return StreamUrls.formatStreamName(String.valueOf(serverInfo.roomId), String.valueOf(uid), publishIndex);
    }

    // life cycle //

    public void release() {

        // Ends the subscriptions and completes the subjects before the maps are cleared.
        releaseSubscriptions();

        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        userModels.clear();
        playingMedia.clear();
        videoViews.clear();
        subscribeCache.clear();

        // After this, onLinkTypeChanged returns early because roomContext is null.
        player = null;
        roomContext = null;
    }
}
