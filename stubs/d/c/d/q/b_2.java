/* Stand-in for the Realtime Database's DataSnapshot (not served): a key and the value under it. */
package d.c.d.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {
    public final String key;
    public final Indexed a_4;

    public b_2(String key, Object value) {
        this.key = key;
        this.a_4 = new Indexed(value);
    }

    /** The snapshot of a child path. */
    public b_2 a(String path) {
        Object node = e();
        String last = path;
        for (String part : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new b_2(last, node);
    }

    public boolean b() {
        return e() != null;
    }

    public long c() {
        return e() instanceof Map ? ((Map<?, ?>) e()).size() : 0;
    }

    public boolean g(String path) {
        return a(path).b();
    }

    public Object e() {
        return a_4.d_4.getValue();
    }

    /** The children, in key order. */
    public List<b_2> children() {
        List<b_2> children = new ArrayList<>();
        if (e() instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) e()).entrySet()) {
                children.add(new b_2((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public static final class Indexed {
        public final Node d_4;

        Indexed(Object value) {
            d_4 = new Node(value);
        }
    }

    public static final class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** The raw value: a String, number or boolean, a read-only map of children, or null. */
        public Object getValue() {
            return value;
        }
    }
}
