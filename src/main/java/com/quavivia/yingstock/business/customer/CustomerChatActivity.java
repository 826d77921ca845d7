/*
 * Screen hosting the customer-service chat, which lives in a single CustomerChatFragment stored
 * under the tag "CustomerChatFragment" in customer_chat_layout. Setup runs views, then listeners,
 * then the fragment, and clearing history, the back key and activity results all reach the
 * fragment by that tag. Entering the screen also cancels the app's notifications. The lifecycle
 * overrides wrap their super calls with NBS tracing hooks.
 */
package com.quavivia.yingstock.business.customer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.customer.chat.CustomerChatFragment;
import com.quavivia.yingstock.business.customer.views.SoftKeyboardListenLinearLayout;
import com.quavivia.yingstock.common.image.selector.ImageSelectorActivity;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.R;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 客服聊天页面
 */
public class CustomerChatActivity extends BaseRxActivity implements View.OnClickListener {
    /**
     * Log tag passed to Logger for keyboard and notification messages.
     */
    private static final String TAG = "CustomerChatActivity";

    private View virtualStatusBar;

    private TextView backView;
    private TextView rightView;

    private TextView titleView;

    public SoftKeyboardListenLinearLayout chatRootLayout;

    /**
     * UserManager singleton; refreshTitle reads login state and the service nickname from it.
     */
    private UserManager customerManager;
    private NotificationManager notificationManager;

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Must be set before initFragment, because refreshTitle dereferences it.
        customerManager = UserManager.getInstance();
        // Views must be found first, because bindListeners calls methods on backView, rightView
        // and chatRootLayout.
        initViews();
        bindListeners(savedInstanceState);
        initFragment(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.quavivia.yingstock.R.layout.activity_customer_chat;
    }

    @Override
    protected void initPresenter() {

    }

    protected void initViews(){
        virtualStatusBar = findViewById(R.id.virtual_status_bar);
        StatusBarUtils.setStatusBar(this);

        // Back and title ids come from another module's R class, while right_tv and the root
        // layout come from the app's R.
        backView = findViewById(com.alrevel.share.R.id.back_tv);
        rightView = findViewById(com.quavivia.yingstock.R.id.right_tv);

        titleView = findViewById(com.alrevel.share.R.id.title_tv);

        chatRootLayout = findViewById(com.quavivia.yingstock.R.id.customer_chat_root);
    }

    protected void bindListeners(Bundle savedInstanceState) {

            // Back finishes directly and so skips onBackPressed's lazy-load check and its
            // MainActivity launch.
            backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler brackets its action between the NBS enter and exit calls,
                // then reports the click to Sensors tracking.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showClearHistoryDialog();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only hiding the keyboard does anything, and that is just a debug log.
        chatRootLayout.setSoftKeyboardListener(new SoftKeyboardListenLinearLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
            }

            @Override
            public void onSoftKeyboardHide() {
                Logger.debug(TAG,"onSoftKeyboardHide");
            }
        });
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only its two buttons close it;
     * confirming dismisses it before clearing.
     */
    private void showClearHistoryDialog() {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("提示").setMessage("确定要清除历史聊天消息？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        // The lookup can return null if the fragment isn't attached yet, in which
                        // case nothing is cleared.
                        CustomerChatFragment chatFragment = (CustomerChatFragment) getSupportFragmentManager().findFragmentByTag("CustomerChatFragment");
                        if (chatFragment != null) {
                            chatFragment.clearHistory();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(false).show();
    }

    protected void initFragment(Bundle savedInstanceState){
        // Runs after initViews, so titleView is already found when the nickname is set.
        refreshTitle();
            // 避免Fragment重影问题
        if (null == savedInstanceState) {
            // Fresh start: a new fragment replaces whatever is in the container.
            FragmentManager manager = getSupportFragmentManager();
            CustomerChatFragment chatFragment = (CustomerChatFragment) Fragment.instantiate(this, CustomerChatFragment.class.getName(), null);
            manager.beginTransaction().replace(com.quavivia.yingstock.R.id.customer_chat_layout, chatFragment, "CustomerChatFragment").commit();

        } else {
            // After recreation the FragmentManager has already restored fragments, so the tagged
            // one is reused instead of stacking a second copy.
            FragmentManager manager = getSupportFragmentManager();
            CustomerChatFragment chatFragment = (CustomerChatFragment) manager.findFragmentByTag("CustomerChatFragment");

            // Nothing was restored under the tag, so one is created exactly as on a fresh start.
            if (chatFragment == null) {
                chatFragment = (CustomerChatFragment) Fragment.instantiate(this, CustomerChatFragment.class.getName(), null);
                manager.beginTransaction().replace(com.quavivia.yingstock.R.id.customer_chat_layout, chatFragment, "CustomerChatFragment").commit();

            } else if (chatFragment.isAdded()) {
                // Already attached, so it is only made visible in case it was hidden.
                manager.beginTransaction().show(chatFragment).commit();
            } else {

                // A fragment exists but isn't added, so it is reattached through replace.
                manager.beginTransaction().replace(com.quavivia.yingstock.R.id.customer_chat_layout, chatFragment, "CustomerChatFragment").commit();
            }
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            // cancelAll removes every notification this app has posted, not only chat ones; a
            // failure is only logged.
            notificationManager.cancelAll();
        } catch (Exception e) {
            Logger.error(TAG, "客服notification异常", e);
        }

    }

    public void refreshTitle() {
        // The title is set only when the user is logged in and a custom_service entry exists;
        // otherwise it keeps its layout text.
        if (customerManager.isLogin() && customerManager.getCustomUser().getCustom_service() != null) {
            if (titleView != null) {
                titleView.setText(customerManager.getCustomUser().getCustom_service().getNickname());
            }
        }
    }

    /**
     * Handles no view of its own; the buttons use anonymous listeners, so this only reports
     * tracking.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {

        CustomerChatFragment chatFragment = (CustomerChatFragment) getSupportFragmentManager().findFragmentByTag("CustomerChatFragment");
        // While the fragment reports lazy load as enabled, back is consumed and the screen stays
        // open.
        if (chatFragment.isLazyLoadEnabled()) {
            return;
        }

        // When this is the only activity on the stack, MainActivity is started first, so leaving
        // chat lands on the main screen instead of exiting.
        if (ActivityStackManager.getInstance().getActivityCount() <= 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing goes by resultCode, not requestCode: RESULT_OK goes straight to the fragment,
        // RESULT_MULTIPLE goes to the base class, and any other result, such as a cancel, is
        // dropped.
        switch (resultCode) {
            case Activity.RESULT_OK:
                CustomerChatFragment chatFragment = (CustomerChatFragment) getSupportFragmentManager().findFragmentByTag("CustomerChatFragment");
                chatFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case ImageSelectorActivity.RESULT_MULTIPLE:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }


    }

    /**
     * NBS 插桩 = 1
     */
    public Context context;
    public NBSTraceUnit traceUnit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup is inside the measured
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * NBS 插桩 = 2
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the base class handles it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * NBS 插桩 = 3
     */
    @Override
    public void onRestart() {
        // Begin and end marks bracket super.onRestart so its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * NBS 插桩 = 4
     */
    @Override
    public void onResume() {
        // Resume is measured the same way, between begin and end marks.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * NBS 插桩 = 5
     */
    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart runs, and the end
        // mark is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * NBS 插桩 = 6
     */
    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class stops.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
