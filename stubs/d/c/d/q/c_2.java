/* Stand-in for the Realtime Database's DatabaseError (not served); the local tree raises none. */
package d.c.d.q;

public class c_2 {
}
