/* The start: runs the splash against the init stand-in, printing each screen. -Dpress: see the README. */
package stub;

import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.dranodex.clsdk.*;

import org.cocos2dx.javascript.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.*;

/**
 * Launches the splash under Robolectric, then applies each comma-separated press step: a view's
 * text clicks it, text=value types into it, 允许 grants the last permission request; after each step
 * it waits for idle and prints the screen and latest toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static Activity current;

    @Test
    public void start() throws Exception {
        InitServer server = new InitServer();
        server.flags = System.getProperty("flags", server.flags);
        launch();
        for (String step : ("-," + System.getProperty("press", "")).split(",")) {
            if (!step.equals("-")) {
                press(step);
            }
            System.out.println("> " + step + "\nscreen: " + screen() + "\ntoast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    public static void launch() throws InterruptedException {
        current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
    }

    /** Runs the main looper until no task is left, then brings a started game up. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Stops only after three consecutive 30 ms rounds with no active pool task; any busy round
        // resets the count.
        for (int quiet = 0; quiet < 3; quiet = pool.getActiveCount() == 0 ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(current).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            System.out.println("started: " + started.getComponent().getClassName());
            current = Robolectric.buildActivity(AppActivity.class, started).setup().get();
            settle();
        }
    }

    public static void press(String... steps) throws InterruptedException {
        for (String step : steps) {
            String[] field = step.split("=");
            View view = walk(root(), field[0], new StringBuilder());
            if (step.equals("允许")) {
                var request = shadowOf(current).getLastRequestedPermission();
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
            } else if (field.length > 1) {
                ((TextView) view).setText(field[1]);
            } else {
                view.performClick();
            }
            settle();
        }
    }

    public static String screen() {
        StringBuilder out = new StringBuilder();
        walk(root(), "", out);
        return out.toString();
    }

    private static View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : current.getWindow()).getDecorView();
    }

    /** Adds the visible texts (or hints) to out; returns the first view showing text. */
    private static View walk(View view, String text, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.length() > 0 || textView.getHint() == null ? textView.getText() : textView.getHint();
            out.append(shown.length() > 0 ? "[" + shown + "] " : "");
            found = text.contentEquals(shown) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = walk(((ViewGroup) view).getChildAt(i), text, out);
            found = found == null ? child : found;
        }
        return found;
    }
}
