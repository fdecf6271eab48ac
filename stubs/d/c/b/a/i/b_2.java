/* Stand-in for Play services' Continuation (not served): the next task from a finished one. */
package d.c.b.a.i;

public interface b_2 {
    Object a(i task) throws Exception;
}
