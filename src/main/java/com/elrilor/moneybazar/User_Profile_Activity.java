/*
 * Profile screen: shows the user's name, email and photo, and offers logout, edit, instructions,
 * contact, transactions, redeem and back navigation. onCreate checks connectivity and wires logout
 * and edit to LogoutClickListener and EditProfileClickListener. onStart shows a non-cancelable
 * dialog and attaches an inline listener on the user's node. That listener follows the same steps
 * as ProfileLoadListener but also keeps the image URL in profileImageUrl.
 */
package com.elrilor.moneybazar;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.account.EditProfileClickListener;
import app.account.LogoutClickListener;

import d.c.d.q.c_2;
import d.c.d.q.f_2;
import d.c.d.q.i;
import d.c.d.q.m;
import d.c.d.q.o;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Profile_Activity extends AppCompatActivity {

    public CardView logoutButton;
    public TextView editButton;

    public FirebaseAuth auth;

    public CircleImageView profileImage;
    
    public void gotoinstructions(View view) {
        Intent intent=new Intent(getApplicationContext(),InstructionsActivity.class);
        startActivity(intent);
    }
    
    public void gotocontactus(View view) {
        Intent intent=new Intent(getApplicationContext(),ContactUsActivity.class);
        startActivity(intent);
    }


    /**
     * Does not finish this screen, so it stays under the new dashboard in the back stack.
     */
    public void back1(View view) {
        Intent intent = new Intent(getApplicationContext(), UserDashboardActivity.class);
        startActivity(intent);
    }


    /**
     * Set only when the snapshot has an "image" child; it stays null otherwise.
     */
    public String profileImageUrl;
    public static final int DEFAULT_CODE = 0;

    /**
     * Shows the blocking dialog only when there is no active network, and Retry repeats the same
     * check until one is reported.
     */
    public final void showNoNetworkDialog() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(getLayoutInflater().inflate(R.layout.myphoto_layout,null));
            builder.setCancelable(false);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    User_Profile_Activity.this.showNoNetworkDialog();
                }
            };
            builder.setPositiveButton("Retry", onClickListener);
            builder.show();
        }
    }

    public d.c.b.a.b.a.e.a googleSignInClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__profile_);
        showNoNetworkDialog();
        auth=FirebaseAuth.getInstance();
        logoutButton=(CardView)findViewById(R.id.logoutbtn);
        editButton=findViewById(R.id.editbtn);
        // Listeners are wired once in onCreate, while data loading is left to onStart so it runs
        // again each time the screen returns.
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        editButton.setOnClickListener(new EditProfileClickListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new dialog is made on every start. It is closed by the listener's error path, by the
        // no-image path, or by the Picasso callback.
        ProgressDialog progressDialog=new ProgressDialog(this, R.style.progressDailogTheme);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading data");
        progressDialog.show();

        auth=FirebaseAuth.getInstance();

        final f_2 usersRef = i.b().c().g("users");
        usersRef.d(true);

        profileImage = (CircleImageView) findViewById(R.id.user_profileimg);

        final TextView nameView = (TextView) findViewById(R.id.username);

        final TextView emailView = (TextView) findViewById(R.id.user_mail);

        m profileQuery=usersRef.g(auth.f.L());

        o profileListener=new o() { ;
            @Override
            public void d(d.c.d.q.b_2 snapshot) {

                // The three fields are read before the existence checks below, so the name and
                // email are set even when the image branch is skipped.
                String firstName = d.c.d.q.s.z0.o.a.b(snapshot.a("FirstName").a_4.d_4.getValue(), String.class);
                String lastName = d.c.d.q.s.z0.o.a.b(snapshot.a("LastName").a_4.d_4.getValue(), String.class);
                String email = d.c.d.q.s.z0.o.a.b(snapshot.a("email").a_4.d_4.getValue(), String.class);

                nameView.setText(firstName + " " + lastName);
                emailView.setText(email);

                if (snapshot.b()) {
                    // The image is loaded only when the snapshot has children and an "image"
                    // child; otherwise nothing is left to wait for, so the dialog closes at once.
                    if (snapshot.c() > 0 && snapshot.g("image")) {

                       profileImageUrl = snapshot.a("image").e()
                                .toString();

                        // The dialog stays open until Picasso reports success or error, and either
                        // one closes it.
                        Picasso.get().load(profileImageUrl).into(profileImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(Exception e) {
                                progressDialog.dismiss();
                            }
                        });

                    } else {
                        progressDialog.dismiss();
                    }
                }
            }

            // On error only the dialog is closed; the name and email views keep whatever text they
            // had.
            @Override
            public void c( c_2 error) {
                progressDialog.dismiss();
            }
        };

        // reads the user's node once each time the screen starts
        profileQuery.b(profileListener);
        
    }

    
    /**
     * Starts the transactions screen on top without finishing this one, so Back returns to the
     * profile.
     */
    public void gototransactions(View view){
        Intent intent=new Intent(getApplicationContext(),SettingTransactionsActivity.class);
        startActivity(intent);
    }
    
    public void gotoredeem(View view) {
        startActivity(new Intent(getApplicationContext(), Reedeem1Activity.class));
    }
}
