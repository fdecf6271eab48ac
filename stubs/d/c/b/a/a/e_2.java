/* Stand-in for the ads AdRequest (an ad service, not rebuilt): it carries nothing. */
package d.c.b.a.a;

public class e_2 {
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
