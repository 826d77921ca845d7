/*
 * Wires the quote module into the host app at startup: the lazily created singleton's init
 * forwards to a setup routine that starts activity tracking and color styling, initializes the
 * bridge and registers three callbacks on it. The callbacks capture the user, device and version
 * arguments, so later bridge calls reuse the values given at init. The client-info callback packs
 * those values into a request message and queues and flushes it on two socket schedulers, while
 * the version callback returns the same version. Last, a background service is started unless a
 * utility reports it already running.
 */
package com.alrevel.quote2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alrevel.quote2.bridge.OnGetAppInfo;
import com.alrevel.quote2.bridge.OnGetAppResumeStatus;
import com.alrevel.quote2.bridge.OnSendClientInfo;
import com.alrevel.quote2.bridge.QuoteBridge;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.service.QuoteService;
import com.alrevel.quote2.theme.ColorStyle;
import com.alrevel.quote2.utils.AppActivityTrack;
import com.alrevel.quote2.utils.ProcessUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.raltarel.push.protobuf.RaltarelClientInfoProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

public class InitializeQuoteConfig {
    private InitializeQuoteConfig() {

    }

    private static InitializeQuoteConfig InitializeQuoteConfig;

    /**
     * The null test outside the lock skips locking once the instance exists; the second test
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static InitializeQuoteConfig getInstance() {
        if (InitializeQuoteConfig == null) {
            synchronized (InitializeQuoteConfig.class) {
                if (InitializeQuoteConfig == null) {
                    InitializeQuoteConfig = new InitializeQuoteConfig();
                }
            }
        }
        return InitializeQuoteConfig;
    }

    /**
     * @param appContext              上下文
     * @param app                     需要传入Application对象 ，作为acticity的生命周期回调获取
     * @param userId                  用户ID
     * @param currentDeviceId         deviceId
     * @param versionName             软件版本号
     */
    public void init(Context appContext,Application app,String userId,String currentDeviceId,String versionName) {
        initQuoteBridge(appContext,app,userId,currentDeviceId,versionName);
    }

    private void initQuoteBridge(Context appContext, Application app, final String userId, final String currentDeviceId, final String versionName) {
        // The tracker gets the Application before the resume-status callback below is registered,
        // so that callback reads from a tracker that has already been initialized.
        AppActivityTrack.getInstance().init(app);
        ColorStyle.getInstance().init(appContext);
        // Debug is always switched off here, whatever the build.
        QuoteConst.setDebug(false);
        QuoteBridge.init(appContext);
        QuoteBridge.setOnGetAppResumeStatus(new OnGetAppResumeStatus() {
            @Override
            public boolean isActivitiesResume() {
                // The bridge's resume question is answered from the activity tracker's foreground
                // flag.
                return AppActivityTrack.getInstance().isForeground();
            }
        });
        QuoteBridge.setOnSendClientInfo(new OnSendClientInfo() {
            @Override
            public void onSendClientInfo() {
                try {
                    // Null arguments fall back to fixed values: a null user becomes "android", a
                    // null device id becomes an empty string and a null version becomes "2.32.0".
                    String login_user = userId;
                    login_user = login_user == null ? "android" : login_user;
                    String device_id = currentDeviceId;
                    device_id = device_id == null ? "" : device_id;
                    String app_ver = versionName;
                    app_ver = app_ver == null ? "2.32.0" : app_ver;
                    RaltarelClientInfoProto.ClientInfoSetReq clientInfoSet = RaltarelClientInfoProto.ClientInfoSetReq.newBuilder()
                            .setClientType("android")
                            .setClientVersion(app_ver)
                            .setUID(login_user)
                            .setSerialID(device_id)
                            .build();
                    // The head carries request id CLIENT_INFO (9) and the ClientInfoSetReq message
                    // id; the body holds the request serialized to bytes.
                    RaltarelBaseProto.BaseHead head = RaltarelBaseProto.BaseHead.newBuilder()
                            .setReqID(RequestID.CLIENT_INFO)
                            .setMsgID(RaltarelMsgIDProto.EnumMsgID.Msg_ClientInfoSetReq).build();
                    RaltarelBaseProto.BaseBody body = RaltarelBaseProto.BaseBody.newBuilder().setMsgData(clientInfoSet.toByteString()).build();
                    RaltarelBaseProto.BaseMsg baseMsg = RaltarelBaseProto.BaseMsg.newBuilder().setHead(head).setBody(body).build();
                    // The same message goes to both schedulers, and each is flushed right after
                    // queuing so it is sent without waiting for other traffic.
                    SocketTaskScheduler.getInstance().addMsg(baseMsg);
                    SocketTaskScheduler.getInstance().flush();
                    ComexSocketTaskScheduler.getInstance().addMsg(baseMsg);
                    ComexSocketTaskScheduler.getInstance().flush();
                } catch (Exception e) {
                    // Any failure while building or sending is printed and swallowed, so it never
                    // reaches the bridge's caller.
                    e.printStackTrace();
                }
            }
        });
        QuoteBridge.setOnGetAppInfo(new OnGetAppInfo() {
            @Override
            public String getAppVersion() {
                String app_ver = versionName;
                // Same fallback as the client-info request, so both report one version.
                app_ver = app_ver == null ? "2.32.0" : app_ver;
                return app_ver;
            }
        });
        // The service is started only when the utility reports it is not running by class name; a
        // startService failure is printed and init still returns.
        if (!ProcessUtils.isServiceWork(appContext, QuoteService.class.getName())) {
            try {
                Intent intent = new Intent(appContext, QuoteService.class);
                appContext.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
