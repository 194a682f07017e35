/*
 * Binds a list of Greating_pojo items to RecyclerView rows. onCreateViewHolder inflates
 * row_greating into a Holder, which finds its image and text views once, and onBindViewHolder
 * fills them for each position. Picasso fetches the image into the row's ImageView, and the click
 * target is the whole row.
 */
package mylife.mystyle.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import mylife.mystyle.R;
import mylife.mystyle.util.Greating_pojo;

/**
 * Greeting rows: the image and its category name; a click shares the image link.
 */
public class GreatingAdapterList extends RecyclerView.Adapter<GreatingAdapterList.Holder> {
    /**
     * This is the caller's own list, not a copy, and getItemCount reads its size live, so after
     * changing it the owner must call a notify method.
     */
    ArrayList<Greating_pojo> list;
    Context context;

    public GreatingAdapterList(ArrayList<Greating_pojo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_greating, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so that the click listener below keeps this position's item; a recycled holder
        // gets a new listener on its next bind.
        final Greating_pojo greating = list.get(position);
        holder.category_name.setText(greating.getCategory_name());
        Picasso.with(context).load(greating.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // Shares plain text whose text is the image URL, not the image bytes.
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, greating.getImage());
                context.startActivity(share);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView category_name;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            category_name = (TextView) view.findViewById(R.id.category_name);
        }
    }
}
