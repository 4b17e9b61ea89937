/* Stand-in of the Draveza SDK's task executor (outside code): one background thread, so tasks run in the order given. */
package io.draveza.service.main.service.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor implements BackgroundExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "draveza-tasks");
        t.setDaemon(true);
        return t;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
