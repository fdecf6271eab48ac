/*
 * Leaves the edit screen for User_Profile_Activity. FLAG_ACTIVITY_CLEAR_TOP reuses a profile
 * screen already in the task and clears activities above it. The edit screen also finishes itself.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.EditUserActivity;
import com.elrilor.moneybazar.User_Profile_Activity;

public class OpenProfileClickListener implements View.OnClickListener {
  public final EditUserActivity activity;

  public OpenProfileClickListener(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intentUserProfile =
        new Intent(activity.getApplicationContext(), User_Profile_Activity.class);
    intentUserProfile.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.finish();
    activity.startActivity(intentUserProfile);
  }
}
