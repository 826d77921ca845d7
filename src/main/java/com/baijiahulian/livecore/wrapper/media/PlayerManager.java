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

/**
 * Owns the LivePlayer and creates the publishing and playback wrappers once start supplies server
 * info; release ends the instance for good.
 */
public class PlayerManager implements IMediaManager {
    private LivePlayer mediaPlayer;
    private MediaPlaybackManager playerWrapper;
    private LiveStreamWrapper stream;
    private MediaStateListener listener;
    private RoomContext liveContext;

    /**
     * Callbacks routed to playerWrapper depend on start creating it before this listener is
     * registered; listener itself may be null.
     */
    private LivePlayer.PlayerListener playerListener = new LivePlayer.PlayerListener() {
        @Override
        public void onPublishStarted() {

        }

        @Override
        public void onLiveStatus(int liveId) {

        }

        @Override
        public void onPublishStopped() {

        }

        @Override
        public void onStreamEvent(int playerId) {
            playerWrapper.notifyStreamEvent(playerId, listener);
        }

        @Override
        public void onStreamStatus(int playerId) {
            playerWrapper.notifyStreamStatus(playerId);
        }

        @Override
        public void onStreamEnd(int playerId) {
            playerWrapper.notifyStreamEnd(playerId, listener);
        }

        @Override
        public void onStreamBlock(int errorType, int userId) {
            playerWrapper.notifyStreamBlock(errorType, userId, listener);
        }

        @Override
        public void onStreamSwitch(int playerId) {
            playerWrapper.switchStream(playerId, listener);
        }

        @Override
        public void onIndexChanged(int tmpCode) {
            if (listener != null) {
                listener.onIndexChanged(tmpCode);
            }
        }

        @Override
        public void onEnabledChanged(boolean log_enabled) {
            if (listener != null) {
                listener.onEnabledChanged(log_enabled);
            }
        }

        @Override
        public void onMuteChanged(boolean log_level) {
            if (listener != null) {
                listener.onMuteChanged(log_level);
            }
        }

        @Override
        public void onUserJoined(int userId) {

        }

        @Override
        public void onUserLeft(int userId) {

        }

        @Override
        public void onStreamInfo(int type, int width, int height) {
            playerWrapper.notifyStreamInfo(type, width, height);
        }

        @Override
        public void onDataReceived(byte[] bytes) {
            if (listener != null) {
                listener.onDataReceived(bytes);
            }
        }
    };

    public PlayerManager(Context context, RoomContext liveContext) {
        if (mediaPlayer == null) {
            LivePlayer.setDebugMode(true);
            mediaPlayer = new LivePlayer(context);
            mediaPlayer.setAudioPlayMode(LiveCore.getInstance().getVoiceType());
            this.liveContext = liveContext;
        }
    }

    @Override
    public LivePlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Throws until start has run, and again after release.
     */
    @Override
    public ILiveStream getLiveStream() {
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
        mediaPlayer.setLocalUserId(userId);
        if (stream == null) {
            stream = new LiveStreamWrapper(mediaPlayer, model, liveContext);
        }
        if (playerWrapper == null) {
            playerWrapper = new MediaPlaybackManager(mediaPlayer, model, liveContext);
        }
        mediaPlayer.setPlayerListener(playerListener);
    }

    @Override
    public void setListener(MediaStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        if (playerWrapper != null) {
            playerWrapper.release();
            playerWrapper = null;
        }
        if (stream != null) {
            stream.destroy();
            stream = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setPlayerListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        liveContext = null;
    }
}
