/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt). The picker is whatever answers the
 * intent of client.c(); its result intent carries the chosen account in these extras:
 *   "googleEmail"  the account's email (no such extra: no account was chosen)
 *   "googleName"   its display name
 * Each chosen account gets a new id token, which Firebase Auth's stand-in resolves to the email.
 */
package d.c.b.a.a.w;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class a {
    public static final String EXTRA_EMAIL = "googleEmail";
    public static final String EXTRA_NAME = "googleName";

    private static final Map<String, String> emailsByToken = new HashMap<>();
    public static GoogleSignInAccount last;

    public static d.c.b.a.b.a.e.a a(Context context, GoogleSignInOptions options) {
        return new d.c.b.a.b.a.e.a();
    }

    /** The account chosen last, until the client signs out. */
    public static GoogleSignInAccount b(Context context) {
        return last;
    }

    /** The account that the picker returned, or a failure when it returned none. */
    public static Task<GoogleSignInAccount> c(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign in cancelled")));
        }
        String token = UUID.randomUUID().toString();
        synchronized (emailsByToken) {
            emailsByToken.put(token, email);
        }
        last = new GoogleSignInAccount(token, email, data.getStringExtra(EXTRA_NAME));
        return Tasks.forResult(last);
    }

    /** The email that an id token was given for, or null. */
    public static String emailOfToken(String token) {
        synchronized (emailsByToken) {
            return emailsByToken.get(token);
        }
    }
}
