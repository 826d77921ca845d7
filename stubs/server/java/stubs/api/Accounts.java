// Stand-in for the account server's sign-in by SMS code: it "sends" a code (kept in the store and
// printed, never texted) and signs in only with that code; and for tying a WeChat account to a
// mobile, by that code or by the number the one-click (Aliyun) page hands over.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * UserApi's code endpoints and the binds of a WeChat account to a mobile. The user the app gets is
 * the result object of the sign-in path's data file, with the mobile, a new token and the user's id
 * filled in (and, once bound, wxBound and the WeChat nickname and avatar).
 */
final class Accounts {

    static final String SEND_CODE = "/CasManager/server/app/major/getNewSVerCode";
    static final String SEND_CODE_OLD = "/CasManager/server/app/major/getSVerCode";
    static final String CHECK_CODE = "/CasManager/server/app/major/authVerCode";
    static final String SIGN_IN = "/CasManager/server/app/major/safeRegByMessage";
    static final String SIGN_IN_OLD = "/CasManager/server/app/major/regByMessage";
    static final String CHECK_TOKEN = "/CasManager/server/app/major/authToken";
    static final String SEND_BIND_CODE = "/CasManager/index/getVerCodeThirdLogin";
    static final String BIND_MOBILE_BY_WX = "/CasManager/index/WxBindMobile";
    static final String THIRD_LOGIN = "/CasManager/index/newAppThirdLogin";
    /** The store's list of WeChat accounts tied to a mobile: {unionid, mobile} each. */
    static final String WX_ACCOUNTS = "wxAccounts";

    private Accounts() {
    }

    static void register(ApiServer server) {
        ApiServer.Route send = request -> {
            String mobile = request.param("mobile");
            if (mobile.isEmpty()) return ApiServer.error(1, "请输入手机号");
            String code = server.store().sendCode(mobile);
            System.out.println("[api stand-in] verification code for " + mobile + ": " + code);
            return ApiServer.ok(null);
        };
        server.route(SEND_CODE, send);
        server.route(SEND_CODE_OLD, send);

        server.route(CHECK_CODE, request -> server.store().checkCode(request.param("mobile"), code(request))
                ? ApiServer.ok(null) : ApiServer.error(1, "验证码错误"));

        ApiServer.Route signIn = request -> {
            String mobile = request.param("mobile");
            if (!server.store().checkCode(mobile, code(request))) return ApiServer.error(1, "验证码错误");
            return ApiServer.ok(server.store().signIn(mobile, userTemplate(server)));
        };
        server.route(SIGN_IN, signIn);
        server.route(SIGN_IN_OLD, signIn);

        server.route(CHECK_TOKEN, request -> {
            JsonObject user = server.store().userByToken(request.param("token"));
            return user == null ? ApiServer.error(1, "token invalid") : ApiServer.ok(user);
        });

        server.route(SEND_BIND_CODE, request -> {
            String answer = send.answer(request);
            return request.param("mobile").isEmpty() ? answer : ApiServer.ok(new JsonPrimitive(true));
        });

        // Binding by code signs the mobile in (its user made the first time) with the WeChat
        // account tied to it.
        server.route(BIND_MOBILE_BY_WX, request -> {
            String mobile = request.param("mobile");
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            if (!server.store().checkCode(mobile, code(request))) return ApiServer.error(1, "验证码错误");
            return ApiServer.ok(bindWx(server, request, mobile));
        });

        // The one-click page sends the number the carrier confirmed; without one, the account
        // signs in only once a mobile is tied to it.
        server.route(THIRD_LOGIN, request -> {
            String mobile = request.param("mobile");
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            if (mobile.isEmpty()) mobile = boundMobile(server, request.param("unionid"));
            if (mobile == null) return ApiServer.error(1, "请先绑定手机号");
            return ApiServer.ok(bindWx(server, request, mobile));
        });
    }

    /** Signs the mobile in and ties the request's WeChat account (unionid, nickname, avatar) to it. */
    private static JsonObject bindWx(ApiServer server, ApiServer.Request request, String mobile) throws IOException {
        String unionid = request.param("unionid");
        String token = server.store().signIn(mobile, userTemplate(server)).get("token").getAsString();
        List<JsonObject> accounts = server.store().list(WX_ACCOUNTS);
        if (accounts == null) accounts = new ArrayList<>();
        accounts.removeIf(a -> unionid.equals(a.get("unionid").getAsString()));
        JsonObject account = new JsonObject();
        account.addProperty("unionid", unionid);
        account.addProperty("mobile", mobile);
        accounts.add(account);
        server.store().putList(WX_ACCOUNTS, accounts);
        server.store().updateUser(token, "wxBound", new JsonPrimitive(true));
        if (!request.param("headImgUrl").isEmpty()) {
            server.store().updateUser(token, "headImgUrl", new JsonPrimitive(request.param("headImgUrl")));
        }
        return request.param("nickName").isEmpty() ? server.store().userByToken(token)
                : server.store().updateUser(token, "nickName", new JsonPrimitive(request.param("nickName")));
    }

    /** The mobile the WeChat account is tied to, or null. */
    private static String boundMobile(ApiServer server, String unionid) {
        List<JsonObject> accounts = server.store().list(WX_ACCOUNTS);
        if (accounts == null || unionid.isEmpty()) return null;
        for (JsonObject a : accounts) {
            if (unionid.equals(a.get("unionid").getAsString())) return a.get("mobile").getAsString();
        }
        return null;
    }

    /** The code field's name differs between the app's calls. */
    private static String code(ApiServer.Request request) {
        String code = request.param("verCode");
        return code.isEmpty() ? request.param("vcode") : code;
    }

    private static JsonObject userTemplate(ApiServer server) throws IOException {
        JsonElement data = server.data(SIGN_IN);
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("result")
                || !data.getAsJsonObject().get("result").isJsonObject()) {
            throw new IOException("data file for " + SIGN_IN + " needs a result object (the new user)");
        }
        return data.getAsJsonObject().getAsJsonObject("result");
    }
}
