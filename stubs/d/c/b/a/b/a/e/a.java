/* Stand-in for GoogleSignInClient (a sign-in service, not rebuilt); see d.c.b.a.a.w.a. */
package d.c.b.a.b.a.e;

import android.content.Intent;

public class a {
    public static final String ACTION_PICK_ACCOUNT = "d.c.b.a.a.w.PICK_ACCOUNT";

    /** The account picker's intent. */
    public Intent c() {
        return new Intent(ACTION_PICK_ACCOUNT);
    }

    /** Signs out: no account is the last chosen. */
    public void d() {
        d.c.b.a.a.w.a.last = null;
    }
}
