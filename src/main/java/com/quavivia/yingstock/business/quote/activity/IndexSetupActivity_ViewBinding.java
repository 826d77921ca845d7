/*
 * Links IndexSetupActivity's annotated fields to views under a root view and sends taps on the
 * back control to its onClick. The fields and the listener are set in the constructor and cleared
 * by unbind, which may be called only once.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class IndexSetupActivity_ViewBinding implements Unbinder {
    private IndexSetupActivity target;

    private View backView;

    /**
     * Searches from the window's decor view, covering the activity's whole layout.
     */
    public IndexSetupActivity_ViewBinding(IndexSetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndexSetupActivity_ViewBinding(final IndexSetupActivity target, View source) {
        this.target = target;

        // Required lookups throw with the field's name when the id is missing, and the typed
        // lookups also reject a view of the wrong class.
        target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
        target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
        target.mIndexTypeTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.index_type_tv, "field 'mIndexTypeTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        backView = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
        // Debounced, so a rapid second tap on back is ignored rather than calling onClick twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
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
        IndexSetupActivity target = this.target;
        // A repeated unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBar = null;
        target.mTitleView = null;
        target.mIndexTypeTv = null;
        target.mRecyclerView = null;

        // Removing the listener drops its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
