/*
 * Opens User_Profile_Activity from the dashboard with no flags and without finishing. The
 * dashboard therefore stays on the back stack, and Back from the profile screen returns to it.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.UserDashboardActivity;
import com.elrilor.moneybazar.User_Profile_Activity;

public class OpenProfileFromDashboardListener implements View.OnClickListener {
  public final UserDashboardActivity activity;

  public OpenProfileFromDashboardListener(UserDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intentUserProfile =
        new Intent(activity.getApplicationContext(), User_Profile_Activity.class);
    activity.startActivity(intentUserProfile);
  }
}
