/*
 * Drives the log-in, sign-up, Google and log-out screens under Robolectric. Each test checks what
 * the screen leaves behind: field error views, snackbar texts, stored user fields, the next
 * started activity, and auth().f. pickGoogle answers the picker's request 123 itself with an
 * account result or a cancel. nextStarted() takes one started intent per call, so a closing
 * assertNull proves that no extra screen was opened.
 */
package com.elrilor.moneybazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Log-in and sign-up by email or Google, and log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    private static FirebaseAuth auth() {
        return FirebaseAuth.getInstance();
    }

    /** Clicks the Google card, checks the picker request 123 and answers it with that account (null: none). */
    private static void pickGoogle(Activity activity, int card, String email, String name) {
        click(activity, card);
        // The click must have asked for a result under the code that GoogleLoginClickListener and
        // the sign-up screen use. Its action is compared with the intent a freshly built
        // d.c.b.a.b.a.e.a returns from c().
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, picker.requestCode);
        assertEquals(new d.c.b.a.b.a.e.a().c().getAction(), picker.intent.getAction());
        // Taking the picker's intent from the started list here means later nextStarted() calls
        // see only the screens opened after the answer.
        assertEquals(picker.intent, nextStarted());
        Intent data = new Intent();
        if (email != null) {
            data.putExtra(d.c.b.a.a.w.a.EXTRA_EMAIL, email).putExtra(d.c.b.a.a.w.a.EXTRA_NAME, name);
        }
        // A null email answers with RESULT_CANCELED and no extras; any other email answers with
        // RESULT_OK and the email and name extras.
        shadowOf(activity).receiveResult(picker.intent, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.emailtxt, email);
        type(login, R.id.passwordtxt, password);
        click(login, R.id.signinbtn);
        return login;
    }

    private static SignupActivity signUpWith(String email, String password, String confirm) {
        SignupActivity signup = start(SignupActivity.class);
        type(signup, R.id.emailtxt, email);
        type(signup, R.id.passwordtxt, password);
        type(signup, R.id.cpasswordtxt, confirm);
        click(signup, R.id.signupbtn);
        return signup;
    }

    /**
     * A null expected text means the error view must be INVISIBLE. Otherwise it must be VISIBLE
     * and show exactly that text.
     */
    private static void assertError(Activity activity, int view, String expected) {
        assertEquals(expected == null ? View.INVISIBLE : View.VISIBLE, activity.findViewById(view).getVisibility());
        if (expected != null) assertEquals(expected, text(activity, view));
    }

    @Test
    public void emailLoginFieldErrorsStopTheSignIn() {
        // Each row holds an email, a password, the expected email error and the expected password
        // error; a null error means that field passes. Every row has at least one error.
        String[][] cases = {
                {"", "", "Please Enter Email ID.", "Please Enter Password"},
                {"ann@example", "abc", "Please Enter Valid Email ID.", "Password Length at least 6 characters"},
                {"ann.example.com", "secret1", "Please Enter Valid Email ID.", null},
                {"ann@example.com", "secre", null, "Password Length at least 6 characters"},
        };
        for (String[] c : cases) {
            LoginActivity login = logIn(c[0], c[1]);
            assertError(login, R.id.email_error, c[2]);
            assertError(login, R.id.pass_error, c[3]);
            // Since no dialog has opened, the sign-in was never started. Nor is there a snackbar,
            // a value in auth().f, or a next screen.
            assertNull("no sign-in for " + c[0] + " / " + c[1], ShadowDialog.getLatestDialog());
            assertNull(snackbar(login));
            assertNull(auth().f);
            assertNull(nextStarted());
        }
    }

    @Test
    public void emailLoginRejectsWrongPasswordAndRoutesByProfileProgress() {
        // The sign-up stores profileprogress "0" (see
        // emailSignupCreatesAccountOrRejectsKnownEmail), so the first correct log-in goes to
        // RegisterActivity with signupvia "l1".
        String uid = signUp("bob@example.com", "secret1");
        auth().e();
        LoginActivity login = logIn("bob@example.com", "secret2");
        assertEquals("Login failed.", snackbar(login));
        assertNull(auth().f);
        assertNull(nextStarted());

        login = logIn("bob@example.com", "secret1");
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("l1", register.getStringExtra("signupvia"));
        assertEquals("bob@example.com", register.getStringExtra("loginmailid"));
        assertEquals(uid, auth().f.L());
        assertTrue(login.isFinishing());

        auth().e();
        // Once profileprogress is "100", the same log-in routes to the dashboard instead, and
        // opens exactly one screen.
        store("users/" + uid + "/profileprogress", "100");
        logIn("bob@example.com", "secret1");
        assertEquals(UserDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void googleLoginFailsForUnknownAccountOrNoAccountPicked() {
        // An account the app does not know and a cancelled picker each give their own snackbar,
        // and in both cases auth().f stays null.
        LoginActivity login = start(LoginActivity.class);
        pickGoogle(login, R.id.google_sign_in_btn, "nobody@gmail.com", "No Body");
        assertEquals("No Account find with this Google Account.", snackbar(login));
        assertNull(auth().f);

        login = start(LoginActivity.class);
        pickGoogle(login, R.id.google_sign_in_btn, null, null);
        assertEquals("Google Sign in failed. Try again", snackbar(login));
        assertNull(auth().f);
        assertNull(nextStarted());
    }

    @Test
    public void googleLoginOfKnownAccountRoutesByProfileProgressOnce() {
        String uid = signUp("cat@gmail.com", "secret1");
        auth().e();
        LoginActivity login = start(LoginActivity.class);
        pickGoogle(login, R.id.google_sign_in_btn, "cat@gmail.com", "Cat Smith");
        assertEquals(uid, auth().f.L());
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("cat@gmail.com", register.getStringExtra("loginmailid"));
        assertTrue(login.isFinishing());
        // Changing profileprogress after the routing must not start a second screen. So routing
        // reads the value once, not on every change.
        store("users/" + uid + "/profileprogress", "100");
        assertNull("the next screen opens only once", nextStarted());

        auth().e();
        pickGoogle(start(LoginActivity.class), R.id.google_sign_in_btn, "cat@gmail.com", "Cat Smith");
        assertEquals(UserDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void loginWhileSignedInOpensDashboard() {
        // signUp leaves auth().f set, so simply opening LoginActivity goes straight to the
        // dashboard.
        signUp("dan@example.com", "secret1");
        start(LoginActivity.class);
        assertEquals(UserDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emailSignupFieldErrorsStopTheSignUp() {
        // Each row holds the three inputs and then the three expected errors. The last row fails
        // only on the confirmation.
        String[][] cases = {
                {"", "", "", "Please Enter Email ID.", "Please Enter Password", "Please Enter the Password"},
                {"eve@example", "abc", "abd", "Please Enter Valid Email ID.", "Password Length at least 6 characters", "Passwords not Matching"},
                {"eve@example.com", "secret1", "secret2", null, null, "Passwords not Matching"},
        };
        for (String[] c : cases) {
            SignupActivity signup = signUpWith(c[0], c[1], c[2]);
            assertError(signup, R.id.email_erro, c[3]);
            assertError(signup, R.id.pass_error, c[4]);
            assertError(signup, R.id.cpass_error, c[5]);
            assertNull(auth().f);
            assertNull(nextStarted());
        }
        // Even after every row, auth().c returns an empty list for the one email that passed
        // validation, so no account came from the form.
        assertTrue(auth().c("eve@example.com").getResult().a().isEmpty());
    }

    @Test
    public void emailSignupCreatesAccountOrRejectsKnownEmail() {
        // A valid first sign-up stores the email and profileprogress "0", and opens
        // RegisterActivity with signupvia "simplemail". A repeat with the same email only shows
        // the snackbar.
        SignupActivity signup = signUpWith("fay@example.com", "secret1", "secret1");
        String uid = auth().f.L();
        assertEquals("fay@example.com", auth().f.q());
        assertEquals("fay@example.com", stored("users/" + uid + "/email"));
        assertEquals("0", stored("users/" + uid + "/profileprogress"));
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("simplemail", register.getStringExtra("signupvia"));
        assertEquals("fay@example.com", register.getStringExtra("loginmailid"));
        assertTrue(signup.isFinishing());

        auth().e();
        signup = signUpWith("fay@example.com", "secret2", "secret2");
        assertEquals("Email Already Exists!", snackbar(signup));
        assertNull(auth().f);
        assertNull(nextStarted());
    }

    @Test
    public void googleSignupLinksNewAccountOnlyOnce() {
        SignupActivity signup = start(SignupActivity.class);
        // A Google sign-up stores the same fields and passes the picked name on as nameofuser.
        // Picking the account again is refused with "This Google Account already linked.".
        pickGoogle(signup, R.id.google_sign_up_btn, "gus@gmail.com", "Gus Grey");
        String uid = auth().f.L();
        assertEquals("gus@gmail.com", auth().f.q());
        assertEquals("gus@gmail.com", stored("users/" + uid + "/email"));
        assertEquals("0", stored("users/" + uid + "/profileprogress"));
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("Gus Grey", register.getStringExtra("nameofuser"));
        assertEquals("googlgleac", register.getStringExtra("signupvia"));
        assertTrue(signup.isFinishing());

        auth().e();
        signup = start(SignupActivity.class);
        pickGoogle(signup, R.id.google_sign_up_btn, "gus@gmail.com", "Gus Grey");
        assertEquals("This Google Account already linked.", snackbar(signup));
        assertNull(auth().f);
        assertNull(nextStarted());
    }

    @Test
    public void loginAndSignupLeadToEachOther() {
        // The log-in screen's sign-up button, the sign-up screen's back button, and back pressed
        // on sign-up each finish the current screen and start the other one.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.gosignupbtn);
        assertTrue(login.isFinishing());
        SignupActivity signup = next(SignupActivity.class);
        click(signup, R.id.backbtn);
        assertTrue(signup.isFinishing());
        next(LoginActivity.class);
        signup = start(SignupActivity.class);
        signup.onBackPressed();
        assertTrue(signup.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void logoutSignsOutOfBothAndOpensLogin() {
        // The Google sign-up leaves both auth().f and d.c.b.a.a.w.a.b set. Log-out must clear
        // both, and the LoginActivity it opens must then stay put.
        pickGoogle(start(SignupActivity.class), R.id.google_sign_up_btn, "hal@gmail.com", "Hal Hill");
        nextStarted();
        User_Profile_Activity profile = start(User_Profile_Activity.class);
        click(profile, R.id.logoutbtn);
        assertNull(auth().f);
        assertNull(d.c.b.a.a.w.a.b(profile));
        assertTrue(profile.isFinishing());
        next(LoginActivity.class);
        assertNull("signed out: log-in stays", nextStarted());
    }
}
