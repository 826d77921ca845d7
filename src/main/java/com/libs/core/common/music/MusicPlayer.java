/*
 * Wraps a single MediaPlayer shared by the whole process. play either toggles the current audio,
 * when the tag matches and a player exists, or tears everything down and starts a new asynchronous
 * preparation. State is set to playing before preparation finishes, and the prepared callback
 * starts playback only if the state is still playing then. Every state change goes through
 * setState, which updates the floating window's status view and posts an event on RxBus. The
 * window's status button re-enters play with the current tag to toggle, and its close button calls
 * stop. Public state-changing methods and the prepared callback synchronize on this object.
 */
package com.libs.core.common.music;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.view.PlayStatusLayout;
import com.yhao.floatwindow.FloatWindow;

/**
 * 音频播放：同一时间只播放一个音频，以 tag 区分。播放状态每次变化都在 RxBus 上发出
 * 类型为 {@link #EVENT_STATE_CHANGED} 的 BaseEvent。播放中的音频显示在跨页面的悬浮窗里，关闭悬浮窗即停止播放。
 */
public class MusicPlayer {

    /**
     * 播放状态变化事件
     */
    public static final int EVENT_STATE_CHANGED = 24576;
    /**
     * 正在播放
     */
    public static final int STATE_PLAYING = 24578;
    /**
     * 已暂停或停止
     */
    public static final int STATE_STOPPED = 24579;

    private static final MusicPlayer instance = new MusicPlayer();

    /**
     * Null when no audio is loaded; replaced on each new track and set to null by release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Only ever holds STATE_PLAYING or STATE_STOPPED.
     */
    private int state = STATE_STOPPED;
    /**
     * Never null: "" means no current audio.
     */
    private String tag = "";
    /**
     * Status view inside the current floating window, kept so setState can update it; null when no
     * window is shown.
     */
    private PlayStatusLayout floatStatus;
    /**
     * True once the current MediaPlayer has finished preparing. MediaPlayer accepts start and
     * pause only after preparation, so toggles made before then change only the state.
     */
    private boolean prepared;

    private MusicPlayer() {
    }

    public static MusicPlayer getInstance() {
        return instance;
    }

    /**
     * 播放 url。tag 与当前音频相同时：正在播放则暂停，已暂停则继续；不同时停止当前音频，播放新的。
     */
    public synchronized void play(Context context, String url, String title, String tag, View.OnClickListener listener) {
        // Same tag with a live player is a toggle. Example: play A loads and plays, a second play
        // A pauses, a third resumes. Before preparation only the state flips, and onPrepared later
        // starts playback only if the state is still playing.
        if (TextUtils.equals(this.tag, tag) && mediaPlayer != null) {
            if (state == STATE_PLAYING) {
                if (prepared) {
                    mediaPlayer.pause();
                }
                setState(STATE_STOPPED);
            } else {
                if (prepared) {
                    mediaPlayer.start();
                }
                setState(STATE_PLAYING);
            }
            return;
        }
        // Switching to another tag, or having no player, discards the old player and its floating
        // window before anything new is built.
        release();
        floatStatus = null;
        FloatWindow.destroy();
        // A null tag is stored as "", so it matches a later play with "" or null.
        this.tag = tag == null ? "" : tag;
        // With an empty url the tag is kept but no player exists, so the next play with this tag
        // takes the load path instead of toggling.
        if (TextUtils.isEmpty(url)) {
            setState(STATE_STOPPED);
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    synchronized (MusicPlayer.this) {
                        // Ignores callbacks from a player that has since been replaced by another
                        // play call.
                        if (mp == mediaPlayer) {
                            prepared = true;
                            if (state == STATE_PLAYING) {
                                mp.start();
                            }
                        }
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Only the state changes; the player and tag are kept, so a later play with
                    // the same tag calls start again instead of reloading.
                    notifyStopped();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    notifyStopped();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            // Set before prepareAsync so that onPrepared, which checks this state, starts
            // playback.
            setState(STATE_PLAYING);
            player.prepareAsync();
            // The floating window appears only after setup succeeded; the catch below skips it.
            showFloat(context, title, listener);
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure, such as an invalid data source, frees the new player and reports
            // stopped; the tag stays set.
            release();
            setState(STATE_STOPPED);
        }
    }

    public synchronized void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            // Before preparation isPlaying is false, so only the state is changed.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            setState(STATE_STOPPED);
        }
    }

    /**
     * The context is ignored.
     */
    public void pause(Context context) {
        pause();
    }

    /**
     * 停止并释放当前音频
     */
    public synchronized void stop(Context context) {
        // Clearing the tag makes the next play of any tag load fresh audio.
        release();
        tag = "";
        floatStatus = null;
        FloatWindow.destroy();
        setState(STATE_STOPPED);
    }

    /**
     * 悬浮窗：播放/暂停、标题（点击回调 play 时给的 listener）、关闭
     */
    private void showFloat(Context context, String title, final View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // 8 dp in pixels; it is used for all padding, and three times it is used as the background
        // corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, app.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(app);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0333333);
        background.setCornerRadius(padding * 3);
        layout.setBackground(background);

        floatStatus = new PlayStatusLayout(app);
        // The status view starts with the state set by play just before this call.
        floatStatus.setStatus(state);
        floatStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null url with the current tag takes the toggle branch while a player exists.
                // If the player is gone, the empty url simply reports stopped.
                play(v.getContext(), null, null, tag, null);
            }
        });
        layout.addView(floatStatus);

        TextView titleView = new TextView(app);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setMaxEms(10);
        titleView.setPadding(padding, 0, padding, 0);
        // The title uses the listener passed to play, which may be null.
        titleView.setOnClickListener(listener);
        layout.addView(titleView);

        ImageView close = new ImageView(app);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop(v.getContext());
            }
        });
        layout.addView(close);

        // FloatWindow.destroy runs in play before this, so only the window for the current track
        // is shown.
        FloatWindow.with(context).setView(layout).build();
        FloatWindow.get().show();
    }

    /**
     * 音频已被别处停止（如播完或被视频打断）
     */
    public synchronized void notifyStopped() {
        // Keeps the player and tag, so the same tag can still be toggled later.
        setState(STATE_STOPPED);
    }

    /**
     * Package-private so MusicManager can free the player. reset runs before release, and any
     * exception is logged and ignored so the field is still cleared.
     */
    synchronized void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    /**
     * Called only from synchronized methods. It posts an event even when the state did not change.
     */
    private void setState(int newState) {
        state = newState;
        if (floatStatus != null) {
            floatStatus.setStatus(newState);
        }
        // The event carries only its type; subscribers read getPlayState and getCurrentTag to
        // learn the new state.
        RxBus.getInstance().post(new BaseEvent(EVENT_STATE_CHANGED));
    }

    public int getPlayState() {
        return state;
    }

    public int getPlayStatus() {
        return state;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getPlayType() {
        return state;
    }

    /**
     * 当前音频的 tag，没有时为 ""
     */
    public String getCurrentTag() {
        return tag;
    }

    public String getPlayTag() {
        return tag;
    }

    public String getPlayingTag() {
        return tag;
    }

    public String getPlayingKey() {
        return tag;
    }

    public String getPlayingId() {
        return tag;
    }
}
