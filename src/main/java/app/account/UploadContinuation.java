/*
 * Runs after the image upload task. A failed upload rethrows its exception, so the chained task
 * fails and ImageUploadListener takes its failure branch. Otherwise it returns a new task, which
 * is bound to a TaskCompletionSource given only to downloadUrlTask.
 */
package app.account;

import com.elrilor.moneybazar.EditUserActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.c.d.x.i;

public class UploadContinuation implements Continuation {
  public final i storageRef;

  public UploadContinuation(EditUserActivity activity, i storageRef) {
    this.storageRef = storageRef;
  }

  @Override
  public Object then(Task task) throws Exception {
    if (!task.isSuccessful()) {
      throw task.getException();
    }

    // Fetch the download URL of the uploaded file on the storage executor
    TaskCompletionSource source = new TaskCompletionSource<>();
    d.c.d.x.d_2 downloadUrlTask = new d.c.d.x.d_2(storageRef, source);
    d.c.d.x.y.c.execute(downloadUrlTask);
    // This task completes only when a result or exception is set on source.
    return source.getTask();
  }
}
