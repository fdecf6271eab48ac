/* Stand-in for Play services' TaskCompletionSource (not served): field a is the task it completes. */
package d.c.b.a.i;

public class j<T> {
    public final i<T> a;

    public j() {
        this(new i<>());
    }

    /** Completes the given task, such as a task subclass of a stand-in. */
    public j(i<T> task) {
        this.a = task;
    }

    public void b(T result) {
        a.setResult(result);
    }

    public void c(Exception e) {
        a.setException(e);
    }

    /** A task already completed with this result. */
    public static <T> i<T> done(T result) {
        j<T> source = new j<>();
        source.b(result);
        return source.a;
    }

    /** A task already failed with this exception. */
    public static <T> i<T> failed(Exception e) {
        j<T> source = new j<>();
        source.c(e);
        return source.a;
    }
}
