/*
 * Registers this device with the server as soon as the screen opens, then saves the returned user
 * profile in the session and moves to Home. onCreate finds the views and makes a random UUID. If
 * the network check passes, it calls sendregisterRequest. sendregisterRequest gives
 * NetworkController a LoadingDialog and a ResponseListener. The listener reads the JSON reply and
 * either stores the session and opens Home, or shows the server's message.
 */
package mylife.mystyle;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.UUID;

import mylife.mystyle.Rest.ApiListener;
import mylife.mystyle.Rest.LoadingDialog;
import mylife.mystyle.Rest.NetworkController;
import mylife.mystyle.Rest.ResponseListener;
import mylife.mystyle.util.CheckNetwork;
import mylife.mystyle.util.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Registration extends AppCompatActivity {
    EditText user_name, mobile_no;
    String device_id,email_id;
    Button submit;
    String strname = "", strmobile = "";
    ApiListener apiListener;
    String uuid="";
    TextView t1;
    String message;
    private final static int INITIAL_REQUEST = 1337;
    private static final String[] INITIAL_PERMS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        user_name = (EditText) findViewById(R.id.user_name);
        mobile_no = (EditText) findViewById(R.id.mobile_no);
        submit = (Button) findViewById(R.id.submit);

        // A new random UUID is made on each onCreate, so a recreated activity registers with a
        // different value.
        uuid=UUID.randomUUID().toString();
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // Without a network no request is made, and the screen stays open with only the toast.
        if (CheckNetwork.isInternetAvailable(Registration.this)) {

            sendregisterRequest();

        } else {
            Toast.makeText(Registration.this, "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
        }

        // The click only reads the two inputs into strname and strmobile; nothing else is done
        // with them here.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strname = user_name.getText().toString();
                strmobile = mobile_no.getText().toString();

            }
        });


    }

    private void sendregisterRequest() {
        // The same uuid is passed as all three arguments of adduser.
        NetworkController.getInstance().adduser(uuid, uuid, uuid, new LoadingDialog(Registration.this), new ResponseListener() {
            @Override
            public void onResponseSuccess(Response response, Dialog dialog) throws IOException, JSONException {

                if (response.isSuccessful()) {
                    // The body is parsed from its toString form. getString and getJSONObject throw
                    // JSONException when a key is missing, and that exception leaves through
                    // onResponseSuccess. A response that is not successful falls through with no
                    // message.
                    JSONObject reader = new JSONObject(response.body().toString());
                    String msg = reader.getString("msg");
                    String status = reader.getString("status");
                    // Only status "1" counts as success; any other value just shows msg.
                    if (status.equals("1")) {
                        JSONObject json_data = reader.getJSONObject("data");
                        String user_id = json_data.getString("id");
                        String user_name = json_data.getString("user_name");
                        String email_id = json_data.getString("email_id");
                        String mobile_no = json_data.getString("mobile_no");
                        String address = json_data.getString("address");

                        SessionManager session = new SessionManager(Registration.this);
                        session.CreateRegisterSession(user_id, user_name, email_id, mobile_no, address);
                        Toast.makeText(Registration.this, msg, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Registration.this, Home.class));
                        // finish takes Registration off the back stack, so Back from Home does not
                        // return here.
                        finish();
                    } else {
                        Toast.makeText(Registration.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onResponseFailure(Throwable throwable, Dialog dialog) {
                // On failure the LoadingDialog passed in is dismissed after the error text is
                // shown.
                Toast.makeText(Registration.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }
}
