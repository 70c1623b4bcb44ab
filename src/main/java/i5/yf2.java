/*
 * Holds the value zero in a and, in its static initializer, reads zf2.c0 without using it.
 */
package i5;

public final class yf2 {

    public static final int a;

    static {
        a = 0;
        int ignored = zf2.c0;
    }
}
