/*
 * Ties InteractFragment's mChatListView and mImageButtonMore to the views with ids
 * live_chat_listview and btn_more under the given root, failing when either is missing or of
 * another type. unbind nulls both fields and the stored target.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class InteractFragment_ViewBinding implements Unbinder {
    private InteractFragment target;

    public InteractFragment_ViewBinding(InteractFragment target, View source) {
        this.target = target;

        target.mChatListView = Utils.findRequiredViewAsType(source, R.id.live_chat_listview, "field 'mChatListView'", RecyclerView.class);
        target.mImageButtonMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'mImageButtonMore'", ImageButton.class);
    }

    @Override
    public void unbind() {
        InteractFragment target = this.target;
        // The target is cleared just below, so a repeated unbind throws here instead of running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChatListView = null;
        target.mImageButtonMore = null;
    }
}
