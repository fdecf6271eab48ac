/*
 * Fills the profile editor in stages. If the snapshot passes b(), c() above zero and g("image"),
 * the image path goes to activity.imagePath and Picasso loads it into profileImage. When that load
 * ends, successfully or not, a second listener on database.g(auth.f.L()) copies the first name,
 * last name, e-mail and mobile values into the fields. Every path dismisses the dialog.
 */
package app.account;

import android.app.ProgressDialog;

import com.elrilor.moneybazar.EditUserActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.o;
import d.c.d.q.s.z0.o.a;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class UserProfileLoader implements o {
  public final EditUserActivity activity;

  public final f_2 database;

  public final ProgressDialog progressDialog;

  public UserProfileLoader(
      EditUserActivity activity, f_2 database, ProgressDialog progressDialog) {
    this.activity = activity;
    this.database = database;
    this.progressDialog = progressDialog;
  }

  @Override
  public void d(b_2 snapshot) {
    // Without an "image" entry, the else branch only dismisses the dialog and the text fields stay
    // unfilled.
    if (snapshot.b() && snapshot.c() > 0L && snapshot.g("image")) {
      activity.imagePath = snapshot.a("image").e().toString();

      // Once the profile image is shown, or has failed to load, fill in the user's details
      Picasso.get().load(activity.imagePath).into(activity.profileImage, new Callback() {
          @Override
          public void onSuccess() {
            database.g(activity.auth.f.L())
                .b(new o() {
                    @Override
                    public void d(b_2 snapshot) {
                      // These keys match those written by ProfileUpdateListener and
                      // SignupDataSaver: "FirstName", "LastName", "MobileNo" and "email".
                      activity.firstNameField.setText(a.b(snapshot.a("FirstName").a_4
                                                             .d_4.getValue(), String.class));
                      activity.lastNameField.setText(a.b(snapshot.a("LastName").a_4
                                                            .d_4.getValue(), String.class));
                      activity.emailField.setText(a.b(snapshot.a("email").a_4
                                                          .d_4.getValue(), String.class));
                      activity.mobileField.setText(a.b(snapshot.a("MobileNo").a_4
                                                           .d_4.getValue(), String.class));
                    }

                    @Override
                    public void c(c_2 error) {
                    }
                });
            // Dismissed right after b is called, not from the inner d callback that fills the
            // fields.
            progressDialog.dismiss();
          }

          @Override
          public void onError(Exception exception) {
            // Delegating to onSuccess means a failed image load still requests the details and
            // dismisses the dialog.
            onSuccess();
          }
        });
    } else {
      progressDialog.dismiss();
    }
  }

  @Override
  public void c(c_2 error) {
    // The dialog is non-cancellable, so this error path must dismiss it too.
    progressDialog.dismiss();
  }
}
