/*
 * Used by SaveProfileClickListener when no new image was picked. Callback d ignores its snapshot
 * and writes the current first name, last name and mobile text under "FirstName", "LastName" and
 * "MobileNo" beneath usersRef.g(auth.f.L()), then reports success. Callback c reports failure.
 * Both dismiss the non-cancellable dialog.
 */
package app.account;

import android.app.ProgressDialog;

import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.EditUserActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.o;

public class ProfileUpdateListener implements o {
  public final EditUserActivity activity;

  public final ProgressDialog progressDialog;

  public ProfileUpdateListener(
      EditUserActivity activity, ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void d(b_2 snapshot) {
    activity.usersRef
        .g(activity.auth.f.L())
        .g("FirstName")
        .i(activity.firstNameField.getText().toString());

    activity.usersRef
        .g(activity.auth.f.L())
        .g("LastName")
        .i(activity.lastNameField.getText().toString());

    activity.usersRef
        .g(activity.auth.f.L())
        .g("MobileNo")
        .i(activity.mobileField.getText().toString());

    Snackbar.make(activity.rootLayout, "Profile Updated Successfully.", Snackbar.LENGTH_LONG)
        .show();
    progressDialog.dismiss();
  }

  @Override
  public void c(c_2 error) {
    Snackbar.make(activity.rootLayout, "Failed to update profile.", Snackbar.LENGTH_LONG).show();
    progressDialog.dismiss();
  }
}
