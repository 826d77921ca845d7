// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the 1.x state names, holding the served 2.x states that getState() returns.
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {
    public static final com.scwang.smart.refresh.layout.constant.RefreshState None = com.scwang.smart.refresh.layout.constant.RefreshState.None;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing = com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Loading = com.scwang.smart.refresh.layout.constant.RefreshState.Loading;

    private RefreshState() {
    }
}
