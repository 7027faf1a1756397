package com.google.android.gms.tasks;

/** Stand-in for the outside library's task completion source: keeps what it was given. */
public class TaskCompletionSource<T> {
    public volatile boolean complete;
    public volatile T result;
    public volatile Exception exception;

    public void setResult(T result) {
        this.result = result;
        // Overwrites silently, unlike the real source, which throws once already complete.
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
