/*
 * On click, hides the log-in screen's shown errors and then starts the intent from
 * googleSignInClient.c() for a result. The result comes back under request code 123, which
 * AccountTest's pickGoogle checks.
 */
package app.account;

import android.view.View;

import com.elrilor.moneybazar.LoginActivity;

public class GoogleLoginClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    public GoogleLoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.resetErrors();
        loginActivity.startActivityForResult(loginActivity.googleSignInClient.c(), 123);
    }

}
