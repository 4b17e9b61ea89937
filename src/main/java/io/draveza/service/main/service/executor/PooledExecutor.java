/*
 * Lazily created singleton that runs tasks on a fixed pool of four threads, with extra tasks
 * queued. Double-checked locking on the volatile field builds only one instance under concurrent
 * first calls.
 */
package io.draveza.service.main.service.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PooledExecutor implements BackgroundExecutor {

  private static volatile PooledExecutor instance;
  private ExecutorService executor = Executors.newFixedThreadPool(4);

  public static PooledExecutor getInstance() {
    if (instance == null) {
      synchronized (PooledExecutor.class) {
        if (instance == null) {
          instance = new PooledExecutor();
        }
      }
    }
    return instance;
  }

  @Override
  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
