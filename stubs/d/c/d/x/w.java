/* Stand-in for Firebase Storage's UploadTask (not served): the upload is done when this is made. */
package d.c.d.x;

import d.c.b.a.i.b_2;
import d.c.b.a.i.j;

public class w extends d.c.b.a.i.i<Object> {
    final j<Object> source = new j<>(this);

    /** Continues with the task that the continuation returns. */
    public d.c.b.a.i.i p(b_2 continuation) {
        try {
            return (d.c.b.a.i.i) continuation.a(this);
        } catch (Exception e) {
            return j.failed(e);
        }
    }
}
