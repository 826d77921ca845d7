// Stand-in for the quote servers the app connects to over a socket (QuoteConst's
// qas.market-one.example:9900 and quote2.market-two.example:9999): speaks the app's framing (a
// 4-byte big-endian length, then a BaseMsg) and messages, accepts the login, answers dyna, static,
// statistics, status, order book, trade, minute-line, K-line and plate alarm requests from a data
// file under stubs/server/data/quote, pushes each SubOn subscription as the file's trades play, and sends
// heartbeats; and for their history server (QuoteConst's history hosts): the previous day's minute
// lines over HTTP.
package stubs.quote;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import quote.DynaOuterClass;
import quote.Service;

/**
 * Listens on the loopback address. The app reaches it when the system properties quote.host and
 * quote.port (read by QuoteConst) hold 127.0.0.1 and {@link #port()}. Start:
 * {@code java -cp <test class path> stubs.quote.QuoteServer [port [data file [push millis]]]}.
 */
public final class QuoteServer {

    /** The data file; by default stubs/server/data/quote/quotes.json found from the working folder up. */
    public static final String DATA_PROPERTY = "stubs.quote.data";

    /** The servers started and not yet stopped, the latest last. */
    private static final List<QuoteServer> RUNNING = new CopyOnWriteArrayList<>();

    /** The request id of the server's heartbeats, as the app's RequestID.HEATBEAT. */
    private static final long HEARTBEAT_REQ_ID = 12;

    private final ServerSocket serverSocket;
    private final HttpServer history;
    private final File dataFile;
    private volatile QuoteData data;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final List<EnumMsgID> received = Collections.synchronizedList(new ArrayList<EnumMsgID>());
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private QuoteServer(int port, File dataFile, long pushMillis, long heartbeatMillis) throws IOException {
        this.dataFile = dataFile;
        data = new QuoteData(dataFile);
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        history = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        history.createContext("/v2/http", this::answerHistory);
        // Started from a daemon thread, so its dispatcher is one too and lets a finished run exit.
        Thread starter = new Thread(history::start, "quote-stand-in-history");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Thread accept = new Thread(this::accept, "quote-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
        if (pushMillis > 0) {
            timer.scheduleAtFixedRate(this::playNext, pushMillis, pushMillis, TimeUnit.MILLISECONDS);
        }
        timer.scheduleAtFixedRate(this::heartbeat, heartbeatMillis, heartbeatMillis, TimeUnit.MILLISECONDS);
        RUNNING.add(this);
    }

    /**
     * @param port       0 takes a free port
     * @param dataFile   null takes the default data file
     * @param pushMillis how often the next trade of each instrument is played and pushed; 0 plays
     *                   them only on {@link #playNext}
     */
    public static QuoteServer start(int port, File dataFile, long pushMillis) throws IOException {
        return new QuoteServer(port, dataFile != null ? dataFile : defaultData(), pushMillis, 30_000);
    }

    public static void main(String[] args) throws Exception {
        QuoteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9900,
                args.length > 1 ? new File(args[1]) : null, args.length > 2 ? Long.parseLong(args[2]) : 3000);
        System.out.println("Quote stand-in on 127.0.0.1:" + server.port()
                + "; point the app at it with -Dquote.host=127.0.0.1 -Dquote.port=" + server.port()
                + " -Dquote.history=" + server.historyUrl());
        Thread.currentThread().join();
    }

    private static File defaultData() {
        String setting = System.getProperty(DATA_PROPERTY);
        if (setting != null) {
            return new File(setting);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server/data/quote/quotes.json");
            if (file.isFile()) {
                return file;
            }
        }
        throw new IllegalStateException("stubs/server/data/quote/quotes.json not found; set -D" + DATA_PROPERTY);
    }

    /**
     * Each instrument's price, change since the previous close (a fraction), turnover rate (percent,
     * its dyna's is the fraction), amount and change over its last three and five minutes, by "code.MARKET", as
     * the market of the server last started in this process stands now, else as the data file has
     * it: the figures the API replacement's lists take.
     */
    public static Map<String, double[]> figures() throws IOException {
        return market().figures();
    }

    /** The dyna of "code.MARKET" as the quote server answers it now (see {@link #figures()}), or null. */
    public static DynaOuterClass.Dyna dyna(String key) throws IOException {
        QuoteData market = market();
        int dot = key.lastIndexOf('.');
        QuoteData.Inst inst = market.find(key.substring(0, dot), key.substring(dot + 1));
        return inst == null ? null : market.dyna(inst);
    }

    private static QuoteData market() throws IOException {
        QuoteData market = null;
        for (QuoteServer server : RUNNING) market = server.data;
        return market != null ? market : new QuoteData(defaultData());
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The history server's URL, for the system property quote.history (read by QuoteConst). */
    public String historyUrl() {
        return "http://127.0.0.1:" + history.getAddress().getPort();
    }

    /** The number of clients connected now. */
    public int connections() {
        return connections.size();
    }

    /** The message ids received so far, oldest first. */
    public List<EnumMsgID> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Drops every connection, as a network failure would; the server keeps listening. */
    public void dropConnections() {
        for (Connection c : connections) {
            c.close();
        }
    }

    public void stop() {
        RUNNING.remove(this);
        timer.shutdownNow();
        history.stop(0);
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        dropConnections();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Connection c = new Connection(serverSocket.accept());
                connections.add(c);
                Thread t = new Thread(c::read, "quote-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads the data file again: the market as it stands before any trade is played. */
    public void rewind() throws IOException {
        data = new QuoteData(dataFile);
    }

    /**
     * Plays the next trade of each instrument and pushes the change to its subscribers.
     */
    public void playNext() {
        try {
            List<QuoteData.Inst> changed = data.advance();
            for (Connection c : connections) {
                c.push(changed);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * GET /v2/http?market=&inst=&servicetype=MIN&endtime=: the previous day's minute lines before
     * endtime as a ResponseMin; other service types have no history here (404).
     */
    private void answerHistory(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        QuoteData.Inst inst = data.find(String.valueOf(query.get("inst")), String.valueOf(query.get("market")));
        byte[] body = new byte[0];
        int status = 404;
        if ("MIN".equals(query.get("servicetype"))) {
            Service.ResponseMin.Builder rsp = Service.ResponseMin.newBuilder()
                    .setResult(inst != null ? Service.ResultType.Success : Service.ResultType.Failure);
            if (inst != null) rsp.addAllMinData(data.preMinutes(inst, Long.parseLong(query.getOrDefault("endtime", "0"))));
            body = rsp.build().toByteArray();
            status = 200;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void heartbeat() {
        for (Connection c : connections) {
            c.send(HEARTBEAT_REQ_ID, EnumMsgID.Msg_Heartbeat, null);
        }
    }

    /** A SubOn request, kept until its SubOff. */
    private static final class Subscription {
        final EnumMsgID rsp;
        final QuoteData.Inst inst;
        final Service.PeriodType period;

        Subscription(EnumMsgID rsp, QuoteData.Inst inst, Service.PeriodType period) {
            this.rsp = rsp;
            this.inst = inst;
            this.period = period;
        }
    }

    private final class Connection {
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private final Map<Long, Subscription> subscriptions = new ConcurrentHashMap<>();

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void read() {
            try {
                while (true) {
                    int length = in.readInt();
                    if (length < 0) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    handle(RaltarelBaseProto.BaseMsg.parseFrom(frame));
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        synchronized void send(long reqId, EnumMsgID msgId, MessageLite body) {
            RaltarelBaseProto.BaseMsg.Builder msg = RaltarelBaseProto.BaseMsg.newBuilder()
                    .setHead(RaltarelBaseProto.BaseHead.newBuilder().setReqID(reqId).setMsgID(msgId));
            if (body != null) {
                msg.setBody(RaltarelBaseProto.BaseBody.newBuilder().setMsgData(body.toByteString()));
            }
            byte[] bytes = msg.build().toByteArray();
            try {
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        private void subscribe(long reqId, Service.SubType sub, EnumMsgID rsp, QuoteData.Inst inst, Service.PeriodType period) {
            if (sub == Service.SubType.SubOn && inst != null) {
                subscriptions.put(reqId, new Subscription(rsp, inst, period));
            } else {
                subscriptions.remove(reqId);
            }
        }

        private void handle(RaltarelBaseProto.BaseMsg msg) throws InvalidProtocolBufferException {
            EnumMsgID id = msg.getHead().getMsgID();
            long reqId = msg.getHead().getReqID();
            ByteString body = msg.getBody().getMsgData();
            received.add(id);
            Service.ResultType ok = Service.ResultType.Success;
            switch (id) {
                case Msg_Quotation_ReqAuth: {
                    Service.RequestAuth req = Service.RequestAuth.parseFrom(body);
                    send(reqId, EnumMsgID.Msg_Quotation_RspAuth, Service.ResponseAuth.newBuilder().setResult(ok).setTag(req.getTag()).build());
                    break;
                }
                case Msg_Quotation_ReqDyna: {
                    Service.RequestDyna req = Service.RequestDyna.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    subscribe(reqId, req.getSub(), EnumMsgID.Msg_Quotation_RspDyna, inst, null);
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseDyna.Builder rsp = Service.ResponseDyna.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addDynaData(data.dyna(inst));
                        send(reqId, EnumMsgID.Msg_Quotation_RspDyna, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqStatic: {
                    Service.RequestStatic req = Service.RequestStatic.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    Service.ResponseStatic.Builder rsp = Service.ResponseStatic.newBuilder().setResult(result(inst));
                    if (inst != null) rsp.addStaticData(data.statics(inst, req.getMarket()));
                    send(reqId, EnumMsgID.Msg_Quotation_RspStatic, rsp.build());
                    break;
                }
                case Msg_Quotation_ReqStatistics: {
                    Service.RequestStatistics req = Service.RequestStatistics.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseStatistics.Builder rsp = Service.ResponseStatistics.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addStatisticsData(data.statistics(inst));
                        send(reqId, EnumMsgID.Msg_Quotation_RspStatistics, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqInstrumentStatus: {
                    Service.RequestInstStatus req = Service.RequestInstStatus.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseInstStatus.Builder rsp = Service.ResponseInstStatus.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addInstStatusData(data.status(inst));
                        send(reqId, EnumMsgID.Msg_Quotation_RspInstrumentStatus, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqMMP: {
                    Service.RequestMmp req = Service.RequestMmp.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    subscribe(reqId, req.getSub(), EnumMsgID.Msg_Quotation_RspMMP, inst, null);
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseMmp.Builder rsp = Service.ResponseMmp.newBuilder().setResult(result(inst));
                        if (inst != null && !inst.buy.isEmpty()) rsp.addMmpData(data.mmp(inst));
                        send(reqId, EnumMsgID.Msg_Quotation_RspMMP, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqTick: {
                    Service.RequestTick req = Service.RequestTick.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    subscribe(reqId, req.getSub(), EnumMsgID.Msg_Quotation_RspTick, inst, null);
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseTick.Builder rsp = Service.ResponseTick.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addAllTickData(data.trades(inst, req.getLimits()));
                        send(reqId, EnumMsgID.Msg_Quotation_RspTick, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqMin: {
                    Service.RequestMin req = Service.RequestMin.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    subscribe(reqId, req.getSub(), EnumMsgID.Msg_Quotation_RspMin, inst, null);
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseMin.Builder rsp = Service.ResponseMin.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addAllMinData(data.minutes(inst, req.getBegintime(), req.getLimits()));
                        send(reqId, EnumMsgID.Msg_Quotation_RspMin, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqKline: {
                    Service.RequestKline req = Service.RequestKline.parseFrom(body);
                    QuoteData.Inst inst = data.find(req.getInstrument(), req.getMarket());
                    subscribe(reqId, req.getSub(), EnumMsgID.Msg_Quotation_RspKline, inst, req.getPeriod());
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseKline.Builder rsp = Service.ResponseKline.newBuilder().setResult(result(inst));
                        if (inst != null) rsp.addAllKlineData(data.klines(inst, req.getPeriod(), req.getBegintime(), req.getLimits()));
                        send(reqId, EnumMsgID.Msg_Quotation_RspKline, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqInstrumentList: {
                    Service.RequestInstrumentList req = Service.RequestInstrumentList.parseFrom(body);
                    send(reqId, EnumMsgID.Msg_Quotation_RspInstrumentList,
                            Service.ResponseInstrumentList.newBuilder().setResult(ok).addAllInstrumentData(data.codes(req.getMarket(), req.getIndustry())).build());
                    break;
                }
                case Msg_Quotation_ReqSectorPoolMem: {
                    Service.RequestSectorPoolMem req = Service.RequestSectorPoolMem.parseFrom(body);
                    QuoteData.Inst pool = data.find(req.getStockPoolCode(), req.getMarket());
                    if (req.getSub() != Service.SubType.SubOff) {
                        Service.ResponseSectorPoolMem.Builder rsp = Service.ResponseSectorPoolMem.newBuilder().setResult(result(pool));
                        if (pool != null) rsp.addAllPoolMemData(data.poolMembers(pool));
                        send(reqId, EnumMsgID.Msg_Quotation_RspSectorPoolMem, rsp.build());
                    }
                    break;
                }
                case Msg_Quotation_ReqSysAlarm: {
                    Service.RequestSysAlarm req = Service.RequestSysAlarm.parseFrom(body);
                    send(reqId, EnumMsgID.Msg_Quotation_RspSysAlarm, Service.ResponseSysAlarm.newBuilder().setResult(ok)
                            .addAllSysAlarmData(data.alarms(req.getMarket())).build());
                    break;
                }
                default:
                    // Heartbeat replies and the client info need no answer.
                    break;
            }
        }

        private Service.ResultType result(QuoteData.Inst inst) {
            return inst != null ? Service.ResultType.Success : Service.ResultType.Failure;
        }

        void push(List<QuoteData.Inst> changed) {
            for (Map.Entry<Long, Subscription> e : subscriptions.entrySet()) {
                Subscription s = e.getValue();
                if (!changed.contains(s.inst)) {
                    continue;
                }
                long reqId = e.getKey();
                switch (s.rsp) {
                    case Msg_Quotation_RspDyna:
                        send(reqId, s.rsp, Service.ResponseDyna.newBuilder().setResult(Service.ResultType.Success).addDynaData(data.dyna(s.inst)).build());
                        break;
                    case Msg_Quotation_RspMMP:
                        if (!s.inst.buy.isEmpty()) send(reqId, s.rsp, Service.ResponseMmp.newBuilder().setResult(Service.ResultType.Success).addMmpData(data.mmp(s.inst)).build());
                        break;
                    case Msg_Quotation_RspTick:
                        send(reqId, s.rsp, Service.ResponseTick.newBuilder().setResult(Service.ResultType.Success).addAllTickData(data.trades(s.inst, -1)).build());
                        break;
                    case Msg_Quotation_RspMin:
                        send(reqId, s.rsp, Service.ResponseMin.newBuilder().setResult(Service.ResultType.Success).addAllMinData(QuoteData.last(data.minutes(s.inst, 0, 0))).build());
                        break;
                    case Msg_Quotation_RspKline:
                        send(reqId, s.rsp, Service.ResponseKline.newBuilder().setResult(Service.ResultType.Success).addAllKlineData(QuoteData.last(data.klines(s.inst, s.period, 0, 0))).build());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
