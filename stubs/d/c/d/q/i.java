/*
 * Stand-in for the Firebase Realtime Database (not served, and no server can be had): one tree
 * per process, kept in memory. Writes replace the nodes on their path, so an earlier tree stays as
 * it was and a listener is told only when the data at or under its path really changed. Every
 * callback is posted to the main thread, in the order it was asked for.
 */
package d.c.d.q;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import d.c.d.q.s.s0;

public class i {
    /** Children in the database's key order: whole-number keys first, by value, then the rest by text. */
    public static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer nx = number(x), ny = number(y);
        if (nx != null && ny != null) return Integer.compare(nx, ny);
        if (nx != null) return -1;
        if (ny != null) return 1;
        return x.compareTo(y);
    };

    private static i instance;

    private final Application app;
    private Object root;
    private final List<s0> listeners = new ArrayList<>();

    private i(Application app) {
        this.app = app;
    }

    /** The database of this process (a new application starts with an empty one). */
    public static synchronized i b() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new i(app);
        }
        return instance;
    }

    public f_2 c() {
        return new f_2(this, "");
    }

    public f_2 d(String path) {
        return new f_2(this, m.join("", path));
    }

    Object valueAt(String path) {
        return valueAt(root, path);
    }

    void set(String path, Object value) {
        Object before = root;
        root = with(root, path.isEmpty() ? new String[0] : path.split("/"), 0, normalize(value));
        for (s0 registration : listeners) {
            Object old = valueAt(before, registration.path);
            Object now = valueAt(root, registration.path);
            if (!Objects.equals(old, now)) {
                post(registration.listener, registration.path, now);
            }
        }
    }

    void listen(s0 registration) {
        listeners.add(registration);
        post(registration.listener, registration.path, valueAt(registration.path));
    }

    void unlisten(o listener) {
        listeners.removeIf(registration -> registration.listener == listener);
    }

    void post(final o listener, String path, Object value) {
        final b_2 snapshot = new b_2(path.substring(path.lastIndexOf('/') + 1), value);
        new Handler(Looper.getMainLooper()).post(() -> listener.d(snapshot));
    }

    private static Object valueAt(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object with(Object node, String[] keys, int at, Object value) {
        if (at == keys.length) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) children.put((String) e.getKey(), e.getValue());
        }
        Object child = with(children.get(keys[at]), keys, at + 1, value);
        if (child == null) {
            children.remove(keys[at]);
        } else {
            children.put(keys[at], child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    /** Maps become sorted, read-only nodes; empty ones, like null, hold nothing. */
    private static Object normalize(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(e.getValue());
            if (child != null) children.put(String.valueOf(e.getKey()), child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    private static Integer number(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
