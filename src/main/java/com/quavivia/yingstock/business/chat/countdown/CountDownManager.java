/*
 * Process-wide singleton that closes countdown popups once they have been shown for 4 seconds.
 * addCountDown records a bean, which carries a start time and a popup, and starts a one-second
 * RxJava interval if none is running. Each tick runs on the Android main thread. It dismisses
 * showing popups whose time has expired, then removes every bean whose popup is no longer showing,
 * so this also catches popups closed some other way. When the list becomes empty the timer stops,
 * and a later addCountDown starts a new one. The bean list, the subscription handle and the lock
 * are shared by these calls.
 */
package com.quavivia.yingstock.business.chat.countdown;

import com.quavivia.yingstock.business.chat.bean.CountDownBean;
import com.libs.core.common.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 倒计时弹窗管理，到达自动关闭时间后关闭弹窗
 */
public class CountDownManager {
    /**
     * Created lazily by getInstance using double-checked locking on the class object.
     */
    private static CountDownManager instance;

    //自动关闭时间(毫秒)
    private int expireMillis = 4 * 1000;

    //当前显示的倒计时弹窗
    private volatile List<CountDownBean> countDownBeans = Collections.synchronizedList(new ArrayList<>());
    //订阅句柄
    private Disposable timerSubscription;

    //同步锁
    private final Object lock = this;

    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null) {
                    instance = new CountDownManager();
                }
            }
        }
        return instance;
    }

    private CountDownManager() {

    }


    /**
     * A null bean is ignored; otherwise adding starts the timer, which does nothing if one is
     * already subscribed.
     */
    public void addCountDown(CountDownBean countDownBean) {
        if (countDownBean == null) {
            return;
        }

        countDownBeans.add(countDownBean);
        startTimer();
    }


    /**
     * 移除被消失掉的弹窗
     */
    private void removeDismissed() {
        // Beans that are null, or whose popup is null, are skipped and so stay in the list.
        if (!ListUtils.isEmpty(countDownBeans)) {
            Iterator<CountDownBean> iterator = countDownBeans.iterator();
            while (iterator.hasNext()) {
                CountDownBean countDownBean = iterator.next();
                if (countDownBean == null) continue;
                if (countDownBean.getPop() == null) continue;
                if (!countDownBean.getPop().isShowing()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 启动定时器
     */
    public void startTimer() {
        // There is no timer for an empty list and never a second timer while a handle exists.
        if (ListUtils.isEmpty(countDownBeans)) {
            return;
        }
        if (timerSubscription != null) {
            return;
        }

        // The first tick comes one second after subscribing; observeOn moves every tick to the
        // main thread, where the popups are dismissed.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is stored on subscribe, before any tick, so a repeated startTimer
                // call returns early from then on.
                timerSubscription = d;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Long aLong) {
                onTimerTick(aLong);
            }

            void onTimerTick(Long aLong) {
                synchronized (lock) {
                    if (!ListUtils.isEmpty(countDownBeans)) {
                        long currentTimeMillis = System.currentTimeMillis();
                        for (CountDownBean countDownBean : countDownBeans) {
                            if (countDownBean == null) continue;
                            //未到自动关闭时间
                            if (currentTimeMillis - countDownBean.getTime() < expireMillis) {
                                continue;
                            }
                            if (countDownBean.getPop() == null) continue;
                            //关闭弹窗
                            if (countDownBean.getPop().isShowing()) {
                                countDownBean.getPop().dismiss();
                            }
                        }

                        //弹窗消失后从倒计时列表中移除
                        removeDismissed();

                        //已经完全消失时，停止定时器
                        if (ListUtils.isEmpty(countDownBeans)) {
                            // Stopping resets the handle to null, which lets a later addCountDown
                            // start a fresh interval.
                            stopTimer();
                        }
                    }
                }
            }
        });
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (timerSubscription != null) {
            if (!timerSubscription.isDisposed()) {
                timerSubscription.dispose();
            }
        }
        // The handle is reset even when it was already disposed, so startTimer can subscribe
        // again.
        timerSubscription = null;
    }


    /**
     * Drops every bean without dismissing its popup, so popups that are still showing stay open.
     */
    public void clear() {
        stopTimer();
        countDownBeans.clear();
    }
}
