/*
 * Static wrappers around one Gson with default settings, shared by every caller; writing catches
 * nothing, while both readers turn a JsonSyntaxException into null.
 */
package com.renrilio.goskibase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning beans into JSON and back. Text that does not parse gives null.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonWithType(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Only JsonSyntaxException is caught; Gson also returns null for null or empty input,
            // so a null result can mean bad text or no text at all.
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
