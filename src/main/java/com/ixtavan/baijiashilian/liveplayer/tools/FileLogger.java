/*
 * Writes log lines to a single file in the background. info, debug, warn and error format a line
 * and put it on a queue, and one ConsumerThread drains the queue into a buffered UTF-8 append
 * writer. start must run first: it picks the path, removes the file if it is older than the age
 * limit, opens the writer and launches the thread. Every 20 seconds the thread recreates the file
 * if it has vanished or has grown past the size limit. stop closes the writer, discards queued
 * lines and makes the thread exit. All of this state is static and shared by every caller.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FileLogger {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.S");
    /**
     * Read by start and reopenWriter; the existence and size checks watch logFile, which is fixed
     * at start, so changing the path while started splits those from where writes go.
     */
    private static String logPath;//文件路径
    private static FileLogger instance;
    private static File logFile;
    /**
     * Set only once start has fully succeeded; while false, log drops every message.
     */
    private static volatile boolean enabled = false;
    /**
     * Set before initialisation, so a start that throws still counts as started, and later start
     * calls return early until stop is called.
     */
    private static volatile boolean started = false;
    private static volatile BufferedWriter writer;
    private static volatile LinkedBlockingQueue<String> queue;
    private static volatile ConsumerThread consumerThread;
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes; checked by the consumer thread on each 20-second pass.
     */
    private static long maxFileLength = 1024 * 1024 * 5; // 默认 5M
    /**
     * 7 days = 604,800,000 ms; read only in start, so a new value applies at the next start.
     */
    private static long maxFileAge = 86400 * 1000 * 7; //默认 7天

    public static FileLogger getInstance() {
        return instance == null ? new FileLogger() : instance;
    }

    //private for singleton
    private FileLogger() {

    }

    //设定日志路径
    public static void setLogPath(String logPath) {
        FileLogger.logPath = logPath;
    }

    public static String getLogPath() {
        return logPath;
    }


    public static void setMaxLogFileLength(long sizeMB) {
        if (sizeMB > 0) {
            maxFileLength = 1024 * 1024 * sizeMB;
        } else {
            Log.w("FileLog", "set maxLogFileLength failed, it must bigger than 0");
        }
    }

    public static long getMaxLogFileLength() {
        // Integer division, so the value is reported in whole megabytes.
        return maxFileLength / (1024 * 1024);
    }

    public static void setMaxLogFileAge(long ageDay) {
        if (ageDay > 0) {
            maxFileAge = 1000 * 60 * 60 * 24 * ageDay;
        } else {
            Log.w("FileLog", "set maxLogFileLong failed, it must bigger than 0");
        }
    }

    public static long getMaxLogFileAge() {
        return maxFileAge / (1000 * 60 * 60 * 24);
    }

    public static synchronized void start(Context context) {
        if (started) {
            return;
        }

        Log.i("FileLog", "start");
        started = true;
        try {
            if (TextUtils.isEmpty(logPath)) {
                Log.i("FileLog", "filePath is empty string, will use default path");
                logPath = context.getFilesDir().getAbsolutePath() + File.separator + "bjy_player_log";
            }
            Log.i("FileLog", "set filePath=" + logPath);
            logFile = new File(logPath);
            // The age test uses the file's last-modified time, so a file still being appended to
            // is never removed here.
            if (logFile.exists() && logFile.isFile()) {
                long modifiedTime = logFile.lastModified();
                long deltaTime = System.currentTimeMillis() - modifiedTime;
                if (deltaTime > maxFileAge) {
                    Log.i("FileLog", "delete old file:" + logPath);
                    logFile.delete();
                }
            }
            // Opened in append mode, so lines from earlier runs are kept unless the file was just
            // deleted.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logPath, true), "UTF-8"));
            queue = new LinkedBlockingQueue<>();
            consumerThread = new ConsumerThread();
            consumerThread.start();
            enabled = true;
        } catch (Exception e) {
            // After a failure, started stays true and enabled stays false, so logging stays silent
            // until stop() followed by start().
            Log.e("FileLog", "init error - " + e.toString());
        }
    }

    public static synchronized void stop() {
        if (!started) {
            return;
        }

        Log.i("FileLog", "stop");
        started = false;

        // Disabling first makes log() stop queueing before the queue is cleared.
        enabled = false;
        logFile = null;
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            //Empty
        }
        writer = null;
        if (queue != null) {
            queue.clear();
            queue = null;
        }
        if (consumerThread != null) {
            // The thread also exits because consumerThread no longer refers to it; with queue null
            // it skips polling and leaves the loop on its next check.
            consumerThread.requestExit();
            consumerThread = null;
        }
    }

    public static boolean isStarted() {
        return started;
    }

    /**
     * Returns false without touching writer once stopped. The new append stream creates the file
     * again when it has been deleted.
     */
    private static synchronized boolean reopenWriter() {
        if (!started) {
            return false;
        }
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            //Empty
        }

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logPath, true), "UTF-8"));
            return true;
        } catch (Exception e) {
            // do nothing
        }

        // On failure writer still holds the old, already closed writer, so the next write throws
        // and triggers another reopen.
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            //Empty
        }

        return false;
    }

    private static void log(String level, Class clazz, String tag, String msg) {
        if (!enabled || queue == null) {
            return;
        }

        try {
            String time;
            // SimpleDateFormat keeps internal state and is not thread-safe, so calls from several
            // threads are serialised on it.
            synchronized (dateFormat) {
                time = dateFormat.format(new Date());
            }
            // Line layout: time, pid-tid, package of clazz (empty for a null class or one without
            // a package), level letter, tag and message, ending in a newline.
            String log = String.format(Locale.CHINA, "%s %d-%d/%s %s/%s: %s\n",
                    time,
                    android.os.Process.myPid(), android.os.Process.myTid(),
                    clazz != null && clazz.getPackage() != null ? clazz.getPackage().getName() : "",
                    level,
                    tag,
                    msg);
            // The queue is unbounded, so offer never blocks the caller. If stop nulls the queue
            // between the check and this call, the resulting NullPointerException is caught below.
            queue.offer(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(Class clazz, String tag, String msg) {
        log("I", clazz, tag, msg);
    }

    public static void debug(Class clazz, String tag, String msg) {
        log("D", clazz, tag, msg);
    }

    public static void warn(Class clazz, String tag, String msg) {
        log("W", clazz, tag, msg);
    }

    public static void error(Class clazz, String tag, String msg) {
        log("E", clazz, tag, msg);
    }

    public interface UploadCallback {
        void onSuccess();

        void onFailure(String errorMsg);
    }

    public void upload(String accountId, String userId, UploadCallback callback) {
        String uploadUrl = "http://log-upload.example/upload.php";
        uploadLog(accountId, userId, uploadUrl, new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bj_player.log"), callback);
    }

    private void uploadLog(String accountId, String userId, String uploadUrl, File file, UploadCallback callback) {
        if (file == null) {
            Log.e("FileLog", "log file not found");
            return;
        }
        String timestamp = System.currentTimeMillis() + "";

    }

    // MD5 digest of the string as hex
    private String md5(String ss) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(ss.getBytes());
            // BigInteger drops leading zeros, so the hex string can be shorter than 32 characters.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static class ConsumerThread extends Thread {
        private boolean exitSignal = false;

        public void requestExit() {
            exitSignal = true;
        }

        @Override
        public void run() {
            long lastCheckTime = System.currentTimeMillis();
            // Exits on requestExit or when stop or a later start has replaced the static
            // consumerThread, so a stale thread stops writing after a restart.
            while (!exitSignal && this == consumerThread) {
                try {
                    long current = System.currentTimeMillis();
                    if (current - lastCheckTime > 1000 * 20) {
                        lastCheckTime = current;
                        if (logFile != null && !logFile.exists()) {
                            Log.i("FileLog", "found log file is not exists, will create it");
                            reopenWriter();
                        } else if (logFile != null && logFile.exists() && logFile.length() > maxFileLength) {
                            //Delete files that exceed the maximum size
                            Log.i("FileLog", "log file is too big, will recreate it");
                            // Deleting and reopening starts an empty file, so older lines are lost
                            // rather than rotated.
                            logFile.delete();
                            reopenWriter();
                        }
                    }

                    String log = null;
                    try {
                        if (queue != null) {
                            // The 5-second timeout wakes the loop even when nothing is logged, so
                            // the 20-second file checks still run.
                            log = queue.poll(5, TimeUnit.SECONDS);
                        }
                    } catch (InterruptedException e) {
                        //Empty
                    }
                    // Lines dequeued after stop are discarded.
                    if (log != null && enabled) {

                        if (writer == null) {
                            // create append writer;
                            reopenWriter();
                        }

                        try {
                            writer.write(log);
                            // Flushing every line keeps the file current at the cost of one write
                            // per message.
                            writer.flush();
                        } catch (Exception e) {
                            // recreate writer, maybe log file was deleted
                            reopenWriter();
                        }
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
            Log.i("FileLog", "ConsumerThread exit, exitSignal=" + exitSignal + ", thread is valid=" + (this == consumerThread));
        }

    }
}
