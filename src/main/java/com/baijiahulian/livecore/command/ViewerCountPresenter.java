/*
 * Implements the document page controller by relaying list and count streams from a
 * ClassroomController to a PPTListener. setPptPage sends a page change only for users who can
 * control the document; nextPage subscribes to the data source's page-item list and count streams,
 * and each count updates lastCount, which getPageCount returns. previousPage and release cancel
 * those subscriptions. cachedCount holds the last count pushed by getCurrentPage and backs
 * getStepCount for users without control.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.ClassroomController;
import com.baijiahulian.livecore.controllers.PPTController;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ViewerCountPresenter extends BaseController implements PPTController {

    /**
     * May be null; every callback checks it first.
     */
    private PPTListener listener;
    private ClassroomController dataSource;
    /**
     * Stays 0 until getCurrentPage runs for a user without document control.
     */
    private int cachedCount = 0;
    /**
     * Stays -1 until the first count arrives after nextPage.
     */
    private int lastCount = -1;
    private Subscription unusedSubscription;
    private Subscription listSubscription;
    private Subscription countSubscription;

    public ViewerCountPresenter(PPTListener pptListener, RoomContext selfContext, ClassroomController classroomCommand) {
        super(selfContext);
        dataSource = classroomCommand;
        listener = pptListener;
    }

    @Override
    public void setPptUrl(String pptUrl) {

    }

    @Override
    public void setPptPage(String pptUrl, int page) {
        if (getContext().getCurrentUser() == null)
            return;
        // Only users allowed to control the document send the page change; others return silently.
        if (getContext().canControlDocument()) {
            getContext().getRoomServer().sendPageChangeTrigger(pptUrl, page);
        }
    }

    @Override
    public int getCurrentPage() {
        // For users without control, the current count is cached and pushed to the listener as a
        // side effect; the returned value is read from the data source again.
        if (getContext().getCurrentUser() == null || !getContext().canControlDocument()) {
            if (listener != null) {
                cachedCount = dataSource.getCount();
                listener.onPageChanged(cachedCount);
            }
        }
        return dataSource.getCount();
    }

    @Override
    public int getPageCount() {
        return lastCount;
    }

    @Override
    public int getStepCount() {
        if (getContext().getCurrentUser() == null)
            return cachedCount;
        // Users with document control have no step limit; others are limited to the cached count.
        if (getContext().canControlDocument())
            return Integer.MAX_VALUE;
        return cachedCount;
    }

    @Override
    public void nextPage() {
        // Each call unsubscribes the previous pair before replacing both subscription fields.
        // Each stream buffers up to 1000 items before failing with overflow.
        RxUtils.unsubscribe(listSubscription);
        RxUtils.unsubscribe(countSubscription);
        listSubscription = dataSource.getUserListStream()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<DocumentPresenter.PageItem>>() {
                    @Override
                    public void onNext(List<DocumentPresenter.PageItem> pageItems) {
                        onListUpdated(pageItems);
                    }

                    public void onListUpdated(List<DocumentPresenter.PageItem> pageItems) {
                        if (listener != null) {
                            listener.onPptListUpdated(pageItems);
                        }
                    }
                });
        countSubscription = dataSource.getCountStream()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer tick) {
                        onCountUpdated(tick);
                    }

                    // Every count updates lastCount, even with no listener; onPageChanged fires
                    // only for users without control, while onPageChangedAnimated fires for all
                    // with animation off.
                    public void onCountUpdated(Integer count) {
                        if (listener != null) {
                            if (getContext().getCurrentUser() == null || !getContext().canControlDocument()) {
                                listener.onPageChanged(count);
                            }
                            listener.onPageChangedAnimated(count, false);
                        }
                        lastCount = count;
                    }
                });
    }

    @Override
    public void previousPage() {
        // Stops both streams without subscribing again; nextPage must be called to resume updates.
        RxUtils.unsubscribe(listSubscription);
        RxUtils.unsubscribe(unusedSubscription);
        RxUtils.unsubscribe(countSubscription);
    }

    @Override
    public void release() {
        RxUtils.unsubscribe(listSubscription);
        RxUtils.unsubscribe(unusedSubscription);
        RxUtils.unsubscribe(countSubscription);
    }
}
