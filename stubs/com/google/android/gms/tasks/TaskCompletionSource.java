// Stands in for com.google.android.gms.tasks.TaskCompletionSource: completes its Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            // Unlike the SDK, this does not keep the result itself.
            task.complete = true;
            return true;
        }
    }
}
