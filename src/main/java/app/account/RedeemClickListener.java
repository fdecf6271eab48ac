/*
 * Handles the redeem button. The payment spinner must not be on "Select", and the detail field for
 * PayPal or UPI must be non-empty. A valid request loads transactions, formats today's date and
 * shows a progress dialog. It then registers PaypalRedeemListener or UpiRedeemListener with that
 * dialog on the users reference and shows a rewarded ad. Each missing input ends in a snackbar
 * instead.
 */
package app.account;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.Redeem2Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RedeemClickListener implements View.OnClickListener {

    final Redeem2Activity redeemActivity;

    public RedeemClickListener(Redeem2Activity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void onClick(View view) {

        // The selected item's text is compared exactly, case included, with "Select", "Paypal" and
        // "UPI Pin".
        if (!redeemActivity.paymentSpinner.getSelectedItem().toString().equals("Select")) {
            if (redeemActivity.paymentSpinner.getSelectedItem().toString().equals("Paypal")) {
                // Only null or empty text is rejected; the email is not matched against a pattern
                // here.
                if (!LoginButtonListener.isEmpty(redeemActivity.payDetails)){

                    // Runs before the listener is registered; PaypalRedeemListener later reads
                    // transactionCount from the activity.
                    Redeem2Activity.loadTransactions(redeemActivity);

                    // Formatted as yyyy-MM-dd in the default locale, taken once and stored as
                    // tdate.
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                    // Left cancelable, unlike the login dialogs; the listener dismisses it on
                    // success or error.
                    final ProgressDialog progressDialog = new ProgressDialog(redeemActivity, R.style.progressDailogTheme);
                    progressDialog.setMessage("processing payment request");
                    progressDialog.show();
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    d.c.d.q.f_2 myRef = d.c.d.q.i.b().d("users");

                    myRef.b(new PaypalRedeemListener(redeemActivity, myRef, auth, currentDate, progressDialog));
                    // Called right after registration, without waiting for the listener to fire.
                    redeemActivity.showRewardedAd();
                } else {
                    Snackbar.make(redeemActivity.mainLayout, "Enter the correct email id for payment.", Snackbar.LENGTH_LONG).show();
                }
            } else if (redeemActivity.paymentSpinner.getSelectedItem().toString().equals("UPI Pin")) {
                if (!LoginButtonListener.isEmpty(redeemActivity.upiDetails)){

                    Redeem2Activity.loadTransactions(redeemActivity);

                    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                    final ProgressDialog progressDialog = new ProgressDialog(redeemActivity, R.style.progressDailogTheme);
                    progressDialog.setMessage("processing payment request");
                    progressDialog.show();
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    d.c.d.q.f_2 myRef = d.c.d.q.i.b().d("users");

                    myRef.b(new UpiRedeemListener(redeemActivity, myRef, auth, currentDate, progressDialog));
                    redeemActivity.showRewardedAd();
                } else {
                    Snackbar.make(redeemActivity.mainLayout, "Enter the correct UPI id for payment.", Snackbar.LENGTH_LONG).show();
                }
            } else {
                // Reached only by spinner items other than the three named ones.
                Snackbar.make(redeemActivity.mainLayout, "ok.", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(redeemActivity.mainLayout, "Please Select the payment method", Snackbar.LENGTH_LONG).show();
        }
    }

}
