/*
 * Switches the redeem form's fields to match the chosen payment method. "Paypal" shows payDetails
 * filled with auth.f.q() and locked, "UPI Pin" shows upiDetails, and "Select" hides the label and
 * both fields.
 */
package app.account;

import android.view.View;
import android.widget.AdapterView;

import com.elrilor.moneybazar.Redeem2Activity;

public class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener {

    final Redeem2Activity redeemActivity;

    public PaymentMethodSelectedListener(Redeem2Activity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selected = parent.getItemAtPosition(position).toString();
        // Comparison is exact and case-sensitive; any other item leaves visibility as it was.
        if (selected.equals("Paypal")) {
            redeemActivity.payDetailsLabel.setVisibility(View.VISIBLE);
            redeemActivity.payDetails.setVisibility(View.VISIBLE);
            redeemActivity.upiDetails.setVisibility(View.INVISIBLE);
            // Disabled so the value from auth.f.q() cannot be edited; RedeemClickListener later
            // requires it to be non-empty.
            String email = redeemActivity.auth.f.q();
            redeemActivity.payDetails.setText(email);
            redeemActivity.payDetails.setEnabled(false);
        } else if (selected.equals("UPI Pin")) {
            redeemActivity.payDetailsLabel.setVisibility(View.VISIBLE);
            redeemActivity.upiDetails.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the field's layout space and any text it already holds.
            redeemActivity.payDetails.setVisibility(View.INVISIBLE);
        } else if (selected.equals("Select")) {
            redeemActivity.payDetailsLabel.setVisibility(View.INVISIBLE);
            redeemActivity.payDetails.setVisibility(View.INVISIBLE);
            redeemActivity.upiDetails.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
