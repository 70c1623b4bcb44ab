/*
 * Runnable that logs a scheduling message naming the stored work's a field, then hands that work
 * to the owner's a field.
 */
package yd2;

import g2.p_2;

import x1.h_2;

public final class a_2 implements Runnable {
    public final b_2 b;
    public final p_2 a;

    public a_2(b_2 owner, p_2 work) {
        this.b = owner;
        this.a = work;
    }

    @Override // java.lang.Runnable
    public final void run() {
        h_2.c().a(b_2.d, String.format("Scheduling work %s", this.a.a));
        this.b.a.a(this.a);
    }
}
