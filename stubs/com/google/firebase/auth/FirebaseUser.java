/* Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not rebuilt): uid and email. */
package com.google.firebase.auth;

import d.c.d.o.p;

public class FirebaseUser extends p {
    private final String uid;
    private final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String L() {
        return uid;
    }

    @Override
    public String q() {
        return email;
    }
}
