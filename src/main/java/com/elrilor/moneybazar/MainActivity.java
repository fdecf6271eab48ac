/*
 * Runs the launch screen. When a network is active it waits two seconds on a background thread and
 * then replaces itself with LoginActivity; otherwise it shows a non-cancelable dialog whose Retry
 * repeats the check.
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

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //CHECK FOR INTERNET
        checkNetwork();

    }


    public final void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            // The wait runs off the main thread, so the splash layout stays drawn during the 2000
            // ms sleep.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // finish() removes this screen before the login screen opens, so back from
                        // there does not return here.
                        finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        // An interrupted sleep lands here: the trace is printed and the login
                        // screen is not opened.
                        e.printStackTrace();
                    }

                }
            };
            thread.start();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout, null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Retry re-runs the whole check, so once the network is back this starts the
                    // timed hand-off.
                    checkNetwork();
                }
            });
            builder.show();
        }
    }

}
