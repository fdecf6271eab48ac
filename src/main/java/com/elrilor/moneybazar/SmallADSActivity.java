/*
 * Shows a banner ad screen over the dashboard and reacts to each ad event. onCreate checks
 * connectivity, shows a cancelable progress dialog, requests the ad, and routes the ad listener's
 * callbacks: most only close the dialog, c and u return to UserDashboardActivity, and C sets
 * rewardAmount to 50 and hands this activity to AdsValueListener and CoinsUpdater along with a
 * second dialog.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import app.account.AdsValueListener;
import app.account.CoinsUpdater;

import d.c.b.a.a.e_2;
import d.c.b.a.a.l;
import d.c.b.a.a.x.c_2;
import d.c.d.q.f_2;
import d.c.d.q.i;

public class SmallADSActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ProgressDialog progressDialog;
    public RelativeLayout rootView;
    public String currentCoins;
    public String rewardAmount;

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Shows the dialog only when there is no active network; Retry runs the same check again, so
     * the non-cancelable dialog keeps coming back until a network is reported, and the method
     * returns quietly once one is.
     */
    public final void showNoNetworkDialog() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(getLayoutInflater().inflate(R.layout.myphoto_layout,null));
            builder.setCancelable(false);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SmallADSActivity.this.showNoNetworkDialog();
                }
            };
            builder.setPositiveButton("Retry", onClickListener);
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // finish() drops this screen, so Back from the new dashboard does not return to the ad.
        Intent intent=new Intent(getApplicationContext(),UserDashboardActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_a_d_s);
        // This does not block the rest of onCreate: the progress dialog and ad request below still
        // run while the offline dialog is showing.
        showNoNetworkDialog();
        progressDialog=new ProgressDialog(this, R.style.progressDailogTheme);
        progressDialog.setMessage("Small Ads are loading");
        progressDialog.setTitle("Please Wait");
        // Back can cancel the spinner, but touches outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        rootView=findViewById(R.id.rootview);

        // The callback passed here has an empty body, and the ad request below is made right
        // after, without waiting for it.
        c.i.b.b_2.N(this, new c_2() {
            @Override
            public void a(d.c.b.a.a.x.b_2 initializationStatus) {
            }
        });
        // Shown before the request so it covers the load; z, u, F and C each dismiss it.
        progressDialog.show();
        AdView adView = findViewById(R.id.adView);
        e_2 adRequest=new e_2.a().a();
        adView.a(adRequest);
        // Ad events drive this screen: k does nothing, c and u send the user back to the
        // dashboard, and the others close the progress dialog.
        adView.setAdListener(new d.c.b.a.a.c_2() {
            @Override
            public void k() {

            }

            @Override
            public void c() {
               Intent intent=new Intent(getApplicationContext(),UserDashboardActivity.class);
               finish();
               startActivity(intent);
            }

            @Override
            public void z() {
                progressDialog.dismiss();
            }

            @Override
            public void u(l error) {
                // On failure the user is told and then returned to the dashboard, so a failed ad
                // does not leave this screen open.
                progressDialog.dismiss();
                Snackbar.make(rootView,"Failed to load small ad try again", Snackbar.LENGTH_SHORT).show();
                Intent intent=new Intent(getApplicationContext(),UserDashboardActivity.class);
                finish();
                startActivity(intent);
            }

            @Override
            public void F() {
                progressDialog.dismiss();
            }

            @Override
            public void C() {

                progressDialog.dismiss();
                // Set before the two listeners below receive this activity, so the value is
                // already in place if they read it.
                rewardAmount="50";
                // This dialog is only shown here; it is passed to CoinsUpdater and nothing in this
                // class dismisses it.
                ProgressDialog dialog=new ProgressDialog(SmallADSActivity.this, R.style.progressDailogTheme);
                dialog.setTitle("Inserting value");
                dialog.show();
                String currentUserId= FirebaseAuth.getInstance().f.L();
                // Two listeners are attached: AdsValueListener on the chain built from "users",
                // the user id and "Coins", and CoinsUpdater on "users" itself, which also gets
                // that reference, the auth instance and the dialog.
                i.b().d("users")
                        .g(currentUserId)
                        .g("Coins")
                        .b(new AdsValueListener(SmallADSActivity.this));
                FirebaseAuth auth= FirebaseAuth.getInstance();
                f_2 usersRef=i.b().d("users");
                usersRef.b(new CoinsUpdater(SmallADSActivity.this,usersRef,auth,dialog));
            }
        });


    }
}
