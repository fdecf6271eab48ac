/*
 * Reads the coin count from the Coins child of the received snapshot and keeps it as a string in
 * the dashboard's coins field. It then updates the dollar balance from that value and animates the
 * on-screen coin counter from 0 up to it; d handles each snapshot and c ignores errors.
 */
package app.account;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.UserDashboardActivity;

public class CoinsListener implements d.c.d.q.o {

    final UserDashboardActivity dashboardActivity;

    public CoinsListener(UserDashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void d(d.c.d.q.b_2 snapshot) {
        // The value is converted to a String through d.c.d.q.s.z0.o.a.b and written straight onto
        // the shared activity field, where other dashboard code can read it.
        dashboardActivity.coins = d.c.d.q.s.z0.o.a.b(snapshot.a("Coins").a_4.d_4.getValue(), String.class);

        // A missing value becomes "0", so the balance is set from 0.0 and the counter animates
        // from 0 to 0.
        if (dashboardActivity.coins == null) {
            dashboardActivity.coins = "0";
            UserDashboardActivity.updateDollarBalance(dashboardActivity, Double.valueOf("0"));
            dashboardActivity.coinsCounter = (TextView) dashboardActivity.findViewById(R.id.coinscounter);
            ValueAnimator coinsAnim = new ValueAnimator();
            coinsAnim.setObjectValues(0, Integer.parseInt(dashboardActivity.coins));
            coinsAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    dashboardActivity.coinsCounter.setText(String.valueOf(valueAnimator.getAnimatedValue()));
                }
            });
            coinsAnim.setDuration(3000);
        coinsAnim.start();
        } else {
            UserDashboardActivity.updateDollarBalance(dashboardActivity, Double.valueOf(dashboardActivity.coins));
            dashboardActivity.coinsCounter = (TextView) dashboardActivity.findViewById(R.id.coinscounter);
            ValueAnimator coinsAnim = new ValueAnimator();
            // parseInt needs a whole-number string: "250" counts 0 to 250 over 3000 ms, but "12.5"
            // or anything above 2147483647 throws NumberFormatException after updateDollarBalance
            // has already run.
            coinsAnim.setObjectValues(0, Integer.parseInt(dashboardActivity.coins));
            coinsAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    dashboardActivity.coinsCounter.setText(String.valueOf(valueAnimator.getAnimatedValue()));
                }
            });
            coinsAnim.setDuration(3000);
            coinsAnim.start();
        }
    }
    @Override
    public void c(d.c.d.q.c_2 error) {
    }
}
