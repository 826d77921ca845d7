/*
 * Tracks the app's activities through lifecycle callbacks registered on the Application. It keeps
 * a stack of live activities in creation order, a weak reference to the last resumed one, and a
 * count of started activities. The count drives foreground detection and stores the time the app
 * went to the background. The stack answers top-activity and lookup queries and lets
 * finishToActivity close everything above and including a named activity. Nothing is tracked until
 * register is called, so it has to run before activities start; the process checks use
 * ActivityManager instead.
 */
package com.quavivia.yingstock.live;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;

/**
 * description：Activity 栈管理
 */
public class AppStackManager {


    /**
     * Ordered by creation, and destroyed activities are removed wherever they sit, so peek gives
     * the most recently created activity still alive.
     */
    private Stack<Activity> activityStack = new Stack<>();
    /**
     * Weak, so a resumed activity can still be garbage collected once it is gone.
     */
    private WeakReference<Activity> resumedActivity;
    private static AppStackManager instance;
    /**
     * Goes up on each start and down on each stop; 0 means no activity is started.
     */
    private int startedCount;

    private AppStackManager() {
    }

    /**
     * Created lazily under a class lock, with a second null check so that concurrent first calls
     * build one instance.
     */
    public static AppStackManager getInstance(){
        if(instance == null){
            synchronized (AppStackManager.class){
                if(instance == null){
                    instance = new AppStackManager();
                }
            }
        }
        return instance;
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount += 1;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount -= 1;
            // Two started activities give 2; stopping both brings it to 0, and only that step
            // stores the timestamp.
            if(startedCount == 0){
                // 应用切换到后台时间
                SpManager.put("APP_BACKGROUND_TIME", System.currentTimeMillis());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }
    };


    public void register(Application application){
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 判断是否为主进程
     */
    public boolean isMainProcess(Context context, int pid){
        if(context == null){
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager != null){
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if(processInfoList != null && processInfoList.size() > 0){
                for(ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList){
                    // The pid and the package name must both match, so a process of this app
                    // running under any other name returns false.
                    if(pid == appProcessInfo.pid && appProcessInfo.processName.equals(context.getPackageName())){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 判断指定进程是否正在运行
     */
    public boolean isProcessRunning(Context context, String processName){
        if(context == null){
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager != null){
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            if(processInfoList != null && processInfoList.size() > 0){
                for(ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList){
                    // Matches on the process name alone, across every process the call returns.
                    if(appProcessInfo.processName.equals(processName)){
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * 是否在前台
     */
    public boolean isForeground(){
        return this.startedCount > 0;
    }

    /**
     * 当前顶层Activity
     */
    public Activity getTopActivity(){
        // While in the foreground the last resumed activity wins; if its reference has been
        // cleared this returns null and does not fall back to the stack.
        if(isForeground() && this.resumedActivity != null){
            return this.resumedActivity.get();
        }

        Activity activity = null;
        if(!(this.activityStack == null || this.activityStack.size() <= 0)){
            activity = this.activityStack.peek();
        }

        return activity;
    }

    /**
     * 判断当前栈结构中是否存在指定类型的Activity
     */
    public boolean hasActivity(Class<? extends  Activity> activityClass){
        if(!ListUtils.isEmpty(this.activityStack)){
            for(Activity a: this.activityStack){
                // Needs an exact class match, so subclasses of activityClass do not count.
                if(activityClass.equals(a.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 结束到指定Activity
     */
    public void finishToActivity(String className){
        if(activityStack.isEmpty()){
            return;
        }

        boolean exist = false;
        // Scans first, so the pop loop below runs only when the target exists and is therefore
        // sure to stop.
        for (int i = activityStack.size()-1; i >=0; i--) {
            if(activityStack.get(i).getClass().getName().equals(className)){
                exist = true;
                break;
            }
        }

        if(exist){
            boolean isFinish = true;
            // With stack [A, B, C] and className B, this pops and finishes C, then pops and
            // finishes B and stops, leaving A; the named activity is finished too.
            while (isFinish){
                Activity activity = activityStack.pop();
                if(activity.getClass().getName().equals(className)){
                    isFinish = false;
                }
                // Skips finish for activities already finishing; popped entries are already off
                // the stack, so the later destroy callback's remove finds nothing.
                if(!activity.isFinishing()){
                    activity.finish();
                }
            }
        }
    }

}
