package stubs.quote;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import quote.Customsector;
import quote.DynaOuterClass;
import quote.Inststatus;
import quote.KlineOuterClass;
import quote.MinOuterClass;
import quote.Service;
import quote.StaticOuterClass;
import quote.StatisticsOuterClass;
import quote.Sysalarm;
import quote.TickOuterClass;

/**
 * The quote server stand-in's market: the instruments of a data file (see
 * stubs/server/data/quote/quotes.json) on one trading day, their minute lines so far, and the
 * trades still to come, which {@link #advance} plays one per instrument at a time; an order book
 * keeps its distance from the last price as it was in the file, so it follows the trades; a plate (an
 * instrument with "members") names in its dyna the member that gains most and counts its members
 * up, down and flat (an index counts its market's stocks), and a stock pool (an
 * INSTPOOL plate) answers with its members the day and price at which each "entered". A plate's
 * minutes after those of the file follow its members through the market's minutes and trades: each
 * moves it from its last minute in the file by its members' mean move since. Times are
 * seconds since the epoch in the exchange's zone; prices and amounts in yuan, volumes in shares.
 */
final class QuoteData {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    final LocalDate tradingDay;
    private final List<Long> tradeTime = new ArrayList<>();
    private final Map<String, Inst> instruments = new LinkedHashMap<>();

    /** One instrument; its live fields change under the QuoteData lock. */
    static final class Inst {
        final String code, market, name, exchangeName;
        final int codeType, tradingUnit, priceDigits;
        final double minPriceChange, preClose, open, limitUp, limitDown;
        final JsonObject figures;
        final List<double[]> days = new ArrayList<>();     // time, open, high, low, close, volume, amount
        final List<double[]> minutes = new ArrayList<>();  // time, price, day volume, day amount
        final List<double[]> preMinutes = new ArrayList<>();  // the same, on the last day of days
        final List<double[]> trades = new ArrayList<>();   // time, price, volume
        final List<double[]> buy = new ArrayList<>(), sell = new ArrayList<>();  // the file's book, about its last price
        double bookAt;  // that last price
        final List<String> members = new ArrayList<>();    // a plate's member stocks, code.market
        final List<JsonArray> entered = new ArrayList<>(); // a stock pool's: each member's day and price of entry
        double[] followed;  // a plate's: its last minute of the file, and its members' mean price over their previous close, day volume and amount then
        private final List<double[]> toCome = new ArrayList<>();
        double last, high, low, volume, amount, lastVolume;
        double dayMinuteVolume;  // the file's days' volume per trading minute, each a full session (0: no days)
        long time;

        Inst(JsonObject o) {
            code = o.get("code").getAsString();
            market = o.get("market").getAsString();
            name = o.get("name").getAsString();
            exchangeName = o.get("exchangeName").getAsString();
            codeType = o.get("codeType").getAsInt();
            tradingUnit = o.get("tradingUnit").getAsInt();
            priceDigits = o.get("priceDigits").getAsInt();
            minPriceChange = o.get("minPriceChange").getAsDouble();
            preClose = o.get("preClose").getAsDouble();
            open = o.get("open").getAsDouble();
            limitUp = o.get("limitUp").getAsDouble();
            limitDown = o.get("limitDown").getAsDouble();
            figures = o;
        }

        String key() {
            return code + "." + market;
        }

        double figure(String name) {
            return figures.has(name) ? figures.get(name).getAsDouble() : Double.NaN;
        }
    }

    QuoteData(File file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        tradingDay = LocalDate.parse(root.get("tradingDay").getAsString());
        for (JsonElement t : root.getAsJsonArray("tradeTime")) {
            tradeTime.add(t.getAsLong());
        }
        long sessionMinutes = 0;  // a full day's trading minutes, from tradeTime's sessions
        for (int i = 0; i + 1 < tradeTime.size(); i += 2) {
            sessionMinutes += tradeTime.get(i + 1) / 100 * 60 + tradeTime.get(i + 1) % 100 - tradeTime.get(i) / 100 * 60 - tradeTime.get(i) % 100;
        }
        for (JsonElement e : root.getAsJsonArray("instruments")) {
            JsonObject o = e.getAsJsonObject();
            Inst inst = new Inst(o);
            LocalDate lastDay = null;
            for (JsonElement d : o.getAsJsonArray("days")) {
                JsonArray a = d.getAsJsonArray();
                lastDay = LocalDate.parse(a.get(0).getAsString());
                inst.days.add(new double[]{dayStart(lastDay), a.get(1).getAsDouble(), a.get(2).getAsDouble(),
                        a.get(3).getAsDouble(), a.get(4).getAsDouble(), a.get(5).getAsDouble(), a.get(6).getAsDouble()});
            }
            double dayVolume = 0;
            for (double[] d : inst.days) dayVolume += d[5];
            if (dayVolume > 0) inst.dayMinuteVolume = dayVolume / inst.days.size() / sessionMinutes;
            inst.high = inst.low = inst.last = inst.open;
            for (JsonElement m : o.getAsJsonArray("minutes")) {
                JsonArray a = m.getAsJsonArray();
                double price = a.get(1).getAsDouble();
                inst.minutes.add(new double[]{at(a.get(0).getAsString()), price, a.get(2).getAsDouble(), a.get(3).getAsDouble()});
                inst.high = Math.max(inst.high, price);
                inst.low = Math.min(inst.low, price);
            }
            double[] lastMinute = inst.minutes.get(inst.minutes.size() - 1);
            inst.time = (long) lastMinute[0];
            inst.last = lastMinute[1];
            inst.volume = lastMinute[2];
            inst.amount = lastMinute[3];
            if (o.has("preMinutes")) {
                for (JsonElement m : o.getAsJsonArray("preMinutes")) {
                    JsonArray a = m.getAsJsonArray();
                    inst.preMinutes.add(new double[]{lastDay.atTime(LocalTime.parse(a.get(0).getAsString())).atZone(ZONE).toEpochSecond(),
                            a.get(1).getAsDouble(), a.get(2).getAsDouble(), a.get(3).getAsDouble()});
                }
            }
            for (JsonElement t : o.getAsJsonArray("ticks")) {
                JsonArray a = t.getAsJsonArray();
                inst.toCome.add(new double[]{at(a.get(0).getAsString()), a.get(1).getAsDouble(), a.get(2).getAsDouble()});
            }
            inst.bookAt = inst.last;
            if (o.has("book")) {
                for (JsonElement b : o.getAsJsonObject("book").getAsJsonArray("buy")) {
                    inst.buy.add(new double[]{b.getAsJsonArray().get(0).getAsDouble(), b.getAsJsonArray().get(1).getAsDouble()});
                }
                for (JsonElement s : o.getAsJsonObject("book").getAsJsonArray("sell")) {
                    inst.sell.add(new double[]{s.getAsJsonArray().get(0).getAsDouble(), s.getAsJsonArray().get(1).getAsDouble()});
                }
            }
            if (o.has("members")) {
                for (JsonElement m : o.getAsJsonArray("members")) {
                    inst.members.add(m.getAsString());
                }
            }
            if (o.has("entered")) {
                for (JsonElement m : o.getAsJsonArray("entered")) {
                    inst.entered.add(m.getAsJsonArray());
                }
            }
            instruments.put(inst.key(), inst);
        }
        // A plate's minutes after the file's follow its members through the market's minutes.
        TreeSet<Long> times = new TreeSet<>();
        for (Inst inst : instruments.values()) {
            for (double[] m : inst.minutes) times.add((long) m[0]);
        }
        for (Inst plate : instruments.values()) {
            if (!plate.market.equals("AHZSECTOR") || plate.members.isEmpty()) continue;
            double[] lastMinute = plate.minutes.get(plate.minutes.size() - 1);
            double[] members = membersAt(plate, (long) lastMinute[0]);
            plate.followed = new double[]{lastMinute[1], lastMinute[2], lastMinute[3], members[0], members[1], members[2]};
            for (long t : times.tailSet((long) lastMinute[0], false)) follow(plate, t);
        }
    }

    /** A plate's members' mean price over their previous close, day volume and day amount at their last minutes up to time t. */
    private double[] membersAt(Inst plate, long t) {
        double ratio = 0, volume = 0, amount = 0;
        int n = 0;
        for (String member : plate.members) {
            Inst m = instruments.get(member);
            if (m == null) continue;
            double[] at = m.minutes.get(0);
            for (double[] minute : m.minutes) {
                if (minute[0] <= t) at = minute;
            }
            ratio += at[1] / m.preClose;
            volume += at[2];
            amount += at[3];
            n++;
        }
        return new double[]{ratio / n, volume, amount};
    }

    /** The plate's minute at t (its last, or one after it): moved from its last minute in the file as its members moved since. */
    private void follow(Inst plate, long t) {
        double[] from = plate.followed, members = membersAt(plate, t);
        double[] minute = {t, from[0] * members[0] / from[3], from[1] + members[1] - from[4], from[2] + members[2] - from[5]};
        double[] lastMinute = plate.minutes.get(plate.minutes.size() - 1);
        if (lastMinute[0] == t) {
            plate.minutes.set(plate.minutes.size() - 1, minute);
        } else {
            plate.minutes.add(minute);
        }
        plate.time = t;
        plate.last = minute[1];
        plate.high = Math.max(plate.high, minute[1]);
        plate.low = Math.min(plate.low, minute[1]);
        plate.volume = minute[2];
        plate.amount = minute[3];
    }

    private long dayStart(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }

    private long at(String time) {
        return tradingDay.atTime(LocalTime.parse(time)).atZone(ZONE).toEpochSecond();
    }

    /** Markets are matched in any case: the app's own index list names them "sh" and "sz". */
    Inst find(String instrument, String market) {
        return instruments.get(instrument + "." + market.toUpperCase(java.util.Locale.ROOT));
    }

    /**
     * Each instrument's price, change since the previous close (a fraction), turnover rate (percent
     * of its circulating shares; its dyna's is the fraction), amount, and change over its last three and five
     * minutes (fractions), by code.market.
     */
    synchronized Map<String, double[]> figures() {
        Map<String, double[]> figures = new LinkedHashMap<>();
        for (Inst inst : instruments.values()) {
            figures.put(inst.key(), new double[]{inst.last, inst.last / inst.preClose - 1, inst.volume / inst.figure("CirStock") * 100, inst.amount,
                    speed(inst, 3), speed(inst, 5)});
        }
        return figures;
    }

    /** The change of the price since the minute line n minutes before its own minute (the open before there is one). */
    private static double speed(Inst inst, int n) {
        double from = inst.open;
        for (double[] m : inst.minutes) {
            if (m[0] <= inst.time - inst.time % 60 - n * 60) from = m[1];
        }
        return inst.last / from - 1;
    }

    /** The members of the plate named by industry where it lists them, else every code of the market. */
    synchronized List<String> codes(String market, String industry) {
        Inst plate = find(industry, market);
        if (plate != null && !plate.members.isEmpty()) {
            return new ArrayList<>(plate.members);
        }
        List<String> codes = new ArrayList<>();
        for (Inst inst : instruments.values()) {
            if (inst.market.equalsIgnoreCase(market)) {
                codes.add(inst.key());
            }
        }
        return codes;
    }

    /**
     * Plays the next trade of every instrument that has one left; returns those that changed.
     */
    synchronized List<Inst> advance() {
        List<Inst> changed = new ArrayList<>();
        for (Inst inst : instruments.values()) {
            if (inst.toCome.isEmpty()) {
                continue;
            }
            double[] trade = inst.toCome.remove(0);
            inst.trades.add(trade);
            inst.time = (long) trade[0];
            inst.last = trade[1];
            inst.high = Math.max(inst.high, trade[1]);
            inst.low = Math.min(inst.low, trade[1]);
            inst.volume += trade[2];
            inst.amount += trade[1] * trade[2];
            inst.lastVolume = trade[2];
            long minute = inst.time - inst.time % 60;
            double[] lastMinute = inst.minutes.get(inst.minutes.size() - 1);
            if (lastMinute[0] == minute) {
                lastMinute[1] = inst.last;
                lastMinute[2] = inst.volume;
                lastMinute[3] = inst.amount;
            } else {
                inst.minutes.add(new double[]{minute, inst.last, inst.volume, inst.amount});
            }
            changed.add(inst);
        }
        // The plates follow their members to the minute of the trades played.
        long minute = 0;
        for (Inst inst : changed) minute = Math.max(minute, inst.time - inst.time % 60);
        if (minute > 0) {
            for (Inst plate : instruments.values()) {
                if (plate.followed == null) continue;
                follow(plate, minute);
                changed.add(plate);
            }
        }
        return changed;
    }

    /** The plate's member with the largest change since the previous close, or null. */
    private Inst leader(Inst plate) {
        Inst leader = null;
        for (String member : plate.members) {
            Inst m = instruments.get(member);
            if (m != null && (leader == null || m.last / m.preClose > leader.last / leader.preClose)) {
                leader = m;
            }
        }
        return leader;
    }

    synchronized DynaOuterClass.Dyna dyna(Inst inst) {
        DynaOuterClass.Dyna.Builder b = DynaOuterClass.Dyna.newBuilder()
                .setTime(inst.time)
                .setLastPrice(inst.last)
                .setHighestPrice(inst.high)
                .setLowestPrice(inst.low)
                .setVolume((long) inst.volume)
                .setAmount(inst.amount)
                .setLimitUp(inst.limitUp)
                .setLimitDown(inst.limitDown);
        if (inst.lastVolume > 0) {
            b.setLastTradeVol((long) inst.lastVolume);
        }
        if (inst.codeType == 2 && inst.volume > 0) {
            b.setAveragePrice(inst.amount / inst.volume);
        }
        if (!Double.isNaN(inst.figure("PERatio"))) {
            b.setPERatio(inst.figure("PERatio"));
        }
        // The file's share counts are in shares; the dyna carries them in 万股, as every reader multiplies them by 10000.
        double cirStock = inst.figure("CirStock"), totStock = inst.figure("TotStock");
        if (!Double.isNaN(cirStock)) {
            b.setCirStock(cirStock / 10000).setCirVal(cirStock * inst.last).setTurnoverRate(inst.volume / cirStock);
        }
        if (!Double.isNaN(totStock)) {
            b.setTotStock(totStock / 10000).setTotVal(totStock * inst.last);
        }
        // 每股净资产 and 市净率 (the price over it); 净利润 (the last year's, yuan) and 市盈率(静), none for a loss.
        double nav = inst.figure("NAV"), np = inst.figure("NP");
        if (!Double.isNaN(nav)) {
            b.setNAV(nav).setWP(inst.last / nav);
        }
        if (!Double.isNaN(np)) {
            b.setNP(np);
            if (np > 0 && !Double.isNaN(totStock)) b.setPES(totStock * inst.last / np);
        }
        // 量比: the volume per minute today over that of the file's days.
        if (inst.dayMinuteVolume > 0 && !inst.minutes.isEmpty()) {
            b.setRatio(inst.volume / inst.minutes.size() / inst.dayMinuteVolume);
        }
        if (!inst.buy.isEmpty()) {
            double buy = 0, sell = 0;
            for (double[] level : inst.buy) buy += level[1];
            for (double[] level : inst.sell) sell += level[1];
            b.setCommittee((buy - sell) / (buy + sell));
        }
        b.setSA((inst.high - inst.low) / inst.preClose);
        int up = 0, down = 0, flat = 0, upLimit = 0;
        for (Inst m : counted(inst)) {
            if (m.last > m.preClose) up++;
            else if (m.last < m.preClose) down++;
            else flat++;
            if (m.last >= m.limitUp) upLimit++;
        }
        if (up + down + flat > 0) {
            b.setZ(up).setD(down).setP(flat);
        }
        Inst leader = leader(inst);
        if (leader != null) {
            b.setSectorSortData(DynaOuterClass.SectorSort.newBuilder()
                    .setMaxUpInstru(leader.code)
                    .setMaxUpExchang(leader.market)
                    .setMaxUpInstruName(leader.name)
                    .setMaxUpLastPrice(leader.last)
                    .setMaxUpValue(leader.last / leader.preClose - 1)
                    .setUpLimitNum(upLimit));
        }
        return b.build();
    }

    /** The stocks whose moves an instrument counts: a plate's members, an index's market's stocks. */
    private List<Inst> counted(Inst inst) {
        List<Inst> list = new ArrayList<>();
        for (String member : inst.members) {
            if (instruments.containsKey(member)) list.add(instruments.get(member));
        }
        if (inst.members.isEmpty() && inst.codeType == 1) {
            for (Inst m : instruments.values()) {
                if (m.codeType == 2 && m.market.equals(inst.market)) list.add(m);
            }
        }
        return list;
    }

    /**
     * The alarms of the plates of a market (FullMarketBlock): each minute in which a plate's price
     * crossed its average line (the mean of its minute prices so far), up from on or under it (rule
     * sub type 23, 均线交叉向上) or down from on or over it (24, 均线交叉向下), with its change since
     * the previous close then, oldest first.
     */
    synchronized List<Sysalarm.SysAlarm> alarms(String market) {
        List<Sysalarm.SysAlarm> list = new ArrayList<>();
        for (Inst plate : instruments.values()) {
            if (!plate.market.equalsIgnoreCase(market) || plate.members.isEmpty()) continue;
            double sum = 0, before = Double.NaN, averageBefore = Double.NaN;
            for (int i = 0; i < plate.minutes.size(); i++) {
                double[] m = plate.minutes.get(i);
                sum += m[1];
                double average = sum / (i + 1);
                boolean up = before <= averageBefore && m[1] > average, down = before >= averageBefore && m[1] < average;
                if (up || down) {
                    list.add(Sysalarm.SysAlarm.newBuilder()
                            .setInstrumentID(plate.code)
                            .setExchangeID(plate.market)
                            .setInstrumentName(plate.name)
                            .setLastUpDown(m[1] / plate.preClose - 1)
                            .setQuoteTime((long) m[0])
                            .setRuleSubType(up ? "23" : "24")
                            .setRuleSubTypeName(up ? "均线交叉向上" : "均线交叉向下")
                            .build());
                }
                before = m[1];
                averageBefore = average;
            }
        }
        list.sort(Comparator.comparingLong(Sysalarm.SysAlarm::getQuoteTime));
        return list;
    }

    /** A stock pool's members, each with the day (at its opening) and price at which it entered the pool. */
    synchronized List<Customsector.SectorPoolMem> poolMembers(Inst pool) {
        List<Customsector.SectorPoolMem> list = new ArrayList<>();
        for (int i = 0; i < pool.entered.size(); i++) {
            Inst m = instruments.get(pool.members.get(i));
            JsonArray entry = pool.entered.get(i);
            list.add(Customsector.SectorPoolMem.newBuilder()
                    .setInstruId(m.code)
                    .setExchangeId(m.market)
                    .setInstName(m.name)
                    .setEnterTime(LocalDate.parse(entry.get(0).getAsString()).atTime(9, 30).atZone(ZONE).toEpochSecond())
                    .setEnterPrice(entry.get(1).getAsDouble())
                    .setPreClose(m.preClose)
                    .build());
        }
        return list;
    }

    /** The book: the file's levels moved by the price's move since the file's last price, so asks stay above it and bids below. */
    synchronized DynaOuterClass.Mmp mmp(Inst inst) {
        DynaOuterClass.Mmp.Builder b = DynaOuterClass.Mmp.newBuilder();
        BigDecimal move = BigDecimal.valueOf(inst.last).subtract(BigDecimal.valueOf(inst.bookAt));
        for (double[] level : inst.buy) b.addBuyPrice(moved(level[0], move, inst)).addBuyVolume((long) level[1]);
        for (double[] level : inst.sell) b.addSellPrice(moved(level[0], move, inst)).addSellVolume((long) level[1]);
        return b.build();
    }

    private static double moved(double price, BigDecimal move, Inst inst) {
        return BigDecimal.valueOf(price).add(move).setScale(inst.priceDigits, RoundingMode.HALF_UP).doubleValue();
    }

    /** The instrument's static data, under the market as the request names it ("sz" or "SZ"), the app's key. */
    synchronized StaticOuterClass.Static statics(Inst inst, String market) {
        return StaticOuterClass.Static.newBuilder()
                .setInstrumentID(inst.code)
                .setInstrumentName(inst.name)
                .setExchangeID(market)
                .setExchangeName(inst.exchangeName)
                .setTradingUnit(inst.tradingUnit)
                .setPriceDecimalBitNum(inst.priceDigits)
                .setMinPriceChange(inst.minPriceChange)
                .setCodeType(inst.codeType)
                .setTradetime(StaticOuterClass.Tradetime.newBuilder().addAllDuration(tradeTime))
                .build();
    }

    synchronized StatisticsOuterClass.Statistics statistics(Inst inst) {
        StatisticsOuterClass.Statistics.Builder b = StatisticsOuterClass.Statistics.newBuilder()
                .setTradingDay(dayStart(tradingDay))
                .setOpenPrice(inst.open)
                .setPreClosePrice(inst.preClose)
                .setUpperLimitPrice(inst.limitUp)
                .setLowerLimitPrice(inst.limitDown);
        if (!inst.days.isEmpty()) {
            b.setPreTradingDay((long) inst.days.get(inst.days.size() - 1)[0]);
        }
        return b.build();
    }

    synchronized Inststatus.InstStatus status(Inst inst) {
        return Inststatus.InstStatus.newBuilder().setStatusType(Inststatus.TypeInstStatus.TypeInst_Trade_Ing).build();
    }

    /**
     * The minute lines from begin on; limits as in {@link #limit}.
     */
    synchronized List<MinOuterClass.Min> minutes(Inst inst, long begin, int limits) {
        List<MinOuterClass.Min> list = new ArrayList<>();
        for (double[] m : inst.minutes) {
            if (m[0] >= begin) {
                list.add(MinOuterClass.Min.newBuilder().setTime((long) m[0]).setPrice(m[1]).setVolume((long) m[2]).setAmount(m[3]).build());
            }
        }
        return limit(list, limits);
    }

    /**
     * The history server's minute lines: those of the day before the trading day (the file holds
     * one such day) that start before end, or all of them for end 0.
     */
    synchronized List<MinOuterClass.Min> preMinutes(Inst inst, long end) {
        List<MinOuterClass.Min> list = new ArrayList<>();
        for (double[] m : inst.preMinutes) {
            if (end <= 0 || m[0] < end) {
                list.add(MinOuterClass.Min.newBuilder().setTime((long) m[0]).setPrice(m[1]).setVolume((long) m[2]).setAmount(m[3]).build());
            }
        }
        return list;
    }

    synchronized List<TickOuterClass.Tick> trades(Inst inst, int limits) {
        List<TickOuterClass.Tick> list = new ArrayList<>();
        for (double[] t : inst.trades) {
            list.add(TickOuterClass.Tick.newBuilder().setTime((long) t[0]).setPrice(t[1]).setVolume((long) t[2]).build());
        }
        return limit(list, limits);
    }

    /**
     * The bars of a period from begin on: days from the file and today so far, weeks and months
     * made of those days, and minute periods made of today's minute lines. A Week or Month bar
     * bears the time and trading day of its last day, a minute bar the time its span starts.
     */
    synchronized List<KlineOuterClass.Kline> klines(Inst inst, Service.PeriodType period, long begin, int limits) {
        List<double[]> days = new ArrayList<>(inst.days);
        days.add(new double[]{dayStart(tradingDay), inst.open, inst.high, inst.low, inst.last, inst.volume, inst.amount});
        List<double[]> bars = new ArrayList<>();   // time, trading day, open, high, low, close, volume, amount
        switch (period) {
            case Day:
            case Week:
            case Month:
                Object group = null;
                for (double[] d : days) {
                    LocalDate date = LocalDate.ofEpochDay(Math.floorDiv((long) d[0] + 8 * 3600, 86400L));
                    Object g = period == Service.PeriodType.Day ? date
                            : period == Service.PeriodType.Week ? date.get(IsoFields.WEEK_BASED_YEAR) * 100 + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                            : date.getYear() * 100 + date.getMonthValue();
                    if (!g.equals(group) || bars.isEmpty()) {
                        bars.add(new double[]{d[0], d[0], d[1], d[2], d[3], d[4], d[5], d[6]});
                    } else {
                        double[] bar = bars.get(bars.size() - 1);
                        bar[0] = bar[1] = d[0];
                        bar[3] = Math.max(bar[3], d[2]);
                        bar[4] = Math.min(bar[4], d[3]);
                        bar[5] = d[4];
                        bar[6] += d[5];
                        bar[7] += d[6];
                    }
                    group = g;
                }
                break;
            default:
                int span = period == Service.PeriodType.Min5 ? 5 : period == Service.PeriodType.Min15 ? 15
                        : period == Service.PeriodType.Min30 ? 30 : period == Service.PeriodType.Min60 ? 60 : 1;
                long first = (long) inst.minutes.get(0)[0];
                double volumeBefore = 0, amountBefore = 0;
                long bucket = Long.MIN_VALUE;
                for (double[] m : inst.minutes) {
                    long b = ((long) m[0] - first) / 60 / span;
                    if (b != bucket) {
                        if (!bars.isEmpty()) {
                            double[] prev = bars.get(bars.size() - 1);
                            volumeBefore += prev[6];
                            amountBefore += prev[7];
                        }
                        bars.add(new double[]{first + b * span * 60, dayStart(tradingDay), m[1], m[1], m[1], m[1], 0, 0});
                        bucket = b;
                    }
                    double[] bar = bars.get(bars.size() - 1);
                    bar[3] = Math.max(bar[3], m[1]);
                    bar[4] = Math.min(bar[4], m[1]);
                    bar[5] = m[1];
                    bar[6] = m[2] - volumeBefore;
                    bar[7] = m[3] - amountBefore;
                }
                break;
        }
        List<KlineOuterClass.Kline> list = new ArrayList<>();
        boolean byDay = period == Service.PeriodType.Day || period == Service.PeriodType.Week || period == Service.PeriodType.Month;
        for (double[] bar : bars) {
            if ((byDay ? bar[1] : bar[0]) >= begin) {
                list.add(KlineOuterClass.Kline.newBuilder().setTime((long) bar[0]).setTradingDay((long) bar[1])
                        .setOpen(bar[2]).setHigh(bar[3]).setLow(bar[4]).setClose(bar[5])
                        .setVolume((long) bar[6]).setAmount(bar[7]).build());
            }
        }
        return limit(list, limits);
    }

    /**
     * Limits as the app sends them: 0 keeps all, -n the last n, n the first n.
     */
    private static <T> List<T> limit(List<T> list, int limits) {
        if (limits < 0 && list.size() > -limits) {
            return new ArrayList<>(list.subList(list.size() + limits, list.size()));
        }
        if (limits > 0 && list.size() > limits) {
            return new ArrayList<>(list.subList(0, limits));
        }
        return list;
    }

    static <T> List<T> last(List<T> list) {
        return list.isEmpty() ? list : Collections.singletonList(list.get(list.size() - 1));
    }
}
