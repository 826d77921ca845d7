/*
 * Handles VIEW intents carrying a URI, turns a matching link into a start of MainActivity, and
 * then finishes without ever showing its own content. Only URIs whose host equals OPEN_APP_EXTRA
 * are handled. Their encoded query is URL-decoded twice and parsed as JSON into a
 * HomePopVo.ExtraBean, which travels as the splash extra. The remaining lifecycle overrides only
 * wrap the base behaviour in instrumentation calls.
 */
package com.quavivia.yingstock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.xigua.config.ExtraKeys;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.net.URLDecoder;

public class SchemaActivity extends BaseRxActivity {
    /**
     * The host a URI must have for MainActivity to be started; a URI with any other host just
     * finishes the activity.
     */
    private static final String OPEN_APP_EXTRA = "openapp";

    public NBSTraceUnit _nbs_trace;

    @Override
    protected int initLayout() {
        return R.layout.activity_schema;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // requestWindowFeature must run before any content view is set, so it precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Logger.debug("SchemaActivity", "--------");
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            Logger.debug("SchemaActivity", "uri = " + uri);
            if (uri != null && OPEN_APP_EXTRA.equals(uri.getHost())) {
                String url = null;
                try {
                    String query = uri.getEncodedQuery();
                    // Decoded twice. For example, %257B becomes %7B after the first pass and {
                    // after the second, so links carry JSON encoded two levels deep. An empty
                    // query at either pass leaves url null.
                    query = !TextUtils.isEmpty(query) ? URLDecoder.decode(query, "utf-8") : null;
                    url = !TextUtils.isEmpty(query) ? URLDecoder.decode(query, "utf-8") : null;
                } catch (Exception e) {
                    // On a decode failure url stays null, and MainActivity is still started with no
                    // jump to make.
                    Logger.error("SchemaActivity", "", e);
                }
                Logger.debug("SchemaActivity", "url = " + url);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(ExtraKeys.EXTRA_SPLASH, JsonUtils.fromJson(url, HomePopVo.ExtraBean.class));
                // CLEAR_TOP with NEW_TASK finishes any activities above an existing MainActivity
                // in its task instead of stacking over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            }
        }
        // Reached on every path, so this activity always finishes, whether or not the link was
        // handled.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
