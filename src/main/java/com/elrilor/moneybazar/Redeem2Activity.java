/*
 * Second redeem step. It shows the passed coin amount and hands the spinner and redeem button to
 * PaymentMethodSelectedListener and RedeemClickListener, each given the whole activity. fetchUsers
 * and loadTransactions are static and take the activity as a parameter, so code outside it can
 * attach CoinDeductListener and TransactionCountListener to it. A rewarded ad is requested at
 * creation. showRewardedAd then plays it if rewardedAd.a() is true; whether it plays, fails or was
 * never ready, this screen finishes and PaymentrequestsentActivity opens.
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
import android.widget.Spinner;
import android.widget.TextView;

import app.account.CoinDeductListener;
import app.account.PaymentMethodSelectedListener;
import app.account.RedeemClickListener;
import app.account.TransactionCountListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import d.c.b.a.a.c0.b_2;
import d.c.b.a.a.c0.c_2;
import d.c.b.a.a.c0.d_2;
import d.c.b.a.a.e_2;
import d.c.b.a.a.l;
import d.c.d.q.f_2;
import d.c.d.q.i;

/**
 * Second redeem step. It receives the coin text ("cs"), the dollar text ("ds") and the coin
 * balance ("uac") from Reedeem1Activity, then lets the user pick a payment method and redeem.
 */
public class Redeem2Activity extends AppCompatActivity {

    public TextView coinsLabel,payDetailsLabel;
    public Spinner paymentSpinner;
    public EditText payDetails,upiDetails;
    public Button redeemButton;
    public    f_2 usersRef;
    public RelativeLayout mainLayout;
    public int transactionCount;
    public FirebaseAuth auth;
    /**
     * Filled from the launching intent in onCreate; each is null if its extra is missing.
     */
    public String coinsText,dollarsText,coinsBalance;
    public b_2 rewardedAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem2);
        // Only shows a dialog and does not stop onCreate, so the views, listeners and ad request
        // below are set up even while offline.
        ensureConnection();
        coinsLabel=(TextView)findViewById(R.id.user_redeem_coins);
        paymentSpinner=(Spinner)findViewById(R.id.paymentmethod);
        payDetails=(EditText) findViewById(R.id.paydetails);
        upiDetails=findViewById(R.id.paydetails1);
        redeemButton=(Button)findViewById(R.id.redeembtn);
        payDetailsLabel=findViewById(R.id.txt2);
        mainLayout=(RelativeLayout)findViewById(R.id.mrel);
        usersRef = i.b().d("users");
        auth=FirebaseAuth.getInstance();
        coinsText=getIntent().getStringExtra("cs");
        dollarsText=getIntent().getStringExtra("ds");
        coinsBalance = getIntent().getStringExtra("uac");
        coinsLabel.setText(coinsText);
        // The ad starts loading at creation so it may be ready when showRewardedAd runs. If the
        // load fails, the screen stays; showRewardedAd then goes on without the ad.
        loadRewardedAd();
        paymentSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(Redeem2Activity.this));
        redeemButton.setOnClickListener(new RedeemClickListener(Redeem2Activity.this));
    }

    /**
     * Creates its own FirebaseAuth instance and "users" reference instead of reading the
     * activity's fields, so it does not depend on onCreate having set usersRef and auth;
     * CoinDeductListener gets the activity, that reference and auth.
     */
    public static void fetchUsers(Redeem2Activity redeem2Activity) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        f_2 usersRef = i.b().d("users");
        usersRef.b(new CoinDeductListener(redeem2Activity, usersRef, auth));
    }

    /**
     * Unlike fetchUsers, this dereferences the activity's usersRef and auth fields, so it must
     * only run after onCreate has assigned them. The chain passes the result of auth.f.L() and
     * then "Transaction" before attaching TransactionCountListener.
     */
    public static void loadTransactions(Redeem2Activity redeem2Activity) {
        redeem2Activity.usersRef.g(redeem2Activity.auth.f.L())
                .g("Transaction")
                .b(new TransactionCountListener(redeem2Activity));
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
                    ensureConnection();
                }
            };
            builder.setPositiveButton("Retry", a);
            builder.show();
        }
    }

    public void loadRewardedAd() {
        // Each call replaces rewardedAd with a new object, dropping any earlier one.
        rewardedAd = new b_2(Redeem2Activity.this, "ca-app-pub-0000000000000000/0000000000");
        d_2 loadCallback = new d_2() {
            @Override
            public void a(l adError) {
            }

            @Override
            public void b() {
            }
        };
        rewardedAd.b(new e_2.a().a(), loadCallback);
    }

    public void showRewardedAd() {
        // The ad is shown only when rewardedAd.a() is true; otherwise the else branch goes
        // straight to the confirmation.
        if (rewardedAd.a()) {
            c_2 adCallback =
                    new c_2() {
                        // Callbacks a and b both finish this screen and open the confirmation; d
                        // ignores its reward argument and c does nothing.
                        @Override
                        public void a() {
                            Intent intent = new Intent(getApplicationContext(), PaymentrequestsentActivity.class);
                            // Finishing removes this screen from the back stack, so going back
                            // from the confirmation cannot bring the filled redeem form up again.
                            finish();
                            startActivity(intent);
                        }

                        @Override
                        public void d(d.c.b.a.a.c0.a reward) {
                        }


                        @Override
                        public void b(d.c.b.a.a.a adError) {
                            Intent intent = new Intent(getApplicationContext(), PaymentrequestsentActivity.class);
                            finish();
                            startActivity(intent);

                        }

                        @Override
                        public void c() {

                        }
                    };
            rewardedAd.c(Redeem2Activity.this, adCallback);
        } else {
            Intent intent = new Intent(getApplicationContext(), PaymentrequestsentActivity.class);
            finish();
            startActivity(intent);

        }
    }
}
