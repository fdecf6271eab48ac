/*
 * Stand-in for Firebase Auth's API (a sign-in service, not rebuilt): the accounts of the process in
 * memory (email, password, uid, provider), and the requests that run against them.
 */
package d.c.b.a.f.h;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class uf {
    static final String PASSWORD = "password";
    static final String GOOGLE = "google.com";

    private static final class Account {
        final String password;
        final String provider;
        final FirebaseUser user;

        Account(String email, String password, String provider) {
            this.password = password;
            this.provider = provider;
            this.user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();

    /** Runs a request; on success its callback makes the result the signed-in user. */
    public Task<Object> b(ii request) {
        try {
            FirebaseUser user = request.run(this);
            request.callback.a(user);
            return Tasks.forResult(user);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public List<String> methods(String email) {
        Account account = accounts.get(email);
        return account == null ? Collections.emptyList() : Collections.singletonList(account.provider);
    }

    /** The account of a Google email, made on its first sign-in. */
    public FirebaseUser google(String email) {
        Account account = accounts.get(email);
        if (account == null) {
            account = new Account(email, null, GOOGLE);
            accounts.put(email, account);
        }
        return account.user;
    }

    FirebaseUser create(String email, String password) throws Exception {
        if (accounts.containsKey(email)) {
            throw new Exception("The email address is already in use by another account.");
        }
        Account account = new Account(email, password, PASSWORD);
        accounts.put(email, account);
        return account.user;
    }

    FirebaseUser signIn(String email, String password) throws Exception {
        Account account = accounts.get(email);
        if (account == null) {
            throw new Exception("There is no user record corresponding to this identifier.");
        }
        if (account.password == null || !account.password.equals(password)) {
            throw new Exception("The password is invalid or the user does not have a password.");
        }
        return account.user;
    }
}
