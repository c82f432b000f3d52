/*
 * Bundles a handler bound to the main looper, an Executor that posts each command to that handler
 * so it runs on the main thread, and an i_2 built from the supplied executor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import b.y.u.t.i_2;

import java.util.concurrent.Executor;

public class MainThreadTaskExecutor implements ExecutorHolder {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final i_2 taskExecutor;
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Commands run later, in post order, not inside execute.
            mainHandler.post(command);
        }
    };

    public MainThreadTaskExecutor(Executor diskExecutor) {
        taskExecutor = new i_2(diskExecutor);
    }
}
