/*
 * Pairs an obj string with an InstStatus message, both stored by the constructor and replaceable
 * through the setters.
 */
package com.alrevel.quote2.events;

import quote.Inststatus;

public class TradeStatusEvent {
    private String obj;
    private Inststatus.InstStatus status;

    public TradeStatusEvent(String obj, Inststatus.InstStatus status) {
        this.obj = obj;
        this.status = status;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public Inststatus.InstStatus getStatus() {
        return status;
    }

    /**
     * Returns this for chaining, unlike setObj, which returns void.
     */
    public TradeStatusEvent setStatus(Inststatus.InstStatus status) {
        this.status = status;
        return this;
    }
}
