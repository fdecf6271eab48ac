/*
 * Checks the mobile field on each edit. Empty text disables the shared submit button and marks the
 * field with an error; any non-empty text enables it.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrilor.moneybazar.EditUserActivity;

public class MobileNumberWatcher implements TextWatcher {
  public final EditUserActivity activity;

  public MobileNumberWatcher(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() == 0) {
      activity.submitButton.setEnabled(false);
      activity.mobileField.setError("Enter the mobile number");
    } else {
      // Only emptiness is tested, so any single character enables submit regardless of the other
      // two fields.
      activity.submitButton.setEnabled(true);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
