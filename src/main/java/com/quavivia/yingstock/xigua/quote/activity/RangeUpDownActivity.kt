/*
 * Shows three pages of RangeUpDownFragment, built with indexes 0, 1 and 2, under a three-tab bar,
 * and switches between them by hiding the current page and showing or adding the chosen one.
 * Callers open it through start(), which stores a tab index in the intent. initViewData reads that
 * index, clamps it, builds the page list, wires the tabs and shows the first page. currentFragment
 * is the state that each showFragment call reads and updates. The lifecycle overrides wrap the
 * base callbacks with NBS instrumentation calls before and after super.
 */
package com.quavivia.yingstock.xigua.quote.activity

import com.flyco.tablayout.CommonTabLayout
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.quote.funds.RangeUpDownFragment
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.common.base.BaseRxActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

class RangeUpDownActivity : BaseRxActivity<MasterPresenter>() {

    /**
     * Starting tab read from the intent; initViewData clamps it to 0..2 because it indexes both
     * the page list and the tab bar.
     */
    private var tabIndex = 0
    private lateinit var fragments: List<Fragment>
    /**
     * Page now on screen; it is null until the first showFragment call, which then has nothing to
     * hide.
     */
    private var currentFragment: Fragment? = null

    companion object {
        private const val EXTRA_TAB_TYPE = "extra_tab_type"
        /**
         * tabType defaults to 0, the first tab; values outside 0..2 are reset to 0 when the
         * activity reads them.
         */
        fun start(context: Context, tabType: Int = 0) {
            val intent = Intent(context, RangeUpDownActivity::class.java)
            intent.putExtra(extraTabType, tabType)
            context.startActivity(intent)
        }

        /**
         * Public read-only view of the private key, so outside code can put the same extra.
         */
        val extraTabType: String
            get() = EXTRA_TAB_TYPE
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // A missing extra yields the default 0.
        intent?.let {
            tabIndex = it.getIntExtra(EXTRA_TAB_TYPE, 0)
        }
        StatusBarHelper.setLightStatusBar(this, true)

        findViewById<CommonTopBarComponent>(R.id.rankTopBar).setRightVisible(false)
        findViewById<CommonTopBarComponent>(R.id.rankTopBar).setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        // The pages must exist before showFragment runs, because fragments is lateinit and reading
        // it earlier throws.
        initFragments()
        // Only three pages exist, so an extra such as 3 or -1 becomes 0 rather than causing an
        // IndexOutOfBoundsException in showFragment.
        if (tabIndex < 0 || tabIndex > 2) {
            tabIndex = 0
        }
        initTabLayout()
        showFragment(tabIndex)
    }

    private fun initTabLayout() {
        findViewById<CommonTabLayout>(R.id.tabLayoutRangeUpDown).setOnTabSelectListener(object : OnTabSelectListener {
            // 选中标签时切换分页
            override fun onTabSelect(position: Int) {
                // Tab position equals page index because createTabItems and initFragments list the
                // three entries in the same order.
                showFragment(position)
            }

            override fun onTabReselect(position: Int) {

            }

        })
        findViewById<CommonTabLayout>(R.id.tabLayoutRangeUpDown).setTabData(createTabItems())
        findViewById<CommonTabLayout>(R.id.tabLayoutRangeUpDown).currentTab = tabIndex
    }

    /**
     * Titles must stay in the same order as the pages in initFragments, since tab position i
     * selects fragments[i].
     */
    private fun createTabItems(): ArrayList<CustomTabEntity> {
        val tabItems = arrayListOf<CustomTabEntity>()
        tabItems.add(createTabItem("沪深主版"))
        tabItems.add(createTabItem("创业板"))
        tabItems.add(createTabItem("科创板"))
        return tabItems
    }


    private fun createTabItem(title: String): CustomTabEntity {
        return TabItem(title)
    }

    private fun initFragments() {
        // Each page gets its own index, which is also its tab position and part of its tag in
        // showFragment.
        fragments = listOf(
            RangeUpDownFragment.newInstance(0),
            RangeUpDownFragment.newInstance(1),
            RangeUpDownFragment.newInstance(2)
        )
    }

    private fun showFragment(index: Int) {
        val show = fragments[index]
        // Selecting the page already shown starts no transaction.
        if (show == currentFragment) {
            return
        }
        // The index is appended because all three pages share one class; index 1 gives the class
        // name followed by "1".
        val tag = "${show::class.java.name}$index"
        val ft = supportFragmentManager.beginTransaction()
        // 隐藏当前显示的分页
        if (currentFragment?.isAdded == true) {
            ft.hide(currentFragment!!)
        }
        // A fragment the manager already holds under this tag is reused in place of the list
        // entry, so no second copy is added.
        val fragmentByTag = supportFragmentManager.findFragmentByTag(tag)
        val newFragment = fragmentByTag ?: show
        // 已添加的直接显示，否则添加到容器
        if (newFragment.isAdded) {
            ft.show(newFragment)
        } else {
            ft.add(R.id.flRangeUpDownContainer, newFragment, tag)
        }
        // 提交事务
        ft.commit()
        // This may be the instance found by tag rather than fragments[index]; in that case the
        // check at the top of the next call does not match, and a new transaction runs.
        currentFragment = newFragment
    }

    override fun initLayout(): Int = R.layout.activity_range_up_down

    /**
     * Text-only tab entry; returning 0 for both icons tells the tab bar there are no images.
     */
    private class TabItem(private val mTitle: String) : CustomTabEntity {

        // 标签标题
        override fun getTabTitle(): String {
            return mTitle
        }

        // 不使用图标
        override fun getTabSelectedIcon(): Int {
            return 0
        }

        // 不使用图标
        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    /**
     * Tracing starts before super.onCreate, so it covers the base class setup, and ends after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each hook below brackets the super call with begin and end instrumentation.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    var traceUnit: NBSTraceUnit? = null

}
