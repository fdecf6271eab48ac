/*
 * Validates the login form, signs in with email and password and routes the user by profile
 * progress. The email check runs first and always sets hasInputError; the password check can only
 * set it to true, so the form passes only when both fields pass. A valid form shows a blocking
 * dialog, submits a wg request through auth.e, and on success reads users / id / profileprogress
 * once to open RegisterActivity for "0" or UserDashboardActivity otherwise.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.LoginActivity;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.RegisterActivity;
import com.elrilor.moneybazar.UserDashboardActivity;

import d.c.b.a.f.h.ii;
import d.c.b.a.f.h.uf;
import d.c.b.a.f.h.wg;
import d.c.d.o.v0;

public class LoginButtonListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    public LoginButtonListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.resetErrors();

        // Must stay ahead of the password check: its else branch sets hasInputError to false,
        // which would erase a password error if it ran second.
        if (isEmpty(loginActivity.emailField)) {
            loginActivity.emailError.setText("Please Enter Email ID.");
            loginActivity.emailError.setVisibility(View.VISIBLE);
            loginActivity.hasInputError = true;
        } else if (!loginActivity.emailField.getText().toString().trim().matches(loginActivity.EMAIL_PATTERN)) {
            loginActivity.emailError.setText("Please Enter Valid Email ID.");
            loginActivity.emailError.setVisibility(View.VISIBLE);
            loginActivity.hasInputError = true;
        } else {
            loginActivity.emailError.setVisibility(View.INVISIBLE);
            loginActivity.hasInputError = false;
        }
        if (isEmpty(loginActivity.passwordField)) {
            loginActivity.passwordError.setText("Please Enter Password");
            loginActivity.passwordError.setVisibility(View.VISIBLE);
            loginActivity.hasInputError = true;
        } else if(loginActivity.passwordField.getText().toString().length()<6){
            loginActivity.passwordError.setText("Password Length at least 6 characters");
            loginActivity.passwordError.setVisibility(View.VISIBLE);
            loginActivity.hasInputError = true;
        } else {
            // hasInputError is left as the email block set it for this click.
            loginActivity.passwordError.setVisibility(View.INVISIBLE);
        }

        // Runs whether or not validation passed, so the keyboard closes before error labels or the
        // dialog appear.
        loginActivity.hideKeyboard();

        if (!loginActivity.hasInputError) {
            // Non-cancelable, so each completion path below must dismiss it.
            loginActivity.progressDialog = new ProgressDialog(loginActivity, R.style.progressDailogTheme);
            loginActivity.progressDialog.setMessage("Signing In");
            loginActivity.progressDialog.setCanceledOnTouchOutside(false);
            loginActivity.progressDialog.setCancelable(false);
            loginActivity.progressDialog.show();

            // sign in with email and password
            loginActivity.readInputs();
            FirebaseAuth auth = loginActivity.auth;
            String email = loginActivity.email;
            String password = loginActivity.password;
            // Throws IllegalArgumentException if the email or password read into the activity is
            // null or empty.
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            uf authApi = auth.e;
            v0 signInCallback = new v0(auth);
            // The request takes the email, password and auth.i, then receives auth.a and a v0
            // wrapping auth before authApi.b submits it.
            ii signInRequest = new wg(email, password, auth.i);
            signInRequest.d(auth.a);
            signInRequest.f(signInCallback);
            // Tied to the activity, so the listener is removed if the activity stops before
            // completion.
            authApi.b(signInRequest).addOnCompleteListener(loginActivity,  new OnCompleteListener<Object>() {
                        @Override
                        public void onComplete(Task<Object> task) {
                            if (task.isSuccessful()) {
                                final String id = loginActivity.auth.f.L();
                                // id from auth.f.L() is read only after sign-in succeeded; b reads
                                // users / id / profileprogress once.
                                d.c.d.q.i.b().c().g("users").g(id).g("profileprogress").b(new d.c.d.q.o() {
                                    @Override
                                    public void d(d.c.d.q.b_2 snapshot) {
                                        String profileprogress = snapshot.e().toString();
                                        loginActivity.progressDialog.dismiss();
                                        Intent intentn2;
                                        // Only exactly "0" leads to registration, which receives
                                        // the email as typed, untrimmed, and signupvia "l1".
                                        if(profileprogress.equals("0")) {
                                            intentn2 = new Intent(loginActivity.getApplicationContext(), RegisterActivity.class);
                                            intentn2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intentn2.putExtra("loginmailid", loginActivity.emailField.getText().toString());
                                            intentn2.putExtra("signupvia","l1");
                                        }
                                        else{
                                            intentn2 = new Intent(loginActivity.getApplicationContext(), UserDashboardActivity.class);
                                            intentn2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        }
                                        loginActivity.finish();
                                        loginActivity.startActivity(intentn2);
                                    }
                                    @Override
                                    public void c(d.c.d.q.c_2 error) {
                                        loginActivity.progressDialog.dismiss();
                                        // The error's toString text is shown and the user stays on
                                        // the login screen.
                                        Toast.makeText(loginActivity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                                    }
                                } );
                            } else {
                                loginActivity.progressDialog.dismiss();
                                Snackbar.make(loginActivity.rootLayout, "Login failed.", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Only null text or "" count as empty; whitespace such as "  " counts as filled.
     * RedeemClickListener relies on this for its payment fields.
     */
    public static boolean isEmpty(EditText val) {
        boolean isEmpty = false;
        if (val.getText() == null) {
            isEmpty = true;
        } else if (val.getText().toString().equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }
}
