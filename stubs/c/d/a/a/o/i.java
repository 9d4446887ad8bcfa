// Stand-in for the Tasks API's executors (i): a runs on the main thread.
package c.d.a.a.o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
