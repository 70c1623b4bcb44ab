/*
 * Dispatcher work that reschedules a job one attempt later; JobRunnable uses it when no network is
 * connected.
 */
package app.sync;

import dispatch.Dispatcher;

import jobs.Job;

public final class RescheduleTask implements Dispatcher.Work {
    public final JobScheduler scheduler;
    public final Job job;
    public final int attemptNumber;

    public RescheduleTask(JobScheduler scheduler, Job job, int attemptNumber) {
        this.scheduler = scheduler;
        this.job = job;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object call() {
        // Reschedule the job with the next attempt number.
        scheduler.rescheduler.reschedule(job, attemptNumber + 1);
        // The work produces no result.
        return null;
    }
}
