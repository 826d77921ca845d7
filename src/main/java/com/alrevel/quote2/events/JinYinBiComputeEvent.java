package com.alrevel.quote2.events;

/**
 * Tells JinYinBiActivity that the minute data of one ratio series is complete: type "JYB"
 * (gold/silver), "JPB" (gold/palladium) or "TD" (gold against Ag(T+D) in CNY).
 */
public class JinYinBiComputeEvent {
    private final String type;

    public JinYinBiComputeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
