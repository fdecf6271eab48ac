/* Stand-in for the ads InitializationStatus (an ad service, not rebuilt): always done. */
package d.c.b.a.a.x;

public class b_2 {
}
