package com.elrilor.moneybazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: Android's part (providers, the main looper) and the app's own screens. */
public abstract class AppTestSupport {

    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrilor.moneybazar.com.squareup.picasso");
    }

    /** Lets the test's snackbars time out, so that none is left for the next test. */
    @After
    public void dismissSnackbars() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Runs what is due on the main looper, the database's and the tasks' callbacks among them. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper's clock and the real one (animations, Picasso's threads). */
    static void idleFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the next activity that the app started, after the due callbacks have run. */
    static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity that the app asked for, checking that it is of the given type. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        idle();
    }

    /**
     * The text of the newest snackbar that the screen shows, or null. The snackbar is then let time
     * out: the SnackbarManager holds one that waits behind a shown one only weakly, and may lose it.
     */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String text = snackbar(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text;
    }

    private static String snackbar(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        String newest = null;
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            String text = snackbar(((ViewGroup) view).getChildAt(k));
            newest = text == null ? newest : text;
        }
        return newest;
    }

    /** Signs up a new email account through the sign-up screen; it is signed in afterwards. */
    static String signUp(String email, String password) {
        SignupActivity signup = start(SignupActivity.class);
        type(signup, R.id.emailtxt, email);
        type(signup, R.id.passwordtxt, password);
        type(signup, R.id.cpasswordtxt, password);
        click(signup, R.id.signupbtn);
        nextStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // its snackbar times out
        return com.google.firebase.auth.FirebaseAuth.getInstance().f.L();
    }

    /** The value stored at a path of the database, as the app's listeners would read it. */
    static Object stored(String path) {
        Object[] value = new Object[1];
        d.c.d.q.i.b().d(path).b(new d.c.d.q.o() {
            @Override
            public void d(d.c.d.q.b_2 snapshot) {
                value[0] = snapshot.e();
            }

            @Override
            public void c(d.c.d.q.c_2 error) {
            }
        });
        idle();
        return value[0];
    }

    static void store(String path, Object value) {
        d.c.d.q.i.b().d(path).i(value);
        idle();
    }
}
