/* Stand-in for GoogleSignInAccount (a sign-in service, not rebuilt): f id token, g email, h display name. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String f;
    public final String g;
    public final String h;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.f = idToken;
        this.g = email;
        this.h = displayName;
    }
}
