/*
 * Joins ScheduledExecutorService with AutoCloseable, so one type serves both scheduling and
 * try-with-resources.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface ClosableScheduledExecutor extends ScheduledExecutorService, ExecutorService, AutoCloseable {
}
