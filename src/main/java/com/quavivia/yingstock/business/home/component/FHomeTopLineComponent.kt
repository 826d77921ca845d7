/*
 * Shows a home-page strip of up to four hot article titles that switches between a collapsed
 * ViewFlipper cycling the titles and an expanded ranked list with an update time. setTopLineData
 * drives the flow. It hides the view on empty data, rebuilds both the list and the flipper, then
 * calls restoreExpandState. That method picks a state from the expanded flag and the toggle time
 * saved under "stockFirst". updateExpandAnimation is the one place that switches states, keeping
 * the flipper, arrow rotation, list and time label in step.
 */
package com.quavivia.yingstock.business.home.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.component.base.LiveComponentView
import com.quavivia.yingstock.business.home.vo.BannerVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.ViewAnimations
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.lib.mvvm.cache.SpCache

import me.jessyan.autosize.utils.AutoSizeUtils

import org.joda.time.DateTime

class FHomeTopLineComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : FrameLayout(
    context, attrs, defStyleAttr), LiveComponentView {
    private var topLineData:BannerVo.HotArticle?=null
    /**
     * Shadows View.context. The item builders read this nullable copy, which initView sets before
     * any item is built.
     */
    private var context:Context?=null
    /**
     * Flipped on every arrow tap and read by restoreExpandState to decide whether a same-day
     * collapse should stick.
     */
    private var expanded=false
    init {
        initView(context)
        // Set after initView, so a new instance counts as expanded and restoreExpandState opens
        // the list on the first data set.
        expanded=true
    }
    override fun initView(context: Context) {
        this.context=context
        LayoutInflater.from(context).inflate(R.layout.fcomponent_home_top_line, this, true)
        isClickable=true
        findViewById<ViewFlipper>(R.id.vfp_top_line).setInAnimation(context, R.anim.fanim_view_fliper_into)
        findViewById<ViewFlipper>(R.id.vfp_top_line).setOutAnimation(context, R.anim.fanim_view_fliper_out)
        findViewById<ViewFlipper>(R.id.vfp_top_line).setFlipInterval(3500)
        // The tap flips the flag and stores the tap time for restoreExpandState. The direction
        // comes from the list's current visibility, not from the flag.
        findViewById<ImageView>(R.id.ivExpand).setOnClickListener {
            val txTime=System.currentTimeMillis()
            expanded=!expanded
            SpCache.getInstance().commitLong("stockFirst",txTime)
            if (findViewById<LinearLayout>(R.id.ll_top_line_expand_list).visibility == View.GONE) {

                updateExpandAnimation(true, true)
            } else {

                updateExpandAnimation(false, true)

            }
        }
        // Starts hidden with no time label until setTopLineData supplies articles.
        setTimeVisible(false)
        setShowOrHide(false)
    }
    override fun setShowOrHide(isShow: Boolean) {
        visibility=if(isShow)View.VISIBLE else View.GONE
    }
    fun setTopLineData(topLineData: BannerVo.HotArticle?) {
        this.topLineData = topLineData
        // Null, missing or empty data hides the whole component and returns early, leaving the old
        // children in place.
        if (topLineData == null || topLineData!!.data == null || topLineData!!.data!!.size == 0) {
            setShowOrHide(false)
            return
        }
        setShowOrHide(true)
        // fillExpandList must run before restoreExpandState so that expandListHeight holds the
        // height the expand animation targets.
        fillExpandList()
        refreshFlipper()
        // The update time shown comes from the first article only.
        findViewById<TextView>(R.id.tvUpdateTime).text = topLineData!!.data!![0].currentTimeWord + "  更新"
        restoreExpandState()
    }

    private fun updateExpandAnimation(expand: Boolean, animation: Boolean) {
        val duration = 300L
        if (expand) {
            // Expanding stops the cycle and makes the flipper INVISIBLE, so it keeps its layout
            // space instead of collapsing.
            stopFlipper()
            findViewById<ViewFlipper>(R.id.vfp_top_line).visibility = View.INVISIBLE
            setTimeVisible(true)
            // The arrow turns from 0 to 180 degrees. With animation false the duration is 0, so it
            // snaps into place.
            ViewAnimations.rotateWithDuration (
                findViewById<ImageView>(R.id.ivExpand),
                0f,
                180f,
                if (animation) duration else 0
            )
            if (animation) {
                ViewAnimations.expand(findViewById<LinearLayout>(R.id.ll_top_line_expand_list), expandListHeight)
            } else {
                findViewById<LinearLayout>(R.id.ll_top_line_expand_list).visibility = View.VISIBLE
            }
        } else {
            setTimeVisible(false)
            ViewAnimations.rotateWithDuration(findViewById<ImageView>(R.id.ivExpand), 180f, 0f, if (animation) duration else 0)
            if (animation) {
                ViewAnimations.collapse(findViewById<LinearLayout>(R.id.ll_top_line_expand_list))
            } else {
                findViewById<LinearLayout>(R.id.ll_top_line_expand_list).visibility = View.GONE
            }
            // Collapsing shows the flipper again and restarts cycling. No other path starts it.
            findViewById<ViewFlipper>(R.id.vfp_top_line).visibility = View.VISIBLE
            startFlipper()
        }
    }
    // Height of the expanded list, kept per instance
    private var expandListHeight = 0
    private fun refreshFlipper() {
        // The flipper is stopped before its children are swapped and left stopped until a collapse
        // restarts it.
        if (findViewById<ViewFlipper>(R.id.vfp_top_line).isFlipping) findViewById<ViewFlipper>(R.id.vfp_top_line).stopFlipping()
        if (topLineData == null || topLineData!!.data == null || topLineData!!.data!!.size <= 0) {
            findViewById<ViewFlipper>(R.id.vfp_top_line).visibility = View.GONE
            return
        }
        findViewById<ViewFlipper>(R.id.vfp_top_line).visibility = View.VISIBLE
        findViewById<ViewFlipper>(R.id.vfp_top_line).removeAllViews()
        val params =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        val count = topLineData!!.data!!.size
        for (i in 0 until count) {
            // At most four titles are added, matching the four rank icons used by the expanded
            // list.
            if (i >= 4) break
            findViewById<ViewFlipper>(R.id.vfp_top_line).addView(createFlipperItem(topLineData!!.data!![i], i), params)
        }
    }
    private fun stopFlipper() {
        if (findViewById<ViewFlipper>(R.id.vfp_top_line).isFlipping) {
            findViewById<ViewFlipper>(R.id.vfp_top_line).stopFlipping()
        }
    }

    private fun startFlipper() {
        if (!findViewById<ViewFlipper>(R.id.vfp_top_line).isFlipping) {
            findViewById<ViewFlipper>(R.id.vfp_top_line).startFlipping()
        }
    }

    private fun createFlipperItem(item: BannerVo.HotArticle, position: Int): View? {
        val tvItem = TextView(context)
        // 32pt is converted to pixels by AutoSize and applied as a raw pixel size.
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 32f).toFloat())
        tvItem.setTextColor(resources.getColor(R.color.color_333333))
        tvItem.text = if (TextUtils.isEmpty(item.title)) "" else item.title
        tvItem.maxLines = 1
        tvItem.ellipsize = TextUtils.TruncateAt.END
        // Flipper taps are tracked before the web page opens. Expanded list items open the page
        // without tracking.
        tvItem.setOnClickListener {
            trackArticleClick(item)
            AppNavigator.openWeb(context, item.go_url)
        }
        return tvItem
    }
    private fun fillExpandList() {
        // The height starts from a 40pt base. Each item then adds 46pt, plus a 28pt top margin for
        // every item except the first. For three items that is 40 + 46 + 74 + 74 = 234pt, with
        // each part converted to pixels separately.
        expandListHeight = AutoSizeUtils.pt2px(context, 40f)
        findViewById<LinearLayout>(R.id.ll_top_line_expand_list).removeAllViews()
        val marginTop: Int =AutoSizeUtils.pt2px(context, 28f) // 间距 28
        val defaultItemHeight: Int = AutoSizeUtils.pt2px(context, 46f) // item高度 46
        val size: Int = topLineData?.data?.size ?: 0
        for (i in 0 until size) {
            if (i >= 4) break
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is then fixed to the 46pt
            // item height.
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -2)
            val defTopMargin: Int =
                if (i == 0) 0 else marginTop
            params.topMargin = defTopMargin
            expandListHeight = expandListHeight + defaultItemHeight + defTopMargin
            params.height = defaultItemHeight
            val view: View? = createExpandItem(topLineData!!.data!![i], i)
            findViewById<LinearLayout>(R.id.ll_top_line_expand_list).addView(view, params)
        }
    }
    private fun createExpandItem(item: BannerVo.HotArticle, position: Int): View? {
        // Inflated with no parent, so the root's own layout attributes are dropped and the params
        // set in fillExpandList apply.
        val root = LayoutInflater.from(context).inflate(R.layout.flayout_top_line_expand_list_item, null)
        val ivTextOne = root.findViewById<ImageView>(R.id.iv_stock_first_text_one)
        val tvTextOne=root.findViewById<TextView>(R.id.tv_stock_first_text_one)
        // Only positions 0 to 3 get a rank icon. fillExpandList never passes a higher position.
        when (position) {
            0 -> {ivTextOne.setImageResource(R.mipmap.icon_stock_first_text_one)}
            1 -> { ivTextOne.setImageResource(R.mipmap.icon_stock_first_text_two)}
            2 -> { ivTextOne.setImageResource(R.mipmap.icon_stock_first_text_three) }
            3 -> { ivTextOne.setImageResource(R.mipmap.icon_stock_first_text_four)}
        }
        tvTextOne.text = if (TextUtils.isEmpty(item.title)) "" else item.title
        root.setOnClickListener {
            AppNavigator.openWeb(context, item.go_url)
        }
        return root
    }



    /**
     * 恢复展开Item的展开动画 显示/隐藏
     */
    private fun restoreExpandState() {
        try {
            // Reads the last arrow-tap time saved by the click listener in initView.
            val ccTime= SpCache.getInstance().getLong("stockFirst")
            // The strip stays collapsed only if the arrow was tapped after today's local midnight
            // and this instance is currently collapsed. Every other case forces the expanded
            // state. Neither path animates.
            if (DateTime(ccTime).isAfter(DateTime.now().withTimeAtStartOfDay()) && !expanded) {
                updateExpandAnimation(false, false)
                Log.d("ssk", "")
            } else {
                expanded = true
                updateExpandAnimation(true, false)
            }
        } catch (e: Exception) {
            // Any failure while reading the cache or building the dates is printed, and the view
            // keeps its current state.
            e.printStackTrace()
        }
    }
    /**
     * The update time label is shown only while the list is expanded.
     */
    private fun setTimeVisible(visiable: Boolean) {
        findViewById<TextView>(R.id.tvUpdateTime).visibility =
            if (visiable) View.VISIBLE else View.GONE
    }
    private fun trackArticleClick(article: BannerVo.HotArticle?) {
        if (article == null) {
            return
        }
        // The id is concatenated onto an empty string so it is sent as text, and the content type
        // is sent empty.
        EventTracker.create().newEvent().eventName("前往文章详情页").pageName("首页")
            .moduleName("选股头条").contentType("").contentId("" + article.id).contentTitle(article.title).track()
    }
}
