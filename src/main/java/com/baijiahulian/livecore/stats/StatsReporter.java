/*
 * Collects room, user and device details into string maps and sends them as tracking events
 * through HubbleSdk, which the constructor initializes with app-level info. Each report method
 * starts from the common room and user fields, adds its own fields plus an info_type, and send
 * names the event live_ followed by that same code. Most reports build a fresh map, but
 * reportRuntimeStatus reuses the shared commonParams map, which also carries values stored through
 * putParam, such as the login timestamp that reportPlayStart reads. release clears state and nulls
 * the context and room, so it must be the last call.
 */
package com.baijiahulian.livecore.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.models.SpeakerInfo;
import com.baijiahulian.livecore.utils.DeviceIdProvider;
import com.baijiahulian.livecore.wrapper.util.StreamUrls;
import com.baijiayun.hubble.sdk.HubbleSdk;
import com.baijiayun.hubble.sdk.model.AppInfo;
import com.baijiayun.hubble.sdk.model.DevicePlatform;
import com.baijiayun.hubble.sdk.model.ReportMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.UUID;

public class StatsReporter {
    public static final String SDK_NAME = "BJLiveCore";   // SDK名称
    public static final String PLATFORM_CODE = "2";       // 平台标识码
    private Context context;
    private RoomContext room;
    /**
     * Shared across calls: filled by putParam and by reportRuntimeStatus and cleared only by
     * release, so keys from earlier runtime reports carry over into later ones.
     */
    private HashMap<String, String> commonParams = new HashMap<>();//私有参数
    /**
     * Read from the app manifest meta-data; it stays null if the package lookup fails and is then
     * sent as null in AppInfo and in fe_version.
     */
    private String version; //导出sdk版本

    public StatsReporter(Context context, RoomContext room) {
        this.context = context;
        this.room = room;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = appInfo.metaData.getString("BJHLLivePlayerCoreVersion");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfo configuration = new AppInfo();
        configuration.channel = "channel";
        configuration.userRole = "teacher";
        configuration.version = version;
        configuration.devicePlatform = DevicePlatform.AndroidPhone;
        configuration.type = SDK_NAME;
        // Any deploy type other than Product is reported as environment 1.
        configuration.environment = LiveCore.getDeployType() == LPConstants.LPDeployType.Product ? 0 : 1;
        configuration.deviceId = getUuid(context);

        // Registered under SDK_NAME, the same name that send passes with each event.
        HubbleSdk.init(context, SDK_NAME, configuration, ReportMode.realTime);
    }

    /**
     * 获取UUID，用于标识sdk用户
     *
     * @return
     */
    private static String getUuid(Context context) {
        // The device id from DeviceIdProvider serves both as AppInfo.deviceId and as the uuid
        // device field.
        DeviceIdProvider idProvider = new DeviceIdProvider(context);
        UUID uuid = idProvider.getDeviceId();
        return uuid.toString();
    }

    public void reportRuntimeStatus() {
        // Writes into commonParams itself, so the common fields are refreshed in place on each
        // call rather than copied.
        fillCommonParams(commonParams);
        // Records the master, room and chat server URLs as they stand at the time of the call.
        commonParams.put("ms", room.getServerInfo().masterServer.url);
        commonParams.put("rs", room.getRoomServer().getUrl());
        commonParams.put("cs", room.getChatServer().getUrl());
        commonParams.put("status", "0");
        commonParams.put("info_type", "1");
        // Only the runtime report carries the device fields.
        fillDeviceParams(commonParams);

        send("1", commonParams);
    }

    public void reportStartup() {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("info_type", "2");

        send("2", params);
    }

    public void putParam(String key, String value) {
        commonParams.put(key, value);
    }

    public void reportSummary() {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("info_type", "10");

        send("10", params);
    }

    public void reportLink(SpeakerInfo linkInfo, int linkCount) {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        // link_count is always sent; the speaker fields with suffix 0 are added only when linkInfo
        // is given.
        params.put("link_count", String.valueOf(linkCount));
        if (linkInfo != null) {
            params.put("link_type0", String.valueOf(linkInfo.linkType));
            // Audio-only streams are reported as av_type 0 and others as 1; the other reports use
            // the same coding.
            params.put("av_type0", linkInfo.audioOnly ? "0" : "1");
            params.put("watch_number0", linkInfo.number);
            params.put("watch_user_type0", String.valueOf(linkInfo.userType.getType()));
            params.put("ls0", linkInfo.playUrl);
            // TCP links are reported as CDN playback tagged with a stream id taken from the play
            // URL; any other link type is reported as UDP without CDN.
            if (linkInfo.linkType == LPConstants.LPLinkType.TCP) {
                params.put("use_udp", "0");
                params.put("cdn", "1");
                params.put("cdn_tag", StreamUrls.extractStreamId(linkInfo.playUrl));
            } else {
                params.put("cdn", "0");
                params.put("use_udp", "1");
            }
        }
        params.put("info_type", "3");

        send("3", params);
    }

    public void reportSwitch(int linkType, boolean voice, String fromLs, String toLs, int errCount, LPConstants.LPLinkType type) {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("link_type", String.valueOf(linkType));
        params.put("av_type", voice ? "0" : "1");
        params.put("ls_from", fromLs);
        params.put("ls_to", toLs);
        params.put("switch_count", String.valueOf(errCount));
        // use_udp is 1 only for UDP, and cdn_tag is added only for TCP, taken from the source
        // stream; any other type gets use_udp 0 and no tag.
        params.put("use_udp", type == LPConstants.LPLinkType.UDP ? "1" : "0");
        if (type == LPConstants.LPLinkType.TCP)
            params.put("cdn_tag", StreamUrls.extractStreamId(fromLs));
        params.put("info_type", "4");

        send("4", params);
    }

    public void reportPlayStart(boolean voice, String linkStream, String number, int blockCount, LPConstants.LPLinkType type) {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("link_type", "1");
        params.put("av_type", voice ? "0" : "1");
        params.put("ls", linkStream);
        params.put("watch_number", number);
        params.put("block_counter", String.valueOf(blockCount));
        // enter_stamp is copied only if a caller earlier stored time_rs_login through putParam.
        if (commonParams.containsKey("time_rs_login"))
            params.put("enter_stamp", commonParams.get("time_rs_login"));
        params.put("use_udp", type == LPConstants.LPLinkType.UDP ? "1" : "0");
        // cdn is the inverse of use_udp here, so any non-UDP type, TCP or otherwise, counts as
        // CDN.
        params.put("cdn", type == LPConstants.LPLinkType.UDP ? "0" : "1");
        if (type == LPConstants.LPLinkType.TCP)
            params.put("cdn_tag", StreamUrls.extractStreamId(linkStream));
        params.put("info_type", "6");

        send("6", params);
    }

    public void reportOperation(String type) {
        HashMap<String, String> params = new HashMap<>();
        fillCommonParams(params);
        params.put("opt_type", type);
        params.put("info_type", "7");

        send("7", params);
    }

    private void send(String type, HashMap<String, String> params) {
        // The event id is live_ plus the type code, e.g. live_6 for play start, sent with the
        // fixed platform code.
        HubbleSdk.trackContextEvent(context, SDK_NAME, PLATFORM_CODE, "live_" + type, null, params);

        if (LiveCore.getDeployType() == LPConstants.LPDeployType.Test) {
            logParams(params);
        }
    }

    private void logParams(HashMap<String, String> params) {
        for (String s : params.keySet()) {
        }
    }

    public void release() {
        // After this, context and room are null, so no report method may be called on this
        // instance again.
        commonParams.clear();
        HubbleSdk.release();
        context = null;
        room = null;
    }

    /**
     * 填充公有参数
     *
     * @param params
     */
    private void fillCommonParams(HashMap<String, String> params) {
        // Any exception, such as a null returned by a room getter, is caught, so the fields put
        // before it are still sent.
        try {
            params.put("client_type", "3");
            params.put("platform", "android");
            params.put("time", String.valueOf(System.currentTimeMillis()));
            // The same manifest version is sent as both fe_version and cef_version.
            params.put("fe_version", version);
            params.put("cef_version", version);
            // class_id and class_type are added only when room info exists; class_type is 1 for a
            // Single room and 2 for any other type.
            if (room.getRoomInfo() != null) {
                params.put("class_id", String.valueOf(room.getServerInfo().roomId));
                params.put("class_type", room.getRoomInfo().roomType == LPConstants.LPRoomType.Single ? "1" : "2");
            }
            params.put("user_name", room.getCurrentUser().name);

            // user_id and user_number are skipped when empty, and user_type is skipped when the
            // type is null.
            if (!TextUtils.isEmpty(room.getCurrentUser().userId)) {
                params.put("user_id", String.valueOf(room.getCurrentUser().userId));
            }
            if (!TextUtils.isEmpty(room.getCurrentUser().number)) {
                params.put("user_number", String.valueOf(room.getCurrentUser().number));
            }
            if (room.getCurrentUser().type != null)
                params.put("user_type", String.valueOf(room.getCurrentUser().type.getType()));
            params.put("partner_id", room.getServerInfo().partnerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充常见的设备参数
     *
     * @param params
     */
    private void fillDeviceParams(HashMap<String, String> params) {
        // Most lookups run before the first put, so a failure there drops all device fields
        // instead of stopping the report.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = null;
            PackageInfo packageInfo = null;
            try {
                app = pm.getApplicationInfo(context.getPackageName(), 0);
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A failure in either lookup leaves both app and packageInfo null, so name and
                // version both fall back to placeholders.
                app = null;
            }
            String app_name = (String) (app != null ? pm.getApplicationLabel(app) : "(unknown)");
            String app_version = packageInfo != null ? packageInfo.versionName : "(unknow)";

            String app_id = context.getPackageName();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = null;
            if (wm != null) display = wm.getDefaultDisplay();
            Point screenSize = new Point();
            // Without a display the size stays 0*0.
            if (display != null) display.getSize(screenSize);

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrier = null;
            if (manager != null) carrier = manager.getNetworkOperatorName();

            params.put("app_name", app_name);
            params.put("app_version", app_version);
            params.put("app_id", app_id);
            params.put("sdk_version", "1.4.23");
            params.put("uuid", getUuid(context));
            params.put("mob_model", getDeviceModel());
            params.put("mob_resolution", screenSize.x + "*" + screenSize.y);
            params.put("mob_firm", Build.MANUFACTURER);
            params.put("mob_os", getOsVersion());
            params.put("mob_cpu", Build.HARDWARE + " " + Build.BOARD + " " + Build.CPU_ABI);
            params.put("mob_ram", getMemoryInfo(context));
            // An empty carrier name gives plain unknown and skips the network type lookup.
            params.put("mob_network", TextUtils.isEmpty(carrier) ? "unknown" : (carrier + " " + getNetworkType(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the second whitespace-separated token of the first /proc/meminfo line, the total
     * memory in kB, and rounds it up to whole GB; e.g. 3900000 kB / 1048576 is about 3.72, giving
     * 4GB. Any read failure gives 0GB.
     */
    private String getMemoryInfo(Context context) {
        int ram = 0;
        FileReader fileReader;
        String memory = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String ramStr = bufferedReader.readLine();
            String[] str = ramStr.split("\\s+");
            memory = str[1];

            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ram = memory != null ? (int) Math.ceil(new Float(Float.valueOf(memory) / (1024 * 1024)).doubleValue()) : 0;
        return ram + "GB";
    }

    private String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        // E.g. SDK_INT 28 with release 9 gives Android SDK: 28 (9).
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
    }

    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer Acme with model X1 gives Acme X1, while a model
        // that already starts with the maker name (case-sensitive) is returned as is.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * 获取网络类型信息
     *
     * @param context 上下文对象
     * @return
     */
    private String getNetworkType(Context context) {
        // Returns unknown when there is no service or no active network; mobile subtypes not
        // matched below also stay unknown.
        String netType = "unknown";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "unknown";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "unknown";
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            int subtype = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "unknown";
            }
            // Roaming takes LTE, EVDO_0 and CDMA out of their classes: roaming LTE matches no
            // branch and stays unknown, while HSDPA, UMTS, GPRS and EDGE are classed regardless of
            // roaming.
            if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                netType = "4G";
            } else if (subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subtype == TelephonyManager.NETWORK_TYPE_UMTS || (subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
                netType = "3G";
            } else if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                    || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                    || (subtype == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming())) {
                netType = "2G";
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WIFI";
        } else {
            // Connection types other than mobile and Wi-Fi give an empty string rather than
            // unknown.
            netType = "";
        }
        return netType;
    }
}
