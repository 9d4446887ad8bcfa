// Stand-in for the Tasks API's OnFailureListener (d_2).
package c.d.a.a.o;

public interface d_2 {
    void a(Exception e);
}
