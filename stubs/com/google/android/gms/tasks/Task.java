// Stand-in for the Tasks API's Task, done when made: the stand-ins that return one know the
// outcome at once. A listener runs as soon as it is added, as it does on a finished task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import c.d.a.a.o.c_2;
import c.d.a.a.o.d_2;

public class Task<T> {
    public T result;
    public Exception error;

    /** On complete. */
    public Task<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** On failure, run by the executor. */
    public Task<T> a(Executor executor, d_2 listener) {
        if (error != null) executor.execute(() -> listener.a(error));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(d_2 listener) {
        if (error != null) listener.a(error);
        return this;
    }
}
