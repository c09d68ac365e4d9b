/*
 * An Executor that funnels tasks into one queue and submits a single worker to the wrapped
 * executor. While state is 3 or 4, execute only enqueues the raw runnable. Otherwise it wraps the
 * task, saves head, sets state 2 and submits the worker. If submission throws, a still-queued task
 * is removed and the error is rethrown. The exception is swallowed only for a
 * RejectedExecutionException whose task could not be removed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor executor;
    public long head = 0;
    public final TaskRunnable worker = new TaskRunnable(this, 13);
    public final ArrayDeque queue = new ArrayDeque();
    public int state = 1;

    public SequentialExecutor(Executor executor) {
        executor.getClass();
        this.executor = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        WrappedTask task;
        long submittedHead;
        synchronized (this.queue) {
            int i = this.state;
            if (i == 4 || i == 3) {
                this.queue.add(runnable);
                return;
            }
            submittedHead = this.head;
            task = new WrappedTask(runnable, 2);
            this.queue.add(task);
            this.state = 2;
        }
        boolean removed = false;
        try {
            this.executor.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int i2 = this.state;
                if ((i2 == 1 || i2 == 2) && this.queue.removeLastOccurrence(task)) {
                    removed = true;
                }
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // The unlocked check avoids taking the lock when state has already changed. The recheck
        // under the lock compares head with the value saved at submit time, so a newer state is
        // not overwritten with 3.
        if (this.state == 2) {
            synchronized (this.queue) {
                if (this.head == submittedHead && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        String valueOf = String.valueOf(this.executor);
        StringBuilder sb = new StringBuilder(valueOf.length() + 32);
        sb.append("SequentialExecutor@");
        sb.append(identityHashCode);
        sb.append("{");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
