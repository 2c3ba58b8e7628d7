/*
 * Looks up a field by name on an object's class or any superclass and makes it accessible.
 */
package com.renrilio.goskibase.utils;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static Field findField(Object object, String fieldName) {
        Class<?> clazz = object.getClass();

        while (clazz != null) {
            Field field = null;
            try {
                field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally so the search climbs one class per pass; the nearest declaration
                // wins, and once past Object a RuntimeException is thrown.
                clazz = clazz.getSuperclass();
            }
            if (field != null) {
                return field;
            }
        }
        throw new RuntimeException("can not find " + fieldName + " filed");
    }
}
