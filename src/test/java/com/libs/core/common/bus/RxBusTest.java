/*
 * Checks that RxBus delivers events to later subscribers by type through both entry points,
 * getInstance and getDefault, and through their observable, observe and flowable views. Also
 * checks how extras on a BaseEvent are read back with defaults.
 */
package com.libs.core.common.bus;

import static org.junit.Assert.assertEquals;

import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.events.UserEvent;

import org.junit.Test;

import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

/**
 * Delivery rules of the app's event bus.
 */
public class RxBusTest {

    @Test
    public void subscribersGetLaterEventsOfTheirTypeAndItsSubtypesOnly() {
        // Posted before anyone subscribes, so it must not be replayed to the subscribers below.
        RxBus.getInstance().post(new UserEvent(1));

        TestObserver<UserEvent> users = RxBus.getInstance().toObservable(UserEvent.class).test();
        TestObserver<BaseEvent> all = RxBus.getDefault().observe(BaseEvent.class).test();
        TestSubscriber<StockEvent> stocks = RxBus.getInstance().toFlowable(StockEvent.class).test();

        // The numbers only tell the events apart in the checks below.
        RxBus.getInstance().post(new UserEvent(4097));
        RxBus.getDefault().send(new StockEvent(8193));
        // Not a BaseEvent, so none of these subscribers receives it.
        RxBus.getInstance().post("not an event");

        assertEquals(1, users.valueCount());
        assertEquals(4097, users.values().get(0).getType());
        // The BaseEvent subscriber gets both the UserEvent and the StockEvent, in posting order.
        assertEquals(2, all.valueCount());
        assertEquals(8193, all.values().get(1).getType());
        assertEquals(1, stocks.valueCount());

        // After dispose, users stays at one event while all still receives the new one.
        users.dispose();
        RxBus.getInstance().post(new UserEvent(4098));
        assertEquals(1, users.valueCount());
        assertEquals(3, all.valueCount());
    }

    @Test
    public void extrasTravelWithTheEventAndFallBackToDefaults() {
        BaseEvent event = new UserEvent(4097).putExtra("mobile", "138").putExtra("count", 2);

        assertEquals("138", event.getStringExtra("mobile"));
        assertEquals(2, event.getIntExtra("count", -1));
        // mobile holds a String, so reading it as an int gives the default -1 rather than an
        // error.
        assertEquals(-1, event.getIntExtra("mobile", -1));
        assertEquals(false, event.getBooleanExtra("missing", false));
    }
}
