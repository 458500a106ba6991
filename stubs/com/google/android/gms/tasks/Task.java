// Stands in for com.google.android.gms.tasks.Task: whether its asynchronous job has completed.
package com.google.android.gms.tasks;

public class Task<T> {
    volatile boolean complete;
}
