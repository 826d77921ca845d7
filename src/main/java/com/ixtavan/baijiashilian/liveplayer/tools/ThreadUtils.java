/*
 * Provides thread helpers: running a Runnable on a Handler's thread and blocking until it ends,
 * joining a HandlerThread despite interrupts, and checking that calls stay on one thread. Both
 * blocking methods keep waiting through interrupts and then restore the interrupt flag, so callers
 * still see it.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;

/**
 * 线程工具：在 Handler 线程上同步执行、不可中断地等待线程结束、检查调用线程
 */
public class ThreadUtils {

    /**
     * 记住第一次检查时的线程，之后在别的线程上检查就抛出异常；detachThread 后重新记
     */
    public static class ThreadChecker {
        /**
         * The checker is bound to the thread that constructs it.
         */
        private Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            // After detachThread, whichever thread checks next becomes the bound thread.
            if (thread == null) {
                thread = Thread.currentThread();
            }
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }

        public void detachThread() {
            thread = null;
        }
    }

    public static void runOnHandlerAndWait(Handler handler, final Runnable runnable) {
        // When already on the looper thread, the runnable runs inline, because posting and then
        // waiting would block that thread on itself forever.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // countDown in finally releases the waiter even if the runnable throws; the
                    // exception is raised on the handler thread, not in the caller.
                    latch.countDown();
                }
            }
        });
        // An interrupt is only recorded and the wait resumes, because returning early would let
        // the caller go on before the runnable has finished.
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Blocks until the thread ends, retrying join after each interrupt and re-setting the flag
     * once done.
     */
    public static void joinUninterruptibly(HandlerThread thread) {
        boolean interrupted = false;
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
