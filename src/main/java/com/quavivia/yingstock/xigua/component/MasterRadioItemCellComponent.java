/*
 * Renders one row of a radio list and marks the row whose episode the player is on. bind copies
 * the name, creation time and view count from a RadioListBean through the chainable setters and
 * resets the status layout and title color. It then asks the MusicPlayer singleton for the playing
 * id and, on a match, hands the player's state to the status layout. View fields are found in
 * onFinishInflate, so the row must come from a layout with those ids before bind is called. A tap
 * anywhere on the row calls the listener and is then reported to the Sensors Data tracker.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MasterRadioItemCellComponent extends LinearLayout implements MasterRadioItemCellContract {


    private TextView titleView;
    private TextView createTimeView;
    private TextView playCountView;
    private PlayStatusLayout statusLayout;
    private TextView playView;

    /**
     * Optional; when null, taps are only tracked.
     */
    private ItemClickListener listener;

    public MasterRadioItemCellComponent(Context context) {
        this(context, null);
    }

    public MasterRadioItemCellComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterRadioItemCellComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.tv_radio_title);
        createTimeView = findViewById(R.id.tv_radio_create_time);
        playCountView = findViewById(R.id.tv_radio_play_count);
        statusLayout = findViewById(R.id.psl_radio);
        playView = findViewById(R.id.tv_radio_play);

        // The listener sits on the row itself rather than on a child, so the whole cell is the
        // touch target.
        setOnClickListener(v -> onItemClick(v));
    }

    private void onItemClick(View v) {
        if (listener != null) listener.onClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public MasterRadioItemCellComponent bind(RadioListBean bean) {
        // A null bean returns without touching any view, so a recycled row keeps whatever it
        // showed before.
        if (bean == null) return this;
        // Every bind first resets the row to a fixed status value and the normal title color, so
        // state from a previously bound bean does not carry over.
        setTitle(bean.getName())
                .setCreateTime(bean.getCreate_time())
                .setPlayCount(bean.getView_count())
                .setStatusGray(24579)
                .setPlayStatus(PlayStatus.STATUS_NORMAL);
        String playingId = MusicPlayer.getInstance().getPlayingId();
        if (!TextUtils.isEmpty(playingId)) {
            // The bean id is made a string by concatenation before comparing, e.g. id 42 becomes
            // "42" and matches a playing id of "42"; on a match only the status layout changes,
            // and the title color stays normal.
            if (TextUtils.equals("" + bean.getId(), playingId)) {
                statusLayout.setStatusGray(MusicPlayer.getInstance().getPlayState());
            }
        }
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setTitle(String title) {
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setCreateTime(String time) {
        createTimeView.setText(TextUtils.isEmpty(time) ? "" : time);
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setPlayCount(int playCount) {
        // Negative counts hide the view; zero is shown as "0", and 1520 is shown as "1520" with no
        // grouping.
        if (playCount < 0) {
            playCountView.setVisibility(GONE);
            return this;
        }
        playCountView.setText(playCount + "");
        playCountView.setVisibility(VISIBLE);
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setPlayStatus(PlayStatus status) {
        int color;
        // status must not be null, because switching on a null enum throws a NullPointerException;
        // any value not listed falls through to the normal color.
        switch (status) {
            case STATUS_ALREADY_PLAYED:
                // 已播放
                color = R.color.color_999999;
                break;
            case STATUS_PAYING:
                color = R.color.color_E03C34;
                break;
            case STATUS_NORMAL:
            default:
                color = R.color.color_333333;
                break;
        }
        // The switch picks a color resource id, which ContextCompat resolves to an actual color
        // for this view's context.
        titleView.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setStatusGray(int gray) {
        statusLayout.setStatusGray(gray);
        return this;
    }

    @Override
    public MasterRadioItemCellComponent setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
