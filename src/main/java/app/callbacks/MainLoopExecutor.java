/*
 * Single worker thread that runs queued Runnables in order of submission. postAndWait adds a task
 * under the thread object's monitor, notifies the worker, and blocks on a semaphore until that
 * task has run. The worker waits when the queue is empty, then copies and clears it under the same
 * lock. It runs the copy outside the lock, so callers can keep posting meanwhile.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public final class MainLoopExecutor {
    /**
     * Also serves as the lock and the wait/notify monitor for pendingTasks.
     */
    public Thread workerThread;
    /**
     * Guarded by workerThread's monitor; every read and write after construction happens inside
     * synchronized (workerThread).
     */
    public ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public MainLoopExecutor() {
        workerThread = new Thread(
                new Runnable() {
                    @Override
                    public final void run() {
                        //noinspection InfiniteLoopStatement
                        while (true) {
                            try {
                                ArrayList<Runnable> runnableArrayList;

                                // Synchronise with wait/notify
                                synchronized (workerThread) {
                                    if (pendingTasks.size() == 0) {
                                        // If notify comes before the worker reaches wait, the task
                                        // is already in the list and size is non-zero, so no
                                        // wakeup is lost.
                                        workerThread.wait();
                                    }

                                    // Running the copy outside the lock lets other threads add
                                    // tasks while a batch runs; those go into the next batch.
                                    runnableArrayList = new ArrayList<>(
                                            pendingTasks
                                    );
                                    pendingTasks.clear();
                                }

                                for (Runnable runnable : runnableArrayList) {
                                    // A task that throws ends only itself, so the worker lives on.
                                    try {
                                        runnable.run();
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (InterruptedException e) {
                                // An interrupt during wait is printed and the loop carries on, so
                                // the worker does not exit this way.
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
        workerThread.setName("wMainLoopThread");
        workerThread.start();
    }

    /**
     * Calling this from a task running on the worker thread would block forever, because only the
     * worker can run the new task and release the semaphore.
     */
    public final void postAndWait(Runnable runnable) {
        // Zero permits, so acquire blocks until SignalingTask releases one after the task has run.
        Semaphore semaphore = new Semaphore(0);
        synchronized (workerThread) {
            pendingTasks.add(
                    new SignalingTask(
                            runnable, semaphore
                    )
            );
            workerThread.notify();
        }

        try {
            // If the caller is interrupted while waiting, the stack is printed and the method
            // returns, though the task may not have run yet.
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a task with the semaphore its poster waits on. The task's RuntimeException still
     * reaches the worker's catch after the release.
     */
    public static final class SignalingTask implements Runnable {
        public final Runnable runnable;
        public final Semaphore semaphore;

        public SignalingTask(Runnable runnable, Semaphore semaphore) {
            this.runnable = runnable;
            this.semaphore = semaphore;
        }

        @Override
        public final void run() {
            // Run the runnable, and release the waiting thread even when it throws.
            try {
                runnable.run();
            } finally {
                semaphore.release();
            }
        }
    }
}
