// Stand-in for the dragon-tiger list (LongHuBang) API: answers the paths whose result depends on the
// day, stock, department or keyword sent (a department's listed stocks also up to a day, a page at a
// time), from keyed data files under stubs/server/data/api.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

/**
 * Each data file here is a JSON object from a key to that key's result ("1718337600" for a trade
 * day, "sh600000" for a stock, "sh600000/1718337600" for a stock's day, "80001" for a department);
 * a key with no entry answers an empty list. The lists, statistics and trade days that don't depend
 * on the request are plain data files.
 */
final class LongHuBang {

    static final String DAILY = "/infoapi/v2/value/lhb/daily/info";
    static final String STOCK_DATES = "/infoapi/v2/value/lh/instrument/his/date";
    static final String STOCK_DEPARTMENTS = "/infoapi/v2/value/focus/sales/department/list";
    static final String STOCK_DETAILS = "/infoapi/v2/value/base/detail/list";
    static final String DEPARTMENT_STOCKS = "/infoapi/v2/value/department/history";
    static final String SEARCH = "/urgoo/search/stocksSearchGroup";
    static final String DEPARTMENT_SALES = "/infoapi/v2/value/lhb/sales/his";

    private LongHuBang() {
    }

    static void register(ApiServer server) {
        // The day's list, only the market asked for ("sh", "sz"; "" or none for both).
        server.route(DAILY, request -> {
            String market = request.param("ExchangeID");
            JsonArray result = new JsonArray();
            for (JsonElement e : entry(server, DAILY, request.param("TradeDay"))) {
                if (market.isEmpty() || market.equalsIgnoreCase(text(e, "ExchangeID"))) result.add(e);
            }
            return ApiServer.ok(result);
        });
        server.route(STOCK_DATES, request -> both(
                entry(server, STOCK_DATES, stock(request.param("ExchID"), request.param("InstruID")))));
        server.route(STOCK_DEPARTMENTS, request -> both(
                entry(server, STOCK_DEPARTMENTS, stock(request.param("ExchangeID"), request.param("InstrumentID")))));
        server.route(STOCK_DETAILS, request -> both(entry(server, STOCK_DETAILS,
                stock(request.param("ExchangeID"), request.param("InstrumentID")) + "/" + request.param("TradeDay"))));
        // A department's stocks listed between StartTime and EndTime (seconds; 0 leaves that end open).
        server.route(DEPARTMENT_STOCKS, request -> {
            long start = number(request.param("StartTime"));
            long end = number(request.param("EndTime"));
            JsonArray result = new JsonArray();
            for (JsonElement e : entry(server, DEPARTMENT_STOCKS, request.param("BOCode"))) {
                long day = e.getAsJsonObject().get("TradingDay").getAsLong();
                if ((start == 0 || day >= start) && (end == 0 || day <= end)) result.add(e);
            }
            return ApiServer.ok(result);
        });
        // A department's listed stocks up to TradeDay (seconds; 0 for all), newest first, PageSize of
        // them, as DragonTigerTopDepartmentStock in the quote servers' {Code, Msg, Data}.
        server.route(DEPARTMENT_SALES, request -> {
            JsonObject answer = new JsonObject();
            if (request.param("BoCode").isEmpty()) {
                answer.addProperty("Code", 1);
                answer.addProperty("Msg", "BoCode is required");
                return answer.toString();
            }
            long day = number(request.param("TradeDay"));
            long size = number(request.param("PageSize"));
            JsonArray result = new JsonArray();
            for (JsonElement e : entry(server, DEPARTMENT_STOCKS, request.param("BoCode"))) {
                if (size > 0 && result.size() == size) break;
                if (day != 0 && e.getAsJsonObject().get("TradingDay").getAsLong() > day) continue;
                JsonObject stock = new JsonObject();
                stock.addProperty("TradeDay", e.getAsJsonObject().get("TradingDay").getAsLong());
                stock.addProperty("ExchangeID", text(e, "Exch"));
                stock.addProperty("InstrumentID", text(e, "InstruID"));
                stock.addProperty("InstName", text(e, "InstruName"));
                stock.add("ClosePrice", e.getAsJsonObject().get("ClosePrice"));
                stock.add("UpDown", e.getAsJsonObject().get("ClimbingRate"));
                stock.add("BuySum", e.getAsJsonObject().get("BuySum"));
                stock.add("SaleSum", e.getAsJsonObject().get("SellSum"));
                result.add(stock);
            }
            answer.addProperty("Code", 0);
            answer.addProperty("Msg", "success");
            answer.add("Data", result);
            return answer.toString();
        });
        // Stocks whose code or name holds the keyword, in the markets named by type ("SH,SZ").
        server.route(SEARCH, request -> {
            String key = request.param("key").trim().toLowerCase(Locale.ROOT);
            String markets = "," + request.param("type").toLowerCase(Locale.ROOT) + ",";
            JsonArray result = new JsonArray();
            JsonElement all = server.data(SEARCH);
            if (all != null && !key.isEmpty()) {
                for (JsonElement e : all.getAsJsonArray()) {
                    boolean market = markets.equals(",,") || markets.contains("," + text(e, "market").toLowerCase(Locale.ROOT) + ",");
                    boolean match = text(e, "code").toLowerCase(Locale.ROOT).contains(key)
                            || text(e, "name").toLowerCase(Locale.ROOT).contains(key);
                    if (market && match) result.add(e);
                }
            }
            return ApiServer.ok(result);
        });
    }

    /**
     * The app's envelope with the quote servers' {Code, Msg, Data} beside it: a stock's LongHuBang
     * pages (plhb's and the quote tab's DragonTigerTop pages) ask the same paths, each reading its own.
     */
    static String both(JsonElement result) {
        JsonObject answer = ApiServer.body(0, "success", result);
        answer.addProperty("Code", 0);
        answer.addProperty("Msg", "success");
        answer.add("Data", result);
        return answer.toString();
    }

    /** The list kept under key in the path's data file, or an empty list. */
    private static JsonArray entry(ApiServer server, String path, String key) throws IOException {
        JsonElement data = server.data(path);
        if (data == null || !data.isJsonObject()) return new JsonArray();
        JsonElement value = data.getAsJsonObject().get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String stock(String market, String code) {
        return (market + code).toLowerCase(Locale.ROOT);
    }

    private static String text(JsonElement e, String name) {
        JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(name) : null;
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static long number(String value) {
        try {
            return value.isEmpty() ? 0 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
