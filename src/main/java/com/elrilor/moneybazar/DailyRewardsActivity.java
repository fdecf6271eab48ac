/*
 * Runs the weekly check-in screen. onCreate builds a per-date key, disables all seven weekday
 * buttons, and enables only today's button, and only when the "DAILYCHECKS" store has no true flag
 * under that key. Tapping today's button runs one of the seven xxxCheck handlers. Each handler
 * sets the flag, adds that weekday's fixed amount to the "Coins" string in the "Rewards" store,
 * puts the same amount in rewardAmount and calls updateServerCoins to add it to the remote coin
 * value. Each handler then opens WinMoneyActivity with the amount as an extra. checkNetwork only
 * warns when offline and never stops the rest of setup.
 */
package com.elrilor.moneybazar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.i;
import d.c.d.q.o;

import java.util.Calendar;

public class DailyRewardsActivity extends AppCompatActivity {
    /**
     * Captured once in onCreate; dayOfWeek and dayKey are derived from this single instant and are
     * not refreshed while the activity lives.
     */
    public Calendar calendar;
    /**
     * One of the Calendar.SUNDAY to Calendar.SATURDAY constants; it picks the single button
     * onCreate may enable.
     */
    public int dayOfWeek;
    /**
     * Per-date key under which the "DAILYCHECKS" store records a claim, built as year-month-day.
     */
    public String dayKey;
    /**
     * The "Rewards" store, whose "Coins" string is the locally kept coin total that each handler
     * raises.
     */
    public SharedPreferences prefs;

    /**
     * One button per weekday; all start disabled, and onCreate enables at most today's.
     */
    public Button sunButton,monButton,tueButton,wedButton,thuButton,friButton,satButton;

    /**
     * Last coin value read remotely, converted to a String; null until a read has succeeded.
     */
    public String serverCoins;
    /**
     * Amount the next updateServerCoins call adds, as a decimal string; each handler sets it right
     * before calling that method.
     */
    public String rewardAmount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_rewards);

        // Only shows a retry dialog when no network is active; the rest of onCreate runs
        // regardless.
        checkNetwork();

        prefs = getSharedPreferences("Rewards",MODE_PRIVATE);
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the month part of dayKey is one less than the calendar
        // month.
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);


        // Example: the 5th day of the first month gives a key ending in "-0-5". Parts are not
        // zero-padded, and every date yields its own key, so each date gets its own claim flag.
        dayKey = new StringBuilder().append(year).append('-').append(month).append('-').append(date).toString();

        sunButton = (Button)findViewById(R.id.sun);
        monButton = (Button)findViewById(R.id.mon);
        tueButton = (Button)findViewById(R.id.tue);
        wedButton = (Button)findViewById(R.id.wed);
        thuButton = (Button)findViewById(R.id.thr);
        friButton = (Button)findViewById(R.id.fri);
        satButton = (Button)findViewById(R.id.sat);

        // Every button is disabled first, so after the switch only today's can be pressed, and
        // only if today's reward is unclaimed.
        sunButton.setEnabled(false);
        monButton.setEnabled(false);
        tueButton.setEnabled(false);
        wedButton.setEnabled(false);
        thuButton.setEnabled(false);
        friButton.setEnabled(false);
        satButton.setEnabled(false);

        // Starts an asynchronous read that fills serverCoins later; nothing here waits for it.
        loadServerCoins();


        // Same store and key that the handlers write, so a claim made earlier on this date is seen
        // here.
        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);

        // DAY_OF_WEEK is one of the seven constants, so exactly one case runs. If today is already
        // claimed, the button stays disabled and gets the back11 background. Otherwise it is
        // enabled, made fully opaque, and given back1now and white text.
        switch (dayOfWeek){
            case Calendar.SUNDAY:
                if(backup){
                    sunButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    sunButton.setEnabled(true);
                    sunButton.setAlpha(1.0F);
                    sunButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    sunButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.MONDAY:
                if(backup){
                    monButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    monButton.setEnabled(true);
                    monButton.setAlpha(1.0F);
                    monButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    monButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.TUESDAY:
                if(backup){
                    tueButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    tueButton.setEnabled(true);
                    tueButton.setAlpha(1.0F);
                    tueButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    tueButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.WEDNESDAY:
                if(backup){
                    wedButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    wedButton.setEnabled(true);
                    wedButton.setAlpha(1.0F);
                    wedButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    wedButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.THURSDAY:
                if(backup){
                    thuButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    thuButton.setEnabled(true);
                    thuButton.setAlpha(1.0F);
                    thuButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    thuButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.FRIDAY:
                if(backup){
                    friButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    friButton.setEnabled(true);
                    friButton.setAlpha(1.0F);
                    friButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    friButton.setTextColor(Color.WHITE);
                }
                break;
            case Calendar.SATURDAY:
                if(backup){
                    satButton.setBackground(getResources().getDrawable(R.drawable.back11));
                }else{
                    satButton.setEnabled(true);
                    satButton.setAlpha(1.0F);
                    satButton.setBackground(getResources().getDrawable(R.drawable.back1now));
                    satButton.setTextColor(Color.WHITE);
                }
                break;
        }


    }

    /**
     * Checks for an active network once. When getActiveNetworkInfo returns null, it shows a
     * non-cancelable dialog holding the myphoto_layout view. The method returns immediately either
     * way.
     */
    public final void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if(networkInfo==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(DailyRewardsActivity.this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout,null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Retry runs the whole check again: if still offline, a fresh dialog opens; if
                    // online, the pressed dialog simply closes.
                    checkNetwork();
                }
            });
            builder.show();
        }

    }


    /**
     * Registers a listener built from the "users" and "Coins" names; the value arrives later in
     * the callback, not as a return value.
     */
    public final void loadServerCoins() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        f_2 userRef = i.b().d("users");
        userRef.g(firebaseAuth.f.L()).g("Coins").b(new o() {
            @Override
            public void d(b_2 snapshot) {
                // Converts the snapshot's raw value to a String and stores it in serverCoins, the
                // field updateServerCoins also assigns.
                serverCoins = d.c.d.q.s.z0.o.a.b(snapshot.a_4.d_4.getValue(), String.class);

            }
            @Override
            public void c(c_2 error) {

            }
        });
    }

    /**
     * Adds rewardAmount to the remote coin count. A listener reads the coin value, sums it with
     * rewardAmount as longs and writes the sum back as a string. rewardAmount must be set before
     * the call, as each handler does.
     */
    public final void updateServerCoins() {
        // load old coins first
        loadServerCoins();

        //INITIALIZE FIREBASE AND DATABASE STUFF
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        f_2 userRef = i.b().d("users");

        // add the reward to the coins in the users node once it is read
        userRef.b(new o() {
            @Override
            public void d(b_2 snapshot) {
                // The coin value is taken fresh from this snapshot rather than from the earlier
                // loadServerCoins call, whose result may not have arrived yet.
                serverCoins = d.c.d.q.s.z0.o.a.b(snapshot.a(firebaseAuth.f.L()).a("Coins").a_4.d_4.getValue(), String.class);
                // A missing value counts as zero; a non-numeric stored value makes Long.parseLong
                // throw NumberFormatException inside the callback.
                long oldCoins = Long.parseLong(serverCoins == null ? "0" : serverCoins);
                // Example: a stored "150" with rewardAmount "80" gives newCoins "230"; long
                // arithmetic allows totals beyond the int range.
                String newCoins = String.valueOf(oldCoins + Long.parseLong(rewardAmount));
                // Writes the sum as a string, the same form the read converts to.
                userRef.g(firebaseAuth.f.L()).g("Coins").i(newCoins);
            }

            // On a failed read nothing is written, so the reward exists only in the local store.
            @Override
            public void c(c_2 error) {

            }
        });


    }

    /**
     * Sunday handler, worth 80 coins; the public void method(View) form is what Android requires
     * for a layout onClick handler. The six handlers below repeat these steps with their own
     * amounts.
     */
    public void sunCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        // The flag is read again here instead of relying on onCreate. The button stays enabled
        // after a claim while this activity is open, so a second tap lands in this branch and
        // shows a toast.
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            // Marks this date as claimed; apply() updates the in-memory store at once and writes
            // to disk in the background.
            editor.putBoolean(dayKey,true);
            editor.apply();
            // The local total is an int kept as a string, "0" when absent; example: "100" becomes
            // 180.
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 80;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "80";
            // rewardAmount was just set to the same 80, which updateServerCoins adds to the remote
            // total.
            updateServerCoins();

            // Opens the result screen with the amount and the "gotoreturn" string as extras.
            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","80");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Monday handler: same steps as sunCheck with 20 coins.
     */
    public void monCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            // Example: a local "100" becomes 120 and is stored as "120".
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 20;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "20";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","20");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Tuesday handler: same steps with 30 coins.
     */
    public void tueCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 30;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "30";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","30");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Wednesday handler: same steps with 40 coins.
     */
    public void wedCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 40;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "40";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","40");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Thursday handler: same steps with 50 coins.
     */
    public void thuCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 50;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "50";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","50");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Friday handler: same steps with 60 coins.
     */
    public void friCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 60;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "60";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","60");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }

    /**
     * Saturday handler: same steps with 70 coins.
     */
    public void satCheck(View view){

        SharedPreferences preferences = getSharedPreferences("DAILYCHECKS",MODE_PRIVATE);
        boolean backup = preferences.getBoolean(dayKey,false);
        if(backup){
            Toast.makeText(this, "Reward already received", Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(dayKey,true);
            editor.apply();
            int currentCoins = Integer.parseInt(prefs.getString("Coins","0")) + 70;
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("Coins",String.valueOf(currentCoins));
            editor1.apply();
            // updating the coins at server side
            rewardAmount = "70";
            updateServerCoins();

            Intent intent = new Intent(getApplicationContext(),WinMoneyActivity.class);
            intent.putExtra("coins","70");
            intent.putExtra("gotoreturn","DailyRewardsActivity.class");
            startActivity(intent);
        }
    }
}
