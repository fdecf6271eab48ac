/*
 * Stores the snapshot's value, converted to a String, in the watch-videos activity's currentCoins
 * field, which CoinsUpdateListener later adds the reward to; errors passed to c are ignored.
 */
package app.account;

import com.elrilor.moneybazar.WatchVideosActivity;

public class CoinsLoadListener implements d.c.d.q.o {

    final WatchVideosActivity watchVideosActivity;

    public CoinsLoadListener(WatchVideosActivity watchVideosActivity) {
        this.watchVideosActivity = watchVideosActivity;
    }

    @Override
    public void d(d.c.d.q.b_2 snapshot) {
        watchVideosActivity.currentCoins = d.c.d.q.s.z0.o.a.b(snapshot.a_4.d_4.getValue(), String.class);
    }

    @Override
    public void c(d.c.d.q.c_2 error) {
    }

}
