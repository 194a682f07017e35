/*
 * Stores the profile in the private preferences file "session" and picks the launch target by
 * whether the id key is present.
 */
package mylife.mystyle.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import mylife.mystyle.Home;
import mylife.mystyle.Registration;

/**
 * Keeps the registered profile and sends a launch to Home once there is one, else to Registration.
 */
public class SessionManager {
    private static final String KEY_ID = "id";
    Context context;
    SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but the in-memory values change at once, so a
     * checkRegister call right after sees the id.
     */
    public void CreateRegisterSession(String id, String user_name, String email_id, String mobile_no, String address) {
        pref.edit()
                .putString(KEY_ID, id)
                .putString("user_name", user_name)
                .putString("email_id", email_id)
                .putString("mobile_no", mobile_no)
                .putString("address", address)
                .apply();
    }

    public void checkRegister() {
        Class<?> next = pref.contains(KEY_ID) ? Home.class : Registration.class;
        // Starts the activity from the stored context and finishes no caller.
        context.startActivity(new Intent(context, next));
    }
}
