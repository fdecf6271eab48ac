/* Stand-in for the Realtime Database's CustomClassMapper (not served): a stored value as a class. */
package d.c.d.q.s.z0.o;

public class a {
    public static <T> T b(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }
}
