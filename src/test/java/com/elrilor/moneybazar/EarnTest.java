/*
 * Checks the dashboard's coin display and saving, its buttons, and each earning screen. Every test
 * signs up a fresh user through user(), which sets uid; coins() and store() then read and write
 * that user's "Coins" string. Payouts are checked by reading the stored value back after a screen
 * acts, and backToDashboard checks that the screen both asked for UserDashboardActivity and
 * finished.
 */
package com.elrilor.moneybazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The dashboard and the ways to earn coins (daily rewards, spin, small ads, videos). */
@RunWith(RobolectricTestRunner.class)
public class EarnTest extends AppTestSupport {

    /**
     * Set by user(). Every coins() and store() path below is built from it, so user() must run
     * first in each test.
     */
    private String uid;

    /** Signs a user up and gives them the coins. */
    private void user(String email, String coins) {
        uid = signUp(email, "secret1");
        store("users/" + uid + "/Coins", coins);
    }

    private String coins() {
        return (String) stored("users/" + uid + "/Coins");
    }

    /** Checks that the screen asked for the dashboard and left. */
    private static void backToDashboard(Activity screen) {
        opens(UserDashboardActivity.class);
        assertTrue(screen.isFinishing());
    }

    private static void opens(Class<?> type) {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dashboardShowsProfileCountsCoinsUpAndSavesDollars() throws Exception {
        user("dash@example.com", "25000");
        store("users/" + uid + "/FirstName", "Ann");
        store("users/" + uid + "/LastName", "Lee");
        // With frames paused, the count-up animation only moves as idleFor advances the clock.
        // That makes a midway value visible after 1500 ms and the final 25000 after 2000 more.
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the count-up can be seen
        ActivityController<UserDashboardActivity> controller =
                Robolectric.buildActivity(UserDashboardActivity.class).setup();
        UserDashboardActivity dashboard = controller.get();
        idleFor(1500);
        assertFalse("no picture: the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ann Lee", text(dashboard, R.id.user_name));
        assertEquals("dash@example.com", text(dashboard, R.id.user_emailladd));
        // 25000 coins show as "$2.5" and 120000 as "$12.0", so the shown value is the coins
        // divided by 10000.
        assertEquals("$2.5", text(dashboard, R.id.dollarcounter));
        int halfway = Integer.parseInt(text(dashboard, R.id.coinscounter));
        assertTrue("counted up: " + halfway, halfway > 0 && halfway < 25000);
        idleFor(2000);
        assertEquals("25000", text(dashboard, R.id.coinscounter));
        ShadowChoreographer.setPaused(false);

        store("users/" + uid + "/Coins", "120000");
        assertEquals("$12.0", text(dashboard, R.id.dollarcounter));
        assertEquals("120000", text(dashboard, R.id.coinscounter));

        // Pausing saves the shown dollars as "12.0". After Coins changes to 5000, stopping saves
        // "0.5". Once stopped, a further change to 90000 must leave "0.5" stored.
        controller.pause();
        idle();
        assertEquals("12.0", stored("users/" + uid + "/dollars"));
        store("users/" + uid + "/Coins", "5000");
        controller.stop();
        idle();
        assertEquals("0.5", stored("users/" + uid + "/dollars"));
        store("users/" + uid + "/Coins", "90000");
        assertEquals("a stopped dashboard saves nothing more", "0.5", stored("users/" + uid + "/dollars"));
    }

    @Test
    public void dashboardOpensItsScreens() {
        user("menu@example.com", "0");
        // Each tap or button method must start its screen. opens() takes one intent per check, so
        // the order here matches the order of the clicks.
        UserDashboardActivity dashboard = start(UserDashboardActivity.class);
        click(dashboard, R.id.menu_btn);
        opens(User_Profile_Activity.class);
        click(dashboard, R.id.mrel1);
        opens(DailyRewardsActivity.class);
        click(dashboard, R.id.mrel3);
        opens(SpinWheelActivity.class);
        dashboard.gotsmallads(null);
        opens(SmallADSActivity.class);
        dashboard.gowahtchvideo(null);
        opens(WatchVideosActivity.class);
        dashboard.gotoredeem(null);
        opens(Reedeem1Activity.class);
    }

    @Test
    public void dailyRewardPaysTodaysRewardOncePerDay() {
        // The arrays run Sunday first. today is DAY_OF_WEEK minus SUNDAY, which is 0 for Sunday
        // and 6 for Saturday, so Sunday pays 80 and Monday 20.
        int[] buttons = {R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thr, R.id.fri, R.id.sat};
        int[] rewards = {80, 20, 30, 40, 50, 60, 70};
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        user("daily@example.com", "100");
        DailyRewardsActivity daily = start(DailyRewardsActivity.class);
        for (int day = 0; day < 7; day++) {
            assertEquals("day " + day, day == today, daily.findViewById(buttons[day]).isEnabled());
        }
        // The first tap adds today's reward to 100, opens WinMoneyActivity with it, and keeps it
        // in prefs under "Coins". A second tap on the same day only shows a toast and pays
        // nothing.
        click(daily, buttons[today]);
        WinMoneyActivity win = next(WinMoneyActivity.class);
        assertEquals(rewards[today] + " coins", text(win, R.id.woncoins));
        assertEquals(String.valueOf(100 + rewards[today]), coins());
        assertEquals(String.valueOf(rewards[today]), daily.prefs.getString("Coins", null));

        click(daily, buttons[today]);
        assertEquals("Reward already received", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(String.valueOf(100 + rewards[today]), coins());

        // Clearing DAILYCHECKS makes today payable again. With Coins removed, the payout starts
        // from 0.
        daily.getSharedPreferences("DAILYCHECKS", 0).edit().clear().commit();
        store("users/" + uid + "/Coins", null);
        click(start(DailyRewardsActivity.class), buttons[today]);
        assertEquals("no coins yet count as 0", String.valueOf(rewards[today]), coins());
    }

    @Test
    public void winMoneyShowsCoinsAndCollectOrBackReturns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinMoneyActivity.class).putExtra("coins", "40");
        WinMoneyActivity win = start(WinMoneyActivity.class, intent);
        assertEquals("40 coins", text(win, R.id.woncoins));
        win.collect(null);
        assertTrue(win.isFinishing());
        WinMoneyActivity other = start(WinMoneyActivity.class, intent);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** Play on fresh days: each spin stops on one of the eight pieces and pays the value written on it. */
    @Test
    public void spinPaysThePieceTheWheelStopsOnOncePerDayAndCloses() {
        // Coins start unset, so the running total begins at 0. SPINCHECK is cleared before each of
        // the 40 spins so that every one counts as a fresh day.
        user("spin@example.com", null);
        long expected = 0;
        for (int spin = 0; spin < 40; spin++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("SPINCHECK", 0).edit().clear().commit();
            SpinWheelActivity wheel = start(SpinWheelActivity.class);
            click(wheel, R.id.play);
            assertFalse(wheel.findViewById(R.id.play).isEnabled());
            float rotation = ((rubikstudio.library.LuckyWheelView) wheel.findViewById(R.id.luckyWheel)).m.getRotation();
            // This turns the rotation into one of eight 45-degree pieces. The negated rotation is
            // brought into 0 to 360, 22.5 is subtracted, and the result is divided by 45 and
            // rounded. For example, -112.5 gives 90/45 = 2, and a rotation of 0 gives round(-0.5)
            // = 0.
            int piece = Math.round(((-rotation % 360 + 360) % 360 - 22.5f) / 45);
            assertTrue("piece " + piece, piece >= 0 && piece < 8);
            // Each spin must pay exactly the value written on its piece, so the stored Coins
            // always equal the running sum.
            expected += Integer.parseInt(wheel.wheelPieces.get(piece).a);
            assertEquals(String.valueOf(expected), coins());
        }
        // SPINCHECK is not cleared this time, so the play button stays disabled. Both the close
        // image and back then return to the dashboard.
        SpinWheelActivity wheel = start(SpinWheelActivity.class);
        assertFalse("one spin a day", wheel.findViewById(R.id.play).isEnabled());
        click(wheel, R.id.imageView11);
        backToDashboard(wheel);
        SpinWheelActivity other = start(SpinWheelActivity.class);
        other.onBackPressed();
        backToDashboard(other);
    }

    @Test
    public void smallAdLoadsAndItsClickPays50ThenReturns() {
        user("ads@example.com", "100");
        SmallADSActivity ads = start(SmallADSActivity.class);
        // Once the ad has loaded, the dialog is closed. A click on the ad adds 50 (100 to 150),
        // while back pays nothing more.
        assertFalse(ads.progressDialog.isShowing());
        click(ads, R.id.adView);
        assertEquals("150", coins());
        backToDashboard(ads);
        SmallADSActivity other = start(SmallADSActivity.class);
        other.onBackPressed();
        backToDashboard(other);
        assertEquals("150", coins());

        // With Coins removed, the click stores "50", so missing coins count as 0.
        store("users/" + uid + "/Coins", null);
        click(start(SmallADSActivity.class), R.id.adView);
        assertEquals("no coins yet count as 0", "50", coins());
    }

    @Test
    public void rewardedVideoIsShownAndPays70ThenReturns() {
        user("video@example.com", "100");
        // Just starting the screen is enough: the ad loads, is shown and pays 70 (100 to 170). The
        // screen then leaves for the dashboard.
        WatchVideosActivity videos = start(WatchVideosActivity.class);
        assertFalse(videos.progressDialog.isShowing());
        assertEquals("170", coins());
        backToDashboard(videos);

        // With Coins removed, the reward alone, "70", is stored.
        store("users/" + uid + "/Coins", null);
        start(WatchVideosActivity.class);
        assertEquals("no coins yet count as 0", "70", coins());
    }
}
