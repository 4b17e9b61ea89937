/*
 * Single-method contract for running a task; PooledExecutor implements it with a thread pool.
 */
package io.draveza.service.main.service.executor;

public interface BackgroundExecutor {
    void execute(Runnable runnable);
}
