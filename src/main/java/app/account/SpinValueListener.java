/*
 * Copies the snapshot's value into the spin screen's currentCoins as a String, where
 * SpinCoinsUpdater reads it.
 */
package app.account;

import com.elrilor.moneybazar.SpinWheelActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.o;
import d.c.d.q.s.z0.o.a;

public class SpinValueListener implements o {
  public final SpinWheelActivity activity;

  public SpinValueListener(SpinWheelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void d(b_2 snapshot) {
    activity.currentCoins = a.b(snapshot.a_4.d_4.getValue(), String.class);
  }

  @Override
  public void c(c_2 error) {
  }
}
