// Stand-in for the Tasks API's OnCompleteListener (c_2).
package c.d.a.a.o;

import com.google.android.gms.tasks.Task;

public interface c_2<T> {
    void a(Task<T> task);
}
