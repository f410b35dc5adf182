/*
 * Stand-in for the device this app runs on: Robolectric is its host here. These helpers do what
 * the device would (start the screen an Intent names, run the main loop while network answers
 * arrive, let time pass, deliver a result back) and print what a screen shows. The start command
 * (LaunchApp) and the tests drive the app through them.
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.net.RestApiAdapter;
import com.branovia.m.sat.constant.vitamio.word.StudyTaskManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;

import stubserver.StubServer;

public final class Host {
    private static Application process;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Host() {
    }

    /** Starts the replacement back end, unless the test run has started it already. */
    public static void server() {
        StubServer.ensureStarted();
    }

    /** Starts the screen the intent names and runs it to resumed, as the device would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        newProcess();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric gives each test a new Application but keeps the classes' statics, as no device
     * would: a test's app must not use the Retrofit client an earlier test's app built, whose cookie
     * interceptors read and write that app's preferences; nor may it find the chat still connected.
     * So the first screen of each test starts as in a new process (a test that calls the app's api before its first screen calls this
     * first).
     */
    public static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == process) {
            return;
        }
        process = app;
        // A device's player knows the length of each source it is given, and answers a call made
        // in the wrong state with an error; a test may still set its own lengths.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        App.RongCloudISConnected = false;
        RongIM.getInstance().disconnect();
        try {
            Field retrofit = RestApiAdapter.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(null, null);
            // the drill's task manager keeps the api of the screen that made it
            Field tasks = StudyTaskManager.class.getDeclaredField("instance");
            tasks.setAccessible(true);
            tasks.set(null, null);
        } catch (ReflectiveOperationException e) {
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

    /**
     * Starts the screen `from` asked for last (an implicit Intent goes to the screen whose
     * intent-filter answers it), or returns null when it asked for none.
     */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) {
            ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
            intent = info == null ? null : new Intent(intent).setClassName(from, info.activityInfo.name);
        }
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** Closes a screen as the device does once it has finished: pause, stop, destroy. */
    public static void close(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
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

    /** The device's phone: a SIM with a device id, and the phone permission the app asks for granted. */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
    }

    /** A screen goes behind the one it started and comes back when that one finishes. */
    public static void returnTo(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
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

    /**
     * Taps the visible text as a finger would: the nearest view around it that takes clicks, or
     * the list row it sits in.
     */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        }
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" takes no tap");
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
