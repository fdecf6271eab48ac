/*
 * Stand-in for the ads RewardedAd (an ad service, not rebuilt): fetches nothing. A load succeeds
 * and tells its callback; showing the loaded ad reports opened, the reward, then closed.
 */
package d.c.b.a.a.c0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.a.e_2;

public class b_2 {
    private boolean loaded;

    public b_2(Context context, String unitId) {
    }

    public void b(e_2 request, final d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            callback.b();
        });
    }

    public boolean a() {
        return loaded;
    }

    public void c(Activity activity, c_2 callback) {
        loaded = false;
        callback.c();
        callback.d(new a());
        callback.a();
    }
}
