/*
 * Shows a caller-supplied view inside a CommonDialog window, with a confirm button from the
 * dialog_select_stock layout. Callers start with Builder.init(), set the root view and an optional
 * Callback, and call create(). The new fragment holds that builder, reads its rootView in
 * onCreateView and its callBack when confirm is tapped. onAttach stores the context that
 * onCreateDialog needs. onCreateView inflates the layout, wires the button and then swaps in the
 * caller's view, in that order. onCreate, onStart, onResume, onPause and the visibility overrides
 * only wrap the super call with the NBS and SensorsData tracking hooks.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

/**
 * Dialog fragment whose body is the view passed to Builder.setRootView. Only the confirm button is
 * wired up. The builder field is set only by Builder.create(); when the system recreates the
 * fragment it is null, and onCreateView and onClick fall back to the layout and plain dismissing.
 */
public class XGSelectStockFragmentDialog extends DialogFragment implements View.OnClickListener {

    private LinearLayout container;

    private TextView titleView;
    private TextView confirmView;

    private Builder builder;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog passes it to
     * CommonDialog.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context=context;
    }
    private View rootView;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog", viewGroup);
        // Inflated without a parent, so layout attributes on the layout's root element are
        // ignored.
        rootView = inflater.inflate(R.layout.dialog_select_stock, null);
        // bindViews must run before fillContent, which uses the container it looks up.
        bindViews();
        fillContent();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog");
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window comes from CommonDialog with this style. The view returned by onCreateView
        // becomes its content.
        return new CommonDialog(context,R.style.XG_Common_Dialog_Style);
    }

    @Override
    public void onClick( View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With a callback set, dismissing is left to it; the default Callback.onConfirm
        // dismisses. With no callback the dialog closes itself.
        if(v.getId() == R.id.tv_confirm){
            if(builder != null && builder.callBack!=null){
                builder.callBack.onConfirm(this);
            }else{
                dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * False while getDialog() returns null or the dialog is not showing.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    private void bindViews() {
        container = (LinearLayout) rootView.findViewById(R.id.ll_parent_container);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
    }

    private void fillContent() {
        // removeAllViews clears whatever the layout placed in the container, so only the caller's
        // view remains. That view must not already have a parent, since ViewGroup.addView throws
        // IllegalStateException for one that does.
        if (builder != null && builder.rootView != null) {
            container.removeAllViews();
            container.addView(builder.rootView);
        }
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin hook runs before super.onCreate and the end hook after it, so together they
        // bracket the framework call; the other tracked overrides follow the same pattern.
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
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {

        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog");
                super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.quavivia.yingstock.xigua.diagnose.XGSelectStockFragmentDialog");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
                super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }



    /**
     * Collects settings through chained setters that each return the same builder. create() hands
     * the builder to the new dialog, which reads only rootView and callBack from it.
     */
    static public class Builder implements Serializable {
        View rootView;
        View contentView;
        View descriptionView;
        String description;
        String title;
        String confirmBtnWord = "确定";
        String cancelBtnWord = "取消";
        /**
         * Defaults set when the builder is constructed; setConfirmBtnWordColor and
         * setCancelBtnWordColor replace them with any color int.
         */
        int confirmBtnWordColor = Color.parseColor("#999999");
        int cancelBtnWordColor = Color.parseColor("#E03C34");
        Callback callBack;

        /**
         * Private, so instances come only from init().
         */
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

        public Builder setCallBack(Callback callBack) {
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

        /**
         * Each call returns a new dialog that shares this builder, and with it the same root view
         * object.
         */
        public XGSelectStockFragmentDialog create() {
            final XGSelectStockFragmentDialog d = new XGSelectStockFragmentDialog();
            d.builder = this;
            return d;
        }
    }

    /**
     * Subclass it and override onConfirm to act on confirm. The defaults dismiss the dialog, so an
     * override that skips super must dismiss it itself if the dialog should close.
     */
    public static abstract class Callback {
        public void onConfirm(XGSelectStockFragmentDialog dialog) {
            dialog.dismiss();
        }

        public void onCancel(XGSelectStockFragmentDialog dialog) {
            dialog.dismiss();
        }
    }
}
