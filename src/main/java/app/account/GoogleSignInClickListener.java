/*
 * Launches the intent from googleSignInClient.c() for a result. The result comes back to the
 * activity's onActivityResult tagged with request code 123.
 */
package app.account;

import android.view.View;

import com.elrilor.moneybazar.SignupActivity;

public class GoogleSignInClickListener implements View.OnClickListener {
  public final SignupActivity activity;

  public GoogleSignInClickListener(SignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivityForResult(activity.googleSignInClient.c(), 123);
  }
}
