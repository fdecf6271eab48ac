/*
 * Stand-in for Firebase Storage (not served, and no server can be had): the bucket is the app's
 * files folder, each storage path a file under it.
 */
package d.c.d.x;

import android.app.ActivityThread;

public class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    /** The root of the bucket. */
    public i c() {
        return new i(ActivityThread.currentApplication(), "");
    }
}
