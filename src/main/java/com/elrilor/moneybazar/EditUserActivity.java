/*
 * Runs the profile-edit screen. onCreate checks connectivity and binds the views. It then shows a
 * non-cancelable progress dialog and hands it, with a "users" reference, to a UserProfileLoader
 * registered for the signed-in user. Editing is delegated to handler objects that each receive
 * this activity: one for the image button, one for submit, three text watchers and one for the
 * back arrow. onActivityResult takes a picked image into imageUri and previews it.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.account.EditImageClickListener;
import app.account.FirstNameWatcher;
import app.account.LastNameWatcher;
import app.account.MobileNumberWatcher;
import app.account.OpenProfileClickListener;
import app.account.SaveProfileClickListener;
import app.account.UserProfileLoader;

import com.google.firebase.auth.FirebaseAuth;

import d.c.d.q.f_2;
import d.c.d.x.i;
import d.c.d.x.w;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserActivity extends AppCompatActivity {

    public CircleImageView profileImage;
    /**
     * emailField is disabled in bindViews, so of these fields only the names and mobile number can
     * be typed into.
     */
    public EditText firstNameField,lastNameField,emailField,mobileField;
    public CircleImageView editImageButton;
    public Button submitButton;
    /**
     * Set only by onActivityResult when a picked image comes back; stays null while no new image
     * has been chosen on this screen.
     */
    public Uri imageUri = null;
    public String imageUrl = null;
    public RelativeLayout rootLayout;
    public ImageView backButton;

    //firebase stuff
    public FirebaseAuth auth;
    /**
     * Created in onCreate; public like the view fields, and reachable through the activity
     * reference each handler object receives.
     */
    public f_2 usersRef;
    public i profileImagesRef;
    public w uploadTask;


    public String imagePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);

        //CHECK FOR INTERNET
        checkNetwork();

        auth = FirebaseAuth.getInstance();
        usersRef = d.c.d.q.i.b().c().g("users");
        profileImagesRef = d.c.d.x.b_2.a().c().f("ProfileImages");

        bindViews();
        bindViews();
        //start loading screen
        final ProgressDialog progressDialog = new ProgressDialog(this,R.style.progressDailogTheme);
        // With both flags off, neither back nor an outside touch closes the dialog. The only other
        // reference is the one given to UserProfileLoader, so nothing in this class dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading data");
        progressDialog.show();

        //INITIALIZE FIREBASE AND DATABASE STUFF
        auth = FirebaseAuth.getInstance();
        f_2 userRef = d.c.d.q.i.b().c().g("users");
        userRef.d(true);

        // read user profile details from firebase
        userRef.g(auth.f.L()).b(new UserProfileLoader(this,userRef,progressDialog));

        // All six handler objects receive this activity rather than individual views.
        editImageButton.setOnClickListener(new EditImageClickListener(this));
        submitButton.setOnClickListener(new SaveProfileClickListener(this));

        firstNameField.addTextChangedListener(new FirstNameWatcher(this));
        lastNameField.addTextChangedListener(new LastNameWatcher(this));
        mobileField.addTextChangedListener(new MobileNumberWatcher(this));
        backButton.setOnClickListener(new OpenProfileClickListener(this));

    }

    public final void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if(networkInfo==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(EditUserActivity.this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout,null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkNetwork();
                }
            });
            builder.show();
        }

    }

    /**
     * Looks up every view the screen uses; it must run after setContentView, because before that
     * findViewById returns null.
     */
    public final void bindViews(){
        profileImage = (CircleImageView)findViewById(R.id.user_profileimg1);
        firstNameField = (EditText)findViewById(R.id.firstname);
        lastNameField = (EditText)findViewById(R.id.lastname);
        emailField = (EditText)findViewById(R.id.email);
        mobileField = (EditText)findViewById(R.id.mobno);
        submitButton = (Button)findViewById(R.id.submit_btn);

        // The email is shown but cannot be edited.
        emailField.setEnabled(false);

        editImageButton = (CircleImageView)findViewById(R.id.profileimg_editbtn);



        // Placeholder image shown until another image is set on profileImage.
        profileImage.setImageResource(R.drawable.trialprofile1);

        rootLayout = (RelativeLayout)findViewById(R.id.relativelayout);

        backButton = (ImageView)findViewById(R.id.backbtn1);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 with RESULT_OK and a data URI; a cancelled pick keeps the
        // previous imageUri and image.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            // Previews the chosen image; nothing is uploaded in this method.
            profileImage.setImageURI(imageUri);

        }
    }



}
