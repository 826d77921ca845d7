/*
 * Gives each app install a stable UUID kept in a private SharedPreferences file. The first
 * construction loads the stored id or creates and saves a new one. The static field is then shared
 * by every later instance, whose Context is not used.
 */
package com.baijiahulian.livecore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Provide device unique identifier.
 */
public class DeviceIdProvider {

    protected final static String PREFS_FILE_NAME = "device_id.xml";
    protected static final String PREF_KEY_DEVICE_ID = "device_id";

    protected static UUID deviceId; // unique per install

    public DeviceIdProvider(Context context) {
        // The check before and inside the class lock lets only one thread load or create the id.
        if (deviceId == null) {
            synchronized (DeviceIdProvider.class) {
                if (deviceId == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREF_KEY_DEVICE_ID, null);

                    if (id != null) {
                        // UUID.fromString throws IllegalArgumentException if the stored string is
                        // not a valid UUID.
                        deviceId = UUID.fromString(id);
                    } else {
                        // Reached only when no id is stored yet. commit writes synchronously, so a
                        // later process reads the same id back.
                        deviceId = UUID.randomUUID();

                        // Write new ID.
                        prefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceId() {
        return deviceId;
    }


}
