/*
 * Shows a video search screen with a banner ad, a text box and a list filled from the server for
 * the typed text. onCreate loads the ad, finds the views through init, turns the spinner on and
 * asks for results for an empty query. Each later non-empty change to the box asks again. The
 * listener applies a reply only while its query still equals the text in the box, so an answer
 * that arrives after more typing is dropped. An applied reply either rebuilds arraylist and a new
 * adapter from the data array, or empties the list and shows a message.
 */
package mylife.mystyle;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import mylife.mystyle.Adapter.VideoAdapter_search;
import mylife.mystyle.Rest.LoadingDialog;
import mylife.mystyle.Rest.NetworkController;
import mylife.mystyle.Rest.ResponseListener;
import mylife.mystyle.util.CheckNetwork;
import mylife.mystyle.util.VideoPojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Search_List extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    EditText edt_search;
    TextView txt_empty;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerview;
    VideoAdapter_search videoAdapter;
    ImageView back;
    public  ArrayList<VideoPojo> arraylist = new ArrayList<>();
    AdView oAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__list);
        oAdView = (AdView) findViewById(R.id.ads2);
        // addTestDevice marks the given device id to receive test ads from the Mobile Ads SDK
        // instead of live ones.
        final AdRequest request = new AdRequest.Builder()
                .addTestDevice("5A421C4DAE4A5188565779A4EE70CB25")
                .build();
        oAdView.loadAd(request);
        init();

        // The spinner is turned on before the first request and turned off when its answer comes.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The empty-query reply is applied only if the box is still empty when it arrives.
        getvideolist("");

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clearing the box sends nothing, so the rows of the last applied query stay on
                // screen.
                if (s.toString().length()>0)
                {
                    if (CheckNetwork.isInternetAvailable(Search_List.this)) {
                        // A request is sent on every changed character.
                        getvideolist(s.toString());
                    } else {
                        Toast.makeText(Search_List.this, "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {
        txt_empty = (TextView) findViewById(R.id.txt_empty);
         recyclerview          = (RecyclerView) findViewById(R.id.my_recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerview.setLayoutManager(llm);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout    = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        edt_search = (EditText) findViewById(R.id.edt_search);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * str is captured by the listener and compared with the box's text when the answer comes back.
     */
    void getvideolist(String str) {

        NetworkController.getInstance().getvideo_bysearch(str, new LoadingDialog(Search_List.this), new ResponseListener() {

            @Override
            public void onResponseSuccess(Response response, Dialog dialog) throws IOException, JSONException {

                // Example: typing "ab" sends "a" and then "ab". If the "a" reply arrives last, str
                // is "a" but the box holds "ab", so that reply is skipped.
                if (response.isSuccessful() && str.equals(edt_search.getText().toString())) {
                    JSONObject reader = new JSONObject(response.body().toString());
                    String msg = reader.getString("msg");
                    String status = reader.getString("status");

                    if (status.equals("1")) {
                        txt_empty.setVisibility(View.GONE);
                        // The list is cleared before parsing, so the new results replace those of
                        // the earlier query instead of adding to them.
                        arraylist.clear();

                            JSONArray array=reader.getJSONArray("data");
                            for (int i = 0; i < array.length() ; i++) {
                                JSONObject json_data=array.getJSONObject(i);
                                // Each row stores its position i in this reply and the type
                                // "currnt". Thumbnail, date, name, link and description come from
                                // the keys of the same names.
                                arraylist.add(new VideoPojo(i, "currnt", json_data.getString("id"), json_data.getString("video_thumbnail"), json_data.getString("add_date"), json_data.getString("video_name"), json_data.getString("video_link"), json_data.getString("video_description")));

                            }
                            // A new adapter is built and set for each applied reply rather than
                            // updating the earlier one.
                            videoAdapter = new VideoAdapter_search(arraylist, Search_List.this);
                            recyclerview.setAdapter(videoAdapter);
                            videoAdapter.notifyDataChanged();

                    } else {
                        // A status other than "1" empties the list and removes the adapter before
                        // showing the empty message.
                        arraylist.clear();
                        recyclerview.setAdapter(null);
                        txt_empty.setVisibility(View.VISIBLE);
                        txt_empty.setText("No video found");
                    }
                }
                // This runs for every reply that gets here, including those dropped by the query
                // check, so a stale answer can turn the spinner off while a newer request is still
                // pending.
                swipeRefreshLayout.setRefreshing(false);


            }

            @Override
            public void onResponseFailure(Throwable throwable, Dialog dialog) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(Search_List.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });



    }
   @Override
    public void onRefresh() {
        // Pull to refresh only stops the spinner; no request is sent.
        swipeRefreshLayout.setRefreshing(false);
    }
}
