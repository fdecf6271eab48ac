/*
 * Stand-in for FirebaseUI's ClassSnapshotParser (not served): a child snapshot becomes an object of
 * the model class, made through its no-argument constructor, each public field taking the child
 * value of the same name.
 */
package d.b.a.b;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class b_2<T> {
    public final Class<T> type;

    public b_2(Class<T> type) {
        this.type = type;
    }

    public T a(d.c.d.q.b_2 snapshot) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && snapshot.g(field.getName())) {
                    field.set(model, d.c.d.q.s.z0.o.a.b(snapshot.a(field.getName()).e(), field.getType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName() + " from " + snapshot.key, e);
        }
    }
}
