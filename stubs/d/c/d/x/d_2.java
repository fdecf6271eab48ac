/* Stand-in for Firebase Storage's GetDownloadUrlTask (not served): the file Uri of a stored path. */
package d.c.d.x;

import android.net.Uri;

import java.io.FileNotFoundException;

import d.c.b.a.i.j;

public class d_2 implements Runnable {
    private final i ref;
    private final j<Uri> source;

    public d_2(i ref, j<Uri> source) {
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        if (ref.file().isFile()) {
            source.b(Uri.fromFile(ref.file()));
        } else {
            source.c(new FileNotFoundException("Object does not exist at location " + ref.path));
        }
    }
}
