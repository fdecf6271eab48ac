/*
 * Validates the sign-up form's email, password and confirmation fields in turn, showing or hiding
 * each field's error text. Only when all three pass does it show a blocking progress dialog, call
 * readInputs, and send emailText to auth.c. EmailCheckListener then handles the result.
 * AccountTest shows where that leads: a new email gets an account and opens RegisterActivity, and
 * a known one shows "Email Already Exists!".
 */
package app.account;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.elrilor.moneybazar.R;
import com.elrilor.moneybazar.SignupActivity;

public class SignupButtonListener implements View.OnClickListener {

    public final SignupActivity signupActivity;

    public SignupButtonListener(SignupActivity signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onClick(View view) {
        // Each field gets its own flag, so all three error texts are updated in one click, even
        // after the first failure.
        boolean emailInvalid = false;
        boolean passwordInvalid = false;
        boolean confirmPasswordInvalid = false;
        // Emptiness is checked before the pattern, so an empty field shows the "Please Enter" text
        // rather than the "Valid" one. The pattern is matched against the trimmed text, but the
        // emptiness check is not.
        if (TextUtils.isEmpty(signupActivity.emailField.getText().toString())) {
            emailInvalid = true;
            signupActivity.emailError.setText("Please Enter Email ID.");
            signupActivity.emailError.setVisibility(View.VISIBLE);
        } else if (signupActivity.emailField.getText().toString().trim().matches(signupActivity.emailPattern)) {
            emailInvalid = false;
            signupActivity.emailError.setVisibility(View.INVISIBLE);
        } else {
            emailInvalid = true;
            signupActivity.emailError.setText("Please Enter Valid Email ID.");
            signupActivity.emailError.setVisibility(View.VISIBLE);
        }
        signupActivity.hasInputError = emailInvalid;
        if (TextUtils.isEmpty(signupActivity.passwordField.getText().toString())) {
            passwordInvalid = true;
            signupActivity.passwordError.setText("Please Enter Password");
            signupActivity.passwordError.setVisibility(View.VISIBLE);
        } else if (signupActivity.passwordField.getText().toString().length() >= 6) {
            passwordInvalid = false;
            signupActivity.passwordError.setVisibility(View.INVISIBLE);
        } else {
            passwordInvalid = true;
            signupActivity.passwordError.setText("Password Length at least 6 characters");
            signupActivity.passwordError.setVisibility(View.VISIBLE);
        }
        signupActivity.hasInputError = passwordInvalid;
        if (TextUtils.isEmpty(signupActivity.confirmPasswordField.getText().toString())) {
            confirmPasswordInvalid = true;
            signupActivity.confirmPasswordError.setText("Please Enter the Password");
            signupActivity.confirmPasswordError.setVisibility(View.VISIBLE);
        } else if (signupActivity.confirmPasswordField.getText().toString().equals(signupActivity.passwordField.getText().toString())) {
            confirmPasswordInvalid = false;
            signupActivity.confirmPasswordError.setVisibility(View.INVISIBLE);
        } else {
            confirmPasswordInvalid = true;
            signupActivity.confirmPasswordError.setVisibility(View.VISIBLE);
            signupActivity.confirmPasswordError.setText("Passwords not Matching");
        }
        // The flag is set when any of the fields has an error
        signupActivity.hasInputError = emailInvalid || passwordInvalid || confirmPasswordInvalid;
        // This is recorded from the raw field text even when validation failed.
        signupActivity.signupEmail = signupActivity.emailField.getText().toString();
        if (!signupActivity.hasInputError) {
            // The dialog cannot be cancelled by back or by an outside touch, so the user waits for
            // the check on the email.
            signupActivity.progressDialog = new ProgressDialog(signupActivity, R.style.progressDailogTheme);
            signupActivity.progressDialog.setTitle("Account Registration");
            signupActivity.progressDialog.setMessage("Please wait while we are registering you.");
            signupActivity.progressDialog.setCanceledOnTouchOutside(false);
            signupActivity.progressDialog.setCancelable(false);
            signupActivity.progressDialog.show();
            signupActivity.readInputs();
            signupActivity.auth.c(signupActivity.emailText).addOnCompleteListener(new EmailCheckListener(signupActivity));
        }
    }
}
