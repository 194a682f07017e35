/*
 * Fragment that shows a paged list of videos of one type, with pull to refresh and further pages
 * loaded at the end of the list. onCreateView sets up a VideoAdapter over arraylist and fetches
 * current_page once the view is posted. It also wires the adapter's load-more callback to
 * loadMore(current_page + 1). getvideolist is the one fetch path, shared by the first load,
 * refresh and load-more. Its callbacks first drop any "load" placeholder row. On status "1" they
 * replace the rows for page 1 or append them for later pages, and record the page in current_page.
 */
package mylife.mystyle;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import mylife.mystyle.Adapter.VideoAdapter;
import mylife.mystyle.Rest.LoadingDialog;
import mylife.mystyle.Rest.NetworkController;
import mylife.mystyle.Rest.ResponseListener;
import mylife.mystyle.util.CheckNetwork;
import mylife.mystyle.util.VideoPojo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Tab1 extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerview;
    VideoAdapter videoAdapter;
    String type;
    ArrayList<VideoPojo> arraylist = new ArrayList<>();
    /**
     * This is the last page whose reply was applied. It starts at 1 and changes only on a status
     * "1" reply.
     */
    int current_page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_list, container, false);

        // getArguments must be non-null, so the fragment has to be created with a Bundle that
        // holds "type".
        type=getArguments().getString("type");

        recyclerview          = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeRefreshLayout    = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The first load is queued to run on the UI thread after the view is returned, and only
        // when the network check passes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CheckNetwork.isInternetAvailable(getContext())) {
                    swipeRefreshLayout.setRefreshing(true);
                    getvideolist(current_page);
                } else {
                    Toast.makeText(getContext(), "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        videoAdapter = new VideoAdapter(arraylist, getActivity());
        recyclerview.setAdapter(videoAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(llm);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        videoAdapter.setLoadMoreListener(new VideoAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs loadMore in a later UI-thread pass, after this adapter callback has
                // returned.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with current_page 2, reaching the end asks for page 3. If that
                        // reply's status is not "1", current_page stays 2 and the next load-more
                        // asks for page 3 again.
                        loadMore(current_page + 1);
                    }
                });
            }
        });
        return view;
    }

    void getvideolist(int num) {
        NetworkController.getInstance().getvideo(num, type, new LoadingDialog(getActivity()), new ResponseListener() {
            @Override
            public void onResponseSuccess(Response response, Dialog dialog) throws IOException, JSONException {

                // The placeholder is dropped before any check, so it also goes when the reply is
                // not successful or its status is not "1".
                removeLoadRow();
                if (response.isSuccessful()) {
                    JSONObject reader = new JSONObject(response.body().toString());
                    String msg = reader.getString("msg");
                    String status = reader.getString("status");

                    if (status.equals("1")) {
                        // Page 1 replaces the rows, as on refresh; any other page appends to them.
                        if(num == 1){
                            arraylist.clear();
                        }
                        current_page = num;
                        JSONArray array=reader.getJSONArray("data");

                        for (int i = 0; i < array.length() ; i++) {
                            JSONObject json_data=array.getJSONObject(i);
                            // i restarts at 0 for each page, so the stored position is the index
                            // within that page, not within arraylist.
                            arraylist.add(new VideoPojo(i, "currnt", json_data.getString("id"), json_data.getString("video_thumbnail"), json_data.getString("add_date"), json_data.getString("video_name"), json_data.getString("video_link"), json_data.getString("video_description")));

                        }
                        // The notify call happens only after every row of the page has been added.
                        videoAdapter.notifyDataChanged();

                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onResponseFailure(Throwable throwable, Dialog dialog) {
                removeLoadRow();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }
    // drop the "load" placeholder added by loadMore
    private void removeLoadRow() {
        // Only the last row is checked, because loadMore appends the placeholder at the end. After
        // the remove, size() equals the removed row's old index, which is what notifyItemRemoved
        // is given.
        if(!arraylist.isEmpty() && arraylist.get(arraylist.size() - 1).getType().equals("load")){
            arraylist.remove(arraylist.size() - 1);
            videoAdapter.notifyItemRemoved(arraylist.size());
        }
    }
    private void loadMore(int num) {
        // A "load" row with null fields is appended as the loading indicator; the answer removes it.
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            arraylist.add(new VideoPojo(0, "load", null,null,null,null,null,null));
            // The new placeholder's index is size() - 1, the last position.
            videoAdapter.notifyItemInserted(arraylist.size() - 1);
            getvideolist(num);
        } else {
            Toast.makeText(getActivity(), "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh fetches page 1 again, which replaces the rows shown.
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(true);
            // Even when a placeholder row is present, removeLoadRow drops it before page 1 clears
            // the list.
            getvideolist(1);
        } else {
            Toast.makeText(getActivity(), "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
        }
    }
}
