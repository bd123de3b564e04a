// Stand-in for the GroMore ad SDK, an ad service.
package com.bytedance.msdk.api.v2;

public interface GMAppDialogClickListener {
    void onButtonClick(int buttonType);
}
