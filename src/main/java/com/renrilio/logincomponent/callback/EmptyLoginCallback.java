/*
 * Implements LoginServiceCallback with an empty body, so every behaviour comes from the interface
 * itself.
 */
package com.renrilio.logincomponent.callback;

import com.renrilio.goskibase.callback.LoginServiceCallback;

public class EmptyLoginCallback implements LoginServiceCallback {

}
