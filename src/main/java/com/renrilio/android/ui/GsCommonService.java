/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.renrilio.android.ui;

import cn.jpush.android.service.JCommonService;

public class GsCommonService extends JCommonService {
}
