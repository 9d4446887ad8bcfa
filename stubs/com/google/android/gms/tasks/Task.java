// Stand-in for the Tasks API's Task, done and successful when made: the stand-ins that return one
// know the outcome at once and cannot fail. A listener runs as soon as it is added, as it does on a
// finished task, and a failure listener never runs.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    public T result;

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Run by the executor on failure: never here. */
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
