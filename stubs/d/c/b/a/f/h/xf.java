/* Stand-in for Firebase Auth's create-account request (a sign-in service, not rebuilt). */
package d.c.b.a.f.h;

import com.google.firebase.auth.FirebaseUser;

public class xf extends ii {
    public xf(String email, String password, String tenantId) {
        super(email, password);
    }

    @Override
    FirebaseUser run(uf api) throws Exception {
        return api.create(email, password);
    }
}
