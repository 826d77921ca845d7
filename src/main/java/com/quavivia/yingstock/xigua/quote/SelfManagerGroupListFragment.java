/*
 * Lists the visible groups held by the SelfStockManager singleton in a vertical list and lets the
 * user add a group. initView binds the layout, builds the adapter from the current group list and
 * wires the create button. lazyLoad and each successful create pass a fresh group list from the
 * manager to the adapter, so the manager is where the rows come from.
 */
package com.quavivia.yingstock.xigua.quote;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.binding.FragmentSelfManagerGroupListBinding;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.adapter.SelfManagerGroupAdapter;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.libs.core.common.base.BaseFragment;

/**
 * The group tab of the self-stock manager: lists the groups SelfStockManager holds and creates new
 * ones.
 */
public class SelfManagerGroupListFragment extends BaseFragment<MasterPresenter> {

    private FragmentSelfManagerGroupListBinding binding;
    private SelfManagerGroupAdapter adapter;

    public static SelfManagerGroupListFragment newInstance() {
        return new SelfManagerGroupListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_manager_group_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = FragmentSelfManagerGroupListBinding.bind(rootView);
        binding.rvSelfStockGroupList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelfManagerGroupAdapter(context, SelfStockManager.getInstance().getVisibleGroups());
        binding.rvSelfStockGroupList.setAdapter(adapter);
        // A tap is dropped when ClickThrottle reports a rapid click, so a burst of taps does not
        // open several dialogs.
        binding.tvSelfCrateGroup.setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) return;
            // The dialog passes back the entered name, and createGroup gets it along with this
            // fragment and a listener. Only a true result reloads the rows, so a failed create
            // leaves the list as it was.
            SelfStockManager.getInstance().showCreateGroupDialog(context, getChildFragmentManager(), true,
                    groupName -> SelfStockManager.getInstance().createGroup(groupName, this,
                            new DepartmentStockEvents.OnDeleteResultListener() {
                                @Override
                                public void onCreateResult(boolean result) {
                                    if (result) {
                                        adapter.setItems(SelfStockManager.getInstance().getVisibleGroups());
                                    }
                                }
                            }));
        });
    }

    @Override
    protected void lazyLoad() {
        // Reloading here picks up groups that changed after initView built the adapter.
        adapter.setItems(SelfStockManager.getInstance().getVisibleGroups());
    }
}
