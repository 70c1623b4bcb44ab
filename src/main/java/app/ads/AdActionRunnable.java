/*
 * Runnable that calls one AdManager load method chosen by the kind code given at construction: 0
 * loads the interstitial, 1 the fourth banner, and any other value the second banner.
 */
package app.ads;

public final class AdActionRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdActionRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadInterstitialAd();
                return;
            case 1:
                this.owner.loadFourthBanner();
                return;
            default:
                this.owner.loadSecondBanner();
                return;
        }
    }
}
