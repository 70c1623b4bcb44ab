/*
 * Runnable that defers an AdManager load call picked by kind: 0 loads the native ad, and every
 * other value, including negatives, loads the third banner.
 */
package app.ads;

public final class AdCycleRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdCycleRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadNativeAd();
                return;
            default:
                this.owner.loadThirdBanner();
                return;
        }
    }
}
