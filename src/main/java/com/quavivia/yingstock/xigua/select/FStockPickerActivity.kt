/*
 * Screen for building or editing a stock-picker. It loads an existing picker's conditions by ID,
 * or a default set when no ID is given, and shows how many stocks match. It saves the conditions
 * on exit or from the top bar's right button. Condition state lives in the FStockPickerHelper
 * instance from getInstance, which this activity fills on load and checks through hasConfigChanged
 * before exiting, saving or opening results. The four index components are rebuilt with
 * onFirstAction after each load and refreshed with onSecondAction when a bus event of type -2
 * arrives, each followed by a new match count.
 */
package com.quavivia.yingstock.xigua.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
import com.quavivia.yingstock.xigua.contract.BooleanCallback
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.helper.ToastUtil
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.business.events.BaseEvent
import com.libs.core.business.http.HttpCallback
import com.libs.core.common.base.BaseRxActivity
import com.libs.core.common.bus.RxBus
import com.libs.core.common.manager.UserManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * @desc 选股器配置界面
 */
class FStockPickerActivity : BaseRxActivity<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    override fun onQuoteEvent(eventType: Int, vararg args: Any?) {
    }

    companion object {
        /**
         * Opens the screen with pickerId stored under "extra_key"; a null or empty ID makes the
         * screen start a new picker with the default conditions instead of loading one.
         */
        fun start(context: Context, pickerId: String?) {
            val intent = Intent(context, FStockPickerActivity::class.java)
            intent.putExtra("extra_key", pickerId)
            context.startActivity(intent)
        }
    }

    /** 选股器ID */
    private var pickerId: String? = null

    /** 选股器数据 */
    private var pickerDetail: FCustomerStockPickerDetailBean? = null

    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /** 保存确认提示弹窗 */
    private var saveTipDialog: XGCommonFragmentDialog? = null

    /** 选股器名称输入弹窗 */
    private var createNameDialog: XGCommonFragmentDialog? = null

    /** 事件订阅 */
    private var eventDisposable: Disposable? = null

    override fun initLayout(): Int = R.layout.factivity_stock_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the base class setup falls
        // inside the measured span; the lifecycle overrides at the end of the class wrap their
        // super calls the same way.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initPresenter() {
        mPresenter = MasterPresenter(mContext)
    }

    /**
     * The ID must be restored before loadPickerData runs, because that call chooses between
     * default and remote loading from pickerId. Saved state wins over the intent only when it has
     * the key, and onSaveInstanceState writes the key only for a non-empty ID.
     */
    override fun initViewData(state: Bundle?) {
        StatusBarHelper.setStatusBarMode(this, true)

        // 恢复保存的状态
        if (null != state && state.containsKey("extra_key")) {
            pickerId = state.getString("extra_key")
        } else {
            loadIntentExtras()
        }

        loadPickerData()

        val topBar = findViewById<CommonTopBarComponent>(R.id.cp_stock_picker_top_bar)
        // The back arrow and the right-hand button lead into the same exit and save flows as the
        // system back key.
        topBar.setTopBarClickListener(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                super.onBackClick()
                confirmExit()
            }

            override fun onOtherClick() {
                super.onOtherClick()
                checkLoginAndSave()
            }
        })

        // Opens the result list. With a loaded picker, its id and title are passed along with
        // whether the conditions differ from the stored config. Before any detail has loaded (a
        // new picker, or a failed request), it passes no id or title and a changed flag of true.
        findViewById<android.widget.TextView>(R.id.tv_filter_result)
            .setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v, this)
                if (pickerDetail != null) {
                    ActivityLauncher.launchStockPickerFilterResultWithOptions(
                        this,
                        pickerDetail!!.id,
                        pickerDetail!!.title,
                        FStockPickerHelper.getInstance().hasConfigChanged()
                    )
                } else {
                    ActivityLauncher.launchStockPickerFilterResultWithOptions(this, null, null, true)
                }
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        subscribeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * Keeps the ID across recreation; a new picker has no ID, so after recreation it reads the
     * intent again and reloads the default conditions.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(pickerId)) {
            outState.putString("extra_key", pickerId)
        }
    }

    override fun onBackPressed() {
        // The system back key goes through the same change check as the top bar's back arrow
        // instead of finishing directly.
        confirmExit()
    }

    private fun loadIntentExtras() {
        pickerId = intent?.getStringExtra("extra_key")
    }

    private fun confirmExit() {
        // Throttled so a double tap cannot open two dialogs or finish twice; with no changes the
        // screen simply finishes.
        if (ClickThrottle.isRapidClick()) return

        val hasChanged = FStockPickerHelper.getInstance().hasConfigChanged()
        if (hasChanged) {
            // 检查弹窗是否已显示
            if (saveTipDialog != null && saveTipDialog!!.isDialogShowing) return

            // The cancel button carries the save label and leads to checkLoginAndSave. The confirm
            // button, labelled give up, discards the changes by finishing. The dialog is
            // non-cancelable, so only these two buttons close it.
            saveTipDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle("")
                .setDescription("条件有修改,是否放弃修改结果退出?")
                .setCancelBtnWord("保存")
                .setConfirmBtnWord("放弃")
                .setCallBack(object : XGCommonFragmentDialog.ButtonCallback() {
                    override fun onConfirm(dialog: XGCommonFragmentDialog) {
                        super.onConfirm(dialog)
                        finish()
                    }

                    override fun onCancel(dialog: XGCommonFragmentDialog) {
                        super.onCancel(dialog)
                        checkLoginAndSave()
                    }
                })
                .create()
            saveTipDialog!!.isCancelable = false
            saveTipDialog!!.show(supportFragmentManager, "saveTipDialog")
        } else {
            finish()
        }
    }

    /**
     * A logged-in user saves at once. Otherwise the login flow runs, and saving continues only
     * when its callback reports success, so a cancelled login leaves the screen open with its
     * edits.
     */
    private fun checkLoginAndSave() {
        if (UserManager.getInstance().isLogin()) {
            saveOrCreateStockPicker()
        } else {
            AppNavigator.login(this, object : BooleanCallback {
                override fun onCallBack(isSuccess: Boolean) {
                    if (isSuccess) saveOrCreateStockPicker()
                }
            })
        }
    }

    private fun saveOrCreateStockPicker() {
        if (ClickThrottle.isRapidClick()) return

        // An existing picker whose detail did not load must not be saved as a new one.
        if (pickerDetail == null && !TextUtils.isEmpty(pickerId)) {
            ToastUtil.showShort("保存失败,请重试...")
            return
        }

        // Updating in place needs a loaded detail with a non-empty id and title. A detail missing
        // either one (for example, id "12" with an empty title) falls through to the naming branch
        // and is saved as a new picker. Unchanged conditions finish without a request.
        if (pickerDetail != null
            && !TextUtils.isEmpty(pickerDetail!!.id)
            && !TextUtils.isEmpty(pickerDetail!!.title)) {
            // 已有选股器详情，直接保存
            if (!FStockPickerHelper.getInstance().hasConfigChanged()) {
                finish()
                return
            }

            // On success the reset event is posted before finishing. On error or failure the
            // screen stays open with a toast so the user can retry.
            FStockPickerHelper.saveStockPickerConfigWithCondition(
                pickerDetail!!.id,
                pickerDetail!!.title,
                this, this,
                object : HttpCallback<Int>() {
                    override fun onSuccess(data: Int?, desc: String?) {
                        ToastUtil.showShort("保存成功")
                        FStockPickerHelper.postResetEvent()
                        finish()
                    }

                    override fun onError(msg: String?) {
                        super.onError(msg)
                        ToastUtil.showShort("保存失败,请重试...")
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showShort("保存失败,请重试...")
                    }

                    override fun onFinish() {
                    }
                })
        } else {
            // 新建选股器，弹出名称输入框
            if (createNameDialog != null && createNameDialog!!.isDialogShowing) return

            // The input filter caps the name field at 10 characters, and the check in onCancel
            // repeats that limit on the trimmed text.
            val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_stock_group_name_input_layout, null)
            val nameEditText = dialogView.findViewById<EditText>(R.id.et_stock_group_name)
            nameEditText.hint = "最多10个字符"
            nameEditText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(10)
            )

            // Button roles are swapped here too. The confirm button, labelled cancel, just closes
            // the dialog; the cancel button, labelled OK, validates the name.
            createNameDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle("选股器名称")
                .setDescriptionView(dialogView)
                .setConfirmBtnWord("取消")
                .setCancelBtnWord("确定")
                .setCallBack(object : XGCommonFragmentDialog.ButtonCallback() {
                    override fun onConfirm(dialog: XGCommonFragmentDialog) {
                        super.onConfirm(dialog)
                    }

                    override fun onCancel(dialog: XGCommonFragmentDialog) {
                        // trim drops every char at or below a space, so "  my picks " becomes "my
                        // picks". An empty or whitespace-only entry shows a toast and returns
                        // before super.onCancel, leaving the dialog open for another try.
                        val input = nameEditText.text.toString().trim { it <= ' ' }

                        if (TextUtils.isEmpty(input)) {
                            ToastUtil.showShort("选股器名称不能为空!")
                            return
                        }
                        if (input.length > 10) {
                            ToastUtil.showShort("最多10个字符!")
                            return
                        }
                        // Only a valid name reaches the base handler and the create request.
                        super.onCancel(dialog)
                        saveNamedPicker(input)
                    }
                })
                .create()
            createNameDialog!!.isCancelable = false
            createNameDialog!!.show(supportFragmentManager, "createNameDialog")
        }
    }

    /**
     * Sends the name through FStockPickerHelper.saveStockPickerConfig. Unlike the update path, its
     * error and failure handlers only show a toast and do not call the base handlers.
     */
    private fun saveNamedPicker(name: String) {
        FStockPickerHelper.saveStockPickerConfig(name, this, this,
            object : HttpCallback<Int>() {
                override fun onSuccess(data: Int?, desc: String?) {
                    ToastUtil.showShort("保存成功")
                    FStockPickerHelper.postResetEvent()
                    finish()
                }

                override fun onFinish() {}

                override fun onFailure(errorCode: Int, msg: String?) {
                    ToastUtil.showShort("保存失败,请重试...")
                }

                override fun onError(msg: String?) {
                    ToastUtil.showShort("保存失败,请重试...")
                }
            })
    }

    private fun loadPickerData() {
        val configManager = FStockPickerHelper.getInstance()
        // Clears the helper's stored config string first. For an existing picker, it is set again
        // from the loaded conditions; for a new one it stays empty.
        configManager.setSavedConfig("")

        // Without an ID the default index config is loaded, then the components and count are
        // refreshed right away.
        if (TextUtils.isEmpty(pickerId)) {
            // 新建选股器，加载默认配置
            FStockPickerHelper.getInstance().loadIndexConfig()
            resetIndexComponents()
            refreshFilterResultView()
        } else {
            // 加载已有选股器详情
            FStockPickerHelper.loadCustomerStockPickerDetail(pickerId,
                this, this,
                object : HttpCallback<FCustomerStockPickerDetailBean>() {
                    // Order matters: pickerDetail and the stored config are set and the detail is
                    // applied to the helper before the components are rebuilt and the count is
                    // fetched. A null data is stored as is, leaving pickerDetail null.
                    override fun onSuccess(data: FCustomerStockPickerDetailBean?, desc: String?) {
                        pickerDetail = data
                        FStockPickerHelper.getInstance().setSavedConfig(
                            FStockPickerHelper.serializeConfigs(data?.condition)
                        )
                        FStockPickerHelper.getInstance().applyCustomerDetail(data)
                        resetIndexComponents()
                        refreshFilterResultView()
                    }

                    override fun onFinish() {}

                    // On failure or error nothing is set. pickerDetail stays null while pickerId
                    // is non-empty, which makes saveOrCreateStockPicker refuse to save.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }

                    override fun onError(msg: String?) {
                        super.onError(msg)
                    }
                })
        }
    }

    /**
     * Runs onFirstAction on each of the four condition components, looking each one up by id every
     * time it is called.
     */
    private fun resetIndexComponents() {
        findViewById<FStockPickerQuoteIndexComponent>(R.id.cp_quote_index).onFirstAction()
        findViewById<FStockPickerFinanceIndexComponent>(R.id.cp_finance_index).onFirstAction()
        findViewById<FStockPickerTechnologyIndexComponent>(R.id.cp_technology_index).onFirstAction()
        findViewById<FStockPickerKLinePatternComponent>(R.id.cp_kline_pattern_index).onFirstAction()
    }

    private fun refreshFilterResultView() {
        loadFilterResultCount()
    }

    private fun loadFilterResultCount() {
        FStockPickerHelper.fetchFilteredStocks(this, this,
            object : HttpCallback<FStockPickerFilterStockBean>() {
                override fun onSuccess(data: FStockPickerFilterStockBean?, desc: String?) {
                    // A missing body or a negative totalNum shows 0; for example, totalNum -1
                    // gives "查看结果(共0只股票)". On error or failure the label keeps its previous text.
                    val total = if (data != null && data.totalNum >= 0) data.totalNum else 0
                    findViewById<android.widget.TextView>(R.id.tv_filter_result).text =
                        "查看结果(共${total}只股票)"
                }

                override fun onFinish() {}

                override fun onError(msg: String?) {
                    super.onError(msg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    private fun subscribeEvents() {
        // Receives every BaseEvent on the bus on the main thread, since the handler touches views,
        // and is tied through bindLifecycle to ON_DESTROY.
        RxBus.getInstance().toFlowable(BaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : Consumer<Any> {
                override fun accept(event: Any) {
                    val busEvent = event as BaseEvent
                    // -2：选股条件重置事件
                    if (busEvent.type == -2) {
                        // Only type -2 refreshes the four components with onSecondAction and
                        // fetches a new count; every other type is ignored. The lookups are
                        // nullable, so a missing view is skipped.
                        findViewById<FStockPickerQuoteIndexComponent?>(R.id.cp_quote_index)
                            ?.onSecondAction()
                        findViewById<FStockPickerFinanceIndexComponent?>(R.id.cp_finance_index)
                            ?.onSecondAction()
                        findViewById<FStockPickerTechnologyIndexComponent?>(R.id.cp_technology_index)
                            ?.onSecondAction()
                        findViewById<FStockPickerKLinePatternComponent?>(R.id.cp_kline_pattern_index)
                            ?.onSecondAction()
                        refreshFilterResultView()
                    }
                }
            })
    }

    private fun releaseResources() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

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

    /**
     * Stop is reported to the monitor before super.onStop, just as onStart reports the start
     * before super.onStart.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
