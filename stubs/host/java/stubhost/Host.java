/*
 * Stand-in for the device this app runs on: Robolectric is its host here. These helpers do what
 * the device would (start the screen an Intent names, run the main loop while network answers
 * arrive, let time pass, deliver a result back) and print what a screen shows. The start command
 * (LaunchApp) and the tests drive the app through them.
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

public final class Host {
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private Host() {
    }

    /** Starts the replacement back end, unless the test run has started it already. */
    public static void server() {
        StubServer.ensureStarted();
    }

    /** Starts the screen the intent names and runs it to resumed, as the device would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Intent the device's launcher sends: the manifest's MAIN/LAUNCHER screen. */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(app, info.activityInfo.name);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen `from` asked for last, or returns null when it asked for none. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** The Intent `from` started last, without starting it (null if none). */
    public static Intent peekNext(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Hands a screen started for a result its result, as the device does when it finishes. */
    public static void deliverResult(Activity from, Activity started) {
        ShadowActivity shadow = shadowOf(started);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Ends a screen that has left the display, as the device does: pause, stop, destroy. */
    public static void close(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** A screen goes behind the one it started and comes back when that one finishes. */
    public static void returnTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
    }

    /** Runs the main loop (network answers arrive on other threads) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the main loop for a while of real time, so that pending answers arrive. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Lets time pass on the main loop (delayed messages, animations). */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The texts a screen shows, one per line: its visible text views and input fields. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.toString().trim().length() > 0) {
                out.append("  ").append(shown.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }
}
