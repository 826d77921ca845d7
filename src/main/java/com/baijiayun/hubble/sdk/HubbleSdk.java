/*
 * Static entry point for event reporting, with all state held in static fields shared by every
 * caller. Initialization is reference counted. The first initWithUrl call stores the application
 * context, builds one SystemInfo, registers a network listener, and configures the MessageManager
 * singleton with the upload URL and report mode before flushing stored messages. Later calls only
 * add their AppInfo under a tag. Lifecycle tracking methods forward a Context or Fragment as its
 * simple class name plus its hex hashCode to ActivityStatistics. Event methods build Message
 * objects for MessageManager. release undoes everything once the count drops to zero, and an HTTP
 * upgrade check and a file upload are offered alongside.
 */
package com.baijiayun.hubble.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.common.networkv2.HttpRequest;
import com.baijiahulian.common.networkv2.HttpResponse;
import com.baijiahulian.common.networkv2.ProgressListener;
import com.baijiahulian.common.networkv2.RequestParams;
import com.baijiahulian.common.networkv2.ResponseCallback;
import com.baijiahulian.common.storage.preference.PreferenceStore;
import com.baijiayun.hubble.sdk.message.MessageManager;
import com.baijiayun.hubble.sdk.network.NetworkClient;
import com.baijiayun.hubble.sdk.statistics.ActivityStatistics;
import com.baijiayun.hubble.sdk.update.UpdateCallback;
import com.baijiayun.hubble.sdk.update.UpdateInfo;
import com.baijiayun.hubble.sdk.util.Logger;
import com.baijiayun.hubble.sdk.util.NetworkUtil;
import com.baijiayun.hubble.sdk.util.PeriodicTimer;
import com.baijiayun.hubble.sdk.model.AppInfo;
import com.baijiayun.hubble.sdk.model.LogLevel;
import com.baijiayun.hubble.sdk.model.Message;
import com.baijiayun.hubble.sdk.model.ReportMode;
import com.baijiayun.hubble.sdk.model.SystemInfo;
import com.baijiayun.plugins.database.DbHelper;
import com.baijiayun.plugins.database.exception.DbException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

public class HubbleSdk {

    private static final String DB_NAME = "hubble_db";
    /**
     * The upgrade listener in getDatabase only handles moving from version 1, so raising this
     * needs a matching branch there.
     */
    private static final int DB_VERSION = 2;

    /**
     * AppInfo per app tag; an empty tag is stored as DEFAULT_TAG, the same tag replaces the
     * earlier entry, and release clears the whole map.
     */
    private static HashMap<String, AppInfo> appInfos = new HashMap<>();
    private static Context appContext;
    /**
     * Created lazily by startTracker and dropped to null on release.
     */
    private static PeriodicTimer tracker;
    /**
     * Raised by each initWithUrl call and lowered by each release; teardown happens only when it
     * falls to zero or below.
     */
    private static int refCount;
    /**
     * Guards the one-time setup in initWithUrl and the teardown in release.
     */
    private static boolean initialized = false;
    /**
     * Opened lazily by getDatabase and closed in release.
     */
    private static DbHelper database;
    private static SystemInfo systemInfo;

    private static int uploadInterval = 5;
    private static int sendInterval = 5;

    /**
     * Registered on first init and unregistered on release; on each network change it asks
     * MessageManager to send queued messages, but only while NetworkUtil reports the network as
     * allowed.
     */
    private static NetworkUtil.NetworkListener foregroundListener = new NetworkUtil.NetworkListener() {
        @Override
        public void onNetworkChanged() {
            if (NetworkUtil.isNetworkAllowed()) {
                MessageManager.getInstance().trySend();
            }
        }
    };

    public static void init(@NonNull Context context, @NonNull AppInfo appInfo, ReportMode mode) {
        init(context, DEFAULT_TAG, appInfo, mode);
    }

    /**
     * Used when no tag or an empty tag is given, and the tag whose AppInfo deviceId feeds
     * SystemInfo.
     */
    public static final String DEFAULT_TAG = "default_tag";

    public static void init(@NonNull Context context, @NonNull String appTag, @NonNull AppInfo appInfo, ReportMode mode) {
        String url;
        // An environment of 0 selects the production host; any other value selects the test host.
        if (appInfo.environment == 0) {
            url = "https://click.baijiayun.com/batch_event.gif";
        } else {
            url = "https://test-click.baijiayun.com/batch_event.gif";
        }
        initWithUrl(context, appTag, url, appInfo, mode);
    }



    /**
     * Every call counts and stores its AppInfo, but context, URL and mode take effect only on the
     * first call. For example, init with tag A and then with tag B gives a refCount of 2 and keeps
     * both AppInfos, while MessageManager keeps A's URL until a full release.
     */
    public static void initWithUrl(@NonNull Context context, @NonNull String appTag,
                                   @NonNull String url, @NonNull AppInfo appInfo, ReportMode mode) {
        refCount++;
        appInfos.put(TextUtils.isEmpty(appTag) ? DEFAULT_TAG : appTag, appInfo);

        if (!initialized) {
            Log.e("s_tag", "Hubble initialization!");
            initialized = true;
            // The application context is kept rather than the passed one, so a short-lived
            // Activity is not held by this static field.
            appContext = context.getApplicationContext();
            // Must run after appContext is set because initSystemInfo reads getContext; it always
            // looks up DEFAULT_TAG, so a deviceId given under another tag is not used.
            initSystemInfo(DEFAULT_TAG);
            NetworkUtil.register(foregroundListener);
            MessageManager.getInstance().setUrl(url);
            MessageManager.getInstance().setReportMode(mode);
            // Runs after URL and mode are set, so stored messages go out with the current
            // configuration.
            MessageManager.getInstance().sendFromDatabase();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The timer is created once and reused; each call starts it again.
     */
    public static void startTracker() {
        if (tracker == null) {
            tracker = new PeriodicTimer();
        }
        tracker.start();
    }

    public static void stopTracker() {
        if (tracker != null) {
            tracker.stop();
        }
    }

    /**
     * The interval is set statically on PeriodicTimer, so a running tracker is restarted to pick
     * it up. A stopped one uses it at its next start.
     */
    public static void setNetworkType(int type) {
        PeriodicTimer.setInterval(type);

        if (tracker != null && tracker.isRunning()) {
            tracker.stop();
            tracker.start();
        }
    }

    public static void setUserId(String userId) {
        setUserId(userId, DEFAULT_TAG);
    }

    /**
     * Changes the AppInfo object held in the map in place; an unknown tag only logs an error.
     */
    public static void setUserId(@NonNull String userId, String appTag) {
        AppInfo appInfo = appInfos.get(appTag);
        if (appInfo != null) {
            appInfo.userId = userId;
        } else {
            Logger.error("appInfo is null! [" + appTag + "]");
        }
    }

    public static void setCityId(@NonNull String cityId) {
        setCityId(cityId, DEFAULT_TAG);
    }

    /**
     * Same in-place update as setUserId, for the city id.
     */
    public static void setCityId(@NonNull String cityId, String appTag) {
        AppInfo appInfo = appInfos.get(appTag);
        if (appInfo != null) {
            appInfo.cityId = cityId;
        } else {
            Logger.error("appInfo is null! [" + appTag + "]");
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Returns null for a tag never registered, or for any tag after release.
     */
    public static AppInfo getAppInfo(String appTag) {
        return appInfos.get(appTag);
    }

    public static SystemInfo getSystemInfo() {
        return systemInfo;
    }

    /**
     * Double-checked lazy open under the class lock. It returns null while appContext is null,
     * that is before init or after release.
     */
    public static DbHelper getDatabase() {
        if (database == null) {
            synchronized (HubbleSdk.class) {
                if (database == null && appContext != null) {
                    database = DbHelper.open(appContext, DB_NAME, DB_VERSION, new DbHelper.UpgradeListener() {
                        @Override
                        public void onUpgrade(DbHelper db, int oldVersion, int newVersion) {
                            // Only an upgrade from version 1 adds the four TEXT columns to the
                            // message table; a failure is printed and not rethrown, so opening
                            // still completes.
                            if (oldVersion == 1 && newVersion > 1) {
                                try {
                                    db.execSql("ALTER TABLE message ADD mUserRole TEXT");
                                    db.execSql("ALTER TABLE message ADD mAppType TEXT");
                                    db.execSql("ALTER TABLE message ADD mDevicePlatform TEXT");
                                    db.execSql("ALTER TABLE message ADD mEnvironment TEXT");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    database.setDebugEnabled(true);
                }
            }
        }
        return database;
    }

    public static void setLogLevel(@NonNull LogLevel level) {
        Logger.setLevel(level);
    }

    /**
     * Controls ActivityStatistics, not the Logger level, which setLogLevel sets.
     */
    public static void setDebug(boolean debug) {
        ActivityStatistics.setEnabled(debug);
    }

    public static void setForeground(boolean isForeground) {
        NetworkUtil.setMaskEnabled(isForeground);
    }

    public static void setFlags(int mask) {
        NetworkUtil.setAllowedMask(mask);
    }

    public static void setReportMode(ReportMode mode) {
        MessageManager.getInstance().setReportMode(mode);
    }

    public static void setUploadInterval(int uploadInterval) {
        HubbleSdk.uploadInterval = uploadInterval;
    }

    public static int getUploadInterval() {
        return uploadInterval;
    }

    public static void setLongitude(@NonNull String longitude) {
        setLongitude(longitude, DEFAULT_TAG);
    }

    /**
     * Same in-place update as setUserId, for longitude.
     */
    public static void setLongitude(@NonNull String longitude, String appTag) {
        AppInfo appInfo = appInfos.get(appTag);
        if (appInfo != null) {
            appInfo.longitude = longitude;
        } else {
            Logger.error("appInfo is null! [" + appTag + "]");
        }
    }

    public static void setLatitude(@NonNull String latitude) {
        setLatitude(latitude, DEFAULT_TAG);
    }

    /**
     * Same in-place update as setUserId, for latitude.
     */
    public static void setLatitude(@NonNull String latitude, String appTag) {
        AppInfo appInfo = appInfos.get(appTag);
        if (appInfo != null) {
            appInfo.latitude = latitude;
        } else {
            Logger.error("appInfo is null! [" + appTag + "]");
        }
    }

    public static void setSendInterval(int sendInterval) {
        HubbleSdk.sendInterval = sendInterval;
    }

    public static int getSendInterval() {
        return sendInterval;
    }

    /**
     * The screen is identified by simple class name plus the hex of hashCode, for example a
     * hashCode of 255 becomes "ff". The null check logs rather than throws despite the annotation.
     */
    public static void trackContextStart(@NonNull Context context, @NonNull String title, boolean finish) {
        if (context != null) {
            ActivityStatistics.onCreate(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()), title, finish);
        } else {
            Logger.error("context is null!");
        }
    }

    /**
     * Fragment counterpart of trackContextStart, forwarding the same identity pair to onCreate.
     */
    public static void trackFragmentStart(@NonNull Fragment fragment, @NonNull String title, boolean finish) {
        if (fragment != null) {
            ActivityStatistics.onCreate(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()), title, finish);
        } else {
            Logger.error("fragment is null!");
        }
    }

    /**
     * Forwards to ActivityStatistics.onNewIntent, not onStop, with the same identity pair as the
     * start call.
     */
    public static void trackContextEnd(@NonNull Context context, @NonNull String title, boolean finish) {
        if (context != null) {
            ActivityStatistics.onNewIntent(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()), title, finish);
        } else {
            Logger.error("context is null!");
        }
    }

    /**
     * Same onCreate path as trackContextStart, but with a null title and finish set to true.
     */
    public static void trackContextCreate(@NonNull Context context) {
        if (context != null) {
            ActivityStatistics.onCreate(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()), null, true);
        } else {
            Logger.error("context is null!");
        }
    }

    public static void trackFragmentCreate(@NonNull Fragment fragment) {
        if (fragment != null) {
            ActivityStatistics.onCreate(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()), null, true);
        } else {
            Logger.error("fragment is null!");
        }
    }

    /**
     * Resume, pause and stop each forward the same name and hex identity to the matching
     * ActivityStatistics method. The Fragment variants mirror these.
     */
    public static void trackContextResume(@NonNull Context context) {
        if (context != null) {
            ActivityStatistics.onResume(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()));
        } else {
            Logger.error("context is null!");
        }
    }

    public static void trackFragmentResume(@NonNull Fragment fragment) {
        if (fragment != null) {
            ActivityStatistics.onResume(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()));
        } else {
            Logger.error("fragment is null!");
        }
    }

    public static void trackContextPause(@NonNull Context context) {
        if (context != null) {
            ActivityStatistics.onPause(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()));
        } else {
            Logger.error("context is null!");
        }
    }

    public static void trackFragmentPause(@NonNull Fragment fragment) {
        if (fragment != null) {
            ActivityStatistics.onPause(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()));
        } else {
            Logger.error("fragment is null!");
        }
    }

    public static void trackContextStop(@NonNull Context context) {
        if (context != null) {
            ActivityStatistics.onStop(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()));
        } else {
            Logger.error("context is null!");
        }
    }

    public static void trackFragmentStop(@NonNull Fragment fragment) {
        if (fragment != null) {
            ActivityStatistics.onStop(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()));
        } else {
            Logger.error("fragment is null!");
        }
    }

    /**
     * Forwards up to three free-form values to initiativeReport; unlike the Message-based
     * overload, it does not check initialization here.
     */
    public static void trackContextEvent(@NonNull Context context, @NonNull String param, String param2, String param3) {
        if (context != null) {
            ActivityStatistics.initiativeReport(context.getClass().getSimpleName(), Integer.toHexString(context.hashCode()), param, param2, param3);
        } else {
            Logger.error("context is null!");
        }
    }

    public static void trackFragmentEvent(@NonNull Fragment fragment, @NonNull String param, String param2, String param3) {
        if (fragment != null) {
            ActivityStatistics.initiativeReport(fragment.getClass().getSimpleName(), Integer.toHexString(fragment.hashCode()), param, param2, param3);
        } else {
            Logger.error("fragment is null!");
        }
    }

    public static void trackContextEvent(@NonNull Context context, @NonNull String eventType,
                                         @NonNull String eventId, String eventTag, HashMap<String, String> param) {
        trackContextEvent(context, DEFAULT_TAG, eventType, eventId, eventTag, param);
    }

    /**
     * Empty eventType or eventId throws before the initialization check; when not initialized the
     * event is only logged and dropped. The caller's map is modified in place: class, event_id,
     * bjy as "1" and event_tag overwrite any entries with those keys, and a null or empty tag
     * becomes "". An unknown appTag leaves the Message with a null AppInfo.
     */
    public static void trackContextEvent(@NonNull Context context, @NonNull String appTag, @NonNull String eventType,
                                         @NonNull String eventId, String eventTag, HashMap<String, String> param) {
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(eventId)) {
            throw new IllegalArgumentException("eventType or eventId is null!");
        }
        if (!isInitialized()) {
            Log.e("HubbleStatisticsSDK", "HubbleSDK no initialization");
            return;
        }
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("class", context.getClass().getSimpleName());
        param.put("event_id", eventId);
        param.put("bjy", "1");
        param.put("event_tag", TextUtils.isEmpty(eventTag) ? "" : eventTag);

        Message message = new Message();
        message.setAppInfo(getAppInfo(appTag));
        message.setEventType(eventType);
        message.setParam(param);
        MessageManager.getInstance().addMessage(message);
    }

    public static void trackFragmentEvent(@NonNull Fragment fragment, @NonNull String eventType,
                                          @NonNull String eventId, String eventTag, HashMap<String, String> param) {
        trackFragmentEvent(fragment, DEFAULT_TAG, eventType, eventId, eventTag, param);
    }

    /**
     * Same rules and keys as the Context overload; the class value is the Fragment's simple class
     * name.
     */
    public static void trackFragmentEvent(@NonNull Fragment fragment, @NonNull String appTag,
                                          @NonNull String eventType, @NonNull String eventId, String eventTag, HashMap<String, String> param) {
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(eventId)) {
            throw new IllegalArgumentException("eventType or eventId is null!");
        }
        if (!isInitialized()) {
            Log.e("HubbleStatisticsSDK", "HubbleSDK no initialization");
            return;
        }
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("class", fragment.getClass().getSimpleName());
        param.put("event_id", eventId);
        param.put("event_tag", TextUtils.isEmpty(eventTag) ? "" : eventTag);
        param.put("bjy", "1");

        Message message = new Message();
        message.setAppInfo(getAppInfo(appTag));
        message.setEventType(eventType);
        message.setParam(param);
        MessageManager.getInstance().addMessage(message);
    }

    /**
     * With two inits, the first release only lowers the count to 1. The second tears down in
     * order: cancel requests, reset statistics, destroy MessageManager, unregister the listener,
     * stop the timer, then clear static state and close the database.
     */
    public static void release() {
        // all apps release
        if (--refCount <= 0) {
            if (!initialized) {
                return;
            }

            Log.e("s_tag", "Hubble release!");

            NetworkClient.cancelAll();

            ActivityStatistics.reset();
            MessageManager.destroy();
            NetworkUtil.unregister();

            // release timer
            if (tracker != null) {
                tracker.stop();
                tracker = null;
            }

            initialized = false;
            appContext = null;
            appInfos.clear();
            systemInfo = null;
            database.close();
            database = null;
            // Reached only when the count is at or below zero, so a count pushed below zero starts
            // again from zero at the next init.
            refCount = 0;
        }
    }

    /**
     * SystemInfo is built once, holding screen pixel size and OS release as strings. A non-empty
     * deviceId from the tag's AppInfo wins. Otherwise, below API 23 the operator name is read, and
     * the telephony device id is read only if READ_PHONE_STATE is granted. On API 23 and above
     * with no supplied id, deviceId is left unchanged.
     */
    private static void initSystemInfo(String appTag) {
        if (systemInfo == null) {
            systemInfo = new SystemInfo();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            systemInfo.deviceWidth = String.valueOf(dm.widthPixels);
            systemInfo.deviceHeight = String.valueOf(dm.heightPixels);
            systemInfo.version = Build.VERSION.RELEASE;
        }

        AppInfo appInfo = appInfos.get(appTag);
        if (appInfo != null && !TextUtils.isEmpty(appInfo.deviceId)) {
            systemInfo.deviceId = appInfo.deviceId;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            systemInfo.Operator = tm.getNetworkOperatorName();
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                systemInfo.deviceId = tm.getDeviceId();
            }
        }

        Logger.debug("systemInfo=" + systemInfo);
    }

    /**
     * A channel saved in the "hubble" preferences by an earlier successful check overrides the
     * argument. A null version is sent as the text "null" through String.valueOf. The no-argument
     * Handler binds to the calling thread's Looper, so every callback is posted back to that
     * thread.
     */
    public static void checkUpgrade(Context context, int appType, String version, String channel, final UpdateCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_type", String.valueOf(appType));
        map.put("version", String.valueOf(version));

        final PreferenceStore store = new PreferenceStore(context, "hubble");
        String currentChannel = store.getString("channel", "");
        if (!TextUtils.isEmpty(currentChannel)) {
            channel = currentChannel;
        }
        map.put("channel", String.valueOf(channel));
        map.put("platform", "Android");

        RequestParams params = RequestParams.create(map);
        HttpRequest request = NetworkClient.getRequestManager().get("https://upgrade.baijiayun.com/apk/upgrade", params);
        final Handler handler = new Handler();
        final String finalChannel = channel;
        request.enqueue(null, new ResponseCallback() {
            @Override
            public void onError(final HttpException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onSuccess(final HttpResponse response) {
                if (!response.isSuccessful()) {
                    // A non-success HTTP status goes to the error path with the response code and
                    // message.
                    onError(new HttpException(response.code(), response.message()));
                } else {
                    try {
                        String updateInfo = response.bodyString();
                        JsonElement jsonElement = new JsonParser().parse(updateInfo);
                        if (!jsonElement.isJsonObject()) {
                            onError(new HttpException(-1, "response is error."));
                        } else {
                            JsonObject jsonObject = (JsonObject) jsonElement;
                            // A missing code field throws here; the catch below turns that into an
                            // error callback, as any failure in parsing does.
                            int cd = jsonObject.get("code").getAsInt();
                            if (cd == 0) {
                                GsonBuilder builder = new GsonBuilder();
                                BooleanIntAdapter adapter = new BooleanIntAdapter();
                                builder.registerTypeAdapter(Boolean.class, adapter);
                                builder.registerTypeAdapter(boolean.class, adapter);
                                Gson gson = builder.create();
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                final UpdateInfo info = gson.fromJson(data, UpdateInfo.class);
                                // The channel is stored only after data parsed into UpdateInfo, so
                                // later checks reuse it.
                                store.putString("channel", finalChannel);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(info);
                                    }
                                });
                            } else {
                                // Any non-zero code is reported as an error carrying that code.
                                onError(new HttpException(cd, "Server is error."));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(new HttpException(e));
                    }
                }
            }
        });
    }

    /**
     * Upload runs through the shared request manager and reports progress and result to the
     * listener.
     */
    public static void uploadFile(@NonNull String value, @NonNull File file, ProgressListener listener) {
        NetworkClient.getRequestManager().upload(value, file).enqueue(null, listener);
    }

    /**
     * Single-bit values 1, 2, 4 and 8; FLAG_ALL combines them to 15.
     */
    public static class ReportFlags {
        public static final int FLAG_A = 1;
        public static final int FLAG_B = 1 << 1;
        public static final int FLAG_C = 1 << 2;
        public static final int FLAG_D = 1 << 3;
        public static final int FLAG_ALL = FLAG_A | FLAG_B | FLAG_C | FLAG_D;
    }

    // Maps booleans to and from the integers 1 and 0 in JSON.
    public static class BooleanIntAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            // true becomes 1 and false becomes 0.
            return new JsonPrimitive(src ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only a value equal to 1 is true, so 0, 2 or -1 give false. A string "1" also gives
            // true because getAsInt parses it, while a JSON true fails to parse as an int and
            // throws.
            return json.getAsInt() == 1;
        }
    }
}
