// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
