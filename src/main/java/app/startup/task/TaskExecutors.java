package app.startup.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that asynchronous start-up tasks run on.
 */
public class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
