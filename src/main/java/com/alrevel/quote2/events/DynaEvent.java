/*
 * Pairs a Dyna message with an obj string; the constructor stores both references as given, and
 * either can be replaced later through its setter.
 */
package com.alrevel.quote2.events;

import quote.DynaOuterClass;

public class DynaEvent {
    private String obj;
    private DynaOuterClass.Dyna dyna;

    public DynaEvent(String obj, DynaOuterClass.Dyna dyna) {
        this.obj = obj;
        this.dyna = dyna;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public DynaOuterClass.Dyna getDyna() {
        return dyna;
    }

    /**
     * Returns this so calls can be chained, while setObj returns void and cannot continue a chain.
     */
    public DynaEvent setDyna(DynaOuterClass.Dyna dyna) {
        this.dyna = dyna;
        return this;
    }
}
