/*
 * Groups two nested interfaces: a marker for live presenters and a view that receives live events.
 */
package com.quavivia.yingstock.live;

public interface LiveCallbacks {

    /**
     * 底层Presenter标识
     */
    interface LiveMarker {

    }

    /**
     * 回调
     */
    interface LiveEventListener extends LiveView{
        /**
         * Reports one event by an integer action code with any number of untyped extra arguments.
         */
        void onEvent(int action, Object ... params);
    }
}
