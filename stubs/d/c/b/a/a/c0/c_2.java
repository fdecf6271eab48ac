/* Stand-in for the ads RewardedAdCallback (an ad service, not rebuilt). */
package d.c.b.a.a.c0;

public abstract class c_2 {
    /** Opened. */
    public void c() {
    }

    /** Reward earned. */
    public void d(a reward) {
    }

    /** Closed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(d.c.b.a.a.a error) {
    }
}
