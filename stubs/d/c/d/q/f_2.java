/* Stand-in for the Realtime Database's DatabaseReference (not served). */
package d.c.d.q;

public class f_2 extends m {
    f_2(i database, String path) {
        super(database, path);
    }

    public f_2 g(String child) {
        return new f_2(a_4, join(path, child));
    }

    /** Stores the value here; null removes it. */
    public void i(Object value) {
        a_4.set(path, value);
    }

    /** Keep synced: the tree is local, there is nothing to sync. */
    public void d(boolean keepSynced) {
    }
}
