/* Stand-in for Play services' ApiException (not served): a failed call with its status code. */
package d.c.b.a.c.m;

public class b_2 extends Exception {
    public b_2(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
