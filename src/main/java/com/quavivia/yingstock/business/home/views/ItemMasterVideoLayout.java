/*
 * Renders one video card. setData copies the image URL, name, view count and title from a
 * MasterVideoBean into four views bound in onFinishInflate. A click opens the stored bean's go_url
 * through AppNavigator, and each setter can also be called on its own.
 */
package com.quavivia.yingstock.business.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.MasterVideoBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.utils.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 *
 * 视频上课  item
 *
 */

public class ItemMasterVideoLayout extends LinearLayout {

    private ImageView iv_bg_picture;
    private TextView tv_master_name;
    private TextView tv_play_count;
    private TextView tv_video_title;

    private MasterVideoBean videoBean;

    public ItemMasterVideoLayout(Context context) {
        super(context);
    }

    public ItemMasterVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMasterVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iv_bg_picture = findViewById(R.id.iv_bg_picture);
        tv_master_name = findViewById(R.id.tv_master_name);
        tv_play_count = findViewById(R.id.tv_play_count);
        tv_video_title = findViewById(R.id.tv_video_title);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (videoBean != null && !TextUtils.isEmpty(videoBean.getGo_url())) {
                    AppNavigator.openWeb(getContext(), videoBean.getGo_url());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * A null bean is stored, which disables the click, but the method returns before touching the
     * views, so they keep what the previous bean showed.
     */
    public void setData(MasterVideoBean videoBean) {
        this.videoBean = videoBean;

        if (videoBean == null) {
            return;
        }

        setBgPicture(videoBean.getImg_url());
        setMasterName(videoBean.getMaster_name());
        setPlayCount(videoBean.getView_count());
        setTitle(videoBean.getTitle());
    }

    /**
     * Glide loads the image resized to 334 by 188 pt converted to pixels, with corners rounded by
     * 2 dp. An empty path starts no load and leaves the current image in place.
     */
    public void setBgPicture(String path) {
        if (!TextUtils.isEmpty(path)) {

            RequestOptions mOptions = new RequestOptions()
                    .override(AutoSizeUtils.pt2px(getContext(), 334), AutoSizeUtils.pt2px(getContext(), 188))
                    .transform(new Transformation[]{new RoundedCorners(DensityUtils.dp2px(getContext(), 2))});

            Glide.with(getContext())
                    .load(path)
                    .apply(mOptions)
                    .into(iv_bg_picture);
        }

    }

    /**
     * A null or empty name becomes an empty string, so the view is cleared rather than left with
     * old text.
     */
    public void setMasterName(String masterName) {
        if (TextUtils.isEmpty(masterName)) {
            masterName = "";
        }
        tv_master_name.setText(masterName);
    }

    /**
     * Counts of zero or below hide the view. Counts above 10000 are divided by 10000 and shown
     * with two decimals, so 123456 gives 12.35; counts of 10000 or less are shown as plain
     * integers. The default locale sets the decimal separator.
     */
    public void setPlayCount(long playCount) {
        if (playCount <= 0) {
            tv_play_count.setVisibility(GONE);
        }else {
            tv_play_count.setVisibility(VISIBLE);

            String playCountStr = "";
            if (playCount > 10000) {
                playCountStr = String.format(Locale.getDefault(), "%.2f", (float) playCount / 10000);
            }else {
                playCountStr += playCount;
            }
            tv_play_count.setText(playCountStr);
        }
    }

    /**
     * Hides the title view for a null or empty title.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_video_title.setVisibility(GONE);
        }else {
            tv_video_title.setVisibility(VISIBLE);
            tv_video_title.setText(title);
        }
    }
}
