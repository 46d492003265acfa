/*
 * Stand-in for Google Play services' Task (obfuscated name af.Task): a result that arrives later.
 * Whoever runs the work completes it with setResult or setException; listeners then run on their
 * executor.
 */
package af;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    public void setResult(T result) {
        this.result = result;
        complete();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    private synchronized Task<T> whenComplete(Runnable action) {
        if (complete) {
            action.run();
        } else {
            waiting.add(action);
        }
        return this;
    }

    private synchronized void complete() {
        complete = true;
        for (Runnable action : waiting) {
            action.run();
        }
        waiting.clear();
    }
}
