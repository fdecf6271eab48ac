/* Stand-in for the ads OnInitializationCompleteListener (an ad service, not rebuilt). */
package d.c.b.a.a.x;

public interface c_2 {
    void a(b_2 status);
}
