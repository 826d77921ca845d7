/*
 * Shows one radio entry as a compound view: a play icon, a title row, a creation time, a "more"
 * link and an optional description. onFinishInflate finds each of these by id, so the view must be
 * inflated from a layout holding those ids before any setter runs. bindRadio fills the row from a
 * MasterRadioBean through the chainable setters, each of which returns this. Clicks on the icon or
 * the title row call the listener's onPause, and a click on the more text calls onPlay; every
 * click is then passed to the Sensors Data tracker. setPlaying swaps the icon between its play and
 * pause images.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterRadioBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MasterRadioCellComponent extends LinearLayout implements MasterRadioCellView {


    private ImageView playIcon;
    private LinearLayout titleContainer;
    private TextView nameText;
    private TextView createTimeText;
    private TextView moreText;
    private TextView descriptionText;

    /**
     * Set by setCellListener and may stay null, in which case clicks are still tracked but nothing
     * else happens.
     */
    private RadioCellListener listener;

    public MasterRadioCellComponent(Context context) {
        this(context, null);
    }

    public MasterRadioCellComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterRadioCellComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadSampleData() {
        setPosition(R.mipmap.icon_radio_play_btn);
        setTitle("早参FM");
        setTime("2019-12-11 09:00");
        setSummary("利好高开无悬念，关注早盘增量变化");
    }

    @Override
    protected void onFinishInflate() {
        // Child views are looked up here rather than in the constructors because they exist only
        // once the layout's children are inflated; until then every view field is null.
        super.onFinishInflate();

        playIcon = findViewById(R.id.iv_radio_play_icon);
        playIcon.setOnClickListener(v -> onPlayIconClick(v));

        titleContainer = findViewById(R.id.ll_title_container);
        titleContainer.setOnClickListener(v -> onTitleClick(v));

        nameText = findViewById(R.id.tv_radio_name);

        createTimeText = findViewById(R.id.tv_radio_create_time);

        moreText = findViewById(R.id.tv_radio_more);
        moreText.setOnClickListener(v -> onMoreClick(v));

        descriptionText = findViewById(R.id.tv_radio_description);
    }

    private void onPlayIconClick(View v) {
        if (listener != null) listener.onPause();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTitleClick(View v) {
        if (listener != null) listener.onPause();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMoreClick(View v) {
        if (listener != null) listener.onPlay();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public MasterRadioCellComponent bindRadio(MasterRadioBean bean) {
        // A null bean hides the whole cell and leaves the old texts in place, so a later non-null
        // bind must make it visible again, which the VISIBLE call below does.
        if (bean == null) {
            setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);
        // The icon is reset to the play image on each bind, so a reused cell that was showing
        // pause reverts until setPlaying(true) is called again.
        setPosition(R.mipmap.icon_radio_play_btn)
                .setTitle(bean.getTitle())
                .setTime(bean.getCreate_time())
                .setSummary(bean.getDescribe());
        return this;
    }

    @Override
    public MasterRadioCellComponent setPosition(int resId) {
        // Zero or negative ids are skipped, since 0 is never a valid resource id; any exception
        // while setting the image is caught and the old icon stays.
        if (resId <= 0) return this;
        try {
            playIcon.setImageResource(resId);
        } catch (Exception e) {
            // ignore
        }
        return this;
    }

    @Override
    public MasterRadioCellComponent setTitle(String title) {
        // Null and empty titles both become an empty string, so the text view is cleared rather
        // than hidden; setTime follows the same rule.
        nameText.setText(TextUtils.isEmpty(title) ? "" : title);
        return this;
    }

    @Override
    public MasterRadioCellComponent setTime(String time) {
        createTimeText.setText(TextUtils.isEmpty(time) ? "" : time);
        return this;
    }

    @Override
    public MasterRadioCellComponent setSummary(String summary) {
        // Unlike title and time, an empty summary hides the description view entirely, and a later
        // non-empty summary shows it again.
        if (TextUtils.isEmpty(summary)) {
            descriptionText.setVisibility(GONE);
            return this;
        }
        descriptionText.setText(summary);
        descriptionText.setVisibility(VISIBLE);
        return this;
    }

    @Override
    public MasterRadioCellComponent setCellListener(RadioCellListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MasterRadioCellComponent setPlaying(boolean isPlaying) {
        playIcon.setImageResource(isPlaying ? R.mipmap.icon_radio_pause_btn : R.mipmap.icon_radio_play_btn);
        return this;
    }
}
