/*
 * Connects ParamSetupViewHolder to its layout for ButterKnife. It assigns the row container and
 * routes clicks on the save and recover buttons to the holder's onClick through debouncing
 * listeners. unbind clears those listeners and references and may be called only once.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ParamSetupViewHolder_ViewBinding implements Unbinder {

    private ParamSetupViewHolder target;

    private View saveParamView;

    private View recoverDefaultView;

    public ParamSetupViewHolder_ViewBinding(final ParamSetupViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or not a LinearLayout, so a
        // layout without index_param_views fails while the holder is being built.
        target.mIndexParamViews = Utils.findRequiredViewAsType(source, R.id.index_param_views, "field 'mIndexParamViews'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_param_tv, "method 'onClick'");
        saveParamView = view;
        // DebouncingOnClickListener ignores repeated taps that arrive within one click cycle,
        // which keeps a double tap from saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.recover_default_tv, "method 'onClick'");
        recoverDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ParamSetupViewHolder target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexParamViews = null;

        saveParamView.setOnClickListener(null);
        saveParamView = null;
        recoverDefaultView.setOnClickListener(null);
        recoverDefaultView = null;
    }
}
