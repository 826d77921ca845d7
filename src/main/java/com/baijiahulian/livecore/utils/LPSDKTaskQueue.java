/*
 * Runs tasks one at a time in insertion order and advances only when the running task calls
 * finish. The index current is shared by start, retry and the finish path. After each task the
 * callback decides whether to pause.
 */
package com.baijiahulian.livecore.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序执行的任务队列：一个任务完成后回调 onTaskComplete，返回 true 时停下等待 retry，
 * 否则继续下一个；全部完成后回调 onQueueComplete。
 */
public class LPSDKTaskQueue {

    /**
     * 队列里的一个任务：run 开始执行，完成时调用 {@link #finish(Throwable)}
     */
    public abstract static class TaskItem {
        /**
         * Set by addTask; while it is null, finish only stores the error and calls nothing.
         */
        private LPSDKTaskQueue queue;
        private Throwable error;

        protected abstract void run();

        public Throwable getError() {
            return error;
        }

        /**
         * @param error 失败原因，成功时为 null
         */
        protected void finish(Throwable error) {
            this.error = error;
            if (queue != null) {
                queue.onTaskFinished(this);
            }
        }
    }

    public interface TaskQueueCallback {
        /**
         * @return true 表示停在这个任务上，等待 retry
         */
        boolean onTaskComplete(LPSDKTaskQueue queue, TaskItem task);

        void onQueueComplete(LPSDKTaskQueue queue);

        void onQueueStart(LPSDKTaskQueue queue);
    }

    private final List<TaskItem> tasks = new ArrayList<>();
    private final TaskQueueCallback callback;
    /**
     * Index of the task that is running or paused; it equals tasks.size() once every task has
     * finished.
     */
    private int current;

    public LPSDKTaskQueue(TaskQueueCallback callback) {
        this.callback = callback;
    }

    public LPSDKTaskQueue addTask(TaskItem task) {
        task.queue = this;
        tasks.add(task);
        return this;
    }

    public void start() {
        // Resetting to 0 means a second start reruns every task from the first.
        current = 0;
        if (callback != null) {
            callback.onQueueStart(this);
        }
        // With no tasks, onQueueComplete fires right after onQueueStart.
        runCurrent();
    }

    /**
     * 重新执行停下的那个任务
     */
    public void retry() {
        // Reruns the task at current without resetting the index or calling onQueueStart. Once the
        // queue is done, it just fires onQueueComplete again.
        runCurrent();
    }

    private void runCurrent() {
        if (current >= tasks.size()) {
            if (callback != null) {
                callback.onQueueComplete(this);
            }
            return;
        }
        TaskItem task = tasks.get(current);
        // Clears the previous attempt's error so getError reflects only this run.
        task.error = null;
        // If run calls finish before returning, the next task starts inside this call, so the
        // stack deepens by one chain per task.
        task.run();
    }

    private void onTaskFinished(TaskItem task) {
        // The callback sees every task, failed or not, and with no callback the queue never
        // pauses. Example: with three tasks and the callback returning true for the second,
        // current stays 1 until retry runs index 1 again.
        boolean stop = callback != null && callback.onTaskComplete(this, task);
        if (stop) {
            return;
        }
        current++;
        runCurrent();
    }
}
