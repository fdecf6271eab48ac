/*
 * Runs when the profile-image chain finishes with a Uri. On success it keeps the Uri text in
 * activity.imageUrl and writes it under "image". It then writes the current first name, last name
 * and mobile text under their keys beneath usersRef.g(auth.f.L()). Both outcomes show a Snackbar
 * and dismiss the dialog created by SaveProfileClickListener.
 */
package app.account;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.EditUserActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ImageUploadListener implements OnCompleteListener<Uri> {
  public final EditUserActivity activity;

  public final ProgressDialog progressDialog;

  public ImageUploadListener(EditUserActivity activity, ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onComplete(Task<Uri> task) {
    RelativeLayout rootLayout;
    String message;
    if (task.isSuccessful()) {
      Uri downLoadLink = task.getResult();
      activity.imageUrl = downLoadLink.toString();
      activity.usersRef
          .g(activity.auth.f.L())
          .g("image")
          .i(activity.imageUrl);
      // Text is read at completion time, not when Save was pressed.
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
      rootLayout = activity.rootLayout;
      message = "Profile Updated Successfully.";
    } else {
      rootLayout = activity.rootLayout;
      message = "Failed to update profile.";
    }
    // Dismissal is needed on both branches because the dialog cannot be cancelled by the user.
    Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
    progressDialog.dismiss();
  }
}
