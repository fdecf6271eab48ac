/*
 * Opens with a loading dialog and starts loading a rewarded ad right away in onCreate. From then
 * on the ad listener drives the screen. EarnTest expects that after start the dialog is closed, 70
 * coins have been added, and the dashboard has been asked for.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.account.WatchVideosAdListener;

import d.c.b.a.a.c0.b_2;
import d.c.b.a.a.e_2;

/**
 * Plays a rewarded video: WatchVideosAdListener shows the ad once it has loaded, and
 * WatchVideosRewardListener adds the reward to the user's coins.
 */
public class WatchVideosActivity extends AppCompatActivity {

    public b_2 rewardedAd;
    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;
    public String currentCoins;
    public String rewardCoins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_videos);
        rootLayout = findViewById(R.id.rootlayout);
        // Back can cancel the dialog, but a touch outside it cannot. It stays up until the ad side
        // closes it.
        progressDialog = new ProgressDialog(this, R.style.progressDailogTheme);
        progressDialog.setMessage("Video is loading");
        progressDialog.setTitle("Please Wait");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        loadRewardedAd();
    }

    /**
     * Each call builds a new b_2 and replaces rewardedAd. The listener is given this activity so
     * it can reach rewardedAd, the dialog and the coin fields.
     */
    public void loadRewardedAd() {
        rewardedAd = new b_2(WatchVideosActivity.this, "ca-app-pub-0000000000000000/0000000000");
        rewardedAd.b(new e_2.a().a(), new WatchVideosAdListener(this));
    }
}
