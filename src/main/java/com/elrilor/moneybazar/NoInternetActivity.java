/*
 * Offline screen that closes itself once the device reports an active network, either from
 * isonline, which takes a View so it can serve as a click handler, or from the back key.
 */
package com.elrilor.moneybazar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }

    public void isonline(View view)
    {
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never simply leaves this screen: it finishes only when getActiveNetworkInfo returns
        // a non-null network, so without one the user stays here.
        BackPressHandler.handle();
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            finish();
        }
    }
}
