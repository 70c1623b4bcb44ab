/*
 * Runs one attempt of a scheduled job: it dispatches a ForwardingListener over the scheduler's
 * data source, then executes the job when a network is connected and otherwise dispatches a
 * RescheduleTask. Both retry routes, the offline one and the TransientException one, advance the
 * attempt number by one.
 */
package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dispatch.TransientException;

import jobs.Job;
import jobs.JobSpec;

public final class JobRunnable implements Runnable {

    public final JobScheduler scheduler;
    public final Job job;
    public final int attemptNumber;
    public final Runnable completionCallback;

    public JobRunnable(JobScheduler scheduler, JobSpec job, int attemptNumber, Runnable completionCallback) {
        this.scheduler = scheduler;
        this.job = job;
        this.attemptNumber = attemptNumber;
        this.completionCallback = completionCallback;
    }

    /*
     * Runs the job right away when a network is connected, otherwise dispatches a reschedule.
     */
    @Override
    public final void run() {
        try {
            // Dispatched on every run, before the connectivity check.
            scheduler.dispatcher.dispatch(
                    new ForwardingListener(scheduler.dataSource));
            ConnectivityManager connManager =
                    (ConnectivityManager)
                            scheduler.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so it counts as offline.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                scheduler.dispatcher.dispatch(new RescheduleTask(scheduler, job, attemptNumber));
            } else {
                scheduler.execute(job, attemptNumber);
            }
        } catch (TransientException e) {
            // bump up the attempt number for this job if there is a transient exception.
            scheduler.rescheduler.reschedule(job, attemptNumber + 1);
        } finally {
            // Runs in every case, including exceptions other than TransientException, which still
            // propagate after it.
            completionCallback.run();
        }
    }
}
