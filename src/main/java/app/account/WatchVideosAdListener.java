/*
 * Reacts to the rewarded ad's load outcome. The a(error) callback, and b when rewardedAd.a() is
 * false, both show "Failed to load video" and send the user back to UserDashboardActivity. When
 * rewardedAd.a() is true, b passes the activity and a new WatchVideosRewardListener to
 * rewardedAd.c.
 */
package app.account;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.UserDashboardActivity;
import com.elrilor.moneybazar.WatchVideosActivity;

public class WatchVideosAdListener extends d.c.b.a.a.c0.d_2 {

    final WatchVideosActivity watchVideosActivity;

    public WatchVideosAdListener(WatchVideosActivity watchVideosActivity) {
        this.watchVideosActivity = watchVideosActivity;
    }

    @Override
    public void a(d.c.b.a.a.l error) {
        watchVideosActivity.progressDialog.dismiss();
        Snackbar.make(watchVideosActivity.rootLayout, "Failed to load video", Snackbar.LENGTH_LONG).show();
        Intent intent2 = new Intent(watchVideosActivity.getApplicationContext(), UserDashboardActivity.class);
        watchVideosActivity.finish();
        // The watch-videos activity is finished before the dashboard starts, so back does not
        // return to it.
        watchVideosActivity.startActivity(intent2);
    }

    @Override
    public void b() {
        if (watchVideosActivity.rewardedAd.a() == true) {
            WatchVideosRewardListener showAdCallback = new WatchVideosRewardListener(watchVideosActivity);
            watchVideosActivity.rewardedAd.c(watchVideosActivity, showAdCallback);
        } else {
            Snackbar.make(watchVideosActivity.rootLayout, "Failed to load video", Snackbar.LENGTH_LONG).show();
            Intent intent2 = new Intent(watchVideosActivity.getApplicationContext(), UserDashboardActivity.class);
            watchVideosActivity.finish();
            watchVideosActivity.startActivity(intent2);
        }
        // Runs after either branch, so the waiting dialog closes whether the ad call or the
        // fallback ran.
        watchVideosActivity.progressDialog.dismiss();
    }

}
