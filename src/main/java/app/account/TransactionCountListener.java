/*
 * Stores the count returned by the snapshot's c(), narrowed to int, as Redeem2Activity's
 * transactionCount. UpiRedeemListener uses that count to number the next transaction. Errors leave
 * the count unchanged.
 */
package app.account;

import com.elrilor.moneybazar.Redeem2Activity;

public class TransactionCountListener implements d.c.d.q.o {

    final Redeem2Activity redeemActivity;

    public TransactionCountListener(Redeem2Activity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void d(d.c.d.q.b_2 snapshot) {
        redeemActivity.transactionCount = (int) snapshot.c();
    }

    @Override
    public void c(d.c.d.q.c_2 error) {
    }

}
