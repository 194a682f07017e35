/*
 * Shows VideoPojo rows in a RecyclerView with two view types chosen per item: a video row bound
 * through VideoHolder, and a progress row with nothing bound. Paging is a handshake with the
 * owner. Binding the last row calls OnLoadMoreListener once and sets isLoading. After adding rows
 * to the shared list, the owner calls notifyDataChanged to refresh the list and reopen the
 * trigger.
 */
package mylife.mystyle.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import mylife.mystyle.R;
import mylife.mystyle.util.VideoPojo;

/**
 * Video rows, with a progress row for type "load"; binding the last row asks the listener for more.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD = 1;
    ArrayList<VideoPojo> list;
    Context context;
    OnLoadMoreListener loadMoreListener;
    /**
     * True from a load-more request until notifyDataChanged; while it is true, binding the last
     * row asks for nothing.
     */
    boolean isLoading;

    public VideoAdapter(ArrayList<VideoPojo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A null type throws NullPointerException here; any type other than "load" gives a video
        // row.
        return list.get(position).getType().equals("load") ? TYPE_LOAD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LOAD) {
            // ViewHolder is abstract, so the progress row uses an empty anonymous subclass.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_load, parent, false)) {
            };
        }
        return new VideoHolder(inflater.inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 5 rows, binding position 4 fires onLoadMore once, and binding it again
        // fires nothing until notifyDataChanged clears isLoading. With no listener set, no paging
        // happens.
        if (position == list.size() - 1 && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Progress rows are skipped here, so they get no click action.
        if (holder instanceof VideoHolder) {
            final VideoPojo video = list.get(position);
            VideoHolder row = (VideoHolder) holder;
            row.video_name.setText(video.getVideo_name());
            row.add_date.setText(video.getAdd_date());
            Picasso.with(context).load(video.getVideo_thumbnail()).into(row.video_thumbnail);
            row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_link())));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
        // A caller that calls notifyDataSetChanged alone leaves isLoading true, which stops every
        // later load-more request.
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        TextView video_name, add_date;
        ImageView video_thumbnail;

        VideoHolder(View view) {
            super(view);
            video_name = (TextView) view.findViewById(R.id.video_name);
            add_date = (TextView) view.findViewById(R.id.add_date);
            video_thumbnail = (ImageView) view.findViewById(R.id.video_thumbnail);
        }
    }
}
