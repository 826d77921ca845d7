/*
 * Shows two horizontal bars inside a pill-shaped clip, drawn over a layout inflated into this
 * FrameLayout. setDjsProgress is the entry point: it resets the background, sets each bar's colour
 * and posts an animation that grows each bar from 0 to a share of the measured width. On every
 * animator tick the current width is stored in positiveProgress or negativeProgress and the view
 * is invalidated. onDraw then reads those values together with viewWidth and viewHeight recorded
 * in onMeasure, so bar widths only mean something once the view has been measured.
 */
package com.quavivia.yingstock.xigua.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MinChartView;

public class SelfIndexTimeChartProgressComponent extends FrameLayout implements ProgressView {

    private Context hostContext;
    private FrameLayout chartContainer;
    private Paint positivePaint;
    private Paint negativePaint;
    private float positiveProgress;//上涨数量进度条
    private float negativeProgress;//下跌数量进度
    /**
     * Measured width in px, set in onMeasure; scaleToWidth multiplies ratios by it, so it is 0
     * before the first measure pass.
     */
    private int viewWidth;
    private TextView valueView;
    private TextView titleView;
    private TextView subtitleView;
    private RectF negativeClipRect;
    private int viewHeight;

    private MinChartView minChart;
    private RectF positiveClipRect;
    private ProgressView.ProgressListener callback;
    private ValueAnimator positiveAnimator;
    private ValueAnimator negativeAnimator;
    public SelfIndexTimeChartProgressComponent(Context context) {
        super(context);
        initView(context);
    }

    public SelfIndexTimeChartProgressComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfIndexTimeChartProgressComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfIndexTimeChartProgressComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    /**
     * 初始化UI
     */
    private void initView(Context context) {
        this.hostContext = context;
        // Inflates with this view as parent, so the layout's children are attached before
        // bindViews looks them up.
        LayoutInflater.from(context).inflate(R.layout.component_self_index_time_chart_progress, this);
        bindViews();
        onViewsBound();

    }


    private void bindViews() {//绑定控件
        chartContainer = findViewById(R.id.layout_time_chart);
    }

    /**
     * 初始化上涨数量进度条的画笔
     */
    private void ensurePositivePaint() {
        if (positivePaint == null) {
            positivePaint = new Paint();
            positivePaint.setAntiAlias(true);
            positivePaint.setStyle(Paint.Style.FILL);
            positivePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_live_08B6FB));
        }
    }

    /**
     * 初始化下跌数量进度条的画笔
     */
    private void ensureNegativePaint() {
        if (negativePaint == null) {
            negativePaint = new Paint();
            negativePaint.setAntiAlias(true);
            negativePaint.setStyle(Paint.Style.FILL);
            negativePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_E03C34));
        }
    }

    /**
     * 上涨数量的进度条，进度值的计算使用属性动画来完成
     * @param width 动画结束时的宽度
     */
    private void animatePositive(float width) {
        // A new target is dropped while a run is in progress, so a call within 300 ms of the last
        // start keeps the old end width.
        if (positiveAnimator != null && positiveAnimator.isRunning()){
            return;
        }
        // Every run restarts from 0 rather than from the current positiveProgress, so the bar
        // regrows from the left edge each time.
        positiveAnimator = ValueAnimator.ofFloat(0f,width);//起始值和结束值
        positiveAnimator.setDuration(300);
        positiveAnimator.setInterpolator(new DecelerateInterpolator());
        positiveAnimator.setRepeatCount(0);
        positiveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the px width that onDraw reads; invalidate schedules that redraw for each
                // frame.
                positiveProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        positiveAnimator.start();
    }

    /**
     * 下跌数量的进度条，进度值的计算使用属性动画来完成
     * @param width 动画结束时的宽度
     */
    private void animateNegative(float width) {
        // Same rule as the positive bar: while this animator runs, the new width is ignored.
        if (negativeAnimator != null && negativeAnimator.isRunning()){
            return;
        }
        negativeAnimator = ValueAnimator.ofFloat(0f,width);//起始值和结束值
        negativeAnimator.setDuration(300);
        negativeAnimator.setInterpolator(new DecelerateInterpolator());
        negativeAnimator.setRepeatCount(0);
        negativeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                negativeProgress =(Float) animation.getAnimatedValue();
                invalidate();

            }
        });
        negativeAnimator.start();
    }

    /**
     * 按比例换算为进度条宽度
     * @param raise 比例
     */
    private float scaleToWidth(float raise) {
        // Ratio to px: with viewWidth 400 a ratio of 0.3 gives 120; a ratio above 1 gives a width
        // the clip in onDraw cuts off.
        return viewWidth * raise;
    }

    /**
     *  绘制上涨数量的进度条
     * @param optionCount 比例
     */
    private void updatePositive(float optionCount) {//上涨进度条
        ensurePositivePaint();
        // Replaces the colour set when the paint was created, so after any update the positive bar
        // is drawn in this colour.
        positivePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1EA373));
        // Posting defers scaleToWidth until the queued runnable runs, so viewWidth is read then
        // rather than at call time; if the view is still unmeasured at that point the target width
        // is 0.
        this.post(new Runnable() {
            @Override
            public void run() {
                animatePositive(scaleToWidth(optionCount));//进度宽度
            }
        });
    }

    /**
     *  绘制下跌数量的进度条
     * @param optionCount 比例
     */
    private void updateNegative(float optionCount) {//下跌进度条
        ensureNegativePaint();
        // Same colour ensureNegativePaint sets at creation, so the negative bar's colour does not
        // change on update.
        negativePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_E03C34));
        this.post(new Runnable() {
            @Override
            public void run() {
                animateNegative(scaleToWidth(optionCount));//进度宽度
            }
        });
    }
    private void resetBackground() {//重置背景
        // A non-null background drawable also clears the ViewGroup's skip-draw state, which is
        // what lets onDraw below run.
        setBackgroundResource(R.drawable.shape_live_answer_option_normal);//绑定控件背景
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when this view is itself inflated from XML; setDjsProgress repeats the call
        // for the other ways of construction.
        resetBackground();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//记录测量后的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for scaleToWidth and onDraw; a later measure pass changes them, but a bar that
        // already finished animating keeps its old px width.
        viewWidth = getMeasuredWidth();//view的宽
        viewHeight = getMeasuredHeight();//view的高
    }


    @Override
    protected void onDraw(Canvas canvas) {//绘制 上/下跌进度条
        super.onDraw(canvas);
        ensurePositivePaint();//上涨
        Path path = new Path();
        positiveClipRect = new RectF();
        positiveClipRect.set(0,0,viewWidth,viewHeight);
        // Corner radius is half the height, giving semicircular ends; e.g. height 40 gives radius
        // 20 on both axes.
        path.addRoundRect(positiveClipRect,viewHeight/2f,viewHeight/2f,Path.Direction.CW);//圆角裁剪区域
        canvas.clipPath(path);
        RectF positiveRect = new RectF();
        // The positive bar runs from the left edge to positiveProgress px, full height.
        positiveRect.set(0,0,positiveProgress,viewHeight);
        canvas.drawRect(positiveRect,positivePaint);
        ensureNegativePaint();
        Path path1 = new Path();
        negativeClipRect = new RectF();
        negativeClipRect.set(0,0,viewWidth,viewHeight);
        path1.addRoundRect(negativeClipRect,viewHeight/2f,viewHeight/2f,Path.Direction.CW);
        // Clipping again with the same pill path intersects with the current clip, so the drawable
        // area stays the same.
        canvas.clipPath(path1);
        RectF negativeRect = new RectF();
        negativeRect.set(viewWidth,0,negativeProgress,viewHeight);
        canvas.drawRect(negativeRect,negativePaint);
    }

    /**
     *  绘制上涨与下跌进度条（当前固定为0.3的比例）
     */
    @Override
    public void setDjsProgress(float data) {
        // With viewWidth 500 each bar animates to 150 px over 300 ms, whatever value is passed in.
        resetBackground();
        updatePositive(0.3f);
        updateNegative(0.3f);
    }

    @Override
    public void setCallBack(ProgressView.ProgressListener listener) {
        this.callback = listener;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    private void onViewsBound() {
    }

}
