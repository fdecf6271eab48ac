/*
 * Handles a task typed a0 for the sign-up screen. On failure, or when task.getResult().a() is
 * non-empty, it only shows a Snackbar. Otherwise it shows a blocking progress dialog and calls
 * activity.auth.d with authManager. When that succeeds, it registers a SignupDataSaver through
 * usersRef.b and replaces the sign-up screen with RegisterActivity.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.RegisterActivity;
import com.elrilor.moneybazar.SignupActivity;

import d.c.d.o.a0;
import d.c.d.o.c_2;
import d.c.d.o.p;

public class GoogleAccountLinker implements OnCompleteListener<a0> {
  public final SignupActivity activity;

  public final c_2 authManager;

  public final GoogleSignInAccount account;

  public GoogleAccountLinker(
      SignupActivity activity, c_2 authManager, GoogleSignInAccount account) {
    this.activity = activity;
    this.authManager = authManager;
    this.account = account;
  }

  @Override
  public void onComplete(Task<a0> task) {
    if (!task.isSuccessful()) {
      Snackbar.make(activity.mainLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
      return;
    }
    // Only sign in when no account is linked to this e-mail yet
    if (task.getResult().a().isEmpty()) {
      // Kept on the activity so the inner listener, which runs later, can dismiss it on both
      // outcomes. It cannot be closed by touch or Back.
      activity.progressDialog = new ProgressDialog(activity, R.style.progressDailogTheme);
      activity.progressDialog.setMessage("Signing In.");
      activity.progressDialog.setCanceledOnTouchOutside(false);
      activity.progressDialog.setCancelable(false);
      activity.progressDialog.show();

      activity.auth.d(authManager)
          .addOnCompleteListener(activity, new OnCompleteListener<Object>() {
              @Override
              public void onComplete(Task<Object> task) {
                if (task.isSuccessful()) {
                  activity.progressDialog.dismiss();
                  p user = activity.auth.f;
                  activity.usersRef.b(new SignupDataSaver(activity));
                  Intent registerIntent =
                      new Intent(activity.getApplicationContext(), RegisterActivity.class);
                  // Passes the sign-up e-mail, account.h and the fixed tag "googlgleac" under
                  // these literal keys.
                  registerIntent.putExtra("loginmailid", activity.signupEmail);
                  registerIntent.putExtra("nameofuser", account.h);
                  registerIntent.putExtra("signupvia", "googlgleac");
                  // Finishing first drops the sign-up screen from the back stack, so Back from
                  // registration does not return here.
                  activity.finish();
                  activity.startActivity(registerIntent);
                } else {
                  activity.progressDialog.dismiss();
                  Snackbar.make(activity.mainLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                }
              }
            });
    } else {
      Snackbar.make(activity.mainLayout, "This Google Account already linked.", Snackbar.LENGTH_SHORT).show();
    }
  }
}
