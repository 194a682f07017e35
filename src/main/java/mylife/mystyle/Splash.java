/*
 * Shows the splash layout for 3000 ms, then asks ShowAd to show an interstitial with the splash ad
 * unit id and registers a listener on it. When ShowAd reports the ad step done, the listener runs
 * the session's register check and closes the splash.
 */
package mylife.mystyle;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import mylife.mystyle.util.SessionManager;
import mylife.mystyle.util.ShowAd;

public class Splash extends AppCompatActivity {
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created here so that the ad callback can use it later.
        sessionManager=new SessionManager(Splash.this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                final ShowAd show=new ShowAd(Splash.this);
                show.showAdIntertritial(getResources().getString(R.string.interstitial_id_splash));
                show.setOnCheckloadAdListener(new ShowAd.onCheckloadAdListener() {
                    @Override
                    public void onAfterAdLoad() {
                        sessionManager.checkRegister();
                        // finish takes the splash off the back stack once checkRegister has run.
                        finish();
                    }
                });

            }
        },3000);
    }
}
