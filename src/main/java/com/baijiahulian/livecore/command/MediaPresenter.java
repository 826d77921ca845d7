/*
 * Connects the room's signalling server to the local media manager for publishing and playing
 * audio and video. The constructor wires every stream at once: it watches the local stream's link
 * type, relays other users' publish and chat-state events into three subjects, runs a periodic
 * ping that reports link status, passes server link-type changes to the stream and player
 * wrappers, and installs a media state listener that turns failures into room errors. setMuted and
 * unpublishMedia build a snapshot of the local stream with createMediaState and send it to the
 * server. release cancels the subscriptions and then completes the subjects, after which they emit
 * nothing more.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPConstants.LPLinkType;
import com.baijiahulian.livecore.context.LPConstants.LPUserType;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.SpeakerInfo;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeChangeModel;
import com.baijiahulian.livecore.network.SignalSender;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.utils.ValueHolder;
import com.baijiahulian.livecore.wrapper.IMediaManager;
import com.baijiahulian.livecore.wrapper.callback.MediaStateListener;
import com.baijiahulian.livecore.wrapper.exception.NotInitializedException;
import com.baijiahulian.livecore.wrapper.media.LiveStreamWrapper;
import com.baijiahulian.livecore.wrapper.media.MediaPlaybackManager;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 处理播放和流直播事务相关的网络请求和广播
 */
public class MediaPresenter extends BaseController {

    /**
     * Taken from the context in initSubscriptions; all stream and player access goes through it,
     * and getLiveStream or getPlayerWrapper can throw NotInitializedException before the media
     * side is ready.
     */
    private IMediaManager mediaWrapper;
    /**
     * Publish events from users other than the current one, emitted on an io thread.
     */
    private PublishSubject<UserMediaEvent> mediaEventsSubject;
    /**
     * Fed by both the publish chain and the chat-state chain, each on its own io thread, which is
     * why every onNext to it is synchronized on the presenter.
     */
    private PublishSubject<UserMediaEvent> remoteEvents;
    /**
     * Chat-state events from users other than the current one.
     */
    private PublishSubject<UserMediaEvent> assistantEvents;
    /**
     * Starts at 0 and is replaced by the int passed to the listener's onIndexChanged.
     */
    private ValueHolder<Integer> volumeLevel = new ValueHolder<>(0);
    /**
     * Held only so release can cancel them; linkTypeSubscription stays null when the live stream
     * was not initialized at setup.
     */
    private Subscription mediaEventSubscription;
    private Subscription speakerSubscription;
    private Subscription linkTypeSubscription;
    private Subscription pingSubscription;
    private Subscription signalSubscription;

    /**
     * Subscriptions start inside the constructor, so the context must already supply the AV
     * manager, room server and current user.
     */
    public MediaPresenter(RoomContext selfContext) {
        super(selfContext);
        initSubscriptions();
    }

    public Observable<Integer> observeVolumeLevel() {
        return volumeLevel.observe();
    }

    public PublishSubject<UserMediaEvent> getMediaEvents() {
        return mediaEventsSubject;
    }

    public PublishSubject<UserMediaEvent> getRemoteEvents() {
        return remoteEvents;
    }

    public PublishSubject<UserMediaEvent> getAssistantEvents() {
        return assistantEvents;
    }

    /**
     * Each call creates fresh subjects, so subscribers obtained through the getters before a call
     * stay attached to the previous ones.
     */
    public void initSubscriptions() {
        mediaEventsSubject = PublishSubject.create();
        remoteEvents = PublishSubject.create();
        assistantEvents = PublishSubject.create();
        mediaWrapper = getContext().getAVManager();

        // A NotInitializedException here is swallowed, leaving link-type changes unwatched for the
        // life of this presenter.
        try {
            linkTypeSubscription = mediaWrapper.getLiveStream().getLinkTypeObservable().subscribe(new Action1<LPLinkType>() {
                @Override
                public void call(LPLinkType lpLinkType) {
                    onLinkTypeChanged(lpLinkType);
                }

                // The new link type itself is not read; any change while the link is active and
                // audio or video is attached sends a republish trigger, so the server receives
                // host details for the new link.
                public void onLinkTypeChanged(LPConstants.LPLinkType newState) {
                    if (mediaWrapper.getLiveStream().isLinkActive() &&
                            (mediaWrapper.getLiveStream().isAudioAttached() || mediaWrapper.getLiveStream().isVideoAttached()))
                        unpublishMedia();
                }
            });
        } catch (NotInitializedException ex) {
        }
        // The server's publish stream is buffered against backpressure and handled on io threads,
        // so emissions to mediaEventsSubject come off the main thread.
        mediaEventSubscription = getContext().getRoomServer().getMediaPublish()
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Func1<UserMediaEvent, Boolean>() {
                    @Override
                    public Boolean call(UserMediaEvent userMediaEvent) {
                        // Drops events about the current user, so the server echo of our own
                        // publish never reaches subscribers.
                        return !userMediaEvent.getUser().getUserId().equals(MediaPresenter.this.getContext().getCurrentUser().getUserId());
                    }
                })
                .doOnNext(new Action1<UserMediaEvent>() {
                    @Override
                    public void call(UserMediaEvent userMediaEvent) {
                        forwardRemote(userMediaEvent);
                    }

                    public void forwardRemote(UserMediaEvent userMediaEvent) {
                        // PublishSubject expects onNext calls to be serialized, and two io chains
                        // push into remoteEvents concurrently, so both take the same lock.
                        synchronized (MediaPresenter.this) {
                            remoteEvents.onNext(userMediaEvent);
                        }
                    }
                })
                .subscribe(new ActionSubscriber<UserMediaEvent>() {
                    @Override
                    public void onNext(UserMediaEvent userMediaEvent) {
                        emit(userMediaEvent);
                    }

                    public void emit(UserMediaEvent mediaEvent) {
                        mediaEventsSubject.onNext(mediaEvent);
                    }
                });
        // Same filtering and forwarding as the publish chain, but the final destination is
        // assistantEvents rather than mediaEventsSubject.
        signalSubscription = getContext().getRoomServer().observeChatState()
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Func1<UserMediaEvent, Boolean>() {
                    @Override
                    public Boolean call(UserMediaEvent userMediaEvent) {
                        return !userMediaEvent.getUser().getUserId().equals(MediaPresenter.this.getContext().getCurrentUser().getUserId());
                    }
                })
                .doOnNext(new Action1<UserMediaEvent>() {
                    @Override
                    public void call(UserMediaEvent userMediaEvent) {
                        forwardRemote(userMediaEvent);
                    }

                    public void forwardRemote(UserMediaEvent userMediaEvent) {
                        synchronized (MediaPresenter.this) {
                            remoteEvents.onNext(userMediaEvent);
                        }
                    }
                })
                .subscribe(new ActionSubscriber<UserMediaEvent>() {
                    @Override
                    public void onNext(UserMediaEvent userMediaEvent) {
                        emitAssistantEvent(userMediaEvent);
                    }

                    public void emitAssistantEvent(UserMediaEvent receivedEvent) {
                        assistantEvents.onNext(receivedEvent);
                    }
                });
        // Ticks first after 10 seconds and then every 30 seconds on RxJava's default computation
        // scheduler.
        pingSubscription = Observable.interval(10, 30, TimeUnit.SECONDS)
                .subscribe(new EventSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        onPingTick(aLong);
                    }

                    public void onPingTick(Long aLong) {
                        // A tick is skipped when the context or partner config is missing, media
                        // reporting is disabled, or the socket is not connected; the cast assumes
                        // the room server is a SignalSender.
                        if (getContext() == null || getContext().getPartnerConfig() == null) return;
                        boolean isAvailable = getContext().getPartnerConfig().isMediaReportEnabled();
                        if (!isAvailable) return;
                        if (((SignalSender) getContext().getRoomServer()).getState() != BJWebSocketClient.State.Connected)
                            return;
                        UserMediaEvent event = createMediaState();
                        // Counting starts at 1 when the local stream sends audio or video, else 0;
                        // a null snapshot (stream not initialized) also counts as 0.
                        int audience = event != null && (event.audioOn || event.videoOn) ? 1 : 0;
                        if (getContext().getTeacherUser() == null) {
                            getContext().getMediaReporter().reportLink(null, audience);
                            return;
                        }
                        // The teacher id must parse as an int to be compared with stream ids; a
                        // non-numeric id reports no speaker with the count so far.
                        int userId = 0;
                        try {
                            userId = Integer.parseInt(getContext().getTeacherUser().getUserId());
                        } catch (Exception e) {
                            getContext().getMediaReporter().reportLink(null, audience);
                            return;
                        }
                        MediaPlaybackManager playback;
                        try {
                            playback = (MediaPlaybackManager) mediaWrapper.getPlayerWrapper();
                        } catch (NotInitializedException e) {
                            getContext().getMediaReporter().reportLink(null, audience);
                            return;
                        }
                        SpeakerInfo speaker = null;
                        // Each playing stream adds one to the count; speaker is filled only for
                        // the teacher's stream when it also has a user model. Example: publishing
                        // audio (1) plus three playing streams gives 4.
                        for (Integer streamId : playback.getPlayingMedia().keySet()) {
                            ++audience;
                            if (playback.getUserModels().containsKey(streamId) && streamId == userId) {
                                LPAVMediaModel activeMedia = playback.getPlayingMedia().get(streamId);
                                UserMediaEvent userEvent = playback.getUserModels().get(streamId);
                                speaker = new SpeakerInfo();
                                speaker.audioOnly = activeMedia.mediaType == LPConstants.LPMediaType.Audio;
                                speaker.state = 1;
                                speaker.userId = String.valueOf(streamId);
                                speaker.number = userEvent.getUser().getNumber();
                                speaker.userType = userEvent.getUser().getType();
                                speaker.playUrl = activeMedia.playUrl;
                                speaker.linkType = activeMedia.userLinkType;
                            }
                        }
                        // A teacher reports no speaker; any other user reports the teacher stream
                        // found above, or null when it is not playing.
                        if (getContext().getCurrentUser().getType() == LPUserType.Teacher) {
                            getContext().getMediaReporter().reportLink(null, audience);
                        } else {
                            getContext().getMediaReporter().reportLink(speaker, audience);
                        }
                    }
                });
        // Server link-type changes are applied on the main thread to both the stream wrapper and
        // the player; the casts assume those concrete classes.
        speakerSubscription = getContext().getRoomServer().getLinkTypeChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<LinkTypeChangeModel>() {
                    @Override
                    public void onNext(LinkTypeChangeModel linkTypeChange) {
                        onLinkChange(linkTypeChange);
                    }

                    public void onLinkChange(LinkTypeChangeModel linkTypeChange) {
                        ((LiveStreamWrapper) mediaWrapper.getLiveStream()).onLinkTypeChanged(linkTypeChange);
                        ((MediaPlaybackManager) mediaWrapper.getPlayerWrapper()).onLinkTypeChanged(linkTypeChange);
                    }
                });
        mediaWrapper.setListener(new MediaStateListener() {
            @Override
            public void onRangeChanged(int streamId, int type) {
                // Only with play-failure reporting enabled; streams not in the player's playing
                // map are ignored.
                if (getContext().getPartnerConfig().isPlayFailureReportEnabled()) {
                    LPAVMediaModel activeVideo = ((MediaPlaybackManager) mediaWrapper.getPlayerWrapper()).getPlayingMedia().get(streamId);
                    if (activeVideo == null) return;
                    // Observable.just(0) is used only to hop to the main thread, where the error
                    // listener receives code -38 with the stream id as its message; the emitted 0
                    // is unused.
                    Observable.just(0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EventSubscriber<Integer>() {
                                @Override
                                public void onNext(Integer ex) {
                                    reportError(ex);
                                }

                                public void reportError(Integer ex) {
                                    getContext().getErrorListener().onError(new LPError(-38L, String.valueOf(streamId)));
                                }
                            });

                    // The play-start report is sent only when the stream id matches the teacher's
                    // user id, carrying the media kind, host address, the given type and the
                    // stream's link type.
                    if (getContext().getTeacherUser() != null && getContext().getTeacherUser().getUserId().equals(String.valueOf(streamId))) {
                        getContext().getMediaReporter().reportPlayStart(
                                activeVideo.mediaType == LPConstants.LPMediaType.Audio,
                                new HostInfo(activeVideo.userIpAddr, activeVideo.userPort).getAddress(),
                                String.valueOf(streamId),
                                type,
                                activeVideo.userLinkType);
                    }
                }
            }

            @Override
            public void onLinkChanged(int streamId, LPConstants.LPLinkType linkType, LPConstants.LPMediaType mediaType, int count) {
                // Switches on streams no longer in the playing map are not reported; otherwise the
                // same address is passed as both address arguments together with the count.
                LPAVMediaModel activeVideo = ((MediaPlaybackManager) mediaWrapper.getPlayerWrapper()).getPlayingMedia().get(streamId);
                if (activeVideo == null) return;
                String address = new HostInfo(activeVideo.userIpAddr, activeVideo.userPort).getAddress();
                getContext().getMediaReporter().reportSwitch(1, mediaType == LPConstants.LPMediaType.Audio, address, address, count, linkType);
            }

            @Override
            public void onEnabledChanged(boolean enabled) {
                // True posts error -8 on the main thread and resets the stream's audio-enabled
                // value to false; false asks the stream to switch camera and ignores a
                // NullPointerException from either call.
                if (enabled) {
                    Observable.just(0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EventSubscriber<Integer>() {
                                @Override
                                public void onNext(Integer ex) {
                                    reportError(ex);
                                }

                                public void reportError(Integer ex) {
                                    getContext().getErrorListener().onError(new LPError(-8L, "打开麦克风失败"));
                                }
                            });
                    ((LiveStreamWrapper) mediaWrapper.getLiveStream()).audioEnabledSubject.setValue(false);
                } else {
                    try {
                        mediaWrapper.getLiveStream().getCameraCount();
                        mediaWrapper.getLiveStream().switchCamera();
                    } catch (NullPointerException ex) {
                    }
                }
            }

            @Override
            public void onMuteChanged(boolean muted) {
                // The error -9 is posted only when muted is true, but the stream's video-enabled
                // value is set to false in both cases.
                if (muted) {
                    Observable.just(0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EventSubscriber<Integer>() {
                                @Override
                                public void onNext(Integer ex) {
                                    reportError(ex);
                                }

                                public void reportError(Integer ex) {
                                    getContext().getErrorListener().onError(new LPError(-9L, "打开摄像头失败"));
                                }
                            });
                }
                ((LiveStreamWrapper) mediaWrapper.getLiveStream()).videoEnabledSubject.setValue(false);
            }

            @Override
            public void onIndexChanged(int camera) {
                // Whatever int this callback receives becomes the value seen by observeVolumeLevel
                // subscribers.
                volumeLevel.setValue(camera);
            }

            @Override
            public void onCountChanged(int count) {
                // Posts error -17 on the main thread for every call; the count is not examined.
                Observable.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EventSubscriber<Integer>() {
                            @Override
                            public void onNext(Integer ex) {
                                reportError(ex);
                            }

                            public void reportError(Integer ex) {
                                getContext().getErrorListener().onError(new LPError(-17L, "音视频播放失败"));
                            }
                        });
            }

            @Override
            public void onStatusChanged(int errCode) {
                // Posts error -16 on the main thread for every call; errCode is not passed on.
                Observable.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EventSubscriber<Integer>() {
                            @Override
                            public void onNext(Integer ex) {
                                reportError(ex);
                            }

                            public void reportError(Integer ex) {
                                getContext().getErrorListener().onError(new LPError(-16L, "音视频服务器连接错误"));
                            }
                        });
            }

            @Override
            public void onDataReceived(byte[] data) {
                ((LiveStreamWrapper) mediaWrapper.getLiveStream()).frameSubject.setValue(data);
            }
        });
    }

    /**
     * speakState is 0 when muted and 1 otherwise; nothing is sent while the stream is not
     * initialized.
     */
    public void setMuted(boolean muted) {
        UserMediaEvent mediaState = createMediaState();
        if (mediaState == null) return;
        mediaState.speakState = muted ? 0 : 1;
        getContext().getRoomServer().sendMediaPublishTrigger(mediaState);
    }

    /**
     * Sends the current snapshot as a republish trigger; also called by the link-type watcher
     * after a link change.
     */
    public void unpublishMedia() {
        UserMediaEvent mediaState = createMediaState();
        if (mediaState == null) return;
        getContext().getRoomServer().sendMediaRepublishTrigger(mediaState);
    }

    /**
     * Returns null while the stream wrapper is not initialized. The stream name from the publish
     * answer goes out as the media session, which subscribers send back to subscribe.
     */
    private UserMediaEvent createMediaState() {
        LiveStreamWrapper media = null;
        try {
            media = (LiveStreamWrapper) mediaWrapper.getLiveStream();
        } catch (NotInitializedException e) {
            return null;
        }
        // The snapshot reads the stream at this moment: session name, retry count, link type,
        // attached tracks and camera info.
        UserMediaEvent m = new UserMediaEvent();
        m.user = getContext().getCurrentUser();
        m.mediaInfo = new UserMediaEvent.MediaInfo();
        m.mediaInfo.session = media.streamName;
        m.retryCount = media.getRetryCount();
        m.linkType = media.getLinkType();
        if (m.linkType == LPLinkType.TCP) {
            // TCP links publish to the host's default RTMP port
            m.hostInfo = new HostInfo();
            m.hostInfo.host = media.getUserModel().host;
            m.hostInfo.port = 1935;
        } else if (m.linkType == LPLinkType.UDP) {
            // UDP reuses the stream's user model as host info; link types other than TCP and UDP
            // leave hostInfo null.
            m.hostInfo = media.getUserModel();
        }
        m.videoOn = media.isVideoAttached();
        m.audioOn = media.isAudioAttached();
        m.setCameraInfo(media.getCameraInfo());
        return m;
    }

    /**
     * Upstream chains are cancelled before the subjects complete, so no io or timer callback feeds
     * a completed subject.
     */
    public void release() {
        RxUtils.unsubscribe(linkTypeSubscription);
        RxUtils.unsubscribe(mediaEventSubscription);
        RxUtils.unsubscribe(pingSubscription);
        RxUtils.unsubscribe(signalSubscription);
        RxUtils.unsubscribe(speakerSubscription);
        // Completion ends any subscriber still attached through the getters.
        mediaEventsSubject.onCompleted();
        remoteEvents.onCompleted();
        assistantEvents.onCompleted();
    }
}
