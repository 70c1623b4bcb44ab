/*
 * Runnable that defers a banner load on its AdManager: kind 0 loads the second banner, and any
 * other value the fourth banner.
 */
package app.ads;

public final class AdToggleRunnable implements Runnable {
    public final int kind;
    public final AdManager owner;

    public AdToggleRunnable(AdManager adManager, int i) {
        this.kind = i;
        this.owner = adManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.loadSecondBanner();
                return;
            default:
                this.owner.loadFourthBanner();
                return;
        }
    }
}
