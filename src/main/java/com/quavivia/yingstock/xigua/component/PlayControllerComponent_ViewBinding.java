/*
 * Connects PlayControllerComponent's annotated fields and click handler to views found in a source
 * view, and undoes the connection in unbind. ButterKnife.bind in the component passes its inflated
 * child layout as the source, so every required id must exist in that layout or the lookup throws.
 * The play button's listener wraps the component's onClick in the NBS click instrumentation.
 */
package com.quavivia.yingstock.xigua.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PlayControllerComponent_ViewBinding implements Unbinder {
    private PlayControllerComponent target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View ivPlayView;

    public PlayControllerComponent_ViewBinding(PlayControllerComponent target) {
        // Uses the component itself as the source of views.
        this(target, target);
    }

    public PlayControllerComponent_ViewBinding(PlayControllerComponent target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        ivPlayView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession;
        // doClick then forwards to the component's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_watch_count = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tv_watch_count'", TextView.class);
        target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PlayControllerComponent target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_play = null;
        target.tv_watch_count = null;
        target.tv_video_duration = null;
        target.iv_cover = null;
        target.tv_title = null;

        // Removing the listener drops the button's reference back to the component.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
    }
}
