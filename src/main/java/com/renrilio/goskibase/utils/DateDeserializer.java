/*
 * Gson deserializer that turns a JSON string in yyyy-MM-dd HH:mm:ss form into a Date in the
 * default time zone.
 */
package com.renrilio.goskibase.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateDeserializer implements JsonDeserializer<Date> {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Non-primitive elements, such as JSON null or an object, give null instead of an error.
        if (json instanceof JsonPrimitive){
            String date = json.getAsJsonPrimitive().getAsString();
            if (date==null || date.equals("")) {
                return null;
            }
            try {
                // The one SimpleDateFormat is shared by every call and is not thread-safe, so
                // parsing is serialized on it.
                synchronized (DATE_FORMAT) {
                    return DATE_FORMAT.parse(date);
                }
            } catch (ParseException e) {
                throw new IllegalArgumentException("时间格式有误，无法解析", e);
            }
        }else {
            return null;
        }
    }
}
