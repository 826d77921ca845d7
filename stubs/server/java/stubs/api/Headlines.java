// Stand-in for the news server's paged headline lists: the channel and recommend article lists (by
// page) and the express list (by last id), each cut from the whole list in its data file, one
// express item and whether the express list has items newer than a given one; and for the
// research-report server's report lists (by page, by type or by stock) and report search (by word).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * /api/toutiao/article answers page {@code page} (from 1) of {@value #PAGE_SIZE} articles of the
 * data file's list, keeping those whose "channel_id" is the one asked for (articles without one
 * are in every channel). /api/article/expresslist answers the {@value #PAGE_SIZE} express items
 * after {@code last_id} (all of them, or with {@code recommend=1} the recommended ones only),
 * grouped by day as the data file groups them, with the last item's id as the next last_id.
 * /api/express/isUpdated answers whether the express list starts with an item other than
 * {@code last_id}.
 * /api/bulletins/detail answers the express item {@code id} of the express list's data file, with
 * the ids of the items before and after it in that list as previous_id and next_id (0 at an end).
 * /urgoo/report/list answers page {@code pageNum} (from 1) of {@value #PAGE_SIZE} reports of its
 * data file, keeping those whose "type" is the one asked for (reports without one, or type 0, are
 * in every list). /urgoo/report/search answers the stocks of its data file whose name or code
 * holds {@code keyword}. /api/special/index answers page {@code page} (from 1) of a special's
 * items, keeping those of the asked "category_id" (all of them when none is asked).
 * /api/toutiao/recommend answers page {@code page} (from 1) of {@value #PAGE_SIZE} articles of its
 * data file. /urgoo/report/stock/list answers page {@code pageNum} (from 1) of {@code pageSize}
 * (default {@value #PAGE_SIZE}) reports of the report list's data file that name stock
 * {@code stockCode} (code or stockid; all reports when none is asked). /urgoo/report/focus answers
 * page {@code pageNum} (from 1) of {@value #PAGE_SIZE} stocks of its data file whose "period" is
 * the asked {@code period} (stocks without one are in every list). /urgoo/report/predict answers
 * its data file's predictions the same way, those of every period for period 0 (全部).
 */
final class Headlines {

    static final String ARTICLES = "/api/toutiao/article";
    static final String EXPRESS = "/api/article/expresslist";
    static final String EXPRESS_DETAIL = "/api/bulletins/detail";
    static final String EXPRESS_UPDATED = "/api/express/isUpdated";
    static final String REPORTS = "/urgoo/report/list";
    static final String REPORT_SEARCH = "/urgoo/report/search";
    static final String SPECIAL_ITEMS = "/api/special/index";
    static final String RECOMMEND = "/api/toutiao/recommend";
    static final String STOCK_REPORTS = "/urgoo/report/stock/list";
    static final String FOCUS = "/urgoo/report/focus";
    static final String VIDEOS = "/api/toutiao/video";
    static final String VOTE = "/api/bulletins/vote";
    static final String PREDICT = "/urgoo/report/predict";
    static final String RISK = "/urgoo/report/risk";
    static final String RISK_BY_STOCK = "/urgoo/report/riskByStock";
    static final String COLLECTION = "/urgoo/report/stock/collection";
    static final String STOCK_INFO = "/urgoo/report/stockInfo";
    static final String VOTES = "express-votes:";
    static final int PAGE_SIZE = 10;

    private Headlines() {
    }

    static void register(ApiServer server) {
        // The channel's articles and videos, each list from its own data file.
        for (String path : Arrays.asList(ARTICLES, VIDEOS)) {
            server.route(path, request -> {
                JsonElement data = server.data(path);
                if (data == null) return null;
                String channel = request.param("channel_id");
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : result(data).getAsJsonArray()) {
                    String own = text(e.getAsJsonObject(), "channel_id");
                    if (own.isEmpty() || channel.isEmpty() || own.equals(channel)) items.add(e);
                }
                return ApiServer.ok(page(items, number(request.param("page"), 1), PAGE_SIZE));
            });
        }

        server.route(EXPRESS, request -> {
            JsonElement data = server.data(EXPRESS);
            if (data == null) return null;
            boolean recommendOnly = "1".equals(request.param("recommend"));
            String lastId = request.param("last_id");
            List<JsonObject[]> items = new ArrayList<>();
            for (JsonElement day : result(data).getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement item : day.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject express = item.getAsJsonObject();
                    if (recommendOnly && number(text(express, "recommend"), 0) != 1) continue;
                    items.add(new JsonObject[]{day.getAsJsonObject(), express});
                }
            }
            int from = 0;
            if (!lastId.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (lastId.equals(text(items.get(i)[1], "id"))) from = i + 1;
                }
            }
            JsonArray days = new JsonArray();
            JsonObject group = null;
            String newLastId = "";
            for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
                JsonObject day = items.get(i)[0];
                if (group == null || !text(group, "date").equals(text(day, "date"))) {
                    group = new JsonObject();
                    group.addProperty("date", text(day, "date"));
                    group.addProperty("week", text(day, "week"));
                    group.add("list", new JsonArray());
                    days.add(group);
                }
                group.getAsJsonArray("list").add(voted(server, items.get(i)[1].deepCopy(), request.param("ukey")));
                newLastId = text(items.get(i)[1], "id");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("last_id", newLastId);
            answer.add("list", days);
            return ApiServer.ok(answer);
        });

        // Newer items are those the list holds ahead of last_id, the top item the app shows.
        server.route(EXPRESS_UPDATED, request -> {
            JsonElement data = server.data(EXPRESS);
            if (data == null) return null;
            JsonArray days = result(data).getAsJsonObject().getAsJsonArray("list");
            JsonArray first = days.size() == 0 ? new JsonArray() : days.get(0).getAsJsonObject().getAsJsonArray("list");
            boolean newer = first.size() > 0 && !request.param("last_id").equals(text(first.get(0).getAsJsonObject(), "id"));
            return ApiServer.ok(new JsonPrimitive(newer));
        });

        server.route(EXPRESS_DETAIL, request -> {
            JsonElement data = server.data(EXPRESS);
            if (data == null) return null;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement day : result(data).getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement item : day.getAsJsonObject().getAsJsonArray("list")) items.add(item.getAsJsonObject());
            }
            String id = request.param("id");
            for (int i = 0; i < items.size(); i++) {
                if (!id.equals(text(items.get(i), "id"))) continue;
                JsonObject express = items.get(i).deepCopy();
                express.addProperty("previous_id", i > 0 ? number(text(items.get(i - 1), "id"), 0) : 0);
                express.addProperty("next_id", i + 1 < items.size() ? number(text(items.get(i + 1), "id"), 0) : 0);
                return ApiServer.ok(voted(server, express, request.param("ukey")));
            }
            return ApiServer.error(404, "no express " + id);
        });

        server.route(REPORTS, request -> {
            JsonElement data = server.data(REPORTS);
            if (data == null) return null;
            String type = request.param("type");
            List<JsonElement> reports = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                String own = text(e.getAsJsonObject(), "type");
                if (own.isEmpty() || type.isEmpty() || "0".equals(type) || own.equals(type)) reports.add(e);
            }
            return ApiServer.ok(page(reports, number(request.param("pageNum"), 1), PAGE_SIZE));
        });

        server.route(REPORT_SEARCH, request -> {
            JsonElement data = server.data(REPORT_SEARCH);
            if (data == null) return null;
            String keyword = request.param("keyword").trim().toLowerCase();
            JsonArray answer = new JsonArray();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonObject stock = e.getAsJsonObject();
                if (!keyword.isEmpty() && (text(stock, "name").toLowerCase().contains(keyword)
                        || text(stock, "code").toLowerCase().contains(keyword))) {
                    answer.add(stock);
                }
            }
            return ApiServer.ok(answer);
        });

        server.route(RECOMMEND, request -> {
            JsonElement data = server.data(RECOMMEND);
            if (data == null) return null;
            List<JsonElement> articles = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) articles.add(e);
            return ApiServer.ok(page(articles, number(request.param("page"), 1), PAGE_SIZE));
        });

        server.route(STOCK_REPORTS, request -> {
            JsonElement data = server.data(REPORTS);
            if (data == null) return null;
            String stock = request.param("stockCode").trim().toLowerCase();
            List<JsonElement> reports = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                JsonElement stocks = e.getAsJsonObject().get("stockList");
                boolean named = stock.isEmpty();
                if (!named && stocks != null && stocks.isJsonArray()) {
                    for (JsonElement s : stocks.getAsJsonArray()) {
                        JsonObject o = s.getAsJsonObject();
                        named |= stock.equals(text(o, "code").toLowerCase()) || stock.equals(text(o, "stockid").toLowerCase());
                    }
                }
                if (named) reports.add(e);
            }
            int size = number(request.param("pageSize"), PAGE_SIZE);
            return ApiServer.ok(page(reports, number(request.param("pageNum"), 1), size > 0 ? size : PAGE_SIZE));
        });

        // The focus stocks and the predictions of the period, each list from its own data file;
        // period 0 (全部) asks for the predictions of every period.
        for (String path : Arrays.asList(FOCUS, PREDICT)) {
            server.route(path, request -> {
                JsonElement data = server.data(path);
                if (data == null) return null;
                String period = request.param("period");
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : result(data).getAsJsonArray()) {
                    String own = text(e.getAsJsonObject(), "period");
                    if (own.isEmpty() || own.equals(period) || PREDICT.equals(path) && "0".equals(period)) items.add(e);
                }
                return ApiServer.ok(page(items, number(request.param("pageNum"), 1), PAGE_SIZE));
            });
        }

        server.route(SPECIAL_ITEMS, request -> {
            JsonElement data = server.data(SPECIAL_ITEMS);
            if (data == null) return null;
            String category = request.param("category_id");
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (category.isEmpty() || category.equals(text(e.getAsJsonObject(), "category_id"))) items.add(e);
            }
            return ApiServer.ok(page(items, number(request.param("page"), 1), PAGE_SIZE));
        });

        // A user's vote replaces the user's earlier vote on the same item.
        server.route(VOTE, request -> {
            if (request.param("ukey").isEmpty()) return ApiServer.error(1, "请先登录");
            String direction = request.param("direction");
            if (!"1".equals(direction) && !"2".equals(direction)) return ApiServer.error(1, "direction 应为 1 或 2");
            JsonElement data = server.data(EXPRESS);
            if (data == null) return null;
            JsonObject express = null;
            for (JsonElement day : result(data).getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement item : day.getAsJsonObject().getAsJsonArray("list")) {
                    if (request.param("tid").equals(text(item.getAsJsonObject(), "id"))) express = item.getAsJsonObject().deepCopy();
                }
            }
            if (express == null) return ApiServer.error(1, "快讯不存在");
            List<JsonObject> votes = server.store().listOrEmpty(VOTES + request.param("tid"));
            votes.removeIf(v -> request.param("ukey").equals(text(v, "ukey")));
            JsonObject vote = new JsonObject();
            vote.addProperty("ukey", request.param("ukey"));
            vote.addProperty("direction", Integer.parseInt(direction));
            votes.add(vote);
            server.store().putList(VOTES + request.param("tid"), votes);
            voted(server, express, request.param("ukey"));
            JsonObject answer = new JsonObject();
            answer.add("direction", express.get("direction"));
            answer.add("kanduo_count", express.get("kanduo_count"));
            answer.add("kankong_count", express.get("kankong_count"));
            return ApiServer.ok(answer);
        });

        server.route(RISK, request -> {
            JsonElement data = server.data(RISK);
            if (data == null) return null;
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) items.add(e);
            return ApiServer.ok(page(items, number(request.param("pageNum"), 1), PAGE_SIZE));
        });

        server.route(RISK_BY_STOCK, request -> {
            JsonElement data = server.data(RISK);
            if (data == null) return null;
            // The stock as "code.market" (the report search sends the market in lower case).
            String stock = request.param("stockCode");
            JsonArray answer = new JsonArray();
            for (JsonElement e : result(data).getAsJsonArray()) {
                if (stock.equalsIgnoreCase(text(e.getAsJsonObject(), "stockCode"))) answer.add(e);
            }
            return ApiServer.ok(answer);
        });

        server.route(COLLECTION, request -> {
            JsonElement data = server.data(COLLECTION);
            if (data == null) return null;
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : result(data).getAsJsonArray()) items.add(e);
            int size = number(request.param("pageSize"), PAGE_SIZE);
            return ApiServer.ok(page(items, number(request.param("pageNum"), 1), size > 0 ? size : PAGE_SIZE));
        });

        server.route(STOCK_INFO, request -> {
            JsonElement data = server.data(STOCK_INFO);
            if (data == null) return null;
            JsonElement info = result(data).getAsJsonObject().get(digits(request.param("stock")));
            return info == null ? ApiServer.error(1, "暂无该股票的机构评级") : ApiServer.ok(info);
        });
    }

    /** The express item with the user's vote ("direction", 0 for none) and the votes in its counts. */
    private static JsonObject voted(ApiServer server, JsonObject express, String ukey) {
        List<JsonObject> votes = server.store().list(VOTES + text(express, "id"));
        int up = number(text(express, "kanduo_count"), 0);
        int down = number(text(express, "kankong_count"), 0);
        int mine = 0;
        if (votes != null) {
            for (JsonObject vote : votes) {
                int direction = vote.get("direction").getAsInt();
                if (direction == 1) up++;
                else down++;
                if (!ukey.isEmpty() && ukey.equals(text(vote, "ukey"))) mine = direction;
            }
        }
        express.addProperty("direction", mine);
        express.addProperty("kanduo_count", up);
        express.addProperty("kankong_count", down);
        return express;
    }

    /** The code without its market letters: "SH600519" and "600519" give "600519". */
    private static String digits(String code) {
        return code.replaceAll("[^0-9]", "");
    }

    /** Page {@code page} (from 1) of {@code size} items of the list. */
    private static JsonArray page(List<JsonElement> items, int page, int size) {
        JsonArray answer = new JsonArray();
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) answer.add(items.get(i));
        return answer;
    }

        private static JsonElement result(JsonElement data) throws IOException {
        if (!data.isJsonObject() || data.getAsJsonObject().get("result") == null) {
            throw new IOException("data file without a result");
        }
        return data.getAsJsonObject().get("result");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
