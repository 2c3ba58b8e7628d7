// Stand-in for Dianping Logan (not served by the registry): the settings Logan.init takes.
package com.dianping.logan;

/**
 * Where Logan keeps its buffer and its log files. The encryption key and IV are kept with the
 * settings; this stand-in writes plain text and does not encrypt with them.
 */
public class LoganConfig {

    private final String cachePath;
    private final String path;
    private final byte[] encryptKey16;
    private final byte[] encryptIv16;

    private LoganConfig(Builder builder) {
        this.cachePath = builder.cachePath;
        this.path = builder.path;
        this.encryptKey16 = builder.encryptKey16;
        this.encryptIv16 = builder.encryptIv16;
    }

    /** The folder of the write buffer, which survives a crash until the next flush. */
    String getCachePath() {
        return cachePath;
    }

    /** The folder of the log files, one per day. */
    String getPath() {
        return path;
    }

    public static class Builder {
        private String cachePath;
        private String path;
        private byte[] encryptKey16;
        private byte[] encryptIv16;

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            this.encryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            this.encryptIv16 = encryptIv16;
            return this;
        }

        /**
         * Both folders are needed; the key and IV, when given, must be 16 bytes as Logan's AES-128
         * requires.
         */
        public LoganConfig build() {
            if (cachePath == null || cachePath.isEmpty() || path == null || path.isEmpty()) {
                throw new IllegalArgumentException("Logan needs a cache path and a log path");
            }
            if ((encryptKey16 != null && encryptKey16.length != 16) || (encryptIv16 != null && encryptIv16.length != 16)) {
                throw new IllegalArgumentException("Logan's key and IV must be 16 bytes");
            }
            return new LoganConfig(this);
        }
    }
}
