/* Stand-in for the ads initializer (an ad service, not rebuilt): initialization is done at once. */
package c.i.b;

import android.content.Context;

public class b_2 {
    public static void N(Context context, d.c.b.a.a.x.c_2 listener) {
        listener.a(new d.c.b.a.a.x.b_2());
    }
}
