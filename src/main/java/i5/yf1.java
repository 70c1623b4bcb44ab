/*
 * A builder that holds settings for a pi1 and creates a new one on each zza call, attaching the
 * optional listener b only when it is set.
 */
package i5;

public final class yf1 implements jb1 {

    public final v4.p_2 a;
    public String c;
    public int d;
    public int e;
    public boolean f;
    public zs1 b;

    @Override
    public final pi1 zza() {
        pi1 request = new pi1(
                c,
                d,
                e,
                f,
                a);
        zs1 sessionListener = this.b;
        if (sessionListener != null) {
            request.i(sessionListener);
        }
        return request;
    }

    /**
     * Defaults: d and e are 8000, c and b are null and f is false until callers change them.
     */
    public yf1() {
        a = new v4.p_2(9);
        d = 8000;
        e = 8000;
    }
}
