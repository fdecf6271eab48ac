/*
 * Handles the profile editor's Save button behind a non-cancellable progress dialog. With no
 * imageUri, it registers a ProfileUpdateListener on usersRef, which saves only the text fields.
 * With an imageUri, it starts storageReference.j(imageUri) and chains UploadContinuation. The
 * result goes to ImageUploadListener, which saves the link and the text fields. Each listener
 * dismisses the dialog.
 */
package app.account;

import android.app.ProgressDialog;
import android.view.View;

import com.elrilor.moneybazar.EditUserActivity;
import com.elrilor.moneybazar.R;

import d.c.d.x.i;

public class SaveProfileClickListener implements View.OnClickListener {
  public final EditUserActivity activity;

  public SaveProfileClickListener(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Without a new image only the text fields are saved
    if (activity.imageUri == null) {
      final ProgressDialog progressDialog =
          new ProgressDialog(activity, R.style.progressDailogTheme);
      progressDialog.setTitle("Please Wait");
      progressDialog.setMessage("Please wait while we are updating your account.");
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();

      activity.usersRef.b(new ProfileUpdateListener(activity, progressDialog));
    } else {
      final ProgressDialog progressDialog =
          new ProgressDialog(activity, R.style.progressDailogTheme);
      progressDialog.setTitle("Please Wait");
      progressDialog.setMessage("Please wait while we are updating your account.");
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();
      // If auth.f.L() returns "u1", the child name is "u1.jpg". The same name is used on every
      // save for that user.
      i storageReference =
          activity.profileImagesRef
              .f(activity.auth.f.L() + ".jpg");
      // Kept on the activity as uploadTask rather than only locally.
      activity.uploadTask = storageReference.j(activity.imageUri);

      // ImageUploadListener is attached to the task returned by p, so it receives the Uri produced
      // after UploadContinuation runs.
      activity.uploadTask.p(new UploadContinuation(activity, storageReference))
          .addOnCompleteListener(new ImageUploadListener(activity, progressDialog));
    }
  }
}
