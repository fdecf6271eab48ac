/*
 * Screen that binds imageView and then hands this activity to TrialImageLoader on the signed-in
 * user's node under "users". imageView is bound first, so it already exists before any result
 * arrives.
 */
package com.elrilor.moneybazar;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.account.TrialImageLoader;

import d.c.d.q.f_2;
import d.c.d.q.i;
import d.c.d.q.m;

public class TrialActivity extends AppCompatActivity {
public FirebaseAuth auth;
public ImageView imageView;
public f_2 usersRef;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial);

        auth=FirebaseAuth.getInstance();

        imageView=findViewById(R.id.imageView);

        usersRef= i.b().c().g("users");

        m query=usersRef.g(auth.f.L());
        // reads the user's node once
        query.b(new TrialImageLoader(this));
    }
}
