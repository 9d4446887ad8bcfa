// Stand-in for Material's snackbar manager: a(duration, show) shows the bar at once.
package c.d.a.b.e0;

public class m {
    private static final m INSTANCE = new m();

    public static m b() {
        return INSTANCE;
    }

    public void a(int duration, Runnable show) {
        show.run();
    }
}
