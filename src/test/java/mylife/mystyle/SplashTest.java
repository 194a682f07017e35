/*
 * Checks that Splash starts Registration when no session is stored and Home when one is, and then
 * finishes.
 */
package mylife.mystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import mylife.mystyle.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {
    private void launchOpens(Class<?> next) {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs 3 s of looper time at once, so Splash's delayed step can fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchOpensRegistration() {
        launchOpens(Registration.class);
    }

    @Test
    public void storedSessionOpensHome() {
        // Writes to the application's preferences, which Splash reads; each Robolectric test
        // starts with empty preferences, so the other test sees no session.
        new SessionManager(RuntimeEnvironment.getApplication()).CreateRegisterSession("7", "u", "e", "m", "a");
        launchOpens(Home.class);
    }
}
