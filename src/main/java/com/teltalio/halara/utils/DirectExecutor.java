/*
 * Executor that runs each task immediately on the calling thread.
 */
package com.teltalio.halara.utils;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   @Override
   public final void execute(Runnable r) {
      r.run();
   }
}
