/*
 * Centered confirm/cancel dialog fragment built from a Builder of texts, colors, optional
 * replacement Views and a ButtonCallback. create() stores the builder on a new fragment.
 * onCreateView then inflates the container layout, bindViews finds the widgets and wires both
 * buttons to onClick, and bindData fills them from the builder. In bindData, a root View replaces
 * the whole body; otherwise a content View replaces the inner container; otherwise title,
 * description and button texts are applied. Button taps go to the callback or, without one,
 * dismiss the dialog. show and dismiss are overridden so both still work after the host has saved
 * its state.
 */
package com.quavivia.yingstock.xigua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * dialog通用样式容器
 */
public class XGCommonFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Holds every setting by reference, and the settings are read only when the view is bound.
     * Settings changed after create() but before onCreateView still take effect.
     */
    public static class Builder implements Serializable {
        /**
         * 弹窗内容显示
         */
        String title, description;

        /**
         * Precedence when bound: rootView wins over contentView, which wins over title,
         * description and descriptionView. The settings that lose are ignored.
         */
        View descriptionView, contentView, rootView;
        /**
         * 确认按钮文字
         */
        String confirmBtnWord = "确定";
        /**
         * 取消按钮文字
         */
        String cancelBtnWord = "取消";
        /**
         * 确认按钮文字颜色
         */
        int confirmBtnWordColor = Color.parseColor("#999999");
        /**
         * 取消按钮文字颜色
         */
        int cancelBtnWordColor = Color.parseColor("#E03C34");

        /**
         * Null means each button simply dismisses. A ButtonCallback subclass decides dismissal
         * itself, and its default methods dismiss too.
         */
        ButtonCallback callBack;

        private Builder() {
        }

        public static Builder init() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDescriptionView(View descriptionView) {
            this.descriptionView = descriptionView;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setRootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder setCallBack(ButtonCallback callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setConfirmBtnWord(String confirmBtnWord) {
            this.confirmBtnWord = confirmBtnWord;
            return this;
        }

        public Builder setCancelBtnWord(String cancelBtnWord) {
            this.cancelBtnWord = cancelBtnWord;
            return this;
        }

        public Builder setConfirmBtnWordColor(int confirmBtnWordColor) {
            this.confirmBtnWordColor = confirmBtnWordColor;
            return this;
        }

        public Builder setCancelBtnWordColor(int cancelBtnWordColor) {
            this.cancelBtnWordColor = cancelBtnWordColor;
            return this;
        }

        public XGCommonFragmentDialog create() {
            XGCommonFragmentDialog dialog = new XGCommonFragmentDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    public NBSTraceUnit traceUnit;

    /**
     * Set only by Builder.create(). A fragment re-created by the system from saved state has a
     * null builder, and bindData then leaves the layout as inflated.
     */
    private Builder builder;

    private View dialogView;
    private LinearLayout parentContainer;
    private LinearLayout childContainer;

    private TextView titleView;
    private FrameLayout descriptionContainer;
    private TextView descriptionText;
    private TextView confirmButton, cancelButton;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog", container);
        // Inflated with a null root, so the XML root's layout parameters are dropped. bindViews
        // must run before bindData because bindData writes to the fields bindViews fills.
        dialogView = inflater.inflate(R.layout.dialog_common_center_gravity_container, null);
        bindViews();
        bindData();
        View view = dialogView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog");
        return view;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // context comes from onAttach, which runs before onCreateDialog.
        return new CenterDialog(context, R.style.XG_Common_Dialog_Style);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Example: a callback that overrides only onConfirm without calling super keeps the dialog
        // open on confirm, while cancel still dismisses through the default onCancel.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (builder != null && builder.callBack != null) {
                    builder.callBack.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (builder != null && builder.callBack != null) {
                    builder.callBack.onCancel(this);
                } else {
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // Any exception from this reflective block is printed and swallowed, so the transaction
        // below runs whether or not the lookup succeeds.
        try {
            Class clazz = Class.forName("androidx.fragment.app.c");
            Object object = clazz.getConstructor().newInstance();
            Field mDismiss = clazz.getDeclaredField("mDismissed");
            mDismiss.setAccessible(true);
            mDismiss.set(object, false);
            Field mShownByMe = clazz.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(object, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adds the fragment under tag itself instead of calling super.show, and commits allowing
        // state loss, so calling show after onSaveInstanceState does not throw. The commit still
        // runs asynchronously.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismissal in this class ends here, including the ButtonCallback defaults and the
        // onClick fallbacks, so none of them throws after the host's state is saved.
        dismissAllowingStateLoss();
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Each id must exist in the inflated layout, or the listener calls below throw
     * NullPointerException.
     */
    private void bindViews() {
        parentContainer = dialogView.findViewById(R.id.ll_parent_container);
        childContainer = dialogView.findViewById(R.id.ll_child_container);

        titleView = dialogView.findViewById(com.alrevel.share.R.id.tv_title);
        descriptionContainer = dialogView.findViewById(R.id.fl_description_container);
        descriptionText = dialogView.findViewById(com.alrevel.share.R.id.tv_description);
        confirmButton = dialogView.findViewById(R.id.tv_confirm);
        cancelButton = dialogView.findViewById(R.id.tv_cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * A View can have only one parent, so a View left in an earlier container is removed first.
     * Otherwise addView would throw IllegalStateException.
     */
    private static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Returns early after the rootView or contentView branch, so in those cases the builder's
     * title, description, button texts and colors are not applied.
     */
    private void bindData() {

        if (builder == null) {
            return;
        }

        if (builder.rootView != null) {
            parentContainer.removeAllViews();
            detachFromParent(builder.rootView);
            parentContainer.addView(builder.rootView);
            return;
        }

        if (builder.contentView != null) {
            childContainer.removeAllViews();
            detachFromParent(builder.contentView);
            childContainer.addView(builder.contentView);
            return;
        }

        // An unset or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        // A descriptionView takes the place of the description text, and descriptionText's
        // visibility is then left as the layout set it.
        if (builder.descriptionView != null) {
            descriptionContainer.removeAllViews();
            detachFromParent(builder.descriptionView);
            descriptionContainer.addView(builder.descriptionView);
        } else {
            if (TextUtils.isEmpty(builder.description)) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(builder.description);
            }
        }

        // An unset or empty button word keeps the label from the layout; for example,
        // setConfirmBtnWord(null) leaves the inflated text. The colors below are applied
        // unconditionally.
        if (!TextUtils.isEmpty(builder.confirmBtnWord)) {
            confirmButton.setText(builder.confirmBtnWord);
        }
        if (!TextUtils.isEmpty(builder.cancelBtnWord)) {
            cancelButton.setText(builder.cancelBtnWord);
        }

        confirmButton.setTextColor(builder.confirmBtnWordColor);
        cancelButton.setTextColor(builder.cancelBtnWordColor);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the framework's creation work is inside the NBS
        // span. The other lifecycle overrides bracket their super calls the same way and then
        // report to SensorsData.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * Both methods have defaults that dismiss, so a subclass overrides only the button it needs.
     */
    public static abstract class ButtonCallback {

        public void onConfirm(XGCommonFragmentDialog dialog) {
            dialog.dismiss();
        }

        public void onCancel(XGCommonFragmentDialog dialog) {
            dialog.dismiss();
        }
    }
}
