/*
 * Binds GroupAnnouncementActivity's four views (top bar, refresh layout, list and empty view) from
 * the given root, or from the window's decor view by default. Each lookup throws if its view is
 * missing or of another type. unbind() clears the target and the four fields; calling it again
 * throws IllegalStateException because the target is already null.
 */
package com.quavivia.yingstock.business.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.CommonTopBar;
import com.quavivia.yingstock.business.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
    private GroupAnnouncementActivity target;

    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", CommonTopBar.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_announcement_list = Utils.findRequiredViewAsType(source, R.id.rv_announcement_list, "field 'rv_announcement_list'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check and the clearing use one reference, even
        // though the field is nulled first.
        GroupAnnouncementActivity boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            boundTarget.topbar = null;
            boundTarget.smart_refresh = null;
            boundTarget.rv_announcement_list = null;
            boundTarget.emptyView = null;
        }
    }
}
