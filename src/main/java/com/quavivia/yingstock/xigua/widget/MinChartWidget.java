/*
 * Draws an intraday minute chart on top of GridChartView: a smoothed red price line with a faint
 * fill under it, a straight mean-price line, and one dashed horizontal line across the middle.
 * setMinData takes the minute list and price range from a MinEvent and schedules a redraw.
 * onMeasure caches the size, and onDraw derives the x spacing and the price-to-pixel ratio before
 * drawing. Touch events go to a MinChartTouchListener, and onChartTouch stores a touch point and
 * turns on the cross. clean drops the data and hides the cross.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.views.GridChartView;
import com.quavivia.yingstock.business.quote.views.MinChartTouchListener;
import com.lib.mvvm.util.Logger;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MinChartWidget  extends GridChartView {

    private final static String TAG = "MinChartWidget";
    /**
     * Points per session: x spacing divides the plot width into MAX_TRADE_PERIOD - 1 = 240
     * intervals, and points past this count are not drawn.
     */
    private static final int MAX_TRADE_PERIOD = 241;
    //默认上折线区的横向表格行数
    private static final int DEF_MAIN_LAT_NUM = 4;

    //默认下折线区的横向表格行数
    private static final int DEF_VICE_LAT_NUM = 2;

    //默认纵向表格行数
    private static final int DEF_LNG_NUM = 1;

    //默认横向表格行数（上折线+下折线）
    private static final int DEF_LAT_NUM = 3;

    private OnMinListener mOnMinListener;
    private MinChartTouchListener mTouchListener;

    /**上折线区域的最大行情数值**/
    private float  mMainMaxData;
    /**上折线区域的最小行情数值**/
    private float  mMainMinData;
    /**下折线区域的最大行情数值**/
    private float  mViceMaxData;
    /**下折线区域的最小行情数值**/
    private float  mViceMinData;
    private int    mMaxDate = MAX_TRADE_PERIOD;
    private int mLngNum;
    private float mMainRatio;
    private float mViceRatio;
    private float mDataSpacing;
    /**上折线区域中昨收数**/
    private float   mPreClose;
    /**
     * Filled by setLongitudeTheme with one int per element of an even-length list.
     */
    private int mLongitudeTheme[];
    private float mMainChartHeight;
    private float mMainChartBottom;
    private int     mDigits   = 2;

    private int  mMainLatNum  = DEF_MAIN_LAT_NUM;
    private int  mViceLatNum  = DEF_VICE_LAT_NUM;

    private List<MinDataVo> mMinDataList;

    private int mMaxWidth;
    private int mMaxHeight;

    public MinChartWidget(Context context) {
        super(context);
        init();
    }

    public MinChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Null, empty or odd-length lists are ignored and the previous array is kept; otherwise each
     * long is narrowed to int, in order.
     */
    public void setLongitudeTheme(List<Long> timeSplit) {
        if (timeSplit == null || timeSplit.isEmpty() || timeSplit.size() % 2 == 1) {
            return;
        }
        mLongitudeTheme = new int[timeSplit.size()];
        for (int i = 0; i < timeSplit.size(); i++) {
            long timeL = timeSplit.get(i);
            int time = (int) timeL;
            mLongitudeTheme[i] = time;
        }
    }

    private void    init()
    {
        Logger.debug(TAG,"----init()");
        mIsDrawLng        = true;
        mIsDrawLat        = true;
        mLngNum           = DEF_LNG_NUM;
        mIsShowCross      = false;
        mIsDrawOutside = false;
        mMainMaxData      = 0.0f;
        mViceMaxData      = 0.0f;
        mLngLatWidth      = 2;

        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The listener is built with this view and receives every touch event through
        // onTouchEvent.
        mTouchListener    = new MinChartTouchListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // While the listener exists, its result decides whether the event is consumed, and the
        // base handling is not reached.
        if(mTouchListener != null){
            return mTouchListener.onTouch(this,event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onChartTouch(float x, float y)
    {
        // Uses invalidate rather than postInvalidate because touch callbacks arrive on the UI
        // thread.
        mCrossPointF.set(x, y);
        mIsShowCross = true;

        invalidate();

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because drawLatitudes uses both values for the dashed line and onDraw uses
        // the height as the whole price range.
        mMaxWidth = getMeasuredWidth();
        mMaxHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mMainChartHeight    = mMaxHeight;
        mMainChartBottom    = mMaxHeight;
        // Example: a 1000px-wide view with 1px borders and no margins gives (1000 - 2 - 0 - 0 - 2)
        // / 240 = 4.15px between minutes. The ratio is pixels per price unit, and equal max and
        // min give 0, which puts every point on the bottom edge. With a min of 10, a max of 11 and
        // a 200px height the ratio is 200, so a close of 10.5 lands at y = 100.
        mDataSpacing        = (getWidth() - getBorderWidth() * 2.0f  - getLeftBorderMargin() - getRightBorderMargin() - 2.0f) / (mMaxDate - 1);
        mMainRatio          = mMainMaxData == mMainMinData ? 0 : (mMainChartHeight ) / (mMainMaxData - mMainMinData);

        // The lines are drawn first so the dashed middle line lies on top; mPaint is shared and
        // both methods reset it before use.
        drawMainMinLine(canvas,mPaint);
        drawLatitudes(canvas,mPaint);


    }

    private void    drawLatitudes(Canvas canvas,Paint paint)
    {
        if(!mIsDrawLat){
            return;
        }
        //画中间纬线
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        // Spans the whole measured width at half height, independent of the border margins used
        // for the lines.
        canvas.drawLine(0, mMaxHeight / 2.0f, mMaxWidth, mMaxHeight / 2.0f, paint);
    }

    private void    drawMainMinLine(Canvas   canvas,Paint   paint)
    {
        // The list must be non-null and non-empty, because element 0 is read
        // unconditionally below.
        if(mMinDataList == null || mMinDataList.isEmpty()){
            return;
        }
        paint.reset();
        paint.setStrokeWidth(AutoSizeUtils.pt2px(getContext(),2));
        paint.setAntiAlias(true);

        // Each point's y is mMainChartBottom minus its distance above mMainMinData scaled by
        // mMainRatio, so higher prices sit higher on screen.
        float   startX = getLeftBorderMargin() + getBorderWidth() + 1;
        float   stopX  = 0;
        float   startY = (float)(mMainChartBottom - (mMinDataList.get(0).getClose() - mMainMinData)*mMainRatio);

        paint.setColor(Color.parseColor("#E03C34"));
        int size = mMinDataList.size();
        // A single minute cannot form a segment, so it is shown as a dot of radius 3.
        if (size == 1) {
            canvas.drawCircle(startX, startY, 3, paint);
        } else {
            Path path = new Path();

            // The first control point lies 20% of the previous step beyond startX, and the second
            // lies 20% back from the stop point. On the first step lastX equals startX, so the
            // curve starts with no lead-in.
            final float cubicX = 0.2f;
            final float cubicY = 0.2f;
            float lastX = startX;
            float lastY = startY;
            path.moveTo(startX, startY);
            for (int i = 1; i < mMinDataList.size(); i++) {

                // Caps drawing at mMaxDate points, so extra data never runs past the right edge.
                if (i >= mMaxDate) {
                    break;
                }

                stopX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
                float stopY = (float) (mMainChartBottom - (mMinDataList.get(i).getClose() - mMainMinData) * mMainRatio);

                // 控制点沿上一段的走向延伸，使折线平滑
                path.cubicTo(
                        startX + cubicX * (startX - lastX), startY + cubicY * (startY - lastY),
                        stopX - (stopX - startX) * cubicX, stopY - (stopY - startY) * cubicX,
                        stopX, stopY
                );

                // The previous point is saved before start is overwritten, so the next step's
                // first control point follows this segment.
                lastX = startX;
                lastY = startY;
                startX = stopX;
                startY = stopY;

            }

            // Full opacity for the line. The same paint is reused below for the fill with alpha 7
            // out of 255, so the colour is kept and only the style and alpha change.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(0xFF);

            canvas.drawPath(path, paint);

            // 最后画一个Path，用于填充阴影
            Path  exPath = new Path();
            exPath.addPath(path);
            // Drops to the chart bottom at the last x and returns to the first x, so the fill
            // covers the area from the line down to the bottom.
            exPath.lineTo(stopX, mMainChartBottom);
            exPath.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
            exPath.close();

            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(7);

            canvas.drawPath(exPath, paint);
        }
        //画均线
        paint.setColor(QuoteColorConfig.getInstance().colorAmber);
        // The mean line restarts from the first point and uses plain segments with the same x
        // spacing, ratio and mMaxDate cap as the price line.
        startX = getLeftBorderMargin() + getBorderWidth() + 1;
        startY = (float)(mMainChartBottom - (mMinDataList.get(0).getStockMeanLine() - mMainMinData) * mMainRatio);

        if (size == 1) {
            canvas.drawCircle(startX, startY, 2, paint);
        } else {
            for (int i = 1; i < mMinDataList.size(); i++)
            {
                if(i >= mMaxDate){
                    break;
                }
                stopX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
                float   stopY = (float)(mMainChartBottom - (mMinDataList.get(i).getStockMeanLine() - mMainMinData) * mMainRatio);

                canvas.drawLine(startX, startY, stopX, stopY, paint);

                startX   = stopX;
                startY   = stopY;
            }
        }

    }

    public void setMinData(MinEvent event) {
        // Data and ranges are taken as given; mMainMinData and mMainMaxData must bound the closes
        // and mean values for the lines to stay inside the view. postInvalidate allows calling
        // from any thread.
        mMinDataList = event.getTodayMinDataList();
        mMainMaxData = event.getUpMaxData();
        mMainMinData = event.getUpMinData();

        mViceMaxData = event.getDownMaxData();
        mViceMinData = event.getDownMinData();
        mPreClose = event.getPreClose();

        postInvalidate();
    }

    /**
     * Callback contract for the minute chart's interactions; setOnMinListener stores the instance
     * in mOnMinListener.
     */
    public interface OnMinListener {
        void listener(View v, List<MinDataVo> minDataVoList, int position);

        void onSingleClick(View v);

        void onDoubleClick(View v);

        void isMove(View v, boolean b, float y);
    }

    public void setOnMinListener(OnMinListener onMinListener) {
        mOnMinListener = onMinListener;
    }

    /**
     * 清空数据
     */
    public void clean(){
        // With the list null, drawMainMinLine returns early, so only the dashed middle line is
        // drawn after this.
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }
}
