// Stand-in for the market server's self-stock (watchlist) list: add, delete, set top, reorder and
// read, its named groups (add, rename, delete, sort; a group's stocks added, removed, moved,
// sorted, set on top) and the stocks whose signals the user monitors, kept per signed-in user (or one list for guests) in the API stand-in's store.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MarketApi's /urgoo/collection calls (list, add, delete, set top, modify). Each answers the owner's whole
 * list as SelfStockVo objects; the group calls answer the owner's groups (SelfManagerGroupBean) or one
 * group's stocks. A new owner's list starts as the result of the data file for /urgoo/collection; names come from
 * the data file stock-names.json ({"SH600000": "name", ...}). The list's column headers chosen
 * with /api/theader/modify are kept per user and answered by /api/theader/my.
 */
final class SelfStocks {

    static final String LIST = "/urgoo/collection";
    static final String ADD = "/urgoo/collection/addWithMarket";
    static final String DELETE = "/urgoo/collection/delete";
    static final String TOP = "/urgoo/collection/setTop";
    static final String MODIFY = "/urgoo/collection/modifyWithMarket";
    static final String NAMES = "/stock-names";
    static final String HEADERS = "/api/theader/all";
    static final String MY_HEADERS = "/api/theader/my";
    static final String MODIFY_HEADERS = "/api/theader/modify";
    static final String OWN_HEADERS = "list-headers:";
    static final String GROUPS = "/urgoo/collection/group/list";
    static final String GROUP_ADD = "/urgoo/collection/group/add";
    static final String GROUP_EDIT = "/urgoo/collection/group/edit";
    static final String GROUP_DELETE = "/urgoo/collection/group/del";
    static final String GROUP_SORT = "/urgoo/collection/group/sort";
    static final String GROUP_STOCKS = "/urgoo/collection/group/listStock";
    static final String GROUP_ADD_STOCK = "/urgoo/collection/group/addStock";
    static final String GROUP_DELETE_STOCK = "/urgoo/collection/group/delStock";
    static final String GROUP_MOVE_STOCK = "/urgoo/collection/group/moveStock";
    static final String GROUP_SORT_STOCK = "/urgoo/collection/group/sortStock";
    static final String GROUP_TOP = "/urgoo/collection/group/setTop";
    static final String MONITOR_ADD = "/urgoo/lz/add";
    static final String MONITOR_DELETE = "/urgoo/lz/del";
    /** The group that stands for the whole list. */
    static final String ALL = "全部";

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
                list.add(0, stock(names, code));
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

        // The list as the app saves it after editing: the stocks named by "targets", in that order.
        server.route(MODIFY, request -> {
            List<JsonObject> list = list(server, request);
            List<JsonObject> kept = new ArrayList<>();
            for (String target : targets(request)) {
                int i = indexOf(list, split(target));
                if (i >= 0) kept.add(list.get(i));
            }
            server.store().putList(owner(server, request), kept);
            for (JsonObject group : groups(server, request)) {
                JsonArray stocks = new JsonArray();
                for (JsonElement code : group.getAsJsonArray("stocks")) {
                    if (indexOf(kept, split(code.getAsString())) >= 0) stocks.add(code);
                }
                group.add("stocks", stocks);
                putGroup(server, request, group);
            }
            return ApiServer.ok(toArray(kept));
        });

        // The stocks the owner has the signal monitor on, as {stock_code} ("SH600000") each.
        server.route(MONITOR_ADD, request -> {
            List<String> targets = targets(request);
            if (targets.isEmpty()) return ApiServer.error(1, "请选择股票");
            String name = "lz:" + owner(server, request);
            List<JsonObject> monitored = server.store().listOrEmpty(name);
            JsonElement names = server.data(NAMES);
            for (String target : targets) {
                String[] code = split(target.toUpperCase());
                if (indexOf(monitored, code) >= 0) continue;
                monitored.add(stock(names, code));
            }
            server.store().putList(name, monitored);
            return ApiServer.ok(toArray(monitored));
        });
        server.route(MONITOR_DELETE, request -> {
            List<String> targets = targets(request);
            if (targets.isEmpty()) return ApiServer.error(1, "请选择股票");
            String name = "lz:" + owner(server, request);
            List<JsonObject> monitored = server.store().listOrEmpty(name);
            for (String target : targets) {
                int i = indexOf(monitored, split(target.toUpperCase()));
                if (i >= 0) monitored.remove(i);
            }
            server.store().putList(name, monitored);
            return ApiServer.ok(toArray(monitored));
        });

        server.route(GROUPS, request -> ApiServer.ok(groupArray(server, request)));

        server.route(GROUP_ADD, request -> {
            String name = request.param("group").trim();
            if (name.isEmpty()) return ApiServer.error(1, "请输入分组名称");
            if (ALL.equals(name) || group(server, request, name) != null) return ApiServer.error(1, "分组已存在");
            JsonObject group = new JsonObject();
            group.addProperty("group", name);
            group.add("stocks", new JsonArray());
            List<JsonObject> groups = groups(server, request);
            groups.add(group);
            server.store().putList(groupsOwner(server, request), groups);
            return ApiServer.ok(groupArray(server, request));
        });

        server.route(GROUP_EDIT, request -> {
            String name = request.param("newGroup").trim();
            JsonObject group = group(server, request, request.param("oldGroup"));
            if (group == null) return ApiServer.error(1, "分组不存在");
            if (name.isEmpty()) return ApiServer.error(1, "请输入分组名称");
            if (ALL.equals(name) || group(server, request, name) != null) return ApiServer.error(1, "分组已存在");
            List<JsonObject> groups = groups(server, request);
            for (JsonObject g : groups) {
                if (g.get("group").getAsString().equals(request.param("oldGroup"))) g.addProperty("group", name);
            }
            server.store().putList(groupsOwner(server, request), groups);
            return ApiServer.ok(groupArray(server, request));
        });

        server.route(GROUP_DELETE, request -> {
            List<JsonObject> groups = groups(server, request);
            if (!groups.removeIf(g -> g.get("group").getAsString().equals(request.param("group")))) {
                return ApiServer.error(1, "分组不存在");
            }
            server.store().putList(groupsOwner(server, request), groups);
            return ApiServer.ok(groupArray(server, request));
        });

        // "groups": the names in their new order; names not sent keep their places after them.
        server.route(GROUP_SORT, request -> {
            List<JsonObject> groups = groups(server, request);
            List<JsonObject> sorted = new ArrayList<>();
            for (String name : request.param("groups").split(",")) {
                for (JsonObject g : groups) {
                    if (g.get("group").getAsString().equals(name.trim()) && !sorted.contains(g)) sorted.add(g);
                }
            }
            for (JsonObject g : groups) {
                if (!sorted.contains(g)) sorted.add(g);
            }
            server.store().putList(groupsOwner(server, request), sorted);
            return ApiServer.ok(groupArray(server, request));
        });

        // An empty group (or 全部) is the whole list.
        server.route(GROUP_STOCKS, request -> {
            String name = request.param("group");
            if (name.isEmpty() || ALL.equals(name)) return ApiServer.ok(toArray(list(server, request)));
            JsonObject group = group(server, request, name);
            return group == null ? ApiServer.error(1, "分组不存在") : ApiServer.ok(groupStocks(server, request, group));
        });

        // Stocks added to a group join the whole list too.
        server.route(GROUP_ADD_STOCK, request -> {
            JsonObject group = group(server, request, request.param("group"));
            if (group == null) return ApiServer.error(1, "分组不存在");
            List<String> targets = targets(request);
            if (targets.isEmpty()) return ApiServer.error(1, "请选择股票");
            List<JsonObject> list = list(server, request);
            JsonElement names = server.data(NAMES);
            JsonArray stocks = group.getAsJsonArray("stocks");
            for (String target : targets) {
                String[] code = split(target);
                if (indexOf(list, code) < 0) list.add(0, stock(names, code));
                JsonPrimitive key = new JsonPrimitive(code[0] + code[1]);
                if (!stocks.contains(key)) stocks.add(key);
            }
            server.store().putList(owner(server, request), list);
            putGroup(server, request, group);
            return ApiServer.ok(groupStocks(server, request, group));
        });

        server.route(GROUP_DELETE_STOCK, request -> {
            JsonObject group = group(server, request, request.param("group"));
            if (group == null) return ApiServer.error(1, "分组不存在");
            JsonArray stocks = group.getAsJsonArray("stocks");
            for (String target : targets(request)) {
                String[] code = split(target);
                stocks.remove(new JsonPrimitive(code[0] + code[1]));
            }
            putGroup(server, request, group);
            return ApiServer.ok(groupStocks(server, request, group));
        });

        // Moves the stocks from oldGroup to newGroup; answers oldGroup's stocks.
        server.route(GROUP_MOVE_STOCK, request -> {
            JsonObject from = group(server, request, request.param("oldGroup"));
            JsonObject to = group(server, request, request.param("newGroup"));
            if (to == null || (from == null && !ALL.equals(request.param("oldGroup")))) return ApiServer.error(1, "分组不存在");
            for (String target : targets(request)) {
                String[] code = split(target);
                JsonPrimitive key = new JsonPrimitive(code[0] + code[1]);
                if (from != null) from.getAsJsonArray("stocks").remove(key);
                if (!to.getAsJsonArray("stocks").contains(key)) to.getAsJsonArray("stocks").add(key);
            }
            if (from != null) putGroup(server, request, from);
            putGroup(server, request, to);
            return ApiServer.ok(from == null ? toArray(list(server, request)) : groupStocks(server, request, from));
        });

        // The group as the app saves it after editing: the stocks named by "targets", in that order.
        server.route(GROUP_SORT_STOCK, request -> {
            JsonObject group = group(server, request, request.param("group"));
            if (group == null) return ApiServer.error(1, "分组不存在");
            JsonArray stocks = new JsonArray();
            for (String target : targets(request)) {
                String[] code = split(target);
                JsonPrimitive key = new JsonPrimitive(code[0] + code[1]);
                if (group.getAsJsonArray("stocks").contains(key) && !stocks.contains(key)) stocks.add(key);
            }
            group.add("stocks", stocks);
            putGroup(server, request, group);
            return ApiServer.ok(groupStocks(server, request, group));
        });

        server.route(GROUP_TOP, request -> {
            JsonObject group = group(server, request, request.param("group"));
            if (group == null) return ApiServer.error(1, "分组不存在");
            String[] code = split(request.param("target").trim());
            JsonPrimitive key = new JsonPrimitive(code[0] + code[1]);
            JsonArray stocks = group.getAsJsonArray("stocks");
            if (!stocks.remove(key)) return ApiServer.error(1, "not in the group: " + request.param("target"));
            JsonArray top = new JsonArray();
            top.add(key);
            top.addAll(stocks);
            group.add("stocks", top);
            putGroup(server, request, group);
            return ApiServer.ok(groupStocks(server, request, group));
        });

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

    /** The id of the user whose token this is; the token itself when unknown, "guest" for none. */
    private static String headerOwner(ApiServer server, String token) {
        if (token.isEmpty()) return "guest";
        JsonObject user = server.store().userByToken(token);
        return user == null || !user.has("id") ? token : user.get("id").getAsString();
    }

    private static String groupsOwner(ApiServer server, ApiServer.Request request) {
        return "self-groups:" + owner(server, request).substring("self-stocks:".length());
    }

    /** The owner's groups, each {group, stocks: ["SH600000", ...]}. */
    private static List<JsonObject> groups(ApiServer server, ApiServer.Request request) {
                return server.store().listOrEmpty(groupsOwner(server, request));
    }

    private static JsonObject group(ApiServer server, ApiServer.Request request, String name) {
        for (JsonObject g : groups(server, request)) {
            if (g.get("group").getAsString().equals(name)) return g;
        }
        return null;
    }

    private static void putGroup(ApiServer server, ApiServer.Request request, JsonObject group) {
        List<JsonObject> groups = groups(server, request);
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).get("group").getAsString().equals(group.get("group").getAsString())) groups.set(i, group);
        }
        server.store().putList(groupsOwner(server, request), groups);
    }

    /** The owner's groups in order as SelfManagerGroupBean objects (the app adds 全部 itself). */
    private static JsonArray groupArray(ApiServer server, ApiServer.Request request) {
        JsonArray array = new JsonArray();
        for (JsonObject g : groups(server, request)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("group", g.get("group").getAsString());
            array.add(bean);
        }
        return array;
    }

    /** The group's stocks as the whole list holds them, in the group's order. */
    private static JsonArray groupStocks(ApiServer server, ApiServer.Request request, JsonObject group) throws IOException {
        List<JsonObject> list = list(server, request);
        JsonElement names = server.data(NAMES);
        JsonArray array = new JsonArray();
        for (JsonElement code : group.getAsJsonArray("stocks")) {
            String[] parts = split(code.getAsString());
            int i = indexOf(list, parts);
            array.add(i >= 0 ? list.get(i) : stock(names, parts));
        }
        return array;
    }

    private static JsonObject stock(JsonElement names, String[] code) {
        JsonObject stock = new JsonObject();
        stock.addProperty("stock_code", code[0] + code[1]);
        stock.addProperty("stock_name", name(names, code));
        stock.addProperty("stock_market", code[0]);
        stock.addProperty("stock_no", code[1]);
        return stock;
    }

    /** Moves the stock named by "target" to the top of the owner's list. */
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
