/*
 * Adds the activity's rewardAmount to its stored currentCoins text. It writes the sum as a string
 * under "Coins" beneath the key from auth.f.L(), then dismisses the progress dialog. The snapshot
 * passed to d is not read, and the error callback c does nothing.
 */
package app.account;

import android.app.ProgressDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.SmallADSActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.o;

public class CoinsUpdater implements o {
  public final SmallADSActivity activity;

  public final f_2 database;

  public final FirebaseAuth auth;

  public final ProgressDialog progressDialog;

  public CoinsUpdater(
      SmallADSActivity activity, f_2 database, FirebaseAuth auth,
      ProgressDialog progressDialog) {
    this.activity = activity;
    this.database = database;
    this.auth = auth;
    this.progressDialog = progressDialog;
  }

  @Override
  public void d(b_2 snapshot) {
    // A null currentCoins counts as "0". For example, "150" plus rewardAmount 20 gives 170. A
    // non-numeric currentCoins makes parseLong throw NumberFormatException.
    long newbalance =
        Long.parseLong(activity.currentCoins == null ? "0" : activity.currentCoins)
            + Long.parseLong(String.valueOf(activity.rewardAmount));
    String balanceCoins = String.valueOf(newbalance);
    database
        .g(auth.f.L())
        .g("Coins")
        .i(balanceCoins);

    progressDialog.dismiss();
  }

  @Override
  public void c(c_2 error) {
  }
}
