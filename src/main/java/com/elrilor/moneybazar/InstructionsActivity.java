/*
 * Shows the static instructions screen by inflating activity_instructions; it keeps no state and
 * handles no input.
 */
package com.elrilor.moneybazar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InstructionsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

    }
}
