// Stand-in for the Hyphenate (Easemob) chat SDK: connection state reports.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
