// Stand-in for the quote servers' ranking services: the stocks of a market sorted by one field
// (POST /api/v30/busi, ServiceType INSTRUMENTS) and the main-funds lists of plates and stocks
// (/quotes/sector, /quotes/stock), the day's limit-up/down boards (/quotes/hardentrack/day) and
// the stock alarms (/sysalarm/search) and a plate's picked stocks (/zbs/gsztb/stocklistWithPlateId),
// from data files.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * QuoteRequests.loadInstrumentData posts {Inst, SortField, SortType}; Inst names a market or an
 * index ("STOCK.SHSZ", "STOCK.SH", "MAIN.SHSZ", "000300.SH" ...), SortType 1 is largest first and
 * 0 smallest first. The data file holds {"stocks": [{"inst": "600519.SH", "sets": [markets],
 * "UPDOWN": 0.012, ...}]}; a stock is in every market its sets name. The answer is the server's
 * own envelope {"Code": "0000", "Message", "QuoteData": {"InstSortFieldValueData": {"TotalCount",
 * "Value"}, "InstrumentData"}}, with each stock's value of the sort field beside it.
 */
final class Market {

    static final String BUSI = "/api/v30/busi";
    static final String RANK = "/market-rank";
    static final String SECTORS = "/quotes/sector";
    static final String STOCKS = "/quotes/stock";
    static final String HARDEN_DAY = "/quotes/hardentrack/day";
    static final String ALARMS = "/sysalarm/search";
    static final String PLATE_STOCKS = "/zbs/gsztb/stocklistWithPlateId";

    private Market() {
    }

    static void register(ApiServer server) {
        // The plate's picked stocks, keyed by plate_id in the data file; the server's code is 1.
        server.route(PLATE_STOCKS, request -> {
            JsonElement data = server.data(PLATE_STOCKS);
            if (data == null) return null;
            JsonElement plate = data.getAsJsonObject().getAsJsonObject("result").get(request.param("plate_id"));
            return plate == null ? ApiServer.error(2, "板块不存在") : ApiServer.envelope(1, "success", plate);
        });

        server.route(BUSI, request -> {
            if (!"INSTRUMENTS".equals(request.param("ServiceType"))) return null;
            return rank(server.data(RANK), request.param("Inst"), request.param("SortField"),
                    !"0".equals(request.param("SortType")));
        });
        // The data file for /quotes/sector holds one list per sectorType ("SECTORAHY" ...), the one
        // for /quotes/stock one list; sortType "bigIn" or "upDown" names the field (BigIn, UpDown),
        // upDownType "desc" or "asc" the order.
        server.route(SECTORS, request -> {
            JsonElement data = server.data(SECTORS);
            JsonElement list = data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("sectorType")) : null;
            return ApiServer.ok(sorted(list, request));
        });
        server.route(STOCKS, request -> ApiServer.ok(sorted(server.data(STOCKS), request)));
        // The day's limit-up or limit-down board: the data file holds one answer per type ("UP", "DOWN").
        server.route(HARDEN_DAY, request -> {
            JsonElement data = server.data(HARDEN_DAY);
            return ApiServer.ok(data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("type")) : null);
        });
        // The stock alarms of the data file, newest first. InstMap {"SH": [codes], "SZ": [codes]} keeps
        // the listed stocks' alarms when any list has codes, RuleSubType [..] the listed kinds when
        // given; Count rows of page PageNum (from 1).
        server.route(ALARMS, request -> {
            JsonElement data = server.data(ALARMS);
            Set<String> stocks = new HashSet<>();
            if (!request.param("InstMap").isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(request.param("InstMap")).getAsJsonObject().entrySet()) {
                    for (JsonElement code : e.getValue().getAsJsonArray()) stocks.add(e.getKey().toUpperCase() + code.getAsString());
                }
            }
            Set<String> kinds = new HashSet<>();
            if (request.param("RuleSubType").startsWith("[")) {
                for (JsonElement kind : JsonParser.parseString(request.param("RuleSubType")).getAsJsonArray()) kinds.add(kind.getAsString());
            }
            List<JsonObject> alarms = new ArrayList<>();
            if (data != null && data.isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject alarm = e.getAsJsonObject();
                    if ((stocks.isEmpty() || stocks.contains(alarm.get("Market").getAsString().toUpperCase() + alarm.get("Instrument").getAsString()))
                            && (kinds.isEmpty() || kinds.contains(alarm.get("RuleSubType").getAsString()))) {
                        alarms.add(alarm);
                    }
                }
            }
            int count = request.param("Count").isEmpty() ? alarms.size() : Integer.parseInt(request.param("Count"));
            int from = request.param("PageNum").isEmpty() ? 0 : (Integer.parseInt(request.param("PageNum")) - 1) * count;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < alarms.size() && i < from + count; i++) page.add(alarms.get(i));
            return ApiServer.ok(page);
        });
    }

    private static JsonArray sorted(JsonElement list, ApiServer.Request request) {
        List<JsonObject> items = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) items.add(e.getAsJsonObject());
        }
        String sortType = request.param("sortType");
        if (!sortType.isEmpty()) {
            String field = Character.toUpperCase(sortType.charAt(0)) + sortType.substring(1);
            Comparator<JsonObject> byField = Comparator.comparing(o -> o.has(field) ? o.get(field).getAsDouble() : 0);
            items.sort("asc".equals(request.param("upDownType")) ? byField : byField.reversed());
        }
        JsonArray result = new JsonArray();
        for (JsonObject o : items) result.add(o);
        return result;
    }

    static String rank(JsonElement data, String inst, String field, boolean descending) throws IOException {
        if (data == null || !data.isJsonObject()) throw new IOException("no data file for " + RANK);
        List<JsonObject> stocks = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("stocks")) {
            JsonObject stock = e.getAsJsonObject();
            if (stock.getAsJsonArray("sets").contains(new JsonPrimitive(inst))
                    && stock.has(field)) {
                stocks.add(stock);
            }
        }
        Comparator<JsonObject> byField = Comparator.comparing(s -> s.get(field).getAsBigDecimal());
        stocks.sort(descending ? byField.reversed() : byField);

        JsonArray codes = new JsonArray();
        JsonArray values = new JsonArray();
        for (JsonObject stock : stocks) {
            codes.add(stock.get("inst").getAsString());
            values.add(stock.get(field).getAsBigDecimal().toPlainString());
        }
        JsonObject sorted = new JsonObject();
        sorted.addProperty("TotalCount", stocks.size());
        sorted.add("Value", values);
        JsonObject quoteData = new JsonObject();
        quoteData.add("InstSortFieldValueData", sorted);
        quoteData.add("InstrumentData", codes);
        JsonObject body = new JsonObject();
        body.addProperty("Code", "0000");
        body.addProperty("Message", "success");
        body.add("QuoteData", quoteData);
        return body.toString();
    }
}
