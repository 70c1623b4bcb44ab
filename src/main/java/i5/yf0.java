/*
 * Builds a dependency graph once in the constructor and then hands out objects from it. The
 * constructor turns the parent component g, module component h, context c and scope d into a chain
 * of provider fields. Each later field is built from earlier ones, and sets are assembled through
 * ab2 from two lists of providers. D() and O() pull values from many of these providers to
 * construct a yv0 or j61. The short accessor methods each return one provider's value, and every
 * field is final.
 */
package i5;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class yf0 extends zv0 {

    public final df0 g;
    public final zf0 h;
    public final px1 b;
    public final nk0 c;
    public final aw0 d;
    public final rp e;
    public final az1 f;
    public final ok0 i;
    public final cb2 j;
    public final cb2 k;
    public final cb2 l;
    public final cb2 m;
    public final cb2 n;
    public final cb2 o;
    public final cb2 p;
    public final cb2 q;
    public final cb2 r;
    public final cb2 s;
    public final cb2 t;
    public final cb2 u;
    public final cb2 v;
    public final cb2 w;
    public final cb2 x;
    public final cb2 y;
    public final cb2 z;
    public final cb2 A;
    public final cb2 B;
    public final cb2 C;
    public final cb2 D;
    public final cb2 E;
    public final cb2 F;
    public final cb2 G;
    public final cb2 H;
    public final cb2 I;
    public final cb2 J;
    public final cb2 K;
    public final cb2 L;
    public final cb2 M;
    public final cb2 N;
    public final cb2 O;
    public final cb2 P;
    public final cb2 Q;
    public final cb2 R;
    public final cb2 S;
    public final cb2 T;
    public final cb2 U;
    public final cb2 V;
    public final cb2 W;
    public final cb2 X;
    public final cb2 Y;
    public final cb2 Z;
    public final cb2 r0;
    public final cb2 s0;
    public final cb2 t0;
    public final cb2 u0;
    public final cb2 v0;
    public final cb2 w0;
    public final cb2 x0;
    public final cb2 y0;
    public final cb2 z0;
    public final cb2 A0;
    public final cb2 B0;
    public final cb2 C0;
    public final cb2 D0;
    public final cb2 E0;
    public final cb2 F0;

    /**
     * Builds a yv0 in two stages. First a bk0 is made from config, params, the s and R values,
     * options, a bm0 info object and a listener holder. Then the context, scope parts, an event
     * listener holder and further provider values are added. Values are read through zzb on every
     * call and are not kept in this class.
     */
    @Override
    public final yv0 D() {

        vf1 config = (vf1) this.c.c;
        // The values cast from c.c and c.d go through kc.w_2.I before use; c.d is read and passed
        // through it three separate times, once for each place that takes it.
        kc.w_2.I(config);

        pf1 params = (pf1) this.c.d;
        kc.w_2.I(params);

        xm0 prefs = (xm0) this.s.zzb();
        en0 batch = (en0) R.zzb();

        le1 options = this.h.b.o;

        pf1 infoParams = (pf1) this.c.d;
        kc.w_2.I(infoParams);

        String identifier = (String) this.c.b;

        h31 reporter = (h31) this.h.D.zzb();
        rf1 extras = this.c.a();
        String publicKey = (String) this.h.h.zzb();

        // info is built from a second read of c.d, together with c.b, the h.D reporter value,
        // c.a() and the string from h.h.
        bm0 info = new bm0(infoParams, identifier, reporter, extras, publicKey);

        jo0 monitor = (jo0) t.zzb();

        int ignored = yq1.c;
        // The 2 given here equals the number of additions made to this builder below: the set from
        // h.b.g and one cq0 pairing the h.P listener with executor a90.a.
        xq1 listenerBuilder = new xq1(2);
        listenerBuilder.F(this.h.b.g);
        ry0 secondaryListener = (ry0) this.h.P.zzb();
        z80 executor = a90.a;
        kc.w_2.I(executor);
        listenerBuilder.E(new cq0(secondaryListener, executor));
        yq1 listeners = listenerBuilder.G();

        gn0 listenerHolder = new gn0(listeners);

        bk0 base = new bk0(config, params, prefs, batch, options, info, monitor, listenerHolder);

        Context context = (Context) this.h.A.zzb();
        zq0 scope = this.d;
        tc0 scopeConfig = scope.b;
        kr0 scopeListener = scope.a;
        kc.w_2.I(scopeListener);

        // As above, 3 equals the additions: the listener set that d.b derives from G's value, then
        // the H and r0 listeners, both paired with executor a90.f rather than a90.a.
        xq1 eventBuilder = new xq1(3);
        Set eventListeners = this.d.b((nl0) G.zzb());
        kc.w_2.I(eventListeners);
        eventBuilder.F(eventListeners);
        pr0 eventListener = (pr0) H.zzb();
        z80 callbackExecutor = a90.f;
        eventBuilder.E(new cq0(eventListener, callbackExecutor));
        ri1 renderListener = (ri1) r0.zzb();
        eventBuilder.E(new cq0(renderListener, callbackExecutor));
        yq1 events = eventBuilder.G();
        vp0 eventHolder = new vp0(events);

        // The remaining yv0 arguments come from providers built in the constructor (t0, S) and
        // from the module and parent components (h.p1, h.w0, g.t0).
        nm0 meta = (nm0) t0.zzb();
        kn0 appEvents = (kn0) this.h.p1.zzb();
        sk0 workers = (sk0) S.zzb();
        pf1 finalParams = (pf1) this.c.d;
        kc.w_2.I(finalParams);
        gl1 tracker = (gl1) g.t0.zzb();
        xf1 flags = (xf1) this.h.w0.zzb();

        return new yv0(base,
                context,
                scopeConfig,
                scopeListener,
                eventHolder,
                meta,
                appEvents,
                workers,
                finalParams,
                tracker,
                flags);
    }

    /**
     * Builds a j61 from eleven provider values, ten from fields of this class and one (h.l1) from
     * the module component. N() returns F0, which is a v51 built from these same eleven providers
     * in the same order.
     */
    public final j61 O() {
        return new j61(
                (em0) L.zzb(),
                (gq0) P.zzb(),
                (sm0) F.zzb(),
                (bn0) I.zzb(),
                (en0) R.zzb(),
                (nm0) t0.zzb(),
                (ro0) h.l1.zzb(),
                (uq0) W.zzb(),
                (un0) V.zzb(),
                (oq0) y0.zzb(),
                (po0) Y.zzb());
    }

    /**
     * Each accessor casts one provider's value: A() gives y0, C() w0, E() E0, F() V, G() s, L() I,
     * N() F0, t() L and x() F.
     */
    @Override
    public final oq0 A() {
        return (oq0) y0.zzb();
    }

    @Override
    public final hr0 C() {
        return (hr0) w0.zzb();
    }

    /**
     * E0 is an lw0 built from seventeen inputs that mix this class's providers with parent and
     * module fields, so it is assigned near the end of the constructor.
     */
    @Override
    public final jw0 E() {
        return (jw0) E0.zzb();
    }

    public final un0 F() {
        return (un0) V.zzb();
    }

    public final xm0 G() {
        return (xm0) s.zzb();
    }

    public final bn0 L() {
        return (bn0) I.zzb();
    }

    public final u51 N() {
        return (u51) F0.zzb();
    }

    @Override
    public final em0 t() {
        return (em0) L.zzb();
    }

    @Override
    public final sm0 x() {
        return (sm0) F.zzb();
    }

    /**
     * Assigns every provider field in dependency order. The fields are blank finals, and Java
     * rejects reading one by its simple name before it is assigned, so a field can only sit below
     * all the fields it reads. For example, E0 must follow L, I, V, A0, q, C0, B0, D0 and P.
     */
    public yf0(df0 parentComponent, zf0 moduleComponent, nk0 appContext, aw0 appScope) {
        this.g = parentComponent;
        this.h = moduleComponent;

        // b, e and f are new instances owned by this component: b feeds k, Q and the gj0 in V's
        // set, e feeds C0, and f feeds B0. module is a local used only by scopeListenerFactory.
        b = new px1();
        pv1 module = new pv1();
        this.c = appContext;
        this.d = appScope;

        e = new rp();
        f = new az1();

        // i wraps the context and is shared by many providers below, among them j, m, n, v, w, x,
        // y, C, E, G, M, x0, A0 and B0.
        i = new ok0(appContext);

        j = ta2.b(new p60(
                moduleComponent.A,
                i,
                parentComponent.n0,
                2));

        k = ta2.b(new hl0(b, j, 0));

        l = ta2.b(new wg0(parentComponent.o0, 1));
        m = ta2.b(new ci0(i, 0));

        n = ta2.b(
                new xh0(
                        i,
                        parentComponent.h,
                        m,
                        moduleComponent.f,
                        0));

        o = ta2.b(new ve0(parentComponent.g, n, 1));

        p = ta2.b(new wh0(n, l, pv1.k, 0));

        q = ta2.b(
                new vh0(
                        l,
                        o,
                        parentComponent.m,
                        p,
                        parentComponent.o,
                        0));

        // commonFactory is passed as the middle argument to many wrappers, including those of r,
        // z, D, U, X, z0 and several set entries.
        mg0 commonFactory = px1.i;

        r = ta2.b(new yh0(q, commonFactory, m, 0));

        // appScopeFactory wraps appScope once, and the same instance goes to scopeListenerFactory,
        // w and E.
        gr0 appScopeFactory = new gr0(appScope);
        hl0 scopeListenerFactory = new hl0(module, new qw0(appScopeFactory), 1);

        int ignored = ab2.c;
        // Each set is assembled by filling two lists obtained from p0 and passing both to ab2. The
        // numbers given to p0 equal the entries each list receives: here 2 (k,
        // scopeListenerFactory) and 3 (M0, N0, r).
        List providers = g7.d_2.p0(2);
        List collections = g7.d_2.p0(3);
        collections.add(moduleComponent.M0);
        collections.add(moduleComponent.N0);
        providers.add(k);
        collections.add(r);
        providers.add(scopeListenerFactory);
        // s supplies the xm0 that both D() and G() return; u0 is also built from it.
        s = androidx.fragment.app.a1_2.g(new ab2(providers, collections), 1);

        // t is built from px1.c. It feeds u, A, B, K, O, T and Z, each paired with parent field m,
        // and D() reads it directly as the jo0 monitor.
        t = ta2.b(px1.c);

        u = ta2.b(new bl0(t, parentComponent.m, 1));

        rk0 appContextFactory = new rk0(appContext);

        v = ta2.b(
                new vh0(
                        parentComponent.O,
                        parentComponent.P,
                        i,
                        new qk0(appContext),
                        moduleComponent.g,
                        2));

        w = ta2.b(new oh0(
                parentComponent.g,
                parentComponent.m,
                parentComponent.k,
                appContextFactory,
                i,
                moduleComponent.x0,
                v,
                new eg0(2, appScope),
                appScopeFactory,
                parentComponent.M,
                moduleComponent.y0,
                parentComponent.i0,
                moduleComponent.g));

        x = ta2.b(new dx0(
                parentComponent.g,
                parentComponent.h0,
                parentComponent.Q,
                appContextFactory,
                i,
                parentComponent.O));

        y = ta2.b(new pv0(
                parentComponent.g,
                parentComponent.h0,
                appContextFactory,
                i,
                parentComponent.O,
                parentComponent.l,
                moduleComponent.m,
                2));

        z = ta2.b(new yh0(x, commonFactory, y, 1));
        A = a5.b_2.g(t, parentComponent.m, 3);
        B = ta2.b(new al0(t, parentComponent.m, 2));

        // providers and collections are rebound to new lists for each set, so lists already given
        // to an earlier ab2 are never added to again.
        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        collections.add(moduleComponent.X0);
        providers.add(B);
        C = ta2.b(new ne0(new ab2(providers, collections), i, 4));

        D = ta2.b(new p60(q, commonFactory, m, 1));

        E = ta2.b(
                new nr0(
                        parentComponent.g,
                        appScopeFactory,
                        i,
                        parentComponent.h,
                        moduleComponent.l
                )
        );

        providers = g7.d_2.p0(7);
        collections = g7.d_2.p0(3);
        providers.add(moduleComponent.T0);
        providers.add(moduleComponent.U0);
        collections.add(moduleComponent.V0);
        collections.add(moduleComponent.W0);
        providers.add(z);
        providers.add(A);
        providers.add(new ne0(C, commonFactory, 1));
        providers.add(new cl0(w, commonFactory, 0));
        collections.add(D);
        providers.add(new er0(appScope, E, 0));
        // F's set takes 7 providers and 3 collections. x() returns F's value, G is built from F,
        // and F0 reads F as well.
        F = android.support.v4.media.a_2.f(new ab2(providers, collections), 3);

        G = ta2.b(new ol0(F, i, parentComponent.k, commonFactory, 0));

        H = ta2.b(new qr0(
                new fr0(parentComponent.g, moduleComponent.e),
                parentComponent.g,
                parentComponent.C,
                new dr0(appScope),
                moduleComponent.l,
                0));

        providers = g7.d_2.p0(5);
        collections = g7.d_2.p0(3);
        providers.add(moduleComponent.O0);
        collections.add(moduleComponent.P0);
        collections.add(moduleComponent.Q0);
        providers.add(moduleComponent.S0);
        providers.add(u);
        providers.add(new bl0(w, commonFactory, 0));
        collections.add(new br0(appScope, G, 1));
        providers.add(new el0(appScope, H, commonFactory, 1));
        I = ta2.b(new kg0(new ab2(providers, collections), 3));

        J = ta2.b(new fl0(x, commonFactory, y, 1));
        K = ta2.b(new al0(t, parentComponent.m, 1));

        providers = g7.d_2.p0(5);
        collections = g7.d_2.p0(2);
        providers.add(moduleComponent.Y0);
        providers.add(moduleComponent.Z0);
        collections.add(moduleComponent.a1);
        collections.add(moduleComponent.b1);
        providers.add(J);
        providers.add(K);
        providers.add(new al0(w, commonFactory, 0));
        // L is built from a set of 5 providers and 2 collections. t() returns it, and E0, F0 and
        // O() all read it.
        L = android.support.v4.media.a_2.f(new ab2(providers, collections), 2);

        M = ta2.b(new gl0(i, parentComponent.P, 1));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        collections.add(moduleComponent.c1);
        providers.add(new oe0(M, commonFactory, 3));
        N = androidx.fragment.app.a1_2.g(new ab2(providers, collections), 3);

        O = a5.b_2.g(t, parentComponent.m, 4);

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        collections.add(moduleComponent.d1);
        providers.add(O);
        P = ta2.b(new fh0(new ab2(providers, collections), 2));

        Q = ta2.b(new fj0(b, j, 1));

        providers = g7.d_2.p0(8);
        collections = g7.d_2.p0(3);
        providers.add(moduleComponent.e1);
        providers.add(moduleComponent.f1);
        providers.add(moduleComponent.g1_3);
        collections.add(moduleComponent.h1);
        collections.add(moduleComponent.i1);
        collections.add(moduleComponent.j1);
        providers.add(moduleComponent.k1);
        providers.add(Q);
        providers.add(new ve0(w, commonFactory, 2));
        providers.add(new qe0(appScope, E, 4));
        providers.add(new dm0(appScope, moduleComponent.A, parentComponent.h, i, moduleComponent.e, 1));
        // R's set has 8 providers and 3 collections; D() reads R as the en0 batch, and O() also
        // passes it.
        R = ta2.b(new ci0(new ab2(providers, collections), 2));

        S = ta2.b(new jg0(I, 3));
        T = g1.u_2.b(t, parentComponent.m, 3);
        U = ta2.b(new ai0(q, commonFactory, m, 0));

        providers = g7.d_2.p0(3);
        collections = g7.d_2.p0(2);
        collections.add(moduleComponent.m1);
        providers.add(new gj0(b, S, 2));
        providers.add(T);
        collections.add(U);
        providers.add(new yk0(appScope, E, 1));
        V = androidx.fragment.app.a1_2.g(new ab2(providers, collections), 2);

        // W's set has no single providers, only the module's n1 collection, yet p0(0) is still
        // called so ab2 receives an empty list.
        providers = g7.d_2.p0(0);
        collections = g7.d_2.p0(1);
        collections.add(moduleComponent.n1);
        W = ta2.b(new vq0(new ab2(providers, collections)));

        X = ta2.b(new r60(x, commonFactory, y, 1));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        providers.add(X);
        collections.add(new fj0(appScope, G, 3));
        Y = ta2.b(new dh0(new ab2(providers, collections), 2));

        Z = ta2.b(new cl0(t, parentComponent.m, 1));
        r0 = ta2.b(new oe0(parentComponent.g, moduleComponent.g, 11));

        providers = g7.d_2.p0(3);
        collections = g7.d_2.p0(2);
        collections.add(moduleComponent.o1);
        providers.add(Z);
        providers.add(new i70(w, commonFactory, 1));
        collections.add(new ar0(G, 0));
        providers.add(new br0(appScope, r0, 0));
        // metaSources is a plain om0 that is not passed through ta2.b, and t0 is its only
        // consumer.
        om0 metaSources = new om0(new ab2(providers, collections));

        s0 = ta2.b(new fl0(x, commonFactory, y, 0));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(0);
        providers.add(s0);
        // t0 combines metaSources with a second set that holds only s0 and no collections; D() and
        // O() read it as nm0.
        t0 = ta2.b(new pm0(metaSources, new ab2(providers, collections), commonFactory, parentComponent.k, 0));

        u0 = ta2.b(new dh0(s, 3));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        collections.add(new ci0(u0, 4));
        providers.add(new cr0(r0, 0));
        v0 = android.support.v4.media.a_2.f(new ab2(providers, collections), 5);

        // w0 combines V with v0, which in turn is built from u0 and r0; C() returns it.
        w0 = ta2.b(new cl0(V, v0, 2));

        x0 = ta2.b(new ne0(I, i, 6));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(0);
        providers.add(new ar0(x0, 1));
        y0 = ta2.b(new ci0(new ab2(providers, collections), 3));

        z0 = ta2.b(new zh0(q, commonFactory, m, 0));

        providers = g7.d_2.p0(0);
        collections = g7.d_2.p0(3);
        collections.add(moduleComponent.q1);
        collections.add(z0);
        collections.add(new cr0(G, 1));
        A0 = ta2.b(new fl0(moduleComponent.A, new ab2(providers, collections), i, 2));

        // B0 is assigned before C0 because C0 takes B0 as its third argument.
        B0 = ta2.b(new dm0(f, moduleComponent.A, parentComponent.h, i, parentComponent.p0, 0));

        C0 = ta2.b(new el0(e, moduleComponent.A, B0, 0));

        providers = g7.d_2.p0(1);
        collections = g7.d_2.p0(1);
        collections.add(moduleComponent.r1);
        providers.add(new er0(appScope, parentComponent.m, 1));
        D0 = android.support.v4.media.a_2.f(new ab2(providers, collections), 4);

        E0 = ta2.b(new lw0(
                L,
                I,
                moduleComponent.p1,
                V,
                moduleComponent.l1,
                parentComponent.m,
                A0,
                q,
                C0,
                B0,
                parentComponent.M,
                D0,
                parentComponent.O,
                parentComponent.P,
                parentComponent.Q,
                parentComponent.l,
                P));

        F0 = ta2.b(new v51(
                L,
                P,
                F,
                I,
                R,
                t0,
                moduleComponent.l1,
                W,
                V,
                y0,
                Y));
    }

}
