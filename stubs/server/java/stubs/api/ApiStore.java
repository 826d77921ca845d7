// Stand-in for the API servers' storage: what the app sends to the API stand-in, kept in memory
// while that server runs.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Verification codes sent, signed-in users by mobile and by token, and named lists of JSON
 * objects (one self-stock list per owner; other parts keep follows, comments, answers here).
 * The server's threads share one store, so every method locks it.
 */
public final class ApiStore {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private int lastUserId = 10000;

    private static final String[] ID_KEYS = {"id", "uid", "userId"};

    /** Makes and keeps a new six-digit code for the mobile; it replaces any earlier one. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** The code last sent to the mobile, or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized boolean checkCode(String mobile, String code) {
        String sent = codes.get(mobile);
        return sent != null && !code.isEmpty() && sent.equals(code);
    }

    /**
     * Signs the mobile in: the first time its user is made from the template, with a new id in
     * each of the template's id fields (and ukey); each
     * time it gets a new token. The code is used up.
     */
    public synchronized JsonObject signIn(String mobile, JsonObject template) {
        codes.remove(mobile);
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = template.deepCopy();
            String id = String.valueOf(++lastUserId);
            for (String key : ID_KEYS) {
                if (user.has(key)) user.addProperty(key, id);
            }
            if (user.has("ukey")) user.addProperty("ukey", "u" + id);
            user.addProperty("mobile", mobile);
            users.put(mobile, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        tokens.put(token, mobile);
        return user.deepCopy();
    }

    /** The user whose token this is, or null. */
    public synchronized JsonObject userByToken(String token) {
        String mobile = tokens.get(token);
        return mobile == null ? null : users.get(mobile).deepCopy();
    }

    /** The first user whose field holds the value, or null. */
    public synchronized JsonObject userBy(String key, String value) {
        for (JsonObject user : users.values()) {
            if (user.has(key) && user.get(key).isJsonPrimitive() && user.get(key).getAsString().equals(value)) return user.deepCopy();
        }
        return null;
    }

    /** Sets one field of the token's user; returns the user, or null for an unknown token. */
    public synchronized JsonObject updateUser(String token, String key, JsonElement value) {
        String mobile = tokens.get(token);
        if (mobile == null) return null;
        JsonObject user = users.get(mobile);
        user.add(key, value);
        return user.deepCopy();
    }

    /** The named list, as kept; null when nothing was stored under the name yet. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = lists.get(name);
        return list == null ? null : copy(list);
    }

    /** The named list, as kept; an empty list when nothing was stored under the name yet. */
    public synchronized List<JsonObject> listOrEmpty(String name) {
        List<JsonObject> list = lists.get(name);
        return list == null ? new ArrayList<>() : copy(list);
    }

    public synchronized void putList(String name, List<JsonObject> list) {
        lists.put(name, copy(list));
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) copy.add(o.deepCopy());
        return copy;
    }
}
