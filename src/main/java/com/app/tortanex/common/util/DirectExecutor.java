/*
 * Executor that runs each non-null task at once on the calling thread and silently ignores a null
 * task.
 */
package com.app.tortanex.common.util;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
