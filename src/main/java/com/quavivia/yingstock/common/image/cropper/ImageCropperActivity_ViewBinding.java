/*
 * Connects ImageCropperActivity to its layout. It looks up the crop view and assigns it to the
 * activity's field, then attaches debounced click listeners to the back, confirm and rotate views.
 * Each listener forwards to the activity's onClick between instrumentation enter and exit calls.
 * unbind reverses all of this once, clearing the field and the listeners, and any later call
 * throws.
 */
package com.quavivia.yingstock.common.image.cropper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ImageCropperActivity_ViewBinding implements Unbinder {
    private ImageCropperActivity target;
    private View backView;
    private View finishView;
    private View rotateView;

    public ImageCropperActivity_ViewBinding(ImageCropperActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ImageCropperActivity_ViewBinding(final ImageCropperActivity target, View source) {
        this.target = target;

        View view;
        // Fails if source has no view with this id; otherwise the result is typed as CropImageView
        // and stored in the activity's field.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        // Each view is kept so that unbind can detach its listener later.
        backView = view;
        // The debouncing base class drops a click that arrives right after another one. The enter
        // and exit calls here wrap the activity's own enter and exit pair, so each click is
        // recorded as nested.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rotate_image_btn, "method 'onClick'");
        rotateView = view;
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
        ImageCropperActivity target = this.target;
        // A null target means unbind already ran, so clearing it first makes a second call throw
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropView = null;

        // Removing each listener drops the view's reference to the activity through the anonymous
        // class.
        backView.setOnClickListener(null);
        backView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
    }
}
