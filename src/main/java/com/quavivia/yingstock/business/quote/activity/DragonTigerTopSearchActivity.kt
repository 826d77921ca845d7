/*
 * Runs a stock search screen: typed text is debounced and sent to QuotePresenter, and the replies
 * fill a ViewPager2 whose pages each show one result list. Each edit stores the trimmed keyword in
 * searchKeyword and restarts a 500 ms timer. When the timer fires, searchRunnable picks a type
 * string from currentTabIndex and calls mPresenter.showPair. Replies with msgType 1 go through
 * bindSearchResults into VpSearchResultAdapter, which refreshes only the page matching the type.
 * Tabs and pages are cross-linked: selecting a tab moves the pager, and a page change selects its
 * tab, records the index and schedules a search.
 */
package com.quavivia.yingstock.business.quote.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.StockListContract
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter
import com.quavivia.yingstock.business.home.vo.SearchVo
import com.quavivia.yingstock.xigua.component.search.SmartSearchResultComponent
import com.quavivia.yingstock.xigua.helper.SelfStockCache
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.utils.KeyboardUtils
import com.lib.mvvm.cache.StatusBarHelper
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 龙虎榜个股搜索页面
 */
class DragonTigerTopSearchActivity : BaseRxActivity<QuotePresenter>(), StockListContract.StockListView {
    @JvmField
    var traceUnit: NBSTraceUnit? = null
    /**
     * Position last reported by onPageSelected; 0 makes searchRunnable send markets, and any other
     * value sends departmentType.
     */
    @Volatile
    private var currentTabIndex = 0
    /**
     * Its size is the adapter's item count, so one name gives one tab and one page.
     */
    val tabNames = listOf("股票")
    /**
     * Type string for the stock page; setupPager also passes it for the first, empty binding.
     */
    private val markets = "SH,SZ"
    /**
     * A reply whose type equals this value goes to the plate list at position 1 instead of the
     * stock list.
     */
    private val departmentType = "DEPARTMENT"
    /**
     * Written by the text watcher and read when searchRunnable fires, so the search always uses
     * the latest text, not the text at scheduling time.
     */
    @Volatile
    private var searchKeyword = ""// 搜索关键词
    /**
     * These accessors call findViewById on every read rather than caching the view.
     */
    private val search_edit_text get() = findViewById<android.widget.EditText>(R.id.search_edit_text)
    private val virtual_status_bar get() = findViewById<View>(R.id.virtual_status_bar)
    private val back_tv get() = findViewById<View>(R.id.back_tv)
    private val tab_layout get() = findViewById<TabLayout>(R.id.tab_layout)
    private val vpSearchResultContainer get() = findViewById<ViewPager2>(R.id.vpSearchResultContainer)

    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Trimming means "  600 " is searched as "600"; whitespace-only input becomes empty
            // and schedules nothing.
            searchKeyword = s.toString().trim()
            if (searchKeyword.isNotBlank()) {
                scheduleSearch()
            }
            // Even a blank keyword is stored, but pages only pick it up on their next bind, such
            // as after notifyItemChanged in bindSearchResults.
            vpSearchResultContainer.adapter?.let {
                (it as? VpSearchResultAdapter)?.updateKeyWord(searchKeyword)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    // 延迟发起提交的Handler
    private val handler = Handler()
    /**
     * The blank check is repeated here because clearing the box does not cancel a pending run, and
     * onPageSelected schedules without checking the keyword.
     */
    private val searchRunnable = Runnable {
        val type = if (currentTabIndex == 0) markets else departmentType
        if (searchKeyword.isBlank()) {
            return@Runnable
        }
        // The reply is handled in showStockListResult, where objects[0] must carry this type
        // string to route the list to the right page.
        mPresenter.showPair(type, searchKeyword)
    }

    companion object {
        /**
         * Starts the screen with no extras; all state begins empty.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, DragonTigerTopSearchActivity::class.java))
        }
    }

    /**
     * Window flags are set before super.onCreate so content lays out under a transparent status
     * bar; setupStatusBar then sizes virtual_status_bar to fill that gap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 内容延伸到透明状态栏下
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initPresenter() {
        mPresenter = QuotePresenter(this)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        setupViews()
    }


    /**
     * Tabs are built before the pager, and the text watcher is attached before any results exist,
     * so early typing only schedules searches.
     */
    private fun setupViews() {
        StatusBarHelper.setStatusBarMode(this, true)
        setupStatusBar()
        setupBackButton()
        search_edit_text.addTextChangedListener(searchTextWatcher)
        setupTabLayout()
        setupPager()
    }

    private fun setupStatusBar() {
        //设置状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.getStatusBarHeight(this, object : StatusBarHelper.HeightListener {
                override fun setHeight(height: Int) {
                    val params = virtual_status_bar.layoutParams as LinearLayout.LayoutParams
                    params.height = height
                    virtual_status_bar.layoutParams = params
                }
            })

        }
    }

    private fun setupBackButton() {
        back_tv.setOnClickListener {
            finish()
        }
    }

    /**
     * The tabCount guard keeps tabs and the selection listener from being added twice if this runs
     * again.
     */
    private fun setupTabLayout() {
        if (tab_layout != null && tab_layout.tabCount > 0) {
            //如果已有标签就不再添加
        } else {
            tab_layout.removeAllTabs()

            tabNames.forEach {
                val tab = tab_layout.newTab()
                val tabView = createTabView(it)
                tab.customView = tabView
                // Tabs are added unselected so nothing fires while building; the explicit select
                // of tab 0 after the listener is registered then applies the selected style.
                tab_layout.addTab(tab, false)
            }

            tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Left empty on purpose for the loop: a page change re-selects the already
                // selected tab, which lands here and stops the tab-to-pager-to-tab cycle.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }
            })

            //选中第一个并刷新字体
            tab_layout.getTabAt(0)?.select()
        }
    }


    /**
     * The indicator starts hidden; updateTabStyle shows it only for the selected tab.
     */
    private fun createTabView(tabName: String): View {
        val tabView = View.inflate(mContext, R.layout.tab_plate_navigation, null)
        val title = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicator = tabView.findViewById<View>(R.id.view_indicator)
        title?.text = tabName
        indicator?.visibility = View.GONE
        return tabView
    }

    /**
     * Both states use the same 32 pt size converted to pixels, so only color, weight and indicator
     * differ; the selected branch also scrolls the pager to tab.position, which in turn fires
     * onPageSelected.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null) return
        val tabView = tab.customView ?: return
        val textView = tabView.findViewById<TextView>(com.alrevel.share.R.id.tv_title)
        val indicator = tabView.findViewById<View>(R.id.view_indicator)
        if (selected) {
            // 选中状态样式
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2))
            textView.paint.isFakeBoldText = true
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 32f).toFloat())
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            indicator.visibility = View.VISIBLE
            vpSearchResultContainer.setCurrentItem(tab.position, true)
        } else {
            // 未选中状态样式
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title))
            textView.paint.isFakeBoldText = false
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 32f).toFloat())
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            indicator.visibility = View.GONE
        }
    }


    /**
     * The adapter is created with null lists first, so the pages exist before any reply arrives.
     */
    private fun setupPager() {
        bindSearchResults(markets, null)
        vpSearchResultContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = tab_layout.getTabAt(position)
                tab?.select()
                currentTabIndex = position
                // Switching pages reruns the current keyword under the new type after the usual
                // 500 ms delay.
                scheduleSearch()
            }
        })
    }

    /**
     * The first call creates the adapter; later calls replace one list and notify only its page,
     * departmentType to position 1 and any other type to position 0.
     */
    private fun bindSearchResults(type: String, vars: List<SearchVo>?) {
        if (vpSearchResultContainer.adapter == null) {
            val adapter = VpSearchResultAdapter(this)
            if (type == departmentType) {
                adapter.updatePlateResults(vars)
            } else {
                adapter.updateStockResults(vars)
            }
            vpSearchResultContainer.adapter = adapter
        } else {
            // A hard cast: only VpSearchResultAdapter is ever set on this pager here.
            val value = vpSearchResultContainer.adapter as VpSearchResultAdapter
            if (type == departmentType) {
                value.updatePlateResults(vars)
                value.notifyItemChanged(1)
            } else {
                value.updateStockResults(vars)
                value.notifyItemChanged(0)
            }
        }
    }

    /**
     * Debounce: typing "6", "60", "600" less than 500 ms apart removes each pending run, so one
     * showPair with "600" runs 500 ms after the last keystroke.
     */
    private fun scheduleSearch() {
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    /**
     * Removing the pending runnable keeps a late timer from calling the presenter after the screen
     * is gone; failures here are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handler.removeCallbacks(searchRunnable)
            search_edit_text.removeTextChangedListener(searchTextWatcher)
        } catch (e: Exception) {

        }
    }

    /**
     * Only msgType 1 is handled; with just a type and no list, an empty list is bound and a toast
     * shown, and any cast failure is swallowed, leaving the pages as they were.
     */
    override fun showStockListResult(msgType: Int, vararg objects: Any?) {
        if (msgType == 1) {
            try {
                val type = objects[0] as String
                val vars: MutableList<SearchVo> = if (objects.size > 1) {
                    objects[1] as MutableList<SearchVo>
                } else {
                    mutableListOf<SearchVo>().also {
                        showToast("没有匹配的搜索结果哦~")
                    }
                }
                bindSearchResults(type, vars)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * vp搜索结果适配器
     */
    inner class VpSearchResultAdapter(var activity: BaseRxActivity<*>) : RecyclerView.Adapter<VpSearchResultAdapter.ResultViewHolder>() {
        /**
         * Null until the first reply for that page; SmartSearchResultComponent receives null as
         * is.
         */
        private var stockResults: List<SearchVo>? = null
        private var plateResults: List<SearchVo>? = null
        private var keyWord: String = ""

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vp_search_result, parent, false)
            return ResultViewHolder(view, activity)
        }

        /**
         * Position 0 shows stock results and any other position shows plate results.
         */
        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            if (position == 0) {
                holder.bind(stockResults, position, keyWord)
            } else {
                holder.bind(plateResults, position, keyWord)
            }
        }

        override fun getItemCount(): Int {
            return tabNames.size
        }

        fun updateStockResults(list: List<SearchVo>?) {
            stockResults = list
        }

        fun updatePlateResults(list: List<SearchVo>?) {
            plateResults = list
        }

        fun updateKeyWord(key: String) {
            keyWord = key
        }


        inner class ResultViewHolder(convertView: View, var activity: BaseRxActivity<*>) : RecyclerView.ViewHolder(convertView) {
            /**
             * Looked up once per holder on first use, then reused across binds.
             */
            private val resultComponent: SmartSearchResultComponent by lazy {
                itemView.findViewById<SmartSearchResultComponent>(R.id.cpSearchResult)
            }

            /**
             * Each bind sets the type, keyword and callback again before the data, so a recycled
             * holder never keeps settings from another page.
             */
            fun bind(datas: List<SearchVo>?, position: Int, keyWord: String) {
                val type = if (position == 0) SmartSearchResultComponent.SearchType.STOCK else SmartSearchResultComponent.SearchType.PLATE
                resultComponent.setType(type)
                resultComponent.setSearchKeyWord(keyWord)
                resultComponent.setAddSelfEnabled(false)
                resultComponent.setCallBack(object : SmartSearchResultComponent.SearchResultListener {
                    // A null item or null contractVo returns early, so the screen neither
                    // navigates nor closes.
                    override fun onItemClick(itemData: SearchVo?) {
                        // 只跳转到个股二级页
                        DragonTigerTopStockActivity.start(activity, itemData?.contractVo ?: return)
                        // The screen closes right after starting the stock page, and the keyboard
                        // is hidden using the stored activity.
                        this@DragonTigerTopSearchActivity.finish()
                        KeyboardUtils.hideKeyboard(activity)
                    }

                    override fun onAddSelf(itemData: SearchVo?) {
                        SelfStockCache.getInstance().containsContract(itemData?.contractVo)
                    }
                })
                resultComponent.setData(datas)
            }

        }
    }



    /**
     * Layout resource supplied to BaseRxActivity for inflation.
     */
    override fun initLayout(): Int = R.layout.activity_dragon_tiger_top_search

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each of these lifecycle overrides reports the activity name to the NBS agent and keeps the
     * super call between its begin and end hooks.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
