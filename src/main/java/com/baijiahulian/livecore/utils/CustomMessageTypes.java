/*
 * Supplies the fixed set of custom message types, each registered with a "*" second argument.
 */
package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.models.CustomMessage;

import java.util.ArrayList;
import java.util.List;

public class CustomMessageTypes {

    private static ArrayList<CustomMessage> customTypes;

    /**
     * Built lazily under the class lock, so the list is created once. The same mutable list is
     * returned to every caller, so a change made by one caller is seen by all.
     */
    public synchronized static List<CustomMessage> getTypes() {
        if (customTypes == null) {
            customTypes = new ArrayList<>();

            customTypes.add(new CustomMessage("exam", "*"));
            customTypes.add(new CustomMessage("send_prize", "*"));
            customTypes.add(new CustomMessage("custom_webpage", "*"));
        }

        return customTypes;
    }
}
