// Stand-in for the account server's profile calls (bind a mobile or WeChat, set a password, change the
// nickname and its audit record, apply to close the account) and the push server's message list, kept in the store.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * The mine tab's calls. Each profile call needs the token of a signed-in user; binding a mobile
 * needs the code last sent to that mobile (Accounts' send-code path). The message list pages the
 * data file of /pushmsg/query (result.data, each item with a msgType), ten to a page.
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

        // The audit record of the user (uid): the nickname last sent, under review (type 0); no
        // audit (-1) before any.
        server.route(AUDIT, request -> {
            JsonObject record = new JsonObject();
            String nickName = nickNamesInReview.get(request.param("uid"));
            record.addProperty("avatarAuditType", -1);
            record.addProperty("nickNameAuditType", nickName == null ? -1 : 0);
            if (nickName != null) record.addProperty("nickNameValue", nickName);
            return ApiServer.ok(record);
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

        server.route(MESSAGES, request -> {
            int page = Math.max(1, parseInt(request.param("currentPage"), 1));
            int size = Math.max(1, parseInt(request.param("pageSize"), 10));
            String type = request.param("msgType");
            JsonArray all = new JsonArray();
            JsonElement data = server.data(MESSAGES);
            if (data != null && data.isJsonObject() && data.getAsJsonObject().get("result") instanceof JsonObject
                    && data.getAsJsonObject().getAsJsonObject("result").get("data") instanceof JsonArray) {
                for (JsonElement e : data.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("data")) {
                    JsonObject item = e.getAsJsonObject();
                    if (type.isEmpty() || (item.has("msgType") && type.equals(item.get("msgType").getAsString()))) all.add(item);
                }
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) pageItems.add(all.get(i));
            JsonObject result = new JsonObject();
            result.add("data", pageItems);
            return ApiServer.ok(result);
        });
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
