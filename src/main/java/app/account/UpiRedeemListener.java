/*
 * Records a UPI redemption when its d callback fires. It writes seven fields under databaseRef,
 * below the child for auth.f.L(), then "Transaction", then a key one past transactionCount. After
 * that it triggers a user fetch, loads a rewarded ad, and closes the progress dialog. The snapshot
 * itself is never read; only the screen's current fields are used. On error it only closes the
 * dialog and writes nothing.
 */
package app.account;

import android.app.ProgressDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.Redeem2Activity;

public class UpiRedeemListener implements d.c.d.q.o {

    public final Redeem2Activity redeemActivity;
    public final d.c.d.q.f_2 databaseRef;
    public final FirebaseAuth auth;
    public final String date;
    public final ProgressDialog progressDialog;

    public UpiRedeemListener(Redeem2Activity redeemActivity, d.c.d.q.f_2 databaseRef, FirebaseAuth auth, String date, ProgressDialog progressDialog) {
        this.redeemActivity = redeemActivity;
        this.databaseRef = databaseRef;
        this.auth = auth;
        this.date = date;
        this.progressDialog = progressDialog;
    }

    @Override
    public void d(d.c.d.q.b_2 dataSnapshot) {
        // For example, a count of 3 writes every field under key "4", and tid is also "4". A count
        // of 0, the int default, starts at "1". The result depends on TransactionCountListener
        // having stored the count before this runs.
        int tid = redeemActivity.transactionCount;
        String tidValue = String.valueOf(redeemActivity.transactionCount + 1);
        d.c.d.q.f_2 transactionRef = databaseRef.g(auth.f.L()).g("Transaction");
        // Each field is a separate write to the same key. The values are the literal status
        // "sent", the date passed in at construction, the coins label's text, dollarsText, the
        // literal "upi pin", and the UPI details field.
        transactionRef.g(String.valueOf(tid + 1)).g("tid").i(tidValue);
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("paystatus").i("sent");
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("tdate").i(date);
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("tcoins").i(redeemActivity.coinsLabel.getText().toString());
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("tdollar").i(redeemActivity.dollarsText);
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("paymenttype").i("upi pin");
        databaseRef.g(auth.f.L()).g("Transaction").g(String.valueOf(tid + 1)).g("paydetails").i(redeemActivity.upiDetails.getText().toString());
        // The dialog is dismissed last, after the writes, the fetch and the ad load have been
        // started.
        Redeem2Activity.fetchUsers(redeemActivity);
        redeemActivity.loadRewardedAd();
        progressDialog.dismiss();
    }

    @Override
    public void c(d.c.d.q.c_2 databaseError) {
        progressDialog.dismiss();
    }
}
