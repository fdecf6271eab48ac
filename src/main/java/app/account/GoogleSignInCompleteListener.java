/*
 * Continues a Google sign-in once the first task completes. A failed task shows "Login Failed."
 * and an empty result from a() shows the no-account message. Otherwise a blocking dialog appears
 * and loginActivity.auth.d is called with a credential built from the email. When that succeeds,
 * users / id / profileprogress is read once: "0" opens RegisterActivity with the Google account's
 * details, any other value opens UserDashboardActivity. Each failure dismisses the dialog and
 * reports the error.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.LoginActivity;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.RegisterActivity;
import com.elrilor.moneybazar.UserDashboardActivity;

public class GoogleSignInCompleteListener implements OnCompleteListener<d.c.d.o.a0> {

    final LoginActivity loginActivity;
    final String email;

    public GoogleSignInCompleteListener(LoginActivity loginActivity, String email) {
        this.loginActivity = loginActivity;
        this.email = email;
    }

    @Override
    public void onComplete(Task<d.c.d.o.a0> task) {
        // Returning before the dialog is created means this path has nothing to dismiss.
        if (!task.isSuccessful()) {
            Snackbar.make(loginActivity.rootLayout, "Login Failed.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (task.getResult().a().isEmpty()) {
            Snackbar.make(loginActivity.rootLayout, "No Account find with this Google Account.", Snackbar.LENGTH_LONG).show();
        } else {
            // Kept on the activity so the inner callbacks can reach it; since it cannot be
            // cancelled by touch or back, each later path calls dismiss itself.
            loginActivity.progressDialog = new ProgressDialog(loginActivity, R.style.progressDailogTheme);
            loginActivity.progressDialog.setMessage("Signing In.");
            loginActivity.progressDialog.setCanceledOnTouchOutside(false);
            loginActivity.progressDialog.setCancelable(false);
            loginActivity.progressDialog.show();
            String personEmail = email;
            // Built from the email passed to the constructor, with null as the second argument.
            d.c.d.o.s credential = new d.c.d.o.s(personEmail, null);
            // Fetched before the asynchronous call and captured as final so the profile callback
            // can read its g and h fields.
            final GoogleSignInAccount account = d.c.b.a.a.w.a.b(loginActivity);
            // Registered with the activity, so the listener is removed if the activity stops
            // first.
            loginActivity.auth.d(credential)
                    .addOnCompleteListener(loginActivity, new OnCompleteListener<Object>() {
                        @Override
                        public void onComplete(Task<Object> task) {
                            if (task.isSuccessful()) {
                                final String id = loginActivity.auth.f.L();
                                // id comes from auth.f.L(), read only after the call succeeded;
                                // the path is users / id / profileprogress.
                                d.c.d.q.m profileprogress = d.c.d.q.i.b().c().g("users").g(id).g("profileprogress");
                                d.c.d.q.o profileListener = new d.c.d.q.o() {
                                    @Override
                                    public void d(d.c.d.q.b_2 snapshot) {
                                        // Compared as text, so only exactly "0" counts as an
                                        // unfinished profile; "0.0" or any other value leads to
                                        // the dashboard.
                                        String profileprogress = snapshot.e().toString();
                                        loginActivity.progressDialog.dismiss();
                                        Intent intentn2;
                                        if (profileprogress.equals("0")) {
                                            intentn2 = new Intent(loginActivity.getApplicationContext(), RegisterActivity.class);
                                            // CLEAR_TOP closes activities stacked above an
                                            // existing instance of the target in the task.
                                            intentn2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intentn2.putExtra("loginmailid", account.g);
                                            intentn2.putExtra("nameofuser", account.h);
                                            // "l2" marks the Google route; the email-and-password
                                            // login sends "l1".
                                            intentn2.putExtra("signupvia", "l2");
                                        } else {
                                            intentn2 = new Intent(loginActivity.getApplicationContext(), UserDashboardActivity.class);
                                            intentn2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        }
                                        loginActivity.finish();
                                        loginActivity.startActivity(intentn2);
                                    }
                                    @Override
                                    public void c(d.c.d.q.c_2 error) {
                                        loginActivity.progressDialog.dismiss();
                                        // The error's toString text is shown as-is in a long toast
                                        // and the user stays on the login screen.
                                        Toast.makeText(loginActivity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                                    }
                                };
                                // one-time read of the profile progress
                                profileprogress.b(profileListener);
                            } else {
                                loginActivity.progressDialog.dismiss();
                                Snackbar.make(loginActivity.rootLayout, "Login Failed.", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
