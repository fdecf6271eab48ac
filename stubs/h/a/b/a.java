/* Stand-in for the lucky wheel's piece (library not served): a label and a colour. */
package h.a.b;

public class a {
    public String a;
    public int b;
}
