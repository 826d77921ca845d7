/*
 * Decides whether to show a guide asking the user to turn on notifications, for one of three
 * types, and wraps its view in a DialogFragment. buildGuide runs a chain of checks and builds the
 * fragment only if all of them pass: notifications are still off, no guide has been shown today,
 * and this type has not been shown before. showGuide then writes today's date and the type's flag
 * to SpManager, logs an exposure and shows the fragment. If buildGuide has not produced a
 * fragment, showGuide does nothing.
 */
package com.quavivia.yingstock.xigua.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.quavivia.yingstock.AppApplication
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.utils.DateUtils
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.manager.SpManager

class NoticeGuideDialog(
    private val context: Context,
    private var dialogType: Int,
) {

    /**
     * Any other dialogType passes every check in buildGuide and gets the smart image. It logs no
     * events and sets no per-type flag when shown.
     */
    companion object {
        const val TYPE_SMART = 0    // 极智引导弹窗
        const val TYPE_ANOMALY = 1  // 异动引导弹窗
        const val TYPE_FLASH = 2    // 快讯引导弹窗
    }

    private var guideDialog: GuideDialogFragment? = null

    /**
     * One date shared by all types, so showing any guide blocks every type for the rest of that
     * day.
     */
    private val timeKey = "notice_guide_dialog_key_time"    // 弹窗展示日期，当天不再展示
    /**
     * The per-type "already shown" flags are written by showGuide. Once a flag is true, buildGuide
     * never builds that type again.
     */
    private val lzKey = "notice_guide_dialog_key_lz"
    private val ydKey = "notice_guide_dialog_key_yd"
    private val kxKey = "notice_guide_dialog_key_kx"

    /**
     * First clears any earlier fragment, so an early return leaves guideDialog null. For example,
     * if the anomaly guide was shown earlier today, the stored date equals today's date and a
     * later showGuide call returns at once.
     */
    fun buildGuide(): NoticeGuideDialog {
        dismissGuide()
        // A result of 1 here means notifications are already on, so no guide is built.
        if (JPushInterface.isNotificationEnabled(AppApplication.getInstance()) == 1) {
            return this
        }
        // Compares against the date that showGuide writes in the same yyyy-MM-dd format.
        if (SpManager.getString(timeKey, "") == DateUtils.getCurrentDate("yyyy-MM-dd")) {
            return this
        }
        when(dialogType) {
            TYPE_SMART-> {
                if (SpManager.getBoolean(lzKey, false)) {
                    return this
                }
            }
            TYPE_ANOMALY-> {
                if (SpManager.getBoolean(ydKey, false)) {
                    return this
                }
            }
            TYPE_FLASH-> {
                if (SpManager.getBoolean(kxKey, false)) {
                    return this
                }
            }
        }
        val dialogView = View.inflate(context, R.layout.dialog_notice_guide, null)
        dialogView.findViewById<TextView>(R.id.tv_dismiss)
            .setOnClickListener {
                when(dialogType) {
                    TYPE_SMART-> {
                        trackCloseGuide("极智引导")
                    }
                    TYPE_ANOMALY-> {
                        trackCloseGuide("异动引导")
                    }
                    TYPE_FLASH-> {
                        trackCloseGuide("快讯引导")
                    }
                }
                dismissGuide()
            }
        dialogView.findViewById<TextView>(R.id.tv_open_lz)
            .setOnClickListener {
                // Opens the app's notification settings and then dismisses. Whether the user
                // turned notifications on is not checked here; the next buildGuide checks it
                // again.
                when(dialogType) {
                    TYPE_SMART-> {
                        trackEnableNotification("极智引导")
                    }
                    TYPE_ANOMALY-> {
                        trackEnableNotification("异动引导")
                    }
                    TYPE_FLASH-> {
                        trackEnableNotification("快讯引导")
                    }
                }
                JPushInterface.goToAppNotificationSettings(AppApplication.getInstance())
                dismissGuide()
            }
        val ivGuide = dialogView.findViewById<ImageView>(R.id.iv_lz)
        when(dialogType) {
            TYPE_SMART-> {
                Glide.with(context).load(R.mipmap.icon_guide_lz).into(ivGuide)
            }
            TYPE_ANOMALY-> {
                Glide.with(context).load(R.mipmap.icon_guide_yd).into(ivGuide)
            }
            TYPE_FLASH-> {
                Glide.with(context).load(R.mipmap.icon_guide_kx).into(ivGuide)
            }
            else -> {
                Glide.with(context).load(R.mipmap.icon_guide_lz).into(ivGuide)
            }
        }
        // The fragment shows this view from onCreateView instead of inflating its own.
        guideDialog = GuideDialogFragment(dialogView)
        return this
    }

    /**
     * 展示弹窗，弹窗展示标记为已展示，并锁定当天
     */
    fun showGuide(manager: FragmentManager, tag: String) {
        // A local copy of the field, so the null check carries over to the show call below.
        val guideDialog = guideDialog ?: return
        if (isGuideShowing()) {
            return
        }
        // The date and the flag are saved before show, so they count as shown even if nothing is
        // shown afterwards.
        SpManager.putString(timeKey, DateUtils.getCurrentDate("yyyy-MM-dd"))
        when(dialogType) {
            TYPE_SMART-> {
                SpManager.putBoolean(lzKey, true)
                trackGuideShow("极智引导弹窗展示")
            }
            TYPE_ANOMALY-> {
                SpManager.putBoolean(ydKey, true)
                trackGuideShow("异动引导弹窗展示")
            }
            TYPE_FLASH-> {
                SpManager.putBoolean(kxKey, true)
                trackGuideShow("快讯引导弹窗展示")
            }
        }
        guideDialog.show(manager, tag)
    }

        /**
     * 弹窗是否在显示中
     */
    fun isGuideShowing(): Boolean {
        // dialog stays null until the fragment has created its dialog, so an unshown fragment
        // reports false.
        if (guideDialog == null || guideDialog?.dialog == null) {
            return false
        }
        if (guideDialog?.dialog?.isShowing == true) {
            return true
        }
        return false
    }

    /**
     * 取消弹窗展示
     */
    fun dismissGuide() {
        if (isGuideShowing()) {
            guideDialog?.dismiss()
        }
        // Cleared in every case, so showing again needs a new buildGuide call.
        guideDialog = null
    }

    /** 打点：开启通知权限 */
    private fun trackEnableNotification(from:String) {
        EventTracker.create().click().name("开启通知权限").source(from).send()
    }

    /** 打点：关闭引导弹窗 */
    private fun trackCloseGuide(from: String) {
        EventTracker.create().click().name("关闭引导弹窗").source(from).send()
    }

    /** 打点：引导弹窗展示 */
    private fun trackGuideShow(from:String) {
        // Here the type label is the event name and the source is fixed, while the two click
        // events do the reverse.
        EventTracker.create().exposure().name(from).source("引导开启通知").send()
    }

    // The default gives the no-argument constructor that the system uses to rebuild the fragment.
    class GuideDialogFragment(mView: View? = null) : DialogFragment() {
        private var rootView: View? = mView      // rootView

        /**
         * Neither back presses nor outside taps close this dialog. Only the two buttons in the
         * guide view dismiss it.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = CommonDialog(context, R.style.XG_Common_Dialog_Style)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Returns the view passed in rather than inflating one; a fragment the system rebuilt
            // (rotation, process restore) has none and shows an empty dialog.
            return rootView
        }
    }

}
