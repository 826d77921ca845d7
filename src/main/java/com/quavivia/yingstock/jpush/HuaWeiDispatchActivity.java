/*
 * Trampoline activity started by a notification tap. It turns the tap into a PushMessageBean,
 * routes it, and finishes within onCreate. A bean already in the extras is forwarded as it is.
 * Otherwise a JSON string is taken from the intent data or the "JMessageExtra" extra, the open is
 * reported to JPush, and a new bean is built from it. Either way, the bean is broadcast inside the
 * app when SplashActivity or MainActivity is on the stack; otherwise it rides on the launch
 * intent. The other overrides only wrap lifecycle calls in NBS instrumentation hooks.
 */
package com.quavivia.yingstock.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.quavivia.yingstock.SplashActivity;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.live.AppStackManager;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiDispatchActivity extends AppCompatActivity {

    /**
     * JSON keys read from the payload string. A missing key gives an empty string from optString
     * or 0 from optInt.
     */
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";


    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so all of creation is measured. Both exits of
        // onCreate end with activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // A bare View is enough content because the activity only exists long enough to route the
        // tap before finishing.
        setContentView(new View(this));
        StatusBarHelper.setStatusBar(this, true);

        Logger.debug(PushConstants.LOG_TAG, "华为通知点击 ==  ");

        // Fast path: when a bean is already packed in the extras, no JSON parsing and no open
        // report happen here.
        PushMessageBean data = getIntent().getParcelableExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN);
        if (data != null) {
            // If SplashActivity or MainActivity is alive, the running UI can take a broadcast.
            // Otherwise the app is started from its launcher entry.
            if (AppStackManager.getInstance().hasActivity(SplashActivity.class)
                    || AppStackManager.getInstance().hasActivity(MainActivity.class)) {
                Logger.debug(PushConstants.LOG_TAG, "极光通知栏 华为通知点击 == 直接分发");
                Intent intent = new Intent(PushConstants.PUSH_BROADCAST_ACTION);
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, data);
                sendBroadcast(intent);
            } else {
                Logger.debug(PushConstants.LOG_TAG, "极光通知栏 华为通知点击 == 启动闪屏页 ");
                // getLaunchIntentForPackage returns null if the package has no launcher activity.
                // In that case the tap is dropped without any dispatch.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, data);
                    startActivity(intent);

                }
            }

            // Both exits end the same way, so finish and the create-end hook are repeated before
            // this early return.
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        // The data URI is tried first. JMessageExtra is read only when the URI is absent or gives
        // an empty string.
        String intentUri = null;
        if (getIntent().getData() != null) {
            intentUri = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(intentUri) && getIntent().getExtras() != null) {
            intentUri = getIntent().getExtras().getString("JMessageExtra");
        }
        Logger.debug(PushConstants.LOG_TAG, "华为通知点击 push message = " + intentUri);

        Logger.debug(PushConstants.LOG_TAG, "HuaWeiDispatchActivity app is start up = " + AppStackManager.getInstance().isProcessRunning(this, getPackageName()) + "  pack name = " + getPackageName());

        try {
            if (!TextUtils.isEmpty(intentUri)) {
                JSONObject jsonObject = new JSONObject(intentUri);
                String msgId = jsonObject.optString(KEY_MSG_ID);
                // Narrowed to a byte because reportNotificationOpened takes the rom type as a
                // byte. A missing key becomes 0.
                byte rom_type = (byte) jsonObject.optInt(KEY_ROM_TYPE);
                String title = jsonObject.optString(KEY_TITLE);
                String content = jsonObject.optString(KEY_CONTENT);
                String source = jsonObject.optString(KEY_EXTRAS);
                // The open is reported before routing, so it counts even when no launch intent is
                // found below.
                JPushInterface.reportNotificationOpened(this, msgId, rom_type);

                PushMessageBean pushMessageBean = new PushMessageBean();
                pushMessageBean.setTitle(title);
                pushMessageBean.setContent(content);
                pushMessageBean.setMsgId(msgId);
                pushMessageBean.setSource(source);
                // Marked as a click so consumers can tell a tapped notification from a message
                // that only arrived.
                pushMessageBean.setNotificationClick(true);
                // Parsed in its own try block. Empty or malformed n_extras (optString gives ""
                // when missing, and "" throws) only loses goto_page and still lets dispatch go
                // ahead.
                try {
                    JSONObject jb =  new JSONObject(pushMessageBean.getSource());
                    String goto_page = jb.optString("goto_page");
                    // goto_page is set only when non-empty; otherwise the bean keeps its own
                    // default.
                    if(!TextUtils.isEmpty(goto_page)){
                        pushMessageBean.setGoto_page(goto_page);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The same routing rule as the fast path, applied to the freshly built bean.
                if (AppStackManager.getInstance().hasActivity(SplashActivity.class)
                        || AppStackManager.getInstance().hasActivity(MainActivity.class)) {
                    Logger.debug(PushConstants.LOG_TAG, "华为通知点击 == 直接分发");
                    Intent intent = new Intent(PushConstants.PUSH_BROADCAST_ACTION);
                    intent.setPackage(getPackageName());
                    intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, pushMessageBean);
                    sendBroadcast(intent);
                } else {
                    Logger.debug(PushConstants.LOG_TAG, "华为通知点击 == 启动闪屏页 ");
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (intent != null) {
                        intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, pushMessageBean);
                        startActivity(intent);

                    }
                }
            }

        } catch (JSONException e) {
            // Invalid payload JSON skips both the open report and dispatch; the activity still
            // finishes below.
            Logger.debug(PushConstants.LOG_TAG, "parse notification error");
        }
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each override below calls super wrapped by the NBS hooks for that lifecycle step, adding no
     * behaviour of its own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName() );
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
