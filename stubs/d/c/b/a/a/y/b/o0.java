/* Stand-in for Play services' Preconditions (not served). */
package d.c.b.a.a.y.b;

public class o0 {
    public static String f(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
