/*
 * Attaches the second throwable to the first as a suppressed exception, using
 * Throwable.addSuppressed.
 */
package yd;

import be.f_2;

public class a_2 extends xd.a_2 {
    @Override // xd.a_2
    public final void a(Throwable cause, Throwable exception) {
        f_2.e(cause, "cause");
        f_2.e(exception, "exception");
        cause.addSuppressed(exception);
    }
}
