/*
 * Keeps topic subscribe and unsubscribe operations in a persistent queue and sends them to the
 * messaging backend one at a time. drainQueue peeks at the head and runs it. On success or a
 * permanent error it removes the operation and completes the matching waiting task. A transient
 * error stops the drain and leaves the operation queued. scheduleSync books a later TopicSyncTask
 * with a doubled, clamped next delay and marks the manager paused. pendingTasks maps operation
 * keys to queues of completion sources, so callers waiting on one key finish in order.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TopicSyncManager {
    /**
     * Guarded by its own monitor; each deque holds completion sources in arrival order, and one is
     * polled for each finished operation.
     */
    public final SmallArrayMap pendingTasks = new SmallArrayMap(0);
    public boolean paused = false;
    public final SyncMetadata database;
    public final TopicOperationStore operationQueue;
    public final TopicRpcClient client;
    public final Context context;
    public final ScheduledThreadPoolExecutor scheduler;

    public TopicSyncManager(SyncMetadata database, TopicOperationStore operationQueue, TopicRpcClient client, Context context, ScheduledThreadPoolExecutor scheduler) {
        this.database = database;
        this.operationQueue = operationQueue;
        this.client = client;
        this.context = context;
        this.scheduler = scheduler;
    }

    /**
     * Kind "S" subscribes and "U" unsubscribes, both using the installation token and id. Any
     * other kind sends nothing and counts as success. Returns false for retryable failures so the
     * caller keeps the operation.
     */
    public final boolean runOperation(TopicOperation operation) throws IOException {
        TopicRpcClient client = this.client;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) client.firebaseMessaging;
        InstallationsApi tokenStore = (InstallationsApi) client.installations;
        try {
            String kind = operation.kind;
            switch (kind) {
                case "U": {
                    InstallationsClient installations = (InstallationsClient) tokenStore;
                    String installationToken = ((InstallationToken) TopicRpcClient.await(installations.getToken())).token;
                    firebaseMessaging.a();
                    client.sendRequest(operation.token, installationToken, (String) TopicRpcClient.await(installations.getId()), "unsubscribe");
                    break;
                }
                case "S": {
                    InstallationsClient installations = (InstallationsClient) tokenStore;
                    String installationToken = ((InstallationToken) TopicRpcClient.await(installations.getToken())).token;
                    firebaseMessaging.a();
                    client.sendRequest(operation.token, installationToken, (String) TopicRpcClient.await(installations.getId()), "subscribe");
                    break;
                }
            }
            return true;
        } catch (IOException e) {
            // Transient server errors are retried later instead of failing the operation
            if ("SERVICE_NOT_AVAILABLE".equals(e.getMessage()) || "INTERNAL_SERVER_ERROR".equals(e.getMessage())) {
                e.getMessage();
                return false;
            }
            // An IOException with no message is also treated as retryable.
            if (e.getMessage() == null) {
                return false;
            }
            // Every other IOException propagates, and drainQueue then drops the operation and
            // fails its waiting task.
            throw e;
        }
    }

    /**
     * Synchronized on this, the same monitor drainQueue holds while peeking.
     */
    public final synchronized void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void completePendingTask(TopicOperation operation, IOException exception) {
        synchronized (pendingTasks) {
            String key = operation.key;
            // A missing key means no caller is waiting. A present deque can still poll null, in
            // which case nothing is completed.
            if (pendingTasks.containsKey(key)) {
                ArrayDeque deque = (ArrayDeque) pendingTasks.get(key);
                TaskCompletionSource source = (TaskCompletionSource) deque.poll();
                if (source != null) {
                    if (exception == null) {
                        source.setResult(null);
                    } else {
                        source.setException(exception);
                    }
                }
                // Empty deques are removed, so a key stays present only while callers are waiting
                // on it.
                if (deque.isEmpty()) {
                    pendingTasks.remove(key);
                }
            }
        }
    }

    public final boolean drainQueue() {
        while (true) {
            TopicOperation operation;
            // Only the peek holds the lock; the network call runs outside it.
            synchronized (this) {
                operation = operationQueue.peek();
                if (operation == null) {
                    return true;
                }
            }
            try {
                if (!runOperation(operation)) {
                    // Returning false leaves the operation at the head, so the next drain retries
                    // it first.
                    return false;
                }
                // The operation is removed from the queue before its waiting task is completed.
                operationQueue.remove(operation);
                completePendingTask(operation, null);
            } catch (IOException e) {
                e.getMessage();
                operationQueue.remove(operation);
                completePendingTask(operation, e);
            }
        }
    }

    public final void scheduleSync(long delaySeconds) {
        // Next delay doubles, bounded between 30 seconds and 8 hours
        long max = Math.max(30L, 2L * delaySeconds);
        TopicSyncTask task = new TopicSyncTask(this, context, database, Math.min(max, 28800L));
        scheduler.schedule(task, delaySeconds, TimeUnit.SECONDS);
        // Paused is set after the task is scheduled.
        setPaused(true);
    }
}
