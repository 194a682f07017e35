/*
 * Creates an InterstitialAd for each call to showAdIntertritial, loads it, and shows it in
 * onAdLoaded. The listener's onAfterAdLoad runs whether the ad closes or fails, so the caller
 * continues on either path.
 */
package mylife.mystyle.util;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial, shows it once loaded, and tells the listener when it is closed or failed.
 */
public class ShowAd {
    Activity activity;
    /**
     * Must be set with setOnCheckloadAdListener before the ad closes or fails to load, because
     * both callbacks call it without a null check.
     */
    onCheckloadAdListener listener;

    public ShowAd(Activity activity) {
        this.activity = activity;
    }

    public void showAdIntertritial(String adUnitId) {
        // A new ad object is made on each call, so repeated calls load and show separate ads.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                listener.onAfterAdLoad();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAfterAdLoad();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setOnCheckloadAdListener(onCheckloadAdListener listener) {
        this.listener = listener;
    }

    public interface onCheckloadAdListener {
        void onAfterAdLoad();
    }
}
