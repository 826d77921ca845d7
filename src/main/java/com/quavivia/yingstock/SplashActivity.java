/*
 * Decides at launch whether to ask for privacy consent, then hands off to MainActivity. onCreate
 * reads a stored boolean through KvStore. True goes straight to openMain, and anything else shows
 * PrivacyFragmentDialog. Both dialog buttons store the answer and call openMain, but only agreeing
 * calls AppInitializer.initSdks first. openMain forwards any push message from the launching
 * intent and finishes this activity.
 */
package com.quavivia.yingstock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.yingstock.binding.ActivitySplashBinding;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.jpush.PushConstants;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.webview.PrivacyFragmentDialog;
import com.quavivia.yingstock.xigua.helper.AppInitializer;
import com.quavivia.yingstock.xigua.helper.KvStore;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 启动页：未同意隐私协议时先弹出协议，同意后初始化 SDK，再进入首页
 */
public class SplashActivity extends AppCompatActivity {

    private static final String PRIVACY_RESULT_KEY = "key_privacy_result";

    private ActivitySplashBinding binding;
    /**
     * Kept as a field so the click listeners can dismiss the same dialog instance they were
     * attached to.
     */
    private PrivacyFragmentDialog privacyDialog;

    /**
     * KvStore key of the consent answer; true once the user agreed.
     */
    public static String getPrivacyResultKey() {
        return PRIVACY_RESULT_KEY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with activityCreateEndIns at the end of onCreate, so the trace covers inflation
        // and the consent branch.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // No countdown is shown; the screen stays only until consent is known or the dialog is
        // answered.
        binding.timerLayout.setVisibility(View.GONE);

        // With consent stored, AppInitializer.init has already run the SDKs.
        if (KvStore.getBool(getPrivacyResultKey())) {
            openMain();
        } else {
            showPrivacyDialog();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void showPrivacyDialog() {
        // The policy page is plain text and needs no JS bridge.
        WebVo vo = new WebVo(HttpConfig.getPrivacyUrl(), null);
        vo.setTitle(getString(R.string.yinsizhengcemianzeshengming));
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", vo);
        privacyDialog = new PrivacyFragmentDialog();
        privacyDialog.setArguments(bundle);
        privacyDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refused: the SDKs stay off and the app opens without them.
                KvStore.putBool(getPrivacyResultKey(), false);
                privacyDialog.dismiss();
                openMain();
            }
        });
        privacyDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once true, later launches skip the dialog and go straight to openMain.
                KvStore.putBool(getPrivacyResultKey(), true);
                AppInitializer.initSdks();
                privacyDialog.dismiss();
                openMain();
            }
        });
        privacyDialog.setCancelable2(false);
        privacyDialog.setAutoDismiss(true);
        privacyDialog.show(getSupportFragmentManager(), PrivacyFragmentDialog.class.getName());
    }

    /**
     * A push message that started the app goes on to MainActivity, marked as coming from here.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Null when the launch intent carries no push message, in which case MainActivity starts
        // without this extra.
        PushMessageBean msg = getIntent().getParcelableExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN);
        if (msg != null) {
            msg.setFromSplash(true);
            intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, msg);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
