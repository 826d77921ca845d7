/*
 * Callback contract for media state changes: status, range, link details with media type, enabled
 * and mute flags, raw received bytes, counts and an index.
 */
package com.baijiahulian.livecore.wrapper.callback;

import com.baijiahulian.livecore.context.LPConstants;

public interface MediaStateListener {

    void onStatusChanged(int status);

    void onRangeChanged(int min, int max);

    void onLinkChanged(int duration, LPConstants.LPLinkType linkType, LPConstants.LPMediaType mediaType, int current);

    void onEnabledChanged(boolean isEnabled);

    void onDataReceived(byte[] buffer);

    void onCountChanged(int length);

    void onMuteChanged(boolean isMute);

    void onIndexChanged(int index);
}
