// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry): per-session settings.
// Stand-in sessions never fetch the page themselves, so there is nothing to tune.
package com.tencent.sonic.sdk;

public final class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    /**
     * No setters here, unlike VasSonic's builder.
     */
    public static class Builder {

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
