/*
 * Base for JSON response models. It provides a status/code success test, a shared lazily built
 * Gson, and static helpers that persist data in the SharedPreferences file "share_data". A whole
 * response is cached as JSON under its class's simple name. clear writes "" there, getCache parses
 * it back, and getPerf does the same for any key. get and put choose the typed preference accessor
 * from the runtime type of the default or value.
 */
package com.belmemex.fenlabex.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlabex.common.entity.NoProguard;

import java.util.HashMap;

public class RspBase implements NoProguard {
    /**
     * Cache-type codes reported by getCacheType. This class itself only returns CACHE_NONE.
     */
    public static Integer CACHE_NONE = 0;
    public static Integer CACHE_SD_CARD = 1;
    public static Integer CACHE_MEMERY = 2;

    public static  HashMap<String, RspBase> cacheMap;
    public String status;
    /**
     * Defaults to Integer.MAX_VALUE so that a response without a code does not pass the code == 0
     * test.
     */
    public int code = Integer.MAX_VALUE;
    public String error;

    /**
     * Built on first use without locking, so concurrent first calls may each create one.
     */
    public static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public RspBase() {
    }

    public Integer getCacheType() {
        return CACHE_NONE;//不进行缓存
    }

    /**
     * A response succeeds if either check holds. For example, status "fail" with code 0 still
     * counts as success.
     */
    public boolean isSuccess() {
        return "ok".equals(this.status) || (this.code == 0);
    }

    public static <T extends RspBase> void clear(Context context, Class cls) {
        put(context, cls.getSimpleName(), "");
    }

    /**
     * A missing key reads as "", for which Gson returns null, so the result is null. Malformed
     * JSON is printed and also gives null.
     */
    public static <T extends RspBase> T getCache(Context context, Class cls) {
        String cache = (String) get(context, cls.getSimpleName(), "");
        T rsp = null;
        try {
            rsp = (T) getGson().fromJson(cache, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (rsp != null) {
            return rsp;
        }
        return null;
    }

    public static <T extends RspBase> T getPerf(Context context, String key, Class cls) {
        String cache = (String) get(context, key, "");
        T rsp = null;
        try {
            rsp = (T) getGson().fromJson(cache, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (rsp != null) {
            return rsp;
        }
        return null;
    }

    public static Object get(Context context, String str, Object obj) {
        if (context == null) {
            LogUtils.e("dev context null");
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("share_data", 0);
        if (obj instanceof String) {
            return preferences.getString(str, (String) obj);
        }
        if (obj instanceof Integer) {
            return Integer.valueOf(preferences.getInt(str, ((Integer) obj).intValue()));
        }
        if (obj instanceof Boolean) {
            return Boolean.valueOf(preferences.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(preferences.getFloat(str, ((Float) obj).floatValue()));
        }
        if (obj instanceof Long) {
            return Long.valueOf(preferences.getLong(str, ((Long) obj).longValue()));
        }
        // Any other default type, including null, returns null without reading.
        return null;
    }

    public static void put(Context context, String str, Object obj) {
        // Null is stored as "", the same value clear writes.
        if (obj == null) {
            obj = "";
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("share_data", 0).edit();
        if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Long) obj).longValue());
        } else {
            // Other types are stored as their toString text.
            edit.putString(str, obj.toString());
        }
        // commit writes synchronously and blocks until the data is on disk.
        edit.commit();
    }

}
