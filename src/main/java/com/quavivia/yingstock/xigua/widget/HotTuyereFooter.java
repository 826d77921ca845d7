/*
 * Acts as a horizontal load-more footer that opens another screen instead of loading data. When
 * the layout reaches LoadReleased, it reports a tracking event and launches the popular tuyere
 * list through ActivityLauncher. onInitialized keeps the RefreshKernel so that onReleased can push
 * the layout straight to RefreshFinish, and the inflated footer_rmfk layout supplies the visible
 * content.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.scwang.smart.refresh.horizontal.HorizontalFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HotTuyereFooter extends HorizontalFooter implements RefreshFooter {

    protected RefreshKernel mRefreshKernel;

    private TextView tv_msg;
    private View v_bg, tv_img_left;

    /**
     * Wraps an existing view and skips initView, so the three view fields stay null.
     */
    public HotTuyereFooter(View wrapped) {
        super(wrapped);
    }

    public HotTuyereFooter(Context context) {
        super(context);
        initView(context);
    }

    public HotTuyereFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout without attaching it, keeps references to three of its children, then
     * adds it to this footer.
     */
    private void initView(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.footer_rmfk,this,false);
        v_bg = itemView.findViewById(R.id.v_bg);
        tv_img_left = itemView.findViewById(R.id.tv_img_left);
        tv_msg = itemView.findViewById(R.id.tv_msg);

        addView(itemView);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    /**
     * Setting None and then RefreshFinish ends the release without a loading phase; if
     * onInitialized has not run, the kernel is null and nothing changes.
     */
    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        if(mRefreshKernel != null){
            mRefreshKernel.setState(RefreshState.None);
            mRefreshKernel.setState(RefreshState.RefreshFinish);
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * Returning false reports that this footer does not handle the no-more-data mode.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout,oldState,newState);
        // Every listed state is logged, but only LoadReleased does anything more.
        switch (newState) {
            case None:
                Logger.debug("HotTuyereFooter","none阶段");
                break;
            case PullUpToLoad:
                Logger.debug("HotTuyereFooter","PullUpToLoad阶段");
                
                break;
            case PullUpCanceled:
                Logger.debug("HotTuyereFooter","PullUpCanceled阶段");

                break;
            case ReleaseToLoad:
                Logger.debug("HotTuyereFooter","ReleaseToLoad阶段");
                break;
            case TwoLevelReleased:
                Logger.debug("HotTuyereFooter","TwoLevelReleased阶段");
                break;
            case LoadReleased:
                Logger.debug("HotTuyereFooter","LoadReleased阶段");

                // Runs each time the state becomes LoadReleased, so each release reports and
                // launches again.
                launch();
                break;
                default:break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Reports the tracking event before starting the list screen with this view's context.
     */
    private void launch(){
        EventTracker.create()
                .newEvent()
                .eventName("点击热门风口模块")
                .pageName("选股页")
                .action("横向滑屏")
                .report();
        ActivityLauncher.launchPopularTuyereList(getContext());
    }
}
