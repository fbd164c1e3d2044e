/*
 * Parses JSON strings into objects with Gson, either by class through one shared instance created
 * in the static initializer, or by reflective Type with a new Gson on each call.
 */
package com.example.tianheng.driver.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T t = null;

        if (gson != null) {
            t = gson.fromJson(json, cls);
        }
        return t;
    }

    public static <T> T fromJsonType(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
