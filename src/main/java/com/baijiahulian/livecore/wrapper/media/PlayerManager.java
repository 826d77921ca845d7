/*
 * Owns the single LivePlayer and builds the publishing wrapper and playback wrapper from the
 * server info passed to start, both sharing that player and room context. The player's callbacks
 * are routed through one listener: stream-level events go to the playback wrapper, while speech
 * level, audio-record failure, camera failure and video frames go to the optional
 * MediaStateListener. start must run before the getters or any callbacks, and release tears down
 * the wrappers before the player they use.
 */
package com.baijiahulian.livecore.wrapper.media;

import android.content.Context;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.wrapper.ILiveStream;
import com.baijiahulian.livecore.wrapper.IMediaManager;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.baijiahulian.livecore.wrapper.callback.MediaStateListener;
import com.baijiahulian.livecore.wrapper.exception.NotInitializedException;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;

public class PlayerManager implements IMediaManager {
    private LivePlayer mediaPlayer;
    private MediaPlaybackManager playerWrapper;
    private LiveStreamWrapper stream;
    private MediaStateListener listener;
    private RoomContext liveContext;

    /**
     * Playback events are forwarded to playerWrapper without a null check; start registers this
     * listener only after playerWrapper exists.
     */
    private LivePlayer.PlayerListener playerListener = new LivePlayer.PlayerListener() {
        @Override
        public void onCaptureStarted() {

        }

        @Override
        public void onUpServerDisconnected(int liveId) {

        }

        @Override
        public void onCaptureStopped() {

        }

        @Override
        public void onConnectFailed(int playerId) {
            playerWrapper.notifyStreamEvent(playerId, listener);
        }

        @Override
        public void onPlaySuccess(int playerId) {
            playerWrapper.notifyStreamStatus(playerId);
        }

        @Override
        public void onPlayFailed(int playerId) {
            playerWrapper.notifyStreamEnd(playerId, listener);
        }

        @Override
        public void onPlayLag(int errorType, int userId) {
            playerWrapper.notifyStreamBlock(errorType, userId, listener);
        }

        @Override
        public void onPlaySwitched(int playerId) {
            playerWrapper.switchStream(playerId, listener);
        }

        @Override
        public void onSpeechLevel(int tmpCode) {
            // The listener is optional, so each direct forward checks it; speech level maps to
            // onIndexChanged, audio-record failure to onEnabledChanged, camera failure to
            // onMuteChanged.
            if (listener != null) {
                listener.onIndexChanged(tmpCode);
            }
        }

        @Override
        public void onAudioRecordFailed(boolean log_enabled) {
            if (listener != null) {
                listener.onEnabledChanged(log_enabled);
            }
        }

        @Override
        public void onCameraFailed(boolean log_level) {
            if (listener != null) {
                listener.onMuteChanged(log_level);
            }
        }

        @Override
        public void onDownServerDisconnected(int userId) {

        }

        @Override
        public void onCameraIndexChanged(int userId) {

        }

        @Override
        public void onVideoSizeChanged(int type, int width, int height) {
            playerWrapper.notifyStreamInfo(type, width, height);
        }

        @Override
        public void onVideoFrame(byte[] bytes) {
            if (listener != null) {
                listener.onDataReceived(bytes);
            }
        }
    };

    public PlayerManager(Context context, RoomContext liveContext) {
        // The field is always null in the constructor, so the player is created with debug mode on
        // and the audio play mode from LiveCore's voice type.
        if (mediaPlayer == null) {
            LivePlayer.setDebugMode(true);
            mediaPlayer = new LivePlayer(context);
            mediaPlayer.setAudioPlayMode(LiveCore.getVoiceType().getMode());
            this.liveContext = liveContext;
        }
    }

    @Override
    public LivePlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public ILiveStream getLiveStream() {
        // Throws NotInitializedException until start has created the stream wrapper.
        if (stream == null) {
            throw new NotInitializedException("server info is null");
        }
        return stream;
    }

    @Override
    public IMediaWrapper getPlayerWrapper() {
        if (playerWrapper == null) {
            throw new NotInitializedException("server info is null");
        }
        return playerWrapper;
    }

    @Override
    public void start(int userId, LPMediaServerInfoModel model) {
        // The user id is set on every call, but each wrapper is created only once, so later calls
        // with a different model keep the first wrappers.
        mediaPlayer.setLocalUserId(userId);
        if (stream == null) {
            stream = new LiveStreamWrapper(mediaPlayer, model, liveContext);
        }
        if (playerWrapper == null) {
            playerWrapper = new MediaPlaybackManager(mediaPlayer, model, liveContext);
        }
        // Registered last so callbacks that forward to playerWrapper find it already built.
        mediaPlayer.setListener(playerListener);
    }

    @Override
    public void setListener(MediaStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // Wrappers are released first because stream.destroy still uses the player to stop
        // publishing; the player listener is cleared before the player is released.
        if (playerWrapper != null) {
            playerWrapper.release();
            playerWrapper = null;
        }
        if (stream != null) {
            stream.destroy();
            stream = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        liveContext = null;
    }
}
