/*
 * Robolectric tests drive the SDK by pressing buttons by label and reading the screen and the
 * latest toast, with a local InitServer in place. They cover the privacy prompt, the age rule, the
 * minor's time window, repeated real-name entry, and ad events with their statistics.
 */
package com.dranodex.clsdk;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.shadows.ShadowToast.*;
import static stub.Start.*;

import android.app.*;
import android.content.*;
import android.os.*;

import com.dranodex.clsdk.bean.*;
import com.dranodex.clsdk.utils.*;

import org.cocos2dx.javascript.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.time.*;
import java.util.*;

import stub.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * The birth values TimeUtil reads from these are 19900101 for ADULT and 20150101 for MINOR.
     * MINOR's final X still passes the \d{17}[\dX] format check.
     */
    private static final String ADULT = "110101199001011234", MINOR = "11010120150101123X";
    private InitServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = new InitServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("P_F_PRI", 0);
        AppActivity.events.clear();
    }

    @After
    public void tearDown() throws Exception {
        CLSingleSdk.getInstance().onDestroy(null);
        server.stop();
    }

    /**
     * Starts as a returning user: privacy is already agreed through khsp, and the given number is
     * stored as kic, so VerifyStatus counts the user as verified unless it is empty. The splash
     * activity is returned because current can move on to the game.
     */
    private Activity start(String idCard) throws Exception {
        prefs.edit().clear().putBoolean("khsp", true).putString("kic", idCard).commit();
        launch();
        Activity splash = current;
        press("允许");
        return splash;
    }

    /**
     * Looks at both the screen and the latest toast, so a message passes whichever way it was
     * shown.
     */
    private static void shows(String text) {
        String shown = screen() + getTextOfLatestToast();
        assertTrue(shown, shown.contains(text));
    }

    @Test
    public void privacyRefuseAgreeExitAndLaterStart() throws Exception {
        launch();
        press("不同意");
        shows("[隐私协议]");
        press("同意");
        assertTrue(prefs.getBoolean("khsp", false));
        press("允许");
        shows("[实名认证]");
        prefs.edit().clear().commit();
        launch();
        press("退出");
        assertTrue(current.isFinishing());
    }

    @Test
    public void ageRule() throws Exception {
        Activity splash = start(MINOR);
        press("退出游戏");
        assertTrue(splash.isFinishing());
        server.flags = "1,0,0,1";
        start(MINOR);
        assertTrue(current instanceof AppActivity && !prefs.getBoolean("kia", false));
        splash = start(ADULT);
        assertTrue(splash.isFinishing() && current instanceof AppActivity && prefs.getBoolean("kia", false));
        prefs.edit().remove("kic").commit();
        launch();
        press("允许");
        assertTrue(current instanceof AppActivity);
    }

    @Test
    public void holidayAtEightLetsMinorPlayUntilTheHourEnds() throws Exception {
        server.flags = "1,1,1,1";
        // CALLS_REAL_METHODS keeps getAgeFromIdCard real while getHour is stubbed.
        try (var time = mockStatic(TimeUtil.class, CALLS_REAL_METHODS)) {
            time.when(TimeUtil::getHour).thenReturn(20);
            start(MINOR);
            // The first idle minute runs the minute check at hour 20, which reposts it. At hour 21
            // the next minute shows the notice, whose exit finishes the game activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            time.when(TimeUtil::getHour).thenReturn(21);
            shows("[CL Game]");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            press("退出游戏");
            assertTrue(current instanceof AppActivity && current.isFinishing());
        }
    }

    @Test
    public void realNameIsAskedAgainUntilRightAndInitErrorsAreTold() throws Exception {
        for (String[] check : new String[][]{{"1,1,0,0", "身份证号格式不正确"}, {"1,1,0,1", "姓名或身份证号不正确"}}) {
            server.flags = check[0];
            start("");
            press("提交");
            shows("请输入姓名和身份证号");
            // A 17-digit number is rejected and the real-name dialog comes back through
            // RealNameFailCallback. ADULT is then accepted and saved as kic.
            press("姓名=张三", "身份证号=11010119900101123", "提交");
            shows("[实名认证]");
            shows(check[1]);
            press("姓名=张三", "身份证号=" + ADULT, "提交");
            assertTrue(current instanceof AppActivity && prefs.getString("kic", "").equals(ADULT));
        }
        server.flags = "500";
        start("");
        shows("[实名认证]");
        shows("code=500");
        server.stop();
        start("");
        shows("JSON解析异常");
    }

    @Test
    public void adsReachTheGameAndStatistics() throws Exception {
        var game = Robolectric.buildActivity(AppActivity.class).setup();
        CLSingleSdk sdk = CLSingleSdk.getInstance();
        current = game.get();
        press("显示视频广告", "打开或安装应用");
        shows("请先加载广告");
        // Calling init again reloads the ad plugin from the asset config and keeps the game's own
        // listener.
        sdk.init(current, false, sdk.getInitListener());
        press("加载视频广告", "显示视频广告");
        shows("[奖励：金币 x 10]");
        // Clicking the ad prepares the install offer, so the later open-or-install call shows a
        // dialog and returns 1. Watching another ad adds a second show and reward.
        press("点击广告", "看完", "加载视频广告", "显示视频广告", "再看一个", "打开或安装应用", "安装");
        Advertise unknown = new Advertise();
        unknown.setAdSpaceId("9999");
        sdk.loadVideoAd(current, unknown);
        press("加载视频广告");
        game.destroy();
        press("显示视频广告");
        assertEquals("showOpenOrInstallAppDialog=0,onAdLoaded 1001,onAdShow 1001,onAdClick 1001,onAdReward 1001,onAdLoaded 1001,"
                + "onAdShow 1001,onAdReward 1001,onAdShow 1001,onAdReward 1001,showOpenOrInstallAppDialog=1,onButtonClick 1,"
                + "onAdLoadFail 9999,onAdLoaded 1001", String.join(",", AppActivity.events));
        // The events are compared as sets, so a repeated show or click report counts once.
        assertEquals(Set.of("ad_show 102345678", "ad_click 102345678"), new HashSet<>(server.statistics));
    }
}
