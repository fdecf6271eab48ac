/*
 * Keeps the dollar label in step with the coin field while the user types, at 10000 coins per
 * dollar.
 */
package app.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elrilor.moneybazar.Reedeem1Activity;

public class CoinsToDollarWatcher implements TextWatcher {

    public final Reedeem1Activity redeemActivity;

    public CoinsToDollarWatcher(Reedeem1Activity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is skipped so that parseDouble never sees "". The last amount shown stays
        // in place.
        if(!TextUtils.isEmpty(redeemActivity.coinsInput.getText().toString()))
        {
            // Reads the field itself rather than s. For example, 25000 coins gives 2.5, which is
            // shown as "$2.5".
            double dollarsnum = Double.parseDouble(String.valueOf(redeemActivity.coinsInput.getText().toString())) / 10000;
            redeemActivity.dollarText.setText("$"+ String.valueOf(dollarsnum));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
