/*
 * Stand-in for the host app's JSON helper, on Gson.
 */
package com.pridator.utils.network.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String jsonFromObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T objectFromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
