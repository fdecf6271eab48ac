/* Stand-in for FirebaseUI's FirebaseRecyclerOptions (not served); no lifecycle owner is used. */
package d.b.a.b;

public class d_2<T> {
    public final c_2<T> snapshots;

    public d_2(c_2<T> snapshots, Object lifecycleOwner, Object unused) {
        this.snapshots = snapshots;
    }
}
