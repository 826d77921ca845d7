// Stand-in for the Hyphenate (Easemob) chat SDK: groups; this machine has none to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public synchronized void loadAllGroups() {
    }
}
