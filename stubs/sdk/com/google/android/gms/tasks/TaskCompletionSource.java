// Stand-in for Google Play services Tasks (TaskCompletionSource), written for this project.
package com.google.android.gms.tasks;

/** The producer side of a Task: the stand-ins complete their tasks through it. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }
}
