/*
 * Moves from log-in to sign-up: it starts SignupActivity with the NEW_TASK and CLEAR_TOP flags and
 * then finishes the log-in screen.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.LoginActivity;
import com.elrilor.moneybazar.SignupActivity;

public class OpenSignupClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    public OpenSignupClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(loginActivity.getApplicationContext(), SignupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginActivity.startActivity(intent);
        // Finishing here means back from sign-up cannot land on this log-in screen; sign-up starts
        // a new LoginActivity instead, as AccountTest's loginAndSignupLeadToEachOther shows.
        loginActivity.finish();
    }

}
