// Stand-in for the scanner's barcode graphic.
package c.d.a.a.l.a.a;

public class b_2 {
}
