/*
 * First redeem step. The user types a coin amount, a CoinsToDollarWatcher reacts to each edit, and
 * a CoinsBalanceListener is attached to the stored coin value. The redeem button compares the
 * amount with coinsBalance and a 500000 minimum. Only when both checks pass does it open
 * Redeem2Activity with the typed text, the dollar text and the balance as extras.
 */
package com.elrilor.moneybazar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.CoinsToDollarWatcher;
import app.account.CoinsBalanceListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import d.c.d.q.f_2;
import d.c.d.q.i;

public class Reedeem1Activity extends AppCompatActivity {

    public EditText coinsInput;
     public TextView dollarText;

      public Button redeemButton;
    public FirebaseAuth auth;

    public f_2 usersRef;
    /**
     * Set on each click, before the checks, so it holds the last parsed amount even when that
     * amount was rejected.
     */
    public int enteredCoins;
    public RelativeLayout mainLayout;
    /**
     * Not assigned anywhere in this class; the click handler passes it on unchanged as the "uac"
     * extra.
     */
    public String coinsBalance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedeem1);
        ensureConnection();
        coinsInput = (EditText)findViewById(R.id.userentercoins);
        dollarText = (TextView)findViewById(R.id.dollartxt);
        redeemButton = (Button)findViewById(R.id.redeembtn);
        mainLayout = (RelativeLayout)findViewById(R.id.rel);
        auth = FirebaseAuth.getInstance();
        usersRef = i.b().c().g("users");
        usersRef = i.b().d("users");
        usersRef.g(auth.f.L()).g("Coins").b(new CoinsBalanceListener(Reedeem1Activity.this));

        coinsInput.addTextChangedListener(new CoinsToDollarWatcher(Reedeem1Activity.this));

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected first because Integer.parseInt("") would throw
                // NumberFormatException.
                if(coinsInput.getText().toString().isEmpty()) {
                    Snackbar.make(mainLayout, "Please enter the coins.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The field takes digits only, at most nine (activity_reedeem1.xml), so the typed
                // amount is always within int range.
                enteredCoins = Integer.parseInt(coinsInput.getText().toString());
                // Before the coin balance has loaded, or while the user has
                // no coins yet, it is null and counts as 0.
                int coinsInTheAccount=Integer.parseInt(coinsBalance == null ? "0" : coinsBalance);

                // The balance is checked before the minimum. Example with a balance of 600000:
                // typing 700000 gives "not available", 400000 gives the minimum message, and
                // 500000 passes and opens the next step.
                if(enteredCoins>coinsInTheAccount)
                    Snackbar.make(mainLayout, "Coins are not available.", Snackbar.LENGTH_LONG).show();
                else if(enteredCoins>=500000) {
                    Intent intent = new Intent(getApplicationContext(), Redeem2Activity.class);
                    // "cs" is the raw typed text, and "ds" is whatever dollarText shows at click
                    // time; no dollar value is computed here.
                    intent.putExtra("cs", coinsInput.getText().toString());
                    intent.putExtra("ds", dollarText.getText().toString());
                    intent.putExtra("uac", coinsBalance);
                    // This activity is not finished, so back from the next step returns here with
                    // the amount still typed.
                    startActivity(intent);
                }
                else
                    Snackbar.make(mainLayout, "Minimum 500000 coins are required to redeem.", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public static final int retryCode = 0;

    // Shows a non-cancelable retry dialog while there is no active network.
    public final void ensureConnection()
    {
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout, null);
            builder.setView(view);
            builder.setCancelable(false);
            DialogInterface.OnClickListener a = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each Retry dismisses the dialog and checks again, so a new dialog follows as
                    // long as no network is reported.
                    ensureConnection();
                }
            };
            builder.setPositiveButton("Retry", a);
            builder.show();
        }
    }
}
