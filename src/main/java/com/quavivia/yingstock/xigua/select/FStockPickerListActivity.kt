/*
 * Shows a pull-to-refresh list of stock picker entries and lets each entry be reopened in the
 * picker editor, renamed or deleted. loadData asks MasterPresenter for the list. onQuoteEvent
 * receives results by event type: it ends any refresh, fills the adapter, reloads and broadcasts a
 * StockEvent on RxBus, or shows a toast. A row tap opens showPopupMenu, whose three entries lead
 * to the editor, showRenameDialog or showDeleteDialog. An RxBus subscription that lives until
 * ON_DESTROY reloads the list on event type -3, and the lifecycle overrides only wrap their super
 * calls with NBS tracing.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ToastUtil
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.business.events.BaseEvent
import com.libs.core.business.events.StockEvent
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.bus.RxBus
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 选股器列表
 */
class FStockPickerListActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {
    @JvmField
    var traceUnit: NBSTraceUnit? = null
    var selectedIndex = -1
    private var changeNameDialog: XGCommonFragmentDialog? = null
    private var deleteDialog: XGCommonFragmentDialog? = null
    private var adapter: StockPickerResultAdapter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the last list delivered with event 95; it is replaced whole and only assigned there.
     */
    private var pickerList: List<FCustomerStockPickerDetailBean> = ArrayList()

    override fun initLayout(): Int = R.layout.factivity_stock_picker_list

    /**
     * The refresh layout and RxBus subscription are set up before initRecyclerView, which creates
     * the adapter and fires the first load. Until the adapter exists, adapter?.setItems in
     * onQuoteEvent would do nothing.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarMode(this, true)
        initRefreshLayout()
        subscribeEvents()
        initRecyclerView()
        // Back finishes the activity; the other button only runs the default callback.
        findViewById<CommonTopBarComponent>(R.id.cp_stock_picker_top_bar).setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                super.onBackClick()
                finish()
            }

            override fun onOtherClick() {
                super.onOtherClick()
            }
        })

        findViewById<TextView>(R.id.tv_new_stock).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Opens the picker editor with no id, unlike the popup menu's first entry, which
                // passes the row's id.
                ActivityLauncher.launchStockPicker(mContext, null)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * Pulling down reloads the list, and load-more stays off. The spinner is stopped in
     * onQuoteEvent when any quote event arrives, not in this listener.
     */
    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_recyclerView)
        recyclerView.layoutManager = linearLayoutManager

        adapter = StockPickerResultAdapter()
        findViewById<RecyclerView>(R.id.rv_recyclerView).adapter = adapter
        // Each row tap opens the action menu anchored on the tapped row's view, for that row's
        // bean.
        adapter?.itemClickListener = { _, view, data ->
            showPopupMenu(mContext, view, data)
        }
        loadData()
    }

    /**
     * Asks the presenter for the list; onQuoteEvent applies it to the adapter when it receives
     * type 95 with the list as its first argument.
     */
    private fun loadData() {
        mPresenter.loadStockPickerDetails()
    }

    private fun showPopupMenu(context: Context, anchor: View, bean: FCustomerStockPickerDetailBean) {
        // Stops a second menu from stacking over an open one; otherwise a new PopupWindow is built
        // on every tap.
        if (popupWindow?.isShowing == true) {
            return
        }
        val popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_stock_pick, null)
        val tvLabel: TextView = popupView.findViewById(R.id.tv_change_index)
        val tvDevice: View = popupView.findViewById(R.id.tv_change_name)
        val tvDelete: TextView = popupView.findViewById(R.id.tv_delete)
        tvLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Reopens the picker editor for this row's id, then closes the menu.
                ActivityLauncher.launchStockPicker(mContext, bean.id)
                popupWindow!!.dismiss()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        tvDevice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Closes the menu before opening the rename dialog, so only one overlay is on
                // screen.
                popupWindow!!.dismiss()
                showRenameDialog(bean)
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                showDeleteDialog(bean)
                popupWindow!!.dismiss()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        // With a background drawable set, isOutsideTouchable lets a tap outside the popup dismiss
        // it.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.isClippingEnabled = false
        popupWindow?.setOnDismissListener(NoOpDismissListener)

        // The x offset pushes the menu 518pt to the right. The y offset lifts it from below the
        // anchor to 72pt below the anchor's top. For example, with an anchor 300px tall and 72pt
        // equal to 100px, y is -(300-100) = -200, so the menu's top sits 100px below the row's
        // top.
        popupWindow?.showAsDropDown(anchor, AutoSizeUtils.pt2px(context, 518f), -(anchor.height - AutoSizeUtils.pt2px(context, 72f)))

        // dim the activity while the menu is shown
        val params = window.attributes
        // Alpha 0.3 stays until the popup is dismissed by any entry or by an outside touch. The
        // dismiss listener below then puts it back to 1.
        params.alpha = 0.3f
        window.attributes = params
        popupWindow?.setOnDismissListener {
            params.alpha = 1f
            window.attributes = params
        }
    }

    private fun showRenameDialog(bean: FCustomerStockPickerDetailBean) {
        // Returns early while a rename dialog is still showing, so two cannot open at once.
        if (changeNameDialog?.dialog?.isShowing == true) {
            return
        }

        val changeNameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_stock_pick_input_layout, null)
        val editText = changeNameView.findViewById<EditText>(R.id.et_stock_group_name)
        // The name is submitted from onCancel, the button whose label is set with
        // setCancelBtnWord; onConfirm only runs the default callback.
        changeNameDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle("选股器重命名").setDescriptionView(changeNameView).setConfirmBtnWord("取消")
                .setCancelBtnWord("确定").setCallBack(object : XGCommonFragmentDialog.ButtonCallback() {
                    override fun onConfirm(mDialog: XGCommonFragmentDialog?) {
                        super.onConfirm(mDialog)
                    }

                    override fun onCancel(mDialog: XGCommonFragmentDialog?) {
                        // Strips leading and trailing characters at or below a space, so "  abc  "
                        // becomes "abc" and a blank entry becomes empty.
                        val newName = editText.text.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtil.showShort("名字不能为空!")
                            return
                        }
                        // Names longer than 10 characters are rejected before any request.
                        if (newName.length > 10) {
                            // For example, "ABCDEFGHIJK" has 11 characters and is rejected here.
                            ToastUtil.showShort("最多10个字符!")
                            return
                        }
                        val map: MutableMap<String, String> = HashMap()
                        // The request is sent only when the row has an id, carrying the trimmed
                        // title and that id.
                        if (bean.id != null) {
                            map["title"] = newName
                            map["id"] = bean.id ?: ""
                            mPresenter.loadStockPicker(map)
                        }
                        // Reached only for a valid name; the early returns above skip it, and the
                        // dialog is set non-cancelable below.
                        super.onCancel(mDialog)
                    }
                }).create()
        changeNameDialog?.setCancelable(false)
        changeNameDialog?.show(supportFragmentManager, "pickStockResultList")
    }

    private fun showDeleteDialog(bean: FCustomerStockPickerDetailBean) {
        // Returns early while a delete confirmation is already showing.
        if (deleteDialog?.isDialogShowing() == true) {
            return
        }
        deleteDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle("确认删除该选股器？").setDescription("")
                .setConfirmBtnWord("删除").setCancelBtnWordColor(Color.parseColor("#2979FF"))
                .setCallBack(object : XGCommonFragmentDialog.ButtonCallback() {
                    override fun onConfirm(dialog: XGCommonFragmentDialog) {
                        super.onConfirm(dialog)
                        // Passes this row's id to the presenter as is, even when it is null.
                        mPresenter.loadStockPickerDetail(bean.id)
                    }
                }).create()
        deleteDialog?.show(supportFragmentManager, "mDeleteDialog")
    }

    /**
     * Broadcasts StockEvent 8225 on RxBus after the reloads triggered by types 96 and 98, for any
     * other subscriber to that type.
     */
    private fun postRefreshEvent() {
        val refreshEvent = StockEvent(8225)
        RxBus.getInstance().post(refreshEvent)
    }

    private fun subscribeEvents() {
        // Events are delivered on the main thread, because a reload touches the presenter and the
        // UI. The subscription is disposed at ON_DESTROY.
        RxBus.getInstance().toFlowable(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.bindLifecycle<BaseEvent>(Lifecycle.Event.ON_DESTROY))
                .subscribe { event ->
                    if (event != null) {
                        val signal = event.type
                        // Only type -3 reloads the list; every other type is ignored.
                        when (signal) {
                            -3 -> loadData()
                        }
                    }
                }
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    override fun onQuoteEvent(eventType: Int, vararg args: Any?) {
        // Any quote event stops a running pull-to-refresh, even one with no args; such an event
        // then returns with nothing else done.
        if (findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.isRefreshing() == true) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.finishRefresh()
        }
        if (args.isNotEmpty()) {
            when (eventType) {
                95 -> {
                    // With as?, a first argument that is not a list is ignored instead of
                    // throwing. The element type is not checked.
                    val list = args[0] as? MutableList<FCustomerStockPickerDetailBean>
                    if (list != null) {
                        pickerList = list
                        adapter?.setItems(list)
                    }
                }

                // Types 98 and 96 both reload the list and post the refresh event.
                98 -> {
                    loadData()
                    postRefreshEvent()
                }

                // Types 99 and 97 only show a toast; the list is left as it was.
                99 -> ToastUtil.showShort("删除失败")

                96 -> {
                    mPresenter.loadStockPickerDetails()
                    postRefreshEvent()
                }

                97 -> ToastUtil.showShort("更新失败")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and the end marker is set after it, so the whole
        // creation is measured.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // The begin and end markers bracket super.onRestart, and onResume is handled the same way.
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
        // The state monitor is told about start and stop before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    companion object Launcher {
        /**
         * Starts the list with no extras; the activity loads its own data in initViewData.
         */
        fun launch(context: Context) {
            val intent = Intent(context, FStockPickerListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
