// Stand-in for the stock picker's servers: filters the stocks of a data file by the conditions the
// app sends, keeps the user's saved stock pickers, and serves the featured strategies and the AI
// diagnosis lists.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.quote.QuoteServer;

/**
 * StockPickerApi's calls. /quotes/stockChoose and its /quantity answer the stocks of the data file
 * stock-picker-stocks.json ({"stocks": [InfoDetail fields ..., "flags": [...]]}) that meet every
 * condition of the body's Detail, with each stock's LASTPRICE, UPDOWN, TURNOVERRATE and AMOUNT from
 * the quote replacement (QuoteServer.figures()): "a<=C<=b", "C>=a", "C<=b" compare the stock's field C; any other
 * value ("true", the moving-average forms) asks for C, or the value itself, among the stock's flags.
 * The /api/stock-tool calls keep the saved pickers in the store; /api/strategy/show picks one of
 * the data file of /api/strategy/items by its id.
 */
final class StockPicker {

    static final String CHOOSE = "/quotes/stockChoose";
    static final String QUANTITY = "/quotes/stockChoose/quantity";
    static final String STOCKS = "/stock-picker-stocks";
    static final String TOOL_SAVE = "/api/stock-tool/save";
    static final String TOOL_UPDATE = "/api/stock-tool/update";
    static final String TOOL_INDEX = "/api/stock-tool/index";
    static final String TOOL_SHOW = "/api/stock-tool/show";
    static final String TOOL_DELETE = "/api/stock-tool/delete";
    static final String STRATEGY_ITEMS = "/api/strategy/items";
    static final String STRATEGY_SHOW = "/api/strategy/show";
    private static final String TOOLS = "stock-tools";
    /** The AI diagnosis lists and the choice tab's AI picks, each asked for by its type (JZCM, JSYX, ZPJJ, WPQN). */
    private static final String[] AI_LISTS = {"/urgoo/aiChoiceStock/detail", "/urgoo/aiChoiceStock/detailJc",
            "/urgoo/aiChoiceStock/historyGoldStock", "/urgoo/aiChoiceStock/getWinrate", "/urgoo/aiChoiceStock/totalPage"};

    /** Result-table columns (FStockPickerTabHeaderBean sort types) and the fields they sort by. */
    private static final Map<String, String> SORT_FIELDS = new HashMap<>();

    static {
        String[] pairs = {"LastPrice", "LASTPRICE", "Change", "UPDOWN", "Change5Days", "DAY5UPDOWN",
                "Change20Days", "DAY20UPDOWN", "Change60Days", "DAY60UPDOWN", "ChangeThisYear", "YEARUPDOWN",
                "Volume", "VOLUME", "Amount", "AMOUNT", "Turnover", "TURNOVERRATE", "TotalValue", "TOTVAL",
                "PETTM", "PERATIO", "PEStatic", "PESTATICRATIO", "DivPerShare", "DPS", "DivPerShareRatio", "DPSRATIO",
                "DebtToAssetRatio", "ALRATIO", "NetProfTTM", "NETPROFIT", "NetProfTTMLastYear", "NETPROFITCS",
                "NetProfRatio", "NETPROFITRATIO", "ROE", "RETURNONEQUITY", "OpRevenue", "TURNOVER",
                "OpRevenueLastYear", "TURNOVERCS"};
        for (int i = 0; i < pairs.length; i += 2) SORT_FIELDS.put(pairs[i], pairs[i + 1]);
    }

    private static final Pattern BETWEEN = Pattern.compile("^(-?[0-9.]+)<=(\\w+)<=(-?[0-9.]+)$");
    private static final Pattern COMPARE = Pattern.compile("^(\\w+)(>=|<=|>|<)(-?[0-9.]+)$");

    private StockPicker() {
    }

    static void register(ApiServer server) {
        server.route(CHOOSE, request -> ApiServer.ok(choose(server, request, true)));
        server.route(QUANTITY, request -> ApiServer.ok(choose(server, request, false)));

        server.route(TOOL_SAVE, request -> {
            if (request.param("title").isEmpty()) return ApiServer.error(1, "请输入选股器名称");
            List<JsonObject> tools = tools(server);
            JsonObject tool = new JsonObject();
            int next = 1;
            for (JsonObject t : tools) next = Math.max(next, t.get("id").getAsInt() + 1);
            tool.addProperty("id", String.valueOf(next));
            fill(tool, request);
            tools.add(0, tool);
            server.store().putList(TOOLS, tools);
            return ApiServer.ok(tool);
        });

        server.route(TOOL_UPDATE, request -> {
            List<JsonObject> tools = tools(server);
            JsonObject tool = find(tools, request.param("id"));
            if (tool == null) return ApiServer.error(1, "选股器不存在");
            fill(tool, request);
            server.store().putList(TOOLS, tools);
            return ApiServer.ok(tool);
        });

        server.route(TOOL_INDEX, request -> {
            JsonArray all = new JsonArray();
            for (JsonObject t : tools(server)) all.add(t);
            return ApiServer.ok(all);
        });

        server.route(TOOL_SHOW, request -> {
            JsonObject tool = find(tools(server), request.param("id"));
            return tool == null ? ApiServer.error(1, "选股器不存在") : ApiServer.ok(tool);
        });

        server.route(TOOL_DELETE, request -> {
            List<JsonObject> tools = tools(server);
            JsonObject tool = find(tools, request.param("id"));
            if (tool == null) return ApiServer.error(1, "选股器不存在");
            tools.remove(tool);
            server.store().putList(TOOLS, tools);
            return ApiServer.ok(null);
        });

        // The data file of each AI list holds each type's result under the type's name.
        for (String path : AI_LISTS) {
            server.route(path, request -> {
                JsonElement data = server.data(path);
                String type = request.param("type");
                if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has(type)) return ApiServer.error(1, "暂无数据");
                return ApiServer.ok(data.getAsJsonObject().get(type));
            });
        }

        server.route(STRATEGY_SHOW, request -> {
            JsonElement items = server.data(STRATEGY_ITEMS);
            if (items != null && items.isJsonObject() && items.getAsJsonObject().get("result") instanceof JsonArray) {
                for (JsonElement e : items.getAsJsonObject().getAsJsonArray("result")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.has("id") && s.get("id").getAsString().equals(request.param("strategyId"))) return ApiServer.ok(s);
                }
            }
            return ApiServer.error(1, "策略不存在");
        });
    }

    private static void fill(JsonObject tool, ApiServer.Request request) {
        if (request.params.containsKey("title")) tool.addProperty("title", request.param("title"));
        if (request.params.containsKey("condition")) tool.add("condition", JsonParser.parseString(request.param("condition")));
        if (request.params.containsKey("search_condition")) tool.addProperty("search_condition", request.param("search_condition"));
    }

    private static JsonObject find(List<JsonObject> tools, String id) {
        for (JsonObject t : tools) {
            if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    private static List<JsonObject> tools(ApiServer server) {
                return server.store().listOrEmpty(TOOLS);
    }

    /** {CurrentPage, TotalNum, Infos}: the page asked for (20 a page by default), or no rows for a count. */
    private static JsonObject choose(ApiServer server, ApiServer.Request request, boolean withRows) throws IOException {
        List<JsonObject> matched = new ArrayList<>();
        JsonElement data = server.data(STOCKS);
        JsonArray detail = request.param("Detail").isEmpty() ? new JsonArray() : JsonParser.parseString(request.param("Detail")).getAsJsonArray();
        if (data != null) {
            Map<String, double[]> quotes = QuoteServer.figures();
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("stocks")) {
                JsonObject stock = e.getAsJsonObject();
                // Price, change, turnover rate (a fraction here) and amount as the quote replacement has them now.
                double[] quote = quotes.get(stock.get("InstCode").getAsString());
                if (quote != null) {
                    stock.addProperty("LASTPRICE", quote[0]);
                    stock.addProperty("UPDOWN", quote[1]);
                    if (!Double.isNaN(quote[2])) stock.addProperty("TURNOVERRATE", quote[2] / 100);
                    stock.addProperty("AMOUNT", quote[3]);
                }
                if (meets(stock, detail)) matched.add(stock);
            }
        }
        String sort = request.param("Sort");
        if (!sort.isEmpty()) {
            JsonObject s = JsonParser.parseString(sort).getAsJsonObject();
            String field = s.has("SortType") ? SORT_FIELDS.get(s.get("SortType").getAsString()) : null;
            if (field != null) {
                Comparator<JsonObject> byField = Comparator.comparingDouble(o -> number(o, field));
                boolean descending = s.has("SortDirection") && s.get("SortDirection").getAsString().toUpperCase().startsWith("DESC");
                matched.sort(descending ? byField.reversed() : byField);
            }
        }
        int page = request.param("CurrentPage").isEmpty() ? 1 : Integer.parseInt(request.param("CurrentPage"));
        int limit = request.param("Limit").isEmpty() ? 20 : Integer.parseInt(request.param("Limit"));
        JsonArray rows = new JsonArray();
        if (withRows) {
            for (int i = (page - 1) * limit; i >= 0 && i < matched.size() && i < page * limit; i++) {
                JsonObject row = matched.get(i).deepCopy();
                row.remove("flags");
                rows.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("CurrentPage", page);
        result.addProperty("TotalNum", matched.size());
        result.add("Infos", rows);
        return result;
    }

    private static boolean meets(JsonObject stock, JsonArray detail) {
        for (JsonElement block : detail) {
            JsonElement conditions = block.getAsJsonObject().get("TypeDetail");
            if (conditions == null || !conditions.isJsonArray()) continue;
            for (JsonElement c : conditions.getAsJsonArray()) {
                String index = c.getAsJsonObject().get("ConditionIndex").getAsString();
                String value = c.getAsJsonObject().get("Value").getAsString().replace(" ", "");
                Matcher between = BETWEEN.matcher(value);
                Matcher compare = COMPARE.matcher(value);
                if (between.matches()) {
                    double v = number(stock, between.group(2));
                    if (Double.isNaN(v)) return false;
                    if (v < Double.parseDouble(between.group(1)) || v > Double.parseDouble(between.group(3))) return false;
                } else if (compare.matches()) {
                    double v = number(stock, compare.group(1));
                    if (Double.isNaN(v)) return false;
                    double bound = Double.parseDouble(compare.group(3));
                    switch (compare.group(2)) {
                        case ">=": if (v < bound) return false; break;
                        case "<=": if (v > bound) return false; break;
                        case ">": if (v <= bound) return false; break;
                        default: if (v >= bound) return false; break;
                    }
                } else if (!hasFlag(stock, "true".equals(value) ? index : value)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasFlag(JsonObject stock, String flag) {
        JsonElement flags = stock.get("flags");
        if (flags == null || !flags.isJsonArray()) return false;
        for (JsonElement f : flags.getAsJsonArray()) {
            if (f.getAsString().equals(flag)) return true;
        }
        return false;
    }

    private static double number(JsonObject stock, String field) {
        JsonElement v = stock.get(field);
        return v == null || !v.isJsonPrimitive() ? Double.NaN : v.getAsDouble();
    }
}
