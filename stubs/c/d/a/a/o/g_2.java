// Stand-in: the Tasks API's Task under its short name (see com.google.android.gms.tasks.Task).
package c.d.a.a.o;

public class g_2<T> extends com.google.android.gms.tasks.Task<T> {
}
