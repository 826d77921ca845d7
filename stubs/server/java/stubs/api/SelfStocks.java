// Stand-in for the market server's self-stock (watchlist) list: add, delete, set top and read,
// kept per signed-in user (or one list for guests) in the API stand-in's store.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MarketApi's /urgoo/collection calls (list, add, delete, set top). Each answers the owner's whole
 * list as SelfStockVo objects. A new owner's list starts as the result of the data file for /urgoo/collection; names come from
 * the data file stock-names.json ({"SH600000": "name", ...}). The list's column headers chosen
 * with /api/theader/modify are kept per user and answered by /api/theader/my.
 */
final class SelfStocks {

    static final String LIST = "/urgoo/collection";
    static final String ADD = "/urgoo/collection/addWithMarket";
    static final String DELETE = "/urgoo/collection/delete";
    static final String TOP = "/urgoo/collection/setTop";
    static final String NAMES = "/stock-names";
    static final String HEADERS = "/api/theader/all";
    static final String MY_HEADERS = "/api/theader/my";
    static final String MODIFY_HEADERS = "/api/theader/modify";
    static final String OWN_HEADERS = "list-headers:";

    private SelfStocks() {
    }

    static void register(ApiServer server) {
        server.route(LIST, request -> ApiServer.ok(toArray(list(server, request))));

        server.route(ADD, request -> {
            List<JsonObject> list = list(server, request);
            JsonElement names = server.data(NAMES);
            for (String target : targets(request)) {
                String[] code = split(target);
                if (indexOf(list, code) >= 0) continue;
                JsonObject stock = new JsonObject();
                stock.addProperty("stock_code", code[0] + code[1]);
                stock.addProperty("stock_name", name(names, code));
                stock.addProperty("stock_market", code[0]);
                stock.addProperty("stock_no", code[1]);
                list.add(0, stock);
            }
            server.store().putList(owner(server, request), list);
            return ApiServer.ok(toArray(list));
        });

        server.route(DELETE, request -> {
            List<JsonObject> list = list(server, request);
            for (String target : targets(request)) {
                int i = indexOf(list, split(target));
                if (i >= 0) list.remove(i);
            }
            server.store().putList(owner(server, request), list);
            return ApiServer.ok(toArray(list));
        });

        server.route(TOP, request -> setTop(server, request));

        // The list's column headers: modify keeps the codes sent in "theaders" (after the code and
        // name columns) for the user whose token is sent as ukey; my answers them for the user id
        // sent as ukey, or the data file's headers before any save.
        server.route(MODIFY_HEADERS, request -> {
            if (request.param("theaders").isEmpty()) return ApiServer.error(1, "请至少保留一个指标");
            JsonElement all = server.data(HEADERS);
            if (all == null) return null;
            List<JsonObject> chosen = new ArrayList<>();
            for (String code : ("stockCode,stockName," + request.param("theaders")).split(",")) {
                for (JsonElement e : all.getAsJsonObject().getAsJsonArray("result")) {
                    JsonObject header = e.getAsJsonObject();
                    if (code.trim().equals(header.get("code").getAsString()) && !chosen.contains(header)) {
                        JsonObject added = header.deepCopy();
                        added.addProperty("hadAdd", true);
                        chosen.add(added);
                    }
                }
            }
            server.store().putList(OWN_HEADERS + headerOwner(server, request.param("ukey")), chosen);
            return ApiServer.ok(toArray(chosen));
        });

        server.route(MY_HEADERS, request -> {
            List<JsonObject> own = server.store().list(OWN_HEADERS + (request.param("ukey").isEmpty() ? "guest" : request.param("ukey")));
            return own == null ? null : ApiServer.ok(toArray(own));
        });
    }

    /** Moves the stock named by "target" to the top of the owner's list. */
    /** The id of the user whose token this is; the token itself when unknown, "guest" for none. */
    private static String headerOwner(ApiServer server, String token) {
        if (token.isEmpty()) return "guest";
        JsonObject user = server.store().userByToken(token);
        return user == null || !user.has("id") ? token : user.get("id").getAsString();
    }

    private static String setTop(ApiServer server, ApiServer.Request request) throws IOException {
        List<JsonObject> list = list(server, request);
        int i = indexOf(list, split(request.param("target").trim()));
        if (i < 0) return ApiServer.error(1, "not in the list: " + request.param("target"));
        list.add(0, list.remove(i));
        server.store().putList(owner(server, request), list);
        return ApiServer.ok(toArray(list));
    }

    /** The signed-in user's list by its token; one shared list when the token is empty or unknown. */
    private static String owner(ApiServer server, ApiServer.Request request) {
        JsonObject user = server.store().userByToken(request.param("token"));
        return user == null ? "self-stocks:guest" : "self-stocks:" + user.get("mobile").getAsString();
    }

    private static List<JsonObject> list(ApiServer server, ApiServer.Request request) throws IOException {
        List<JsonObject> list = server.store().list(owner(server, request));
        if (list != null) return list;
        list = new ArrayList<>();
        JsonElement seed = server.data(LIST);
        if (seed != null && seed.isJsonObject() && seed.getAsJsonObject().get("result") instanceof JsonArray) {
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("result")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** "SH.600000,SZ000001" (the app sends either form) */
    private static List<String> targets(ApiServer.Request request) {
        List<String> targets = new ArrayList<>();
        for (String t : request.param("targets").split(",")) {
            if (!t.trim().isEmpty()) targets.add(t.trim());
        }
        return targets;
    }

    /** {market, number}: "SH.600000" or "SH600000" give {"SH", "600000"}. */
    private static String[] split(String target) {
        int dot = target.indexOf('.');
        if (dot >= 0) return new String[]{target.substring(0, dot), target.substring(dot + 1)};
        int i = 0;
        while (i < target.length() && Character.isLetter(target.charAt(i))) i++;
        return new String[]{target.substring(0, i), target.substring(i)};
    }

    private static int indexOf(List<JsonObject> list, String[] code) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject stock = list.get(i);
            if (code[0].equals(text(stock, "stock_market")) && code[1].equals(text(stock, "stock_no"))) return i;
        }
        return -1;
    }

    private static String name(JsonElement names, String[] code) {
        JsonElement name = names != null && names.isJsonObject() ? names.getAsJsonObject().get(code[0] + code[1]) : null;
        return name == null ? code[1] : name.getAsString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }
}
