/* Stand-in for FirebaseApp (not served): the app that auth requests belong to; it holds nothing. */
package d.c.d;

public class d_2 {
}
