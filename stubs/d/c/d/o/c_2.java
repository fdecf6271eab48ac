/* Stand-in for Firebase Auth's AuthCredential (a sign-in service, not rebuilt). */
package d.c.d.o;

public abstract class c_2 {
}
