/*
 * Two entry points: a general request and a varargs request naming permissions.
 */
package com.renrilio.goskibase.unread;

/**
 * 权限请求接口
 */
public interface PermissionRequester {

    public void requestPermission();

    public void requestSignPermission(String... permission);
}
