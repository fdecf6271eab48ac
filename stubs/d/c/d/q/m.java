/* Stand-in for the Realtime Database's Query (not served): a place in the tree of d.c.d.q.i. */
package d.c.d.q;

import d.c.d.q.s.s0;

public class m {
    public final i a_4;
    public final String path;

    m(i database, String path) {
        this.a_4 = database;
        this.path = path;
    }

    /** What a value-event registration listens to: this query's path. */
    public String c() {
        return path;
    }

    /** Adds a lasting value listener: called now, and again after each change at or under this path. */
    public void a(s0 registration) {
        a_4.listen(registration);
    }

    /** Removes a lasting value listener: it is called no more. */
    public void removeEventListener(o listener) {
        a_4.unlisten(listener);
    }

    /** One-time read: the listener is called once with the current value. */
    public void b(o listener) {
        a_4.post(listener, path, a_4.valueAt(path));
    }

    static String join(String path, String child) {
        StringBuilder joined = new StringBuilder(path);
        for (String key : child.split("/")) {
            if (key.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(key);
        }
        return joined.toString();
    }
}
