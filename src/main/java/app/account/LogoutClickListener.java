/*
 * Signs the user out on click: it calls e on the FirebaseAuth instance and builds a client through
 * d.c.b.a.a.w.a.a with GoogleSignInOptions.s. That client is kept on the profile activity and d is
 * called on it; then LoginActivity opens and the profile screen finishes.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.elrilor.moneybazar.LoginActivity;
import com.elrilor.moneybazar.User_Profile_Activity;

public class LogoutClickListener implements View.OnClickListener {

    final User_Profile_Activity profileActivity;

    public LogoutClickListener(User_Profile_Activity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(View v) {

        //logout code
        FirebaseAuth.getInstance().e();
        profileActivity.googleSignInClient = d.c.b.a.a.w.a.a(profileActivity, GoogleSignInOptions.s);
        profileActivity.googleSignInClient.d();
        Intent intent = new Intent(profileActivity.getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP closes any activities stacked above an existing LoginActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        profileActivity.startActivity(intent);
        profileActivity.finish();
        //end of logout code
    }

}
