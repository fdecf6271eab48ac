/* Stand-in for the ads AdError (an ad service, not rebuilt). */
package d.c.b.a.a;

public class a {
    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
