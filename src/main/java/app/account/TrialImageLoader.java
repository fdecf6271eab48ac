/*
 * Loads the snapshot's "image" entry into the trial screen's imageView with Picasso; errors are
 * ignored.
 */
package app.account;

import com.elrilor.moneybazar.TrialActivity;

import d.c.d.q.b_2;
import d.c.d.q.c_2;
import d.c.d.q.o;
import com.squareup.picasso.Picasso;

public class TrialImageLoader implements o {
  public final TrialActivity activity;

  public TrialImageLoader(TrialActivity activity) {
    this.activity = activity;
  }

  @Override
  public void d(b_2 snapshot) {
    // All three checks must pass: b(), c() above zero and g("image"). Otherwise nothing loads and
    // imageView keeps what it showed.
    if (snapshot.b() && snapshot.c() > 0L && snapshot.g("image")) {
      String imagePath = snapshot.a("image").e().toString();

      Picasso.get().load(imagePath).into(activity.imageView, null);
    }
  }

  @Override
  public void c(c_2 error) {
  }
}
