/*
 * Checks the profile form when clicked. If every field passes, it uploads the chosen image,
 * obtains its download URL and writes the profile fields under usersRef, keyed by auth.f.L(). The
 * upload step and the URL step are chained with a Continuation, so a failure at either stage
 * reaches one completion listener. That listener either stores the data and opens
 * UserDashboardActivity or shows an upload error. The activity's hasInputError field carries the
 * validation outcome from the check chain to the dialog step.
 */
package app.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.RegisterActivity;
import com.elrilor.moneybazar.UserDashboardActivity;

import java.util.HashMap;

public class RegisterClickListener implements View.OnClickListener {

    public final RegisterActivity registerActivity;

    public RegisterClickListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order and stop at the first failure, so only one error appears per
        // click. The order is picture, first name, last name, then mobile number.
        if (this.registerActivity.imageUri == null) {
            this.registerActivity.hasInputError = true;
            Snackbar.make(this.registerActivity.layout, "Please select the profile picture.", BaseTransientBottomBar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.registerActivity.firstName.getText().toString())) {
            this.registerActivity.hasInputError = true;
            this.registerActivity.firstName.setError("Required Field");
        } else if (!this.registerActivity.firstName.getText().toString().matches("[a-zA-Z ]+")) {
            this.registerActivity.hasInputError = true;
            this.registerActivity.firstName.setError("Invalid First Name");
        } else if (TextUtils.isEmpty(this.registerActivity.lastName.getText().toString())) {
            this.registerActivity.hasInputError = true;
            this.registerActivity.lastName.setError("Required field");
        } else if (!this.registerActivity.lastName.getText().toString().matches("[a-zA-Z ]+")) {
            this.registerActivity.hasInputError = true;
            this.registerActivity.lastName.setError("Invalid Last Name");
        } else if (TextUtils.isEmpty(this.registerActivity.mobileField.getText().toString())) {
            this.registerActivity.hasInputError = true;
            this.registerActivity.mobileField.setError("Require field");
        } else if (this.registerActivity.mobileField.getText().toString()
                .matches("^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$")) {
            // Only this branch clears the flag. The pattern accepts an optional 1–3 digit country
            // code with an optional "+", then groups of 3, 3 and 4 digits separated by spaces,
            // dots, dashes or brackets, and an optional " x" extension. So "+1 (555) 123-4567" and
            // "555.123.4567 x12" both pass.
            this.registerActivity.hasInputError = false;
        } else {
            this.registerActivity.hasInputError = true;
            this.registerActivity.mobileField.setError("Invalid mobile number.");
        }
        // The dialog is built on every click but shown only when validation passed. It cannot be
        // cancelled by an outside touch or the back key, so the user waits for the upload to
        // finish.
        ProgressDialog progressDialog = new ProgressDialog(this.registerActivity, R.style.progressDailogTheme);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Please wait while we are setting up your account.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        if (!this.registerActivity.hasInputError) {
            progressDialog.show();
            // The image name is formed from auth.f.L() plus ".jpg", so repeated uploads for the
            // same key use the same name.
            final d.c.d.x.i imageRef = this.registerActivity.profileImagesRef.f(this.registerActivity.auth.f.L() + ".jpg");
            // The upload task is kept on the activity, so it stays reachable from there after this
            // click returns.
            this.registerActivity.uploadTask = imageRef.j(this.registerActivity.imageUri);
            this.registerActivity.uploadTask.p(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // On success, the task returned here replaces the upload's result. The
                    // listener below therefore receives the Uri that downloadUrlSource is
                    // completed with.
                    if (task.isSuccessful()) {
                        // Resolve the download URL of the uploaded image
                        TaskCompletionSource downloadUrlSource = new TaskCompletionSource<>();
                        d.c.d.x.d_2 downloadUrlRequest = new d.c.d.x.d_2(imageRef, downloadUrlSource);
                        d.c.d.x.y.c.execute(downloadUrlRequest);
                        return downloadUrlSource.getTask();
                    }
                    // Rethrowing makes the chained task fail with the upload's exception, so the
                    // listener takes its else branch.
                    throw task.getException();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        // The URL is stored on the activity because both the write callback and
                        // the dashboard intent read it later.
                        RegisterClickListener.this.registerActivity.imageUrl = downloadUri.toString();
                        HashMap<String, Object> profiledata = new HashMap<>();
                        profiledata.put("image", RegisterClickListener.this.registerActivity.imageUrl);
                        profiledata.put("FirstName", RegisterClickListener.this.registerActivity.firstName.getText().toString());
                        profiledata.put("LastName", RegisterClickListener.this.registerActivity.lastName.getText().toString());
                        profiledata.put("MobileNo", RegisterClickListener.this.registerActivity.mobileField.getText().toString());
                        profiledata.put("Coins", "0");
                        profiledata.put("profileprogress", "100");
                        // The six values are written one at a time inside the callback, each under
                        // usersRef, auth.f.L() and the field name. Coins starts at "0" and
                        // profileprogress at "100". The text fields are read when the callback
                        // runs, not when this map is built.
                        RegisterClickListener.this.registerActivity.usersRef.b(new d.c.d.q.o() {
                            @Override
                            public void d(d.c.d.q.b_2 dataSnapshot) {
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("image").i(RegisterClickListener.this.registerActivity.imageUrl);
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("FirstName").i(RegisterClickListener.this.registerActivity.firstName.getText().toString());
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("LastName").i(RegisterClickListener.this.registerActivity.lastName.getText().toString());
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("MobileNo").i(RegisterClickListener.this.registerActivity.mobileField.getText().toString());
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("Coins").i("0");
                                registerActivity.usersRef.g(registerActivity.auth.f.L()).g("profileprogress").i("100");
                            }

                            @Override
                            public void c(d.c.d.q.c_2 databaseError) {
                            }
                        });
                        // The dialog closes and the dashboard opens right away, without waiting
                        // for the callback above to run.
                        progressDialog.dismiss();
                        Intent intent = new Intent(RegisterClickListener.this.registerActivity.getApplicationContext(), UserDashboardActivity.class);
                        intent.putExtra("profilepicuri", RegisterClickListener.this.registerActivity.imageUrl);
                        // CLEAR_TOP closes any activities above an existing dashboard in the task,
                        // and NEW_TASK starts it as a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        RegisterClickListener.this.registerActivity.finish();
                        RegisterClickListener.this.registerActivity.startActivity(intent);
                    } else {
                        // Both an upload failure and a download URL failure end here with the same
                        // message.
                        progressDialog.dismiss();
                        Snackbar.make(RegisterClickListener.this.registerActivity.layout, "Failed to upload the profile picture.", BaseTransientBottomBar.LENGTH_SHORT).show();
                    }
                }
            });
            return;
        }
        // Only the validation-error path reaches this line, where the dialog was created but never
        // shown.
        progressDialog.dismiss();
    }
}
