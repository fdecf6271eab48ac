package app.account;

import com.elrilor.moneybazar.RegisterActivity;

// the profile set-up's picture button: the same picker as the profile editor's
public class EditProfileImageListener extends EditImageClickListener {

  public EditProfileImageListener(RegisterActivity activity) {
    super(activity);
  }
}
