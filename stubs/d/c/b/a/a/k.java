/* Stand-in for the ads InterstitialAd (an ad service, not rebuilt): it is loaded, never shown. */
package d.c.b.a.a;

import android.content.Context;

public class k {
    public k(Context context) {
    }

    public void b(String unitId) {
    }

    public void a(e_2 request) {
    }
}
