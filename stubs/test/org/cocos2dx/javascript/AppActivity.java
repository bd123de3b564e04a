// Stand-in for the game, which the splash starts and which calls the SDK.
package org.cocos2dx.javascript;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.dranodex.clsdk.*;
import com.dranodex.clsdk.bean.*;
import com.dranodex.clsdk.listener.*;

import java.lang.reflect.*;
import java.util.*;

/**
 * Logs init-listener callbacks with their ad space id into the static events list, then shows
 * buttons that load or show a video ad and open the install dialog.
 */
public class AppActivity extends Activity {
    public static final List<String> events = new ArrayList<>();

    private static Object log(String event) {
        System.out.println("game: " + event);
        events.add(event);
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLSingleSdk sdk = CLSingleSdk.getInstance();
        sdk.init(this, true, (CLInitListener) Proxy.newProxyInstance(getClassLoader(),
                new Class<?>[]{CLInitListener.class}, (proxy, method, args) -> log(method.getName() + " " + ((Advertise) args[0]).getAdSpaceId())));
        Advertise advertise = new Advertise();
        advertise.setAdSpaceId("1001");
        advertise.setRewardName("金币");
        advertise.setRewardCount(10);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "加载视频广告", view -> sdk.loadVideoAd(this, advertise));
        addButton(layout, "显示视频广告", view -> sdk.showVideoAd(this, advertise));
        addButton(layout, "打开或安装应用", view -> log("showOpenOrInstallAppDialog="
                + sdk.showOpenOrInstallAppDialog(this, type -> log("onButtonClick " + type))));
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    @Override
    protected void onDestroy() {
        CLSingleSdk.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
