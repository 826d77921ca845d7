// Stand-in for the quote servers' ranking services: the stocks of a market sorted by one field
// (POST /api/v30/busi, ServiceType INSTRUMENTS), the batch of dyna and base-price data of the
// instruments asked (/api/v30/batch_busi), the quote token (/api/v30/login), the main-funds lists
// of plates and stocks (/quotes/sector, /quotes/stock), the limit-up/down boards of the day, the
// openings and the runs (/quotes/hardentrack/day, /open, /continue) and the day's limit counts by
// minute (/quotes/hardentrack), today's counts being the rise-fall distribution's, the stock alarms
// (/sysalarm/search), a plate's picked stocks (/zbs/gsztb/stocklistWithPlateId), the per-stock
// signal, compass, score and fund-rating answers, stock search, the hot-stock filters, a stock's
// news and announcements, plate news, from data files; and each user's or device's count of stock
// diagnoses.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import quote.DynaOuterClass;
import stubs.quote.QuoteServer;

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
    static final String HARDEN = "/quotes/hardentrack";
    /** The market's rise-fall distribution, whose numTop and numDown are the day's limit-up and limit-down counts. */
    static final String WAVES = "/market/waveDistribution";
    static final String ALARMS = "/sysalarm/search";
    static final String BATCH = "/api/v30/batch_busi";
    static final String LOGIN = "/api/v30/login";
    static final String HARDEN_OPEN = "/quotes/hardentrack/open";
    static final String HARDEN_CONTINUE = "/quotes/hardentrack/continue";
    static final String SIGNALS = "/urgoo/lz/batchGetAllScrollBallMsg";
    static final String SEARCH = "/urgoo/search";
    static final String NAMES = "/stock-names";
    static final String FILTER = "/urgoo/sina/filter";
    static final String STOCK_NEWS = "/api/openapi.php/TouziNewsService.getSymbolsNews";
    static final String STOCK_NOTICES = "/api/openapi.php/TouziF10Service.getSymbolsAnno";
    static final int STOCK_NEWS_PAGE = 20;
    static final String NEWS_OPTION = "/infoapi/v2/news/option";
    static final String DIAGNOSES = "/urgoo/searchindex";
    static final String DIAGNOSES_TODAY = "/urgoo/searchindex/search";
    static final String SCROLL = "/urgoo/lz/getScrollBallMsg";
    /**
     * Paths whose data file holds one result per stock, keyed "SH600000", with the parameter that
     * names the stock ("sh600000", "SH600000" or "600000", as each caller sends it; "a+b" joins
     * two) and, where the path has a "{code}" segment, the data file's path.
     */
    static final String[][] BY_STOCK = {
            {"/urgoo/lz/dk", "stockCode"},
            {"/urgoo/lz/getBuyAndSellPoint", "stockCode"},
            {SCROLL, "stockCode"},
            {"/urgoo/lz/getBarAndBearMsg", "stockCode"},
            {"/urgoo/lz/getSignalCount", "stockCode"},
            {"/urgoo/lz/getBuyAndSellPointDetails", "stockCode"},
            {"/urgoo/lz/getBuyAndSellPointAllDetails", "stockCode"},
            {"/api/diagnosis/{code}/summary", "code", "/api/diagnosis/summary"},
            {"/infoapi/v2/value/main/funds/ratio", "ExchangeID+InstrumentID"},
    };
    static final String PLATE_STOCKS = "/zbs/gsztb/stocklistWithPlateId";
    static final String SECTOR_CLOUD = "/infoapi/v2/sectors/list";
    /** The ranking's fields that the quote replacement's figures give, in the order of QuoteServer.figures(). */
    static final List<String> QUOTED = Arrays.asList("LASTPRICE", "UPDOWN", "TURNRATE", "AMOUNT");

    /**
     * The plates of one heat map: SelectorType 1 (industry, also when not sent), 2 (concept) or 3
     * (region) picks the items of that Category, and the extremes of change and inflow are theirs;
     * a plate the quote replacement holds (Code.Market) has its change from there, and one that the
     * main-funds lists hold (their data file, by ExchCode and InstCode) its inflow (their BigIn).
     */
    static JsonObject sectorsOf(JsonElement result, String selectorType, Map<String, double[]> quotes, JsonElement funds) {
        int category = selectorType.isEmpty() ? 1 : (int) Double.parseDouble(selectorType);
        Map<String, JsonElement> inflows = new HashMap<>();
        if (funds != null && funds.isJsonObject()) {
            for (Map.Entry<String, JsonElement> list : funds.getAsJsonObject().entrySet()) {
                for (JsonElement e : list.getValue().getAsJsonArray()) {
                    JsonObject plate = e.getAsJsonObject();
                    inflows.put(plate.get("InstCode").getAsString() + "." + plate.get("ExchCode").getAsString(), plate.get("BigIn"));
                }
            }
        }
        JsonArray items = new JsonArray();
        double upMax = 0, upMin = 0, inMax = 0, inMin = 0;
        for (JsonElement e : result.getAsJsonObject().getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("Category").getAsInt() != category) continue;
            String key = item.get("Code").getAsString() + "." + item.get("Market").getAsString();
            double[] quote = quotes.get(key);
            if (quote != null) item.addProperty("UpDown", quote[1]);
            if (inflows.containsKey(key)) item.add("CapitalInflow", inflows.get(key));
            double up = item.get("UpDown").getAsDouble(), in = item.get("CapitalInflow").getAsDouble();
            if (items.size() == 0) { upMax = upMin = up; inMax = inMin = in; }
            upMax = Math.max(upMax, up); upMin = Math.min(upMin, up);
            inMax = Math.max(inMax, in); inMin = Math.min(inMin, in);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("CapitalInflowMax", inMax);
        answer.addProperty("CapitalInflowMin", inMin);
        answer.addProperty("UpDownMax", upMax);
        answer.addProperty("UpDownMin", upMin);
        answer.add("Items", items);
        return answer;
    }

    private Market() {
    }

    /** The rise-fall distribution's counts, numTop (limit-up) and numDown (limit-down) among them. */
    private static JsonObject limits(ApiServer server) throws IOException {
        return server.data(WAVES).getAsJsonObject().getAsJsonObject("result");
    }

    static void register(ApiServer server) {
        // The plate's picked stocks, keyed by plate_id in the data file; the server's code is 1.
        server.route(PLATE_STOCKS, request -> {
            JsonElement data = server.data(PLATE_STOCKS);
            if (data == null) return null;
            JsonElement plate = data.getAsJsonObject().getAsJsonObject("result").get(request.param("plate_id"));
            return plate == null ? ApiServer.error(2, "板块不存在") : ApiServer.envelope(1, "success", plate);
        });

        // The plates of the heat maps: the 板块 page (StockCloudApi) reads the app's envelope, the
        // plate cloud (MasterPresenter) the quote servers' {Code, Data}; each finds its own.
        server.route(SECTOR_CLOUD, request -> {
            JsonElement data = server.data(SECTOR_CLOUD);
            return data == null ? null : LongHuBang.both(sectorsOf(data.getAsJsonObject().get("result"), request.param("SelectorType"), QuoteServer.figures(), server.data(SECTORS)));
        });

        server.route(BUSI, request -> {
            if (!"INSTRUMENTS".equals(request.param("ServiceType"))) return null;
            return rank(server.data(RANK), request.param("Inst"), request.param("SortField"),
                    !"0".equals(request.param("SortType")), QuoteServer.figures());
        });
        // The data file for /quotes/sector holds one list per sectorType ("SECTORAHY" ...), the one
        // for /quotes/stock one list; sortType "bigIn" or "upDown" names the field (BigIn, UpDown),
        // upDownType "desc" or "asc" the order. A plate the quote replacement holds has its price
        // and change (LastPrice, UpDown) from there.
        server.route(SECTORS, request -> {
            JsonElement data = server.data(SECTORS);
            JsonElement list = data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("sectorType")) : null;
            if (list != null && list.isJsonArray()) {
                Map<String, double[]> quotes = QuoteServer.figures();
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject plate = e.getAsJsonObject();
                    double[] quote = quotes.get(plate.get("InstCode").getAsString() + "." + plate.get("ExchCode").getAsString());
                    if (quote == null) continue;
                    plate.addProperty("LastPrice", quote[0]);
                    plate.addProperty("UpDown", quote[1]);
                }
            }
            return ApiServer.ok(sorted(list, request));
        });
        server.route(STOCKS, request -> ApiServer.ok(sorted(server.data(STOCKS), request)));
        // The day's limit-up or limit-down board: the data file holds one answer per type ("UP", "DOWN");
        // today's board is the rise-fall distribution's count of limit-ups or limit-downs.
        for (String path : new String[]{HARDEN_DAY, HARDEN_OPEN, HARDEN_CONTINUE}) {
            server.route(path, request -> {
                JsonElement data = server.data(path);
                JsonElement answer = data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("type")) : null;
                if (answer != null && answer.isJsonObject()) {
                    answer.getAsJsonObject().getAsJsonObject("Info").add("BoardToday", limits(server).get("UP".equals(request.param("type")) ? "numTop" : "numDown"));
                }
                return ApiServer.ok(answer);
            });
        }
        // The day's limit-up and limit-down counts by minute: the data file's, scaled so that the last
        // minute's are the rise-fall distribution's.
        server.route(HARDEN, request -> {
            JsonArray minutes = server.data(HARDEN).getAsJsonObject().getAsJsonArray("result");
            JsonObject last = minutes.get(minutes.size() - 1).getAsJsonObject();
            JsonObject limits = limits(server);
            double up = limits.get("numTop").getAsDouble() / last.get("UpNum").getAsDouble();
            double down = limits.get("numDown").getAsDouble() / last.get("DownNum").getAsDouble();
            for (JsonElement e : minutes) {
                JsonObject minute = e.getAsJsonObject();
                minute.addProperty("UpNum", Math.round(minute.get("UpNum").getAsDouble() * up));
                minute.addProperty("DownNum", Math.round(minute.get("DownNum").getAsDouble() * down));
            }
            return ApiServer.ok(minutes);
        });
        // A stock the data file lacks has no signals: code 1. The day lines (dk) keep the last
        // "limit" days.
        for (String[] byStock : BY_STOCK) {
            String dataPath = byStock.length > 2 ? byStock[2] : byStock[0];
            server.route(byStock[0], request -> {
                StringBuilder stock = new StringBuilder();
                for (String name : byStock[1].split("\\+")) stock.append(request.param(name));
                JsonElement result = stockEntry(server.data(dataPath), stock.toString());
                if (result == null) return ApiServer.error(1, "暂无数据");
                int limit = parseInt(request.param("limit"));
                if (byStock[0].endsWith("/dk") && result.isJsonArray() && limit > 0 && limit < result.getAsJsonArray().size()) {
                    JsonArray last = new JsonArray();
                    JsonArray all = result.getAsJsonArray();
                    for (int i = all.size() - limit; i < all.size(); i++) last.add(all.get(i));
                    result = last;
                }
                return ApiServer.ok(result);
            });
        }
        // The signals of the stocks named by stockCodes ("SH.600000,SZ.000001,"): each stock's
        // entry of the data file, in the order asked.
        server.route(SIGNALS, request -> {
            JsonObject data = server.data(SIGNALS).getAsJsonObject();
            JsonArray signals = new JsonArray();
            for (String code : request.param("stockCodes").split(",")) {
                JsonElement signal = code.trim().isEmpty() ? null : stockEntry(data.get("stocks"), code.trim());
                if (signal != null) signals.add(signal);
            }
            JsonObject result = new JsonObject();
            result.add("recentlyTradeDate", data.get("recentlyTradeDate"));
            result.add("data", signals);
            return ApiServer.ok(result);
        });
        // ServiceType DYNA or BASEPRICE for the instruments of InstParam ("AHZSECTOR|GN0001,SH|600000"):
        // each one's entry of that service in the data file; a DYNA entry of an instrument the quote
        // replacement holds has its figures from there (batchDyna).
        server.route(BATCH, request -> {
            JsonElement data = server.data(BATCH);
            JsonElement service = data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("ServiceType")) : null;
            if (!(service instanceof JsonObject)) return serverAnswer("1001", "unknown ServiceType " + request.param("ServiceType"), null, null);
            boolean dyna = "DYNA".equals(request.param("ServiceType"));
            Map<String, double[]> quotes = dyna ? QuoteServer.figures() : null;
            JsonObject map = new JsonObject();
            for (String inst : request.param("InstParam").split(",")) {
                JsonElement entry = service.getAsJsonObject().get(inst.trim());
                String[] marketCode = inst.trim().split("\\|");
                String key = marketCode.length == 2 ? marketCode[1] + "." + marketCode[0] : "";
                if (dyna && quotes.containsKey(key)) entry = batchDyna(entry, QuoteServer.dyna(key), quotes.get(key));
                if (entry != null) map.add(inst.trim(), entry);
            }
            return serverAnswer("0000", "success", "QuoteDataMap", map);
        });
        // The stocks of stock-names.json whose code ("600000", "SH600000") or name holds "key".
        server.route(SEARCH, request -> {
            String key = request.param("key").trim().toUpperCase();
            if (key.isEmpty()) return ApiServer.error(1, "请输入关键字");
            JsonArray found = new JsonArray();
            for (Map.Entry<String, JsonElement> e : server.data(NAMES).getAsJsonObject().entrySet()) {
                if (!e.getKey().contains(key) && !e.getValue().getAsString().contains(key)) continue;
                JsonObject stock = new JsonObject();
                stock.addProperty("market", e.getKey().substring(0, 2));
                stock.addProperty("code", e.getKey().substring(2));
                stock.addProperty("name", e.getValue().getAsString());
                found.add(stock);
            }
            return ApiServer.ok(found);
        });
        // The stocks of list "type" (1 hot, 2 picked) in the data file that have each flag asked
        // with "1" (whfl mild volume rise, zjlr funds flowing in, dtqs bull trend).
        server.route(FILTER, request -> {
            JsonElement data = server.data(FILTER);
            JsonElement list = data != null && data.isJsonObject() ? data.getAsJsonObject().get(request.param("type")) : null;
            if (list == null) return ApiServer.error(1, "unknown type " + request.param("type"));
            JsonArray found = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject stock = e.getAsJsonObject();
                boolean keep = true;
                for (String flag : new String[]{"whfl", "zjlr", "dtqs"}) {
                    if ("1".equals(request.param(flag)) && stock.get(flag).getAsInt() != 1) keep = false;
                }
                if (!keep) continue;
                JsonObject item = new JsonObject();
                item.add("stockid", stock.get("stockid"));
                found.add(item);
            }
            return ApiServer.ok(found);
        });
        // A stock's ("sh600000") news or announcements from the data file's list for it (newest
        // first), those before "date" when direction is "lt", STOCK_NEWS_PAGE to a page, in
        // the news service's envelope {"result": {"status": {"code"}, "data"}}.
        server.route(STOCK_NEWS, request -> stockNews(server.data(STOCK_NEWS), request, "update_time"));
        server.route(STOCK_NOTICES, request -> stockNews(server.data(STOCK_NOTICES), request, "PUBLISHDATE"));
        // The news (Tp 1) or announcements (Tp 2) of the stocks or plates in Ext [{Exch, Inst}] (all
        // of that kind when Ext is empty), newest first as in the data file, page PageID (from 1) of
        // PageSize.
        server.route(NEWS_OPTION, request -> {
            Set<String> kinds = new HashSet<>();
            if (request.param("Tp").startsWith("[")) {
                for (JsonElement tp : JsonParser.parseString(request.param("Tp")).getAsJsonArray()) kinds.add(tp.getAsString());
            }
            Set<String> insts = new HashSet<>();
            if (request.param("Ext").startsWith("[")) {
                for (JsonElement ext : JsonParser.parseString(request.param("Ext")).getAsJsonArray()) {
                    insts.add((ext.getAsJsonObject().get("Exch").getAsString() + ext.getAsJsonObject().get("Inst").getAsString()).toUpperCase());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data(NEWS_OPTION).getAsJsonArray()) {
                JsonObject news = e.getAsJsonObject();
                JsonObject ext = news.getAsJsonObject("Ext");
                if (!kinds.isEmpty() && !kinds.contains(news.get("Tp").getAsString())) continue;
                if (!insts.isEmpty() && !insts.contains((ext.get("Exch").getAsString() + ext.get("Inst").getAsString()).toUpperCase())) continue;
                found.add(news);
            }
            int size = Math.max(1, parseInt(request.param("PageSize")));
            int from = (Math.max(1, parseInt(request.param("PageID"))) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < found.size() && i < from + size; i++) page.add(found.get(i));
            return ApiServer.ok(page);
        });
        // The stock diagnoses of the user (token) or device (deviceId): a stockid records one;
        // the answer counts today's and all of them ({todayCount, allCount}; /search: today's).
        server.route(DIAGNOSES, request -> {
            String owner = diagnosesOwner(server, request);
            if (owner == null) return ApiServer.error(1, "缺少设备");
            List<JsonObject> done = server.store().listOrEmpty(owner);
            if (!request.param("stockid").isEmpty()) {
                JsonObject diagnosis = new JsonObject();
                diagnosis.addProperty("stockid", request.param("stockid"));
                diagnosis.addProperty("day", LocalDate.now().toString());
                done.add(diagnosis);
                server.store().putList(owner, done);
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("todayCount", today(done));
            counts.addProperty("allCount", done.size());
            return ApiServer.ok(counts);
        });
        server.route(DIAGNOSES_TODAY, request -> {
            String owner = diagnosesOwner(server, request);
            if (owner == null) return ApiServer.error(1, "缺少设备");
            List<JsonObject> done = server.store().list(owner);
            return ApiServer.ok(new JsonPrimitive(done == null ? 0 : today(done)));
        });
        // A quote token for the organisation and app token sent; none is refused later here.
        server.route(LOGIN, request -> {
            if (request.param("OrgCode").isEmpty() || request.param("Token").isEmpty()) {
                return serverAnswer("1002", "OrgCode and Token are required", null, null);
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
            auth.addProperty("Tag", request.param("OrgCode"));
            auth.addProperty("ExpireTime", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            JsonArray authData = new JsonArray();
            authData.add(auth);
            JsonObject quoteData = new JsonObject();
            quoteData.add("AuthData", authData);
            return serverAnswer("0000", "success", "QuoteData", quoteData);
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

    /**
     * The batch service's DYNA entry of an instrument the quote replacement holds: the data file's
     * entry (if any; it keeps what the quote replacement lacks, such as a plate's turnover) with the
     * price, range, volume, amount, change (Updown), counts up, down and flat, the leading member
     * (SectorSortData) and the change over the last three and five minutes (KindsUpdown) of its dyna
     * and figures now.
     */
    static JsonObject batchDyna(JsonElement entry, DynaOuterClass.Dyna dyna, double[] quote) {
        JsonObject d = entry != null ? entry.getAsJsonObject().getAsJsonArray("DynaData").get(0).getAsJsonObject() : new JsonObject();
        d.addProperty("LastPrice", dyna.getLastPrice());
        d.addProperty("HighestPrice", dyna.getHighestPrice());
        d.addProperty("LowestPrice", dyna.getLowestPrice());
        d.addProperty("Volume", dyna.getVolume());
        d.addProperty("Amount", dyna.getAmount());
        d.addProperty("Updown", quote[1]);
        if (!Double.isNaN(quote[2])) d.addProperty("TurnoverRate", quote[2] / 100);
        if (dyna.hasZ()) {
            d.addProperty("Z", (int) dyna.getZ());
            d.addProperty("D", (int) dyna.getD());
            d.addProperty("P", (int) dyna.getP());
        }
        if (dyna.hasSectorSortData()) {
            DynaOuterClass.SectorSort leader = dyna.getSectorSortData();
            JsonObject sort = new JsonObject();
            sort.addProperty("MaxUpInstru", leader.getMaxUpInstru());
            sort.addProperty("MaxUpExchang", leader.getMaxUpExchang());
            sort.addProperty("MaxUpInstruName", leader.getMaxUpInstruName());
            sort.addProperty("MaxUpLastPrice", leader.getMaxUpLastPrice());
            sort.addProperty("MaxUpValue", leader.getMaxUpValue());
            sort.addProperty("UpLimitNum", leader.getUpLimitNum());
            d.add("SectorSortData", sort);
        }
        JsonObject kinds = new JsonObject();
        kinds.addProperty("ThreeMinsUpdown", quote[4]);
        kinds.addProperty("FiveMinsUpdown", quote[5]);
        d.add("KindsUpdown", kinds);
        JsonArray list = new JsonArray();
        list.add(d);
        JsonObject answer = new JsonObject();
        answer.add("DynaData", list);
        return answer;
    }

    private static String stockNews(JsonElement data, ApiServer.Request request, String timeField) {
        JsonElement list = stockEntry(data, request.param("symbol"));
        JsonArray page = new JsonArray();
        String date = request.param("date");
        boolean before = "lt".equals(request.param("direction")) && !date.isEmpty();
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (page.size() == STOCK_NEWS_PAGE) break;
                if (!before || e.getAsJsonObject().get(timeField).getAsString().compareTo(date) < 0) page.add(e);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", list == null ? 1 : 0);
        status.addProperty("msg", list == null ? "unknown symbol " + request.param("symbol") : "success");
        JsonObject result = new JsonObject();
        result.add("status", status);
        result.add("data", page);
        return ApiServer.ok(result);
    }

    private static String diagnosesOwner(ApiServer server, ApiServer.Request request) {
        JsonObject user = server.store().userByToken(request.param("token"));
        if (user != null) return "diagnoses:" + user.get("mobile").getAsString();
        return request.param("deviceId").isEmpty() ? null : "diagnoses:device:" + request.param("deviceId");
    }

    private static int today(List<JsonObject> diagnoses) {
        int count = 0;
        for (JsonObject d : diagnoses) {
            if (LocalDate.now().toString().equals(d.get("day").getAsString())) count++;
        }
        return count;
    }

    /** The quote servers' own envelope: {"Code", "Message", key: value}. */
    private static String serverAnswer(String code, String message, String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("Message", message);
        if (key != null) body.add(key, value);
        return body.toString();
    }

    /**
     * The entry of a {"SH600000": ...} object for a stock given as "sh600000", "SH.600000" or
     * "600000" (the first key ending in the number); null when it has none.
     */
    static JsonElement stockEntry(JsonElement data, String stock) {
        if (data == null || !data.isJsonObject() || stock.isEmpty()) return null;
        String key = stock.toUpperCase().replace(".", "");
        JsonObject byStock = data.getAsJsonObject();
        if (byStock.has(key)) return byStock.get(key);
        if (!key.matches("\\d+")) return null;
        for (Map.Entry<String, JsonElement> e : byStock.entrySet()) {
            if (e.getKey().endsWith(key) && e.getKey().length() == key.length() + 2) return e.getValue();
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    static String rank(JsonElement data, String inst, String field, boolean descending, Map<String, double[]> quotes) throws IOException {
        if (data == null || !data.isJsonObject()) throw new IOException("no data file for " + RANK);
        List<JsonObject> stocks = new ArrayList<>();
        int quoted = QUOTED.indexOf(field);
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("stocks")) {
            JsonObject stock = e.getAsJsonObject();
            // Price, change, turnover rate and amount as the quote replacement has them now.
            double[] quote = quotes.get(stock.get("inst").getAsString());
            if (quote != null && quoted >= 0 && !Double.isNaN(quote[quoted])) stock.addProperty(field, quote[quoted]);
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
