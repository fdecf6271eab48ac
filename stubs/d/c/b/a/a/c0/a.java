/* Stand-in for the ads RewardItem (an ad service, not rebuilt): the reward itself is the app's. */
package d.c.b.a.a.c0;

public class a {
}
