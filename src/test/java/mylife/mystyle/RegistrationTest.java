/*
 * Builds Registration against three adduser answers and checks the toast, the next screen and the
 * dialog. register expects the call to go out while the activity starts, with no typing by the
 * test.
 */
package mylife.mystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import mylife.mystyle.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTest {
    private Activity register(final String answer) throws Exception {
        serve(call -> call.startsWith("/adduser?") ? answer : "");
        Activity registration = Robolectric.buildActivity(Registration.class).setup().get();
        settle();
        return registration;
    }

    @Test
    public void registeredStoresSessionAndOpensHome() throws Exception {
        // Status "1" with a user object must toast msg, start Home and finish Registration.
        Activity registration = register(answer("1", "Registered", "{\"id\":\"7\",\"user_name\":\"u\",\"email_id\":\"e\",\"mobile_no\":\"m\",\"address\":\"\"}"));
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        assertTrue(registration.isFinishing());

        // The stored session makes checkRegister choose Home over Registration.
        new SessionManager(registration).checkRegister();
        assertEquals(Home.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherStatusShowsMessageAndStays() throws Exception {
        Activity registration = register(answer("0", "Please fill in every field", "{}"));
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertFalse(registration.isFinishing());
    }

    @Test
    public void failedCallToastsItsMessageAndDismissesTheDialog() throws Exception {
        // "{}" parses but has no msg, so org.json's JSONException message "No value for msg"
        // reaches the toast through onResponseFailure, which must also dismiss the dialog.
        register("{}");
        assertEquals("No value for msg", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
