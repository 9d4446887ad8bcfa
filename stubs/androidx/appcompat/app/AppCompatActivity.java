// Stand-in: AppCompatActivity is the same class as b.b.k.l under its full name.
package androidx.appcompat.app;

public class AppCompatActivity extends b.b.k.l {
}
