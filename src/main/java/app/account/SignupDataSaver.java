/*
 * Callback d ignores the snapshot and writes two entries beneath the key from auth.f.L(): the
 * sign-up e-mail under "email" and the string "0" under "profileprogress". Callback c does
 * nothing.
 */
package app.account;

import com.elrilor.moneybazar.SignupActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.o;

public class SignupDataSaver implements o {
  public final SignupActivity activity;

  public SignupDataSaver(SignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void d(b_2 snapshot) {
    activity.usersRef
        .g((activity.auth.f == null
                ? null
                : activity.auth.f.L()).toString())
        .g("email")
        .i(activity.signupEmail);

    activity.usersRef
        .g((activity.auth.f == null
                ? null
                : activity.auth.f.L()).toString())
        .g("profileprogress")
        .i("0");
  }

  @Override
  public void c(c_2 error) {
  }
}
