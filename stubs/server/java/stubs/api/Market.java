// Stand-in for the quote business server's ranking service (POST /api/v30/busi, ServiceType
// INSTRUMENTS): lists the stocks of a market sorted by one field, from the data file market-rank.json.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    private Market() {
    }

    static void register(ApiServer server) {
        server.route(BUSI, request -> {
            if (!"INSTRUMENTS".equals(request.param("ServiceType"))) return null;
            return rank(server.data(RANK), request.param("Inst"), request.param("SortField"),
                    !"0".equals(request.param("SortType")));
        });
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
