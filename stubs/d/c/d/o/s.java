/* Stand-in for Firebase Auth's Google credential (a sign-in service, not rebuilt): an id token. */
package d.c.d.o;

public class s extends c_2 {
    public final String idToken;

    public s(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
