package mylife.mystyle.Adapter;

import android.content.Context;

import java.util.ArrayList;

import mylife.mystyle.util.VideoPojo;

/**
 * VideoAdapter's rows for search results: no load-more listener, so no paging.
 */
public class VideoAdapter_search extends VideoAdapter {
    /**
     * Same binding as VideoAdapter; paging happens only if a caller sets a listener.
     */
    public VideoAdapter_search(ArrayList<VideoPojo> list, Context context) {
        super(list, context);
    }
}
