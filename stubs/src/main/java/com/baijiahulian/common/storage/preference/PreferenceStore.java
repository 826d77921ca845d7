// Stand-in for the maker's storage library: string preferences in a named SharedPreferences file.
package com.baijiahulian.common.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
