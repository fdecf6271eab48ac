/*
 * Stand-in for Firebase Auth (a sign-in service, not rebuilt): accounts live in memory for the
 * process (see d.c.b.a.f.h.uf); field f is the signed-in user, or null.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.c.b.a.f.h.uf;
import d.c.d.o.a0;
import d.c.d.o.c_2;
import d.c.d.o.s;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Application app;
    public FirebaseUser f;
    public final uf e = new uf();
    public final d.c.d.d_2 a = new d.c.d.d_2();
    public String i;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    /** The auth of this process (a new application starts with no accounts). */
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** The sign-in methods of an email: its account's provider, or none. */
    public Task<a0> c(String email) {
        return Tasks.forResult(new a0(e.methods(email)));
    }

    /** Signs in with a credential: a Google one signs in, or first creates, its email's account. */
    public Task<Object> d(c_2 credential) {
        String email = credential instanceof s ? d.c.b.a.a.w.a.emailOfToken(((s) credential).idToken) : null;
        if (email == null) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        f = e.google(email);
        return Tasks.forResult(f);
    }

    /** Signs out. */
    public void e() {
        f = null;
    }
}
