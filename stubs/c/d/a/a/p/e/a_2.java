// Stand-in for the vision library's decoded Barcode: d is its value.
package c.d.a.a.p.e;

public class a_2 {
    public final String d;

    public a_2(String value) {
        d = value;
    }
}
