/* Stand-in for Firebase Auth's email sign-in request (a sign-in service, not rebuilt). */
package d.c.b.a.f.h;

import com.google.firebase.auth.FirebaseUser;

public class wg extends ii {
    public wg(String email, String password, String tenantId) {
        super(email, password);
    }

    @Override
    FirebaseUser run(uf api) throws Exception {
        return api.signIn(email, password);
    }
}
