/*
 * Wraps the JPush SDK in one app-wide instance that starts or stops push delivery, sets or clears
 * the JPush alias for the last logged-in user, and registers the device with the backend. Alias
 * changes requested through bindPush are posted to a Handler on the main looper, so setAlias runs
 * on the main thread whichever thread calls bindPush. bindDevice builds a signed parameter map
 * from stored preferences, the push token and device details. It sends the map through
 * DeviceBindApi on the io scheduler and logs the response on the main thread.
 */
package com.quavivia.yingstock.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lib.mvvm.util.Logger;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    private static final String TAG = "PushManager";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile PushManager instance;
    private Context context;

    /**
     * Bound to the main looper: what == 1 binds the alias, and any other value unbinds it.
     */
    private Handler handler = null;
    public static final String DEVICE_TYPE = "device_type";
    public static final String PUSH_ID = "push_id";

    private PushManager(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    setAlias(true);
                } else {
                    setAlias(false);
                }
            }
        };
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance. Only the first caller's context is kept, and it is stored as the application
     * context. Contexts passed in later calls are ignored.
     */
    public static PushManager getInstance(Context context) {
        if(instance == null) {
            synchronized(PushManager.class) {
                if(instance == null) {
                    instance = new PushManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 初始化推送
     */
    public void init(){
        Logger.debug(TAG, "initPush");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * 设置是否打开推送
     */
    public void setPushEnabled(boolean enabled){
        if(enabled){
            JPushInterface.resumePush(context);
        }else{
            JPushInterface.stopPush(context);
        }
    }

    /**
     * 绑定或解绑推送
     * @param bind 是否绑定
     */
    public void bindPush(boolean bind){
        Logger.debug(TAG, "bindPush bind=" + bind);
        // Maps bind to what = 1 and unbind to what = 0, which handleMessage turns back into
        // setAlias(true) or setAlias(false).
        Message message = new Message();
        message.what = bind ? 1 : 0;
        handler.sendMessage(message);
    }

    /**
     * 设置Alias
     * @param bind 是否绑定
     */
    private void setAlias(boolean bind) {
        // The alias is the stored "lastLoginUserId", which is null when none has been saved.
        String lastUserId = SpManager.getString("lastLoginUserId", null);
        try {
            PushOperationDispatcher.TagAliasBean params = new PushOperationDispatcher.TagAliasBean();
            // Action codes passed to PushOperationDispatcher are 2 when binding and 3 when
            // unbinding.
            if (bind) {
                params.action = 2;
            } else {
                params.action = 3;
            }
            params.alias = lastUserId;
            params.isAlias = true;
            params.tags = null;
            PushOperationDispatcher.getInstance().dispatch(context, PushOperationDispatcher.ACTION_SET, params);
            // Push is resumed after each dispatch, so delivery is back on even if
            // setPushEnabled(false) had stopped it.
            JPushInterface.resumePush(context);
        } catch (Exception e) {
            Logger.error(TAG, "setJPushAlias", e);
        }
    }

    /**
     * 设置Tag
     */
    private void setTags() {
        String lastUserId = SpManager.getString("lastLoginUserId", null);
        try {
            PushOperationDispatcher.TagAliasBean params = new PushOperationDispatcher.TagAliasBean();
            // Uses action code 1 with the single tag "jg_push" and isAlias false.
            params.action = 1;
            params.alias = lastUserId;
            params.isAlias = false;
            HashSet<String> tags = new HashSet<>();
            tags.add("jg_push");
            params.tags = tags;
            PushOperationDispatcher.getInstance().dispatch(context, PushOperationDispatcher.ACTION_SET, params);
            JPushInterface.resumePush(context);
        } catch (Exception e) {
            Logger.error(TAG, "setJPushTag", e);
        }
    }

    /**
     * 绑定设备
     * @param bind 是否绑定
     * @param pushBind 是否绑定推送
     */
    public void bindDevice(final boolean bind, boolean pushBind) {
        // Sends nothing when pushBind is false, so buildBindParams only ever receives pushBind
        // true from this method.
        if (!pushBind) {
            return;
        }
        EventReporter.report("bindDevice", "bind");
        Map<String, String> params = buildBindParams(bind, pushBind);
        // An empty map means no push token was found, so no request is made.
        if (params == null || params.size() == 0) {
            return;
        }
        ApiFactory apiFactory = new ApiFactory();
        DeviceBindApi api = (DeviceBindApi) apiFactory.create(DeviceBindApi.class, UrlConfig.getBaseUrl());
        // The request runs on the io scheduler, and the callbacks run on the main thread.
        api.bindDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        logResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError bind = "+bind, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void logResult(ResponseBody body){
                        try {
                            // body.string() reads the whole response body; a read failure is only
                            // printed.
                            Logger.debug(TAG, "bind =  "+bind+",result = "+body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取绑定参数
     * @param bind 是否绑定
     * @param pushBind 是否绑定推送
     */
    private Map<String, String> buildBindParams(boolean bind, boolean pushBind) {
        Map<String, String> params = new HashMap<>();
        Logger.debug(TAG, "getBindPushParams");

        String userId = SpManager.getString("lastLoginUserId", null);
        String deviceType = SpManager.getString(DEVICE_TYPE, "1");
        // pushBind true overrides the stored type. For example, a stored device_type of "3"
        // becomes "1", so the token comes from the JPush registration id.
        if (pushBind) {
            deviceType = "1";
        }
        String token = "";
        // Types "2" to "6" read the stored push_id. Any other value leaves token as "", and the
        // method then returns an empty map.
        switch (deviceType) {
            case "1":
                token = JPushInterface.getRegistrationID(context);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
                token = SpManager.getString(PUSH_ID, "");
                break;
        }
        if(TextUtils.isEmpty(token)){
            return params;
        }

        // Falls back to "UNKNOWN" if looking up the device number throws.
        String deviceNo = "UNKNOWN";
        try {
            deviceNo = DeviceUtils.getDeviceNo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject extra = new JSONObject();
        try {
            extra.put("regId", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("appId", "XGZT_APP");
        // Joins the current time in milliseconds, the UserManager user id and a random integer
        // from 0 to 99999.
        params.put("reqId", System.currentTimeMillis() + UserManager.getInstance().getUserId() + (int) (Math.random() * 100000) + "");
        params.put("reqTime", TimeUtils.format(new Date()));
        // deviceType is always sent as "1", while the type chosen above is sent as platformType.
        params.put("deviceType", "1");
        params.put("deviceNo", deviceNo);
        params.put("appVersion", DeviceUtils.getAppVersion(context));

        // With a stored user id, bindType is "0" to bind or "1" to unbind and uid is included.
        // With no stored user id, bindType is "2" and no uid is sent.
        if (!TextUtils.isEmpty(userId)) {
            params.put("uid", userId);
            params.put("bindType", bind ? "0" : "1");
        } else {
            params.put("bindType", "2");
        }
        // extra is always a JSONObject here, so the instrumented toString branch runs, producing
        // {"regId": token}.
        params.put("extra", extra instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(extra) : extra.toString());
        params.put("platformType", deviceType);
        // The signature is computed last, over every entry already in the map. An entry added
        // after this line would not be covered by it.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        return params;
    }
}
