// Stand-in: the Tasks API's Task implementation under its short name.
package c.d.a.a.o;

public class d0<T> extends g_2<T> {
}
