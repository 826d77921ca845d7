/*
 * Runs a started Android service that watches network connectivity and, when a network comes up
 * while the app's activities are in the foreground, queues a CONNECT task on both socket
 * schedulers. On Android N (API 24) and later, onCreate registers a NetworkCallback through
 * requestNetwork. On older releases it instead registers a broadcast receiver for the
 * connectivity-change action. Both listeners funnel into connect(), which checks foreground state
 * and posts the tasks after one second. onDestroy removes whichever listener onCreate installed.
 */
package com.alrevel.quote2.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.alrevel.quote2.SocketTaskScheduler;
import com.alrevel.quote2.ComexSocketTaskScheduler;
import com.alrevel.quote2.bridge.QuoteBridge;

public class QuoteService extends Service {

    private ConnectivityManager.NetworkCallback networkCallback;
    private BroadcastReceiver mNetConnectChangedReceiver;

    /**
     * START_STICKY asks the system to recreate the service after it is killed, so onCreate runs
     * again and re-registers the listener. The intent itself is ignored.
     */
    @Override    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager no listener is registered, networkCallback stays null,
            // and this service never calls connect().
            if (connectivityManager == null) return;
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.e("QuoteService", "network is connected");
                    connect();
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    Log.e("QuoteService", "network is unusable");
                }
            };
            // onAvailable can fire again each time a matching network appears, so connect() may
            // run several times.
            NetworkRequest request = new NetworkRequest.Builder().build();
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            mNetConnectChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 获得网络连接服务
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A missing manager gives null info, which the next line treats as
                    // disconnected.
                    NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    //有网络连接
                    boolean netConnect = networkInfo != null && (networkInfo.isAvailable() || networkInfo.isConnectedOrConnecting());
                    if (netConnect) {
                        Log.e("QuoteService", "网络已连接");
                        connect();
                    } else {
                        Log.e("QuoteService", "网络断开");
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetConnectChangedReceiver, filter);
        }

    }
    private void connect() {
        // When the app is in the background the network event is dropped; nothing is queued for a
        // later resume.
        boolean activitiesResume = QuoteBridge.getOnGetAppResumeStatus().isActivitiesResume();
        if (activitiesResume) {
            Log.e("QuoteService", "app foreground connect socket");
            // The foreground check is made before the one-second delay and is not repeated when
            // the delayed task runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SocketTaskScheduler.getInstance().addTask(SocketTaskScheduler.CONNECT);
                    ComexSocketTaskScheduler.getInstance().addTask(ComexSocketTaskScheduler.CONNECT);
                }
            }, 1000);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // On this branch a missing manager also meant onCreate registered nothing, so
                // returning early leaves nothing behind.
                if (connectivityManager == null) return;
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } else {
                if (mNetConnectChangedReceiver != null) {
                    unregisterReceiver(mNetConnectChangedReceiver);
                }
            }
        } catch (Exception e) {
            // Errors from unregistering, such as a receiver that was never registered, are printed
            // and swallowed so destruction still completes.
            e.printStackTrace();
        }


}}
