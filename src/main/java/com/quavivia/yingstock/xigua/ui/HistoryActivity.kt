/*
 * Shows the user's own browsing, like and comment lists as three fragment pages in a ViewPager,
 * kept in step with a TabLayout whose tabs use custom views. Callers open it through the companion
 * launch, which puts a Type in the intent; initPresenter reads that into currentType, and once the
 * tabs exist, a posted task selects the matching tab. Selecting a tab restyles it and moves the
 * pager, and swiping the pager selects the tab. The two listeners stop there, because re-selecting
 * the current tab only reaches the empty onTabReselected. Tab titles, fragments and
 * getDefaultTabIndex share one order: browsing, like, comment.
 */
package com.quavivia.yingstock.xigua.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter
import com.quavivia.yingstock.xigua.master.fragment.Master2DetailDynamicCommentFragment
import com.quavivia.yingstock.xigua.master.fragment.Master2DetailDynamicHistoryFragment
import com.quavivia.yingstock.xigua.master.fragment.Master2DetailDynamicLikeFragment
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
class HistoryActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * Index i here must match fragment i in setupPager and the indices returned by
     * getDefaultTabIndex.
     */
    private val tabTitles = listOf("我的浏览", "我的点赞", "我的评论")
    private var pagerAdapter: FragmentListPagerAdapter? = null
    private val fragments = mutableListOf<Fragment>()
    /**
     * Defaults to the browsing tab when the launch intent carries no Type.
     */
    private var currentType = Type.MY_VISITOR

    override fun initLayout(): Int = R.layout.activity_history

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)

        // The extra is read back as the Serializable Type enum that launch stored, so only Type
        // values may be put under SOURCE_KEY.
        if (intent != null && intent.getSerializableExtra(SOURCE_KEY) != null) {
            currentType = intent.getSerializableExtra(SOURCE_KEY) as Type
        }
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarMode(this, true)

        setupTopBar()
        setupTabs()
        setupPager()

        // Tabs are added unselected, so this deferred select is the first onTabSelected call. It
        // styles the tab and moves the pager. For example, MY_COMMENT gives index 2, so the third
        // tab is selected and the pager goes to item 2.
        findViewById<TabLayout>(R.id.tab_layout).post {
            findViewById<TabLayout>(R.id.tab_layout).getTabAt(getDefaultTabIndex())?.select()
        }
    }

    private fun setupTopBar() {
        findViewById<CommonTopBarComponent>(R.id.history_bar).setCallbacks(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                super.onBackClick()
                finish()
            }
        })
    }

    private fun setupTabs() {
        // Returns early when tabs already exist, so tabs and both listeners are added only once.
        // This also skips the pager listener.
        if (findViewById<TabLayout>(R.id.tab_layout) != null && findViewById<TabLayout>(R.id.tab_layout).tabCount > 0) return

        tabTitles.forEach {
            findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                customView = createTabView(it)
                // Passing false adds the tab without selecting it, leaving the first selection to
                // the posted task.
                findViewById<TabLayout>(R.id.tab_layout).addTab(this, false)
            }
        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
                // The analytics call comes after the styling, so it sees the tab in its new state.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A page reached by swiping selects its tab, and that selection then runs
            // updateTabStyle for both the old and the new tab.
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                if (findViewById<TabLayout>(R.id.tab_layout) != null && findViewById<TabLayout>(R.id.tab_layout).getTabAt(position) != null) {
                    findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
                }
                NBSActionInstrumentation.onPageSelectedExit()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setupPager() {
        fragments.add(Master2DetailDynamicHistoryFragment.newInstance())
        fragments.add(Master2DetailDynamicLikeFragment.newInstance())
        fragments.add(Master2DetailDynamicCommentFragment.newInstance())

        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        // A limit of 3 keeps all three pages alive while the user moves between them.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragments.size
    }

    /**
     * The safe calls leave the view unchanged if the layout lacks either id. The indicator starts
     * hidden, and updateTabStyle shows it on selection.
     */
    private fun createTabView(title: String): View {
        val view = View.inflate(mContext, R.layout.tab_plate_navigation, null)
        val tvTitle = view.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val vIndicator = view.findViewById<View>(R.id.view_indicator)

        tvTitle?.text = title
        vIndicator?.visibility = View.GONE

        return view
    }

    private fun getDefaultTabIndex(): Int {
        return when (currentType) {
            Type.MY_LIKE -> 1
            Type.MY_COMMENT -> 2
            else -> 0
        }
    }

    /**
     * Both states use the same 32pt size converted to pixels, so only colour, bold and indicator
     * visibility differ. Any exception from the lookups, such as a missing view, is printed and
     * the tab keeps its old style.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, select: Boolean) {
        tab ?: return
        try {
            tab.customView?.run {
                val textView = findViewById<TextView>(com.alrevel.share.R.id.tv_title)
                val indicator = findViewById<View>(R.id.view_indicator)

                if (select) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2))
                    textView.paint.isFakeBoldText = true
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AutoSizeUtils.pt2px(mContext, 32f).toFloat()
                    )
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    indicator.visibility = View.VISIBLE
                    // The qualified receiver is needed here because inside run on the custom view,
                    // a bare findViewById would search the tab view, not the activity.
                    this@HistoryActivity.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(tab.position, true)
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title))
                    textView.paint.isFakeBoldText = false
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AutoSizeUtils.pt2px(mContext, 32f).toFloat()
                    )
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    indicator.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Intent extra carrying the tab type to open first
        const val SOURCE_KEY = "key_source"

        /**
         * Kotlin enums are Serializable, so putExtra stores the Type as a Serializable extra.
         */
        fun launch(context: Context, defaultTabType: Type) {
            context.startActivity(Intent(context, HistoryActivity::class.java).apply {
                putExtra(SOURCE_KEY, defaultTabType)
            })
        }
    }

    enum class Type {
        MY_VISITOR, MY_LIKE, MY_COMMENT
    }

    /**
     * Required by QuoteConstants.QuoteEventListener; no quote event changes this screen.
     */
    override fun onQuoteEvent(status: Int, vararg objects: Any?) {

    }

    /**
     * Each lifecycle override wraps its super call in the tracing agent's begin and end hooks.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * Serves the list entries by position. The FragmentManager must be non-null, because the !!
     * throws on null.
     */
    class TabFragmentAdapter(fm: FragmentManager?, life: Lifecycle, var fragments: MutableList<Fragment>): FragmentStateAdapter(fm!!, life) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments.get(position)

    }
}
