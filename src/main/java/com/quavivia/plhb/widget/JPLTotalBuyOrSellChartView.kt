/*
 * Draws a per-day bar chart: buy bars rise above a zero line, sell bars hang below it, a net-buy
 * polyline joins the bar centres, five labelled grid lines sit behind them, and a long press shows
 * a tooltip bitmap. Data comes from a JPLAdapter subclass through setAdapter or
 * notifyDataSetChanged into format(), which builds a Model of ItemBeans and a padded yMax.
 * calculate() turns that model into pixel rects and points once the view has a measured size, and
 * onDraw only paints those stored shapes. The isNeedCalculate flag links the steps: onMeasure sets
 * it on a size change, format sets it when no size is known yet, and onDraw consumes it. A
 * GestureDetector long press sets isHasLongPress, later moves change the selected bar and
 * re-render the tooltip, and up or cancel clears the selection.
 */
package com.quavivia.plhb.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.quavivia.plhb.R
import com.quavivia.plhb.callback.DataChangeNotifier
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * 自定义买卖
 */
class JPLTotalBuyOrSellChartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DataChangeNotifier {


    /**
     * 数据类
     */
    private var mModel: Model? = null
    /**
     * 画笔
     */
    private var mChartViewPaint: Paint? = null
    /**
     * mLinePaint is shared by the grid lines and the long-press vertical line, so onDraw sets its
     * colour again before each use.
     */
    private var mLinePaint: Paint? = null
    private var mNetBuyLinePaint: Paint? = null
    private var mTextPaint: Paint? = null

    /**
     * 颜色
     */
    private var mUpColor: Int = Color.parseColor("#E03C34")
    /**
     * mUpColor paints buy bars and a positive net buy in the tooltip; mDownColor paints sell bars
     * and a net buy of zero or less.
     */
    private var mDownColor: Int = Color.parseColor("#1EA373")
    private var mNetBuyColor: Int = Color.parseColor("#FFBC21")
    private var mLineColor: Int = Color.parseColor("#DBDBDB")
    private var mTextColor: Int = Color.parseColor("#333333")

    /**
     * 是否需要计算结果
     * 例如改变布局后，之前的数据不再适应，需要重新计算
     */
    private var isNeedCalculate = true

    /**
     * 长按相关
     */
    private var isHasLongPress = false
    /**
     * The bitmap is the rendered tooltip, BitmapRect is its full source bounds, ShowRect is where
     * it lands on screen, and Position is the selected bar index, or -1 when none is selected.
     */
    private var mLongProcessBitmap: Bitmap? = null
    private var mLongProcessBitmapRect: Rect? = null
    private var mLongProcessBitmapShowRect: Rect? = null
    private var mLongProcessPosition = -1

    /**
     * 手势相关
     */
    private var mGesture: GestureDetector? = null

    /**
     * 最大宽度高度
     */
    private var mMaxWidth: Int = 0
    /**
     * These hold the last measured size; onMeasure compares against them to detect a layout
     * change, and format checks them to decide whether calculate can run at once.
     */
    private var mMaxHeight: Int = 0

    /**
     * 数据
     */
    private var mAdapter: JPLAdapter? = null

    /**
     * 字体大小及各尺寸
     */
    private var mTextSize = 0f
    /**
     * These are pixel sizes: the label column before the first bar, each bar's width, the bottom
     * strip for day labels and the grid stroke.
     */
    private var mYTextMaxWidth = 0
    private var mChartViewWidth = 0
    private var mBottomTextMaxHeight = 0
    private var mLatitudeLineWidth = 0f


    init {
        mGesture = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onLongPress(e: MotionEvent) {
                        isHasLongPress = true
                        onLongPressMethod(e)
                    }
                })

        // Sizes must be set before initPaint, because the paints read mTextSize and
        // mLatitudeLineWidth.
        mTextSize = dp2px(10f)
        mYTextMaxWidth = dp2px(32f).toInt()
        mChartViewWidth = dp2px(12f).toInt()
        mBottomTextMaxHeight = dp2px(16f).toInt()
        mLatitudeLineWidth = dp2px(0.5f)
        initPaint()
    }

    /**
     * The model is rebuilt at once; this method does not register the view as the adapter's
     * observer.
     */
    fun setAdapter(adapter: JPLAdapter) {
        mAdapter = adapter
        format()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A new size makes the stored pixel geometry stale, so the next onDraw recomputes it.
        if (measuredWidth != mMaxWidth || measuredHeight != mMaxHeight) {
            isNeedCalculate = true
        }
        mMaxWidth = measuredWidth
        mMaxHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mAdapter == null || mAdapter!!.getSize() <= 0) {
            return
        }
        // The flag is cleared before calculating, so a calculate that returns early, for example
        // when yMax is 0, is not retried every frame.
        if (isNeedCalculate) {
            isNeedCalculate = false
            calculate()
        }
        // Geometry is absent when calculate returned early, for instance when every value is small
        // enough that yMax truncates to 0.
        if (mModel == null || mModel!!.latitudeList == null) {
            return
        }
        //绘制坐标
        mTextPaint!!.textAlign = Paint.Align.LEFT
        mLinePaint!!.color = mLineColor
        // Each grid line is a zero-height rect drawn as a horizontal line, with its label
        // left-aligned at x 0.
        mModel!!.latitudeList?.let {
            for (bean in it) {
                bean.latitudeRect?.apply {
                    canvas.drawLine(left, top, right, bottom, mLinePaint!!)
                }
                bean.textXY?.let {
                    canvas.drawText(bean.text, it[0], it[1], mTextPaint!!)
                }
            }
        }
        mTextPaint!!.textAlign = Paint.Align.CENTER
        mModel!!.dataList?.apply {
            var lastPointX = 0f
            var lastPointY = 0f
            forEachIndexed { index, bean ->
                bean.buyRect?.apply {
                    mChartViewPaint!!.color = mUpColor
                    canvas.drawRect(this, mChartViewPaint!!)
                }
                bean.sellRect?.apply {
                    mChartViewPaint!!.color = mDownColor
                    canvas.drawRect(this, mChartViewPaint!!)
                }
                // The first item only records where the polyline starts, and each later item draws
                // a segment from the previous point; a single item draws no line.
                if (index == 0) {
                    lastPointX = bean.netBuyXY!![0]
                    lastPointY = bean.netBuyXY!![1]
                } else {
                    val pointX = bean.netBuyXY!![0]
                    val pointY = bean.netBuyXY!![1]
                    canvas.drawLine(lastPointX, lastPointY, pointX, pointY, mNetBuyLinePaint!!)
                    lastPointX = pointX
                    lastPointY = pointY
                }

                bean.textXY?.apply {
                    //绘制时间
                    canvas.drawText(bean.day, this[0], this[1], mTextPaint!!)
                }
            }
        }

        //长按处理
        if (mLongProcessBitmap != null && mLongProcessBitmapRect != null) {
            // mLongProcessPosition is set together with the bitmap in onLongPressMethod, so it
            // indexes the selected bar here.
            val dataList = mModel!!.dataList!!
            val bean: ItemBean = dataList[mLongProcessPosition]
            //长按位置的竖线

            mLinePaint!!.color = Color.parseColor("#666666")
            // The vertical marker runs through the selected bar's centre, from the top down to the
            // top of the day-label strip.
            val left = bean.buyRect!!.left + mChartViewWidth / 2f
            val bottom = (mMaxHeight - mBottomTextMaxHeight).toFloat()
            canvas.drawLine(left, 0f, left, bottom, mLinePaint!!)


            // The tooltip is drawn last so that it covers the bars and lines beneath it.
            canvas.drawBitmap(
                    mLongProcessBitmap!!, mLongProcessBitmapRect!!, mLongProcessBitmapShowRect!!,
                    Paint(Paint.ANTI_ALIAS_FLAG)
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector so it can time a long press from ACTION_DOWN.
        mGesture!!.onTouchEvent(event)
        when (event.action) {
            // Once a long press is active, moves stop the parent from intercepting and update the
            // selection; otherwise the parent gets control back.
            MotionEvent.ACTION_MOVE -> if (isHasLongPress) {
                parent.requestDisallowInterceptTouchEvent(true)
                onLongPressMethod(event)
                return true
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            // Returning true on DOWN is what lets the view receive the MOVE and UP events that
            // follow.
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            // At the end of a gesture the selection is cleared, and the view redraws only if a
            // tooltip was showing.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isHasLongPress = false
                if (mLongProcessBitmap != null) {
                    onResetLongPressParams()
                    invalidate()
                }
                return false
            }
            else -> {
                return false
            }
        }
    }


    /**
     * This is the DataChangeNotifier callback, and it rebuilds the model from the adapter.
     */
    override fun notifyDataSetChanged() {
        format()
    }

    /**
     * Stroke widths only matter for drawLine; the bars use FILL style.
     */
    private fun initPaint() {
        mChartViewPaint = Paint().apply {
            color = mUpColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mLinePaint = Paint().apply {
            color = mLineColor
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = mLatitudeLineWidth
        }
        mNetBuyLinePaint = Paint().apply {
            color = mNetBuyColor
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = dp2px(2f)
        }
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = mTextColor
            textSize = mTextSize
            isFakeBoldText = false
            textAlign = Paint.Align.CENTER
        }
    }



    /**
     * The method reads every adapter position and keeps the largest absolute buy or sell value;
     * net buy does not count toward yMax.
     */
    private fun format() {
        if (mAdapter == null) {
            return
        }
        mModel = Model()
        var yMax = 0f
        val size = mAdapter!!.getSize()
        for (i in 0 until size) {
            val totalBuy = mAdapter!!.getTotalBuyData(i)
            val totalSell = mAdapter!!.getTotalSellData(i)
            val netBuy = mAdapter!!.getNetBuyData(i)
            val time = mAdapter!!.getTime(i)
            yMax = max(yMax, max(abs(totalBuy), abs(totalSell)))
            val bean = ItemBean(
                    totalBuy, totalSell, netBuy, formatTime(time, "yyyy-MM-dd"), formatTime(time, "dd"), i
            )
            mModel!!.addItem(bean)
        }
        // yMax is padded by a sixth and truncated; for example a maximum of 60 gives 70, and 3.0
        // gives 3.5, which becomes 3.
        mModel!!.yMax = (yMax + yMax / 6).toInt()
        // With a known size the geometry is computed now; otherwise it waits for the first onDraw
        // after measurement.
        if (mMaxWidth > 0 && mMaxHeight > 0) {
            isNeedCalculate = false
            calculate()
        } else {
            isNeedCalculate = true
        }
        invalidate()
    }

    /**
     * @content 时间戳（秒或毫秒）按指定格式转换
     */
    private fun formatTime(timestamp: Long, output: String): String {
        var date = ""
        try {
            val formatter = SimpleDateFormat(output, Locale.getDefault())
            // A value longer than ten characters is taken as milliseconds and anything shorter as
            // seconds, so a 10-digit value is multiplied by 1000 and a 13-digit one is used as is.
            // On an exception the result stays an empty string.
            date = formatter.format(if (timestamp.toString().length > 10) timestamp else timestamp * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date
    }


    /**
     * The plot area above the bottom strip is split into two halves. The zero line sits at
     * latitudeRealHeight, and yMax fills the upper half for buys and the lower half for sells.
     */
    private fun calculate() {
        if (mModel == null || mModel!!.yMax <= 0) {
            return
        }
        val latitudeMaxValue = mMaxWidth - mYTextMaxWidth
        val latitudeHeight = mMaxHeight - mBottomTextMaxHeight
        val latitudeIndex = 2
        var latitudeStep = 0
        // This uses integer division; for example a height of 200 minus a strip of 16 gives
        // latitudeHeight 184 and a half of 92.
        val latitudeRealHeight = latitudeHeight / latitudeIndex
        val size = if ((mModel!!.dataList != null)) mModel!!.dataList!!.size else 0
        if (0 == size) {
            return
        }
        //天数
        val actualDay = if ((mModel!!.dataList != null)) mModel!!.dataList!!.size else size
        val fontMetrics = mTextPaint!!.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        // textBase is the offset from a text line's vertical centre to its baseline.
        val textBase = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        //横线及刻度文字
        mModel!!.latitudeList = ArrayList()
        val latitudeRealHeightF = latitudeRealHeight.toFloat()
        val latitudeStepY = latitudeRealHeightF / 2
        val maxWidthF = mMaxWidth.toFloat()
        // The five lines sit at quarter steps, which gives y 0, 46, 92, 138 and 184 in the example
        // above. Their labels read yMax, half, 0, minus half and minus yMax.
        for (i in 0..4) {
            val latitudeY = i * latitudeStepY
            val latitudeBean = LatitudeBean()
            latitudeBean.latitudeRect = RectF(0f, latitudeY, maxWidthF, latitudeY)
            // The top label is pushed down by a full font height and the bottom one raised, so
            // both stay inside the view; the middle labels are centred on their lines.
            val textY = when (i) {
                0 -> fontHeight
                4 -> latitudeHeight - textBase / 2
                else -> latitudeY + textBase / 2
            }
            latitudeBean.textXY = floatArrayOf(0f, textY)
            when (i) {
                0 -> latitudeBean.text = "${mModel!!.yMax}亿"
                1 -> latitudeBean.text = String.format("%.0f亿", mModel!!.yMax / 2f)
                2 -> latitudeBean.text = "0"
                3 -> latitudeBean.text = String.format("-%.0f亿", mModel!!.yMax / 2f)
                4 -> latitudeBean.text = "-${mModel!!.yMax}亿"
            }
            mModel!!.latitudeList!!.add(latitudeBean)
        }

        // The gap makes the last bar end at the right edge. For example, 300 px of bar area with 5
        // days of 12 px bars gives (300-60)/4 = 60. A single day gets no gap and sits at the left.
        latitudeStep = if (actualDay > 1) {
            (latitudeMaxValue - actualDay * mChartViewWidth) / (actualDay - 1)
        } else {
            0
        }
        //柱形图的起始x坐标
        var barX = mYTextMaxWidth


        //计算top
        val yMax: Int = mModel!!.yMax
        //单位值对应高度
        val unitTrueHeight = latitudeRealHeightF / yMax

        for (itemBean in mModel!!.dataList!!) {
            // The buy bar rises from the zero line by |totalBuy| scaled; for example 35 × 92/70 =
            // 46 px, so its top is at 46.
            val buyBarTop = (latitudeRealHeightF - abs(itemBean.totalBuy) * unitTrueHeight).toInt()
            itemBean.buyRect = Rect(
                    barX, buyBarTop,
                    barX + mChartViewWidth, latitudeRealHeight
            )

            // The sell bar extends down from the zero line by |totalSell| scaled.
            val sellBarBottom = (abs(itemBean.totalSell) * unitTrueHeight + latitudeRealHeightF).toInt()
            itemBean.sellRect = Rect(
                    barX, latitudeRealHeight,
                    barX + mChartViewWidth, sellBarBottom
            )

            //净买入
            val netBuyViewHeight = itemBean.netBuy * unitTrueHeight
            // Net buy keeps its sign, so a positive value plots above the zero line and a negative
            // one below; it is not limited to yMax.
            itemBean.netBuyXY = floatArrayOf(barX + mChartViewWidth / 2f, latitudeRealHeightF - netBuyViewHeight)
            //文案
            itemBean.textXY = floatArrayOf(
                    barX + mChartViewWidth / 2f,
                    mMaxHeight - fontHeight / 2f + textBase
            )
            // The next bar starts one bar width plus the computed gap to the right.
            barX += mChartViewWidth + latitudeStep
        }
    }

    private fun dp2px(dp: Float): Float {
        val scale = resources.displayMetrics.density
        // The extra 0.5 rounds to the nearest pixel when callers truncate with toInt; callers that
        // keep the Float also keep that half pixel.
        return dp * scale + 0.5f
    }

    /**
     * The hit test uses only x and matches a bar whose buy rect spans it; the tooltip is rebuilt
     * only when the matched bar differs from the current selection.
     */
    private fun onLongPressMethod(event: MotionEvent) {
        val x: Float = event.x
        val dataList = mModel?.dataList ?: return
        for ((index, bean) in dataList.withIndex()) {
            // Before calculate has run the rects are null, so no bar can be hit.
            if (bean.buyRect == null || bean.sellRect == null) {
                continue
            }
            if (x >= bean.buyRect!!.left && x <= bean.buyRect!!.right && mLongProcessPosition != index) {
                // The tooltip is anchored at the middle of the bar area: past the middle its right
                // edge sits there, otherwise its left edge does.
                val gapWidth = (mMaxWidth - mYTextMaxWidth) / 2
                val bitmap = getLongPressViewBitmap(bean)
                mLongProcessBitmap = bitmap
                bitmap.run {
                    mLongProcessBitmapRect = Rect(0, 0, width, height)
                    val minWidth = x - mYTextMaxWidth
                    if (minWidth > gapWidth) {
                        //移动到右侧，textView移动到左侧显示
                        mLongProcessBitmapShowRect = Rect(
                                mYTextMaxWidth + gapWidth - width,
                                0,
                                mYTextMaxWidth + gapWidth,
                                height
                        )
                    } else {
                        mLongProcessBitmapShowRect = Rect(
                                mYTextMaxWidth + gapWidth,
                                0,
                                mYTextMaxWidth + gapWidth + width,
                                height
                        )
                    }
                }
                mLongProcessPosition = index
                invalidate()
            }
        }
    }


    /**
     * The tooltip layout is inflated without a parent, filled with the item's values, measured
     * unconstrained and laid out at its natural size. It is then drawn into a new ARGB_8888 bitmap
     * each time the selection changes.
     */
    private fun getLongPressViewBitmap(itemBean: ItemBean): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.jpl_total_buy_or_sell_long_press_view, null)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val tvBuy = view.findViewById<TextView>(R.id.tvBuy)
        val tvSell = view.findViewById<TextView>(R.id.tvSell)
        val tvNetBuy = view.findViewById<TextView>(R.id.tvNetBuy)

        //数据赋值
        tvTime.text = itemBean.time
        tvBuy.text = "+${itemBean.totalBuy}亿"
        // The sell value is shown as its stored number after a "-" prefix.
        tvSell.text = "-${itemBean.totalSell}亿"
        // A net buy of exactly zero counts as not positive, so it shows a "-" sign in the down
        // colour.
        val isPositive = itemBean.netBuy > 0
        tvNetBuy.text = "${if (isPositive) '+' else '-'}${abs(itemBean.netBuy)}亿"
        tvNetBuy.setTextColor(if (isPositive) mUpColor else mDownColor)

        view.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * ShowRect is left as it is, but onDraw only uses it while the bitmap is set.
     */
    private fun onResetLongPressParams() {
        mLongProcessPosition = -1
        mLongProcessBitmapRect = null
        mLongProcessBitmap = null
        isHasLongPress = false
    }


    /**
     * 每个柱状图
     */
    class ItemBean {
        /**
         * time holds the full date for the tooltip and day holds the day of month for the axis
         * label.
         */
        var time: String = ""
        var day: String = ""
        var totalBuy = 0f
        var totalSell = 0f
        var netBuy = 0f

        /**
         * These pixel shapes are filled in by calculate and stay null until then.
         */
        var buyRect: Rect? = null
        var sellRect: Rect? = null

        /**
         * 净买入
         */
        var netBuyXY: FloatArray? = null
        /**
         * 显示时间
         */
        var textXY: FloatArray? = null


        var position = 0

        constructor()

        constructor(totalBuy: Float, totalSell: Float, netBuy: Float, time: String, day: String, position: Int) {
            this.totalBuy = totalBuy
            this.totalSell = totalSell
            this.netBuy = netBuy
            this.time = time
            this.day = day
            this.position = position

        }
    }

    /**
     * 整个大类
     */
    class Model {

        //纵轴最大值
        var yMax: Int = 0
        /**
         * 每个柱状图数据
         */
        var dataList: MutableList<ItemBean>? = null
        /**
         * 横线数据
         */
        var latitudeList: MutableList<LatitudeBean>? = null

        /**
         * The list is created on the first add, so an adapter of size 0 leaves dataList null.
         */
        fun addItem(itemBean: ItemBean) {
            if (null == dataList) {
                dataList = ArrayList()
            }
            dataList!!.add(itemBean)
        }

    }

    /**
     * 横线
     */
    class LatitudeBean {
        /**
         * This is a zero-height rect spanning the full view width at a grid line's y.
         */
        var latitudeRect: RectF? = null
        /**
         * 显示文字
         */
        var text: String = ""
        /**
         * 显示文字的x，y坐标
         */
        var textXY: FloatArray? = null
    }


    /**
     * Subclasses supply a value at each position, and notifyDataSetChanged forwards to the single
     * registered observer.
     */
    abstract class JPLAdapter {

        private var mCallBack: DataChangeNotifier? = null

        open fun notifyDataSetChanged() {
            mCallBack?.notifyDataSetChanged()
        }

        /**
         * Registering replaces any earlier observer, because only one is kept.
         */
        fun registerAdapterDataObserver(callBack: DataChangeNotifier) {
            mCallBack = callBack
        }

        abstract fun getSize(): Int

        abstract fun getTotalBuyData(position: Int): Float

        abstract fun getTotalSellData(position: Int): Float

        abstract fun getNetBuyData(position: Int): Float

        abstract fun getTime(position: Int): Long

    }
}
