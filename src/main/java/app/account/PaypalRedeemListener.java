/*
 * Records a PayPal redemption when d runs: seven fields go under users / auth.f.L() / Transaction
 * / (transactionCount + 1), then Redeem2Activity.fetchUsers runs and the dialog is dismissed. The
 * snapshot is not read; values come from the activity's transactionCount, coinsLabel, dollarsText
 * and payDetails plus the date passed in.
 */
package app.account;

import android.app.ProgressDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.Redeem2Activity;

public class PaypalRedeemListener implements d.c.d.q.o {

    final Redeem2Activity redeemActivity;
    final d.c.d.q.f_2 redeemRef;
    final FirebaseAuth auth;
    final String transactionDate;
    final ProgressDialog progressDialog;

    public PaypalRedeemListener(Redeem2Activity redeemActivity, d.c.d.q.f_2 redeemRef, FirebaseAuth auth, String transactionDate, ProgressDialog progressDialog) {
        this.redeemActivity = redeemActivity;
        this.redeemRef = redeemRef;
        this.auth = auth;
        this.transactionDate = transactionDate;
        this.progressDialog = progressDialog;
    }

    @Override
    public void d(d.c.d.q.b_2 snapshot) {
        // Key and tid share one number: with transactionCount 4 the entry goes to Transaction/5
        // and tid is "5". The count is whatever the activity holds when d runs.
        int transId = redeemActivity.transactionCount;

        String TransactionID = String.valueOf(redeemActivity.transactionCount + 1);
        // Each field is a separate i call on a freshly built path, so seven calls go out in turn.
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("tid").i(TransactionID);
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("paystatus").i("sent");
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("tdate").i(transactionDate);
        // tcoins stores the label's displayed text, not a parsed number.
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("tcoins").i(redeemActivity.coinsLabel.getText().toString());
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("tdollar").i(redeemActivity.dollarsText);
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("paymenttype").i("paypal");
        redeemRef.g(auth.f.L()).g("Transaction").g(String.valueOf(transId + 1)).g("paydetails").i(redeemActivity.payDetails.getText().toString());

        Redeem2Activity.fetchUsers(redeemActivity);
        progressDialog.dismiss();
    }

    @Override
    public void c(d.c.d.q.c_2 error) {
        // Only the dialog is dismissed on error; no entry is written and no message is shown.
        progressDialog.dismiss();
    }

}
