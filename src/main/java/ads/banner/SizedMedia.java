/*
 * Exposes a media item's width, height and a readiness flag.
 */
package ads.banner;

public interface SizedMedia {
    int getHeight();

    int getWidth();

    boolean isReady();
}
