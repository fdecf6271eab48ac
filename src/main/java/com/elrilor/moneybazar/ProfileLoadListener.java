/*
 * Fills the dashboard header with a user's full name and email taken from a snapshot, then loads
 * the profile picture with Picasso into a circular image. The progress dialog passed in is shared
 * with ImageLoadCallback: ImageLoadCallback closes it after the image succeeds or fails, the
 * no-image branch closes it directly, and the c override closes it on error.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.widget.TextView;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.o;
import d.c.d.q.s.z0.o.a;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileLoadListener implements o {
    public final TextView nameView;
    public final TextView emailView;
    public final CircleImageView profileImage;
    public final ProgressDialog dialog;

    public ProfileLoadListener(UserDashboardActivity activity, TextView nameView, TextView emailView, CircleImageView profileImage, ProgressDialog dialog) {
        this.nameView = nameView;
        this.emailView = emailView;
        this.profileImage = profileImage;
        this.dialog = dialog;
    }

    @Override
    public void d( b_2 snapshot) {

        String firstName = a.b(snapshot.a("FirstName").a_4.d_4.getValue(), String.class);
        String lastName = a.b(snapshot.a("LastName").a_4.d_4.getValue(), String.class);
        String email = a.b(snapshot.a("email").a_4.d_4.getValue(), String.class);

        nameView.setText(firstName + " " + lastName);
        emailView.setText(email);

        if (snapshot.b()) {
            if (snapshot.c() > 0 && snapshot.g("image")) {

                String profilePic = snapshot.a("image").e()
                        .toString();

                // The dialog stays open until Picasso reports back through ImageLoadCallback,
                // which receives this listener so it can reach the same dialog.
                Picasso.get().load(profilePic).into(profileImage, new ImageLoadCallback(this));

            } else {
                // There is no image to wait for, so the dialog closes here instead.
                dialog.dismiss();
            }
        }
    }

    @Override
    public void c( c_2 error) {
        dialog.dismiss();
    }
}
