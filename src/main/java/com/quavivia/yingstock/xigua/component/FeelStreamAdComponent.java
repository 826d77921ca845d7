/*
 * Feed ad card: it shows a title, a description of at most 100 characters with a red suffix, and a
 * picture loaded with Glide. Each part is hidden when its data is empty, and the whole card is
 * hidden when the bean is null. Each setAdData call with a non-null bean sends an AutoAppClick
 * tracking event. A tap opens the page described by the bean's extra through JumpRouter, records
 * the ad ID in AdCache and sends a NativeAppClick event. The image options fixed in
 * onFinishInflate request a 690×288pt bitmap, center-cropped, with 12pt rounded corners.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FeelStreamAdComponent extends FrameLayout implements AdBannerView {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 广告标题
     */
    private TextView titleView;

    /**
     * 广告摘要
     */
    private TextView contentView;

    /**
     * 广告图像
     */
    private ImageView pictureView;

    /**
     * 广告实体
     */
    private AdBean adBean;


    /**
     * 图像宽度
     */
    private int imageWidth;

    /**
     * 图像高度
     */
    private int imageHeight;

    /**
     * 图像加载选项
     */
    private RequestOptions requestOptions;

    public FeelStreamAdComponent(Context context) {
        super(context);
        init(context);
    }

    public FeelStreamAdComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeelStreamAdComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FeelStreamAdComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout's children directly under the
        // card.
        LayoutInflater.from(this.context).inflate(R.layout.component_feel_stream_ad, this);
    }

    /**
     * The view lookups, image size and request options are set only here, and the card starts
     * hidden until setAdData receives a bean.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_ad_title);
        contentView = findViewById(R.id.tv_ad_content);
        pictureView = findViewById(R.id.iv_ad_picture);

        imageWidth = AutoSizeUtils.pt2px(context, 690);
        imageHeight = AutoSizeUtils.pt2px(context, 288);
        // The same placeholder is used while loading, on error and for a null model, and override
        // makes Glide decode at the converted pixel size.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_feel_stream_ad)
                .error(R.drawable.placeholder_feel_stream_ad)
                .fallback(R.drawable.placeholder_feel_stream_ad)
                .override(imageWidth, imageHeight)
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(AutoSizeUtils.pt2px(context, 12))
                );

        setOnClickListener(this::onAdClick);
        setShowOrHide(false);
    }

    /**
     * A tap does nothing except the tracking call unless both the bean and its extra are present.
     * goto_page is converted with String.valueOf, and the whole extra is serialized to JSON for
     * the router.
     */
    private void onAdClick(View v) {
        if (adBean != null && adBean.getExtra() != null) {
            // The ID is added to the cache before the jump, so it is recorded even if the jump
            // leaves this screen.
            AdCache.getInstance().addCachedId(adBean.getId());
            JumpRouter.jumpByCode(
                    context,
                    String.valueOf(adBean.getExtra().getGoto_page()),
                    JsonUtils.toJson(adBean.getExtra()),
                    adBean.getJump_need_login()
            );

            EventTracker.create()
                    .setEventName("NativeAppClick")
                    .setEventDesc("\u70b9\u51fb\u8fd0\u8425\u4f4d")
                    .setPageName("\u5927\u5496\u9996\u9875")
                    .addProperty("component_type", "feed\u6d41\u5e7f\u544a")
                    .addProperty("element_ID", adBean.getId() + "")
                    .setElementContent(adBean.getTitle())
                    .track();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setShowOrHide(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setAdData(AdBean bean) {
        // The bean is stored before the null check. A later tap therefore always uses the most
        // recent bean and does nothing after a null one.
        adBean = bean;
        if (adBean == null) {
            setShowOrHide(false);
            return;
        }
        setShowOrHide(true);

        boolean isTitleValid = !TextUtils.isEmpty(adBean.getTitle());
        titleView.setText(isTitleValid ? adBean.getTitle() : "");
        titleView.setVisibility(isTitleValid ? VISIBLE : GONE);

        boolean isDescValid = !TextUtils.isEmpty(adBean.getDescribe());
        if (isDescValid) {
            String originalDesc = adBean.getDescribe();
            // Long descriptions are cut to their first 100 characters; a 250-character text keeps
            // characters 0 to 99, and shorter text is used whole.
            String desc = originalDesc.length() > 100 ? originalDesc.substring(0, 100) : originalDesc;

            String extraInfo = "  详情>>";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(desc);
            // The first span colors the description, and current marks where it ends. The appended
            // suffix is 6 characters, so a 100-character description gives spans 0–100 and
            // 100–106.
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333333")),
                    0,
                    builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            int current = builder.length();

            builder.append(extraInfo);
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#E03C34")),
                    current,
                    builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

            contentView.setText(builder);
        }
        // When the description is empty, the old text is left in the view but the view is hidden.
        contentView.setVisibility(isDescValid ? VISIBLE : GONE);

        boolean isImageUrlValid = !TextUtils.isEmpty(adBean.getImg_url());
        // An empty image URL starts no load and hides the picture view.
        if (isImageUrlValid) {
            Glide.with(context)
                    .load(adBean.getImg_url())
                    .apply(requestOptions)
                    .into(pictureView);
        }
        pictureView.setVisibility(isImageUrlValid ? VISIBLE : GONE);

        // This fires on every non-null bind, so rebinding the same bean reports it again.
        EventTracker.create()
                .setEventName("AutoAppClick")
                .setEventDesc("\u8fd0\u8425\u4f4d\u5c55\u793a")
                .setPageName("\u5927\u5496\u9996\u9875")
                .addProperty("component_type", "feed\u6d41\u5e7f\u544a")
                .addProperty("element_ID", bean.getId() + "")
                .setElementContent(bean.getTitle())
                .track();
    }
}
