/*
 * Confirmation screen shown after a redeem request. On creation it checks for an active network
 * and, if there is none, shows a blocking retry dialog; back goes to the dashboard instead of the
 * previous screen.
 */
package com.elrilor.moneybazar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class PaymentrequestsentActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent = new Intent(getApplicationContext(), UserDashboardActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a dashboard is already in the task, the activities
        // above it are removed and it is brought forward rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentrequestsent);
        ensureConnection();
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
                    // Each Retry dismisses the dialog and runs the check again; while still
                    // offline a new dialog appears, so the user stays blocked until a network is
                    // reported.
                    ensureConnection();
                }
            };
            builder.setPositiveButton("Retry", a);
            builder.show();
        }
    }
}
