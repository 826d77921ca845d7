/*
 * Shows a bottom dialog with a reason text and a confirm area, set up through the nested Builder.
 * Builder.build() creates a new fragment and hands it the builder. onAttach keeps the context that
 * onCreateDialog needs for the BottomDialog. onCreateView inflates the layout and reads the
 * reason, the click handler and the outside-touch setting from the builder. A tap on the confirm
 * area runs the builder's handler and then dismisses the dialog.
 */
package com.quavivia.yingstock.xigua.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavivia.yingstock.R

/**
 *  关注大V 原因弹框
 */
class FollowMasterFragmentDialog : AppCompatDialogFragment() {

    private var rootView: View? = null             // rootView
    private var context: Context? = null           // context
    private var confirmLayout: ConstraintLayout? = null
    private var builder: Builder? = null           // builder
    private var reasonView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_follow_master_reason, container, false)
        bindViews()
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The context is set in onAttach, which runs before the fragment creates its dialog, so
        // the non-null assertion holds in the normal lifecycle.
        return BottomDialog(context!!, R.style.XG_Common_Dialog_Style)
    }

    private fun bindViews() {
        confirmLayout = rootView?.findViewById(R.id.layout_confirm)
        reasonView = rootView?.findViewById(R.id.reason_des)
        // The caller's handler runs first and then the dialog is dismissed, so the handler is
        // called while the dialog is still shown.
        confirmLayout?.setOnClickListener {
            builder?.getClickListener()?.onClick(it)
            dismiss()
        }
        // 设置原因
        reasonView?.text = builder?.getReason()
        // This runs from onCreateView, after the dialog has been created, so dialog is set here.
        // It applies the builder's outside-touch cancel setting, defaulting to enabled.
        dialog?.setCanceledOnTouchOutside(builder?.getCancelOnTouchOutside() ?: true)
    }

    /**
     * Private, so the only way to set a builder is Builder.build(). A fragment made any other way
     * has no builder, so it shows a null reason and keeps outside-touch cancel on.
     */
    private fun setBuilder(builder: Builder): FollowMasterFragmentDialog {
        this.builder = builder
        return this
    }

    /**
     * dialog 构造器
     */
    class Builder {

        private var reason: String? = null                                    // 原因
        private var clickListener: View.OnClickListener? = null
        /**
         * Nullable, and bindViews turns null into true, so setCancelOnTouchOutside(null) acts the
         * same as true.
         */
        private var cancelOnTouchOutside: Boolean? = true

        fun getReason(): String? {
            return reason
        }

        /**
         * The set* methods return Unit. The with* methods below set the same fields and return the
         * builder for chaining.
         */
        fun setReason(reason: String?) {
            this.reason = reason
        }

        fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean?) {
            this.cancelOnTouchOutside = cancelOnTouchOutside
        }

        fun getCancelOnTouchOutside(): Boolean? {
            return cancelOnTouchOutside
        }

        fun getClickListener(): View.OnClickListener? {
            return clickListener
        }

        fun withReason(reason: String): Builder {
            this.reason = reason
            return this
        }

        fun withClickListener(click: View.OnClickListener): Builder {
            this.clickListener = click
            return this
        }

        fun withCancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder {
            this.cancelOnTouchOutside = cancelOnTouchOutside
            return this
        }

        /**
         * The fragment keeps a reference to this builder, not a copy. Changes made before its view
         * is created still show up, and every build() from one builder shares the same values.
         */
        fun build(): FollowMasterFragmentDialog {
            return FollowMasterFragmentDialog()
                .setBuilder(this)
        }

        fun self(): Builder {
            return this
        }

    }

}
