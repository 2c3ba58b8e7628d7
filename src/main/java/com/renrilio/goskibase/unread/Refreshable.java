/*
 * One no-argument method through which an implementer reloads its own data.
 */
package com.renrilio.goskibase.unread;

/**
 * <p>动态刷新管理回调接口</p>
 */

public interface Refreshable {
    void refreshData();
}
