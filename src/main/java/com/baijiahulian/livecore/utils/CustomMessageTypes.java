package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.models.CustomMessage2;

import java.util.ArrayList;
import java.util.List;

public class CustomMessageTypes {

    private static ArrayList<CustomMessage2> customTypes;

    /**
     * The list is built on first call under the class lock. Every caller gets the same mutable
     * ArrayList instance.
     */
    public synchronized static List<CustomMessage2> getTypes() {
        if (customTypes == null) {
            customTypes = new ArrayList<>();

            customTypes.add(new CustomMessage2("exam", "*"));
            customTypes.add(new CustomMessage2("send_prize", "*"));
            customTypes.add(new CustomMessage2("custom_webpage", "*"));
        }

        return customTypes;
    }
}
