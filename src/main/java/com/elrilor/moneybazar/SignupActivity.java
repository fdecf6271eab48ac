/*
 * Sign-up screen with two routes: an email and password form given to SignupButtonListener, and a
 * Google button given to GoogleSignInClickListener. onCreate builds the Google sign-in client from
 * the default options plus this app's web client id. The Google result comes back in
 * onActivityResult under request code 123. There the account's value becomes a credential and
 * GoogleAccountLinker receives the activity, that credential and the account once auth.c(email)
 * completes. The back key opens LoginActivity, and the back icon is handed to
 * OpenLoginClickListener.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.account.GoogleAccountLinker;
import app.account.GoogleSignInClickListener;
import app.account.OpenLoginClickListener;
import app.account.SignupButtonListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import d.c.d.o.s;
import d.c.d.q.f_2;
import d.c.d.q.i;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class SignupActivity extends AppCompatActivity {
    public Boolean hasInputError=false;
    public String emailPattern="[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    public EditText emailField,passwordField,confirmPasswordField;
    public  Button signupButton;
    public TextView emailError,passwordError,confirmPasswordError;
    public  ProgressDialog progressDialog;
    public  FirebaseAuth auth;
    public  f_2 usersRef;
    public i database;
    public CardView googleSignupButton;
    public RelativeLayout mainLayout;
    public d.c.b.a.b.a.e.a googleSignInClient;
    public String signupEmail;
    public ImageView backButton;
    /**
     * These are snapshots taken by readInputs; they do not follow later typing unless readInputs
     * runs again.
     */
    public String emailText,passwordText;
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        finish();
        startActivity(intent);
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
                    ensureConnection();
                }
            };
            builder.setPositiveButton("Retry", a);
            builder.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled; results for any other code pass through with only the
        // super call.
        if (requestCode == 123) {
            Task<GoogleSignInAccount> task = d.c.b.a.a.w.a.c(data);
            try {
                // getResult(ApiException.class) rethrows a failed sign-in as ApiException, which
                // the catch below turns into a snackbar.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String tokenId = account.f;
                s credential = new s(tokenId, null);
                // signupEmail is taken from this account, not from the task result.
                // GoogleAccountLinker receives both the credential and this account.
                GoogleSignInAccount acct = d.c.b.a.a.w.a.b(this);
                signupEmail = acct.g;
                // addOnCompleteListener fires on both success and failure, so GoogleAccountLinker
                // runs whatever the outcome of auth.c(signupEmail).
                auth.c(signupEmail)
                        .addOnCompleteListener
                                (new GoogleAccountLinker
                                        (SignupActivity.this, credential, acct));
            } catch (ApiException e) {
                Snackbar.make(mainLayout, "Google Sign in failed.", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);

        // Only shows a dialog; onCreate carries on with the rest of the setup even while offline.
        ensureConnection();

        auth=FirebaseAuth.getInstance();
        emailField=(EditText)findViewById(R.id.emailtxt);
        passwordField=(EditText)findViewById(R.id.passwordtxt);
        confirmPasswordField=(EditText)findViewById(R.id.cpasswordtxt);
        signupButton=(Button)findViewById(R.id.signupbtn);
        emailError=(TextView)findViewById(R.id.email_erro);
        passwordError=(TextView)findViewById(R.id.pass_error);
        confirmPasswordError=(TextView)findViewById(R.id.cpass_error);
        googleSignupButton=(CardView)findViewById(R.id.google_sign_up_btn);
        mainLayout=(RelativeLayout)findViewById(R.id.relativelayout);
        backButton=(ImageView)findViewById(R.id.backbtn);
        database=i.b();
        usersRef=database.d("users");
        // Sign-in options built from the defaults, using this app's web client id.
        GoogleSignInOptions defaults = GoogleSignInOptions.s;
        if (defaults == null) {
            throw new NullPointerException("null reference");
        }
        // A new HashSet copies the default scopes, so the additions and removals below leave the
        // shared defaults untouched.
        HashSet<Scope> scopes = new HashSet<>(defaults.e);
        boolean authCodeRequested = defaults.h;
        boolean forceRefresh = defaults.i;
        String existingClientId = defaults.j;
        Account account = defaults.f;
        String hostedDomain = defaults.k_3;
        Map<Integer, d.c.b.a.b.a.e.c.a> extensions = GoogleSignInOptions.u(defaults.l);
        String logSessionId = defaults.m;
        String webClientId = getString(R.string.default_web_client_id);
        // checkNotEmpty throws IllegalArgumentException if the default_web_client_id resource is
        // empty.
        Preconditions.checkNotEmpty(webClientId);
        // A client id already present in the defaults must equal the web client id; a different
        // one throws IllegalArgumentException with this message.
        Preconditions.checkArgument(existingClientId == null || existingClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        // q is removed only when r is also present; afterwards p is added when there is no account
        // or the set is not empty.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope scope = GoogleSignInOptions.q;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        // Every value read from the defaults is passed on, except that existingClientId is
        // replaced by webClientId, which the check above has matched or found unset.
        googleSignInClient = d.c.b.a.a.w.a.a(this,
                new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, authCodeRequested, forceRefresh,
                        webClientId, hostedDomain, extensions, logSessionId));

        // At this point the fields hold only their initial text from the layout, so emailText and
        // passwordText start out as that text.
        readInputs();

signupButton.setOnClickListener(new SignupButtonListener(SignupActivity.this));
readInputs();
        googleSignupButton.setOnClickListener(new GoogleSignInClickListener(SignupActivity.this));
backButton.setOnClickListener(new OpenLoginClickListener(SignupActivity.this));
    }

    /**
     * Copies the current field text into emailText and passwordText; it must run again after the
     * user types for the fields to reflect the form.
     */
    public final void readInputs() {
        emailText=emailField.getText().toString();
        passwordText=passwordField.getText().toString();
    }


}
