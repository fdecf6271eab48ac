/*
 * Subtracts the number shown in the redeem screen's coins label from the stored coin balance, and
 * writes the difference as a string under "Coins", reached from databaseRef through auth.f.L().
 */
package app.account;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.Redeem2Activity;

public class CoinDeductListener implements d.c.d.q.o {

    public final Redeem2Activity redeemActivity;
    public final d.c.d.q.f_2 databaseRef;
    public final FirebaseAuth auth;

    public CoinDeductListener(Redeem2Activity redeemActivity, d.c.d.q.f_2 databaseRef, FirebaseAuth auth) {
        this.redeemActivity = redeemActivity;
        this.databaseRef = databaseRef;
        this.auth = auth;
    }

    @Override
    public void d(d.c.d.q.b_2 dataSnapshot) {
        // Both values must be integer text, or parseInt throws. For example, a balance of "5000"
        // and a label of "2000" write "3000".
        int coins1 = Integer.parseInt(redeemActivity.coinsBalance);
        String coins2 = String.valueOf(coins1-Integer.parseInt(String.valueOf(redeemActivity.coinsLabel.getText().toString())));
        databaseRef.g(auth.f.L()).g("Coins").i(coins2);
    }

    @Override
    public void c(d.c.d.q.c_2 databaseError) {
    }
}
