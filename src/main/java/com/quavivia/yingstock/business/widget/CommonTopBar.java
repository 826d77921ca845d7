/*
 * Top bar that wires its child views after XML inflation and forwards taps on the back area to a
 * registered callback. Through its ToolbarHost methods it sets the title and the status-bar
 * colour. The children are looked up only in onFinishInflate, so setTitle and setStatusBar work
 * only on an instance inflated from a layout that contains those ids.
 */
package com.quavivia.yingstock.business.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.plhb.R;
import com.quavivia.yingstock.business.topbar.ToolbarHost;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 统一顶层tab
 * 该控件不通用，只适用某些情形，不推荐使用
 */
@Deprecated
public class CommonTopBar extends LinearLayout implements View.OnClickListener, ToolbarHost {

    private View view_status_bar;
    private LinearLayout ll_back;
    private TextView tv_title;
    private LinearLayout ll_setting;

    private CallBackListener mCallBackListener;


    public CommonTopBar(Context context) {
        super(context);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up the children by id once inflation finishes; a bar built in code with the plain
     * constructors leaves them null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        view_status_bar = findViewById(R.id.view_status_bar);
        ll_back = findViewById(com.quavivia.yingstock.R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_title = findViewById(com.alrevel.share.R.id.tv_title);
        ll_setting = findViewById(com.quavivia.yingstock.R.id.ll_setting);
    }

    /**
     * Only the back area has this listener attached, and the callback runs only when one has been
     * registered. The instrumentation enter and exit calls bracket the handling, and the analytics
     * tracking call runs after both.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == com.quavivia.yingstock.R.id.ll_back && mCallBackListener != null) {
            mCallBackListener.onCallBack();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setTitle(String txt) {
        // Null or empty text is replaced with an empty string.
        tv_title.setText(TextUtils.isEmpty(txt) ? "" : txt);
    }


    @Override
    public void setOnCallBackListener(ToolbarHost.CallBackListener mListener) {
        this.mCallBackListener = mListener;
    }

    @Override
    public void setStatusBar(Activity activity, boolean hasImgBg) {
        // With a background image, the four-argument overload is called with an extra 0; otherwise
        // the three-argument overload is used. Both pass white.
        if (hasImgBg) {
            StatusBarUtils.setStatusBarColor(activity, view_status_bar, com.quavivia.yingstock.R.color.white, 0);
        } else {
            StatusBarUtils.setStatusBarColor(activity, view_status_bar, com.quavivia.yingstock.R.color.white);
        }
    }
}
