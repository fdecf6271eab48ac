/*
 * Checks the splash screen when online and offline, the profile's links to the instructions and
 * contact screens, and the offline screen's closing rule. setOnline switches Robolectric's active
 * network between null and the network found on first use.
 */
package com.elrilor.moneybazar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash screen, the profile's information screens, the offline screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    private NetworkInfo network;

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first network is kept because, once null is set, getActiveNetworkInfo can no longer
        // supply it to go back online.
        if (network == null) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void splashOpensLoginAfterItsPauseWhenOnline() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertNull(nextStarted());
        // The splash pause runs in real time, so the test sleeps in 100 ms steps, for up to about
        // five seconds, and then idles to run what the pause posted.
        for (int waited = 0; waited < 50 && !main.isFinishing(); waited++) {
            Thread.sleep(100);
        }
        idle();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashOfflineShowsRetryDialogThatChecksAgain() {
        setOnline(false);
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so retry is the only way to leave it.
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Retrying while still offline shows a fresh dialog rather than reopening the old one.
        assertTrue("still offline: a new retry dialog", ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void profileOpensInstructionsAndContactScreens() {
        signUp("info@example.com", "secret1");
        User_Profile_Activity profile = start(User_Profile_Activity.class);
        profile.gotoinstructions(null);
        next(InstructionsActivity.class);
        profile.gotocontactus(null);
        next(ContactUsActivity.class);
    }

    @Test
    public void noInternetScreenClosesOnlyWhileOnline() {
        setOnline(false);
        NoInternetActivity screen = start(NoInternetActivity.class);
        // While offline, neither the check nor back closes the screen. Once online, the check
        // closes it, and a screen started online closes on back.
        screen.isonline(null);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        setOnline(true);
        screen.isonline(null);
        assertTrue(screen.isFinishing());
        NoInternetActivity second = start(NoInternetActivity.class);
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }
}
