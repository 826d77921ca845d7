/*
 * Draws an intraday chart of one or more value lines over a 4×4 grid, with y labels in units of
 * 10^8 and fixed time labels underneath. A ChartAdapter supplies the points, and its
 * notifyDataChanged calls refresh. That leads to refreshChart, which runs updatePaths to extend
 * one Path per line before invalidate triggers onDraw. maxValue, minValue and lastIndex are shared
 * between updatePaths and getMaxAndMinZDF, and setAdapter resets all three. If data arrives before
 * the view is measured, needsInit defers path building to the first onDraw.
 */
package com.quavivia.yingstock.xigua.chartview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.alrevel.quote2.utils.FormatParser
import com.libs.core.common.utils.DensityUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Implements ChartRefreshListener so that the adapter handed to setAdapter can trigger a redraw
 * through refresh.
 */
class QuoteFundsChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ChartRefreshListener {
    private var viewWidth = 0
    private var viewHeight = 0

    private var textPaint: Paint? = null
    private var linePaint: Paint? = null

    /**
     * Holds one LinePath per adapter line. It is created lazily in updatePaths and discarded by
     * setAdapter.
     */
    private var linePaths: ArrayList<LinePath>? = null
    private var dashEffect: DashPathEffect? = null
    private var rowSpacing = 0f
    private var colSpacing = 0f
    /**
     * Both range bounds start at 0, so the plotted range always contains zero.
     */
    private var maxValue = 0.0
    private var minValue = 0.0
    /**
     * Horizontal spacing between consecutive points, set in updatePaths to viewWidth /
     * (sampleCount - 1). For example, width 480 gives a step of 2.
     */
    private var xStep = 0f

    // 历史点数
    private var lastIndex = 0

    private var adapter: ChartAdapter? = null
    /**
     * Lazily created map that backs findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null


    private var gridColor = Color.parseColor("#DBDBDB")
    private var textColor = Color.parseColor("#999999")

    /**
     * Starts true so that the first onDraw builds the paths if refreshChart never ran with a
     * measured size.
     */
    private var needsInit = true
    /**
     * The x axis has room for exactly this many points: point pi sits at pi * xStep, so index
     * sampleCount - 1 lands on the right edge.
     */
    private var sampleCount = 241
    private var textSize = dpToPx(10f)
    private var strokeWidth = dpToPx(0.5f)
    private var padding = dpToPx(5f)
    /**
     * Strip reserved at the bottom for the time labels. The plot area ends at viewHeight -
     * bottomMargin.
     */
    private var bottomMargin = dpToPx(14f)


    /**
     * Registers this view as the adapter's callback and drops the paths and the value range, so
     * the next updatePaths rebuilds every line from point 0.
     */
    fun setAdapter(adapter: ChartAdapter) {
        this.adapter = adapter
        this.adapter!!.setCallBack(this)
        linePaths?.clear()
        linePaths = null
        lastIndex = 0
        maxValue = 0.0
        minValue = 0.0
        this.refreshChart()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    /**
     * Placed after the property initializers, so that gridColor, strokeWidth and textSize already
     * hold their values when the paints are built.
     */
    init {
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (adapter == null) return
        // Nothing is drawn until the adapter reports at least one point.
        if (adapter!!.getPointCount() > 0) {
            // Paths are built here when refreshChart ran before the view had a measured size.
            if (needsInit) {
                needsInit = false
                updatePaths()
            }
            drawBorder(canvas)
            drawGrid(canvas)
            drawLines(canvas)
            drawYLabels(canvas)
            drawXLabels(canvas)
        }
    }


    /**
     * Outlines the plot area only; the bottom margin stays outside the rectangle.
     */
    private fun drawBorder(canvas: Canvas) {
        val p = linePaint!!
        p.style = Paint.Style.STROKE
        p.color = gridColor
        p.pathEffect = null
        p.strokeWidth = strokeWidth

        canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight - bottomMargin, p)
    }

    /**
     * Draws three dashed horizontal lines and three solid vertical lines, which split the plot
     * into 4×4 cells. It relies on updatePaths having already set rowSpacing and colSpacing.
     */
    private fun drawGrid(canvas: Canvas) {

        val hBegin = strokeWidth
        val hEnd = viewWidth - strokeWidth

        var hLineY = rowSpacing

        val p = linePaint!!
        p.color = gridColor
        p.style = Paint.Style.FILL
        p.pathEffect = dashEffect
        p.strokeWidth = strokeWidth

        // 水平虚线
        for (i in 0..2) {
            canvas.drawLine(hBegin, hLineY, hEnd, hLineY, p)
            hLineY += rowSpacing
        }

        // 垂直实线
        p.pathEffect = null
        val vBegin = strokeWidth
        val vEnd = viewHeight - bottomMargin - strokeWidth
        var xx = colSpacing
        for (i in 0..2) {
            canvas.drawLine(xx, vBegin, xx, vEnd, p)
            xx += colSpacing
        }
    }

    /**
     * Strokes each line's accumulated path in that line's colour at 1dp.
     */
    private fun drawLines(canvas: Canvas) {
        if (linePaths == null) return

        for (c1 in linePaths!!) {
            val path = c1!!.path
            if (path != null) {
                val p = linePaint!!
                p.color = c1!!.lineColor
                p.style = Paint.Style.STROKE
                p.strokeWidth = dpToPx(1f)
                canvas.drawPath(path, p)
            }
        }
    }

    /**
     * Draws five labels, stepping evenly from maxValue down to minValue. For example, max 4e8 and
     * min 0 give pad 1e8 and the labels 4.0亿, 3.0亿, 2.0亿, 1.0亿 and 0.0亿. The top baseline is
     * pushed down by textSize to keep it inside the plot, and the middle labels are offset by half
     * the text size from their grid lines.
     */
    private fun drawYLabels(canvas: Canvas) {
        if (adapter == null) return

        val p = textPaint!!
        p.textAlign = Paint.Align.LEFT
        val pad = (maxValue - minValue) / 4
        val padX = strokeWidth

        for (i in 0..4) {
            if (i == 0) {
                val y = strokeWidth + textSize
                val label = FormatParser.round2String(toYiValue(maxValue), 1, true) + "亿"
                canvas.drawText(label, padX, y, p)
            } else if (i == 4) {
                val y = viewHeight - bottomMargin - strokeWidth
                val label = FormatParser.round2String(toYiValue(minValue), 1, true) + "亿"
                canvas.drawText(label, padX, y, p)
            } else {
                val y = rowSpacing * i + textSize / 2
                val label = FormatParser.round2String(toYiValue(maxValue - i * pad), 1, true) + "亿"
                canvas.drawText(label, padX, y, p)
            }
        }
    }

    /**
     * Draws fixed session times on the view's bottom edge, inside the bottom margin. They are
     * left-aligned at x=0, centred at mid-width and right-aligned at the right edge.
     */
    private fun drawXLabels(canvas: Canvas) {
        val y = viewHeight * 1F
        val p = textPaint!!
        p.textAlign = Paint.Align.LEFT
        canvas.drawText("09:30", 0F, y, p)

        var x = viewWidth / 2F
        p.textAlign = Paint.Align.CENTER
        canvas.drawText("11:30/13:00", x, y, p)

        x = viewWidth * 1F
        p.textAlign = Paint.Align.RIGHT
        canvas.drawText("15:00", x, y, p)
    }

    override fun refresh() {
        refreshChart()
    }

    /**
     * Called once from init. It shares linePaint between border, grid and lines, and each draw
     * method resets the style, colour and effect it needs.
     */
    private fun initPaints() {
        // Init dash effect
        val dashSpan = DensityUtils.dp2px(context, 1.5f).toFloat()
        // Alternates 1.5dp dashes with 1.5dp gaps for the horizontal grid lines.
        dashEffect = DashPathEffect(floatArrayOf(dashSpan, dashSpan), 0f)

        // Init grid paint
        val p1 = Paint()
        p1.color = gridColor
        p1.style = Paint.Style.FILL
        p1.isAntiAlias = true
        p1.strokeWidth = strokeWidth
        linePaint = p1

        // Init text paint
        val p2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        p2.color = textColor
        p2.textSize = textSize
        p2.isFakeBoldText = false
        p2.textAlign = Paint.Align.LEFT
        textPaint = p2
    }

    /**
     * Builds paths at once when the size is known, otherwise leaves it to onDraw. Either way it
     * requests a redraw.
     */
    private fun refreshChart() {
        if (adapter == null) return
        if (viewWidth <= 0 || viewHeight <= 0) {
            needsInit = true
        } else {
            needsInit = false
            updatePaths()
        }
        invalidate()
    }

    /**
     * Appends only the points added since the last call (from lastIndex up to the current count),
     * so each refresh extends the existing paths; when the value range changes they are rebuilt
     * from the first point.
     */
    private fun updatePaths() {
        val bottom = viewHeight - bottomMargin

        // Grid spacing is computed only while it is still zero, so it is taken from the first
        // measured size.
        if (colSpacing == 0f) {
            colSpacing = viewWidth / 4f
        }
        if (rowSpacing == 0f) {
            rowSpacing = bottom / 4f
        }
        if (adapter == null) return
        // Creates one empty LinePath per adapter line the first time, or after setAdapter.
        if (linePaths == null) {
            linePaths = ArrayList(adapter!!.getLineCount())
            for (i in 0 until adapter!!.getLineCount()) {
                linePaths!!.add(LinePath())
            }
        }
        val oldMax = maxValue
        val oldMin = minValue
        getMaxAndMinZDF()
        // Existing y coordinates were scaled to the old range. A wider range therefore clears
        // every path and point list and replots from index 0.
        if (maxValue != oldMax || minValue != oldMin) {
            lastIndex = 0
            linePaths!!.forEach { it.path.reset(); it.dataList.clear() }
        }
        val yRange = (maxValue - minValue)
        val yBase = bottom.toDouble()
        // Pixels per value unit. For example, bottom 200, min -1e8 and max 3e8 give 200/4e8, so
        // the value 1e8 maps to yy = 200 - 2e8 × 5e-7 = 100. An empty range puts every point on
        // the bottom edge.
        val pixel = if (yRange > 0) yBase / yRange else 0.0
        val size = adapter!!.getPointCount()
        xStep = 1f * viewWidth / (sampleCount - 1)


        for (li in 0 until adapter!!.getLineCount()) {

            val lineColor = adapter!!.getLineColor(li)
            val c1 = linePaths!![li]
            c1!!.lineColor = lineColor
            var prevX = 0f

            // A lone point is never plotted and leaves lastIndex at 0, so it is drawn once a
            // second point arrives.
            if (size > 1) {
                if (lastIndex != 0) {
                    // Resumes x where the previous call stopped, since the loop starts at
                    // lastIndex.
                    prevX = lastIndex * xStep
                }

                for (pi in lastIndex until size) {
                    val pointValue = adapter!!.getValue(li, pi)
                    val yy = yBase - ((pointValue - minValue) * pixel)

                    // Only the very first point starts a new contour; later batches continue the
                    // existing one.
                    if (pi == 0) {
                        c1.path.moveTo(prevX, yy.toFloat())
                    } else {
                        c1.path.lineTo(prevX, yy.toFloat())
                    }

                    val list = c1.dataList
                    val b = DataPoint().apply {
                        val time = adapter!!.getTime(li, pi)
                        // A time of 0 leaves the label empty.
                        if (time != 0L) {
                            label = formatTime(time, "HH:mm")
                        }
                        value = toYiValue(pointValue)
                        coords[0] = prevX
                        coords[1] = yy.toFloat()
                    }
                    list.add(b)

                    prevX += xStep
                }
            }
        }
        // Set after all lines are processed, so every line advances past the same points and the
        // next call reads only new ones.
        if (size > 1) {
            lastIndex = size
        }
    }

    /**
     * 获取所有线数据中的最大值和最小值
     */
    private fun getMaxAndMinZDF() {
        // maxValue and minValue start at 0 and are reset only by setAdapter, so the range always includes 0 and
        // only widens as new points arrive.
        adapter?.apply {
            for ( i in 0 until getLineCount()) {
                // Scans only the points not yet plotted, because lastIndex still holds the
                // previous count here. This is enough while the range only widens.
                for (j in lastIndex until getPointCount()){
                    val value = adapter!!.getValue(i, j)
                    maxValue = max(maxValue, value)
                    minValue = min(minValue, value)
                }
            }
        }
    }


    /**
     * Divides by 10^8 and rounds HALF_UP to two decimals by way of the decimal string. For
     * example, 123456789 becomes 1.23456789 and then 1.23.
     */
    private fun toYiValue(d: Double): Float {
        val s = (d / 100000000).toString()
        val bigDecimal = BigDecimal(s).setScale(2, RoundingMode.HALF_UP)
        return bigDecimal.toFloat()
    }

    /**
     * Adds 0.5 but returns a float without truncating it. With density 2, 10dp yields 20.5.
     */
    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density + 0.5f
    }

    /**
     * Values with at most 10 digits are treated as seconds and multiplied by 1000; longer values
     * are used as milliseconds. Any formatting exception yields an empty string.
     */
    private fun formatTime(time: Long, format: String): String {
        var result = ""
        try {
            val date = SimpleDateFormat(format, Locale.getDefault())
            result = date.format(
                if (time.toString().length <= 10) time * 1000
                else time
            )
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }
        return result
    }


    /**
     * 适配器
     */
    abstract class ChartAdapter {
        private var callBack: ChartRefreshListener? = null

        /**
         * Does nothing until setAdapter has registered a view as the callback.
         */
        open fun notifyDataChanged() {
            callBack?.let {
                it.refresh()
            }
        }

        fun setCallBack(callBack: ChartRefreshListener) {
            this.callBack = callBack
        }

        abstract fun getLineCount(): Int
        abstract fun getValue(lineIndex: Int, pointIndex: Int): Double
        abstract fun getTime(lineIndex: Int, pointIndex: Int): Long
        /**
         * A single point count applies to every line, and each getValue call must accept indices
         * from 0 up to that count.
         */
        abstract fun getPointCount(): Int
        abstract fun getLineColor(lineIndex: Int): Int

    }

    /**
     * Stores, for one line, its colour, its accumulated Path and the plotted points, all filled by
     * updatePaths.
     */
    class LinePath(
        var lineColor: Int = Color.parseColor("#e03c34"),
        var path: Path = Path(),
        var dataList: MutableList<DataPoint> = ArrayList()
    )

    class DataPoint {
        var label = ""
        var value = 0f
        /**
         * Holds the point's x and y in view pixels, as computed in updatePaths.
         */
        var coords = floatArrayOf(0f, 0f)
    }

    /**
     * 根据id缓存view findViewById耗时
     */
    fun findCachedView(id: Int): View? {
        // Retrieve or initialise the view cache
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var childView = viewCache!![id]
        // A cached null counts as a miss, so an id that is not found is looked up again on each
        // call.
        if (childView == null) {
            childView = findViewById<View>(id)
            viewCache!![id] = childView
        }
        return childView
    }

    /**
     * Empties the lookup map so that later findCachedView calls go back to findViewById.
     */
    fun clearCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

}
