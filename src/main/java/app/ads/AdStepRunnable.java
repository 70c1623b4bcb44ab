/*
 * Runnable that triggers an AdManager load chosen by kind: 0 loads the rewarded ad, 1 the first
 * banner, and any other value the native ad.
 */
package app.ads;

public final class AdStepRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdStepRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadRewardedAd();
                return;
            case 1:
                this.owner.loadFirstBanner();
                return;
            default:
                this.owner.loadNativeAd();
                return;
        }
    }
}
