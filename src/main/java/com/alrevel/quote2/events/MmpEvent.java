/*
 * Pairs an Mmp message with an objs string, both stored as given by the constructor and
 * replaceable through the setters.
 */
package com.alrevel.quote2.events;

import quote.DynaOuterClass;

public class MmpEvent {
    private DynaOuterClass.Mmp mmp;
    private String objs;

    public MmpEvent(String objs, DynaOuterClass.Mmp mmp) {
        this.objs = objs;
        this.mmp = mmp;
    }

    public DynaOuterClass.Mmp getMmp() {
        return mmp;
    }

    /**
     * Returns this for chaining, whereas setObjs returns void.
     */
    public MmpEvent setMmp(DynaOuterClass.Mmp mmp) {
        this.mmp = mmp;
        return this;
    }

    public String getObjs() {
        return objs;
    }

    public void setObjs(String objs) {
        this.objs = objs;
    }
}
