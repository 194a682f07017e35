/*
 * Callbacks for one NetworkController request; a success callback that throws IOException or
 * JSONException becomes a failure call.
 */
package mylife.mystyle.Rest;

import android.app.Dialog;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Response;

public interface ResponseListener {
    void onResponseSuccess(Response response, Dialog dialog) throws IOException, JSONException;

    void onResponseFailure(Throwable throwable, Dialog dialog);
}
