/* Stand-in for FirebaseUI's FirebaseArray (not served): the children of a query, read by a parser. */
package d.b.a.b;

import d.c.d.q.m;

public class c_2<T> {
    public final m query;
    public final b_2<T> parser;

    public c_2(m query, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }
}
