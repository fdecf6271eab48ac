/* Stand-in for Firebase Auth's user type (a sign-in service, not rebuilt): L() the uid, q() the email. */
package d.c.d.o;

public abstract class p {
    public abstract String L();

    public abstract String q();
}
