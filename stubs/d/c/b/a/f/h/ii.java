/* Stand-in for a Firebase Auth API request (a sign-in service, not rebuilt): an email and a password. */
package d.c.b.a.f.h;

import com.google.firebase.auth.FirebaseUser;

import d.c.d.o.v0;

public abstract class ii {
    final String email;
    final String password;
    v0 callback;

    ii(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public ii d(d.c.d.d_2 app) {
        return this;
    }

    public ii f(v0 callback) {
        this.callback = callback;
        return this;
    }

    abstract FirebaseUser run(uf api) throws Exception;
}
