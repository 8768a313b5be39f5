/*
 * Shares one Gson instance for model-to-JSON and JSON-to-model conversion. toJson leaves out null
 * fields, and fromJson gives null for an empty string.
 */
package com.lorsadex.mobile.utils.json;

import com.google.gson.Gson;

public class GsonUtil {

    private static final GsonUtil mInstance = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return mInstance;
    }

    public <T> T toModel(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public String toJson(Object model) {
        return gson.toJson(model);
    }
}
