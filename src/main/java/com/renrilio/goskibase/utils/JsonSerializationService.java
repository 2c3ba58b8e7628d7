/*
 * Every method forwards to JsonUtils, so text that fails to parse comes back as null rather than
 * as an exception.
 */
package com.renrilio.goskibase.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

/**
 * 路由对象参数的 JSON 序列化服务
 * The service ARouter asks for when an @Autowired field holds an object: objects travel as JSON
 * text in the extras and are read back with the app's shared Gson (JsonUtils).
 */
@Route(path = "/base/json")
public class JsonSerializationService implements SerializationService {

    @Override
    public void init(Context context) {
        // JsonUtils holds its Gson statically, so there is nothing to set up per context.
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JsonUtils.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // The Type overload lets generic targets, such as a list of beans, be read with their
        // element type, which a Class argument cannot express.
        return JsonUtils.fromJson(input, clazz);
    }
}
