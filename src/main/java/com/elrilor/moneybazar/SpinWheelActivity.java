/*
 * Runs a once-per-day lucky wheel. It shows eight labelled pieces, lets the user spin once per
 * calendar day, and when the wheel stops it parses the landed piece's label as the coin amount.
 * That amount is stored in wonCoins before the activity is handed to SpinValueListener and
 * SpinCoinsUpdater. The daily lock is a boolean in the SPINCHECK preferences under spinKey:
 * onCreate disables the play button if the key is already true, and the play click sets the key as
 * soon as the spin starts.
 */
package com.elrilor.moneybazar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;

import app.account.SpinCoinsUpdater;
import app.account.SpinValueListener;

import d.c.b.a.a.e_2;
import d.c.b.a.a.k;
import d.c.d.q.f_2;
import d.c.d.q.i;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.PielView;

public class SpinWheelActivity extends AppCompatActivity {
    public k interstitialAd;
    /**
     * Order matters: the index reported when the wheel stops picks from this list, so reordering
     * pieces changes which label is paid.
     */
    public List<h.a.b.a> wheelPieces = new ArrayList<>();
    public Calendar calendar;
    public String spinKey;
    /**
     * Coin amount parsed from the landed piece; it is set before the listeners below receive this
     * activity.
     */
    public int wonCoins;
    public String currentCoins;
    public static final int INITIAL_CODE = 0;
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
                    SpinWheelActivity.this.showNoNetworkDialog();
                }
            };
            builder.setPositiveButton("Retry", onClickListener);
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent=new Intent(this, UserDashboardActivity.class);
        // CLEAR_TOP reuses a dashboard already in the task and removes the screens above it,
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    public ImageView closeButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);
        showNoNetworkDialog();

        interstitialAd =new k(this);
        interstitialAd.b("ca-app-pub-0000000000000000/0000000000");
        e_2 adRequest=new e_2.a().a();
        interstitialAd.a(adRequest);
        final SharedPreferences spinCheckPrefs=getSharedPreferences("SPINCHECK",MODE_PRIVATE);
        SharedPreferences spinPrefs=getSharedPreferences("Rewards",MODE_PRIVATE);
        final LuckyWheelView wheelView=findViewById(R.id.luckyWheel);
        // The button is enabled on every create; only the stored flag checked below disables it on
        // entry.
        findViewById(R.id.play).setEnabled(true);
        findViewById(R.id.play).setAlpha(1.0f);
        calendar=Calendar.getInstance();
        // one key per calendar day
        spinKey=calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        closeButton=findViewById(R.id.imageView11);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
     // MONTH is zero-based and no field is zero-padded, which is fine because the key is only
     // compared with itself; a stored true for today's key keeps the button disabled and dimmed to
     // half alpha.
     if (spinCheckPrefs.getBoolean(spinKey,false)) {
         findViewById(R.id.play).setEnabled(false);
         findViewById(R.id.play).setAlpha(0.5f);
     }


      // Labels are parsed with Integer.parseInt when the wheel stops, so each must be a plain
      // number; the Spinwell140 colour marks the 60 and 140 pieces.
      wheelPieces.add(createPiece("0", Color.parseColor("#8574F1")));
      wheelPieces.add(createPiece("20", Color.parseColor("#8E84FF")));
      wheelPieces.add(createPiece("40", Color.parseColor("#752BEF")));
      wheelPieces.add(createPiece("60", ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140)));
      wheelPieces.add(createPiece("80", Color.parseColor("#8574F1")));
      wheelPieces.add(createPiece("100", Color.parseColor("#8E84FF")));
      wheelPieces.add(createPiece("120", Color.parseColor("#752BEF")));
      wheelPieces.add(createPiece("140", ContextCompat.getColor(getApplicationContext(), R.color.Spinwell140)));
      wheelView.setData(wheelPieces);
      // nextInt(10)+15 gives a value from 15 to 24 inclusive.
      wheelView.setRound(new Random().nextInt(10)+15);


      findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The array maps each index to itself, so the target is just a uniform pick from 0
              // to 7, one per piece.
              int[] rewards = new int[] {0,1,2,3,4,5,6,7};
              int rewardvalue=new Random().nextInt(8);
              int finalReward = rewards[rewardvalue];
              PielView pielView = wheelView.m;
              pielView.b(finalReward,new Random().nextInt()*3%2,true);
              // The lock is saved with apply() at click time, before the wheel stops, so leaving
              // mid-spin still uses up the day's spin.
              SharedPreferences.Editor editor=spinCheckPrefs.edit();
              editor.putBoolean(spinKey,true);
              editor.apply();

              findViewById(R.id.play).setEnabled(false);
              findViewById(R.id.play).setAlpha(0.5f);

          }
      });


      wheelView.setLuckyRoundItemSelectedListener( new LuckyWheelView.a() {
          @Override
          public void a(int index) {
              // the reward is the value written on the piece the wheel stopped on
              wonCoins = Integer.parseInt(wheelPieces.get(index).a);
              // Example: stopping on index 5 reads the label "100", so wonCoins becomes 100 before
              // either listener is attached.
              String currentUserId= FirebaseAuth.getInstance().f.L();
              // SpinValueListener is attached on the chain built from "users", the user id and
              // "Coins", and SpinCoinsUpdater on "users" with that reference and auth; both
              // receive this activity, so wonCoins must already be set.
              i.b().d("users")
                      .g(currentUserId)
                      .g("Coins")
                      .b(new SpinValueListener(SpinWheelActivity.this));
              FirebaseAuth auth= FirebaseAuth.getInstance();
              f_2 usersRef=i.b().d("users");
              usersRef.b(new SpinCoinsUpdater(SpinWheelActivity.this,usersRef,auth));
          }
      });


    }

    // label and colour of one wheel segment
    private static h.a.b.a createPiece(String label, int color) {
        // A new piece is created on every call, so no two list entries share an object.
        h.a.b.a piece = new h.a.b.a();
        piece.a = label;
        piece.b = color;
        return piece;
    }

    /**
     * Same navigation as onBackPressed, but without calling BackPressHandler.handle().
     */
    public void gotouserdas(View view){
        Intent intent=new Intent(getApplicationContext(), UserDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }
}
