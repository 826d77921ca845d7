/*
 * Draws an intraday chart with a smoothed price curve, a mean-price line, dashed grid, axis labels
 * and tagged markers for market alerts, and turns taps on those tags into callbacks. The host
 * feeds it through setMinData (points, vertical range, previous close), setMarketChangeList
 * (alerts thinned to one per 20 minutes) and setLongitudeTheme (trading sessions). Each onDraw
 * first recomputes layout in initBaseParams and then draws in a fixed order; drawLongitudes
 * rewrites mMaxDate afterwards, so a frame's x spacing uses the value left by the previous frame.
 * drawMarketChangeData rebuilds mPointList with tag rectangles, which onTouchEvent hit-tests on
 * finger-up.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.business.quote.contract.MarketDataView;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ListUtils;
import com.lib.mvvm.util.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Borders, margins, paints, colors and cross state come from GridChartView; implementing
 * MarketDataView lets the host push minute data and alert lists into this view.
 */
public class MarketChangeChartView extends GridChartView implements MarketDataView {

    private static final String TAG = MarketChangeChartView.class.getName();

    /**
     * Grid row counts for the upper and lower areas; setDrawVol resets them, and their sum divides
     * the usable height in initBaseParams.
     */
    private static final int DEF_MAIN_LAT_NUM = 2;
    private static final int DEF_VICE_LAT_NUM = 2;
    private static final int DEF_LNG_NUM = 1;
    /**
     * Starting value of mMaxDate, used until drawLongitudes derives the session length in minutes.
     */
    private static final int MAX_TRADE_PERIOD = 241;
    /**
     * Pixel length of the stem between an alert's dot and its tag, upward or downward.
     */
    private int LINE_HEIGHT = 50;

    protected static final float TAG_TEXT_SIZE = 10;
    protected static final float CIRCLE_RADIUS = 5f;//圆的半径

    // 分时线数据列表
    private List<MinDataVo> mMinDataList; // 分时线数据

    private float mLatSpacing; // 横线间距：每个区域尺寸

    private float mMainViceSpacing; // 上图下图分割区域尺寸

    private float mLngSpacing; // 经度线间距
    private float mDataSpacing; // 数据间距
    private float mViceColumnWidth; // 成交量柱状体宽

    private float mMainMaxData; // 上图最大值
    private float mMainMinData; // 上图最小值
    private float preRightXY[] = new float[2];
    /**
     * Set to the last index drawn by the price loop.
     */
    private int lastIndex = 0;
    /**
     * Pixels per price unit in the upper area; 0 when max equals min, which puts every point on
     * the area's bottom edge.
     */
    private float mMainRatio; // 上图数据刻度比
    private int mMainLatNum = DEF_MAIN_LAT_NUM; // 粗略参数：上图横线格子数
    private int mViceLatNum = DEF_VICE_LAT_NUM; // 粗略参数：下图横线格子数
    private float mPreClose; // 昨收
    /**
     * Caps how many points are drawn and sets the x step as width / (mMaxDate - 1); drawLongitudes
     * sets it to the session length in minutes.
     */
    private int mMaxDate = MAX_TRADE_PERIOD; //每天的最大时间(点）

    protected Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextPaint mPricePaint = new TextPaint();

    private boolean hasInit = false;

    private boolean mIsDrawVol; // 是否绘制成交量

    private int mDigits = 2;

    /**
     * Raw session pairs in HHmm form, negative meaning the previous day, as given to
     * setLongitudeTheme.
     */
    private int[] mLongitudeTheme;
    /**
     * Same pairs rewritten by computeTotalTimes as non-negative HHmm read back from the Calendar;
     * drawLongitudes builds the axis labels from them.
     */
    private int[] mLongitudeTimes = new int[0];

    private int mLngNum; // 经度横线数量: 默认一根(不绘制横线)
    private float mMainChartHeight; // 上图部分高度
    private float mMainChartBottom; // 上图部分底端位置(除去边框: boldWidth + topBorder)
    private float mViceChartHeight; // 下图部分高度
    private float mViceChartBottom; // 下图部分底端位置

    private OnMinListener mOnMinListener;
    private OnColorBarClickListener mOnColorBarClickListener;
    /**
     * Index into mMarketChangePointList of the tapped tag, or -1; that tag is drawn filled with
     * text in the fixed selected color.
     */
    private int selectIndex = -1;
    private OnBlackClickListener mOnBlackClickListener;
    private MinChartTouchListener mTouchListener;
    private final Object object = new Object();
    /**
     * Alerts kept by setMarketChangeList; drawing may fill in their titles, and
     * setMarketChangItemData may replace them.
     */
    private List<AlarmBean> mMarketChangePointList = new ArrayList<>();
    /**
     * Rebuilt on every draw with one entry per drawn tag, holding its rectangle for hit-testing.
     */
    private List<PointBean> mPointList = new ArrayList<>();
    private long lastTimeData;
    private AlarmListCallBack mCallBack;

    public MarketChangeChartView(Context context) {
        super(context);
        init();
    }

    public MarketChangeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarketChangeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 交易时段，成对出现：[{start},{end}, ...]，时间为 HHmm 形式，负数表示前一天
     */
    public void setLongitudeTheme(List<Long> times) {
        // Null, empty or odd-sized input is ignored and the previous sessions stay; each long is
        // narrowed to int by a plain cast.
        if (times != null && !times.isEmpty() && times.size() % 2 != 1) {
            mLongitudeTheme = new int[times.size()];
            for (int i = 0; i < times.size(); i++) {
                long aLong = times.get(i);
                mLongitudeTheme[i] = (int) aLong;
            }
        }
    }

    /**
     * Runs from every constructor, so the paints and flags are set before the first draw; the tag
     * paint centers text on its x.
     */
    private void init() {
        mTagPaint.reset();
        mTagPaint.setTextSize(DensityUtils.dp2px(getContext(), TAG_TEXT_SIZE));
        mTagPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTagPaint.setTextAlign(Paint.Align.CENTER);//此处设置文字居中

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

        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Gestures are left to this listener after the tap check in onTouchEvent.
        mTouchListener = new MinChartTouchListener<MarketChangeChartView>(this);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked here: the first tag whose rectangle strictly contains the
        // point wins, and if none does, the blank-tap listener and the analytics event fire; every
        // event still goes on to mTouchListener.
        boolean flag = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (!ListUtils.isEmpty(mPointList)) {
                    for (PointBean bean : mPointList) {
                        int marketChangeIndex = bean.getMarketChangeIndex();
                        if (bean.getTextStrokeRect() == null) {
                            continue;
                        }
                        RectF textStrokeRect = bean.getTextStrokeRect();
                        if (x < textStrokeRect.right && x > textStrokeRect.left) {
                            if (y > textStrokeRect.top && y < textStrokeRect.bottom) {
                                flag = false;
                                selectIndex = marketChangeIndex;
                                invalidate();
                                // Bounds check because the alert list can be replaced between a
                                // draw and a tap; the listener gets the alert's position in the
                                // list last passed to setMarketChangeList, not its position among
                                // the drawn tags.
                                if (mOnColorBarClickListener != null && selectIndex < mMarketChangePointList.size()) {
                                    mOnColorBarClickListener.onClickListener(mMarketChangePointList.get(selectIndex).getHistoryIndex());
                                }
                                break;
                            }
                        }
                    }
                }
                // Reached only when no tag was hit; a failure in analytics reporting is swallowed
                // so it cannot break touch handling.
                if (flag) {
                    if (mOnBlackClickListener != null) {
                        mOnBlackClickListener.onClickListener();
                    }

                    try {
                        EventReporter.onEvent("quote_home", "大盘异动-图表");
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
        if (mTouchListener != null) {
            return mTouchListener.onTouch(this, event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 改变十字线的位置
     */
    @Override
    public void onChartTouch(float x, float y) {
        mCrossPointF.set(x, y);
        mIsShowCross = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no gap between the upper and lower areas, the bottom margin is set to one text
        // height so the time labels drawn at the bottom fit.
        if (mMainViceSpacing == 0) {
            setBottomBorderMargin(mTextSize);
        }
        // 1.初始化绘制参数
        initBaseParams();
        // 2.绘制外边框
        drawBolder(canvas, mPaint);
        // 3.绘制经度线，顶连线，底连线 Longitude
        drawLongitudes(canvas, mPaint, mTextPaint);
        // 4.绘制横线 Latitude
        drawLatitudes(canvas, mPaint);
        // 5.绘制分时线、均价线
        drawMainMinLine(canvas, mPaint);
        // 6.绘制Y轴数据
        drawMainYAxisText(canvas, mTextPaint);
        // 7.异动线
        drawMarketChangeData(canvas);
    }

    /**
     * 绘制边框
     */
    private void drawBolder(Canvas canvas, Paint paint) {
        // Both area frames are drawn only when all four sides are visible; the lower frame starts
        // below the upper one by mMainViceSpacing.
        if (mIsLeftVisible && mIsTopVisible && mIsRightVisible && mIsBottomVisible) {
            paint.reset();
            paint.setColor(mLatColor);
            paint.setStrokeWidth(1.5f);
            paint.setAntiAlias(true);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            // 绘制上下区域边框
            canvas.drawRect(getLeftBorderMargin(), getTopBorderMargin() + getBorderWidth() / 2, getWidth()
                    - getRightBorderMargin(), mMainChartBottom, paint);
            canvas.drawRect(getLeftBorderMargin(), mMainChartBottom + mMainViceSpacing, getWidth() - getRightBorderMargin(),
                    mViceChartBottom, paint);
        }
    }

    /**
     * 绘制经度线
     */
    private void drawLongitudes(Canvas canvas, Paint paint, TextPaint textPaint) {

        if (!mIsDrawLng) {
            return;
        }
        paint.reset();
        paint.setColor(mLngColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);
        // 有效宽度
        float validWidth = getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin() - 2;

        float totalTimes = 0;
        List<String> timeTemp = new ArrayList<>();
        DecimalFormat format = new DecimalFormat("00");

        // With no sessions set, no lines or time labels are drawn and mMaxDate keeps its previous
        // value.
        if (null == mLongitudeTheme || mLongitudeTheme.length == 0) {
            //什么也不绘制
        } else {

            // 经度分割区时间
            float[] spaceTimes = new float[0];

            // 计算总时长
            float[] hours = computeTotalTimes(mLongitudeTheme);

            // Several sessions: one vertical line per boundary, at a distance proportional to
            // cumulative hours. Example: 0930-1130 and 1300-1500 give hours [2, 2], total 4, so
            // one line at validWidth * 2 / 4, the middle.
            if (mLongitudeTheme.length != 2) {
                // 多个交易时间段
                mLngNum = hours.length - 1;
                for (float hour : hours) {
                    totalTimes += hour;
                }
                spaceTimes = new float[hours.length - 1];
                for (int i = 0; i < hours.length - 1; i++) {
                    float sumTime = 0;
                    for (int j = 0; j <= i; j++) {
                        // 计算时间合集
                        sumTime += hours[j];
                    }
                    spaceTimes[i] = validWidth / totalTimes * sumTime;
                }
                for (int i = 0; i < mLngNum; i++) {

                    // 绘制上图经度线
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() / 2 + spaceTimes[i],
                            getTopBorderMargin() + getBorderWidth(),
                            getLeftBorderMargin() + getBorderWidth() / 2 + spaceTimes[i],
                            mMainChartBottom,
                            paint);

                    // 绘制下图O点线
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() / 2 + spaceTimes[i],
                            mViceChartBottom - mLatSpacing * mViceLatNum,
                            getLeftBorderMargin() + getBorderWidth() / 2 + spaceTimes[i],
                            mViceChartBottom,
                            paint);

                }
                // Walks the normalized pairs: ends give single labels, inner points join an end
                // with the next start. For [930, 1130, 1300, 1500] this yields "09:30",
                // "11:30/13:00", "15:00".
                for (int i = 0; i < mLongitudeTimes.length; i++) {

                    // 计算标注时间
                    int startMin = Math.abs(mLongitudeTimes[i] % 100);
                    int startHour = Math.abs(mLongitudeTimes[i] / 100);

                    if (i == 0 || i == mLongitudeTimes.length - 1) {
                        // 直接获取开始或结束时间
                        timeTemp.add(format.format(startHour) + ":" + format.format(startMin));
                    } else {
                        // 拼接起连接点时间
                        timeTemp.add(format.format(startHour) + ":" + format.format(startMin)
                                + "/"
                                + format.format(mLongitudeTimes[i + 1] / 100) + ":" + format.format(mLongitudeTimes[i + 1] % 100));
                        // Skips the start just joined into this label, so the loop's own increment
                        // lands on the next session's end.
                        i++;
                    }

                }

            } else {
                // 只有一个交易时间段
                if (hours[0] > 6) {
                    mLngNum = (int) (hours[0] / 6) - 1;
                } else {
                    mLngNum = 0;
                }
                // 上图部分
                totalTimes = hours[0];
                // Equal spacing: mLngNum lines split the width into mLngNum + 1 parts.
                mLngSpacing = validWidth / (mLngNum + 1);
                spaceTimes = new float[mLngNum];
                for (int i = 1; i <= mLngNum; i++) {
                    spaceTimes[i - 1] = (float) i * mLngSpacing;
                    // 上图日期连接线
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + (float) i * mLngSpacing,
                            getTopBorderMargin() + getBorderWidth(),
                            getLeftBorderMargin() + getBorderWidth() + (float) i * mLngSpacing,
                            mMainChartBottom,
                            paint);

                    // 下图日期连接线
                    canvas.drawLine(getLeftBorderMargin() + getBorderWidth() + (float) i * mLngSpacing,
                            mViceChartBottom - mLatSpacing * mViceLatNum,
                            getLeftBorderMargin() + getBorderWidth() + (float) i * mLngSpacing,
                            mViceChartBottom,
                            paint);
                }

                // 计算标注时间 start
                int startMin = Math.abs(mLongitudeTimes[0] % 100);
                // Labels start at the session start and add 6 hours per line, wrapping past 24;
                // e.g. 21:00 gives 21:00, 03:00, 09:00, 15:00, then the end time.
                int startHour = Math.abs(mLongitudeTimes[0] / 100);
                timeTemp.add(format.format(startHour) + ":" + format.format(startMin));
                for (int i = 0; i < mLngNum; i++) {
                    startHour = startHour + 6;
                    if (startHour >= 24) {
                        startHour = startHour - 24;
                    }
                    timeTemp.add(format.format(startHour) + ":" + format.format(startMin));
                }

                // 计算标注时间 end
                int endMin = Math.abs(mLongitudeTimes[1] % 100);
                int endHour = Math.abs(mLongitudeTimes[1] / 100);
                timeTemp.add(format.format(endHour) + ":" + format.format(endMin));
            }

            // 绘制X轴时间
            drawXAxisTime(canvas, textPaint, spaceTimes, timeTemp);

            // Session length in minutes, e.g. 4 hours gives 240; the next initBaseParams uses it
            // for x spacing and the price loop for its cap.
            mMaxDate = (int) (totalTimes * 60);
        }

    }

    /**
     * @param longitudeTheme 成对的交易时段 [{start},{end}, ...]
     * @return 每个交易时段的结束减去开始(h)
     */
    private float[] computeTotalTimes(int[] longitudeTheme) {

        // Converts each pair to hours, returns them one per session, and as a side effect fills
        // mLongitudeTimes, which drawLongitudes reads right after.
        float[] result = new float[longitudeTheme.length / 2];
        mLongitudeTimes = new int[longitudeTheme.length];
        int index = 0;

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Each bound is placed on today's date at its HH:mm, moved back a day when negative.
        // Example: -2100 and 230 give yesterday 21:00 to today 02:30, 330 minutes, 5.5 hours.
        for (int i = 0; i < longitudeTheme.length - 1; i = i + 2) {

            start.setTime(new Date());
            end.setTime(new Date());

            if (longitudeTheme[i] < 0) {
                start.set(Calendar.DATE, start.get(Calendar.DATE) - 1);
            }
            start.set(Calendar.HOUR_OF_DAY, Math.abs(longitudeTheme[i]) / 100);
            start.set(Calendar.MINUTE, Math.abs(longitudeTheme[i]) % 100);

            if (longitudeTheme[i + 1] < 0) {
                end.set(Calendar.DATE, end.get(Calendar.DATE) - 1);
            }
            end.set(Calendar.HOUR_OF_DAY, Math.abs(longitudeTheme[i + 1]) / 100);
            end.set(Calendar.MINUTE, Math.abs(longitudeTheme[i + 1]) % 100);

            // Millisecond difference reduced to whole minutes, then to hours as a float.
            long time = (end.getTimeInMillis() - start.getTimeInMillis()) / 1000 / 60;

            result[index] = Long.valueOf(time).intValue() / 60f;

            // Stored from the Calendar, so the day sign is dropped and only HHmm remains.
            mLongitudeTimes[i] = start.get(Calendar.HOUR_OF_DAY) * 100 + start.get(Calendar.MINUTE);
            mLongitudeTimes[i + 1] = end.get(Calendar.HOUR_OF_DAY) * 100 + end.get(Calendar.MINUTE);

            index++;
        }


        return result;
    }

    /**
     * 绘制纬度线
     */
    private void drawLatitudes(Canvas canvas, Paint paint) {

        if (!mIsDrawLat) {
            return;
        }

        paint.reset();
        paint.setColor(mLatColor);
        paint.setStrokeWidth(mLngLatWidth);
        paint.setAntiAlias(true);
        paint.setPathEffect(mDashPathEffect);

        // 上图部分横线
        for (int i = 1; i < mMainLatNum; i++) {
            // Upper-area lines at each multiple of mLatSpacing below the top border; with two rows
            // that is one middle line.
            canvas.drawLine(getLeftBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    getWidth() - getRightBorderMargin(),
                    getTopBorderMargin() + getBorderWidth() + mLatSpacing * i,
                    paint);
        }

        // Lower-area lines, only when volume is enabled, measured up from the bottom edge.
        if (mIsDrawVol) {
            // 下图部分横线
            for (int i = 1; i < mViceLatNum; i++) {
                canvas.drawLine(getLeftBorderMargin(),
                        getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                        getWidth() - getRightBorderMargin(),
                        getHeight() - getBorderWidth() - getBottomBorderMargin() - mLatSpacing * i,
                        paint);
            }
        }
    }

    /**
     * 绘制分时价格线及均价线
     */
    private void drawMainMinLine(Canvas canvas, Paint paint) {

        // The field is read once so this whole pass works on one list even if setMinData or clean
        // replaces it.
        List<MinDataVo> minDataList = mMinDataList;
        if (minDataList == null || minDataList.size() == 0) {
            return;
        }
        paint.reset();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);

        int dataSize = 0;
        float currX = getLeftBorderMargin() + getBorderWidth() + 1;
        // Price to y: bottom - (value - min) * ratio. Example: bottom 300, min 10, ratio 20 px and
        // close 12 give y 260.
        float currY = (float) (mMainChartBottom - (minDataList.get(0).getClose() - mMainMinData) * mMainRatio);
        float staticX = getLeftBorderMargin() + getBorderWidth() + 1;
        float staticY = (float) (mMainChartBottom - (minDataList.get(0).getStockMeanLine() - mMainMinData) * mMainRatio);
        /**
         * 加载当前数据
         */
        dataSize = minDataList.size();
        // A single point cannot form a path, so the price and the mean are each shown as a small
        // dot.
        if (dataSize == 1) {
            paint.setColor(QuoteColorConfig.getInstance().colorBlue);
            canvas.drawCircle(currX, currY, 3f, paint);
            paint.setColor(QuoteColorConfig.getInstance().colorAmber);
            canvas.drawCircle(staticX, staticY, 2f, paint);
            return;
        }
        Path path = new Path();
        float lastX = 0;
        path.moveTo(currX, currY);

        // 贝塞尔控制点依赖前两个点
        float prevPrevX = currX;
        float prevPrevY = currY;
        float prevX = currX;
        float prevY = currY;
        // Points at index mMaxDate or beyond are not drawn, keeping the curve inside the session
        // width.
        for (int i = 1; i < dataSize && i < mMaxDate; i++) {
            MinDataVo data = minDataList.get(i);
            currX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * i;
            currY = (float) (mMainChartBottom - (data.getClose() - mMainMinData) * mMainRatio);
            // Bezier controls push 0.2 of the previous step out of the previous point and pull 0.2
            // of the current step back from the current point. Example: prev-prev (5,110), prev
            // (10,100), current (15,90) give controls (11,98) and (14,92); on the first step both
            // earlier points coincide.
            path.cubicTo(prevX + (prevX - prevPrevX) * 0.2f, prevY + (prevY - prevPrevY) * 0.2f, currX - (currX - prevX) * 0.2f, currY - (currY - prevY) * 0.2f, currX, currY);
            lastX = currX;
            /**
             * 绘制平均线
             */
            lastIndex = i;
            // The mean line is drawn segment by segment during the loop, while the price curve is
            // collected and stroked once afterwards.
            paint.setColor(QuoteColorConfig.getInstance().colorAmber);
            paint.setStyle(Paint.Style.FILL);

            float stopX = getBorderWidth() + getLeftBorderMargin() + 1 + mDataSpacing * i;
            float stopY = (float) (mMainChartBottom - (data.getStockMeanLine() - mMainMinData) * mMainRatio);
            canvas.drawLine(staticX, staticY, stopX, stopY, paint);
            staticX = stopX;
            staticY = stopY;

            prevPrevX = prevX;
            prevPrevY = prevY;
            prevX = currX;
            prevY = currY;
        }
        paint.setColor(QuoteColorConfig.getInstance().colorBlue);
        paint.setStyle(Paint.Style.STROKE);//绘制空心线
        paint.setAlpha(255);
        canvas.drawPath(path, paint);
        // Shaded area: the curve closed down to the bottom at the last x and back to the left
        // edge, filled at alpha 13 of 255.
        Path pathAlpha = new Path();
        pathAlpha.addPath(path);
        pathAlpha.lineTo(lastX, mMainChartBottom);
        pathAlpha.lineTo(getBorderWidth() + getLeftBorderMargin() + 1, mMainChartBottom);
        pathAlpha.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(13);
        canvas.drawPath(pathAlpha, paint);
    }

    /**
     * 绘制Y轴价格
     */
    private void drawMainYAxisText(Canvas canvas, TextPaint paint) { // 绘制上图Y轴
        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);
        // Labels run from the maximum down in mMainLatNum equal steps. Example: max 11, min 9,
        // previous close 10, two rows give 11.00 / +10%, 10.00 / 0%, 9.00 / -10%.
        float yAxis = mMainMaxData;

        //正负比例的分割
        float ratio = 0;
        // With no previous close the percentage stays 0 instead of dividing by zero.
        if (mPreClose != 0) {
            ratio = (mMainMaxData - mPreClose) / mPreClose * 100;
        }

        float valueSpacing = (mMainMaxData - mMainMinData) / mMainLatNum;
        for (int i = 0; i < mMainLatNum + 1; i++) {
            String textRatio = FormatParser.formatZdfString(ratio);
            // The color is picked by the row's side of the middle index; the middle row itself
            // uses the label color.
            if (i > mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorUp);
            } else if (i < mMainLatNum / 2) {
                paint.setColor(QuoteColorConfig.getInstance().colorDown);
            } else {
                paint.setColor(QuoteColorConfig.getInstance().colorLabelText);//平
            }
            String textValue = FormatParser.round2String(yAxis, mDigits);
            // Outside mode puts prices left of the frame and percentages right of it; the top
            // row's baseline is lowered by a text height, the bottom row is raised 2 px and middle
            // rows are centered by half a text height.
            if (mIsDrawOutside) {
                if (i == 0) {
                    // 左侧
                    canvas.drawText(textValue,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(textValue),
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            paint);
                    // 右侧
                    canvas.drawText(textRatio,
                            getWidth() - getRightBorderMargin() + 12,
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            paint);
                } else if (i == mMainLatNum) {
                    // 左侧
                    canvas.drawText(textValue,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(textValue),
                            getTopBorderMargin() + getBorderWidth() + mLatSpacing * i - 2,
                            paint);
                    // 右侧
                    canvas.drawText(textRatio,
                            getWidth() - getRightBorderMargin() + 12,
                            getTopBorderMargin() + getBorderWidth() + mLatSpacing * i - 2,
                            paint);
                } else {
                    // 左侧
                    canvas.drawText(textValue,
                            getLeftBorderMargin() - getBorderWidth() / 2 - 12 - paint.measureText(textValue),
                            getTopBorderMargin() + getBorderWidth() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                    // 右侧
                    canvas.drawText(textRatio,
                            getWidth() - getRightBorderMargin() + 12,
                            getTopBorderMargin() + getBorderWidth() + mTextSize / 2 + mLatSpacing * i,
                            paint);
                }
            } else {
                // Inside mode draws prices with mPricePaint just inside the left border, and
                // percentages on the right only for the top and bottom rows.
                if (i == 0) {
                    // 左侧
                    canvas.drawText(textValue,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            mPricePaint);
                    // 右侧
                    canvas.drawText(textRatio,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(textRatio) - 2,
                            getTopBorderMargin() + getBorderWidth() + mTextSize + mLatSpacing * i,
                            paint);
                } else if (i == mMainLatNum) {
                    // 左侧
                    canvas.drawText(textValue,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getTopBorderMargin() + getBorderWidth() + mLatSpacing * mMainLatNum - 2,
                            mPricePaint);
                    // 右侧
                    canvas.drawText(textRatio,
                            getWidth() - getRightBorderMargin() - getBorderWidth() / 2 - paint.measureText(textRatio) - 2,
                            getTopBorderMargin() + getBorderWidth() + mLatSpacing * i - 2,
                            paint);
                } else {
                    // 左侧
                    canvas.drawText(textValue,
                            getBorderWidth() + getLeftBorderMargin() + 2,
                            getTopBorderMargin() + getBorderWidth() + mTextSize / 2 + mLatSpacing * i,
                            mPricePaint);
                }
            }

            yAxis -= valueSpacing;
            // Percentage is recomputed from the stepped price for the next row.
            ratio = (mPreClose != 0) ? ((yAxis - mPreClose) / mPreClose * 100) : 0;
        }
    }

    /**
     * 绘制X轴时间
     */
    private void drawXAxisTime(Canvas canvas, TextPaint paint, float[] xPoints, List<String> timeTemp) {

        // Needs at most timeTemp.size() - 2 positions in xPoints; both session layouts in
        // drawLongitudes meet this, giving one more label than lines at each end.
        if (timeTemp.isEmpty()) {
            return;
        }

        paint.setColor(QuoteColorConfig.getInstance().colorLabelText);
        paint.setAntiAlias(true);

        // Baseline is the view's bottom unless a gap separates the two areas, in which case labels
        // sit just under the upper area.
        float xPoint = getHeight();
        if (mMainViceSpacing > 0) {
            xPoint = mMainChartBottom + mTextSize;
        }

        // First label is left-aligned, last right-aligned, and each middle label is centered on
        // line i - 1.
        for (int i = 0; i < timeTemp.size(); i++) {
            if (i == 0) {
                canvas.drawText(timeTemp.get(i), getLeftBorderMargin() + getBorderWidth() + 2, xPoint, paint);
            } else if (i == timeTemp.size() - 1) {
                canvas.drawText(timeTemp.get(i), getWidth() - getBorderWidth() - getRightBorderMargin() - 2 - paint.measureText(timeTemp.get(i)), xPoint, paint);
            } else {
                float xPointPos = getBorderWidth() / 2 + getLeftBorderMargin() + xPoints[i - 1] - paint.measureText(timeTemp.get(i)) / 2;
                canvas.drawText(timeTemp.get(i), xPointPos, xPoint, paint);
            }
        }
    }

    /**
     * 设置分时数据
     *
     * @param e
     */
    @Override
    public void setMinData(MinEvent e) {
        // Null events are ignored; the new range takes effect through mMainRatio at the next draw.
        if (e == null) {
            return;
        }

        mMinDataList = e.getTodayMinDataList();
        mMainMaxData = e.getUpMaxData();
        mMainMinData = e.getUpMinData();
        mPreClose = e.getPreClose();
        Logger.debug(TAG, " min data size = " +
                (ListUtils.isEmpty(mMinDataList) ? "null" : mMinDataList.size()));
        invalidate();
    }

    /**
     * 大盘异动
     *
     * @param marketChangeBeanList
     */
    @Override
    public void setMarketChangeList(List<AlarmBean> marketChangeBeanList) {
        Logger.debug(TAG, "alarm data size = " +
                (ListUtils.isEmpty(marketChangeBeanList) ? "null" : marketChangeBeanList.size()));
        // Cleared first, so empty input leaves no alerts, but it then returns before notifying the
        // callback or redrawing.
        mMarketChangePointList.clear();
        if (ListUtils.isEmpty(marketChangeBeanList)) {
            return;
        }
        int index = 0;
        long lastTime = 0;
        Calendar calendar = Calendar.getInstance();
        int size = marketChangeBeanList.size();
        // Keeps the first 09:30 alert, then only alerts at least 20 minutes after the last kept
        // one. Example: 09:30, 09:45, 09:52, 10:10 keeps 09:30 and 09:52 (22 min), drops 09:45
        // (15) and 10:10 (18).
        for (int i = 0; i < size; i++) {

            AlarmBean bean = marketChangeBeanList.get(i);

            // Alert times are in seconds, hence the factor of 1000; hour and minute follow the
            // device time zone.
            calendar.setTimeInMillis(bean.getTime() * 1000);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            Logger.error("hourOfDay = " + hourOfDay + "  minuteOfHour = " + minute);
            // Drops 11:31 through 12:59.
            if ((hourOfDay == 11 && minute > 30) || hourOfDay == 12) { // 过滤午间休市时段的数据
                continue;
            }

            // Minute difference via integer division; lastTime starts at 0, so the first alert
            // that reaches this check is always kept.
            long difference = bean.getTime() / 60 - lastTime / 60;

            // index rises only here, so only the first 09:30 alert bypasses the 20-minute rule.
            if (TextUtils.equals(DateUtils.formatTime(bean.getTime() * 1000, "HH:mm"), "09:30") && index == 0) {
                bean.setHistoryIndex(i);
                mMarketChangePointList.add(bean);
                lastTime = bean.getTime();
                index++;
                continue;
            }

            // History index is the alert's position in the input list, which tap callbacks later
            // report.
            if (difference >= 20) {
                bean.setHistoryIndex(i);
                mMarketChangePointList.add(bean);
                lastTime = bean.getTime();
            }
        }
        Logger.debug(TAG, "alarm draw size = " +
                (ListUtils.isEmpty(mMarketChangePointList) ? "null" : mMarketChangePointList.size()));


        // The callback gets a copy, so it cannot alter the list used for drawing.
        if (mCallBack != null) {
            mCallBack.onAlarmListChanged(new ArrayList<>(mMarketChangePointList));
        }
        invalidate();
    }

    @Override
    public void setMarketChangItemData(String key, String value) {

        // Only the first alert whose code equals key gets the new title; nothing happens if none
        // matches.
        if (ListUtils.isEmpty(mMarketChangePointList)) {
            return;
        }
        for (int i = 0, len = mMarketChangePointList.size(); i < len; i++) {
            if (TextUtils.equals(mMarketChangePointList.get(i).getCode(), key)) {
                mMarketChangePointList.get(i).setTitle(value);
                invalidate();
                break;
            }
        }
    }

    @Override
    public void setCallBack(AlarmListCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 画图
     *
     * @param canvas
     */
    private void drawMarketChangeData(Canvas canvas) {


        // Tags need both minute data and alerts; a missing list means no tags and an empty
        // mPointList from the previous draw stays.
        if (ListUtils.isEmpty(mMinDataList) || ListUtils.isEmpty(mMarketChangePointList)) {
            return;
        }

        // Alerts outside the minute range of the loaded data, compared in whole minutes, are
        // skipped.
        long start = mMinDataList.get(0).getTime() / 60;
        long end = mMinDataList.get(mMinDataList.size() - 1).getTime() / 60;
        RectF lastReact = new RectF();
        int lastIndex = 0;
        // Only the left and right of this rectangle are used, to keep tags inside the frame
        // horizontally.
        RectF rectClip = getCanDrawAreaRect();
        float totalHeight = getHeight() - getBorderWidth();
        mPointList.clear();
        for (int i = 0, size = mMarketChangePointList.size(); i < size; i++) {
            AlarmBean bean = mMarketChangePointList.get(i);
            if (bean == null) {
                continue;
            }
            String label;
            // A missing title is looked up from the static cache by the alert's object and stored
            // on the bean, so later draws skip the lookup; alerts without a name are skipped.
            if (TextUtils.isEmpty(bean.getTitle())) {
                StaticCodeVo staticCache = Quote.getStaticCache(bean.getObj());
                if (staticCache == null) {
                    continue;
                }
                label = staticCache.getInstrumentName();
                if (TextUtils.isEmpty(label)) {
                    continue;
                }
                bean.setTitle(label);
                mMarketChangePointList.set(i, bean);
            }
            // 2.1.1 设置TEXT
            label = bean.getTitle();
            long currentPoint = bean.getTime() / 60;

            if (currentPoint < start) {
                continue;
            }

            if (currentPoint > end) {
                continue;
            }

            // Search starts at the previous tag's index, assuming alerts come in time order.
            int minIndex = getMinIndex(DateUtils.formatTime(bean.getTime() * 1000, "HH:mm"), bean.getTime(), lastIndex);
            if (minIndex == -1) {
                continue;
            }

            //超过一半的时候数字在上
            float y1;
            // Half the view height splits points into those whose tag goes up and those whose tag
            // goes down.
            float lineHeight = totalHeight / 2f;
            //判断是否绿色还是红色标签
            boolean select = selectIndex == i;
            if (select) {
                mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            } else {
                mLinePaint.setStyle(Paint.Style.STROKE);
            }
            // Tag color follows the sign of getFloats, zero counting as non-negative.
            int color = bean.getFloats() >= 0 ? Color.parseColor("#FFD93A32") : Color.parseColor("#FF1EA373");
            //选中的设置为白色字体
            int textColor = select ? Color.parseColor("#FFFFFF") : color;
            mTagPaint.setColor(textColor);

            //2.2 画文本的背景线和圆点
            float[] startXY = getMarketChangeXY(minIndex);
            // Null when the index lies beyond the data or beyond mMaxDate, so no tag is drawn for
            // a point the curve does not show.
            if (startXY == null) {
                continue;
            }
            float startX = startXY[0];
            float startY = startXY[1];
            //Y上下偏移的距离
            float upDif = startY - LINE_HEIGHT;
            float downDif = startY + LINE_HEIGHT;
            mLinePaint.setColor(color);

            //画圆点
            mCirclePaint.setColor(color);
            canvas.drawCircle(startX, startY, CIRCLE_RADIUS, mCirclePaint);

            //3.获取文本区域
            Rect textRect = new Rect();
            mTagPaint.getTextBounds(label, 0, label.length(), textRect);

            //文字的上下偏移
            float textUpDif = (textRect.bottom - textRect.top) / 2f + 5;
            // Half-width with 5 px padding; the full box is text size plus 10 px each way.
            float rectLength = (textRect.right - textRect.left) / 2f + 5;

            float textHeight = (textRect.bottom - textRect.top) + 10;
            float textWidth = (textRect.right - textRect.left) + 10;

            //4.计算显示区域
            RectF reactValue = new RectF();
            // Box centered on the point, then pushed inside the left or right edge with its width
            // kept.
            reactValue.left = startX - rectLength;
            reactValue.right = startX + rectLength;

            //文本框超出可绘制区域时贴边显示
            if (reactValue.left < rectClip.left) {
                reactValue.left = rectClip.left;
                reactValue.right = reactValue.left + textWidth;
            } else if (reactValue.right > rectClip.right) {
                reactValue.right = rectClip.right;
                reactValue.left = reactValue.right - textWidth;
            }

            //5.处理重叠
            //文字是否本该显示在上面
            boolean isUp = startY >= lineHeight;
            // Screen y grows downward, so a point in the lower half gets its tag above, and one in
            // the upper half gets it below.
            if (isUp) {
                y1 = upDif;
                reactValue.top = upDif - textHeight;//上沿
                reactValue.bottom = upDif;//下沿

            } else {
                y1 = downDif;
                reactValue.top = downDif;
                reactValue.bottom = downDif + textHeight;
            }

            //与上一个标签重叠时上下错开
            if (isOverlap(lastReact, reactValue)) {
                // Only the previous tag is checked. If the new top falls inside it, the box moves
                // 6 px below it; if the new bottom does, 6 px above. Example: previous 100-120,
                // new top 110 becomes 126. The stem end y1 follows the moved box.
                if (reactValue.top >= lastReact.top && reactValue.top <= lastReact.bottom) {
                    reactValue.top = lastReact.bottom + 6;
                    reactValue.bottom = reactValue.top + textHeight;
                    if (isUp) {
                        y1 = reactValue.bottom;
                    } else {
                        y1 = reactValue.top;
                    }
                } else if (reactValue.bottom >= lastReact.top && reactValue.bottom <= lastReact.bottom) {
                    reactValue.bottom = lastReact.top - 6;
                    reactValue.top = reactValue.bottom - textHeight;
                    if (isUp) {
                        y1 = reactValue.bottom;
                    } else {
                        y1 = reactValue.top;
                    }
                }
            }
            //6.绘制垂直线 背景 文本
            // 直线
            canvas.drawLine(startX, startY, startX, y1, mLinePaint);
            //背景


            canvas.drawRect(reactValue.left, reactValue.top, reactValue.right, reactValue.bottom, mLinePaint);
            //文本
            Paint.FontMetrics fontMetrics = mTagPaint.getFontMetrics();
            // Offset from the font box center to the baseline, so the text is centered vertically
            // in the box.
            float offY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

            float originY = reactValue.top + textUpDif + offY;

            // x is the box center even after clamping, since the box width is twice rectLength;
            // the tag paint centers text.
            canvas.drawText(label, reactValue.left + rectLength, originY, mTagPaint);
            //循环变量处理
            lastIndex = minIndex;
            lastReact = reactValue;

            // Stores i, the alert's index in mMarketChangePointList, which onTouchEvent saves as
            // selectIndex and the next draw compares with i.
            PointBean pointBean = new PointBean(bean, i);
            //图形
            pointBean.setTextStrokeRect(reactValue);
            mPointList.add(pointBean);
        }
    }

    //矩形是否相交
    private boolean isOverlap(RectF first, RectF second) {
        // Edges are inclusive, so boxes that only touch count as overlapping; the first tag
        // compares against an empty box at the origin.
        if (first.right < second.left) {
            return false;
        }

        if (first.bottom < second.top) {
            return false;
        }

        if (first.left > second.right) {
            return false;
        }

        if (first.top > second.bottom) {
            return false;
        }

        return true;
    }

    //返回原始数据中该索引对应的绘制坐标
    private float[] getMarketChangeXY(int index) {
        // Uses the same x step and price-to-y formula as the curve, so the dot sits on the drawn
        // line.
        if (mMinDataList == null || mMinDataList.size() <= 0) {
            return null;
        }
        if (index >= mMinDataList.size()) {
            return null;
        }
        if (index >= mMaxDate) {
            return null;
        }

        MinDataVo data = mMinDataList.get(index);
        float currX = getLeftBorderMargin() + getBorderWidth() + 1 + mDataSpacing * index;
        float currY = (float) (mMainChartBottom - (data.getClose() - mMainMinData) * mMainRatio);
        float[] result = new float[2];
        result[0] = currX;
        result[1] = currY;
        return result;
    }

    /**
     * 找到时间对应的分时数据位置
     */
    private int getMinIndex(String hhmm, long millisecond, int lastIndex) {
        // Returns the first index from lastIndex on whose HH:mm equals the alert's, among points
        // no more than 120 after the given time; an invalid start resets to 0 and no match gives
        // -1.
        if (!ListUtils.isEmpty(mMinDataList)) {
            if (lastIndex < 0 || lastIndex >= mMinDataList.size()) {
                lastIndex = 0;
            }
            int size = mMinDataList.size();
            for (int i = lastIndex; i < size; i++) {
                MinDataVo vo = mMinDataList.get(i);
                if (vo != null && vo.getTime() - millisecond <= 120) {
                    String target = DateUtils.formatTime(vo.getTime() * 1000, "HH:mm");
                    // An alert at 13:00 also matches a point labelled 13:01.
                    if (TextUtils.equals(target, "13:01")
                            && TextUtils.equals(hhmm, "13:00")) {
                        return i;
                    }
                    if (TextUtils.equals(hhmm, target)) {
                        return i;
                    }
                }
            }

        }
        return -1;
    }

    //可绘制标签的区域
    private RectF getCanDrawAreaRect() {
        // Left and right are the inner frame edges with 1 px inset.
        float left = getLeftBorderMargin() + getBorderWidth() + 1;
        float right = getWidth() - getRightBorderMargin() - getBorderWidth() - 1;
        return new RectF(left, mMainMaxData, right, mMainMinData);
    }

    /**
     * 是否绘制成交量
     *
     * @param vol
     */
    public void setDrawVol(boolean vol) {
        this.mIsDrawVol = vol;

        // Without volume the lower area has no rows, so initBaseParams gives the upper area the
        // whole height.
        if (vol) {
            // 绘制成交量: 上图及下图部分纬度线格数
            mMainLatNum = DEF_MAIN_LAT_NUM;
            mViceLatNum = DEF_VICE_LAT_NUM;
        } else {
            // 不绘制成交量: 只有上图部分有纬度线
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

    public interface OnMinListener {

        void listener(View view, List<MinDataVo> current, int x);

        void isMove(View view, boolean isLeft, float offsetX);

        void onDoubleClick(View view);
    }


    /**
     * Receives the history index of a tapped tag.
     */
    public interface OnColorBarClickListener {
        void onClickListener(int item);
    }

    /**
     * Called when a tap lands on no tag.
     */
    public interface OnBlackClickListener {
        void onClickListener();
    }

    /**
     * Drops the minute data and hides the cross; alerts are kept but no tags are drawn until
     * minute data return; postInvalidate lets this run from any thread.
     */
    public void clean() {

        mMinDataList = null;
        mIsShowCross = false;
        postInvalidate();

    }

    /**
     * 初始化图表画图参数, 绘制时调用, 防止参数改变无法及时更新界面
     */
    private void initBaseParams() {
        // Skipped until measured, keeping previous values. Example: height 400, border 1, top
        // margin 10, bottom 20, 2+2 rows give spacing (400-2-10-20)/4 = 92 and upper bottom
        // 10+1+184 = 195.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }

        // 上图底部位置需要 去除边框，边框大小的 分时线顶部空间，纬度线底部空间
        mLatSpacing = (getHeight() - getBorderWidth() * 2 - mMainViceSpacing - getTopBorderMargin() -
                getBottomBorderMargin()) / (mMainLatNum + mViceLatNum);
        mMainChartHeight = mMainLatNum * mLatSpacing;
        mMainChartBottom = getTopBorderMargin() + getBorderWidth() + mMainLatNum * mLatSpacing;

        mViceChartHeight = mViceLatNum * mLatSpacing;
        mViceChartBottom = getHeight() - getBottomBorderMargin() - getBorderWidth();


        // 成交量柱子宽度
        mViceColumnWidth = (getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin()) / (mMaxDate);
        // Column width is capped at 2 px.
        if (mViceColumnWidth > 2) {
            mViceColumnWidth = 2;
        }

        // 数据间隔宽度
        mDataSpacing = (getWidth() - getBorderWidth() * 2 - getLeftBorderMargin() - getRightBorderMargin() - 2) / (mMaxDate - 1);
        // With width 1000, border 1, no margins and mMaxDate 241, mDataSpacing is 996 / 240 = 4.15
        // px.
        mMainRatio = mMainMaxData == mMainMinData ? 0 : mMainChartHeight / (mMainMaxData - mMainMinData);
    }

    /**
     * Links a drawn alert, its index in the alert list and the box it was drawn in, for tap
     * hit-testing.
     */
    static class PointBean {
        private AlarmBean marketChangeBean;

        private RectF textStrokeRect;

        private int marketChangeIndex;

        public PointBean(AlarmBean marketChangeBean, int marketChangeIndex) {
            this.marketChangeBean = marketChangeBean;
            this.marketChangeIndex = marketChangeIndex;
        }

        public AlarmBean getMarketChangeBean() {
            return marketChangeBean;
        }

        public void setMarketChangeBean(AlarmBean marketChangeBean) {
            this.marketChangeBean = marketChangeBean;
        }

        public RectF getTextStrokeRect() {
            return textStrokeRect;
        }

        public void setTextStrokeRect(RectF textStrokeRect) {
            this.textStrokeRect = textStrokeRect;
        }

        public int getMarketChangeIndex() {
            return marketChangeIndex;
        }

        public void setMarketChangeIndex(int marketChangeIndex) {
            this.marketChangeIndex = marketChangeIndex;
        }
    }
}
