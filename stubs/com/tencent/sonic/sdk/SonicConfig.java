// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry): engine settings. The
// stand-in engine keeps no page cache, so there is nothing to tune.
package com.tencent.sonic.sdk;

public final class SonicConfig {

    private SonicConfig() {
    }

    /**
     * No setters here, unlike VasSonic's builder.
     */
    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
