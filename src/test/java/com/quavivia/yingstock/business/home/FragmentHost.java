package com.quavivia.yingstock.business.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.base.BaseRxActivity;
import com.quavivia.yingstock.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Hosts one fragment the way CommonActivity does: in activity_user_action's fragment_container.
 */
public class FragmentHost extends BaseRxActivity<BasePresenter> {

    @Override
    protected int initLayout() {
        return R.layout.activity_user_action;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        return fragment;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * What a pull on the layout ends in once its animation runs: the layout's load-more listener
     * (a pull up) or its refresh listener (a pull down).
     */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean up) throws ReflectiveOperationException {
        Field listener = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                .getDeclaredField(up ? "mLoadMoreListener" : "mRefreshListener");
        listener.setAccessible(true);
        if (up) {
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        } else {
            ((OnRefreshListener) listener.get(layout)).onRefresh(layout);
        }
    }

    /** Whether a pull up on the layout would load more. */
    public static boolean loadsMore(SmartRefreshLayout layout) throws ReflectiveOperationException {
        Field enabled = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        enabled.setAccessible(true);
        return enabled.getBoolean(layout);
    }

    /** The row at position as the list's adapter creates and binds it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
