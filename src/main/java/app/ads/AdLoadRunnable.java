/*
 * Runnable that defers one AdManager load: kind 0 reloads the interstitial, and any other kind
 * reloads the app-open ad.
 */
package app.ads;

public final class AdLoadRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdLoadRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadInterstitialAd();
                return;
            default:
                this.owner.loadAppOpenAd();
                return;
        }
    }
}
