/*
 * Wraps one SharedPreferences file, named after the app package and opened in private mode, behind
 * a lazily created singleton. Objects are stored as fastjson text and parsed back on read, and a
 * null value deletes the key. getInstance must have succeeded with a non-null Context before any
 * read or write, because the static store is assigned only there.
 */
package com.eltaza.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Preferences {

    private static Preferences preferences;
    private static SharedPreferences sharedPreferences;

    public static Preferences getInstance(Context context) {

        // A null Context on the first call creates nothing and returns null; once the instance
        // exists, later calls ignore their Context.
        if (preferences == null && context != null) {
            preferences = new Preferences();
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * A String argument whose static type is String binds to the overload below and is stored raw,
     * not as a quoted JSON string.
     */
    public void write(String key, Object data) {

        if (data == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            String json = JSON.toJSONString(data);
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            sharedPreferences.edit().putString(key, json).apply();
        }

    }

    public void write(String key, String value) {

        if (value == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }

    }

    public String read(String key) {
        String value = null;
        String json = sharedPreferences.getString(key, value);
        if (json != null) {
            return json;
        }
        return value;
    }


    public JSONObject readToJsonObjectNotNull(String key) {

        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            return JSON.parseObject(json);
        }
        return new JSONObject();
    }

    public <T> T read(String key, Class<T> t) {
        T value = null;
        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            value = JSON.parseObject(json, t);
        }
        return value;
    }

    /**
     * Returns null when the key is absent, whereas readsNotNull returns an empty list.
     */
    public <T> List<T> reads(String key, Class<T> t) {
        List<T> value = null;
        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            value = JSON.parseArray(json, t);
        }
        return value;
    }

    public <T> List<T> readsNotNull(String key, Class<T> t) {

        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            return JSON.parseArray(json, t);
        }
        return new ArrayList<>();
    }


}
