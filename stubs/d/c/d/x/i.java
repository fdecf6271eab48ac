/* Stand-in for Firebase Storage's StorageReference (not served): a path under the app's files folder. */
package d.c.d.x;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class i {
    final Context context;
    final String path;

    /** The uploads made to each file in this process: the token of its download Uri. */
    static final Map<String, Integer> uploads = new HashMap<>();

    i(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public i f(String child) {
        return new i(context, path.isEmpty() ? child : path + "/" + child);
    }

    File file() {
        return new File(context.getFilesDir(), path);
    }

    /** Uploads the content behind the Uri: its bytes are copied to this path's file. */
    public w j(Uri content) {
        w task = new w();
        File file = file();
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(content);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new java.io.FileNotFoundException("cannot read " + content);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            uploads.merge(file.getPath(), 1, Integer::sum);
            task.source.setResult(this);
        } catch (Exception e) {
            file.delete();
            task.source.setException(e);
        }
        return task;
    }
}
