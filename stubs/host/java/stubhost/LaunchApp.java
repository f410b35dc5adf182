/*
 * The start command's program: starts the replacement back end, then the manifest's launcher
 * under Robolectric (the app's host here), and follows the app as a user who waits would:
 * splash, the first-run guide, the home screen. It prints what each screen shows.
 * Run: see README ("Start").
 */
package stubhost;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        Host.server();
        Activity screen = Host.start(Host.launcher());
        waitAWhile();
        System.out.println(Host.screen(screen));
        // the splash moves on 5 s after its picture arrives
        Host.advance(Duration.ofSeconds(6));
        for (int step = 0; step < 5; step++) {
            Activity next = Host.next(screen);
            if (next == null) {
                break;
            }
            waitAWhile();
            System.out.println(Host.screen(next));
            if (next.getClass().getSimpleName().equals("GuidePagerAty")) {
                next.onBackPressed();
                Host.deliverResult(screen, next);
                continue;
            }
            screen = next;
        }
    }

    /** Three seconds of a user's waiting: the device's clock runs while answers and pictures arrive. */
    private static void waitAWhile() {
        Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(20));
            return false;
        }, 3000);
    }
}
