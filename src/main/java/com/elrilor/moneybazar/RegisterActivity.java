/*
 * Profile form reached after an account step. The fields are prefilled from the intent and the
 * email field is locked. The picture and submit buttons are handled by EditProfileImageListener
 * and RegisterClickListener, which receive the whole activity. A picture returned for request code
 * 1 is stored in imageUri and previewed. Back calls d() on a Google sign-in client made from the
 * default options and e() on FirebaseAuth, then opens LoginActivity.
 */
package com.elrilor.moneybazar;

import android.app.Activity;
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
import android.widget.RelativeLayout;

import app.account.EditProfileImageListener;
import app.account.RegisterClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import d.c.d.q.f_2;
import d.c.d.x.i;
import d.c.d.x.w;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity extends AppCompatActivity {

    public CircleImageView profileImage;
    public CircleImageView editButton;
    public EditText firstName,lastName;
    public EditText emailField,mobileField;
    public Button submitButton;
    public String signupVia;
    public String loginEmail;
    /**
     * Stays null until onActivityResult accepts a picture, so null means no picture was chosen on
     * this screen.
     */
    public Uri imageUri=null;
    public RelativeLayout layout;
    public FirebaseAuth auth;
    public f_2 usersRef;
    public d.c.d.x.i profileImagesRef;
    public d.c.b.a.b.a.e.a googleSignInClient;
    public String imageUrl="";
    public boolean hasInputError=false;
    public w uploadTask;
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // The client is built here, at back-press time, from GoogleSignInOptions.s rather than
        // kept from onCreate.
        googleSignInClient = d.c.b.a.a.w.a.a(this, GoogleSignInOptions.s);
        googleSignInClient.d();
        auth.e();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP removes the activities above an existing LoginActivity in the task, and
        // NEW_TASK is needed because the intent uses the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        finish();
        startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ensureConnection();
        auth=FirebaseAuth.getInstance();
        usersRef= d.c.d.q.i.b().c().g("users");
        profileImagesRef= d.c.d.x.b_2.a().c().f("ProfileImages");
        profileImage = (CircleImageView)findViewById(R.id.user_profileimg);
        editButton = (CircleImageView)findViewById(R.id.profileimg_editbtn);
        firstName=(EditText)findViewById(R.id.firstname);
        lastName=(EditText)findViewById(R.id.lastname);
        emailField=(EditText)findViewById(R.id.email);
        mobileField=(EditText)findViewById(R.id.mobno);
        submitButton=(Button)findViewById(R.id.submit_btn);
        layout=(RelativeLayout)findViewById(R.id.relativelayout);

        editButton.setOnClickListener(new EditProfileImageListener(this));

        submitButton.setOnClickListener(new RegisterClickListener(this));

        // The "signupvia" extra is required: if it is missing, this is null and the equals call
        // below throws NullPointerException.
        signupVia=getIntent().getStringExtra("signupvia");

        // Only "simplemail" and "l1" take this branch, which fills the email alone; any other
        // value also fills firstName from "nameofuser".
        if(signupVia.equals("simplemail")||signupVia.equals("l1"))
        {
            loginEmail=getIntent().getStringExtra("loginmailid");
            emailField.setText(loginEmail);
        }
        else
        {
            // The whole name goes into firstName without being split.
            String fullName=getIntent().getStringExtra("nameofuser");
            String mailId=getIntent().getStringExtra("loginmailid");
            firstName.setText(fullName);
            emailField.setText(mailId);
        }
        // Disabled after filling, so the form keeps the email passed in the intent and the user
        // cannot edit it.
        emailField.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 that carries a Uri is used; a cancelled or
        // empty result leaves imageUri and the preview as they were.
        if(requestCode==1&&resultCode== Activity.RESULT_OK&&data!=null&&data.getData()!=null) {
            imageUri=data.getData();
            profileImage.setImageURI(imageUri);
        }
    }

    public static final int retryCode = 0;

    // Shows a non-cancelable retry dialog while there is no active network.
    public final void ensureConnection()
    {
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.myphoto_layout, null);
            builder.setView(view);
            builder.setCancelable(false);
            DialogInterface.OnClickListener a = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ensureConnection();
                }
            };
            builder.setPositiveButton("Retry", a);
            builder.show();
        }
    }

}
