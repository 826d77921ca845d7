/*
 * Binds the album row's horizontal list view onto an AlbumViewHolder from a given root view, and
 * clears that reference again on unbind. Each binding object can be unbound only once.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quavivia.yingstock.R;

public class RMasterDetailAudioListAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
    private RMasterDetailAudioListAdapter.AlbumViewHolder target;

    public RMasterDetailAudioListAdapter$AlbumViewHolder_ViewBinding(RMasterDetailAudioListAdapter.AlbumViewHolder target, View source) {
        this.target = target;

        target.rv_video_class = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_video_class, "field 'rv_video_class'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RMasterDetailAudioListAdapter.AlbumViewHolder target = this.target;
        // A second unbind finds the target already nulled and throws, rather than doing nothing
        // without notice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_video_class = null;
    }
}
