/*
 * Handles the callbacks of a shown rewarded ad. a returns to UserDashboardActivity, b does the
 * same after a failure snackbar, and c does nothing. d credits the reward: it sets rewardCoins to
 * "70", shows a progress dialog, then registers CoinsLoadListener on users / auth.f.L() / Coins
 * and CoinsUpdateListener on users, which adds the reward and dismisses the dialog.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.UserDashboardActivity;
import com.elrilor.moneybazar.WatchVideosActivity;

public class WatchVideosRewardListener extends d.c.b.a.a.c0.c_2 {

    final WatchVideosActivity watchVideosActivity;

    public WatchVideosRewardListener(WatchVideosActivity watchVideosActivity) {
        this.watchVideosActivity = watchVideosActivity;
    }

    @Override
    public void a() {
        Intent intent2 = new Intent(watchVideosActivity.getApplicationContext(), UserDashboardActivity.class);
        watchVideosActivity.finish();
        watchVideosActivity.startActivity(intent2);
    }

    @Override
    public void b(d.c.b.a.a.a adError) {
        Snackbar.make(watchVideosActivity.rootLayout, "Failed to load video", Snackbar.LENGTH_LONG).show();
        Intent intent2 = new Intent(watchVideosActivity.getApplicationContext(), UserDashboardActivity.class);
        watchVideosActivity.finish();
        watchVideosActivity.startActivity(intent2);
    }

    @Override
    public void c() {
    }

    @Override
    public void d(d.c.b.a.a.c0.a reward) {

        // A fixed "70" is used; the reward argument is not read.
        watchVideosActivity.rewardCoins = "70";

        //loads coins
        final ProgressDialog progressDialog = new ProgressDialog(watchVideosActivity, R.style.progressDailogTheme);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        final d.c.d.q.i database = d.c.d.q.i.b();
        d.c.d.q.f_2 usersRef = database.d("users");

        final d.c.d.q.f_2 coinsQuery = usersRef.g(auth.f.L()).g("Coins");

        // Registered first because CoinsUpdateListener adds to the currentCoins this listener
        // stores; a still-null value there counts as 0.
        coinsQuery.b(new CoinsLoadListener(watchVideosActivity));

        //update coins
        final FirebaseAuth auth2 = FirebaseAuth.getInstance();
        final d.c.d.q.i database2 = d.c.d.q.i.b();
        d.c.d.q.f_2 usersRef2 = database2.d("users");

        // The dialog is handed over here; CoinsUpdateListener's d dismisses it after passing on
        // the new total.
        usersRef2.b(new CoinsUpdateListener(watchVideosActivity, usersRef2, auth2, progressDialog));
    }

}
