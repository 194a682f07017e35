/*
 * Holds one Retrofit client, built on first use, and sends every server call through send. send
 * shows the caller's LoadingDialog, queues the call, and hands the outcome to a ResponseListener
 * on the main thread. The four public methods only build their Call and pass it on.
 */
package mylife.mystyle.Rest;

import android.app.Dialog;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends the server's calls; the base URL is the system property "api.url".
 */
public class NetworkController {
    /**
     * Built lazily by getInstance and kept for the process, so the base URL read in the
     * constructor stays fixed from then on.
     */
    private static NetworkController instance;
    private final ApiListener apiListener;

    private NetworkController() {
        // ScalarsConverterFactory turns the body into a plain String; JSON parsing is left to each
        // listener.
        apiListener = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiListener.class);
    }

    public static NetworkController getInstance() {
        if (instance == null) {
            instance = new NetworkController();
        }
        return instance;
    }

    public void adduser(String user_name, String email_id, String mobile_no, LoadingDialog dialog, ResponseListener listener) {
        send(apiListener.adduser(user_name, email_id, mobile_no), dialog, listener);
    }

    public void getvideo(int page, String type, LoadingDialog dialog, ResponseListener listener) {
        send(apiListener.getvideo(page, type), dialog, listener);
    }

    public void getvideo_bysearch(String search, LoadingDialog dialog, ResponseListener listener) {
        send(apiListener.getvideo_bysearch(search), dialog, listener);
    }

    public void get_greating(String user_id, String category_id, LoadingDialog dialog, ResponseListener listener) {
        send(apiListener.get_greating(user_id, category_id), dialog, listener);
    }

    // Shows the dialog until the answer is handled; the failure path leaves dismissing to the listener.
    private void send(Call<String> call, final Dialog dialog, final ResponseListener listener) {
        dialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit calls onResponse for any HTTP answer, error codes included, and for
                // those response.body() is null; the listener decides what that means.
                try {
                    listener.onResponseSuccess(response, dialog);
                    // Reached only when the listener returns without throwing; on IOException or
                    // JSONException the dialog is still up when onResponseFailure runs.
                    dialog.dismiss();
                } catch (IOException | JSONException e) {
                    listener.onResponseFailure(e, dialog);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // Network errors and calls that could not complete arrive here, with the dialog
                // still showing.
                listener.onResponseFailure(throwable, dialog);
            }
        });
    }
}
