/* Stand-in for the ads SDK's banner (no ad service here): a view that keeps its request and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only stored; the SDK loads an ad.
        this.request = request;
    }
}
