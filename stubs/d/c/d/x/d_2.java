/*
 * Stand-in for Firebase Storage's GetDownloadUrlTask (not served): the file Uri of a stored path,
 * with a token (query parameter "upload", the count of uploads to it) that changes with each upload.
 */
package d.c.d.x;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 implements Runnable {
    private final i ref;
    private final TaskCompletionSource<Uri> source;

    public d_2(i ref, TaskCompletionSource<Uri> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        File file = ref.file();
        if (file.isFile()) {
            String token = String.valueOf(i.uploads.getOrDefault(file.getPath(), 0));
            source.setResult(Uri.fromFile(file).buildUpon().appendQueryParameter("upload", token).build());
        } else {
            source.setException(new FileNotFoundException("Object does not exist at location " + ref.path));
        }
    }
}
