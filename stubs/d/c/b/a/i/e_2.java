/* Stand-in for Play services' OnCompleteListener (not served). */
package d.c.b.a.i;

public interface e_2<T> {
    void a(i<T> task);
}
