/*
 * Persists lists and maps as Gson JSON in a SharedPreferences file named APP_LOCAL_CACHE, apart
 * from the package-named file that Preferences uses. Keys in the two files never collide, and
 * clearAll here leaves that other file intact. loadList never throws for bad arguments or corrupt
 * stored data.
 */
package com.eltaza.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalCacheUtil {

    private static final String PREF_NAME = "APP_LOCAL_CACHE";

    /**
     * 保存泛型List
     */
    public static <T> void saveList(Context context, String key, List<T> dataList) {

        // A null list returns early and leaves whatever is already stored under the key unchanged,
        // rather than removing it.
        if (context == null || dataList == null) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (dataList != null) {
            String json = new Gson().toJson(dataList);
            editor.putString(key, json);
        } else {
            editor.remove(key);
        }
        editor.apply();

    }


    /**
     * 加载泛型List(兼容空值、脏数据)
     */
    public static <T> List<T> loadList(Context context, String key, Type type) {

        List<T> list = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(key) || type == null) {
            return list;
        }

        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String json = preferences.getString(key, null);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // The type must be the full list type, such as new
                // TypeToken<List<Item>>(){}.getType(); passing Item.class makes parsing a stored
                // array fail, which deletes the entry below.
                list = gson.fromJson(json, type);
                // Gson returns null for stored JSON null, and that is replaced here by an empty
                // list.
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            // 脏数据兜底：清除问题缓存，返回空列表
            try {
                // Unreadable JSON is deleted so that the next load starts clean instead of failing
                // again.
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
            } catch (Exception ignored) {
            }
            list = new ArrayList<>();
        }
        return list;

    }


    /**
     * 保存Map<String,Object>
     */
    public static void saveMap(Context context, String key, Map<String, Object> map) {

        if (context == null) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Unlike saveList, a null map removes the key.
        if (map != null) {
            String json = new Gson().toJson(map);
            editor.putString(key, json);
        } else {
            editor.remove(key);
        }
        editor.apply();

    }

    /**
     * 加载Map<String,Object>
     */
    public static Map<String, Object> loadMap(Context context, String key) {

        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(key, null);
        if (json != null) {
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Gson reads untyped numbers back as Double, so a stored 3 comes back as 3.0;
            // malformed JSON throws here, since this method has no catch.
            return new Gson().fromJson(json, type);
        }
        return new HashMap<>();

    }


    public static void removeKey(Context context, String key) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
    
    /**
     * clear() wipes every key, but only in this file.
     */
    public static void clearAll(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }


}
