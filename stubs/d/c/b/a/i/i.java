/*
 * Stand-in for Play services' Task (not served): a result or an exception, with completion
 * listeners that run on the main thread, at once when the task has already completed.
 */
package d.c.b.a.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<e_2<T>> listeners = new ArrayList<>();

    /** True when the task completed with a result. */
    public synchronized boolean o() {
        return complete && exception == null;
    }

    public synchronized T k() {
        if (exception != null) {
            throw new IllegalStateException("task failed", exception);
        }
        return result;
    }

    public synchronized Exception j() {
        return exception;
    }

    /** The result, or the failure itself when it is an X. */
    public <X extends Throwable> T l(Class<X> failure) throws X {
        Exception e = j();
        if (failure.isInstance(e)) {
            throw failure.cast(e);
        }
        return k();
    }

    public i<T> c(Activity activity, e_2<T> listener) {
        return d(listener);
    }

    public i<T> d(e_2<T> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            deliver(listener);
        }
        return this;
    }

    synchronized void setResult(T value) {
        result = value;
        finish();
    }

    synchronized void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (e_2<T> listener : listeners) {
            deliver(listener);
        }
        listeners.clear();
    }

    private void deliver(final e_2<T> listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.a(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        }
    }
}
