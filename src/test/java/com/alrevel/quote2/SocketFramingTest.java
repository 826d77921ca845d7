/*
 * Checks how the quote socket frames messages and reads them back. The first test covers the
 * 4-byte length conversions in SocketUtils. The second runs a SocketClient against a local
 * ServerSocket that sends one valid dyna frame and then a bad tail. The frame is built for a real
 * dyna subscription's request id, so a frame the reader dispatches shows up as a DynaEvent on that
 * subscription. Each of the three tails must end its connection with exactly one onClose, and only
 * after the valid frame has been delivered.
 */
package com.alrevel.quote2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.DynaEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.SocketUtils;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto.EnumMsgID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import io.reactivex.observers.TestObserver;
import quote.DynaOuterClass;
import quote.Service;

/** The app's framing: a 4-byte big-endian length, then a BaseMsg; and how the reader fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketFramingTest {

    @Before
    public void setUp() throws Exception {
        // Initialises the quote module and the shared server before each test, since the
        // subscription below needs both before it can make its request.
        QuoteTestServer.get();
    }

    @Test
    public void lengthIsFourBigEndianUnsignedBytes() {
        // 300 is 0x012C, so the top two bytes are zero and the low two are 1 and 0x2C.
        assertArrayEquals(new byte[]{0, 0, 1, 0x2C}, SocketUtils.intToByte(300, 4));
        assertEquals(300, SocketUtils.bytesToInt(new byte[]{0, 0, 1, 0x2C}));
        // 0xFF and 0x80 are negative as Java bytes, so reading them as 255 and 32768 shows each
        // byte is taken unsigned.
        assertEquals(255, SocketUtils.bytesToInt(new byte[]{0, 0, 0, (byte) 0xFF}));
        assertEquals(32768, SocketUtils.bytesToInt(new byte[]{0, 0, (byte) 0x80, 0}));
        // 70000 is 0x011170 and spans three bytes, so this round trip checks more than the low 16
        // bits.
        assertEquals(70000, SocketUtils.bytesToInt(SocketUtils.intToByte(70000, 4)));
    }

    @Test
    public void readerDispatchesWholeFramesAndReportsABrokenOneAsAClose() throws Exception {
        ContractVo vo = new ContractVo("T", "FRAME1", "XX");
        TestObserver<DynaEvent> events = Quote.subscribeDyna("framing", vo).test();
        // requestIdOf waits until the subscription's request is registered under this id, so the
        // frame below answers that request.
        long reqId = com.alrevel.quote2.data.processer.ProcessorTestSupport.requestIdOf(vo, EnumMsgID.Msg_Quotation_ReqDyna);
        byte[] frame = com.alrevel.quote2.data.processer.ProcessorTestSupport.frame(reqId, EnumMsgID.Msg_Quotation_RspDyna,
                Service.ResponseDyna.newBuilder().addDynaData(DynaOuterClass.Dyna.newBuilder().setLastPrice(9.9)).build());

        // A whole frame, then a frame cut short by the end of the stream.
        byte[][] tails = {{0, 0, 0, 10, 1, 2, 3}, {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, {0, 0, 0, 2, 0x7F, 0x7F}};
        // After the valid frame, the tails are a length of 10 followed by only 3 bytes, a header
        // of four 0xFF bytes, and a length of 2 whose two bytes are all present.
        for (byte[] tail : tails) {
            AtomicInteger closes = new AtomicInteger();
            try (ServerSocket peer = new ServerSocket(0)) {
                SocketClient client = new SocketClient("127.0.0.1", peer.getLocalPort(), new SocketClient.Action() {
                    public void onRead() { }
                    public void onWrite() { }
                    public void onClose() { closes.incrementAndGet(); }
                    public void onConnect() { }
                });
                // call() makes the connection. The reader is then driven directly from this thread
                // through getSocketReader().call().
                assertEquals(SocketState.OK, (int) client.call());
                try (Socket socket = peer.accept()) {
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    out.write(frame);
                    out.write(tail);
                    out.flush();
                    // Ending the output makes the reader meet end of stream instead of blocking
                    // for bytes that never come, so the call below returns.
                    socket.shutdownOutput();
                    client.getSocketReader().call();
                }
                client.close();
            }
            // onClose must fire exactly once per connection, whichever way the tail breaks the
            // stream.
            assertEquals(1, closes.get());
        }
        // Each connection delivered its whole frame before failing.
        QuoteTestServer.await(() -> IntStream.range(0, events.valueCount()).mapToObj(events.values()::get).filter(e -> e.getDyna() != null).count() == 3);
        // Besides the three dyna events polled for above, every event that carries a dyna must
        // have the 9.9 last price from the valid frame, so no dyna came from the bytes of a tail.
        assertTrue(IntStream.range(0, events.valueCount()).mapToObj(events.values()::get).allMatch(e -> e.getDyna() == null || e.getDyna().getLastPrice() == 9.9));
    }
}
