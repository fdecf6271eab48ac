/* Stand-in for the ads AdError (an ad service, not rebuilt); the stand-ins raise none. */
package d.c.b.a.a;

public class a {
}
