/*
 * Runnable that calls an AdManager banner load picked by kind: 0 loads the third banner, and every
 * other value loads the first banner.
 */
package app.ads;

public final class AdSwapRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdSwapRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadThirdBanner();
                return;
            default:
                this.owner.loadFirstBanner();
                return;
        }
    }
}
