/*
 * Adds the activity's rewardCoins to its currentCoins and passes the total, as a string, to i on
 * the Coins child under the auth.f.L() key of coinsRef, then dismisses the progress dialog. The
 * snapshot is not read, so the result depends on currentCoins already being set by
 * CoinsLoadListener.
 */
package app.account;

import android.app.ProgressDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.WatchVideosActivity;

public class CoinsUpdateListener implements d.c.d.q.o {

    final WatchVideosActivity watchVideosActivity;
    final d.c.d.q.f_2 coinsRef;
    final FirebaseAuth auth;
    final ProgressDialog progressDialog;

    public CoinsUpdateListener(WatchVideosActivity watchVideosActivity, d.c.d.q.f_2 coinsRef, FirebaseAuth auth, ProgressDialog progressDialog) {
        this.watchVideosActivity = watchVideosActivity;
        this.coinsRef = coinsRef;
        this.auth = auth;
        this.progressDialog = progressDialog;
    }

    @Override
    public void d(d.c.d.q.b_2 snapshot) {
        // A null currentCoins counts as 0; with "150" and a reward of "70" the stored total is
        // "220".
        long coins = Long.parseLong(watchVideosActivity.currentCoins == null ? "0" : watchVideosActivity.currentCoins);

        coins = coins + Long.parseLong(String.valueOf(watchVideosActivity.rewardCoins));

        String add = String.valueOf(coins);

        d.c.d.q.f_2 item = coinsRef.g(auth.f.L()).g("Coins");
        item.i(add);
        progressDialog.dismiss();
    }

    @Override
    public void c(d.c.d.q.c_2 error) {

    }
}
