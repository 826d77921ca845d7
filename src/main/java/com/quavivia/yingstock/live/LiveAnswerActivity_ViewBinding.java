/*
 * Connects a LiveAnswerActivity to its layout. The constructor looks up each view by resource id,
 * stores it in the activity's fields, and attaches a debounced click handler to the close button;
 * unbind later clears all of it. Binding has to happen after the activity's content is in place,
 * and unbind may run only once.
 */
package com.quavivia.yingstock.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LiveAnswerActivity_ViewBinding implements Unbinder {
    private LiveAnswerActivity activity;
    /**
     * Kept so that unbind can detach the listener from the close button.
     */
    private View closeView ;

    public LiveAnswerActivity_ViewBinding(LiveAnswerActivity activity) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    public LiveAnswerActivity_ViewBinding(LiveAnswerActivity target, View source) {
        this.activity = target;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text only names the field in that error.
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", FrameLayout.class);
        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
        target.mOnLineNumTv =  Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'mOnLineNumTv'", TextView.class);
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverView'", ImageView.class);
        target.mInputEditText =  Utils.findRequiredViewAsType(source, R.id.live_input_text, "field 'mInputEditText'", EditText.class);
        target.mSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_sendmsg, "field 'mSendMsg'", TextView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.mVideoRootView = Utils.findRequiredViewAsType(source, R.id.video_root_view, "field 'mVideoRootView'", FrameLayout.class);
        target.iv_live_share = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'iv_live_share'", ImageView.class);
        target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
        target.tv_live_card = Utils.findRequiredViewAsType(source, R.id.tv_live_card, "field 'tv_live_card'", TextView.class);
        target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", ConstraintLayout.class);
        target.iv_live_card = Utils.findRequiredViewAsType(source, R.id.iv_live_card, "field 'iv_live_card'", ImageView.class);


        // The text names the handler method for the error raised when the close button is missing.
        closeView = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onClick'");
        // The debouncing listener ignores a click that arrives before it has been re-enabled after
        // the previous one, so a quick double tap runs onClick once.
        closeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the activity's handler; keep onClick between
                // them so each enter is paired with an exit.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

    }

    @Override
    public void unbind() {
        LiveAnswerActivity target = this.activity;
        // A second unbind finds the activity already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping every reference lets the activity and its views be collected after unbinding.
        this.activity = null;
        target.mLayoutLoading = null;
        target.mVideoContainer = null;
        target.mOnLineNumTv = null;
        target.mCoverView = null;
        target.mInputEditText = null;
        target.mSendMsg = null;
        target.rv_comment = null;
        target.mVideoRootView = null;
        target.iv_live_share = null;
        target.mTextTip = null;
        target.tv_live_card = null;
        target.iv_progress = null;
        target.layout_progress = null;
        target.iv_live_card = null;

        // Removing the listener stops later clicks from reaching the released activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
