/*
 * Renders the header of a master detail page: a background image, an avatar, name and content
 * texts, a follower count, and a follow button whose label and background follow a stored flag.
 * onFinishInflate looks up the child views and builds the three Glide option sets that the image
 * setters use, so those setters must run after inflation. A follow tap passes the current
 * attentionFlag to the AttentionListener, leaving the decision to the caller, which reports the
 * new state back through setAttentionVisible. setTitleSize drives the alpha of the info block, and
 * each setter returns this for chaining.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterDetailHeaderComponent extends ConstraintLayout implements View.OnClickListener, MasterDetailHeaderView {
    /**
     * Set in the constructor, before onFinishInflate, because the pt-to-pixel conversions there
     * need it.
     */
    private Context context;

    private ImageView backgroundView;
    private LinearLayout infoContainer;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private TextView attentionNumberView;
    private TextView attentionButton;

    private RequestOptions bannerOptions;
    private RequestOptions backgroundOptions;
    private RequestOptions avatarOptions;

    private AttentionListener attentionListener;
    private boolean attentionFlag;

    public MasterDetailHeaderComponent(Context context) {
        this(context, null);
    }

    public MasterDetailHeaderComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterDetailHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        backgroundView = findViewById(R.id.iv_bg);
        infoContainer = findViewById(R.id.ll_info_container);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(com.alrevel.share.R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        attentionNumberView = findViewById(R.id.tv_attention_number);

        attentionButton = findViewById(R.id.tv_attention);
        // Button taps go through onAttentionClicked. It reports the flag and records the click
        // without the instrumentation enter/exit pair that onClick uses.
        attentionButton.setOnClickListener(this::onAttentionClicked);

        // The banner and background option sets are identical. Each uses a placeholder for
        // loading, errors and a null URL, a 750 by 384 pt size converted to pixels, and a centre
        // crop.
        bannerOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .override(AutoSizeUtils.pt2px(context, 750.0f), AutoSizeUtils.pt2px(context, 384.0f))
                .transform(new Transformation[]{new CenterCrop()});

        backgroundOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .override(AutoSizeUtils.pt2px(context, 750.0f), AutoSizeUtils.pt2px(context, 384.0f))
                .transform(new Transformation[]{new CenterCrop()});

        // The avatar set has no placeholder, error or fallback drawable. The image is sized to a
        // 176pt square, centre-cropped, then rounded with 12pt corners.
        avatarOptions = new RequestOptions()
                .override(AutoSizeUtils.pt2px(context, 176.0f), AutoSizeUtils.pt2px(context, 176.0f))
                .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12.0f)));
    }

    private void onAttentionClicked(View view) {
        if (null != attentionListener) {
            // The listener receives the state from before the tap, for example true while the
            // button reads '已关注'.
            attentionListener.onAttentionClick(attentionFlag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 头部背景
     */
    @Override
    public MasterDetailHeaderComponent setTitle(String title) {
        // Loads a bitmap into backgroundView, the same target setSubtitle uses, so whichever of
        // the two calls comes last decides the image shown.
        Glide.with(this).asBitmap().load(title)
                .apply(bannerOptions)
                .into(backgroundView);
        return this;
    }

    /**
     * 头部背景图
     */
    @Override
    public MasterDetailHeaderComponent setSubtitle(String subTitle) {
        Glide.with(this).asBitmap().load(subTitle)
                .apply(backgroundOptions)
                .into(backgroundView);
        return this;
    }

    /**
     *  大咖头像
     */
    @Override
    public MasterDetailHeaderComponent setCode(String accountStr) {
      // The avatar goes to iconView using avatarOptions, so it has no drawable of its own to show
      // while loading or on failure.
      Glide.with(this).load(accountStr)
              .apply(avatarOptions)
              .into(iconView);
        return this;
    }

    /**
     * 大咖姓名
     */
    @Override
    public MasterDetailHeaderComponent setName(String accountName) {
        // An empty name hides the title; the old text stays in the view but is not shown.
        if(TextUtils.isEmpty(accountName)){
            titleView.setVisibility(GONE);
        }else{
            titleView.setText(accountName);
            titleView.setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public MasterDetailHeaderComponent setPrice(String content) {
        // Same rule as setName: empty content hides the view.
        if(TextUtils.isEmpty(content)){
            contentView.setVisibility(GONE);
        }else{
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * 关注人数
     */
    @Override
    public MasterDetailHeaderComponent setChange(String changeStr) {
        // Null or empty follower text clears the view but keeps it visible.
        attentionNumberView.setText(TextUtils.isEmpty(changeStr) ? "" : changeStr);
        return this;
    }

    /**
     * 是否展示 ‘关注’ 入口
     */
    @Override
    public MasterDetailHeaderComponent setAttentionState(boolean canWrite) {
        // Controls only whether the follow button is shown; its label comes from
        // setAttentionVisible.
        attentionButton.setVisibility(canWrite ? VISIBLE : GONE);
        return this;
    }

    @Override
    public MasterDetailHeaderComponent setAttentionVisible(boolean isAttention) {
        // onAttentionClicked later hands this flag to the listener, which keeps the label, the
        // background and the reported state in step.
        this.attentionFlag = isAttention;
        attentionButton.setText(isAttention ? "已关注" : "立即关注");
        attentionButton.setBackgroundResource(isAttention ? R.drawable.shape_master_already_attention_btn_bg : R.drawable.shape_master_un_attention_btn_bg);
        return this;
    }

    /**
     * 透明度
     */
    @Override
    public MasterDetailHeaderComponent setTitleSize(float size) {
        // 改变透明度
        if(size < 0) {
            // Clamps to the 0..1 alpha range: -0.3 becomes 0, 1.4 becomes 1, and 0.5 passes
            // through unchanged.
            size = 0.0f;
        }else if(size > 1){
            size = 1.0f;
        }
        try{
            // Any exception from setAlpha is swallowed, and the method still returns this.
            infoContainer.setAlpha(size);
        }catch (Exception ignored){}
        return this;
    }

    @Override
    public MasterDetailHeaderComponent setAttentionListener(AttentionListener listener) {
        this.attentionListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Wraps the same listener call as onAttentionClicked in the instrumentation enter/exit
        // pair before tracking the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_attention:
                if (null != attentionListener) {
                    attentionListener.onAttentionClick(attentionFlag);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
