/* Stand-in for the ads AdListener (an ad service, not rebuilt). */
package d.c.b.a.a;

public abstract class c_2 {
    /** Loaded. */
    public void z() {
    }

    /** Failed to load. */
    public void u(l error) {
    }

    /** Opened. */
    public void F() {
    }

    /** Clicked. */
    public void C() {
    }

    /** Closed. */
    public void c() {
    }

    /** Impression. */
    public void k() {
    }
}
