package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * A {@link Runnable} that, synchronized on the worker's {@code k}, calls the worker's {@code h()}
 * when {@code l_2} is set, and otherwise passes {@code completer} to the worker's {@code m}.
 */
public class WorkerCompletionRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final d.c.b.a.a.a completer;

    public WorkerCompletionRunnable(
            ConstraintTrackingWorker worker, d.c.b.a.a.a completer) {
        this.worker = worker;
        this.completer = completer;

    }

    @Override
    public void run() {
        // Holding worker.k makes the read of l_2 and the call that follows one step against other
        // code that locks the same object.
        synchronized (worker.k) {
            if (worker.l_2) {
                worker.h();
            } else {
                worker.m.l(completer);
            }
        }
    }
}
