/*
 * Groups the player, the local push stream and the playback wrapper behind one object. start
 * receives an int user id and the media server info, setListener registers a state listener, and
 * release is the teardown call.
 */
package com.baijiahulian.livecore.wrapper;

import com.baijiahulian.livecore.wrapper.callback.MediaStateListener;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;
import com.ixtavan.baijiashilian.liveplayer.LivePlayer;

/**
 * 音视频管理：播放器、推流和拉流
 */
public interface IMediaManager {

    LivePlayer getMediaPlayer();

    ILiveStream getLiveStream();

    IMediaWrapper getPlayerWrapper();

    void start(int userId, LPMediaServerInfoModel model);

    void setListener(MediaStateListener listener);

    void release();
}
