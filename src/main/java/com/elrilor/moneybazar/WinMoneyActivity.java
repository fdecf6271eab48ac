package com.elrilor.moneybazar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the coins of a daily reward (extra "coins"). Collect, like back, returns to the screen
 * that opened it.
 */
public class WinMoneyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_money);
        TextView coinsText = (TextView) findViewById(R.id.woncoins);
        coinsText.setText(getIntent().getStringExtra("coins") + " coins");
    }

    public void collect(View view) {
        finish();
    }
}
