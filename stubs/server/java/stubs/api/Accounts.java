// Stand-in for the account server's sign-in by SMS code: it "sends" a code (kept in the store and
// printed, never texted) and signs in only with that code.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * UserApi's code endpoints. The user the app gets is the result object of the sign-in path's data
 * file, with the mobile, a new token and the user's id filled in.
 */
final class Accounts {

    static final String SEND_CODE = "/CasManager/server/app/major/getNewSVerCode";
    static final String SEND_CODE_OLD = "/CasManager/server/app/major/getSVerCode";
    static final String CHECK_CODE = "/CasManager/server/app/major/authVerCode";
    static final String SIGN_IN = "/CasManager/server/app/major/safeRegByMessage";
    static final String SIGN_IN_OLD = "/CasManager/server/app/major/regByMessage";
    static final String CHECK_TOKEN = "/CasManager/server/app/major/authToken";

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
