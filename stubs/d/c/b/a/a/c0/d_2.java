/* Stand-in for the ads RewardedAdLoadCallback (an ad service, not rebuilt). */
package d.c.b.a.a.c0;

import d.c.b.a.a.l;

public abstract class d_2 {
    /** Loaded. */
    public void b() {
    }

    /** Failed to load. */
    public void a(l error) {
    }
}
