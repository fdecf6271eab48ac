/* Stand-in for Firebase Auth's sign-in callback (a sign-in service, not rebuilt): the result becomes the signed-in user. */
package d.c.d.o;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class v0 {
    private final FirebaseAuth auth;

    public v0(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(FirebaseUser user) {
        auth.f = user;
    }
}
