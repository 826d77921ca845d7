/*
 * Base for the presenters: it keeps the RoomContext given at construction and hands it to
 * subclasses through getContext.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.RoomContext;

public class BaseController {

    private RoomContext context;

    BaseController(RoomContext context) {
        this.context = context;
    }

    protected final RoomContext getContext(){
        return context;
    }

    public void destroy() {
    }
}
