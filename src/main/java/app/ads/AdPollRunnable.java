/*
 * Runnable that always reloads the app-open ad through its AdManager; the kind value is stored but
 * never read.
 */
package app.ads;

public final class AdPollRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdPollRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.loadAppOpenAd();
    }
}
