package com.alrevel.quote2.events;

/**
 * Carries a SocketState value to the subscribers of Quote.subscribeState.
 */
public class SocketStateEvent {
    private int state;

    public SocketStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
