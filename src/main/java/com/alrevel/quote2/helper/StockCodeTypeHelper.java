/*
 * Caches a string-to-integer code type map in memory and keeps it as one JSON string in a private
 * SharedPreferences file. initSharePreferences must run first: it opens the preferences and loads
 * any saved map. Each onSaveCodeType call then serializes the whole map and writes it back, while
 * getCodeType reads only the in-memory copy.
 */
package com.alrevel.quote2.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;

public class StockCodeTypeHelper {

    private static final String FILE_NAME = "stock_code_type_cache";
    private static final String CACHE_KEY = "code_type_cache";

    private static StockCodeTypeHelper mHelper;
    private static SharedPreferences mPreferences;
    /**
     * Static, but assigned in the private constructor, so it is set once getInstance has run.
     */
    private static Gson mGson;
    private HashMap<String, Integer> mCodeTypeMap;


    private StockCodeTypeHelper() {
        mGson = new Gson();
    }

    public static StockCodeTypeHelper getInstance() {
        if (mHelper == null) {
            synchronized (StockCodeTypeHelper.class) {
                if (mHelper == null) {
                    mHelper = new StockCodeTypeHelper();
                }
            }
        }
        return mHelper;

    }

    public void initSharePreferences(Context context){
        // The application context ties the preferences to the app rather than to the component
        // passed in; mPreferences must be set before onSaveCodeType, which writes through it.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        getLocalMemory();
    }

    public void onSaveCodeType(String key,int value,int type){
        if (TextUtils.isEmpty(key)) return;
        if (mCodeTypeMap == null) {
            mCodeTypeMap = new HashMap<>();
        }
        // A repeated key overwrites its value; the third argument is not stored.
        mCodeTypeMap.put(key,value);
        onSaveToLocalMemory();
    }


    public int getCodeType(String key){
        // Returns 0 for an empty key, when no map has been loaded or saved, or when the key is
        // absent.
        if (!TextUtils.isEmpty(key) && mCodeTypeMap != null && !mCodeTypeMap.isEmpty()) {
            Integer integer = mCodeTypeMap.get(key);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }


    /**
     * 拿出本地缓存的缓存
     */
    private void getLocalMemory() {
        // Parse or read errors are swallowed, leaving the map as it was, so lookups return 0 until
        // a save creates a new map.
        try {
            String s = mPreferences.getString(CACHE_KEY, "");
            if (!TextUtils.isEmpty(s)) {
                Type type = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                mCodeTypeMap = fromJson(s, type);
            }
        }catch (Exception ignored){
        }
    }



    private void onSaveToLocalMemory(){
        String json = toJson(mCodeTypeMap);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        mPreferences.edit().putString(CACHE_KEY, json).apply();
    }

    private <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        // Calls go through NBSGsonInstrumentation, which receives the Gson instance, whenever
        // mGson is set; the direct Gson call is taken only if mGson is null.
        if (!(mGson instanceof Gson)){
            return mGson.fromJson(json, type);
        }else {
            return NBSGsonInstrumentation.fromJson(mGson, json, type);
        }
    }

    private <T> String toJson(T object) {
        if (!(mGson instanceof Gson)) {
            return mGson.toJson(object);
        }else {
            return NBSGsonInstrumentation.toJson(mGson,object);
        }
    }



}
