/*
 * Shows a centered play or pause icon for a MusicPlayer state, starting from the stopped state.
 * setPlayStatus is an alias of setStatus, and setStatusGray dims the icon.
 */
package com.libs.core.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.libs.core.common.music.MusicPlayer;

/**
 * 音频播放状态：播放中显示暂停图标，否则显示播放图标
 */
public class PlayStatusLayout extends FrameLayout {

    private final ImageView iconView;

    public PlayStatusLayout(Context context) {
        // Null attrs route through the two-argument constructor, so both constructors build the
        // icon.
        this(context, null);
    }

    public PlayStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(MusicPlayer.STATE_STOPPED);
    }

    /**
     * status 为 MusicPlayer 的播放状态
     */
    public void setStatus(int status) {
        // Alpha is reset first because setStatusGray leaves it at 0.4. Any state other than
        // STATE_PLAYING shows the play icon.
        iconView.setAlpha(1f);
        iconView.setImageResource(status == MusicPlayer.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setPlayStatus(int status) {
        setStatus(status);
    }

    /**
     * 与 setStatus 相同，但图标变灰（如音频不可播放时）
     */
    public void setStatusGray(int status) {
        setStatus(status);
        iconView.setAlpha(0.4f);
    }
}
