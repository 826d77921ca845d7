/*
 * Holds one ResponseSysAlarm, which starts null because no constructor sets it.
 */
package com.alrevel.quote2.events;

import quote.Service;

public class SystemAlarmEvent {

    /**
     * Marked transient, so Java serialization would skip this field.
     */
    private transient Service.ResponseSysAlarm response;


    public Service.ResponseSysAlarm getResponse() {
        return response;
    }

    public void setResponse(Service.ResponseSysAlarm response) {
        this.response = response;
    }
}
