/*
 * Shows the result of a stock-picker filter: a paged, sortable stock list with the total in the
 * top bar, a collapsible panel of the chosen conditions, and a save button. The source read from
 * the intent picks the start path. INDEX_CONFIG builds the headers and panel from the shared
 * FStockPickerHelper entity at once, while INDEX_LIST first loads the customer picker detail into
 * that helper and then does the same. Refresh, load-more and header taps all go through
 * fetchResult, which shares pageNo, sortStatus and sortType. Saving needs login, then saves the
 * existing id and title or asks for a new name.
 */
package com.quavivia.yingstock.xigua.select

import android.view.View
import android.widget.TextView
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText

import com.alrevel.quote2.manger.ISubStockDynaManager
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.live.AppStackManager
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ToastUtil
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.manager.UserManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener


class FStockPickerFilterStockResultActivity : BaseRxActivity<MasterPresenter>(), ISubStockDynaManager.OnDynaCallBack, QuoteConstants.QuoteEventListener {
    /**
     * Index id from the intent; together with indexTitle it decides which save path
     * saveOrCreateGroup takes.
     */
    private var indexId: String? = null
    private var indexTitle: String? = null
    /**
     * Headers built from the helper's index entity; set only after loadTabsAndResult runs.
     */
    private var tabHeaders: ArrayList<FStockPickerTabHeaderBean>? = null
    /**
     * Sort field of the last tapped header; only sent when sortStatus is not NORMAL.
     */
    private var sortType: String? = null
    /**
     * Enables the save button; cleared after a successful save so the same result cannot be saved
     * twice.
     */
    private var needSave: Boolean = false
    /**
     * Held so a second tap does not open another name dialog while one is still showing.
     */
    private var nameDialog: XGCommonFragmentDialog? = null

    /**
     * One-based page of the current result; moved forward before each load-more request and moved
     * back if that request fails.
     */
    private var pageNo: Int = 1

    private var sortStatus: FSortStatus = FSortStatus.NORMAL

    private var source: FStockPickerSource = FStockPickerSource.NORMAL

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    /**
     * Reads the extras first, because the listeners and initSourceMode below depend on source,
     * indexId and needSave.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarStyle(this, true)
        readIntentExtras()

        // Auto load-more is off, so the next page is only requested when the user pulls up.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadResult(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reloadResult(false)
            }
        })
        findViewById<CommonTopBarComponent>(R.id.cp_top_bar).setOnTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        // A header tap stores the new sort and reloads from page one with the loading indicator
        // shown.
        findViewById<FStockPickerStockListComponent>(R.id.cp_stock_list).setOnTabClickCallBack(object : TabHeaderView.TabClickListener {
            override fun onTabClick(position: Int, bean: FStockPickerTabHeaderBean, status: FSortStatus) {
                sortStatus = status
                sortType = bean.sortType
                fetchResult(true, true)
            }
        })

        // onStart reopens the picker for the current indexId and closes this screen; onStop only
        // refreshes the arrow icon.
        findViewById<FStockPickerResultFactorComponent>(R.id.cp_factor).setCallBack(object : StateChangeListener {
            override fun onStart() {
                ActivityLauncher.launchStockPicker(mContext, indexId)
                finish()
            }

            override fun onStop() {
                updateExpandIcon()
            }

        })

        // Toggles the condition panel and then syncs the icon, which reads the panel's new expand
        // state.
        findViewById<View>(R.id.layout_select_stock).setOnClickListener {
            findViewById<FStockPickerResultFactorComponent>(R.id.cp_factor).toggleExpand()
            updateExpandIcon()
        }

        findViewById<View>(R.id.layout_save).setOnClickListener {
            checkLoginThenSave()
        }
        initSourceMode()
    }

    /**
     * 读取外部传递参数：
     * 1. source 来源：列表、配置 （必传）
     * 2. indexId:指数id，列表来源时候需要传递此数据
     * 3. indexTitle:指数名称，编组时需要传
     * 4. needSave：是否需要保存，配置传递跳转需要true,其它来源为false。
     */
    private fun readIntentExtras() {
        // The source extra is required: a missing extra gives null, and the cast to a non-null
        // type throws.
        source = intent.getSerializableExtra("extra_stock_picker_source") as FStockPickerSource
        indexId = intent.getStringExtra("extra_stock_picker_index_id")
        indexTitle = intent.getStringExtra("extra_stock_picker_index_title")
        needSave = intent.getBooleanExtra("extra_stock_picker_is_need_save", false)
    }

    /**
     * 初始化来源相关模式：
     * 1. 指数配置来源：加载表头；加载股票数据;加载因子面板数据
     * 2. 列表回环来源：获取列表的条件配置
     */
    private fun initSourceMode() {
        // Any other source loads nothing, which leaves the list, panel and save button in their
        // layout state.
        when (source) {
            FStockPickerSource.INDEX_CONFIG -> {
                loadTabsAndResult()
                fetchResult(true, true)
            }
            FStockPickerSource.INDEX_LIST -> {
                loadCustomerPicker()
            }
            else -> {

            }
        }
    }

    /**
     * 加载详情结果
     */
    private fun loadTabsAndResult() {
        // Reads the helper's shared index entity, so for INDEX_LIST this must run after
        // applyCustomerDetail has filled it.
        val manager = FStockPickerHelper.getInstance()
        tabHeaders = FStockPickerHelper.buildTabHeaders(manager.indexEntity)
        findViewById<FStockPickerStockListComponent>(R.id.cp_stock_list).setTabHeaderList(tabHeaders)
        initFactorPanel()
        initSelectCountText()
        initSaveButton()
        updateExpandIcon()
    }

    private fun initFactorPanel() {
        findViewById<FStockPickerResultFactorComponent>(R.id.cp_factor).setFilterConditionData(FStockPickerHelper.getInstance().indexEntity)
    }

    /**
     * Builds a three-colour label. For a count of 3 the text is "选股条件3项", and only the "3" gets
     * the #E03C34 colour.
     */
    private fun initSelectCountText() {
        val manager = FStockPickerHelper.getInstance()
        val count = FStockPickerHelper.countSelectedConfigDetails(manager.indexEntity)

        val content = SpannableStringBuilder("选股条件")
        val textColor = ForegroundColorSpan(Color.parseColor("#333333"))
        content.setSpan(textColor, 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val countStart = content.length
        content.append(count.toString())
        val countColor = ForegroundColorSpan(Color.parseColor("#E03C34"))
        content.setSpan(countColor, countStart, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val endStart = content.length
        content.append("项")
        val endColor = ForegroundColorSpan(Color.parseColor("#333333"))
        content.setSpan(endColor, endStart, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_select_stock).text = content
    }

    /**
     * The button is disabled, with the grey background, whenever needSave is false.
     */
    private fun initSaveButton() {
        findViewById<View>(R.id.layout_save).isEnabled = needSave
        val bgColor = if (needSave) R.color.color_E03C34 else R.color.color_CCCCCC
        findViewById<View>(R.id.layout_save).setBackgroundResource(bgColor)
    }

    /**
     * The icon follows the panel state: the sort icon when expanded, the open icon when collapsed.
     */
    private fun updateExpandIcon() {
        val isExpand = findViewById<FStockPickerResultFactorComponent>(R.id.cp_factor).getExpandStatus()
        if (isExpand) {
            findViewById<TextView>(R.id.icon_font_select).text = resources.getString(R.string.icon_quotation_sort)
        } else {
            findViewById<TextView>(R.id.icon_font_select).text = resources.getString(R.string.icon_quotation_open)
        }
    }

    /**
     * If the user is not logged in, the save only goes ahead when the login callback reports true.
     */
    private fun checkLoginThenSave() {
        if (UserManager.getInstance().isLogin()) {
            saveOrCreateGroup()
        } else {
            AppNavigator.login(this, object : BooleanCallback {
                override fun onCallBack(flag: Boolean) {
                    if (flag) {
                        saveOrCreateGroup()
                    }

                }
            })

        }
    }


    /**
     * 统一保存操作：
     * 1. 已有indexId和名称：直接保存
     * 2. 没有indexId：输入名称后保存
     */
    private fun saveOrCreateGroup() {
        // Rapid repeated taps and screens opened without needSave are ignored.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        if (!needSave) {
            return
        }
        // With both an id and a title present, the existing configuration is saved under those
        // values and no name is asked for.
        if (!TextUtils.isEmpty(indexId) && !TextUtils.isEmpty(indexTitle)) {
            FStockPickerHelper.saveStockPickerConfigWithCondition(indexId,indexTitle,this,this,
                    object : HttpCallback<Int>() {
                        override fun onFinish() {

                        }

                        override fun onSuccess(t: Int?, msg: String?) {
                            ToastUtil.showShort("保存成功")
                            onSaveCompleted()
                        }

                        override fun onError(msg: String?) {
                            super.onError(msg)
                            ToastUtil.showShort("保存失败,请重试...")
                        }

                        override fun onFailure(responseCode: Int, msg: String?) {
                            super.onFailure(responseCode, msg)
                            ToastUtil.showShort("保存失败,请重试...")
                        }
                    })
            return
        }

        // With no id, a name is only asked for when the helper holds an entity. An id without a
        // title cannot be saved, so the method shows an error toast and stops.
        if (TextUtils.isEmpty(indexId)) {
            val manager = FStockPickerHelper.getInstance()
            val entity = manager.indexEntity
            if(entity == null){
                ToastUtil.showShort("保存出现异常,请关闭当前页面尝试重进!")
                return
            }
        } else {
            ToastUtil.showShort("保存出现异常,请关闭当前页面尝试重进!")
            return
        }

        // Returns while an earlier name dialog is still on screen.
        val dialog = nameDialog
        if (dialog != null && dialog.isDialogShowing) {
            return
        }
        // The input is limited to 10 characters by a LengthFilter; the callback below checks the
        // length again before saving.
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_stock_group_name_input_layout, null)
        val etStockPickerTitle = contentView.findViewById<EditText>(R.id.et_stock_group_name)
        etStockPickerTitle.hint = "最多10个字符"
        etStockPickerTitle.filters = arrayOf(InputFilter.LengthFilter(10))
        nameDialog =  XGCommonFragmentDialog.Builder.init()
                .setTitle("选股器名称")
                .setDescriptionView(contentView)
                .setConfirmBtnWord("取消")
                .setCancelBtnWord("确定")
                .setCallBack(object : XGCommonFragmentDialog.ButtonCallback() {
                    override fun onConfirm(commonDialog: XGCommonFragmentDialog) {
                        super.onConfirm(commonDialog)
                    }

                    override fun onCancel(commonDialog: XGCommonFragmentDialog) {
                        // Trims leading and trailing characters up to and including the space,
                        // then rejects an empty result, so input made only of spaces gives the
                        // empty-name toast.
                        val input = etStockPickerTitle.text.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(input)) {
                            ToastUtil.showShort("选股器名称不能为空!")
                            return
                        }
                        if (input.length > 10) {
                            ToastUtil.showShort("最多10个字符!")
                            return
                        }
                        // The dialog's own handling runs only after the name passes both checks;
                        // then the new configuration is saved under that name.
                        super.onCancel(commonDialog)
                        saveStockPicker(input)
                    }
                })
                .create()
        nameDialog!!.setCancelable(false)
        nameDialog!!.show(supportFragmentManager, "createNameDialog")
    }

    /**
     * 保存成功：重置选股数据，关闭到选股页面
     */
    private fun onSaveCompleted() {
        // Resets the shared picker data and disables saving before leaving, so no path can post
        // the same save again.
        FStockPickerHelper.postResetEvent()
        needSave = false
        initSaveButton()

        // Closes the activities above FStockPickerActivity, which returns the user to the picker.
        AppStackManager.getInstance().finishToActivity(FStockPickerActivity::class.qualifiedName)
    }

    /**
     * Saves the current conditions as a new picker. Failure only shows a toast and leaves the
     * dialog's input behind.
     */
    private fun saveStockPicker(name: String) {
        FStockPickerHelper.saveStockPickerConfig(name, this, this, object : HttpCallback<Int>() {
            override fun onFinish() {

            }

            override fun onSuccess(t: Int?, msg: String?) {
                ToastUtil.showShort("保存成功")
                onSaveCompleted()
            }

            override fun onFailure(responseCode: Int, msg: String?) {
                ToastUtil.showShort("保存失败,请重试...")
            }

            override fun onError(msg: String?) {
                ToastUtil.showShort("保存失败,请重试...")
            }
        })
    }

    /**
     * Pull actions never show the loading indicator: refresh starts again from page one, and
     * load-more asks for the next page.
     */
    private fun reloadResult(isRefresh: Boolean) {
        fetchResult(false, isRefresh)
    }

    private fun fetchResult(isShowLoading: Boolean, resetPager: Boolean) {
        // For example, from page 2 a load-more asks for page 3 and a refresh asks for page 1.
        pageNo = if (resetPager) 1 else pageNo + 1
        var sortRequestBean: FStockPickerFilterRequestBean.SortDetail? = null
        // A sort is sent only for DESC or ASC with a non-empty sortType; otherwise the request has
        // no sort.
        if (sortStatus != FSortStatus.NORMAL && !TextUtils.isEmpty(sortType)) {
            val sortTypeStr = if (sortStatus == FSortStatus.DESC) "DESC" else "ASC"
            sortRequestBean = FStockPickerFilterRequestBean.SortDetail(sortType, sortTypeStr)
        }
        FStockPickerHelper.fetchDefaultStockPage(pageNo, this, isShowLoading, sortRequestBean, this, object : HttpCallback<FStockPickerFilterStockBean>() {
            override fun onFinish() {
                // Ends whichever pull animation started this request, for both success and
                // failure.
                if (findViewById<SmartRefreshLayout>(R.id.smart_refresh).isRefreshing()) {
                    findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
                }
                if (findViewById<SmartRefreshLayout>(R.id.smart_refresh).isLoading()) {
                    findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
                }

            }

            override fun onSuccess(bean: FStockPickerFilterStockBean?, msg: String?) {
                // Page one replaces the list and updates the title with the total, which is 0 when
                // the bean or totalNum is null. Later pages go through updateStockData.
                if (pageNo == 1) {
                    findViewById<FStockPickerStockListComponent>(R.id.cp_stock_list).setStockList(bean?.infos)
                    val total = "选股结果" + "(" + (bean?.totalNum ?: 0) + "只股票)"
                    findViewById<CommonTopBarComponent>(R.id.cp_top_bar).setTitleText(total)
                } else {
                    findViewById<FStockPickerStockListComponent>(R.id.cp_stock_list).updateStockData(bean?.infos)
                }
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                // Moves the page back so the next load-more asks for the same page again. For
                // example, a load-more from page 3 to 4 that fails leaves pageNo at 3.
                if (pageNo > 1) pageNo -= 1
            }

            override fun onFailure(responseCode: Int, msg: String?) {
                super.onFailure(responseCode, msg)
                if (pageNo > 1) pageNo -= 1
            }
        })
    }

    private fun loadCustomerPicker() {
        // Loads the saved picker by indexId, then fills the helper before building the screen from
        // it.
        FStockPickerHelper.loadCustomerStockPickerDetail(indexId, this, this, object : HttpCallback<FCustomerStockPickerDetailBean>() {
            override fun onFinish() {

            }

            override fun onSuccess(bean: FCustomerStockPickerDetailBean?, msg: String?) {
                // Must come before loadTabsAndResult and fetchResult, which read the entity this
                // fills in.
                FStockPickerHelper.getInstance().applyCustomerDetail(bean)
                loadTabsAndResult()
                fetchResult(true, true)
            }


        })
    }

    override fun onQuoteEvent(eventType: Int, vararg objects: Any?) {
    }

    /**
     * Entry points for the two sources; INDEX_LIST always opens with saving off.
     */
    companion object Launcher {
        fun startForIndexList(context: Context, indexId: String) {
            startActivityWithExtras(context, FStockPickerSource.INDEX_LIST, indexId, null, false)
        }

        fun startForIndexConfig(context: Context, indexId: String?, indexTitle: String?, isNeedSave: Boolean) {
            startActivityWithExtras(context, FStockPickerSource.INDEX_CONFIG, indexId, indexTitle, isNeedSave)
        }

        private fun startActivityWithExtras(context: Context, source: FStockPickerSource, indexId: String?, indexTitle: String?, isNeedSave: Boolean) {
            val intent = Intent(context, FStockPickerFilterStockResultActivity::class.java)
            intent.putExtra("extra_stock_picker_source", source)
            // Empty ids and titles are left out, so readIntentExtras gets null for them.
            if (!TextUtils.isEmpty(indexId)) {
                intent.putExtra("extra_stock_picker_index_id", indexId)
            }
            if (!TextUtils.isEmpty(indexTitle)) {
                intent.putExtra("extra_stock_picker_index_title", indexTitle)
            }
            intent.putExtra("extra_stock_picker_is_need_save", isNeedSave)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.f_activity_stock_picker_result
    }

    /**
     * The tracing start comes before super.onCreate and the end marker after it, so the measured
     * span covers the whole creation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In the restart, resume and start hooks, the begin calls come before super and the end calls
     * come after, so each traced span wraps the framework step.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    @JvmField
    var traceUnit: NBSTraceUnit? = null
}
