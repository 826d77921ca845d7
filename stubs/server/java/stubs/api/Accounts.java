// Stand-in for the account server's sign-in by SMS code: it "sends" a code (kept in the store and
// printed, never texted; after the image code it drew, when one is sent) and signs in only with that code; registering, password sign-in, reset and
// change; and for tying a WeChat account to a mobile, by that code, by the mobile's password or by the
// number the one-click (Aliyun) page hands over.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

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
    static final String REGISTER = "/CasManager/server/app/major/reg";
    static final String PASSWORD_LOGIN = "/CasManager/server/app/major/login";
    static final String RESET_PASSWORD = "/CasManager/index/resetPsd";
    static final String CHANGE_PASSWORD = "/CasManager/index/updatePsd";
    static final String MOBILE_TAKEN = "/CasManager/index/isBindMobile";
    static final String WX_HAS_MOBILE = "/CasManager/index/appQuerythirdLoginMobile";
    static final String WX_LOGIN = "/CasManager/index/appThirdLogin";
    static final String ALIYUN_LOGIN = "/CasManager/server/app/major/aliyun/login";
    static final String ALIYUN_AUTH = "/CasManager/server/app/major/aliyun/newAuthentication";
    static final String WX_BIND_BY_ALIYUN = "/CasManager/server/app/major/bindMobileByAliyun";
    static final String MERGE = "/CasManager/server/app/major/mergeAccount";
    static final String IMAGE_CODE = "/CasManager/server/app/major/validateCode";
    /** The store's list holding the image code last drawn: {code}. */
    static final String IMAGE_CODES = "imageCode";
    /** Segments a-g of a seven-segment digit, 0 to 9. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
    /** The store's list of WeChat accounts tied to a mobile: {unionid, mobile} each. */
    static final String WX_ACCOUNTS = "wxAccounts";
    /** The store's list of passwords: {mobile, password} each. */
    static final String PASSWORDS = "passwords";
    /** The store's list of merged accounts: {keepUid, discardUid} each. */
    static final String MERGED = "mergedAccounts";

    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(ApiServer server) {
        // A code the image of /validateCode showed ("vcode") must match it, and is used up.
        ApiServer.Route send = request -> {
            String mobile = request.param("mobile");
            if (mobile.isEmpty()) return ApiServer.error(1, "请输入手机号");
            if (!request.param("vcode").isEmpty()) {
                List<JsonObject> drawn = server.store().list(IMAGE_CODES);
                if (drawn == null || drawn.isEmpty() || !request.param("vcode").equals(drawn.get(0).get("code").getAsString())) {
                    return ApiServer.error(1, "图形验证码错误");
                }
                server.store().putList(IMAGE_CODES, new ArrayList<>());
            }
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

        // A new four-digit image code, drawn as a PNG; it replaces the one before.
        server.route(IMAGE_CODE, request -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            JsonObject drawn = new JsonObject();
            drawn.addProperty("code", code);
            List<JsonObject> codes = new ArrayList<>();
            codes.add(drawn);
            server.store().putList(IMAGE_CODES, codes);
            return ApiServer.dataUrl("image/png", png(code));
        });

        server.route(REGISTER, request -> {
            String mobile = request.param("mobile");
            if (request.param("password").isEmpty()) return ApiServer.error(1, "请输入密码");
            if (!server.store().checkCode(mobile, code(request))) return ApiServer.error(1, "验证码错误");
            if (server.store().userBy("mobile", mobile) != null) return ApiServer.error(1, "该手机号已注册");
            String token = server.store().signIn(mobile, userTemplate(server)).get("token").getAsString();
            setPassword(server, mobile, request.param("password"));
            return ApiServer.ok(server.store().updateUser(token, "hasPasswd", new JsonPrimitive(true)));
        });

        // The app sends the password Base64-encoded here.
        server.route(PASSWORD_LOGIN, request -> {
            String mobile = request.param("username");
            String password;
            try {
                password = new String(Base64.getDecoder().decode(request.param("password")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return ApiServer.error(1, "用户名或密码错误");
            }
            if (password.isEmpty() || !password.equals(password(server, mobile))) return ApiServer.error(1, "用户名或密码错误");
            return ApiServer.ok(server.store().signIn(mobile, userTemplate(server)));
        });

        server.route(RESET_PASSWORD, request -> {
            String mobile = request.param("mobile");
            if (request.param("password").isEmpty()) return ApiServer.error(1, "请输入密码");
            if (!server.store().checkCode(mobile, code(request))) return ApiServer.error(1, "验证码错误");
            if (server.store().userBy("mobile", mobile) == null) return ApiServer.error(1, "该手机号未注册");
            setPassword(server, mobile, request.param("password"));
            return ApiServer.ok(null);
        });

        server.route(CHANGE_PASSWORD, request -> {
            JsonObject user = server.store().userByToken(request.param("token"));
            if (user == null) return ApiServer.error(1, "请先登录");
            String mobile = user.get("mobile").getAsString();
            if (!request.param("oldPsd").equals(password(server, mobile))) return ApiServer.error(1, "原密码错误");
            if (request.param("newPsd").isEmpty()) return ApiServer.error(1, "请输入新密码");
            setPassword(server, mobile, request.param("newPsd"));
            return ApiServer.ok(null);
        });

        // Code 0: no account has the mobile; -10: an account has it; -11: that account is tied to a
        // WeChat account.
        server.route(MOBILE_TAKEN, request -> {
            String mobile = request.param("mobile");
            if (mobile.isEmpty()) return ApiServer.error(1, "请输入手机号");
            if (server.store().userBy("mobile", mobile) == null) return ApiServer.ok(null);
            List<JsonObject> accounts = server.store().list(WX_ACCOUNTS);
            if (accounts != null) {
                for (JsonObject a : accounts) {
                    if (mobile.equals(a.get("mobile").getAsString())) return ApiServer.error(-11, "该手机号已绑定其他微信");
                }
            }
            return ApiServer.error(-10, "该手机号已注册");
        });

        server.route(WX_HAS_MOBILE, request -> {
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            return ApiServer.ok(new JsonPrimitive(boundMobile(server, request.param("unionid")) != null));
        });

        // With a mobile, its code or password ties the WeChat account to it; without one, the
        // account signs in once a mobile is tied to it.
        ApiServer.Route wxLogin = request -> {
            String mobile = request.param("mobile");
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            if (mobile.isEmpty()) {
                mobile = boundMobile(server, request.param("unionid"));
                if (mobile == null) return ApiServer.error(1, "请先绑定手机号");
            } else if (!request.param("password").isEmpty()) {
                if (!request.param("password").equals(password(server, mobile))) return ApiServer.error(1, "密码错误");
            } else if (!server.store().checkCode(mobile, code(request))) {
                return ApiServer.error(1, "验证码错误");
            }
            return ApiServer.ok(bindWx(server, request, mobile));
        };
        server.route(WX_LOGIN, wxLogin);

        // The carrier's token names a number only the carrier can tell; no carrier answers here.
        server.route(ALIYUN_LOGIN, request -> request.param("accessToken").isEmpty()
                ? ApiServer.error(1, "一键登录失败") : ApiServer.error(1, "一键登录失败，请使用验证码登录"));

        // The number the one-click page confirmed, with its access code, signs in.
        server.route(ALIYUN_AUTH, request -> {
            String mobile = request.param("phoneNumber");
            if (mobile.isEmpty() || request.param("accessCode").isEmpty()) return ApiServer.error(1, "一键登录失败");
            return ApiServer.ok(server.store().signIn(mobile, userTemplate(server)));
        });

        server.route(WX_BIND_BY_ALIYUN, request -> {
            if (request.param("unionid").isEmpty()) return ApiServer.error(1, "微信授权失败");
            if (request.param("mobile").isEmpty()) return ApiServer.error(1, "一键登录失败，请使用验证码登录");
            return wxLogin.answer(request);
        });

        server.route(MERGE, request -> {
            JsonObject user = server.store().userByToken(request.param("token"));
            String keep = request.param("keepUid");
            String discard = request.param("discardUid");
            if (user == null) return ApiServer.error(1, "请先登录");
            if (keep.isEmpty() || discard.isEmpty() || keep.equals(discard)) return ApiServer.error(1, "合并账户失败");
            List<JsonObject> merged = server.store().listOrEmpty(MERGED);
            JsonObject merge = new JsonObject();
            merge.addProperty("keepUid", keep);
            merge.addProperty("discardUid", discard);
            merged.add(merge);
            server.store().putList(MERGED, merged);
            return ApiServer.ok(null);
        });
    }

    /** The digits as dark seven-segment figures on a light ground, 100 x 40, as PNG bytes. */
    private static byte[] png(String digits) throws IOException {
        int width = 100;
        int height = 40;
        boolean[][] ink = new boolean[height][width];
        for (int i = 0; i < digits.length(); i++) {
            int x = 10 + 22 * i;
            for (char segment : SEGMENTS[digits.charAt(i) - '0'].toCharArray()) {
                int[] r = segment(segment, x, 6);
                for (int y = r[1]; y < r[1] + r[3]; y++) {
                    for (int px = r[0]; px < r[0] + r[2]; px++) ink[y][px] = true;
                }
            }
        }
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) {
                int shade = ink[y][x] ? 0x30 : 0xE8 - RANDOM.nextInt(24);
                rows.write(shade);
                rows.write(ink[y][x] ? 0x50 : shade);
                rows.write(ink[y][x] ? 0x90 : shade);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
            deflate.write(rows.toByteArray());
        }
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** {x, y, width, height} of a segment of the digit whose box (18 x 28) starts at x, y. */
    private static int[] segment(char segment, int x, int y) {
        switch (segment) {
            case 'a': return new int[]{x + 2, y, 14, 3};
            case 'b': return new int[]{x + 15, y + 1, 3, 13};
            case 'c': return new int[]{x + 15, y + 14, 3, 13};
            case 'd': return new int[]{x + 2, y + 25, 14, 3};
            case 'e': return new int[]{x, y + 14, 3, 13};
            case 'f': return new int[]{x, y + 1, 3, 13};
            default: return new int[]{x + 2, y + 13, 14, 3};
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The mobile's password, or null when none was set. */
    private static String password(ApiServer server, String mobile) {
        List<JsonObject> passwords = server.store().list(PASSWORDS);
        if (passwords == null) return null;
        for (JsonObject p : passwords) {
            if (mobile.equals(p.get("mobile").getAsString())) return p.get("password").getAsString();
        }
        return null;
    }

    private static void setPassword(ApiServer server, String mobile, String password) {
        List<JsonObject> passwords = server.store().listOrEmpty(PASSWORDS);
        passwords.removeIf(p -> mobile.equals(p.get("mobile").getAsString()));
        JsonObject entry = new JsonObject();
        entry.addProperty("mobile", mobile);
        entry.addProperty("password", password);
        passwords.add(entry);
        server.store().putList(PASSWORDS, passwords);
    }

    /** Signs the mobile in and ties the request's WeChat account (unionid, nickname, avatar) to it. */
    private static JsonObject bindWx(ApiServer server, ApiServer.Request request, String mobile) throws IOException {
        String unionid = request.param("unionid");
        String token = server.store().signIn(mobile, userTemplate(server)).get("token").getAsString();
        List<JsonObject> accounts = server.store().listOrEmpty(WX_ACCOUNTS);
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
