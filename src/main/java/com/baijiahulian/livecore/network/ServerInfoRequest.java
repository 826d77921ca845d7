/*
 * Sends a server information request over the signaling client and exposes the response as an Rx
 * stream. sendServerInfoRequest builds one JSON object of class, user, link and codec settings and
 * sends it as text. getServerInfo builds, on its first call, an observable from a RequestAction
 * bound to this client, the ServerInfoResponse class and the server_info_res key, delivered on the
 * Android main thread.
 */
package com.baijiahulian.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.ServerInfoResponse;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.RequestAction;
import com.baijiahulian.livecore.utils.ObservableUtils;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ServerInfoRequest extends SignalingClient {

    /**
     * Created on the first getServerInfo call and reused afterwards, so every caller gets the same
     * Observable instance.
     */
    private Observable<ServerInfoResponse> serverInfo;

    public ServerInfoRequest(String url, List<HostInfo> ipList) {
        super(url, ipList);
        setUrl(url);
        setClientName(ServerInfoRequest.class.getSimpleName());
    }

    public void sendServerInfoRequest(String classId, String parentClassId, String username, LPConstants.LPUserType role, int classType, int linkType, int foreignUdpProxy, int foreignTcpProxy, int codeType, Map<Object, Object> msConfig, String partnerId) {
        JsonObject jsonMessage = new JsonObject();
        jsonMessage.addProperty("message_type", "server_info_req");
        jsonMessage.addProperty("class_id", classId);
        // The username argument is sent under the teacher_number key.
        jsonMessage.addProperty("teacher_number", username);

        jsonMessage.addProperty("user_type", role.getType());
        jsonMessage.addProperty("class_type", classType);
        // end_type is always the Android end type, whatever the arguments.
        jsonMessage.addProperty("end_type", LPConstants.LPEndType.Android.getType());

        jsonMessage.addProperty("link_capability", linkType);
        jsonMessage.addProperty("udp_foreign_proxy", foreignUdpProxy);
        jsonMessage.addProperty("tcp_foreign_proxy", foreignTcpProxy);
        jsonMessage.addProperty("audio_codec", codeType);
        jsonMessage.addProperty("partner_id", partnerId);
        // parent_class_id is left out for null or empty values rather than sent blank.
        if (!TextUtils.isEmpty(parentClassId))
                jsonMessage.addProperty("parent_class_id", parentClassId);
        // Gson turns msConfig into a JsonElement, so ms_config is nested as an object rather than
        // a quoted string; a null msConfig leaves the key out.
        if (msConfig != null)
            jsonMessage.add("ms_config", JsonUtils.parser.parse(JsonUtils.gson.toJson(msConfig)));

        sendMessage(JsonUtils.toJson(jsonMessage));
    }

    public Observable<ServerInfoResponse> getServerInfo() {
        if (serverInfo == null)
            serverInfo = ObservableUtils.fromEmitter(new RequestAction<>(this, ServerInfoResponse.class, "server_info_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        return serverInfo;
    }

    @Override
    public void onError(BJWebSocketClient bjWebSocketClient, Throwable throwable) {

    }
}
