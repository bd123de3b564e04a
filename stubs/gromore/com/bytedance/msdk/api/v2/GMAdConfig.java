// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2;

/**
 * The setters ignore their values and build returns the builder itself, unlike the library
 * builder, which keeps these settings.
 */
public class GMAdConfig {
    public static class Builder extends GMAdConfig {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public GMAdConfig build() {
            return this;
        }
    }
}
