/* Stand-in for a Google Sign-In options extension (a sign-in service, not rebuilt). */
package d.c.b.a.b.a.e.c;

public class a {
    public final int type;

    public a(int type) {
        this.type = type;
    }
}
