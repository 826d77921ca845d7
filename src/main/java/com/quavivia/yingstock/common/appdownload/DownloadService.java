/*
 * Downloads an update APK in the background, reports its progress in an ongoing notification, and
 * hands the finished file to DownloadUtils.install. onStartCommand receives ACTION_START or
 * ACTION_STOP, and startDownload runs downloadFile on an RxJava IO thread. downloadFile does not
 * touch the UI; it posts DownloadEvent type codes on RxBus. The subscription made in onCreate
 * turns those codes into notification updates, a cancel, or the rename of the temp file to
 * "<version>.apk" followed by an install. The fields downloading, cancelled and progress are
 * shared between the IO thread and the event handler, and cancelDownload ends both the
 * subscription and the service.
 */
package com.quavivia.yingstock.common.appdownload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.DownloadEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.SdCardUtils;
import com.libs.core.common.utils.SslHelper;
import com.libs.core.common.utils.StorageUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class DownloadService extends Service {
    public static final String TAG = "DownloadService";
    public static final String CHANNEL_ID = "com.quavivia.yingstockDownloadService";
    public static final String CHANNEL_NAME = "com.quavivia.yingstock";

    public static final String ACTION_START = "download_start";
    public static final String ACTION_STOP = "download_stop";

    public static final String EXTRA_URL = "download_url";
    public static final String EXTRA_VERSION = "download_version";
    public static final String EXTRA_SHOW_NOTIFICATION = "show_notification";

    /**
     * Names the APK: the partial file is "temp-<version>.apk" and the finished one
     * "<version>.apk".
     */
    private String version;

    /**
     * Subscription to DownloadEvent on RxBus, made in onCreate; once cancelDownload disposes it,
     * no later event is handled.
     */
    private Disposable disposable;
    /**
     * Last whole percent reported; downloadFile updates it just before posting a progress event,
     * and the handler reads it to fill the progress bar.
     */
    private int progress;

    private String downloadUrl;
    /**
     * Absolute path of the temp file, set by startDownload and read by the success handler to
     * rename it.
     */
    private String downloadPath;

    private PendingIntent pendingIntent;
    private RemoteViews remoteViews;
    /**
     * Last built notification; the builders read it to tell a first build (still null) from a
     * rebuild.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationChannel channel;
    private static final int NOTIFICATION_ID = 10001;
    /**
     * Checked on each pass of the read loop in downloadFile, so setting it from cancelDownload on
     * another thread stops the loop after the current chunk.
     */
    private volatile boolean cancelled = false;
    /**
     * False for downloads started by DownloadUtils.downloadInBackground; then no notification is
     * shown and a finished APK is not installed.
     */
    public boolean showNotification = true;
    /**
     * Keeps a second download from starting; set on the IO thread in startDownload and cleared
     * there when downloadFile returns.
     */
    public boolean downloading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //文本点击意图
        pendingIntent = PendingIntent.getService(this, 0, new Intent(getApplicationContext(), DownloadService.class),PendingIntent.FLAG_UPDATE_CURRENT);

        //取消按钮点击意图
        Intent cancelIntent = new Intent(getApplicationContext(), DownloadService.class);
        // Tapping the cancel button delivers this ACTION_STOP intent to onStartCommand, which
        // calls cancelDownload.
        cancelIntent.setAction(ACTION_STOP);

        // Request code 1 and its own action keep this PendingIntent apart from the content intent
        // built with code 0.
        PendingIntent submitPendingIntent = PendingIntent.getService(this, 1, cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //自定义布局
        remoteViews = new RemoteViews(getPackageName(), R.layout.download_notification_view);
        remoteViews.setOnClickPendingIntent(R.id.btnCancel, submitPendingIntent);

        // Events arrive from the download thread; each type code below is one posted by
        // startDownload or downloadFile.
        disposable = RxBus.getDefault().toObservable(DownloadEvent.class).subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(DownloadEvent downloadEvent) throws Exception {
                        switch (downloadEvent.getType()) {
                            case -1: // 开始下载
                                Logger.debug("DownloadService", "DOWNLOAD Start... ");
                                if (showNotification) {
                                    showNotification(DownloadService.this,R.string.app_downloading);
                                }
                                break;
                            case 1: // 下载进度
                                Logger.debug("DownloadService", "DOWNLOADING... ");
                                // Background downloads skip the redraw, so the progress event is
                                // consumed without any visible effect.
                                if (!showNotification) {
                                    return;
                                }
                                // Fills the bar from the shared progress field, e.g. 42 gives a
                                // bar at 42 of 100 and the text "已下载42%".
                                remoteViews.setProgressBar(R.id.pbLoad, 100, progress, false);
                                remoteViews.setTextViewText(R.id.tvMsg, "已下载" + progress + "%");
                                showNotification(DownloadService.this,R.string.app_downloading);
                                break;
                            case 3: // 下载异常
                                Logger.debug("DownloadService", "download apk failure, 下载异常");
                                cancelDownload();
                                break;
                            case 4: // 下载成功
                                // Stops the service, and clears any notification, before the file
                                // work; the rest of this case still runs because it is already
                                // inside the handler.
                                cancelDownload();
                                Logger.debug("DownloadService", "download apk succefull, file download Path: " + downloadPath);
                                Logger.debug("DownloadService", "download apk succefull, file download Url: " + downloadUrl);
                                // Uses the same download directory as startDownload, so the rename
                                // stays inside it; e.g. version 2.1.0 turns temp-2.1.0.apk into
                                // 2.1.0.apk, which DownloadUtils.getDownloadedApk later finds.
                                File apkDir = StorageUtils.getInstance().getStorageDir(getApplicationContext(), "download");
                                String apkName = version + ".apk";
                                File tmpFile = new File(downloadPath);
                                File newApk = new File(apkDir, apkName);
                                // If the temp file is gone the rename is skipped, and the install
                                // below still uses the final name.
                                if (tmpFile.exists()) {
                                    if (!tmpFile.renameTo(newApk)) {
                                        Logger.debug("DownloadService", "download apk rename failed: " + newApk);
                                        // A failed rename ends here, leaving the temp file in
                                        // place and installing nothing.
                                        break;
                                    }
                                    Logger.debug("DownloadService", "download apk succefull , rename to " + newApk);
                                }
                                // Only downloads with a notification install at once; background
                                // ones leave the APK for a later downloadOrInstall.
                                if (showNotification) {
                                    Logger.debug("DownloadService", "download apk succefull , goto install");
                                    DownloadUtils.install(DownloadService.this, newApk);
                                }
                                break;

                            case 2: // 存储空间不足
                                Logger.debug("DownloadService", "download apk failure, 设备存储空间不足");
                                cancelDownload();
                                break;
                        }
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system restarting the sticky service; only the old
        // notification is cleared and no download starts.
        if (intent == null) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            return START_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_START.equals(action)) {

            // These fields are overwritten on every ACTION_START, even when a download is already
            // running and no new one starts.
            showNotification = intent.getBooleanExtra(EXTRA_SHOW_NOTIFICATION, true);
            downloadUrl = intent.getStringExtra(EXTRA_URL);
            Logger.debug(TAG,"显示通知栏："+showNotification);

            version = intent.getStringExtra(EXTRA_VERSION);
            if (!downloading){
                startDownload();
            }
        } else if (ACTION_STOP.equals(action)) {
            cancelDownload();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends the download and the service: disposing stops event handling, cancelled breaks the read
     * loop, and stopSelf ends the service. The notification is removed only when one was being
     * shown.
     */
    public void cancelDownload(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        cancelled = true;
        downloading = false;
        if (showNotification){
            notificationManager.cancel(NOTIFICATION_ID);
        }
        stopSelf();
    }

    /**
     * Runs the whole download on an RxJava IO thread; the Observable emits a single 0 once
     * downloadFile returns, and the subscriber ignores its values.
     */
    public void startDownload() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // Checked again on the IO thread, because onStartCommand reads the flag before
                    // this thread sets it.
                    if (!downloading) {
                        downloading = true;
                        //开始下载
                        RxBus.getDefault().post(new DownloadEvent(-1));
                        //获取存放路径
                        File apkDir = StorageUtils.getInstance().getStorageDir(getApplicationContext(), "download");

                        if (!apkDir.exists()) {
                            apkDir.mkdirs();
                        }
                        // An empty URL downloads nothing and posts no event after the start event.
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            String apkName = version + ".apk";
                            // E.g. version 2.1.0 gives <downloadDir>/temp-2.1.0.apk; the same name
                            // on a later run lets downloadFile resume from its length.
                            downloadPath = apkDir.getAbsolutePath() + File.separator + "temp-" + apkName;
                            downloadFile(downloadUrl, downloadPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Cleared even after an exception, so a later ACTION_START can retry.
                    downloading = false;
                }
                emitter.onNext(0);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Streams the URL to filePath in 2048-byte chunks, resuming from an existing partial file, and
     * reports the outcome only through DownloadEvent posts: 2 for lack of space, 1 for each new
     * percent, 4 on success, 3 on any failure. A cancel ends the loop without posting anything.
     */
    public void downloadFile(String downloadUrl, String filePath) {
        URL url;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(downloadUrl);

            // HTTPS connections get their hostname verifier and socket factory from SslHelper;
            // both branches open the connection through NBSInstrumentation.
            if (url.getProtocol().toUpperCase().equals("HTTPS")){
                final SslHelper.SslConfig sslConfig = SslHelper.getSslConfig(null,null,null);
                final HttpsURLConnection urlHttpsConnection = (HttpsURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                urlHttpsConnection.setHostnameVerifier(sslConfig.getHostnameVerifier());
                urlHttpsConnection.setSSLSocketFactory(sslConfig.sslSocketFactory);
                urlConnection = urlHttpsConnection;
            }else{
                urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            }

            urlConnection.setConnectTimeout(15 * 1000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(true);
            long hasRead = 0;
            File file = new File(filePath);
            // An existing temp file is resumed with a Range header; e.g. 300000 bytes on disk asks
            // for "bytes=300000-".
            if (file.exists()) {
                hasRead = file.length();
                urlConnection.setRequestProperty("Range", "bytes=" + hasRead + "-");
                Logger.error(TAG,"partly download, continue from lasttime" + progress);
            }
            urlConnection.connect();
            // If the server ignores the range and replies with anything but 206, the count
            // restarts at 0 and the file is overwritten rather than appended.
            if (hasRead > 0 && urlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                hasRead = 0;
            }
            // The total is the remaining length plus what is on disk, e.g. 700000 + 300000 =
            // 1000000; an unknown length (-1) makes it hasRead - 1.
            long contentLen = urlConnection.getContentLength() + hasRead;
            // The space check comes before any byte is read; returning here still runs finally,
            // which closes the connection.
            if (!SdCardUtils.hasEnoughSpace(contentLen)) {
                RxBus.getDefault().post(new DownloadEvent(2));
                Logger.error(TAG,"sdcard is full, do not download");
                return;
            }
            is = urlConnection.getInputStream();
            // Appends only when resuming from a 206 reply.
            fos = new FileOutputStream(file, hasRead > 0);
            byte buffer[] = new byte[2048];
            int numread;
            while (!cancelled) {
                numread = is.read(buffer);
                if (numread < 0) {
                    // End of stream counts as success when the byte count matches the total or the
                    // server sent no length; a shorter stream posts failure.
                    if (hasRead == contentLen || urlConnection.getContentLength() < 0) {
                        Logger.error(TAG,"download succ progress " + this.progress);
                        //下载完成
                        RxBus.getDefault().post(new DownloadEvent(4));
                        break;
                    } else {
                        RxBus.getDefault().post(new DownloadEvent(3));
                    }
                    break;
                }
                hasRead += numread;
                // Whole percent of the total, e.g. 512000 of 1024000 gives 50; an event is posted
                // only when it has grown by at least one point since the last post, not for every
                // chunk.
                int progress = (int) (((float) hasRead / (float) contentLen) * 100);
                if (progress - this.progress >= 1) {
                    this.progress = progress;
                    Logger.debug(TAG,"downloading progress " + this.progress);
                    //发送进度
                    RxBus.getDefault().post(new DownloadEvent(1));
                }
                // The chunk is written after the progress check, so a reported percent can run one
                // chunk ahead of the file.
                fos.write(buffer, 0, numread);
            }
        } catch (Exception e) {
            //下载异常，处理下载异常
            RxBus.getDefault().post(new DownloadEvent(3));
            Logger.error(TAG,e.getMessage(), e);
        } finally {
            // Failures while flushing or closing are also posted as type 3.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                //下载异常
                RxBus.getDefault().post(new DownloadEvent(3));
                Logger.error(TAG,e.getMessage(), e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Entry point used by DownloadUtils; the intent carries the URL, the version and the
     * notification switch, which onStartCommand reads back.
     */
    public static void start(Context context, String downloadUrl, boolean showNotification, String version) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_URL, downloadUrl);
        intent.putExtra(EXTRA_VERSION,version);
        intent.putExtra(EXTRA_SHOW_NOTIFICATION,showNotification);
        context.startService(intent);
    }

    /**
     * Builds the notification used below API 16 without posting it; the defaults passed differ
     * between the first build, while the field is still null, and later rebuilds.
     */
    public void showSmallNotification(Context mContext,int text) {
        Logger.error(TAG,"应用下载，显示小布局");
        int splash = -1;
        if (notification == null) {
            splash = 7;
        }
        notification = new NotificationCompat.Builder(mContext, TAG)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViews)
                .setTicker(getString(text))
                .setDefaults(splash)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .build();
    }
    /**
     * Builds the notification for API 16 to 25; defaults are applied only when no notification has
     * been built yet, so later progress rebuilds carry none.
     */
    public void showBigNotification(Context mContext,int text) {
        Logger.error(TAG,"应用下载，显示大布局");
        if (notification != null) {     //当前是下载状态，没有被清掉
            notification = new NotificationCompat.Builder(mContext, TAG)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(remoteViews)
                    .setTicker(getString(text))
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {                       //被清掉来
            notification = new NotificationCompat.Builder(mContext, TAG)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(remoteViews)
                    .setTicker(getString(text))
                    .setDefaults(7)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
    }

    /**
     * Builds the notification for API 26 and up, where a channel is needed; the channel is created
     * first so channel.getId() is not null.
     */
    public void showNotificationWithChannel(Context mContext,int text) {
        createNotificationChannel();

        Logger.error(TAG,"应用下载，显示大布局");

        notification =new  Notification.Builder(mContext,TAG)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViews)
                .setTicker(getString(text))
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setChannelId(channel.getId())
                .build();
    }
    /**
     * Creates the low-importance channel once per service instance and registers it; later calls
     * reuse the cached channel.
     */
    public void createNotificationChannel() {
        // 创建通知渠道
        if (channel == null){
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Picks the builder by API level, then posts under the fixed NOTIFICATION_ID so each progress
     * update replaces the same entry; any failure is printed and the download carries on.
     */
    public void showNotification(Context mContext,int text) {
        try {
            if (Build.VERSION.SDK_INT >= 26){
                showNotificationWithChannel(mContext, text);
            }else if (Build.VERSION.SDK_INT >= 16){
                showBigNotification(mContext,text);
            }else{
                showSmallNotification(mContext,text);
            }
            notificationManager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
