/*
 * Callback contract that receives a single integer volume value.
 */
package com.baijiahulian.livecore.wrapper.callback;

public interface VolumeListener {

    void onVolumeChanged(int volume);

}
