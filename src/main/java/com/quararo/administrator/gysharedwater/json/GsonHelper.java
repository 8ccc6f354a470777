/*
 * Holds one lazily created Gson, configured once and shared by all callers, to parse JSON into
 * objects and write objects as JSON; fromJson and toJson delegate straight to it.
 */
package com.quararo.administrator.gysharedwater.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHelper {
    private Gson gson;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile GsonHelper instance;

    private GsonHelper() {
        // Only fields marked @Expose are read or written, null fields still appear in the output,
        // and map keys that are objects serialize as JSON arrays.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create();
    }

    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    public<T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public<T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
