/*
 * Adds the wheel's wonCoins to the stored currentCoins text and writes the sum as a string under
 * "Coins" beneath auth.f.L(). Unlike the ads path, no dialog is involved and rewardAmount is not
 * used.
 */
package app.account;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.SpinWheelActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.o;

public class SpinCoinsUpdater implements o {
  public final SpinWheelActivity activity;

  public final f_2 database;

  public final FirebaseAuth auth;

  public SpinCoinsUpdater(
      SpinWheelActivity activity, f_2 database, FirebaseAuth auth) {
    this.activity = activity;
    this.database = database;
    this.auth = auth;
  }

  @Override
  public void d(b_2 snapshot) {
    // A null currentCoins counts as "0". For example, "90" plus wonCoins 10 writes "100".
    long newbalance =
        Long.parseLong(activity.currentCoins == null ? "0" : activity.currentCoins)
            + activity.wonCoins;
    String balanceCoins = String.valueOf(newbalance);
    database
        .g(auth.f.L())
        .g("Coins")
        .i(balanceCoins);
  }

  @Override
  public void c(c_2 error) {
  }
}
