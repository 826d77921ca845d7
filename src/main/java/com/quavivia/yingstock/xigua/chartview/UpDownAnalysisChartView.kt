/*
 * Draws several percentage lines supplied by a ChartAdapter over a bordered grid of four columns
 * and three rows, with value labels on the left edge and an optional long-press tooltip. The
 * adapter's notifyDataChanged reaches refresh, which turns adapter values into a Path and a list
 * of PointData per line. If the view has no size yet, needsLayout postpones that work to the next
 * onDraw. Later refreshes append only points from pointsDrawn onward, unless the value range
 * widened, in which case every path is rebuilt. With long press enabled, touches pick the nearest
 * point of the first line, and its values are rendered into a bitmap that is drawn with a cursor
 * and dots until the finger lifts.
 */
package com.quavivia.yingstock.xigua.chartview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.libs.core.common.utils.ColorUtils
import com.libs.core.common.utils.DensityUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 涨跌分析分时图
 */
class UpDownAnalysisChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), ChartRefreshListener {

    /**
     * Gates both claiming the touch stream on ACTION_DOWN and drawing the long-press overlay;
     * while false, onLongPressMove and drawLongPressOverlay return at once.
     */
    private var supportLongProcess = false

    /**
     * Shown as the tooltip title; it is read each time createTipBitmap builds a bitmap, so a
     * change appears on the next selection.
     */
    var mLongProcessTipsTitle = "昨日涨跌"      // 长松提示框名字

    private var adapter: ChartAdapter? = null

    /**
     * Copies of the measured size taken in onMeasure; they stay 0 until the first measure pass,
     * which tells refreshChart whether it can build paths yet.
     */
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0

    private lateinit var textPaint: Paint
    private lateinit var linePaint: Paint

    /**
     * Tooltip state set together in onLongPressMove; the overlay draws only while tipBitmap and
     * bitmapSrcRect are both non-null.
     */
    private var bitmapSrcRect: Rect? = null
    private var bitmapDstRect: Rect? = null
    private var tipBitmap: Bitmap? = null
    private var gestureDetector: GestureDetector
    /**
     * Set by the gesture detector's long-press callback and cleared on up or cancel; while true,
     * move events update the selection instead of letting the parent take the gesture.
     */
    private var longPressing: Boolean = false

    private var textSize: Float = 0.toFloat()
    private var lineWidth: Float = 0.toFloat()
    private var dotSize: Float = 0.toFloat()
    /**
     * One entry per adapter line, holding its path and per-point pixel positions; null until the
     * first build and again after setAdapter.
     */
    private var linePaths: ArrayList<LineData>? = null
    private var dashEffect: DashPathEffect? = null

    private var rowSpacing: Float = 0.toFloat()
    private var columnSpacing: Float = 0.toFloat()
    /**
     * Running extremes of all values seen; both start at 0 and only widen, so the plotted range
     * always includes zero.
     */
    private var maxValue: Float = 0.toFloat()
    private var minValue: Float = 0.toFloat()
    /**
     * Number of points already turned into path segments, so the next build can append from this
     * index.
     */
    private var pointsDrawn: Int = 0
    private var pointSpacing: Float = 0.toFloat()
    private var gridColor: Int = Color.parseColor("#DBDBDB")
    private var labelColor: Int = Color.parseColor("#999999")

    private var needsLayout = true

    /**
     * Index of the point under the long-press cursor, or -1 when none is selected.
     */
    private var selectedIndex = -1
    /**
     * Fixed number of x slots: points are spaced measuredWidth / (pointCount - 1) apart whatever
     * the adapter reports, so a 480 px width gives 2 px steps. buildLinePaths reads this as
     * this.pointCount because a local of the same name holds the adapter's count.
     */
    private var pointCount = 241

    init {
        // Every touch event is fed to this detector; its long-press callback selects the point
        // under the finger at once instead of waiting for a move.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                longPressing = true
                onLongPressMove(e)
            }
        })

        // These sizes must be set before initPaints, which copies textSize and lineWidth into the
        // paints.
        textSize = dpToPx(10f)
        lineWidth = dpToPx(0.5f)
        dotSize = dpToPx(5f)

        initPaints()
    }

    fun setSupportLongProcess(isSupportLongProcess: Boolean) {
        supportLongProcess = isSupportLongProcess
    }

    /**
     * Dropping linePaths and pointsDrawn makes the next build create a fresh LineData list sized
     * to the new adapter's line count and plot from the first point.
     */
    fun setAdapter(adapter: ChartAdapter) {
        this.adapter = adapter
        adapter.setCallBack(this)
        pointsDrawn = 0
        linePaths?.clear()
        linePaths = null
        refreshChart()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        adapter?.let {
            if (it.getPointCount() > 0) {
                // Handles a refresh that arrived before the view was measured; the build runs once
                // here, and later builds come only from refreshChart.
                if (needsLayout) {
                    needsLayout = false
                    buildLinePaths()
                }

                // Grid first, then lines, then labels, then the overlay, so the cursor and tooltip
                // stay on top.
                drawBorder(canvas)
                drawGridLines(canvas)
                drawLinePaths(canvas)
                drawYLabels(canvas)
                drawLongPressOverlay(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            // Claiming ACTION_DOWN is what lets later events reach this view; without long-press
            // support it falls through to return false, so the rest of the gesture goes elsewhere.
            MotionEvent.ACTION_DOWN -> {
                if (supportLongProcess) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> if (longPressing) {
                parent.requestDisallowInterceptTouchEvent(true)
                onLongPressMove(event)
                return true
            } else {
                // Before a long press starts, the parent may still take the gesture, for example
                // to scroll.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                longPressing = false
                if (tipBitmap != null) {
                    resetLongPress()
                    invalidate()
                }
            }
        }
        return false
    }

    override fun refresh() {
        refreshChart()
    }

    private fun drawBorder(canvas: Canvas) {
        linePaint.style = Paint.Style.STROKE
        linePaint.color = gridColor
        linePaint.pathEffect = null
        linePaint.strokeWidth = lineWidth
        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), linePaint)
    }

    private fun drawGridLines(canvas: Canvas) {

        // Draws two dashed horizontal lines at rowSpacing and 2 * rowSpacing and three solid
        // vertical lines at 1, 2 and 3 times columnSpacing; drawBorder supplies the outer edges.
        var xStart = lineWidth
        var yStart = rowSpacing
        val xEnd = measuredWidth - lineWidth
        val yEnd = measuredHeight - lineWidth

        // 横向虚线
        linePaint.color = gridColor
        linePaint.style = Paint.Style.FILL
        linePaint.pathEffect = dashEffect
        linePaint.strokeWidth = lineWidth
        for (i in 0..1) {
            canvas.drawLine(xStart, yStart, xEnd, yStart, linePaint)
            yStart += rowSpacing
        }

        // 纵向实线
        xStart = lineWidth
        linePaint.pathEffect = null
        yStart = yEnd

        var columnX = columnSpacing
        for (i in 0..2) {
            // xStart is reused here as the top y, so each vertical line runs from lineWidth down
            // to the bottom edge.
            canvas.drawLine(columnX, xStart, columnX, yStart, linePaint)
            columnX += columnSpacing
        }
    }

    private fun drawLinePaths(canvas: Canvas) {
        linePaths?.forEach {
            val path = it.path
            if (path != null) {
                linePaint.color = it.color
                linePaint.style = Paint.Style.STROKE
                linePaint.strokeWidth = dpToPx(1f)
                canvas.drawPath(path, linePaint)
            }
        }
    }

    private fun drawYLabels(canvas: Canvas) {
        if (adapter == null) return
        var yLabelVal: Float
        var x = lineWidth
        // With maxValue 3 and minValue -3, step is 2, so the four labels read 3, 1, -1 and -3
        // followed by %; the top one is shifted down by textSize to stay inside the view.
        val step = (maxValue - minValue) / 3f

        (0..3).forEach {
            var y: Float
            when (it) {
                0 -> {
                    y = lineWidth + textSize
                    yLabelVal = maxValue
                    canvas.drawText(FormatParser.round2String(yLabelVal, 1) + "%", x, y, textPaint)
                }
                3 -> {
                    y = measuredHeight - lineWidth
                    yLabelVal = minValue
                    canvas.drawText(FormatParser.round2String(yLabelVal, 1) + "%", x, y, textPaint)
                }
                else -> {
                    y = rowSpacing * it + textSize / 2
                    yLabelVal = maxValue - step * it
                    canvas.drawText(FormatParser.round2String(yLabelVal, 1) + "%", x, y, textPaint)
                }
            }
        }
    }

    private fun drawLongPressOverlay(canvas: Canvas) {
        // Precondition: every line has at least selectedIndex + 1 points, because the index chosen
        // from the first line is used on all lines.
        if (!supportLongProcess) return
        tipBitmap?.let { bitmap ->
            bitmapSrcRect?.let {
                val point = linePaths?.let {
                    it[0].points!![selectedIndex]
                }

                point?.let { p ->
                    linePaint.color = Color.parseColor("#666666")
                    linePaint.style = Paint.Style.FILL
                    linePaint.pathEffect = null
                    linePaint.strokeWidth = dpToPx(0.5f)
                    canvas.drawLine(p.coordinates[0], 0f, p.coordinates[0], measuredHeight.toFloat(), linePaint)
                }

                // 绘制圆点
                linePaths?.also {
                    // Each line gets a dot of radius dotSize / 2 at the selected index, in that
                    // line's color.
                    val size = dotSize / 2
                    linePaint.style = Paint.Style.FILL
                    linePaint.pathEffect = null
                    (0 until it.size).forEach { i ->
                        val point1 = it[i]
                        val point = point1.points!![selectedIndex]
                        linePaint.color = point1.color
                        canvas.drawCircle(point.coordinates[0], point.coordinates[1], size, linePaint)
                    }
                }
                canvas.drawBitmap(bitmap, it, bitmapDstRect!!, Paint(Paint.ANTI_ALIAS_FLAG))
            }
        }
    }

    private fun initPaints() {
        dashEffect = DashPathEffect(floatArrayOf(DensityUtils.dp2px(context, 1.5f).toFloat(), DensityUtils.dp2px(context, 1.5f).toFloat()), 0f)
        run {
            linePaint = Paint()
            linePaint.color = gridColor
            linePaint.style = Paint.Style.FILL
            linePaint.isAntiAlias = true
            linePaint.strokeWidth = lineWidth
        }

        run {
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            textPaint.color = labelColor
            textPaint.textSize = textSize
            textPaint.isFakeBoldText = false
            textPaint.textAlign = Paint.Align.LEFT
        }
    }

    /**
     * Builds immediately only once onMeasure has given a size; otherwise the build waits for
     * onDraw via needsLayout. A redraw is requested either way.
     */
    private fun refreshChart() {
        if (adapter == null) return

        if (measuredWidth > 0 && measuredHeight > 0) {
            needsLayout = false
            buildLinePaths()
        } else {
            needsLayout = true
        }

        invalidate()
    }

    /**
     * Row and column spacing are fixed on the first build and kept afterwards, even if the view
     * size changes.
     */
    private fun buildLinePaths() {
        // 列宽度（这里是4列）
        if (columnSpacing == 0f) {
            columnSpacing = measuredWidth / 4f
        }

        // 行高度（平分为3行）
        if (rowSpacing == 0f) {
            rowSpacing = measuredHeight / 3f
        }

        // The LineData list is created only when absent, with one entry per line reported at that
        // time; the line count must not grow later, since entries are fetched by index below.
        adapter?.also { adapter ->

            // 初始化所有线段
            linePaths = linePaths ?: ArrayList<LineData>(adapter.getLineCount()).apply {
                (0 until adapter.getLineCount()).forEach {
                    add(LineData())
                }
            }

            // 每行线条的值
            val oldMax = maxValue
            // If new values widened the range after points were placed, old coordinates are on the
            // wrong scale, so all paths and points are cleared and the whole series is replotted.
            val oldMin = minValue
            getMaxAndMinZDF()
            if (pointsDrawn != 0 && (maxValue != oldMax || minValue != oldMin)) {
                pointsDrawn = 0
                linePaths?.forEach {
                    it.path.reset()
                    it.points.clear()
                }
            }
            // Example: maxValue 3 and minValue -3 give padding 1, range 8 and a normalizer of
            // measuredHeight / 8, so minValue lands on the bottom edge and maxValue a quarter of
            // the height from the top.
            val padding = (maxValue - minValue) / 6f
            val range = maxValue + padding - (minValue - padding)
            // A zero range, when every value so far is 0, yields a normalizer of 0 and puts all
            // points on the bottom edge instead of dividing by zero.
            val heightNormalizer = if (range > 0f) measuredHeight / range else 0f

            // 点的个数
            val pointCount = adapter.getPointCount()

            //点之间的距离
            pointSpacing = measuredWidth * 1f / (this.pointCount - 1)

            (0 until adapter.getLineCount()).forEach {
                val color = adapter.getLineColor(it)
                var value: Float
                var yPos: Float
                var xPos = 0f

                val linePath = linePaths!![it]
                linePath.color = color

                if (pointCount > 0) {
                    // On a later refresh, only points from pointsDrawn onward are appended to the
                    // existing path and point list. The path is reset here only when the value
                    // range changes; setAdapter clears it by dropping linePaths.
                    if (pointsDrawn != 0) {
                        // Appended points resume at the x slot of the first new index, so earlier
                        // segments keep their place.
                        xPos = pointsDrawn * pointSpacing
                    }

                    (pointsDrawn until pointCount).forEach { i ->
                        value = adapter.getValue(it, i)
                        yPos = measuredHeight - (value - minValue) * heightNormalizer
                        // Only the first point of a series starts a subpath; appended points
                        // continue the existing one with lineTo.
                        if (i == 0) {
                            linePath.path.moveTo(xPos, yPos)
                        } else {
                            linePath.path.lineTo(xPos, yPos)
                        }

                        val p = linePath.points
                        val pointData = PointData()
                        val time = adapter.getTimestamp(it, i)
                        // A zero timestamp leaves the label empty, so the tooltip shows a blank
                        // time.
                        if (time != 0L) {
                            pointData.text = formatTime(time, "HH:mm")
                        }
                        pointData.value = value
                        pointData.coordinates[0] = xPos
                        pointData.coordinates[1] = yPos
                        p.add(pointData)
                        xPos += pointSpacing
                    }
                }
            }

            // Recorded once after all lines, so every line is assumed to have the same point
            // count.
            pointsDrawn = pointCount
        }
    }

    /**
     * Scans only points not yet drawn and folds them into the existing extremes, so a refresh
     * costs time in proportion to the new data.
     */
    private fun getMaxAndMinZDF() {
        adapter?.let {
            (0 until it.getLineCount()).forEach { i ->
                (pointsDrawn until it.getPointCount()).forEach { j ->
                    val d = it.getValue(i, j)
                    maxValue = Math.max(maxValue, d)
                    minValue = Math.min(minValue, d)
                }
            }
        }
    }


    /**
     * Adds 0.5 as a rounding bias but keeps the fraction: 1 dp at density 2 gives 2.5 px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }


    /**
     * Finds the first-line point whose x lies within half a spacing of the finger, skipping the
     * index already selected; a different match triggers a new tooltip bitmap and placement.
     */
    private fun onLongPressMove(event: MotionEvent) {
        if (!supportLongProcess) return
        val x = event.x
        var i = -1
        linePaths?.let {
            if (it.isNotEmpty()) {
                val points = it[0].points
                val pointRadius = pointSpacing / 2f
                points.forEachIndexed { index, _ ->
                    if (selectedIndex != index) {
                        // The bounds are open, so a finger exactly halfway between two points
                        // matches neither and the selection stays put.
                        if (x > (points[index].coordinates[0] - pointRadius)
                                && x < points[index].coordinates[0] + pointRadius) {
                            i = index
                        }
                    }
                }
                if (i != -1 && selectedIndex != i) {
                    val centerX = measuredWidth / 2
                    tipBitmap = createTipBitmap(i)
                    tipBitmap?.let { bitmap ->
                        bitmapSrcRect = Rect(0, 0, bitmap.width, bitmap.height)
                        //选中点超出中心位置，tip的窗口显示在左边
                        if (x > centerX) {
                            // A touch in the right half, say x 300 in a 480 px view with centre
                            // 240, puts the tooltip top-left, otherwise top-right, so it does not
                            // sit under the finger.
                            bitmapDstRect = Rect(lineWidth.toInt(), 0,
                                lineWidth.toInt() + bitmap.width, bitmap.height)
                        } else {
                            bitmapDstRect = Rect(measuredWidth - lineWidth.toInt() - bitmap.width, 0,
                                measuredWidth - lineWidth.toInt(), bitmap.height)
                        }
                        selectedIndex = i
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Needs at least two lines: the time and the tvSHZdf value come from the first line, the
     * tvBKZdf value from the second. The layout is measured unconstrained and drawn into a new
     * bitmap of its natural size.
     */
    private fun createTipBitmap(index: Int): Bitmap {
        val inflater = LayoutInflater.from(context)
        val toolTipsView = inflater.inflate(
                R.layout.layout_up_down_analysis_long_press_view, null)
        val tvTime = toolTipsView.findViewById<TextView>(R.id.tvTime)
        val tvBKTitle = toolTipsView.findViewById<TextView>(R.id.tvBKTitle)
        val tvBKZdf = toolTipsView.findViewById<TextView>(R.id.tvBKZdf)
        val tvSHZdf = toolTipsView.findViewById<TextView>(R.id.tvSHZdf)
        tvBKTitle.text = mLongProcessTipsTitle

        val pointA = linePaths?.let {
            it[0].points!![index]
        }
        val pointB = linePaths?.let {
            it[1].points!![index]
        }

        var time = ""
        var data1 = ""
        var data2 = ""
        var color1 = ColorUtils.getUpDownColor(0.0)
        var color2 = ColorUtils.getUpDownColor(0.0)

        if (pointA != null && pointB != null) {
            time = pointA.text
            data1 = FormatParser.round2String(pointB.value, 2) + "%"
            color1 = ColorUtils.getUpDownColor(pointB.value.toDouble())

            data2 = FormatParser.round2String(pointA.value, 2) + "%"
            color2 = ColorUtils.getUpDownColor(pointA.value.toDouble())
        }

        tvTime.text = time
        tvBKZdf.text = data1
        tvBKZdf.setTextColor(color1)
        tvSHZdf.text = data2
        tvSHZdf.setTextColor(color2)

        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED)
        toolTipsView.measure(widthMeasureSpec, heightMeasureSpec)
        toolTipsView.layout(0, 0, toolTipsView.measuredWidth,
                toolTipsView.measuredHeight)

        val bitmap = Bitmap.createBitmap(
                toolTipsView.measuredWidth,
                toolTipsView.measuredHeight,
                Bitmap.Config.ARGB_8888)
        toolTipsView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * bitmapDstRect is left as is; it is always replaced together with the bitmap before the
     * overlay can draw again.
     */
    private fun resetLongPress() {
        selectedIndex = -1
        bitmapSrcRect = null
        tipBitmap = null
        longPressing = false
    }

    /**
     * Values of ten or fewer characters are taken as seconds and multiplied by 1000; a 13-digit
     * value is used as milliseconds. Any formatting error is printed and yields an empty string.
     */
    private fun formatTime(date: Long, format: String): String {
        var str = ""
        try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            val dateLong: Long
            if (date.toString().length <= 10) {
                dateLong = date * 1000
            } else {
                dateLong = date
            }
            str = sdf.format(dateLong)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    /**
     * 提供数据源
     */
    abstract class ChartAdapter {

        /**
         * The single listener notified by notifyDataChanged; setAdapter registers the chart here,
         * and a notify before that does nothing.
         */
        private var callBack: ChartRefreshListener? = null

        /**
         * index selects the line and position the point within it.
         */
        abstract fun getValue(index: Int, position: Int): Float

        abstract fun getTimestamp(index: Int, position: Int): Long

        abstract fun getLineCount(): Int

        /**
         * Shared by all lines; each line must supply this many values and timestamps.
         */
        abstract fun getPointCount(): Int

        abstract fun getLineColor(index: Int): Int

        open fun notifyDataChanged() {
            callBack?.refresh()
        }

        fun setCallBack(callBack: ChartRefreshListener) {
            this.callBack = callBack
        }
    }

    /**
     * One plotted sample: its time label, raw value, and x and y in view pixels.
     */
    class PointData {
        var text: String
        var value: Float = 0.toFloat()
        var coordinates: FloatArray

        init {
            text = ""
            coordinates = floatArrayOf(0f, 0f)
        }
    }

    /**
     * The default color is overwritten with the adapter's color on every build.
     */
    class LineData(var color: Int = Color.parseColor("#e03c34"),
                   var path: Path = Path(),
                   var points: MutableList<PointData> = ArrayList())

}
