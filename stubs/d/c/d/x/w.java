/* Stand-in for Firebase Storage's UploadTask (not served): the upload is done when this is made. */
package d.c.d.x;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class w {
    final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    /** Continues with the task that the continuation returns. */
    public Task p(Continuation continuation) {
        try {
            return (Task) continuation.then(source.getTask());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
