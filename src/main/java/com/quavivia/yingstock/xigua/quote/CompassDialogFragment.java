/*
 * Shows a dialog with a trade date, a message and a pointer image that rotates to a position
 * derived from a compass value. A caller fills a CompassBuilder with data and calls build(), which
 * creates the fragment and stores the builder in it. When the view is created, the layout is
 * inflated, the views and click handlers are bound, and then showCompass reads the builder's data
 * to set the texts and attach the rotation. The builder is held only in a field, so an instance
 * made without build() keeps the layout exactly as inflated. The remaining lifecycle overrides
 * wrap the super calls with performance-tracing session calls.
 */
package com.quavivia.yingstock.xigua.quote;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.StockCompassData;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CompassDialogFragment extends AppCompatDialogFragment {
    private ImageView compassPoint;
    private double compassValue;
    private Context context;
    private TextView tradeDateText;
    private TextView botMsgText;
    private ImageView exitButton;
    private CompassBuilder builder;
    private View rootView;
    private RotateAnimation rotateAnimation;
    private LinearInterpolator interpolator;
    /**
     * 空白处
     */
    private View blankView;

    /**
     * Keeps the context because onCreateDialog, which the framework calls after attach, builds the
     * dialog with it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment", container);
        rootView = inflater.inflate(R.layout.fragment_dialog_compass, null);
        // Views must be bound before showCompass, which writes to the date text, the message text
        // and the pointer.
        bindViews(rootView);
        showCompass();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment");
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A CommonDialog with the shared dialog style replaces the default dialog.
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    private void bindViews(View view) {
        compassPoint = view.findViewById(R.id.iv_compass_point);
        tradeDateText = view.findViewById(R.id.tv_trade_date);
        botMsgText = view.findViewById(R.id.tv_des);
        exitButton = view.findViewById(R.id.iv_exit);
        blankView = view.findViewById(R.id.v_blank);
        //定义一个线性插值器Interpolator 指针指向动画速度
        interpolator = new LinearInterpolator();

        // The exit button and the blank area both dismiss the dialog. State loss is allowed, so a
        // dismiss after the host has saved its state does not throw.
        exitButton.setOnClickListener(v -> onExitClick(v));
        blankView.setOnClickListener(v -> onBlankClick(v));
    }

    private void onExitClick(View v) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBlankClick(View v) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示盘感仪动画
     */
    private void showCompass() {
        // Without a builder or data, the texts keep their layout values and the pointer gets no
        // rotation.
        if (builder == null || builder.data == null) {
            return;
        }
        tradeDateText.setText(builder.data.getTradeDate());
        botMsgText.setText(builder.data.getBotMsg());
        //旋转效果，以控件底部中点为轴心
        rotateAnimation = new RotateAnimation(0f, computeRotation(),
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 1);
        // The pivot is half the view's width and its full height. The angle goes from 0 to the
        // value from computeRotation, so a positive value turns the pointer clockwise and a
        // negative one anticlockwise.
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(0);
        //动画结束后保留结束状态
        rotateAnimation.setFillAfter(true);
        //设置开始的偏移
        rotateAnimation.setStartOffset(10);
        compassPoint.setAnimation(rotateAnimation);
    }

    /**
     * 将当前数据转换为旋转角度（场感仪）
     */
    private float computeRotation() {
        try {
            if (builder == null || builder.data == null) {
                return 0;
            }
            // The value is clamped to [-150, 150] and scaled by 0.75, so angles span -112.5 to
            // 112.5 degrees. For example, 200 clamps to 150 and gives 112.5, while -40 gives -30.
            // The clamped value is also left in compassValue. Any exception while reading the
            // value gives 0, the same as missing data.
            compassValue = builder.data.getValue();
            compassValue = Math.min(150, compassValue);
            compassValue = Math.max(-150, compassValue);
            return (float) (compassValue * 0.75);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Private, so it is reached only through CompassBuilder.build(), which hands this builder to
     * the new fragment.
     */
    private CompassDialogFragment withBuilder(CompassBuilder builder) {
        this.builder = builder;
        return this;
    }

    /**
     * Collects the data for the dialog. Each build() call makes a new fragment that shares this
     * builder, and the data is read only when that fragment creates its view.
     */
    public static class CompassBuilder {
        private StockCompassData data;

        public CompassBuilder() {
        }

        public CompassBuilder setData(StockCompassData data) {
            this.data = data;
            return this;
        }

        public CompassDialogFragment build() {
            return new CompassDialogFragment().withBuilder(this);
        }
    }

    //*******************************性能监控埋点**************************************
    public NBSTraceUnit _nbs_trace;

    /**
     * This override and the following lifecycle overrides report fragment state to the tracing
     * session, placing the session calls around the super calls.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.CompassDialogFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
}
