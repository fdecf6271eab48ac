/*
 * Opens EditUserActivity on click and passes the profile activity's profileImageUrl under the
 * "image" extra. If profileImageUrl is null at click time, the extra is stored as null, and the
 * profile activity stays on the back stack.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.elrilor.moneybazar.EditUserActivity;
import com.elrilor.moneybazar.User_Profile_Activity;

public class EditProfileClickListener implements View.OnClickListener {

    final User_Profile_Activity profileActivity;

    public EditProfileClickListener(User_Profile_Activity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent1 = new Intent(profileActivity.getApplicationContext(), EditUserActivity.class);
        intent1.putExtra("image", profileActivity.profileImageUrl);
        profileActivity.startActivity(intent1);

    }

}
