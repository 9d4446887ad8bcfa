// Stand-in for the short-named null check that LoginActivity calls.
package b.v;

public class y {
    public static <T> T a(T value, String message, Object... args) {
        if (value == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return value;
    }
}
