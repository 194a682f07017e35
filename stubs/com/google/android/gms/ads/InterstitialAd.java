/* Stand-in for the ads SDK's interstitial (no ad service here): loading reports loaded on the main
   looper, and show() reports closed at once; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        // Closes at once; the SDK waits for the user.
        listener.onAdClosed();
    }
}
