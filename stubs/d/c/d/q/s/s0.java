/* Stand-in for the Realtime Database's ValueEventRegistration (not served): a listener on a path. */
package d.c.d.q.s;

import d.c.d.q.i;
import d.c.d.q.o;

public class s0 {
    public final o listener;
    public final String path;

    public s0(i database, o listener, String path) {
        this.listener = listener;
        this.path = path;
    }
}
