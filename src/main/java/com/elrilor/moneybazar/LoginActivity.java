/*
 * Runs the sign-in screen. onCreate binds the email, password and Google views and hands click
 * handling to handler objects that each receive this activity. It also builds googleSignInClient
 * from the library's default Google sign-in options plus the app's web client id. The Google flow
 * returns through onActivityResult with RC_SIGN_IN, where the account's email and a token are
 * passed on to GoogleSignInCompleteListener. onStart sends an already signed-in user to
 * UserDashboardActivity, and onBackPressed ends the process when no user is signed in.
 */
package com.elrilor.moneybazar;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.account.GoogleLoginClickListener;
import app.account.GoogleSignInCompleteListener;
import app.account.LoginButtonListener;
import app.account.OpenSignupClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class LoginActivity extends AppCompatActivity  {

    public EditText emailField,passwordField;
    public Button signInButton;
    public TextView signUpButton;
    public TextView emailError;
    public TextView passwordError;
    public FirebaseAuth auth;
    /**
     * Starts false; this class never changes it.
     */
    public boolean hasInputError = false;
    public ProgressDialog progressDialog;
    public RelativeLayout rootLayout;
    public CardView googleSignInButton;

    /**
     * Request code checked in onActivityResult; results with any other code only reach super.
     */
    private static final int RC_SIGN_IN = 123;



    // email and password field variables
    public String email,password;
    /**
     * Matches letters, digits, '.', '_' or '-' before the '@', then lowercase letters, one or more
     * dots and lowercase letters; uppercase letters after the '@' do not match.
     */
    public String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    public d.c.b.a.b.a.e.a googleSignInClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //CHECK FOR INTERNET
        checkNetwork();

        // Must be set here, because onStart, onBackPressed and onActivityResult all read it.
        auth = FirebaseAuth.getInstance();

        // assign id's to views
        emailField = (EditText) findViewById(R.id.emailtxt);
        passwordField = (EditText)findViewById(R.id.passwordtxt);
        signInButton = (Button)findViewById(R.id.signinbtn);
        emailError = (TextView)findViewById(R.id.email_error);
        passwordError = (TextView)findViewById(R.id.pass_error);
        rootLayout = (RelativeLayout)findViewById(R.id.relativelayout);
        googleSignInButton = (CardView)findViewById(R.id.google_sign_in_btn);

        signUpButton = (TextView)findViewById(R.id.gosignupbtn);

        readInputs();


        //GOOGLE SIGN IN
        googleSignInButton.setOnClickListener(new GoogleLoginClickListener(this));


        readInputs();

        signInButton.setOnClickListener(new LoginButtonListener(this));
        signUpButton.setOnClickListener(new OpenSignupClickListener(this));

        // sign-in options based on the defaults, with the web client id as server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        // Without default options the build cannot go on, so a NullPointerException with message
        // "null reference" ends onCreate.
        if (defaultOptions == null) {
            throw new NullPointerException("null reference");
        }
        // A new set built from the default scopes, so the additions and removals below leave the
        // defaults' own collection untouched.
        HashSet scopes = new HashSet<>(defaultOptions.e);
        boolean serverAuthCodeRequested = defaultOptions.h;
        boolean forceCodeForRefreshToken = defaultOptions.i;
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String hostedDomain = defaultOptions.k_3;
        Map<Integer, d.c.b.a.b.a.e.c.a> extensions = GoogleSignInOptions.u(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        // The web client id comes from the default_web_client_id string resource; checkNotEmpty
        // throws if it is empty.
        String webClientId = getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(webClientId);
        // A server client id already in the defaults is accepted only if it equals the web client
        // id; otherwise checkArgument throws IllegalArgumentException with this message.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        // When the set holds the r scope, the q scope is removed; the p scope is then added when
        // there is no account or the set is not empty.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope scopeToDrop = GoogleSignInOptions.q;
            if (scopes.contains(scopeToDrop)) {
                scopes.remove(scopeToDrop);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        // Builds options with version 3, the adjusted scope list and the copied settings, with the
        // web client id as the server client id, and keeps the resulting client in
        // googleSignInClient.
        googleSignInClient = d.c.b.a.a.w.a.a(this,
                new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                        forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId));


    }

    @Override
    public void onStart() {
        super.onStart();

        // try to fetch the logged in user
        FirebaseUser currentUser = auth.f;
        // Runs on every start, so returning to this screen while signed in opens the dashboard
        // again.
        if(currentUser!= null){
            startActivity(new Intent(getApplicationContext(),UserDashboardActivity.class));
        }

    }


    @Override
    public void onBackPressed() {
        // After the shared handler runs, having no signed-in user ends the whole process with
        // System.exit(0). super.onBackPressed is never called, so the back key itself does not
        // finish this activity.
        BackPressHandler.handle();
        FirebaseUser firebaseUser = auth.f;
        if(firebaseUser==null){
            System.exit(0);
        }
    }

    // hides the error texts of the last validation
    public final void resetErrors() {
        // Uses INVISIBLE rather than GONE, so the error rows keep their space and the form does
        // not shift.
        emailError.setVisibility(View.INVISIBLE);
        passwordError.setVisibility(View.INVISIBLE);
    }

    public final void hideKeyboard() {
        View focused = getCurrentFocus();
        // Only acts when a view has focus, since the window token comes from that view.
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public final void readInputs()
    {
        // These are snapshots, not live bindings; text typed later is only seen after another
        // call.
        email = emailField.getText().toString();
        password = passwordField.getText().toString();



    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = d.c.b.a.a.w.a.c(data);

            try {
                // getResult throws ApiException when the sign-in failed, which lands in the catch
                // below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String emailID = account.f;
                String idToken = d.c.b.a.a.w.a.b(LoginActivity.this).g;
                // The completion handler receives this activity and the account's email, and is
                // attached to the task started with the token.
                auth.c(idToken).addOnCompleteListener(new GoogleSignInCompleteListener(this,emailID));

            } catch (ApiException e) {
                // Failure is reported with a short Snackbar on the root layout; the Google button
                // can be tapped again.
                Snackbar.make(rootLayout,"Google Sign in failed. Try again",Snackbar.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Same offline check as the other screens: a non-cancelable dialog whose Retry repeats the
     * check, while onCreate continues without waiting.
     */
    public final void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if(networkInfo==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout,null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkNetwork();
                }
            });
            builder.show();
        }

    }
}
