/*
 * Lists greeting images for one category, named by the starting Intent, with an up button in the
 * action bar. After onCreate, a posted Runnable checks the network, turns the spinner on and calls
 * getgreating_list. Its listener parses the data array into Greating_pojo rows and shows them
 * through GreatingAdapterList. The success and failure callbacks turn the spinner off once they
 * have handled the reply, and pulling to refresh only stops it.
 */
package mylife.mystyle;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import mylife.mystyle.Adapter.GreatingAdapterList;
import mylife.mystyle.Rest.LoadingDialog;
import mylife.mystyle.Rest.NetworkController;
import mylife.mystyle.Rest.ResponseListener;
import mylife.mystyle.util.CheckNetwork;
import mylife.mystyle.util.Greating_pojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ShareGreatingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<Greating_pojo> arrayList = new ArrayList<>();
    RecyclerView recyclerview;
    // From the "category_id" extra.
    String category_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_greating);
        // category_id is null if the extra is absent; it is passed unchanged to get_greating.
        category_id = getIntent().getStringExtra("category_id");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        // post queues the network check and first load to run on the UI thread after onCreate
        // returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CheckNetwork.isInternetAvailable(ShareGreatingActivity.this)) {
                    swipeRefreshLayout.setRefreshing(true);
                    getgreating_list();
                } else {
                    Toast.makeText(ShareGreatingActivity.this, "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        // true is returned for every item, including those that reach the default branch.
        return true;
    }
    void getgreating_list() {

        // The first argument of get_greating is an empty string here.
        NetworkController.getInstance().get_greating("", category_id, new LoadingDialog(ShareGreatingActivity.this), new ResponseListener() {
            @Override
            public void onResponseSuccess(Response response, Dialog dialog) throws IOException, JSONException {

                if (response.isSuccessful()) {
                    JSONObject reader = new JSONObject(response.body().toString());
                    String msg = reader.getString("msg");
                    String status = reader.getString("status");
                    if (status.equals("1")) {

                         JSONArray array=reader.getJSONArray("data");
                         // arrayList is not cleared first, so each call adds to the rows already
                         // held.
                         for (int i = 0; i < array.length() ; i++) {
                            JSONObject json_data=array.getJSONObject(i);
                            arrayList.add(new Greating_pojo(json_data.getString("image"), json_data.getString("category_name"), json_data.getString("category_id")));
                             // A new adapter is built and set after each row. The one set in the
                             // last iteration holds every row, and an empty array sets none.
                             GreatingAdapterList adapterList=new GreatingAdapterList(arrayList,ShareGreatingActivity.this);
                             recyclerview.setAdapter(adapterList);
                        }

                    } else {
                        // Any status other than "1" shows the server's msg and leaves the list as
                        // it was.
                        Toast.makeText(ShareGreatingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onResponseFailure(Throwable throwable, Dialog dialog) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(ShareGreatingActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refreshing sends no request; it only stops the spinner.
        swipeRefreshLayout.setRefreshing(false);
    }
}
