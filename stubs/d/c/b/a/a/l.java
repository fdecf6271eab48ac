/* Stand-in for the ads LoadAdError (an ad service, not rebuilt). */
package d.c.b.a.a;

public class l extends a {
    public l(int code, String message) {
        super(code, message);
    }
}
