/*
 * Callback contract where onResult receives a type code and a Callback whose onDone signals
 * completion.
 */
package com.baijiahulian.livecore.listener;

public interface ConnectionListener {
    void onStart();

    void onResult(int type, Callback callback);

    interface Callback {
        void onDone();
    }
}
