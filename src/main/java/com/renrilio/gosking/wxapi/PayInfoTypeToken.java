/*
 * Captures the generic type BaseResp<PayInfoDat> so Gson-based JSON parsing can build it.
 */
package com.renrilio.gosking.wxapi;

import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.order.PayInfoDat;

class PayInfoTypeToken extends TypeToken<BaseResp<PayInfoDat>> {
}
