/*
 * Contract for the local push stream. It takes a camera view through either setView overload,
 * starts and stops video and audio separately, and publishes their state as RxJava Observables. It
 * also switches cameras, sets the link type or a custom URL, and controls resolution, filter and
 * beauty. Frames, audio values and connection errors are exposed as well.
 */
package com.baijiahulian.livecore.wrapper;

import android.view.View;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.CameraInfo;
import com.baijiahulian.livecore.models.HostInfo;
import com.ixtavan.baijiashilian.liveplayer.StreamStats;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.ixtavan.baijiashilian.liveplayer.camera.CameraGLTextureView;

import rx.Observable;

/**
 * 推流：本地音视频的采集与发布
 */
public interface ILiveStream {

    void setView(CameraGLTextureView cameraGLSurfaceView);

    void setView(CameraGLSurfaceView cameraGLSurfaceView);

    View getView();

    void startVideo();

    /**
     * Looks up stream statistics by an integer player id.
     */
    StreamStats getPlayer(int playerId);

    int getMediaId();

    String getSessionId();

    void stopVideo();

    void startAudio();

    void stopAudio();

    boolean isVideoAttached();

    boolean isAudioAttached();

    Observable<Boolean> getVideoEnabledObservable();

    Observable<Boolean> getAudioEnabledObservable();

    void switchCamera();

    int getCameraCount();

    void switchLinkType();

    LPConstants.LPLinkType getLinkType();

    /**
     * Returns a boolean instead of throwing, so callers should check it before assuming the link
     * type changed.
     */
    boolean setLinkType(LPConstants.LPLinkType linkType);

    /**
     * Same boolean contract as setLinkType, taking a full RTMP URL string.
     */
    boolean setCustomUrl(String rtmpUrl);

    boolean isLinkActive();

    void stopIfNeeded();

    void setResolution(LPConstants.LPResolutionType lpResolutionType);

    LPConstants.LPResolutionType getResolution();

    Observable<LPConstants.LPResolutionType> getResolutionObservable();

    void enableFilter();

    void disableFilter();

    boolean isFilterEnabled();

    Observable<Boolean> getFilterObservable();

    int getRetryCount();

    HostInfo getUserModel();

    void stopPreview();

    void enableBeauty();

    void disableBeauty();

    Observable<Integer> getAudioObservable();

    boolean isFrontCamera();

    CameraInfo getCameraInfo();

    /**
     * Takes the host as a separate address string and integer port.
     */
    void startPlay(String hostAddress, int hostPort);

    Observable<LPConstants.LPLinkType> getLinkTypeObservable();

    /**
     * Emits raw frame data as byte arrays.
     */
    Observable<byte[]> getFrameObservable();

    /**
     * @return 上行连接最近一次失败的错误码，没有失败为 0
     */
    int getConnectErrorCode();

    /**
     * 上报过的错误码清掉，下次只报新的失败
     */
    void checkConnectError(int errorCode);
}
