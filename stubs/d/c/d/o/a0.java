/* Stand-in for Firebase Auth's SignInMethodQueryResult (a sign-in service, not rebuilt). */
package d.c.d.o;

import java.util.List;

public class a0 {
    private final List<String> methods;

    public a0(List<String> methods) {
        this.methods = methods;
    }

    /** The sign-in methods; empty when the email has no account. */
    public List<String> a() {
        return methods;
    }
}
