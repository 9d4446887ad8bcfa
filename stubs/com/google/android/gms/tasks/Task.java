// Stand-in for the Tasks API's Task, done and successful when made: the stand-ins that return one
// know the outcome at once and cannot fail. A listener runs as soon as it is added, as it does on a
// finished task, and a failure listener never runs.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import c.d.a.a.o.c_2;
import c.d.a.a.o.d_2;

public class Task<T> {
    public T result;

    /** On complete. */
    public Task<T> a(c_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** On failure, run by the executor: never here. */
    public Task<T> a(Executor executor, d_2 listener) {
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(d_2 listener) {
        return this;
    }
}
