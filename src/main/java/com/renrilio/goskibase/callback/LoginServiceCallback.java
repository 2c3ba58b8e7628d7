package com.renrilio.goskibase.callback;

/**
 * The type under which the login component registers itself on StartupManager at start-up. No
 * code calls back through it, so it declares no methods and an implementation has nothing to
 * override.
 */
public interface LoginServiceCallback {
}
