package app.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// opens the system image picker; the activity's onActivityResult takes the picked image (request 1)
public class EditImageClickListener implements View.OnClickListener {
  public final Activity activity;

  public EditImageClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    activity.startActivityForResult(intent, 1);
  }
}
