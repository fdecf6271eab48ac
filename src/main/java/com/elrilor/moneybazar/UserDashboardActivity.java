/*
 * Main hub screen: shows the user's name, email, profile picture and coin and dollar counters, and
 * launches the earning and redeem screens. onCreate binds the views, checks connectivity and
 * attaches CoinsListener on the current user's node. onStart binds the views again and attaches
 * ProfileLoadListener behind a non-cancelable dialog. updateDollarBalance keeps dollarBalance and
 * the dollar label in step, and both onPause and onStop pass dollarBalance as a string to the
 * user's "dollars" child.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.account.CoinsListener;
import app.account.DailyRewardsClickListener;
import app.account.OpenProfileFromDashboardListener;

import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.i;
import d.c.d.q.m;
import d.c.d.q.o;
import d.c.d.q.s.s0;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDashboardActivity extends AppCompatActivity {

    public ImageView menuButton;
    public FirebaseAuth auth;

    public TextView coinsCounter,dollarCounter;
    public String coins;
    public RelativeLayout dailyRewardsLayout,spinLayout;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Back goes to the home screen instead of finishing, so the dashboard stays in its task.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);

    }

    public static final int DEFAULT_CODE = 0;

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
                    UserDashboardActivity.this.showNoNetworkDialog();
                }
            };
            builder.setPositiveButton("Retry", onClickListener);
            builder.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dashboard);
        showNoNetworkDialog();
        auth= FirebaseAuth.getInstance();
        // Must run before the click listeners below are set, because menuButton,
        // dailyRewardsLayout and spinLayout are null until it does.
        bindViews();

        f_2 usersRef= i.b().c().g("users");
        usersRef.d(true);
        String currentUserId= auth.f.L();
        m query=usersRef.g(currentUserId);
        // registers a persistent value listener on the user's node
        query.a(new s0(query.a_4, new CoinsListener(this), query.c()));


      // Profile and daily rewards use account listeners and spin opens SpinWheelActivity; the
      // public methods at the end that take a View launch the other screens.
      menuButton.setOnClickListener(new OpenProfileFromDashboardListener(this));
      dailyRewardsLayout.setOnClickListener(new DailyRewardsClickListener(this));
      spinLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent=new Intent(getApplicationContext(),SpinWheelActivity.class);
              startActivity(intent);
          }
      });
    }

    /**
     * Holds the last value set by updateDollarBalance and is read when onPause and onStop save it,
     * so it is 0.0 if no update has happened yet.
     */
    public double dollarBalance;
    // converts the stored amount into dollars and shows it
    public static void updateDollarBalance(UserDashboardActivity activity, final Double coins){
        // The rate is 10000 coins to a dollar: 2500 gives 0.25, shown as $0.25, and 50000 gives
        // 5.0, shown as $5.0 because String.valueOf keeps the decimal.
        activity.dollarBalance=coins/10000.0;
        activity.dollarCounter.setText("$"+String.valueOf(activity.dollarBalance));


    }







    @Override
    public void onPause() {
        super.onPause();
       // A fresh reference is made on each pause. The anonymous listener ignores the snapshot
       // contents and does nothing on error. Its d callback only passes the current dollarBalance
       // to the user's "dollars" child.
       final f_2 usersRef=i.b().c().g("users");
        usersRef.d(true);

        o dollarSaver=new o() {
            @Override
            public void d(d.c.d.q.b_2 snapshot) {
                String currentUserId=auth.f.L();
                usersRef.g(currentUserId).g("dollars").i(String.valueOf(dollarBalance));
            }

            @Override
            public void c(c_2 error) {

            }
        };

        usersRef.b(dollarSaver);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Same save as onPause; both can run on a single exit, so the same number may be sent
        // twice.
        final f_2 usersRef=i.b().c().g("users");
        usersRef.d(true);

        o dollarSaver=new o() {
            @Override
            public void d(d.c.d.q.b_2 snapshot) {
                String currentUserId=auth.f.L();
                usersRef.g(currentUserId).g("dollars").i(String.valueOf(dollarBalance));
            }

            @Override
            public void c(c_2 error) {

            }
        };

        usersRef.b(dollarSaver);

    }

    @Override
    public void onStart() {

        super.onStart();
        // Binding again is harmless, because the same ids resolve to the same views in the layout
        // set by onCreate.
        bindViews();
        // A new dialog is made on each start and nothing in this class dismisses it.
        // ProfileLoadListener closes it on error, when there is no image, or through
        // ImageLoadCallback.
        ProgressDialog progressDialog=new ProgressDialog(this, R.style.progressDailogTheme);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading data");
        progressDialog.show();

        auth = FirebaseAuth.getInstance();
       final f_2 usersRef = i.b().c().g("users");
        usersRef.d(true);
        final CircleImageView profileImage = (CircleImageView) findViewById(R.id.user_profileimg);
        final TextView nameView = (TextView) findViewById(R.id.user_name);
        final TextView emailView = (TextView) findViewById(R.id.user_emailladd);
        m query=usersRef.g(auth.f.L());
        // Attached on every start, so the name, email and picture are loaded again each time the
        // dashboard comes back into view.
        query.b(new ProfileLoadListener(this,nameView,emailView,profileImage,progressDialog));

    }

    private void gotospin(View view){
        Intent intent=new Intent(getApplicationContext(),SpinWheelActivity.class);
        startActivity(intent);
    }

    /**
     * Looks up views in the current layout, so setContentView must have run first; otherwise every
     * field ends up null.
     */
    public final void bindViews(){
        menuButton = (ImageView) findViewById(R.id.menu_btn);
        coinsCounter =(TextView)findViewById(R.id.coinscounter);
        dollarCounter=(TextView)findViewById(R.id.dollarcounter);
        dailyRewardsLayout=findViewById(R.id.mrel1);
        spinLayout=findViewById(R.id.mrel3);
    }

    /**
     * These methods each start a screen on top of the dashboard without finishing it.
     */
    public void gotsmallads(View vie){
        Intent intent=new Intent(getApplicationContext(),SmallADSActivity.class);
        startActivity(intent);
    }


    public void gowahtchvideo(View view){
        Intent intent=new Intent(getApplicationContext(),WatchVideosActivity.class);
        startActivity(intent);
    }

    public void gotoredeem(View view){
        Intent intent=new Intent(getApplicationContext(),Reedeem1Activity.class);
        startActivity(intent);
    }
}
