/*
 * Walks the app as a user would, without assertions, printing every visible text on the way. It
 * makes two launches from Splash through each started screen to Home, two searches, and one
 * greeting share. next polls for the started intent and builds that screen from it, so extras
 * carry over.
 */
package mylife.mystyle;

import static mylife.mystyle.AppTest.idle;
import static mylife.mystyle.AppTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, against stubs/api_server.py: builds each screen that the app starts and prints
 * its class and texts (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Activity home = null;
        // Robolectric keeps preferences within one test, so the second launch runs with whatever
        // session the first one stored.
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            print(screen);
            // Follows one started activity at a time until a Home is reached.
            while (!(screen instanceof Home)) {
                screen = next(screen);
            }
            home = screen;
        }
        home.findViewById(R.id.search).performClick();
        Activity search = next(home);
        for (String word : new String[] {"dress", "zzz"}) {
            System.out.println("== typing " + word);
            ((EditText) search.findViewById(R.id.edt_search)).setText(word);
            settle();
            print(search);
        }
        home.findViewById(R.id.greetings).performClick();
        Activity greetings = next(home);
        ((RecyclerView) greetings.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        System.out.println("== share: " + shadowOf(greetings).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Builds the screen that from starts, once it has started one, and lets its answers come in. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = null;
        // Up to 100 rounds of idle, about 5 s of real sleep. If nothing was started by then,
        // intent stays null and the build below throws NullPointerException.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        print(screen);
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints only shown, non-empty TextViews; EditText is a TextView, so typed text prints
        // too. A ViewGroup is walked child by child, depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
