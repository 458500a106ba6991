// Stands in for com.google.android.gms.tasks.Task: the outcome of an asynchronous job.
package com.google.android.gms.tasks;

public class Task<T> {
    volatile boolean complete;
    volatile T result;

    public boolean isComplete() {
        return complete;
    }

    public T getResult() {
        return result;
    }
}
