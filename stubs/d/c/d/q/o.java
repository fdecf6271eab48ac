/* Stand-in for the Realtime Database's ValueEventListener (not served). */
package d.c.d.q;

public interface o {
    void d(b_2 snapshot);

    void c(c_2 error);
}
