/*
 * Opens LoginActivity from the sign-up screen. The sign-up screen finishes first, so Back from
 * login does not lead back to it.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.LoginActivity;
import com.elrilor.moneybazar.SignupActivity;

public class OpenLoginClickListener implements View.OnClickListener {
  public final SignupActivity activity;

  public OpenLoginClickListener(SignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent loginIntent = new Intent(activity.getApplicationContext(), LoginActivity.class);
    activity.finish();
    activity.startActivity(loginIntent);
  }
}
