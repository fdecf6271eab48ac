package app.account;

import com.elrilor.moneybazar.EditUserActivity;

import d.c.d.x.i;

public class UploadContinuation implements d.c.b.a.i.b_2 {
  public final i storageRef;

  public UploadContinuation(EditUserActivity activity, i storageRef) {
    this.storageRef = storageRef;
  }

  @Override
  public Object a(d.c.b.a.i.i task) throws Exception {
    if (!task.o()) {
      throw task.j();
    }

    // Fetch the download URL of the uploaded file on the storage executor
    d.c.b.a.i.j source = new d.c.b.a.i.j<>();
    d.c.d.x.y scheduler = d.c.d.x.y.a_4;
    d.c.d.x.y schedulerInstance = d.c.d.x.y.a_4;
    d.c.d.x.d_2 downloadUrlTask = new d.c.d.x.d_2(storageRef, source);
    d.c.d.x.y.c.execute(downloadUrlTask);
    return source.a;
  }
}
