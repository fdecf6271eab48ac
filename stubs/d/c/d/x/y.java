/* Stand-in for Firebase Storage's task scheduler (not served): its work runs on the main thread. */
package d.c.d.x;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class y {
    public static final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
}
