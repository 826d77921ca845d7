/*
 * Custom LinearLayout for one HArticleData row. It finds its child views after inflation, makes
 * the whole row report its stored position on tap, and fills the views from the bean in setData.
 * An empty time or description hides that view, and a blank title shows as empty text. A blank
 * image URL hides the picture instead of loading it through Glide.
 */
package com.quavivia.yingstock.xigua.headline.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.alrevel.share.R;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ItemSecondArticlePublicLayout extends LinearLayout implements ItemSecondArticleContract {

    private OnItemClickLister mClickListener;
    private TextView tv_time;
    private TextView tv_description;
    private ImageView iv_picture;
    private TextView tv_title;
    private TextView tv_number;
    private String mTag;
    /**
     * Position sent to onItemClick; set by setData or setPosition.
     */
    private int mPosition;

    public ItemSecondArticlePublicLayout(Context context) {
        super(context);
    }

    public ItemSecondArticlePublicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSecondArticlePublicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_description = (TextView) findViewById(R.id.tv_description);
        // The picture and count views are looked up through the app module's R class, the other
        // views through the share library's R class.
        iv_picture = (ImageView) findViewById(com.quavivia.yingstock.R.id.iv_picture);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_number = (TextView) findViewById(com.quavivia.yingstock.R.id.tv_number);
        // A tap anywhere on the row goes to the listener, if one is set, between the performance
        // agent's enter and exit calls, and is then passed to analytics tracking.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mClickListener != null) {
                    mClickListener.onItemClick(mPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    @Override
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void setItemVisiable(boolean isVisibility) {
        setVisibility(isVisibility ? VISIBLE : GONE);
    }

    @Override
    public void setArticleTtile(String title) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
            title = "";
        }
        tv_title.setText(title);

    }

    @Override
    public void setTime(String time) {
        // A null or empty time collapses the view; a later non-empty time makes it visible again.
        if (TextUtils.isEmpty(time)) {
            tv_time.setVisibility(GONE);
            return;
        }
        tv_time.setVisibility(VISIBLE);
        tv_time.setText(time);
    }


    @Override
    public void setDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            tv_description.setVisibility(GONE);
            return;
        }
        tv_description.setVisibility(VISIBLE);
        tv_description.setText(description);
    }

    @Override
    public void setPictureUrlAndAudioUrl(String headPortraitUrl) {
        // A null, empty or whitespace-only URL hides the image and skips the Glide request.
        if (TextUtils.isEmpty(headPortraitUrl) || TextUtils.isEmpty(headPortraitUrl.trim())) {
            iv_picture.setVisibility(GONE);
            return;
        }
        iv_picture.setVisibility(VISIBLE);
        // Centre-crop runs before the 10-pixel corner rounding, so the corners are cut on the
        // cropped image.
        RequestOptions options = new RequestOptions().transform( new CenterCrop(),new RoundedCorners(10));
        // Glide loads asynchronously and ties the request to this view's context.
        Glide.with(getContext()).load(headPortraitUrl).apply(options).into(iv_picture);
    }


    @Override
    public void setOnItemClickListener(OnItemClickLister listener) {
        this.mClickListener = listener;
    }

    @Override
    public void setTag(String handsomeGuyE) {
        this.mTag = handsomeGuyE;
    }


    @Override
    public void setData(int position, HArticleData bean, String keyWords) {
        // bean must be non-null, as its getters are called directly.
        setTag(keyWords);
        setPosition(position);


        // Field mapping: source fills the title view, create_time the time, the bean's title the
        // description and img_url the picture. The view count follows with 阅 appended, so a count
        // of 120 shows as 120阅.
        setArticleTtile(bean.getSource());
        setTime(bean.getCreate_time());
        setDescription(bean.getTitle());
        setPictureUrlAndAudioUrl(bean.getImg_url());
        // 阅读量
        tv_number.setText(bean.getView_count() + "阅");
    }


}
