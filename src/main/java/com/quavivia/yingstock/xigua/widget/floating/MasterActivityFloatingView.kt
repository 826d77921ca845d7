/*
 * Shows a floating badge with a task progress count and picks an action when it is tapped.
 * Progress arrives by broadcast, either as a full task-status bean or as one finished task id. The
 * bean is saved to SpManager and drives the text. Each id is appended to a comma-separated list in
 * SpManager, and the list's length is the finished count. When the view is created, setDefaultData
 * resets the saved ids and status if the saved date differs from today's formatted date; it then
 * draws the count before the receiver is registered. A status of 1 starts a three-second timer
 * that dismisses the floating view.
 */
package com.quavivia.yingstock.xigua.widget.floating

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.ptToPx
import com.quavivia.yingstock.common.utils.setSingleClickListener
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean
import com.elvemex.floating.core.FloatingView
import com.elvemex.floating.model.FloatingViewLayoutParams
import com.libs.core.business.events.LiveEvent
import com.libs.core.common.bus.RxBus
import com.libs.core.common.manager.SpManager
import com.libs.core.common.utils.TimeUtils
import com.libs.core.common.utils.ToastUtils
import com.libs.core.common.utils.WindowUtils
import com.lib.mvvm.util.Logger

import java.util.Date

import org.reactivestreams.Subscription

/**
 * 悬浮页面
 */
class MasterActivityFloatingView : FloatingView() {

    /**
     * Badge size converted from pt to px. It sets the window's layout params and the image height
     * in loadGif.
     */
    private val mTotalWidth = ptToPx(132f)
    private val mTotalHeight = ptToPx(175f)
    private lateinit var tv_msg: TextView
    private lateinit var iv_img: ImageView
    //任务状态
    private var taskStatus: MasterActivityTaskBean? = null
    //是否完成任务
    private var hasFinishTask: Boolean = false

    private var subscription: Subscription? = null

    /**
     * MASTERACTIVITYCOUNT is a mutable static shared by every instance. It starts at 10 and is
     * overwritten by setDefaultData and refreshTaskStatus. RECEIVER_MASTER_ACTIVITY_KEY_STATUS is
     * used both as the broadcast extra key and as the SpManager key of the saved bean.
     */
    companion object {
        //已完成任务头号上限
        var MASTERACTIVITYCOUNT: Int = 10
        //接收广播action
        const val ACTION_RECEIVER_MASTER_ACTIVITY_TASK = "action_receiver_master_activity_task"
        const val RECEIVER_MASTER_ACTIVITY_KEY_ID = "receiver_master_activity_key_id"
        const val RECEIVER_MASTER_ACTIVITY_KEY_STATUS = "receiver_master_activity_key_status"
        //保存任务日期
        const val SP_MASTER_ACTIVITY_KEY_TIME = "sp_master_activity_key_time"
        //保存已完成的任务id
        const val SP_MASTER_ACTIVITY_KEY_ID = "sp_master_activity_key_id"
        //保存任务上限
        const val SP_MASTER_ACTIVITY_KEY_COUNT = "sp_master_activity_key_count"
    }

    /**
     * The view is inflated without attaching it, because the base class adds it to rootView.
     * findView binds the fields before onViewCreated needs them.
     */
    override fun onCreateView(context: Context?, rootView: FrameLayout?): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.floating_master_activity, rootView, false)
        findView(inflate)
        return inflate
    }

    private fun findView(inflate: View) {
        tv_msg = inflate.findViewById(R.id.tv_msg)
        iv_img = inflate.findViewById(R.id.iv_img)

        // The checks run in a fixed order. With no status a toast asks for a refresh. After status
        // 1 the tap is ignored. While too few ids are stored the popup is shown. Only then does
        // status 0 open login and status 2 post LiveEvent(12307). Any other status gives the
        // refresh toast again.
        rootView.setSingleClickListener {
            if(null == taskStatus){
                ToastUtils.getInstance().show(getActivity(),"请刷新任务!")
                return@setSingleClickListener
            }
            val taskFinishSize = getTaskFinishSize()
            Logger.debug("task_has_finish", "已完成数量:${taskFinishSize},需要完成的数量:${taskStatus?.count}")
            if (hasFinishTask) {
                return@setSingleClickListener
            }
            // The limit here is the bean's own count, not MASTERACTIVITYCOUNT. For example, 3
            // stored ids against a count of 5 shows the popup whatever the status is.
            if(taskFinishSize < taskStatus!!.count){
                showTaskingPopup()
                return@setSingleClickListener
            }
            if (null != taskStatus && taskStatus?.status == 0) {
                AppNavigator.login(activity)
                Logger.debug("task_has_finish", "跳转登陆")
                return@setSingleClickListener
            }
            if (null != taskStatus && taskStatus?.status == 2) {
                RxBus.getDefault().post(LiveEvent(12307))
                Logger.debug("task_has_finish", "发送骑牛之前")
                return@setSingleClickListener
            }
            ToastUtils.getInstance().show(getActivity(),"请刷新任务!")
        }
    }

    /**
     * 获取任务已完成数量
     */
    private fun getTaskFinishSize(): Int {
        // Only non-blank pieces are counted, because the stored string starts with a comma. For
        // example, ",a,b" splits into "", "a" and "b", which counts as 2. An empty string splits
        // into [""], which counts as 0.
        val localData = SpManager.get(SP_MASTER_ACTIVITY_KEY_ID, "")
        Logger.debug("task_has_finish", "获取到id_source：$localData")
        var result: Int = 0
        localData.split(",").forEach {
            if (it.isNotBlank()) {
                result += 1
                Logger.debug("task_has_finish", "获取到id：$it")
            }
        }
        return result
    }

    /**
     * 弹出提示
     */
    private fun showTaskingPopup() {
        // The popup is full-screen and focusable, and touches outside it do not close it, so it
        // stays up until tv_know is tapped. The empty ColorDrawable gives it a transparent
        // background. Turning off clipping lets it extend past the screen bounds.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_task_not_finish,null,false)
        val popupWindow = PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val tv_know = contentView.findViewById<TextView>(R.id.tv_know)
        tv_know.setSingleClickListener {
            popupWindow.dismiss()
        }

        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true
        
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isClippingEnabled = false;

        popupWindow.showAtLocation(activity.window.decorView, Gravity.CENTER,  0 ,  0);
    }

    /**
     * Saved state is restored and drawn before the receiver is registered, so later broadcasts
     * update the restored values.
     */
    override fun onViewCreated(rootView: FrameLayout?) {
        setDefaultData()
        registerReceiver()
    }

    /**
     * The badge stays where initFloatingViewLayoutParams puts it.
     */
    override fun canDrag(): Boolean {
        return false
    }

    override fun initFloatingViewLayoutParams(params: FloatingViewLayoutParams?) {
        params?.apply {
            width = mTotalWidth
            height = mTotalHeight
            // The badge sits flush with the right edge, with 260pt between its bottom and the
            // screen bottom. For example, on a 1080px-wide screen, x is 1080 minus the badge
            // width.
            x = WindowUtils.getScreenWidth(activity) - mTotalWidth
            y = WindowUtils.getScreenHeight(activity) - ptToPx(260f) - mTotalHeight
        }

    }

    override fun onCreate(context: Context?) {

    }

    /**
     * On a new date, the saved ids, date and bean are cleared, and the count starts at 0. On the
     * same date, the count is read back from the saved ids.
     */
    private fun setDefaultData() {
        val localDate = SpManager.get(SP_MASTER_ACTIVITY_KEY_TIME, "")
        val nowDate = TimeUtils.format(Date())
        // The saved bean is read before the date check, so a date change still discards it.
        taskStatus = SpManager.get(RECEIVER_MASTER_ACTIVITY_KEY_STATUS, MasterActivityTaskBean::class.java)
        var taskFinishSize = 0
        if (localDate != nowDate) { //清除当前数据，并且刷新
            SpManager.put(SP_MASTER_ACTIVITY_KEY_ID, "")
            SpManager.put(SP_MASTER_ACTIVITY_KEY_TIME, nowDate)
            //清空task数据
            SpManager.put(RECEIVER_MASTER_ACTIVITY_KEY_STATUS, null as Any?)
            taskStatus = null
        } else { //取出旧数据，显示
            taskFinishSize = getTaskFinishSize()
        }
        Logger.debug("task_has_finish", "当前已完成:$taskFinishSize")
        // The limit comes from the bean, then from the saved count, then defaults to 10.
        MASTERACTIVITYCOUNT = taskStatus?.count ?: SpManager.get(SP_MASTER_ACTIVITY_KEY_COUNT, 10)
        setMsgView(taskFinishSize, MASTERACTIVITYCOUNT)
    }

    private var myReceiver: BroadcastReceiver? = null
    private fun registerReceiver() {
        val myFilter = IntentFilter()
        myFilter.addAction(ACTION_RECEIVER_MASTER_ACTIVITY_TASK)
        myReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A bean in the extras refreshes the status. Otherwise the intent is treated as
                // one finished task id.
                val itStatus: MasterActivityTaskBean? = intent?.getSerializableExtra(RECEIVER_MASTER_ACTIVITY_KEY_STATUS) as? MasterActivityTaskBean
                if (null != itStatus) {
                    refreshTaskStatus(itStatus)
                } else addOneTask(intent)
            }
        }
        // From Android 13 the receiver is registered as not exported, so apps outside this one
        // cannot send it task broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(myReceiver, myFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(myReceiver, myFilter)
        }
    }

    /**
     * The bean is saved before branching, so setDefaultData can restore it the same day.
     */
    private fun refreshTaskStatus(masterTaskBean: MasterActivityTaskBean) {
        this.taskStatus = masterTaskBean
        SpManager.put(RECEIVER_MASTER_ACTIVITY_KEY_STATUS, masterTaskBean)
        //status为1时，证明已完成任务
        if (masterTaskBean.status == 1) {
            tv_msg.text = "奖励已领取"
            loadGif(R.raw.icon_hongbao_not_finish)
            hasFinishTask = true
            countDownTimer.start()
            return
        }
        hasFinishTask = false
        MASTERACTIVITYCOUNT = taskStatus?.count ?: SpManager.get(SP_MASTER_ACTIVITY_KEY_COUNT, 10)
        // The limit is saved so that a later start with no saved bean still uses it.
        SpManager.put(SP_MASTER_ACTIVITY_KEY_COUNT, MASTERACTIVITYCOUNT)
        setMsgView(getTaskFinishSize(), MASTERACTIVITYCOUNT)
    }


    /**
     * A blank id, a list already at MASTERACTIVITYCOUNT, or an id already stored leaves the list
     * unchanged. Each accepted id is appended after a comma. For example, "" becomes ",a", and
     * then ",a,b".
     */
    private fun addOneTask(intent: Intent?) {
        var taskId = intent?.getStringExtra(RECEIVER_MASTER_ACTIVITY_KEY_ID)
        if (taskId.isNullOrBlank()) {
            return
        }
        //已有的taskId
        val localData = SpManager.get(SP_MASTER_ACTIVITY_KEY_ID, "")
        val split = localData.split(",")
        val taskFinishSize = getTaskFinishSize()
        if (taskFinishSize >= MASTERACTIVITYCOUNT) {
            return
        }
        if (split.contains(taskId)) {
            Logger.debug("task_has_finish", "已添加过任务:$taskId")
            return
        }
        SpManager.put(SP_MASTER_ACTIVITY_KEY_ID, localData + "," + taskId)
        // The display is redrawn with the count plus one, which saves reading the list again.
        setMsgView(taskFinishSize + 1, MASTERACTIVITYCOUNT)
    }

    /**
     * When has reaches count, the done text and image are shown. Otherwise only the "has/count"
     * digits are coloured. For example, has 3 and count 10 give "浏览3/10", with the span covering
     * indices 2 to 6.
     */
    private fun setMsgView(has: Int, count: Int) {
        if (has >= count) {
            tv_msg.text = "任务已完成"
            loadGif(R.raw.icon_hongbao_finish)
        } else {
            val builder = SpannableStringBuilder("浏览")
            val stratIndex = builder.length
            builder.append("$has/$count")
            builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#7F0000")),
                    stratIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_msg.text = builder
            loadGif(R.raw.icon_hongbao_not_finish)
        }

    }

    /**
     * 加载icon_hongbao_not_finish时，图片高度取图片自身高度，
     * 加载其他图片时，图片高度为悬浮窗口高度
     */
    private fun loadGif(img: Int) {
        // The listener only resizes iv_img. Both callbacks return false, so Glide still places the
        // drawable, or handles the failure, in iv_img as usual.
        Glide.with(activity)
                .load(img)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // If no drawable is returned, the badge height is used.
                        val intrinsicHeight = resource?.intrinsicHeight ?: mTotalHeight
                        Logger.debug("task_has_finish", "gif高度:$intrinsicHeight,总高:$mTotalHeight")
                        val layoutParams = iv_img.layoutParams
                        layoutParams.height = when (img) {
                            R.raw.icon_hongbao_not_finish -> {
                                intrinsicHeight
                            }
                            else -> {
                                mTotalHeight
                            }
                        }
                        iv_img.layoutParams = layoutParams
                        return false
                    }

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(iv_img)


    }

    override fun onDestroy() {
        myReceiver?.let {
            // The receiver goes with the activity it was registered on, while this view can stay in
            // FloatingView's list after that; unregisterReceiver throws for a receiver that is no
            // longer registered.
            try {
                context?.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
            }
            myReceiver = null
        }
        // The timer is cancelled and cleared, so no dismiss fires after destroy, and the getter
        // would build a fresh timer.
        subscription?.cancel()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * The getter cancels any running countdown before returning the single shared instance.
     * Calling start again therefore restarts the three seconds instead of running a second
     * countdown.
     */
    private val countDownTimer: CountDownTimer
        get() {
            mCountDownTimer?.cancel()
            if (null == mCountDownTimer) {
                // The countdown runs 3000 ms with 1000 ms ticks. The ticks do nothing, and only
                // onFinish acts, by dismissing this floating view by its class.
                mCountDownTimer = object : CountDownTimer(3 * 1000L, 1 * 1000L) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        FloatingView.dismiss(MasterActivityFloatingView::class.java)
                    }

                }
            }
            return mCountDownTimer!!
        }
}
