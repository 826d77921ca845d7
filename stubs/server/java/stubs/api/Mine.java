// Stand-in for the account server's profile calls (bind a mobile, WeChat or a WeChat open id, set a
// password, change the nickname, upload an avatar, read the review of both, apply to close the
// account, accept the risk disclaimer, save the K-line indicator settings, apply for an indicator and
// read the application's status, whether the user holds the paid functions) and the push server's
// message list and device binding, kept in the store.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * The mine tab's calls. Each profile call needs the token of a signed-in user; binding a mobile
 * needs the code last sent to that mobile (Accounts' send-code path). The message list pages the
 * data file of /pushmsg/query (result.data, each item with a msgType), ten to a page; the message
 * kinds (/pushmsg/msgtype, from its data file) each carry the newest message of their list (its
 * alert and createTimeStr as content and createTime).
 */
final class Mine {

    static final String BIND_MOBILE = "/CasManager/server/app/major/bindMobile";
    static final String BIND_WX = "/CasManager/server/app/major/bindWx";
    static final String SET_PASSWORD = "/CasManager/index/initPassword";
    static final String NICKNAME = "/CasManager/index/updateNickName";
    static final String AUDIT = "/CasManager/casUser/queryAuditRecord";
    static final String CANCEL = "/CasManager/server/app/major/cancellation";
    static final String CANCEL_STATUS = "/api/Cancellation/getUserCancellationStatus";
    static final String MESSAGES = "/pushmsg/query";
    static final String MESSAGE_TYPES = "/pushmsg/msgtype";
    static final String AUTHORITY = "/urgoo/authority";
    static final String INDICATOR_APPLY = "/zhibiao/api/apply";
    static final String INDICATOR_STATUS = "/zhibiao/api/getStatus";
    static final String UPLOAD_AVATAR = "/CasManager/index/uploadHeadImg";
    static final String AVATARS = "/CasManager/index/headImg";
    static final String BIND_DEVICE = "/mcfront/bindDevice";
    /** The store's list of push devices: {deviceNo, regId, uid} each. */
    static final String DEVICES = "pushDevices";
    static final String BIND_OPEN_ID = "/CasManager/index/bindWxOpenId";
    static final String ACCEPT_DISCLAIMER = "/api/disclaimer/accept";
    static final String DISCLAIMER_ACCEPTED = "/api/disclaimer/accepted";
    static final String SAVE_INDICATORS = "/api/stock/poststockindex";
    static final String INDICATORS = "/api/stock/stockindex";
    static final String INDICATOR_CONFIG = "indicator-config:";

    private Mine() {
    }

    static void register(ApiServer server) {
        server.route(BIND_MOBILE, request -> {
            String mobile = request.param("mobile");
            if (server.store().userByToken(request.param("token")) == null) return ApiServer.error(1, "请先登录");
            if (!server.store().checkCode(mobile, request.param("verCode"))) return ApiServer.error(1, "验证码错误");
            return ApiServer.ok(server.store().updateUser(request.param("token"), "mobile", new JsonPrimitive(mobile)));
        });

        // The WeChat account the social sign-in handed over is bound to the signed-in user.
        server.route(BIND_WX, request -> {
            String token = request.param("token");
            if (server.store().userByToken(token) == null) return ApiServer.error(1, "请先登录");
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            return ApiServer.ok(server.store().updateUser(token, "wxBound", new JsonPrimitive(true)));
        });

        server.route(SET_PASSWORD, request -> {
            if (request.param("newPsd").isEmpty()) return ApiServer.error(1, "请输入密码");
            JsonObject user = server.store().updateUser(request.param("token"), "hasPasswd", new JsonPrimitive(true));
            return user == null ? ApiServer.error(1, "请先登录") : ApiServer.ok(null);
        });

        final Map<String, String> nickNamesInReview = new ConcurrentHashMap<>();
        server.route(NICKNAME, request -> {
            if (request.param("nickName").isEmpty()) return ApiServer.error(1, "请输入昵称");
            JsonObject user = server.store().updateUser(request.param("token"), "nickName", new JsonPrimitive(request.param("nickName")));
            if (user != null) nickNamesInReview.put(request.param("id"), request.param("nickName"));
            return user == null ? ApiServer.error(1, "请先登录") : ApiServer.ok(null);
        });

        // An application is kept as the user's cancellation status 0 (waiting for review).
        server.route(CANCEL, request -> {
            JsonObject user = server.store().updateUser(request.param("token"), "cancellationStatus", new JsonPrimitive(0));
            return user == null ? ApiServer.error(1, "请先登录") : ApiServer.ok(null);
        });

        // Code 1 with the status once the user applied; code 0 (no record) before. The app sends
        // the token as ukey here.
        server.route(CANCEL_STATUS, request -> {
            JsonObject user = server.store().userByToken(request.param("ukey"));
            if (user == null || !user.has("cancellationStatus")) return ApiServer.ok(null);
            JsonObject status = new JsonObject();
            status.addProperty("status", user.get("cancellationStatus").getAsInt());
            return ApiServer.envelope(1, "success", status);
        });

        // Whether the signed-in user holds the paid functions: only a user whose record says so
        // ("authority" true); nobody buys one here.
        server.route(AUTHORITY, request -> {
            JsonObject user = server.store().userByToken(request.param("token"));
            if (user == null) return ApiServer.error(1, "请先登录");
            return ApiServer.ok(new JsonPrimitive(user.has("authority") && user.get("authority").getAsBoolean()));
        });

        // An application for the indicator zb_id waits ("applying") until staff open it; none does
        // here. The app sends the user's token or ukey as "ukey". Success is code 1 on these paths.
        server.route(INDICATOR_APPLY, request -> {
            JsonObject user = userByKey(server, request.param("ukey"));
            if (user == null) return ApiServer.error(0, "请先登录");
            if (request.param("zb_id").isEmpty()) return ApiServer.error(0, "缺少指标");
            server.store().putList("indicator:" + user.get("mobile").getAsString() + ":" + request.param("zb_id"), new ArrayList<>());
            return ApiServer.envelope(1, "申请已提交，请等待审核", null);
        });
        server.route(INDICATOR_STATUS, request -> {
            JsonObject user = userByKey(server, request.param("ukey"));
            if (user == null || server.store().list("indicator:" + user.get("mobile").getAsString() + ":" + request.param("zb_id")) == null) return null;
            JsonElement data = server.data(INDICATOR_STATUS);
            JsonObject status = data.getAsJsonObject().getAsJsonObject("result").deepCopy();
            status.addProperty("status", "applying");
            return ApiServer.envelope(1, "success", status);
        });

        // An uploaded avatar waits for review (audit type 0) until staff pass it; none does here.
        // The picture is kept and served at /CasManager/index/headImg/<n>.<extension>, the review's
        // avatarValue.
        final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
        server.route(UPLOAD_AVATAR, request -> {
            if (server.store().userByToken(request.param("token")) == null) return ApiServer.error(1, "请先登录");
            String file = request.param("headImg");
            if (file.isEmpty()) return ApiServer.error(1, "请选择图片");
            String name;
            synchronized (avatars) {
                name = (avatars.size() + 1) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
                avatars.put(name, request.files.get("headImg"));
            }
            server.store().updateUser(request.param("token"), "avatarAuditType", new JsonPrimitive(0));
            server.store().updateUser(request.param("token"), "avatarValue", new JsonPrimitive(server.url() + AVATARS.substring(1) + "/" + name));
            return ApiServer.ok(null);
        });
        server.route(AVATARS + "/{name}", request -> {
            byte[] picture = avatars.get(request.param("name"));
            if (picture == null) return null;
            String type = URLConnection.guessContentTypeFromName(request.param("name"));
            return ApiServer.dataUrl(type != null ? type : "application/octet-stream", picture);
        });

        // The review of the user (by uid): audit type 0 while a change (an avatar, the nickname last
        // sent) waits, -1 with none.
        server.route(AUDIT, request -> {
            JsonObject user = server.store().userBy("id", request.param("uid"));
            if (request.param("uid").isEmpty() || user == null) return ApiServer.error(1, "请先登录");
            String nickName = nickNamesInReview.get(request.param("uid"));
            JsonObject audit = new JsonObject();
            audit.addProperty("avatarAuditType", user.has("avatarAuditType") ? user.get("avatarAuditType").getAsInt() : -1);
            audit.addProperty("avatarValue", user.has("avatarValue") ? user.get("avatarValue").getAsString() : "");
            audit.addProperty("nickNameAuditType", nickName == null ? -1 : 0);
            audit.addProperty("nickNameValue", nickName == null ? "" : nickName);
            return ApiServer.ok(audit);
        });

        // bindType 0 ties the device's push id to uid, 1 unties it, 2 keeps it without a user.
        server.route(BIND_DEVICE, request -> {
            String deviceNo = request.param("deviceNo");
            String regId = "";
            try {
                JsonElement extra = JsonParser.parseString(request.param("extra"));
                if (extra.isJsonObject() && extra.getAsJsonObject().has("regId")) regId = extra.getAsJsonObject().get("regId").getAsString();
            } catch (JsonParseException ignored) {
                // no push id
            }
            String type = request.param("bindType");
            if (deviceNo.isEmpty() || regId.isEmpty()) return ApiServer.error(1, "缺少设备信息");
            if (!type.equals("2") && request.param("uid").isEmpty()) return ApiServer.error(1, "缺少用户");
            List<JsonObject> devices = server.store().listOrEmpty(DEVICES);
            devices.removeIf(d -> deviceNo.equals(d.get("deviceNo").getAsString()));
            JsonObject device = new JsonObject();
            device.addProperty("deviceNo", deviceNo);
            device.addProperty("regId", regId);
            device.addProperty("uid", type.equals("0") ? request.param("uid") : "");
            devices.add(device);
            server.store().putList(DEVICES, devices);
            return ApiServer.ok(device);
        });

        // The WeChat open id (and the profile sent with it) is kept on the signed-in user.
        server.route(BIND_OPEN_ID, request -> {
            String token = request.param("token");
            if (server.store().userByToken(token) == null) return ApiServer.error(1, "请先登录");
            if (request.param("openId").isEmpty()) return ApiServer.error(1, "微信授权失败");
            server.store().updateUser(token, "wxNickName", new JsonPrimitive(request.param("wxNickName")));
            server.store().updateUser(token, "wxHeadImgUrl", new JsonPrimitive(request.param("wxHeadImgUrl")));
            return ApiServer.ok(server.store().updateUser(token, "wxOpenId", new JsonPrimitive(request.param("openId"))));
        });

        // The risk disclaimer: the app sends the token as ukey.
        server.route(ACCEPT_DISCLAIMER, request -> {
            JsonObject user = server.store().updateUser(request.param("ukey"), "disclaimerAccepted", new JsonPrimitive(true));
            return user == null ? ApiServer.error(1, "请先登录") : ApiServer.ok(null);
        });

        server.route(DISCLAIMER_ACCEPTED, request -> {
            JsonObject user = server.store().userByToken(request.param("ukey"));
            JsonObject answer = new JsonObject();
            answer.addProperty("accepted", user != null && user.has("disclaimerAccepted"));
            return ApiServer.ok(answer);
        });

        // The K-line indicator settings per uid, as the JSON text sent; none saved answers code 1.
        server.route(SAVE_INDICATORS, request -> {
            if (request.param("uid").isEmpty()) return ApiServer.error(1, "请先登录");
            if (request.param("json").isEmpty()) return ApiServer.error(1, "缺少 json");
            JsonObject config = new JsonObject();
            config.addProperty("json", request.param("json"));
            server.store().putList(INDICATOR_CONFIG + request.param("uid"), java.util.Collections.singletonList(config));
            return ApiServer.ok(null);
        });

        server.route(INDICATORS, request -> {
            java.util.List<JsonObject> config = server.store().list(INDICATOR_CONFIG + request.param("uid"));
            return config == null ? ApiServer.error(1, "未保存指标参数") : ApiServer.ok(config.get(0));
        });

        server.route(MESSAGES, request -> {
            int page = Math.max(1, parseInt(request.param("currentPage"), 1));
            int size = Math.max(1, parseInt(request.param("pageSize"), 10));
            JsonArray all = messages(server, request.param("msgType"));
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) pageItems.add(all.get(i));
            JsonObject result = new JsonObject();
            result.add("data", pageItems);
            return ApiServer.ok(result);
        });

        // Each kind's row shows the newest message of its list.
        server.route(MESSAGE_TYPES, request -> {
            JsonElement data = server.data(MESSAGE_TYPES);
            if (data == null || !(data.getAsJsonObject().get("result") instanceof JsonArray)) return null;
            JsonArray kinds = data.getAsJsonObject().getAsJsonArray("result").deepCopy();
            for (JsonElement e : kinds) {
                JsonObject kind = e.getAsJsonObject();
                JsonObject newest = null;
                for (JsonElement m : messages(server, kind.get("id").getAsString())) {
                    JsonObject message = m.getAsJsonObject();
                    if (newest == null || message.get("createTimeStr").getAsString().compareTo(newest.get("createTimeStr").getAsString()) > 0) newest = message;
                }
                kind.addProperty("content", newest == null ? "" : newest.get("alert").getAsString());
                kind.addProperty("createTime", newest == null ? "" : newest.get("createTimeStr").getAsString());
            }
            return ApiServer.ok(kinds);
        });
    }

    /** The messages of the data file of /pushmsg/query of that msgType (empty: all), in its order. */
    private static JsonArray messages(ApiServer server, String type) throws IOException {
        JsonArray all = new JsonArray();
        JsonElement data = server.data(MESSAGES);
        if (data != null && data.isJsonObject() && data.getAsJsonObject().get("result") instanceof JsonObject
                && data.getAsJsonObject().getAsJsonObject("result").get("data") instanceof JsonArray) {
            for (JsonElement e : data.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                if (type.isEmpty() || (item.has("msgType") && type.equals(item.get("msgType").getAsString()))) all.add(item);
            }
        }
        return all;
    }

    /** The user whose token or ukey this is, or null. */
    private static JsonObject userByKey(ApiServer server, String key) {
        if (key.isEmpty()) return null;
        JsonObject user = server.store().userByToken(key);
        return user != null ? user : server.store().userBy("ukey", key);
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
