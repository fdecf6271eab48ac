/* Stand-in for the ads RewardItem (an ad service, not rebuilt). */
package d.c.b.a.a.c0;

public class a {
    public final String type;
    public final int amount;

    public a(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
