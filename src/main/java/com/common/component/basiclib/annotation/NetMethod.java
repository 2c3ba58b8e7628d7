package com.common.component.basiclib.annotation;

import com.common.component.basiclib.type.NetType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @描述: 网络状态监测
 * <p>
 * 自定义需要监听网络状态改变的方法层级
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetMethod {
    /**
     * NetType 网络状态
     */
    NetType nettype() default NetType.AUTO;//默认 AUTO
}
