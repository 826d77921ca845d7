/*
 * Displays a group-chat invitation card. After inflation it finds its child views and builds one
 * Glide option set. Then bindGuide, or the chained setters on their own, fill in the icon, name,
 * description and member count. Taps on the join button go to the single OnJoinClickListener held
 * in onJoinListener; instrumentation enter/exit calls wrap the tap and click tracking follows it.
 * Each setter returns this so calls can be chained, and every setter reads views that exist only
 * once onFinishInflate has run.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class JoinGroupChatComponent extends FrameLayout implements View.OnClickListener {
    private QMUIRadiusImageView2 iconView;
    private TextView groupNameView;
    private TextView descriptionView;
    private TextView joinButton;
    private TextView memberCountView;
    /**
     * 入群监听
     */
    private OnJoinClickListener onJoinListener;

    public JoinGroupChatComponent(Context context) {
        super(context);
    }

    public JoinGroupChatComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoinGroupChatComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Built once in onFinishInflate and reused by every loadIcon call, so icons can only be loaded
     * after inflation.
     */
    private RequestOptions requestOptions;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.iv_group_icon);
        groupNameView = findViewById(R.id.tv_group_name);
        descriptionView = findViewById(R.id.tv_group_description);
        joinButton = findViewById(R.id.tv_join_group_btn);
        // The component itself is the click listener, so onClick tells taps apart by view id.
        joinButton.setOnClickListener(this);
        memberCountView = findViewById(R.id.tv_group_people_count);

        // The placeholder drawable covers loading, failure and a null URL. The image is resized to
        // 110pt converted to pixels, centre-cropped, then given 8pt rounded corners; the
        // transforms apply in array order, so the crop happens before the rounding.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .override(AutoSizeUtils.pt2px(getContext(), 110.0f))
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(getContext(), 8.0f))});
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_join_group_btn:
                // With no listener set the tap does nothing, but the exit and tracking calls below
                // still run.
                if (null != onJoinListener) {
                    onJoinListener.onJoinClick();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public JoinGroupChatComponent bindGuide(GroupGuide masterGuide) {
        // A null guide leaves every view as it was and still returns this.
        if (null != masterGuide) {
            // The chain fills the views in order. The member count goes through Integer.valueOf
            // and is unboxed into the int setter.
            loadIcon(masterGuide.getHead_portrait())
                    .setGroupName(masterGuide.getName())
                    .setDescription(masterGuide.getDigest())
                    .setMemberCount(Integer.valueOf(masterGuide.getMember_count()));
        }
        return this;
    }

    public JoinGroupChatComponent loadIcon(String accountStr) {
        Glide.with(getContext()).load(accountStr)
                .apply(requestOptions)
                .into(iconView);

        return this;
    }

    public JoinGroupChatComponent setGroupName(String name) {
        // A null or empty name clears the text instead of leaving an old value.
        groupNameView.setText(TextUtils.isEmpty(name) ? "" : name);
        return this;
    }

    public JoinGroupChatComponent setMemberCount(int memberCount) {
        // Zero or a negative count hides the row, while for example 12 shows '群人数: 12'. The text
        // is written in both cases.
        memberCountView.setVisibility(memberCount <= 0 ? View.GONE : View.VISIBLE);
        memberCountView.setText("群人数: " + memberCount);
        return this;
    }

    public JoinGroupChatComponent setDescription(String description) {
        // A null or empty description hides the view and blanks its text.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        descriptionView.setText(TextUtils.isEmpty(description) ? "" : description);
        return this;
    }

    public JoinGroupChatComponent setOnJoinListener(OnJoinClickListener onJoinListener) {
        this.onJoinListener = onJoinListener;
        return this;
    }

    public interface OnJoinClickListener {
        void onJoinClick();
    }
}
