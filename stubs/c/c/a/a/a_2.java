// Stand-in for FirebaseUI's smart lock config.
package c.c.a.a;

import java.io.Serializable;

public class a_2 implements Serializable {
}
