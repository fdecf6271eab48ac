/*
 * Handles the result of a lookup for the entered e-mail during sign-up. If the lookup fails, it
 * closes the progress dialog and shows a failure message. If the result's a() is empty, it creates
 * an account from the activity's email and password; otherwise it reports the e-mail as taken.
 * When creation succeeds, it attaches SignupDataSaver to usersRef and moves to RegisterActivity,
 * passing the e-mail and the sign-up method.
 */
package app.account;

import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.RegisterActivity;
import com.elrilor.moneybazar.SignupActivity;

import d.c.b.a.f.h.ii;
import d.c.b.a.f.h.uf;
import d.c.b.a.f.h.xf;
import d.c.d.o.v0;

public class EmailCheckListener implements OnCompleteListener<d.c.d.o.a0> {

    public final SignupActivity signupActivity;

    public EmailCheckListener(SignupActivity signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onComplete(Task<d.c.d.o.a0> task) {
        // Every exit path dismisses the progress dialog that the activity shows, so the screen is
        // not left blocked after any outcome.
        if (!task.isSuccessful()) {
            signupActivity.progressDialog.dismiss();
            Snackbar.make(signupActivity.mainLayout, "Registration failed.", BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }
        // Only an empty a() result leads to account creation. Any other result falls through to
        // the "Email Already Exists!" branch at the end.
        if (task.getResult().a().isEmpty()) {
            FirebaseAuth firebaseAuth = signupActivity.auth;
            String email = signupActivity.emailText;
            String password = signupActivity.passwordText;
            // An empty email or password is rejected here, before any request object is built or
            // sent.
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            uf authApi = firebaseAuth.e;
            d.c.d.d_2 firebaseApp = firebaseAuth.a;
            String tenantId = firebaseAuth.i;
            v0 authCallback = new v0(firebaseAuth);
            // Create the account with the e-mail and password
            ii signUpRequest = new xf(email, password, tenantId);
            // The request is given the app and a callback built from the same FirebaseAuth
            // instance before it is passed to authApi.b.
            signUpRequest.d(firebaseApp);
            signUpRequest.f(authCallback);
            // Because the listener is registered with signupActivity, it is removed when that
            // activity stops and is not called afterwards.
            authApi.b(signUpRequest).addOnCompleteListener(signupActivity, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> task) {
                    if (task.isSuccessful()) {
                        EmailCheckListener.this.signupActivity.progressDialog.dismiss();
                        EmailCheckListener.this.signupActivity.usersRef.b(new SignupDataSaver(signupActivity));
                        Snackbar.make(EmailCheckListener.this.signupActivity.mainLayout, "Registered Successfully", BaseTransientBottomBar.LENGTH_SHORT).show();
                        Intent intent = new Intent(EmailCheckListener.this.signupActivity.getApplicationContext(), RegisterActivity.class);
                        // The extras carry the e-mail that signed up and the tag "simplemail",
                        // which names this sign-up path.
                        intent.putExtra("loginmailid", EmailCheckListener.this.signupActivity.emailText);
                        intent.putExtra("signupvia", "simplemail");
                        EmailCheckListener.this.signupActivity.finish();
                        EmailCheckListener.this.signupActivity.startActivity(intent);
                        return;
                    }
                    // A failed creation ends the same way as a failed lookup: the dialog closes
                    // and a short failure message is shown.
                    EmailCheckListener.this.signupActivity.progressDialog.dismiss();
                    Snackbar.make(EmailCheckListener.this.signupActivity.mainLayout, "Registration failed.", BaseTransientBottomBar.LENGTH_SHORT).show();
                }
            });
            return;
        }
        signupActivity.progressDialog.dismiss();
        Snackbar.make(signupActivity.mainLayout, "Email Already Exists!", BaseTransientBottomBar.LENGTH_SHORT).show();
    }
}
