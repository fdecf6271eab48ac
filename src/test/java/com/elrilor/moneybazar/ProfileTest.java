/*
 * Drives the profile set-up, profile editor, profile view and trial picture screens under
 * Robolectric. It checks what each screen stores under users/<uid> and which screen it opens next.
 * Test pictures are PNGs written to the app cache. pick feeds a picture to an activity through a
 * registered content Uri, in answer to the picker that activity starts. uploaded names the file,
 * keyed by uid, where the tests expect the upload to land. Work that finishes later is polled with
 * waitFor, and editProfile seeds a stored picture and name fields so tests built on it start from
 * a loaded form.
 */
package com.elrilor.moneybazar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Profile set-up, profile editing, and the trial picture screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    /** A small PNG in the app's cache folder. */
    private static File png(String name, int color) throws Exception {
        // Defaults to 6x3, the size that the size() checks compare against.
        return png(name, color, 6, 3);
    }

    private static File png(String name, int color, int width, int height) throws Exception {
        // eraseColor fills every pixel with the one colour, such as opaque 0xFF3366CC, so the
        // written bytes depend only on colour and size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file sits in the cache folder of the Robolectric application, and the name chosen by
        // each test keeps its pictures apart.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Closing the stream here flushes the PNG before the file is read back and compared byte
        // for byte.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clicks the picture button, checks the picker and returns the picture as a content Uri (a file
     * Uri fails in ImageView.setImageURI under Robolectric: its decoder reads no file descriptors).
     */
    private static void pick(Activity activity, File picture) {
        // The Uri is only a key for the shadow resolver below; an open of it gets a new stream on
        // the picture.
        Uri uri = Uri.parse("content://com.elrilor.moneybazar.test.picker/" + picture.getName());
        // The supplier runs each time the Uri is opened, so the file is read only when the
        // activity decodes or uploads it. Deleting the file after picking therefore makes the
        // upload fail.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                // A Supplier cannot throw a checked exception, so the open failure is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        // The stream must be registered before this click, so that the Uri in the result can be
        // resolved.
        click(activity, R.id.profileimg_editbtn);
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // The picker is taken off the plain started queue too, so a later nextStarted in the test
        // sees the dashboard or login intent, not the picker.
        nextStarted(); // the picker, also listed among the started activities
        // Delivers RESULT_OK with the content Uri as data; idle then runs the work that shows the
        // picture.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Checks up to 100 times, with idleFor(100) between checks, and stops as soon as done
        // holds. The assert then names what was awaited if it never held.
        for (int waited = 0; waited < 100 && !done.getAsBoolean(); waited++) {
            idleFor(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The size of the bitmap that a view shows (the test pictures are 6x3 unless a size is given). */
    private static String size(ImageView view) {
        // Null when nothing bitmap-backed is shown, so checks like "4x5".equals(size(view)) fail
        // quietly instead of throwing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // A 6x3 picture gives "6x3".
        return shown.getWidth() + "x" + shown.getHeight();
    }

    private static File uploaded(String uid) {
        // For uid "abc" this is ProfileImages/abc.jpg in the files folder; the tests compare its
        // bytes with the picked PNG, whatever the extension says.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "ProfileImages/" + uid + ".jpg");
    }

    private static RegisterActivity register(String email) {
        // The register screen gets the sign-up mode and the email as extras; the first test checks
        // that the email field shows it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("signupvia", "simplemail").putExtra("loginmailid", email);
        return start(RegisterActivity.class, intent);
    }

    private static void fill(Activity activity, String first, String last, String mobile) {
        type(activity, R.id.firstname, first);
        type(activity, R.id.lastname, last);
        type(activity, R.id.mobno, mobile);
    }

    private static String error(Activity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        // Null when the field has no error, so callers can compare the result directly.
        return error == null ? null : error.toString();
    }

    @Test
    public void registerUploadsPictureSavesProfileAndOpensDashboard() throws Exception {
        String uid = signUp("reg@example.com", "secret1");
        RegisterActivity register = register("reg@example.com");
        assertEquals("reg@example.com", text(register, R.id.email));
        File picture = png("picked.png", 0xFF3366CC);
        pick(register, picture);
        // The picture is shown at its own 6x3 size.
        assertEquals("the picked picture shows", "6x3", size(register.profileImage));

        fill(register, "Jane", "Doe", "9876543210");
        click(register, R.id.submit_btn);
        Intent dashboard = nextStarted();
        assertEquals(UserDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(register.isFinishing());

        File file = uploaded(uid);
        // The upload is a byte-for-byte copy of the picked PNG.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(file.toPath()));
        String image = (String) stored("users/" + uid + "/image");
        // The stored image string is a Uri whose path is the uploaded file, and the dashboard gets
        // that same string as "profilepicuri".
        assertEquals(file.getPath(), Uri.parse(image).getPath());
        assertEquals(image, dashboard.getStringExtra("profilepicuri"));
        assertEquals("Jane", stored("users/" + uid + "/FirstName"));
        assertEquals("Doe", stored("users/" + uid + "/LastName"));
        assertEquals("9876543210", stored("users/" + uid + "/MobileNo"));
        // A finished set-up stores Coins "0" and profileprogress "100".
        assertEquals("0", stored("users/" + uid + "/Coins"));
        assertEquals("100", stored("users/" + uid + "/profileprogress"));
    }

    @Test
    public void registerRefusesMissingPictureBadNameAndBadMobile() throws Exception {
        String uid = signUp("refused@example.com", "secret1");
        RegisterActivity register = register("refused@example.com");
        fill(register, "Jane", "Doe", "9876543210");
        click(register, R.id.submit_btn);
        // The picture is checked first: valid fields still give this message.
        assertEquals("Please select the profile picture.", snackbar(register));

        File picture = png("refused.png", 0xFF00AA00);
        pick(register, picture);
        // Only the first name is retyped, and the digit makes it invalid.
        type(register, R.id.firstname, "J4ne");
        click(register, R.id.submit_btn);
        assertEquals("Invalid First Name", error(register, R.id.firstname));

        // fill rewrites a valid first name, so only the mobile number fails.
        fill(register, "Jane", "Doe", "12-ab");
        click(register, R.id.submit_btn);
        assertEquals("Invalid mobile number.", error(register, R.id.mobno));

        // The picked Uri still points at this file, but its stream supplier now throws when the
        // upload opens it.
        assertTrue(picture.delete()); // the upload cannot read it
        fill(register, "Jane", "Doe", "9876543210");
        click(register, R.id.submit_btn);
        assertEquals("Failed to upload the profile picture.", snackbar(register));
        // The progress dialog is closed after the failed upload.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertNull(nextStarted());
        assertFalse(uploaded(uid).exists());
        // Nothing was saved: no upload file, no dashboard, and profileprogress is not the "100" a
        // finished set-up writes.
        assertEquals("0", stored("users/" + uid + "/profileprogress"));
    }

    @Test
    public void backOnRegisterSignsOutAndOpensLogin() {
        signUp("back@example.com", "secret1");
        RegisterActivity register = register("back@example.com");
        register.onBackPressed();
        assertNull(FirebaseAuth.getInstance().f);
        assertTrue(register.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The editor of a profile whose picture was uploaded at set-up. */
    private static EditUserActivity editProfile(String uid) throws Exception {
        File picture = uploaded(uid);
        // mkdirs creates ProfileImages in a fresh files folder, since Files.copy does not create
        // parent folders.
        picture.getParentFile().mkdirs();
        Files.copy(png("stored.png", 0xFFCC3300).toPath(), picture.toPath());
        store("users/" + uid + "/image", Uri.fromFile(picture).toString());
        store("users/" + uid + "/FirstName", "Jane");
        store("users/" + uid + "/LastName", "Doe");
        store("users/" + uid + "/MobileNo", "9876543210");
        EditUserActivity edit = start(EditUserActivity.class);
        // The editor fills its fields after it starts, so this waits until the first name is
        // filled.
        waitFor("profile loaded", () -> !text(edit, R.id.firstname).isEmpty());
        return edit;
    }

    @Test
    public void editProfileLoadsFieldsAndEmptiedFieldDisablesSubmit() throws Exception {
        String uid = signUp("edit@example.com", "secret1");
        EditUserActivity edit = editProfile(uid);
        assertEquals("Jane", text(edit, R.id.firstname));
        assertEquals("Doe", text(edit, R.id.lastname));
        assertEquals("edit@example.com", text(edit, R.id.email));
        assertEquals("9876543210", text(edit, R.id.mobno));
        assertEquals("the stored picture shows", "6x3", size(edit.profileImage));

        // Each field is emptied in turn, which disables submit and shows that field's own message.
        // Retyping "X" enables submit again before the next pass, so each pass checks one empty
        // field alone.
        int[] fields = {R.id.firstname, R.id.lastname, R.id.mobno};
        String[] errors = {"Enter the first name", "Enter the last name", "Enter the mobile number"};
        for (int n = 0; n < fields.length; n++) {
            type(edit, fields[n], "");
            assertFalse(edit.submitButton.isEnabled());
            assertEquals(errors[n], error(edit, fields[n]));
            type(edit, fields[n], "X");
            assertTrue(edit.submitButton.isEnabled());
        }
    }

    @Test
    public void editProfileSavesFieldsThenNewPictureAndBackOpensProfile() throws Exception {
        String uid = signUp("save@example.com", "secret1");
        EditUserActivity edit = editProfile(uid);
        // The set-up Uri, kept to show that saving fields alone leaves it unchanged.
        Object image = stored("users/" + uid + "/image");

        type(edit, R.id.firstname, "Janet");
        click(edit, R.id.submit_btn);
        assertEquals("Profile Updated Successfully.", snackbar(edit));
        assertEquals("Janet", stored("users/" + uid + "/FirstName"));
        assertEquals(image, stored("users/" + uid + "/image"));

        // At 4x5 the new picture can be told apart from the 6x3 stored one.
        File picture = png("new.png", 0xFF112233, 4, 5);
        pick(edit, picture);
        type(edit, R.id.mobno, "9123456780");
        click(edit, R.id.submit_btn);
        File file = uploaded(uid);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(file.toPath()));
        Object changed = stored("users/" + uid + "/image");
        // Though the upload goes to the same file, the stored string changes; the next check shows
        // its path is still that file.
        assertNotEquals("a new upload changes the stored Uri", image, changed);
        assertEquals(file.getPath(), Uri.parse((String) changed).getPath());
        assertEquals("9123456780", stored("users/" + uid + "/MobileNo"));
        assertEquals("Profile Updated Successfully.", snackbar(edit));

        click(edit, R.id.backbtn1);
        assertTrue(edit.isFinishing());
        User_Profile_Activity profile = next(User_Profile_Activity.class);
        // The profile screen loads its picture later; seeing 4x5 proves it read the new upload.
        waitFor("the new picture shows", () -> "4x5".equals(size(profile.profileImage)));
    }

    @Test
    public void profileScreensLoadWithoutPictureOrWhenItFailsAndStopFollowingWhenStopped() throws Exception {
        String uid = signUp("nopic@example.com", "secret1");
        store("users/" + uid + "/FirstName", "Jane");
        store("users/" + uid + "/LastName", "Doe");
        // setup creates, starts and resumes the profile screen, and no image is stored for this
        // user.
        ActivityController<User_Profile_Activity> profile = Robolectric.buildActivity(User_Profile_Activity.class).setup();
        idle();
        assertFalse("no picture: the profile's dialog closes", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Jane Doe", text(profile.get(), R.id.username));
        // After stop, a changed first name no longer reaches the shown name.
        profile.stop();
        store("users/" + uid + "/FirstName", "Joan");
        assertEquals("a stopped profile reads no more", "Jane Doe", text(profile.get(), R.id.username));

        // The editor is opened once with no picture, then again with a file Uri to a file that
        // does not exist.
        start(EditUserActivity.class);
        assertFalse("no picture: the editor's dialog closes", ShadowDialog.getLatestDialog().isShowing());
        store("users/" + uid + "/image", Uri.fromFile(new File("/missing.png")).toString());
        EditUserActivity edit = start(EditUserActivity.class);
        // "Joan" is the name stored while the profile screen was stopped.
        waitFor("fields filled though the picture failed", () -> "Joan".equals(text(edit, R.id.firstname)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trialShowsSignedInUsersPicture() throws Exception {
        String uid = signUp("trial@example.com", "secret1");
        // The trial screen is given a file Uri directly and is expected to show the picture at
        // 6x3.
        store("users/" + uid + "/image", Uri.fromFile(png("trial.png", 0xFF884422)).toString());
        TrialActivity trial = start(TrialActivity.class);
        ImageView view = trial.findViewById(R.id.imageView);
        waitFor("picture shown", () -> "6x3".equals(size(view)));
    }
}
