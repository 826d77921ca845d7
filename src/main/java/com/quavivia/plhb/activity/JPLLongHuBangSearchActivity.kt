/*
 * Provides a debounced search screen whose results appear in a pager with one page per entry in
 * tabs. Text typed into searchEditText is trimmed into keyword, and scheduleSearch posts
 * searchRunnable 500 ms later. The runnable calls presenter.searchStock with a market string
 * chosen from tabIndex. The presenter's LiveData calls onResult, which writes the list into
 * VpSearchResultAdapter's stockList or plateList and refreshes that page, and the view holder
 * hands the list to JPLSmartSearchResultComponent. initData uses rootbinding, set in createView,
 * and presenter, set in initView, so both must run before it.
 */
package com.quavivia.plhb.activity

import android.app.Activity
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
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quavivia.http.http.JPRequestStatus
import com.quavivia.http.http.JPResultData
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.JPBBaseRxActivity
import com.quavivia.pbase.util.StatusBarUtil
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.R
import com.quavivia.plhb.binding.DragonTigerTopSearchBinding
import com.quavivia.plhb.component.JPLSmartSearchResultComponent
import com.quavivia.plhb.mvp.model.entity.JPLSearchVo
import com.quavivia.plhb.mvp.presenter.LongHuBangSearchPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils

class JPLLongHuBangSearchActivity : JPBBaseRxActivity<LongHuBangSearchPresenter>() {
    companion object {
        /**
         * Starts the screen with a bare intent and no extras; nothing in this class reads intent
         * data.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, JPLLongHuBangSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    private lateinit var rootbinding: DragonTigerTopSearchBinding
    /**
     * Written by the page callback and read by searchRunnable and showResults, so a search or
     * result always uses the tab current at that moment.
     */
    @Volatile
    private var tabIndex: Int = 0
    val tabs = listOf("股票")
    /**
     * Passed as the search type for page 0 and compared against departmentMarket in
     * updateResultPager to choose which adapter list to fill.
     */
    private val stockMarkets = "SH,SZ"
    private val departmentMarket = "DEPARTMENT"

    /**
     * Holds the trimmed search text; searchRunnable reads it when it fires, so a delayed run uses
     * the latest text rather than the text that scheduled it.
     */
    @Volatile
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name);
        // The layout flags and transparent color are set before super.onCreate so content draws
        // under the status bar; initStatusBarHeight later fills that space with virtualStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置当前窗体为全屏显示
            val decorViewl = window.decorView
            decorViewl.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        this.actionBar?.hide()
        NBSAppInstrumentation.activityCreateEndIns();
    }


    override fun createView(): View {
        rootbinding = DragonTigerTopSearchBinding.inflate(layoutInflater)
        return rootbinding.root
    }

    override fun initView() {
        presenter = LongHuBangSearchPresenter(this, lifecycleScope)
    }

    override fun initData(bundle: Bundle?) {
        initViews()
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        presenter.getSearchResult().observe(this, Observer { onResult(it) })
    }

    private fun onResult(result: JPResultData<JPHttpResultVo<List<JPLSearchVo>>>) {
        // Any status other than SUCCESS is ignored, and the results already shown stay on screen.
        when (result.JPRequestStatus) {
            JPRequestStatus.SUCCESS -> {
                val vo = result.data
                showResults(vo?.result)
            }
            else -> {
            }
        }
    }

    private fun showResults(list: List<JPLSearchVo>?) {
        // Any exception thrown while updating the pager is caught and dropped, which leaves the
        // old page contents in place.
        try {
            val data = list
            // The market is chosen from tabIndex when the result arrives, not when the request was
            // sent, so a response that lands after a tab switch is stored under the current tab.
            val bindData = if (tabIndex == 0) stockMarkets else departmentMarket
            updateResultPager(bindData, data)
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化views
     */
    private fun initViews() {
        initStatusBar()
        bindCloseButton()
        rootbinding.searchEditText.addTextChangedListener(textWatcher)
        setupTabs()
        setupPager()
    }

    private fun initStatusBar() {
        StatusBarUtil.setStatusBarMode(this, LongHuBangConfig.tabIndicatorEnabled, true)
        initStatusBarHeight()
        rootbinding.llTitle.setBackgroundColor(ContextCompat.getColor(this, LongHuBangConfig.searchTextColor))
        // With the indicator flag on, the back and title texts use the dark color; with it off,
        // they are white.
        val color = if (LongHuBangConfig.tabIndicatorEnabled) R.color.jpl_color_333333 else R.color.jpl_white
        rootbinding.backTv.setTextColor(ContextCompat.getColor(this, color))
        rootbinding.titleTv.setTextColor(ContextCompat.getColor(this, color))
    }

    private fun initStatusBarHeight(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.getStatusBarHeight(this, object : StatusBarUtil.OnStatusBarHeightListener {
                override fun setHeight(statusBarHeight: Int) {
                    // The cast requires virtualStatusBar to sit inside a LinearLayout; its height
                    // becomes the reported status bar height.
                    val layoutParams = rootbinding.virtualStatusBar.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = statusBarHeight
                    rootbinding.virtualStatusBar.layoutParams = layoutParams
                }
            })
        }
    }

    private fun bindCloseButton() {
        rootbinding.backTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // finish() is wrapped in the enter and exit instrumentation calls, and the click
                // is then reported to the analytics helper.
                NBSActionInstrumentation.onClickEventEnter(view, this)
                finish()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    private fun setupTabs() {
        if (rootbinding.tabLayout != null) {
            // Returns early when tabs already exist, so tabs and the selection listener are never
            // added twice.
            if (rootbinding.tabLayout.tabCount > 0) return
        }
        rootbinding.tabLayout.removeAllTabs()
        tabs.forEach {
            val newTab = rootbinding.tabLayout.newTab()
            newTab.customView = showLoadingDialog(it)
            // Tabs are added unselected; tab 0 is selected only after the listener exists, so its
            // selected style is applied through updateTabStyle.
            rootbinding.tabLayout.addTab(newTab, false)
        }
        rootbinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
        val tab = rootbinding.tabLayout.getTabAt(0)
        tab?.select()
    }

    /**
     * Builds a tab's custom view with its title and a hidden indicator; updateTabStyle later finds
     * both by id to restyle them.
     */
    private fun showLoadingDialog(title: String): View {
        val view = View.inflate(activity, R.layout.jpl_tab_plate_navigation, null)
        val textView = view.findViewById<TextView>(R.id.tv_title)
        val indicatorView = view.findViewById<View>(R.id.view_indicator)
        textView?.text = title
        indicatorView?.visibility = View.GONE
        return view
    }

    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null) return
        val customView = tab.customView
        customView?.run {
            val textView = findViewById<TextView>(R.id.tv_title)
            val indicator = findViewById<View>(R.id.view_indicator)
            if (selected) {
                textView.setTextColor(ContextCompat.getColor(this@JPLLongHuBangSearchActivity.activity, R.color.jpl_color_home_red2))
                textView.paint.isFakeBoldText = true
                // Both states use the same 32 pt size; only color, boldness and indicator
                // visibility differ.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this@JPLLongHuBangSearchActivity.activity, 32f).toFloat())
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                indicator.visibility = View.VISIBLE
                // Moving the pager fires onPageSelected, which selects this same tab again.
                // TabLayout treats that as a reselect, whose handler is empty, so the loop stops
                // there.
                rootbinding.vpSearchResultContainer.setCurrentItem(tab.position, true)
            } else {
                textView.setTextColor(ContextCompat.getColor(this@JPLLongHuBangSearchActivity.activity, R.color.jpl_color_text_title))
                textView.paint.isFakeBoldText = false
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this@JPLLongHuBangSearchActivity.activity, 32f).toFloat())
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                indicator.visibility = View.GONE
            }
        }
    }

    private fun setupPager() {
        // Creates the adapter with an empty stock page before the page callback is registered.
        updateResultPager(stockMarkets, null)
        rootbinding.vpSearchResultContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                super.onPageSelected(position)
                rootbinding.tabLayout.getTabAt(position)?.select()
                // tabIndex is updated before scheduleSearch, so the pending run searches the newly
                // shown market with the current keyword.
                tabIndex = position
                scheduleSearch()
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })
    }


    private fun updateResultPager(bindDataList: String, data: List<JPLSearchVo>?) {
        val vpAdapter = rootbinding.vpSearchResultContainer.adapter
        if (vpAdapter == null) {
            val adapter = VpSearchResultAdapter(this)
            // On first creation, the data is stored in the list that matches the market string;
            // the other list stays null.
            if (bindDataList == departmentMarket) {
                adapter.plateList = data
            } else {
                adapter.stockList = data
            }
            rootbinding.vpSearchResultContainer.adapter = adapter
        } else {
            vpAdapter as VpSearchResultAdapter
            if (bindDataList == departmentMarket) {
                vpAdapter.plateList = data
                // Only the page for that market is rebound: departmentMarket goes to item 1 and
                // anything else to item 0.
                vpAdapter.notifyItemChanged(1)
            } else {
                vpAdapter.stockList = data
                vpAdapter.notifyItemChanged(0)
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // For example, the input "  abc " becomes "abc". Whitespace-only input becomes blank
            // and schedules nothing.
            keyword = s.toString().trim()
            if (keyword.isNotBlank()) {
                scheduleSearch()
            }
            (rootbinding.vpSearchResultContainer.adapter as? VpSearchResultAdapter)?.setKeyword(keyword)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
    /**
     * Created during activity construction, so it posts to the main thread's looper, the same
     * thread that writes keyword and tabIndex.
     */
    private val handler = Handler()
    private val searchRunnable = object : Runnable {
        override fun run() {
            val type = if (tabIndex == 0) stockMarkets else departmentMarket
            // Checks blankness again because the text may have been cleared after the run was
            // scheduled.
            if (keyword.isNotBlank()) presenter.searchStock(type, keyword)
        }
    }

    private fun scheduleSearch() {
        // Removing the pending run first makes this a debounce. Keystrokes at 0 ms and 300 ms lead
        // to a single search at 800 ms with the second keyword.
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    inner class VpSearchResultAdapter(activity: JPBBaseRxActivity<*>) : RecyclerView.Adapter<VpSearchResultAdapter.SearchResultViewHolder>() {

        var stockList: List<JPLSearchVo>? = null
        var plateList: List<JPLSearchVo>? = null
        var activity: JPBBaseRxActivity<*> = activity
        private var keyword = ""

        override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
            // Page 0 shows stockList and every other position shows plateList, matching the
            // indices notified in updateResultPager.
            if (position == 0) {
                holder.bind(stockList, position, keyword)
            } else {
                holder.bind(plateList, position, keyword)
            }
        }

        fun setKeyword(key: String) {
            keyword = key
        }

        override fun getItemCount(): Int {
            // The page count follows tabs, so adding a title adds a page.
            return tabs.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
            return SearchResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.jpl_item_vp_search_result, parent, false), activity)
        }


        inner class SearchResultViewHolder(v: View, activity: JPBBaseRxActivity<*>) : RecyclerView.ViewHolder(v) {
            private val component by lazy {
                itemView.findViewById<JPLSmartSearchResultComponent>(R.id.cpSearchResult)
            }

            var activity: JPBBaseRxActivity<*> = activity


            fun bind(list: List<JPLSearchVo>?, position: Int, keyWord: String) {
                // The page position, not the list, decides whether the component renders stock or
                // plate entries.
                component.setType(if (position == 0) JPLSmartSearchResultComponent.SearchType.STOCK else JPLSmartSearchResultComponent.SearchType.PLATE)
                component.setSearchKeyWord(keyWord)
                // Turns off the component's add-self action; onAddSelf below is left empty.
                component.needAddSelf = false
                component.setCallBack(object : JPLSmartSearchResultComponent.SearchResultCallBack {
                    override fun onItemClick(itemData: JPLSearchVo) {
                        // Opens the stock detail for the tapped entry's contractVo, closes this
                        // search screen, then hides the keyboard using the activity passed to the
                        // holder.
                        JPLLongHuBangStockActivity.start(activity, itemData.contractVo)
                        finish()
                        // 隐藏键盘
                        hideKeyboard(activity)
                    }

                    override fun onAddSelf(itemData: JPLSearchVo) {

                    }
                })
                component.setData(list)
            }
        }
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // 隐藏软键盘
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is hidden when the input method is not active.
        if (imm == null || !imm.isActive) {
            return
        }
        val focusedView = activity.currentFocus
        // Hiding needs the window token of the focused view; with no focus, the keyboard is left
        // as is.
        if (focusedView != null && focusedView.windowToken != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels any pending search so the presenter is not called after destruction, and
            // detaches the watcher from the edit text.
            handler.removeCallbacks(searchRunnable)
            rootbinding.searchEditText.removeTextChangedListener(textWatcher)
        } catch (e: Exception) {
        }

    }

    /**
     * The lifecycle and key overrides below only wrap the super calls with instrumentation begin
     * and end calls; the behaviour comes from the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop();
    }
}
