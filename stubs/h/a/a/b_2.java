// Stand-in for the barcode scanner's listener interface.
package h.a.a;

import java.util.List;

public interface b_2 {
    void f();

    void c(String message);

    void a(c.d.a.a.p.e.a_2 barcode, List<c.d.a.a.l.a.a.b_2> graphics);

    /** One barcode scanned. */
    void a(c.d.a.a.p.e.a_2 barcode);
}
