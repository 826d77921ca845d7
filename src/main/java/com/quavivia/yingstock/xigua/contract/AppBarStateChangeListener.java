/*
 * Maps AppBarLayout offsets to three states: expanded at 0, collapsed once the offset magnitude
 * reaches the total scroll range, and idle in between. It calls onStateChanged only when the state
 * differs from the last one seen.
 */
package com.quavivia.yingstock.xigua.contract;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,   //展开
        COLLAPSED,  //收缩
        IDLE        //中间状态
    }

    /**
     * Starts at IDLE, so a first in-between offset fires nothing, while a first offset of 0 fires
     * EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {  //Expanded
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;

        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {  //Collapsed
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;

        } else {  //Intermediate  //中间状态
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
