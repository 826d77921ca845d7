/*
 * Wraps a single StaticCodeVo and gives a toString that embeds it.
 */
package com.alrevel.quote2.events;

import com.alrevel.quote2.model.StaticCodeVo;

public class StaticCodeEvent {

    private StaticCodeVo staticCodeVo;

    public StaticCodeEvent(StaticCodeVo staticCodeVo) {
        this.staticCodeVo = staticCodeVo;
    }

    public StaticCodeVo getStaticCodeVo() {
        return staticCodeVo;
    }

    public StaticCodeEvent setStaticCodeVo(StaticCodeVo staticCodeVo) {
        this.staticCodeVo = staticCodeVo;
        return this;
    }

    /**
     * The output depends on StaticCodeVo's own toString. A null value prints as
     * "staticCodeVo=null" without throwing.
     */
    @Override
    public String toString() {
        return "StaticCodeEvent{" +
                "staticCodeVo=" + staticCodeVo +
                '}';
    }
}
