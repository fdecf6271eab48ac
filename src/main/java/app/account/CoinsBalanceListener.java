/*
 * Reads the value inside the d callback's snapshot, converts it to a String, and stores it as the
 * redeem screen's coinsBalance.
 */
package app.account;

import com.elrilor.moneybazar.Reedeem1Activity;

public class CoinsBalanceListener implements d.c.d.q.o {

    public final Reedeem1Activity redeemActivity;

    public CoinsBalanceListener(Reedeem1Activity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void d(d.c.d.q.b_2 dataSnapshot) {
        redeemActivity.coinsBalance = d.c.d.q.s.z0.o.a.b(dataSnapshot.a_4.d_4.getValue(), String.class);
    }

    @Override
    public void c(d.c.d.q.c_2 databaseError) {

    }
}
