/*
 * Declares a long-valued query and a boolean test that takes a long time value.
 */
package i5;

public interface yh {

    long zza();

    boolean c(long timeMs);
}
