/*
 * Draws an intraday minute chart with a smoothed price curve over a faint fill, a straight
 * mean-price line, dashed grid lines, session time labels, price and percent labels, and tags that
 * mark alarm events on the curve. setMinData and setAlarmData supply the data, and both run
 * onParsingAlarmData, which pairs each alarm with a minute index in alarmIndexMap. Each onDraw
 * recomputes layout, then draws the grid, curve, labels and finally the tags. The tag rectangles
 * are stored in positionXY so that onTouchEvent can hit-test taps against the last frame.
 * setLongitudeTheme supplies the trading sessions that set the time axis and its length, mMaxDate.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ListUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/*异动公告*/
public class MinAbChartView extends GridChartView {

    private static final String TAG = "MinChartView";

    //主图纵向，副图纵向
    private static final int DEF_LNG_NUM = 1;
    private static final int DEF_MAIN_LAT_NUM = 2;
    private static final int DEF_VICE_LAT_NUM = 2;
    /**
     * Default number of minute points on the x axis. With 241 points, initBaseParams splits the
     * width into 240 gaps, until drawLongitudes replaces the value with the session length in
     * minutes.
     */
    private static final int MAX_TRADE_PERIOD = 241;//单日最大交易时间段

    /**
     * Pixel length of the stem drawn from a curve point to its alarm tag.
     */
    private int LINE_HEIGHT = 50;
    protected static final float CIRCLE_RADIUS = 5;
    private float[] preRightXY = new float[2];
    private int lastIndex = 0;
    protected static final float TAG_TEXT_SIZE = 10;

    //主图纵向，副图纵向，X轴标点
    private int mMainLatNum = DEF_MAIN_LAT_NUM;
    private int mViceLatNum = DEF_VICE_LAT_NUM;
    /**
     * Minute slots across the x axis. It bounds which data points are drawn and which can be
     * matched to alarms, and it sets the divisor for mDataSpacing.
     */
    private int mMaxDate = MAX_TRADE_PERIOD;
    /**
     * Session boundaries as start/end pairs in HHMM form. computeTotalTimes reads a negative value
     * as a time on the previous day.
     */
    private int[] mLongitudeTheme;
    private int mLngNum;

    //副图间隔，经纬间隔，数据间隔
    private float mMainViceSpacing;
    private float mLngSpacing;
    private float mLatSpacing;
    /**
     * Horizontal pixels between adjacent minute points, so point i sits at the left edge plus 1px
     * plus i times this value.
     */
    private float mDataSpacing;

    //主图底部，副图底部
    private float mMainChartBottom;
    private float mViceChartBottom;

    //主图高度，最大值，最小值
    private float mMainChartHeight;
    private float mMainMaxData;
    private float mMainMinData;

    //副图高度，最大值，最小值
    private float mViceChartHeight;
    private float mViceMaxData;
    private float mViceMinData;

    //副图柱子宽度，主图上一天收盘值，主图缩放比,副图缩放比
    private float mViceColumnWidth;
    private float mPreClose;
    private float mMainRatio;
    private float mViceRatio;

    //数据
    private List<MinDataVo> mMinDataList;

    //是否绘制副图
    private boolean mIsDrawVol;
    private boolean hasInit = false;
    /**
     * Decimal places used by round2String for the price labels on the y axis.
     */
    private int mDigits = 2;

    //副图文本画笔，主图价格画笔
    protected Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    TextPaint mPricePaint = new TextPaint();


    //交易时间经纬
    private int[] mLongitudeTimes = new int[]{};
    /**
     * Hit rectangles of the tags drawn in the last frame, each holding its minute index and its
     * alarmList index.
     */
    private List<PostionSaveBean> positionXY = new ArrayList<PostionSaveBean>();
    //手势
    private MinChartTouchListener mTouchListener;
    private OnMinListener mOnMinListener;
    private OnColorBarClickListener mOnColorBarClickListener;
    private OnBlackClickListener mOnBlackClickListener;
    private OnCallBack mCallBack;
    /**
     * Minute index of the tag tapped last. That tag's box is filled and its text drawn white; -1
     * means no tag is selected.
     */
    private int selectIndex = -1;

    List<AlarmBean> alarmList = new ArrayList<>();
    /**
     * Key is a minute index in mMinDataList and value is an index in alarmList. Being a TreeMap,
     * iteration runs in time order for both drawing and the callback list.
     */
    private TreeMap<Integer, Integer> alarmIndexMap = new TreeMap<>();
    /**
     * Alarm indices accepted by the previous parse, compared with the new set to decide whether
     * mCallBack must be told.
     */
    private TreeSet<Integer> alarmIndexSet = new TreeSet<>();
    /**
     * Time in epoch milliseconds of the last alarm accepted during parsing. It is the base of the
     * 20-minute spacing rule and is reset to 0 at every parse and on a tag tap.
     */
    private long lastTimeData = 0;//最近一次的显示时间


    public MinAbChartView(Context context) {
        super(context);
        init();
    }

    public MinAbChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinAbChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each start needs an end, so null, empty and odd-length lists are ignored. Values are
     * narrowed to int, and no redraw is requested here, so the new axis shows on the next draw.
     */
    public void setLongitudeTheme(List<Long> longitudeTheme) {
        if (longitudeTheme == null || longitudeTheme.isEmpty() || longitudeTheme.size() % 2 == 1) {
            return;
        }
        mLongitudeTheme = new int[longitudeTheme.size()];
        for (int i = 0; i < longitudeTheme.size(); i++) {
            mLongitudeTheme[i] = longitudeTheme.get(i).intValue();
        }
    }

    /**
     * Sets the tag, price, stem and dot paints and the grid flags, then installs
     * MinChartTouchListener, which receives every event after onTouchEvent's own tap handling. The
     * parent is asked not to intercept touches only if the view already has a parent at
     * construction.
     */
    private void init() {
        Logger.debug(TAG, "----init()");
        mTagPaint.reset();
        mTagPaint.setTextSize(DensityUtils.dp2px(getContext(), TAG_TEXT_SIZE));
        mTagPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mTextSize = DensityUtils.dp2px(getContext(), 9);
        mPricePaint.reset();
        mPricePaint.setTextSize(mTextSize);
        mPricePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPricePaint.setColor(Color.parseColor("#FF999999"));

        mLinePaint.setStrokeWidth(3f);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mCirclePaint.setStrokeWidth(5f);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mIsDrawLng = true;
        mIsDrawLat = true;
        mLngNum = DEF_LNG_NUM;
        mIsShowCross = false;
        mIsDrawOutside = false;
        mMainMaxData = 0f;
        mViceMaxData = 0f;
        if (null != getParent()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mTouchListener = new MinChartTouchListener<MinAbChartView>(this);
    }

    /**
     * On ACTION_UP the tap is tested against the tag rectangles from the last draw. The first hit
     * selects that tag, triggers a redraw and reports its alarmList index to the color-bar
     * listener. If no rectangle matches, the blank-click listener runs and an analytics event is
     * sent. With no tags at all, only the blank-click listener runs. Every event is then passed on
     * to the touch listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (positionXY != null && positionXY.size() > 0) {
                for (int i = 0; i < positionXY.size(); i++) {
                    PostionSaveBean postionSaveBean = positionXY.get(i);
                    float bottom = postionSaveBean.getBottom();
                    float left = postionSaveBean.getLeft();
                    float top = postionSaveBean.getTop();
                    float right = postionSaveBean.getRight();
                    int index = postionSaveBean.getIndex();
                    int dataIndex = postionSaveBean.getDataIndex();
                    // The bounds are strict, so a tap exactly on a rectangle edge counts as a
                    // miss.
                    if (x < right && x > left && y > top && y < bottom) {
                        lastTimeData = 0;
                        selectIndex = index;
                        invalidate();
                        if (mOnColorBarClickListener != null) {
                            mOnColorBarClickListener.onClickListener(dataIndex);
                        }
                        break;
                    } else if (i == positionXY.size() - 1) {
                        if (mOnBlackClickListener != null) {
                            mOnBlackClickListener.onClickListener();
                        }

                        // 埋点
                        try {
                            // Any exception from the analytics call is swallowed so that tap
                            // handling is not interrupted.
                            EventReporter.onEvent("quote_home", "大盘异动-图表");
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                if (mOnBlackClickListener != null) {
                    mOnBlackClickListener.onClickListener();
                }
            }
        }
        if (mTouchListener != null) {
            return mTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the cross position and turns the cross on; no redraw is requested here.
     */
    @Override
    public void onChartTouch(float x, float y) {
        mCrossPointF.set(x, y);
        mIsShowCross = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no gap between the main and sub charts, drawXAxisTime puts the time labels at the
        // view bottom, so one text height is reserved below the grid.
        if (mMainViceSpacing == 0) {
            setBottomBorderMargin(mTextSize);
        }

        // Must come first, because every later step reads the spacings, bottoms and ratios it
        // computes. It reads mMaxDate before drawLongitudes updates that value in this same pass.
        initBaseParams();
        drawBolder(canvas, mPaint);
        drawLongitudes(canvas, mPaint, mTextPaint);
        drawLatitudes(canvas, mPaint);
        drawMainMinLine(canvas, mPaint);
        drawMainYAxisText(canvas, mTextPaint);

        // Drawn last so the tags sit above the curve. The call also rebuilds positionXY for hit
        // testing.
        darwAlarmData(canvas, mPaint);
    }

    //绘制边框
    private void drawBolder(Canvas canvas, Paint paint) {
        // The frame is drawn only when all four borders are visible. It has two rectangles: the
        // main chart down to mMainChartBottom, and the sub chart from mMainChartBottom plus the
        // gap down to mViceChartBottom.
        if (!mIsLeftVisible || !mIsTopVisible || !mIsRightVisible || !mIsBottomVisible) {
            return;
        }
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);

        //绘制主副边框
        canvas.drawRect(getLeftBorderMargin(),
                getTopBorderMargin() + getBorderWidth() / 2,
                getWidth() - getRightBorderMargin(),
                mMainChartBottom, paint);
        canvas.drawRect(getLeftBorderMargin(),
                mMainChartBottom + mMainViceSpacing,
                getWidth() - getRightBorderMargin(),
                mViceChartBottom, paint);
    }

    //绘制经线及X轴时间
    private void drawLongitudes(Canvas canvas, Paint paint, TextPaint textPaint) {
        // Draws the vertical session lines and builds the time labels. Without a theme, nothing is
        // drawn and mMaxDate keeps its value.
        if (!mIsDrawLng) {
            return;
        }
        paint.reset();
        paint.setColor(mLngColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        //绘制经线
        float longitudeWidth = getWidth() - getBorderWidth() * 2
                - getLeftBorderMargin() - getRightBorderMargin() - 2f;
        float[] lngLineArray = new float[0];
        List<String> xLabels = null;
        if (mLongitudeTheme != null && mLongitudeTheme.length != 0) {
            float[] totalTimes = computeTotalTimes(mLongitudeTheme);
            xLabels = new ArrayList<>();
            DecimalFormat decimalFormat = new DecimalFormat("00");
            float totalTime;
            // Several sessions: one line at each boundary between sessions, placed in proportion
            // to session length. For {930,1130,1300,1500} the hours are {2,2}, so one line sits at
            // 4/4 of the way to... at half the width, since 2 of 4 hours have passed.
            if (mLongitudeTheme.length != 2) {
                mLngNum = totalTimes.length - 1;
                lngLineArray = new float[mLngNum];
                totalTime = 0;
                for (float t : totalTimes) {
                    totalTime += t;
                }
                //取出个时间段依赖在X轴上的像素点
                float[] lngPxTimes = new float[totalTimes.length - 1];
                for (int i = 0; i < totalTimes.length - 1; i++) {
                    float divide = 0;
                    for (int j = 0; j <= i; j++) {
                        divide += totalTimes[j];
                    }
                    // Cumulative hours up to session i divided by total hours, scaled to the plot
                    // width.
                    lngPxTimes[i] = longitudeWidth / (totalTime) * divide;
                    lngLineArray[i] = lngPxTimes[i];
                }
                for (int i = 0; i < mLngNum; i++) {
                    canvas.drawLine(
                            getLeftBorderMargin() + getBorderWidth() / 2 + lngLineArray[i],
                            getTopBorderMargin() + getBorderWidth(),
                            getLeftBorderMargin() + getBorderWidth() / 2 + lngLineArray[i],
                            mMainChartBottom, paint);
                    canvas.drawLine(
                            getLeftBorderMargin() + getBorderWidth() / 2 + lngLineArray[i],
                            mViceChartBottom - mLatSpacing * mViceLatNum,
                            getLeftBorderMargin() + getBorderWidth() / 2 + lngLineArray[i],
                            mViceChartBottom, paint);
                }
                // The first and last labels are single times, and each inner boundary pair is
                // joined into one label, with i skipping the pair's second value. The example
                // above yields "09:30", "11:30/13:00", "15:00", which matches drawXAxisTime's use
                // of lngLineArray[i - 1] for the middle labels.
                for (int i = 0; i < mLongitudeTimes.length; i++) {
                    int minutes = Math.abs(mLongitudeTimes[i] % 100);
                    int hours = Math.abs((mLongitudeTimes[i] / 100));
                    if (i != 0 && i != mLongitudeTimes.length - 1) {
                        xLabels.add(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes)
                                + "/" + decimalFormat.format(mLongitudeTimes[i + 1] / 100) + ":" + decimalFormat.format(mLongitudeTimes[i + 1] % 100)
                        );
                        i++;
                    } else {
                        xLabels.add(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes));
                    }
                }
            } else {
                // 单一时间段时每6小时一条经线
                if (totalTimes[0] > 6) {
                    mLngNum = (int) (totalTimes[0] / 6) - 1;
                } else {
                    // A session of 6 hours or less gets no inner lines, only its start and end
                    // labels.
                    mLngNum = 0;
                }
                totalTime = totalTimes[0];

                mLngSpacing = longitudeWidth / (mLngNum + 1);
                lngLineArray = new float[mLngNum];
                for (int i = 1; i <= mLngNum; i++) {
                    lngLineArray[i - 1] = mLngSpacing * i;
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                            getTopBorderMargin() + getBorderWidth(),
                            getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                            mMainChartBottom, paint);
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                            mViceChartBottom - mLatSpacing * mViceLatNum,
                            getLeftBorderMargin() + getBorderWidth() + mLngSpacing * i,
                            mViceChartBottom, paint);
                }
                int minutes = Math.abs(mLongitudeTimes[0] % 100);
                int hours = Math.abs((mLongitudeTimes[0] / 100));
                xLabels.add(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes));
                for (int i = 0; i < mLngNum; i++) {
                    hours += 6;
                    if (hours >= 24) {
                        hours -= 24;
                    }
                    xLabels.add(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes));
                }
                minutes = Math.abs(mLongitudeTimes[1] % 100);
                hours = Math.abs((mLongitudeTimes[1] / 100));
                xLabels.add(decimalFormat.format(hours) + ":" + decimalFormat.format(minutes));

            }
            drawXAxisTime(canvas, textPaint, lngLineArray, xLabels);
            // Total minutes on the axis, for example 4 session hours giving 240. This limits the
            // curve and alarm matching and sets the next draw's point spacing.
            mMaxDate = (int) (totalTime * 60);
        }


    }

    /**
     * @param longitudeTheme 交易时间段   24h制
     * @return 各时间段的小时数
     */
    private float[] computeTotalTimes(int[] longitudeTheme) {
        float[] totalTimeLong = new float[longitudeTheme.length / 2];
        // Also rebuilds mLongitudeTimes as a side effect, which the label code reads right after
        // this call.
        mLongitudeTimes = new int[longitudeTheme.length];

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        for (int i = 0, j = 0; i < longitudeTheme.length - 1; i += 2, j++) {
            // Both ends are anchored to today, and a negative value moves that end back one day.
            // For {-2100, 230}, the span runs from yesterday 21:00 to today 02:30, which is 330
            // minutes, or 5.5 hours.
            startTime.setTime(new Date());
            endTime.setTime(new Date());
            if (longitudeTheme[i] < 0) {  //起始--前一天
                // Calendar is lenient by default, so day 0 rolls back into the previous month.
                startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
            }
            startTime.set(Calendar.HOUR_OF_DAY, Math.abs(longitudeTheme[i]) / 100);
            startTime.set(Calendar.MINUTE, Math.abs(longitudeTheme[i]) % 100);

            if (longitudeTheme[i + 1] < 0) { //终止--前一天
                endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) - 1);
            }
            endTime.set(Calendar.HOUR_OF_DAY, Math.abs((longitudeTheme[i + 1])) / 100);
            endTime.set(Calendar.MINUTE, (Math.abs(longitudeTheme[i + 1])) % 100);
            // The millisecond difference is cut down to whole minutes before being turned into
            // hours.
            int time = Long.valueOf((endTime.getTimeInMillis() - startTime.getTimeInMillis()) / 1000 / 60).intValue();
            totalTimeLong[j] = (time / 60f);

            // Stored from the calendar fields, so the sign marking the previous day is dropped,
            // and -2100 becomes 2100.
            mLongitudeTimes[i] = startTime.get(Calendar.HOUR_OF_DAY) * 100 + startTime.get(Calendar.MINUTE);
            mLongitudeTimes[i + 1] = endTime.get(Calendar.HOUR_OF_DAY) * 100 + endTime.get(Calendar.MINUTE);
        }
        return totalTimeLong;
    }

    //绘制纬线
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // Draws the inner horizontal lines: mMainLatNum - 1 lines measured down from the top of
        // the main chart, which is one middle line at the default of 2. Sub-chart lines are
        // measured up from the view bottom and are drawn only when volume is on.
        if (!mIsDrawLat) {
            return;
        }
        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        //绘制纬线
        for (int i = 1; i < mMainLatNum; i++) {
            canvas.drawLine(getLeftBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    getWidth() - getRightBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    paint);
        }

        //绘制副图纬线
        if (!mIsDrawVol) {
            return;
        }
        for (int i = 1; i < mViceLatNum; i++) {
            canvas.drawLine(getLeftBorderMargin(),
                    getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                    getWidth() - getRightBorderMargin(),
                    getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                    paint);
        }
    }

    //绘制主图分时线
    private void drawMainMinLine(Canvas canvas, Paint paint) {
        // The price curve maps each close to mMainChartBottom - (close - mMainMinData) *
        // mMainRatio, so the minimum sits on the bottom line and the maximum one chart height
        // above it.
        if (mMinDataList == null || mMinDataList.size() == 0) {
            return;
        }

        paint.reset();
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);

        float startX = getLeftBorderMargin() + getBorderWidth() + 1f;
        float startY = (float) (mMainChartBottom - (mMinDataList.get(0).getClose() - mMainMinData) * mMainRatio);

        float avgStartX = getLeftBorderMargin() + getBorderWidth() + 1f;
        float avgStartY = (float) (mMainChartBottom - (mMinDataList.get(0).getStockMeanLine() - mMainMinData) * mMainRatio);

        //只有一个数据点时画圆点
        int dataSize = mMinDataList.size();
        // A single point cannot form a path, so the close and the mean are marked with small dots
        // instead.
        if (dataSize == 1) {
            paint.setColor(QuoteColorConfig.getInstance().colorBlue);
            canvas.drawCircle(startX, startY, 3, paint);
            paint.setColor(QuoteColorConfig.getInstance().colorAmber);
            canvas.drawCircle(avgStartX, avgStartY, 2, paint);
            return;
        }


        // Each segment is a cubic Bézier. The first control point continues the previous segment
        // by 1/5 of its length, and the second backs off 1/5 from the new point. For points at x
        // 0, 10 and 20, the segment ending at 20 gets control x values 12 and 18. The first
        // segment's first control point equals its start.
        Path path = new Path();
        float wPercent = (float) 1 / 5;
        float hPercent = (float) 1 / 5;
        float oldX = startX;
        float oldY = startY;
        float x = 0, y = 0;
        path.moveTo(startX, startY);
        for (int i = 1; i < dataSize; i++) {
            // Points past mMaxDate are not drawn. For example, 300 points with mMaxDate 240 stop
            // at index 239.
            if (i >= mMaxDate) {
                break;
            }
            MinDataVo data = mMinDataList.get(i);

            x = getLeftBorderMargin() + getBorderWidth() + 1f + mDataSpacing * i;
            y = (float) (mMainChartBottom - (data.getClose() - mMainMinData) * mMainRatio);

            float lastPointWidth = oldX - startX;
            float lastPointHeight = oldY - startY;
            float futurePointWidth = x - oldX;
            float futurePointHeight = y - oldY;

            float ctrlPoint1X = oldX + lastPointWidth * wPercent;
            float ctrlPoint1Y = oldY + lastPointHeight * hPercent;

            float ctrlPoint2X = x - futurePointWidth * wPercent;
            float ctrlPoint2Y = y - futurePointHeight * hPercent;

            path.cubicTo(ctrlPoint1X, ctrlPoint1Y, ctrlPoint2X, ctrlPoint2Y, x, y);

            // 记录重画点为下一次做准备
            startX = oldX;
            startY = oldY;
            oldX = x;
            oldY = y;
            lastIndex = i;

            // The mean line is drawn as straight segments within the same loop, each from the
            // previous mean point to this one.
            paint.setColor(QuoteColorConfig.getInstance().colorAmber);
            paint.setStyle(Paint.Style.FILL);
            float x2 = getBorderWidth() + getLeftBorderMargin() + 1f + mDataSpacing * i;
            float y2 = (float) (mMainChartBottom - (data.getStockMeanLine() - mMainMinData) * mMainRatio);
            canvas.drawLine(avgStartX, avgStartY, x2, y2, paint);
            avgStartX = x2;
            avgStartY = y2;
        }

        paint.setColor(QuoteColorConfig.getInstance().colorBlue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawPath(path, paint);

        //填充颜色，需要重新创建封闭曲线，否则会画出反方向的直线。
        Path fillPath = new Path();
        fillPath.addPath(path);
        fillPath.lineTo(x, mMainChartBottom);
        fillPath.lineTo(getBorderWidth() + getLeftBorderMargin() + 1f, mMainChartBottom);
        fillPath.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(13);
        canvas.drawPath(fillPath, paint);
    }

    //绘制主图Y轴方向上的值
    private void drawMainYAxisText(Canvas canvas, TextPaint paint) {
        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);
        float value = mMainMaxData;
        float persent = 0;
        // A zero previous close leaves the percent at 0 and avoids a division by zero.
        if (mPreClose != 0) {
            persent = (mMainMaxData - mPreClose) / mPreClose * 100;
        }
        float spacing = (mMainMaxData - mMainMinData) / mMainLatNum;
        for (int i = 0; i < mMainLatNum + 1; i++) {
            String persentStr = FormatParser.formatZdfString(persent);
            if (i > mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else if (i < mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else {
                paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
            }
            String valueStr = FormatParser.round2String(value, mDigits);
            // Outside mode puts prices left of the left border and percents right of the right
            // border, with top, bottom and middle rows shifted so the text stays inside its band.
            if (mIsDrawOutside) {
                if (i == 0) {
                    canvas.drawText(valueStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(valueStr),
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            paint);
                    canvas.drawText(persentStr,
                            getWidth() - getRightBorderMargin() + 12,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + mLatSpacing * i,
                            paint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(valueStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(valueStr),
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2f, paint);
                    canvas.drawText(persentStr,
                            getWidth() - getRightBorderMargin() + 12f,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2f,
                            paint);
                } else {
                    canvas.drawText(valueStr,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(valueStr),
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                    canvas.drawText(persentStr,
                            getWidth() - getRightBorderMargin() + 12f,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                }
            } else {
                // Inside mode draws prices with the grey mPricePaint at the left edge and percents
                // right-aligned at the right edge. The middle rows get no percent here.
                if (i == 0) {
                    canvas.drawText(valueStr, getBorderWidth() + getLeftBorderMargin() + 2f,
                            getBorderWidth() + getTopBorderMargin() + mTextSize, mPricePaint);
                    canvas.drawText(persentStr,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(persentStr) - 2f,
                            getBorderWidth() + getTopBorderMargin() + mTextSize + mLatSpacing * i, paint);
                } else if (i == mMainLatNum) {
                    canvas.drawText(valueStr,
                            getBorderWidth() + getLeftBorderMargin() + 2f,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * mMainLatNum - 2f,
                            mPricePaint);
                    canvas.drawText(persentStr,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(persentStr) - 2f,
                            getBorderWidth() + getTopBorderMargin() + mLatSpacing * i - 2f,
                            paint);
                } else {
                    canvas.drawText(valueStr,
                            getBorderWidth() + getLeftBorderMargin() + 2f,
                            getBorderWidth() + getTopBorderMargin() + mTextSize / 2 + mLatSpacing * i,
                            mPricePaint);
                }
            }
            // Steps down one grid row and recomputes the percent for the next label.
            value -= spacing;
            if(mPreClose != 0) {
                persent = (value - mPreClose) / mPreClose * 100;
            }
        }
    }

    //绘制X轴方向上的时间文本
    private void drawXAxisTime(Canvas canvas, TextPaint paint, float[] lngLineArray, List<String> xLabels) {
        // First label is left-aligned at the left edge, last is right-aligned at the right edge,
        // and the others are centred on lngLineArray[i - 1]. Labels sit on the view bottom, or one
        // text height under the main chart when there is a gap.
        if (xLabels.isEmpty()) return;

        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);
        float y = getHeight();
        if (mMainViceSpacing > 0) {
            y = mMainChartBottom + mTextSize;
        }

        for (int i = 0; i < xLabels.size(); i++) {
            if (i == 0) {
                canvas.drawText(xLabels.get(i),
                        getLeftBorderMargin() + getBorderWidth() + 2f,
                        y, paint);
            } else if (i == xLabels.size() - 1) {
                canvas.drawText(xLabels.get(i),
                        getWidth() - getBorderWidth() - getRightBorderMargin() - 2f - paint.measureText(xLabels.get(i)),
                        y, paint);
            } else {
                canvas.drawText(xLabels.get(i),
                        getBorderWidth() / 2 + getLeftBorderMargin() + lngLineArray[i - 1] - paint.measureText(xLabels.get(i)) / 2,
                        y, paint);
            }
        }
    }

    //设置数据
    public void setMinData(MinEvent event) {
        // A null event is ignored. Otherwise the data and both sets of chart bounds are replaced.
        // Alarms are then matched again against the new minutes, because the map holds indices
        // into mMinDataList.
        if (event == null) {
            return;
        }

        mMinDataList = event.getTodayMinDataList();
        mMainMaxData = event.getUpMaxData();
        mMainMinData = event.getUpMinData();
        mViceMaxData = event.getDownMaxData();
        mViceMinData = event.getDownMinData();
        mPreClose = event.getPreClose();
        Logger.debug(TAG, "mDataSize = " + (ListUtils.isEmpty(mMinDataList) ? "null" : mMinDataList.size()));
        postInvalidate();
        if (onParsingAlarmData()) {
            postInvalidate();
        }
    }

    /**
     * A null or empty list is ignored, so the current alarms stay. Otherwise the contents are
     * replaced and matched again against the current minute data.
     */
    public void setAlarmData(List<AlarmBean> alarmBeans) {
        if (alarmBeans != null && alarmBeans.size() > 0) {
            Logger.debug(TAG, "alarmlist size = " + alarmBeans.size());
            alarmList.clear();
            alarmList.addAll(alarmBeans);
            if (onParsingAlarmData()) {
                postInvalidate();
            }
        }
    }

    /**
     * 按代码更新已显示异动的标题
     *
     * @param title 新标题
     * @param code  异动代码
     */
    public void setAlarmItemData(String title, String code) {
        boolean canInvalidate = false;
        // Only alarms currently mapped to a minute are checked. Every such alarm with the code
        // gets the title, and a redraw is requested only if at least one changed.
        if (alarmIndexMap != null && alarmIndexMap.size() > 0 && !ListUtils.isEmpty(alarmList)) {
            for (Map.Entry<Integer, Integer> integerIntegerEntry : alarmIndexMap.entrySet()) {
                int alarmIndex = integerIntegerEntry.getValue();
                if (alarmIndex >= 0 && alarmIndex < alarmList.size() && TextUtils.equals(code, alarmList.get(alarmIndex).getCode())) {
                    alarmList.get(alarmIndex).setTitle(title);
                    canInvalidate = true;
                }
            }
        }
        if (canInvalidate) {
            postInvalidate();
        }
    }


    /**
     * Rebuilds positionXY on every frame, so hit testing in onTouchEvent only sees the tags from
     * the last draw. Entries are visited in ascending time index. Each tag is anchored at
     * startX/startY, which are set to the entry's own point before it is drawn.
     */
    private void darwAlarmData(Canvas canvas, Paint paint) {
        positionXY.clear();
        if (alarmIndexMap == null || alarmIndexMap.size() == 0 || mMinDataList == null || mMinDataList.isEmpty()
                || alarmList == null || alarmList.isEmpty()) {
            return;
        }

        float startX = getLeftBorderMargin() + getBorderWidth() + 1f;
        float startY = (float) (mMainChartBottom - (mMinDataList.get(0).getClose() - mMainMinData) * mMainRatio);
        // 图表垂直方向的中线
        float indexChartTop = (getHeight() - getBorderWidth()) / 2f;

        int dataSize = mMinDataList.size();
        int alarmSize = alarmList.size();
        for (Map.Entry<Integer, Integer> entry : alarmIndexMap.entrySet()) {
            int timeIndex = entry.getKey();
            int alarmIdndex = entry.getValue();
            // Skips entries whose indices no longer fit, which can happen when the lists are
            // replaced before the next parse.
            if (timeIndex >= dataSize || alarmIdndex >= alarmSize) {
                continue;
            }
            MinDataVo minDataVo = mMinDataList.get(timeIndex);
            AlarmBean alarmBean = alarmList.get(alarmIdndex);
            String title = alarmBean.getTitle();
            // Alarms with no title are neither drawn nor added to positionXY, so they cannot be
            // tapped.
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            float x = getLeftBorderMargin() + getBorderWidth() + 1f + mDataSpacing * timeIndex;
            float y = (float) (mMainChartBottom - (minDataVo.getClose() - mMainMinData) * mMainRatio);
            startX = x;
            startY = y;
            mLinePaint.setStyle(Paint.Style.STROKE);

            // Screen y grows downward, so upY lies below the point and downy lies above it.
            float upY = startY + LINE_HEIGHT;
            float downy = startY - LINE_HEIGHT;

            // The selected tag has a filled box in the line colour with white text. Other tags
            // have a stroked box with text in the same colour. Non-negative floats use one colour
            // and negative floats the other.
            if (selectIndex == timeIndex) {
                mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mTagPaint.setColor(Color.parseColor("#FFFFFF"));
            } else if (alarmBean.getFloats() >= 0) {
                mTagPaint.setColor(Color.parseColor("#FFD93A32"));
            } else {
                mTagPaint.setColor(Color.parseColor("#FF1EA373"));
            }
            if (alarmBean.getFloats() >= 0) {
                mLinePaint.setColor(Color.parseColor("#FFD93A32"));
                mCirclePaint.setColor(Color.parseColor("#FFD93A32"));
            } else {
                mLinePaint.setColor(Color.parseColor("#FF1EA373"));
                mCirclePaint.setColor(Color.parseColor("#FF1EA373"));
            }
            if (startY >= indexChartTop) {
                canvas.drawLine(startX, startY, startX, downy, mLinePaint);
                canvas.drawCircle(startX, startY, CIRCLE_RADIUS, mCirclePaint);
                Rect mBounds = new Rect();
                mTagPaint.getTextBounds(title, 0, title.length(), mBounds);

                // Half the text bounds. For text 40px wide and 12px tall, a centred box spans x -
                // 30 to x + 30 and rises 32px above downy.
                float textHeight = (mBounds.bottom - mBounds.top) / 2;
                float textWidth = (mBounds.right - mBounds.left) / 2;

                // Tags in the first 30 minutes extend right from the stem. A point in the last 30
                // whose x + 50 passes the view width extends left. All others are centred.
                if (timeIndex < 30) {
                    // 靠近左侧时标签向右展开
                    canvas.drawRect(startX, downy - textHeight * 2f - 20f, startX + textWidth * 2f + 10, downy, mLinePaint);
                    canvas.drawText(title, startX, downy - 10f, mTagPaint);
                    // The stored rectangle equals the drawn box, so a tap inside the visible tag
                    // selects it.
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX, downy - textHeight * 2f - 20f, startX + textWidth * 2f + 10, downy, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                } else if (timeIndex > mMinDataList.size() - 30 && startX + 50 > getWidth()) {
                    // 靠近右边界时标签向左展开
                    canvas.drawRect(startX - textWidth * 2f - 10f, downy - textHeight * 2f - 20f, startX, downy, mLinePaint);
                    canvas.drawText(title, startX - textWidth * 2f - 10f, downy - 10f, mTagPaint);
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX - textWidth * 2f - 10f, downy - textHeight * 2f - 20f, startX, downy, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                } else {
                    canvas.drawRect(startX - textWidth - 10, downy - textHeight * 2 - 20, startX + textWidth + 10, downy, mLinePaint);
                    canvas.drawText(title, startX - textWidth, downy - 10, mTagPaint);
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX - textWidth - 10, downy - textHeight * 2f - 20, startX + textWidth + 10, downy, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                }
            } else {
                canvas.drawLine(startX, startY, startX, upY, mLinePaint);
                canvas.drawCircle(startX, startY, CIRCLE_RADIUS, mCirclePaint);


                Rect mBounds = new Rect();
                mTagPaint.getTextBounds(title, 0, title.length(), mBounds);
                float textHeight = (mBounds.bottom - mBounds.top) / 2;
                float textWidth = (mBounds.right - mBounds.left) / 2;

                if (timeIndex < 30) {
                    // The same three placements, mirrored below the point, with the box starting
                    // at upY.
                    canvas.drawRect(startX, upY, startX + textWidth * 2f + 10, upY + textHeight * 2f + 20f, mLinePaint);
                    canvas.drawText(title, startX, upY + textHeight * 2f + 10f, mTagPaint);
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX, upY, startX + textWidth * 2f + 10f, upY + textHeight * 2f + 20f, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                } else if (timeIndex > mMinDataList.size() - 30 && startX + 50 > getWidth()) {
                    canvas.drawRect(startX - textWidth * 2f - 10f, upY, startX, upY + textHeight * 2f + 10f, mLinePaint);
                    canvas.drawText(title, startX - textWidth * 2f - 10f, upY + textHeight * 2f, mTagPaint);
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX - textWidth * 2f - 10f, upY, startX, upY + textHeight * 2f + 10f, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                } else {
                    canvas.drawRect(startX - textWidth - 10, upY, startX + textWidth + 10, upY + textHeight * 2 + 10, mLinePaint);
                    canvas.drawText(title, startX - textWidth, upY + textHeight * 2, mTagPaint);
                    PostionSaveBean postionSaveBean = new PostionSaveBean(startX - textWidth - 10f, upY, startX + textWidth + 10f, upY + 10 + textHeight * 2f, startX, startY, timeIndex);
                    postionSaveBean.setDataIndex(alarmIdndex);
                    positionXY.add(postionSaveBean);
                }
            }
            startX = x;
            startY = y;
        }
    }

    /**
     * Receives the alarms accepted in the latest parse, in minute order, only when the accepted
     * set has changed.
     */
    public interface OnCallBack {
        void onSubMarketChange(List<AlarmBean> list);
    }

    /**
     * Called when a tap lands outside every tag.
     */
    public interface OnBlackClickListener {
        void onClickListener();
    }

    /**
     * position is the tapped tag's index in alarmList.
     */
    public interface OnColorBarClickListener {
        void onClickListener(int position);
    }

    /**
     * Pairs each alarm, in list order, with the first eligible minute whose HH:mm matches, keeping
     * accepted alarms at least 20 minutes apart. For alarms at 10:00, 10:10 and 10:25, the first
     * and third are kept and 10:10 is skipped. With no data or no alarms, the map stays empty and
     * nothing is reported.
     */
    private boolean onParsingAlarmData() {
        lastTimeData = 0;
        alarmIndexMap.clear();
        TreeSet<Integer> arrayList = new TreeSet<>();
        if (mMinDataList == null || mMinDataList.size() == 0 || alarmList == null || alarmList.size() == 0) {
            return true;
        }
        int dataSize = mMinDataList.size();
        int alarmSize = alarmList.size();
        for (int i = 0; i < alarmSize; i++) {
            AlarmBean alarmBean = alarmList.get(i);
            // Alarm and data times are in seconds, so they are scaled to milliseconds to compare
            // with lastTimeData.
            long secondAlarm = alarmBean.getTime() * 1000L;
            if (secondAlarm - lastTimeData < 20 * 60 * 1000) { //控制20分钟
                continue;
            }
            // A missing title is filled with the instrument name from the static quote cache. Any
            // failure is ignored, and such an alarm can still be mapped but is skipped when
            // drawing.
            if (TextUtils.isEmpty(alarmBean.getTitle())) {
                try {
                    String name = Quote.getStaticCache(alarmBean.getObj()).getInstrumentName();
                    if (!TextUtils.isEmpty(name)) {
                        alarmBean.setTitle(name);
                    }
                } catch (Exception e) {
                }
            }
            // Minutes past mMaxDate, or earlier than 20 minutes after the last accepted alarm,
            // cannot take an alarm.
            for (int j = 0; j < dataSize; j++) {
                if (j >= mMaxDate) {
                    continue;
                }
                MinDataVo dataVo = mMinDataList.get(j);
                long secondData = dataVo.getTime() * 1000L;
                if (secondData - lastTimeData < 20 * 60 * 1000) { //控制20分钟
                    continue;
                }
                String keyAlarm = DateUtils.formatTime(secondAlarm, "HH:mm");
                String keyData = DateUtils.formatTime(secondData, "HH:mm");

                // An alarm at 09:30 matches the first eligible minute whatever its time. Any other
                // alarm needs an exact HH:mm match.
                if (!TextUtils.equals(keyAlarm, keyData) && !TextUtils.equals(keyAlarm, "09:30")) {
                    continue;
                }

                if (secondAlarm - lastTimeData >= 20 * 60 * 1000) { //控制20分钟
                    alarmIndexMap.put(j, i);
                    arrayList.add(i);
                    lastTimeData = secondAlarm;
                    break;
                }

            }
        }

        Logger.debug(TAG, "map size = " + alarmIndexMap.size());
        boolean isChanged = false;
        // The listener is called only when the set of accepted alarm indices differs from the
        // previous parse and at least one alarm matched.
        if (alarmIndexSet.size() != arrayList.size() || !alarmIndexSet.equals(arrayList)) {
            isChanged = true;
            alarmIndexSet.clear();
            alarmIndexSet.addAll(arrayList);
        }
        if (isChanged && mCallBack != null && alarmIndexMap.size() > 0) {
            List<AlarmBean> returnList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> integerIntegerEntry : alarmIndexMap.entrySet()) {
                int alarmIndex = integerIntegerEntry.getValue();
                if (alarmIndex >= 0 && alarmIndex < alarmList.size()) {
                    returnList.add(alarmList.get(alarmIndex));
                }
            }
            mCallBack.onSubMarketChange(returnList);
        }
        // Returns true on every path, so callers always request a redraw after parsing.
        return true;
    }


    /**
     * Without volume the sub chart has no rows, so initBaseParams gives the main grid the full
     * height. No redraw is requested here.
     */
    public void setDrawVol(boolean isDrawVol) {
        mIsDrawVol = isDrawVol;
        if (mIsDrawVol) {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = 0;
        }
    }

    public void setOnMinListener(OnMinListener listener) {
        mOnMinListener = listener;
    }

    public void setOnColorBarClickListener(OnColorBarClickListener listener) {
        mOnColorBarClickListener = listener;
    }

    public void setOnBlackClickListener(OnBlackClickListener listener) {
        mOnBlackClickListener = listener;
    }

    /**
     * Drops the minute data, so neither the curve nor the tags draw until setMinData runs again.
     * The alarm list is kept.
     */
    public void clean() {
        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();
    }

    //初始化基本参数
    private void initBaseParams() {
        // Before measurement, every layout value keeps its previous state.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }

        // 计算主图
        mLatSpacing = (getHeight() - 2 * getBorderWidth() - mMainViceSpacing - getTopBorderMargin() - getBottomBorderMargin())
                / (mMainLatNum + mViceLatNum);
        mMainChartHeight = mMainLatNum * mLatSpacing;
        mMainChartBottom = getTopBorderMargin() + getBorderWidth() + mLatSpacing * mMainLatNum;

        // 计算副图
        mViceChartHeight = mLatSpacing * mViceLatNum;
        mViceChartBottom = getHeight() - getBottomBorderMargin() - getBorderWidth();

        // 计算数据
        mViceColumnWidth = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin()) / mMaxDate;
        if (mViceColumnWidth > 2) {
            mViceColumnWidth = 2;
        }
        // 2px are removed and the rest is split into mMaxDate - 1 gaps, so index 0 sits at the
        // left and index mMaxDate - 1 at the right. A 482px plot with 241 slots gives (482 - 2) /
        // 240 = 2px per minute.
        mDataSpacing = (getWidth() - 2 * getBorderWidth() - getLeftBorderMargin() - getRightBorderMargin() - 2f) / (mMaxDate - 1);
        // Maps price to height. For example, max 11, min 9 and a 200px chart give 100px per unit,
        // so 10 sits 100px above mMainChartBottom. Equal bounds give a ratio of 0, so every point
        // sits on the bottom.
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
        // The sub-chart ratio is updated only when volume is drawn.
        if (mIsDrawVol) {
            mViceRatio = mViceChartHeight / (mViceMaxData - mViceMinData);
        }
    }


    /**
     * Registers the receiver of the accepted alarm list from onParsingAlarmData.
     */
    public void setOnCallBack(OnCallBack callBack) {
        mCallBack = callBack;
    }


    public interface OnMinListener {

        void listener(View view, List<MinDataVo> minDataVos, int i);

        void isMove(View view, boolean isMove, float index);

        void onDoubleClick(View view);
    }

}
