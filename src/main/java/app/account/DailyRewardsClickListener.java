/*
 * Opens DailyRewardsActivity on click, building the intent from the dashboard's application
 * context and starting it from the dashboard, which is not finished and so stays below it on the
 * back stack.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.DailyRewardsActivity;
import com.elrilor.moneybazar.UserDashboardActivity;

public class DailyRewardsClickListener implements View.OnClickListener {

    final UserDashboardActivity dashboardActivity;

    public DailyRewardsClickListener(UserDashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent(dashboardActivity.getApplicationContext(), DailyRewardsActivity.class);
        dashboardActivity.startActivity(intent2);
    }

}
