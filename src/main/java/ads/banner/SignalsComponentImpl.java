/*
 * Wires a graph of cb2 providers from a parent df0, a jf0 of inputs, an nk0 config and an fi0
 * logger, all built once in the constructor. Most providers come from wrapping a factory with
 * ta2.b. Many factories take other providers, so each is built after the ones it takes. Groups of
 * providers are gathered into pairs of lists and joined as ab2 sets, and those sets feed further
 * factories. x returns the aggregate provider's value. A assembles a new ki0 on each call from
 * config, inputs, logger fields and several provider values. getSignalsHolder returns the root
 * provider's value.
 */
package ads.banner;

import android.view.View;

import java.util.List;

public final class SignalsComponentImpl extends ei0 {
    public final df0 parentComponent;
    /**
     * Source of the many jf0 fields that enter the sets below, and of several values that A reads
     * directly.
     */
    public final jf0 inputs;
    /**
     * A single px1 passed to the fetcher, hook and gate factories; it is distinct from the static
     * px1.i that many other factories receive.
     */
    public final px1 clock;
    /**
     * A reads its fields b, c and d and calls its a(); the same object also backs requestCache.
     */
    public final nk0 config;
    /**
     * A copies its six fields a to f into the ki0 it returns. The constructor hands it to two
     * setup objects and two gates.
     */
    public final fi0 logger;
    /**
     * A fresh rp passed only to the pending provider's factory.
     */
    public final rp eventSink;
    /**
     * A fresh az1 passed only to the registry provider's factory.
     */
    public final az1 hookHolder;
    /**
     * Built from config and shared by twelve factories below, so they all see one object.
     */
    public final ok0 requestCache;

    public final cb2 signalsProvider;
    public final cb2 fetcherProvider;
    public final cb2 storageProvider;
    public final cb2 networkProvider;
    public final cb2 configProvider;
    public final cb2 timeProvider;
    public final cb2 taskProvider;
    public final cb2 adapterProvider;
    public final cb2 dispatchProvider;
    public final cb2 sourceProvider;
    public final cb2 executorProvider;
    public final cb2 parserProvider;
    public final cb2 batchProvider;
    public final cb2 bridgeProvider;
    public final cb2 rendererProvider;
    public final cb2 cacheProvider;
    public final cb2 resolverProvider;
    public final cb2 loaderProvider;
    public final cb2 filterProvider;
    public final cb2 pipelineProvider;
    public final cb2 monitorProvider;
    public final cb2 encoderProvider;
    public final cb2 validatorProvider;
    public final cb2 mapperProvider;
    public final cb2 reporterProvider;
    public final cb2 aggregateProvider;
    public final cb2 scannerProvider;
    public final cb2 listProvider;
    public final cb2 batcherProvider;
    public final cb2 schedulerProvider;
    public final cb2 readerProvider;
    public final cb2 writerProvider;
    public final cb2 dispatcherProvider;
    public final cb2 hookProvider;
    public final cb2 eventSetProvider;
    public final cb2 tokenProvider;
    public final cb2 listenerProvider;
    public final cb2 factoryProvider;
    public final cb2 typeProvider;
    public final cb2 wrapperProvider;
    public final cb2 handlerProvider;
    public final cb2 observerProvider;
    public final cb2 publisherProvider;
    public final cb2 resultProvider;
    public final cb2 stateProvider;
    public final cb2 contextProvider;
    public final cb2 registryProvider;
    public final cb2 pendingProvider;
    public final cb2 finalProvider;
    public final cb2 rootProvider;

    /**
     * The constructor only assigns fields and builds providers; it never calls zzb on any of them.
     */
    public SignalsComponentImpl(df0 parentComponent, jf0 inputs, nk0 config, fi0 logger) {
        this.parentComponent = parentComponent;
        this.inputs = inputs;
        this.clock = new px1();
        this.config = config;
        this.logger = logger;
        this.eventSink = new rp();
        this.hookHolder = new az1();
        this.requestCache = new ok0(config);
        // The signals provider draws on inputs.y, the shared request cache and the parent's n0;
        // the fetcher and hook providers both build on it.
        p60 factory = new p60(inputs.y, this.requestCache, parentComponent.n0, 2);
        this.signalsProvider = ta2.b(factory);

        hl0 factory2 = new hl0(this.clock, this.signalsProvider, 0);
        this.fetcherProvider = ta2.b(factory2);

        wg0 factory3 = new wg0(parentComponent.o0, 1);
        this.storageProvider = ta2.b(factory3);

        // networkProvider must exist before configFactory, which takes it. The same holds for
        // every later factory that names an earlier field, so keep this order when inserting
        // providers.
        ci0 factory4 = new ci0(this.requestCache, 0);
        this.networkProvider = ta2.b(factory4);

        // configProvider feeds the time and task providers, and those two plus storage feed
        // adapterProvider.
        xh0 configFactory = new xh0(this.requestCache, parentComponent.h, this.networkProvider, pv1.d, 0);
        this.configProvider = ta2.b(configFactory);

        ve0 factory6 = new ve0(parentComponent.g, this.configProvider, 1);
        this.timeProvider = ta2.b(factory6);

        wh0 factory7 = new wh0(this.configProvider, this.storageProvider, pv1.k, 0);
        this.taskProvider = ta2.b(factory7);

        vh0 factory8 = new vh0(this.storageProvider, this.timeProvider, parentComponent.m, this.taskProvider, parentComponent.o, 0);
        this.adapterProvider = ta2.b(factory8);

        // adapterProvider and networkProvider are paired, with px1.i, in three factories that
        // differ by class and last argument: dispatch here, and reporter and state further down.
        yh0 factory9 = new yh0(this.adapterProvider, px1.i, this.networkProvider, 0);
        this.dispatchProvider = ta2.b(factory9);

        int ignored = ab2.c;
        // Each set is built from two lists. The number passed to p0 matches how many elements are
        // then added, here 1 and 3. Every set below keeps that match, so change both together.
        List entries = g7.d_2.p0(1);
        List secondaryEntries = g7.d_2.p0(3);

        secondaryEntries.add(inputs.m0);
        secondaryEntries.add(inputs.n0);

        entries.add(this.fetcherProvider);
        secondaryEntries.add(this.dispatchProvider);

        // sourceProvider wraps this set; A reads it as an xm0.
        this.sourceProvider = androidx.fragment.app.a1_2.g(new ab2(entries, secondaryEntries), 1);

        // Shared by the parser, filter, encoder, validator, batcher, reader, listener and observer
        // factories, each paired with parent.m; A also reads it as a jo0.
        this.executorProvider = ta2.b(px1.c);

        bl0 factory10 = new bl0(this.executorProvider, parentComponent.m, 1);
        this.parserProvider = ta2.b(factory10);

        // These are plain objects over config, not providers. adapter goes to the bridge, cache
        // and resolver factories; filter goes only to the batch factory.
        rk0 adapter = new rk0(config);
        qk0 filter = new qk0(config);

        vh0 factory11 = new vh0(parentComponent.O, parentComponent.P, this.requestCache, filter, inputs.f, 2);
        this.batchProvider = ta2.b(factory11);

        se0 signalSetup = new se0(2, logger);
        me0 logSetup = new me0(1, logger);
        // The bridge factory takes thirteen arguments, including the batch provider and both
        // logger-based setup objects. The bridge provider then appears in five small factories
        // paired with px1.i.
        oh0 factory12 = new oh0(parentComponent.g, parentComponent.m, parentComponent.k, adapter, this.requestCache, inputs.a0, this.batchProvider, signalSetup, logSetup, parentComponent.M, inputs.b0, parentComponent.i0, inputs.f);
        this.bridgeProvider = ta2.b(factory12);

        // factory13 joins set2 as is, without ta2.b, and no field keeps it; the same holds for
        // factories 19, 23, 24, 27, 30, 34 and 40 in their sets.
        bl0 factory13 = new bl0(this.bridgeProvider, px1.i, 0);

        List entries2 = g7.d_2.p0(3);
        List secondaryEntries2 = g7.d_2.p0(2);
        entries2.add(inputs.o0);
        secondaryEntries2.add(inputs.p0);
        secondaryEntries2.add(inputs.q0);
        entries2.add(this.parserProvider);
        entries2.add(factory13);

        ab2 set2 = new ab2(entries2, secondaryEntries2);

        kg0 factory14 = new kg0(set2, 3);
        // rendererProvider is used twice: as the token provider's source and directly by the root
        // factory.
        this.rendererProvider = ta2.b(factory14);

        dx0 factory15 = new dx0(parentComponent.g, parentComponent.h0, parentComponent.Q, adapter, this.requestCache, parentComponent.O);
        this.cacheProvider = ta2.b(factory15);

        // cacheProvider and resolverProvider are paired in four factories: loader, monitor,
        // wrapper and publisher. Loader and publisher share the class fl0 and differ only in the
        // last argument, 1 versus 0.
        pv0 factory16 = new pv0(parentComponent.g, parentComponent.h0, adapter, this.requestCache, parentComponent.O, parentComponent.l, inputs.k, 2);
        this.resolverProvider = ta2.b(factory16);

        fl0 factory17 = new fl0(this.cacheProvider, px1.i, this.resolverProvider, 1);
        this.loaderProvider = ta2.b(factory17);

        al0 factory18 = new al0(this.executorProvider, parentComponent.m, 1);
        this.filterProvider = ta2.b(factory18);

        al0 factory19 = new al0(this.bridgeProvider, px1.i, 0);

        List entries3 = g7.d_2.p0(5);
        List secondaryEntries3 = g7.d_2.p0(2);
        entries3.add(inputs.r0);
        entries3.add(inputs.s0);
        secondaryEntries3.add(inputs.t0);
        secondaryEntries3.add(inputs.u0);
        entries3.add(this.loaderProvider);
        entries3.add(this.filterProvider);
        entries3.add(factory19);

        // pipelineProvider wraps the seven-element set (five plus two) and goes only to the root
        // factory.
        this.pipelineProvider = android.support.v4.media.a_2.f(new ab2(entries3, secondaryEntries3), 2);

        yh0 factory20 = new yh0(this.cacheProvider, px1.i, this.resolverProvider, 1);
        this.monitorProvider = ta2.b(factory20);

        this.encoderProvider = a5.b_2.g(this.executorProvider, parentComponent.m, 3);

        al0 factory21 = new al0(this.executorProvider, parentComponent.m, 2);
        this.validatorProvider = ta2.b(factory21);

        List entries4 = g7.d_2.p0(1);
        List secondaryEntries4 = g7.d_2.p0(1);
        secondaryEntries4.add(inputs.z0);
        entries4.add(this.validatorProvider);

        ab2 set4 = new ab2(entries4, secondaryEntries4);

        // mapperProvider is built from set4 and the request cache. factory23 and factory30 reuse
        // it, so it reaches both the aggregate set and the writer set.
        ne0 factory22 = new ne0(set4, this.requestCache, 4);
        this.mapperProvider = ta2.b(factory22);

        ne0 factory23 = new ne0(this.mapperProvider, px1.i, 1);
        cl0 factory24 = new cl0(this.bridgeProvider, px1.i, 0);

        p60 factory25 = new p60(this.adapterProvider, px1.i, this.networkProvider, 1);
        this.reporterProvider = ta2.b(factory25);

        List entries5 = g7.d_2.p0(6);
        List secondaryEntries5 = g7.d_2.p0(3);
        entries5.add(inputs.v0);
        entries5.add(inputs.w0);
        secondaryEntries5.add(inputs.x0);
        secondaryEntries5.add(inputs.y0);
        entries5.add(this.monitorProvider);
        entries5.add(this.encoderProvider);
        entries5.add(factory23);
        entries5.add(factory24);
        secondaryEntries5.add(this.reporterProvider);

        // aggregateProvider is what x returns, and it also feeds the dispatcher factory.
        this.aggregateProvider = android.support.v4.media.a_2.f(new ab2(entries5, secondaryEntries5), 3);

        gl0 factory26 = new gl0(this.requestCache, parentComponent.P, 1);
        this.scannerProvider = ta2.b(factory26);
        oe0 factory27 = new oe0(this.scannerProvider, px1.i, 3);

        List entries6 = g7.d_2.p0(1);
        List secondaryEntries6 = g7.d_2.p0(1);
        secondaryEntries6.add(inputs.A0);
        entries6.add(factory27);

        this.listProvider = androidx.fragment.app.a1_2.g(new ab2(entries6, secondaryEntries6), 3);

        this.batcherProvider = a5.b_2.g(this.executorProvider, parentComponent.m, 4);

        List entries7 = g7.d_2.p0(1);
        List secondaryEntries7 = g7.d_2.p0(1);
        secondaryEntries7.add(inputs.B0);
        entries7.add(this.batcherProvider);

        ab2 set7 = new ab2(entries7, secondaryEntries7);

        // schedulerProvider goes only to the root factory.
        fh0 factory28 = new fh0(set7, 2);
        this.schedulerProvider = ta2.b(factory28);

        gl0 factory29 = new gl0(this.executorProvider, parentComponent.m, 0);
        this.readerProvider = ta2.b(factory29);

        oe0 factory30 = new oe0(this.mapperProvider, px1.i, 2);

        List entries8 = g7.d_2.p0(2);
        List secondaryEntries8 = g7.d_2.p0(1);
        secondaryEntries8.add(inputs.J0);
        entries8.add(this.readerProvider);
        entries8.add(factory30);

        ab2 set8 = new ab2(entries8, secondaryEntries8);

        wg0 factory31 = new wg0(set8, 3);
        this.writerProvider = ta2.b(factory31);

        // dispatcherProvider combines the aggregate and writer providers with the request cache.
        // It is reached through two logger gates: componentGate in set9 and componentGate2 in
        // set15.
        ai0 factory32 = new ai0(this.requestCache, this.aggregateProvider, this.writerProvider, 2);
        this.dispatcherProvider = ta2.b(factory32);

        gi0 componentGate = new gi0(logger, this.dispatcherProvider, 0);

        fj0 factory33 = new fj0(this.clock, this.signalsProvider, 1);
        this.hookProvider = ta2.b(factory33);

        ve0 factory34 = new ve0(this.bridgeProvider, px1.i, 2);

        List entries9 = g7.d_2.p0(6);
        List secondaryEntries9 = g7.d_2.p0(4);
        entries9.add(inputs.C0);
        entries9.add(inputs.D0);
        entries9.add(inputs.E0);
        secondaryEntries9.add(inputs.F0);
        secondaryEntries9.add(inputs.G0);
        secondaryEntries9.add(inputs.H0);
        entries9.add(inputs.I0);
        secondaryEntries9.add(componentGate);
        entries9.add(this.hookProvider);
        entries9.add(factory34);

        ab2 set9 = new ab2(entries9, secondaryEntries9);

        // eventSetProvider wraps the ten-element set9 (six plus four); A reads it as an en0.
        ci0 factory35 = new ci0(set9, 2);
        this.eventSetProvider = ta2.b(factory35);

        jg0 factory36 = new jg0(this.rendererProvider, 3);
        this.tokenProvider = ta2.b(factory36);

        // gateSource combines the shared clock with the token provider and joins set10.
        gj0 gateSource = new gj0(this.clock, this.tokenProvider, 2);

        this.listenerProvider = g1.u_2.b(this.executorProvider, parentComponent.m, 3);

        List entries10 = g7.d_2.p0(2);
        List secondaryEntries10 = g7.d_2.p0(1);
        secondaryEntries10.add(inputs.L0);
        entries10.add(gateSource);
        entries10.add(this.listenerProvider);

        // factoryProvider goes to the root factory.
        this.factoryProvider = androidx.fragment.app.a1_2.g(new ab2(entries10, secondaryEntries10), 2);

        List entries11 = g7.d_2.p0(0);
        List secondaryEntries11 = g7.d_2.p0(1);
        secondaryEntries11.add(inputs.M0);
        ab2 set11 = new ab2(entries11, secondaryEntries11);

        // The first list may be empty, as here, where the set holds only inputs.M0.
        vq0 typeFactory = new vq0(set11);
        this.typeProvider = ta2.b(typeFactory);

        r60 factory37 = new r60(this.cacheProvider, px1.i, this.resolverProvider, 1);
        this.wrapperProvider = ta2.b(factory37);

        List entries12 = g7.d_2.p0(1);
        List secondaryEntries12 = g7.d_2.p0(0);
        entries12.add(this.wrapperProvider);
        ab2 set12 = new ab2(entries12, secondaryEntries12);

        dh0 factory38 = new dh0(set12, 2);
        this.handlerProvider = ta2.b(factory38);

        cl0 factory39 = new cl0(this.executorProvider, parentComponent.m, 1);
        this.observerProvider = ta2.b(factory39);

        i70 factory40 = new i70(this.bridgeProvider, px1.i, 1);

        List entries13 = g7.d_2.p0(2);
        List secondaryEntries13 = g7.d_2.p0(1);
        secondaryEntries13.add(inputs.N0);
        entries13.add(this.observerProvider);
        entries13.add(factory40);

        ab2 set13 = new ab2(entries13, secondaryEntries13);

        // future is not a provider. It and the one-element set14 go to the result factory together
        // with px1.i and parent.k.
        om0 future = new om0(set13);

        fl0 factory41 = new fl0(this.cacheProvider, px1.i, this.resolverProvider, 0);
        this.publisherProvider = ta2.b(factory41);

        List entries14 = g7.d_2.p0(1);
        List secondaryEntries14 = g7.d_2.p0(0);
        entries14.add(this.publisherProvider);

        ab2 set14 = new ab2(entries14, secondaryEntries14);

        pm0 factory42 = new pm0(future, set14, px1.i, parentComponent.k, 0);
        this.resultProvider = ta2.b(factory42);

        hi0 componentGate2 = new hi0(logger, this.dispatcherProvider, 0);

        zh0 factory43 = new zh0(this.adapterProvider, px1.i, this.networkProvider, 0);
        this.stateProvider = ta2.b(factory43);

        // set15 holds only second-list elements: inputs.P0, the second logger gate and the state
        // provider.
        List entries15 = g7.d_2.p0(0);
        List secondaryEntries15 = g7.d_2.p0(3);
        secondaryEntries15.add(inputs.P0);
        secondaryEntries15.add(componentGate2);
        secondaryEntries15.add(this.stateProvider);

        ab2 set15 = new ab2(entries15, secondaryEntries15);

        // contextProvider combines inputs.y, set15 and the request cache.
        fl0 factory44 = new fl0(inputs.y, set15, this.requestCache, 2);
        this.contextProvider = ta2.b(factory44);

        // The registry provider is built before the pending provider because el0 takes it; both
        // also go to the root factory.
        dm0 factory45 = new dm0(this.hookHolder, inputs.y, parentComponent.h, this.requestCache, parentComponent.p0, 0);
        this.registryProvider = ta2.b(factory45);

        el0 factory46 = new el0(this.eventSink, inputs.y, this.registryProvider, 0);
        this.pendingProvider = ta2.b(factory46);

        List entries16 = g7.d_2.p0(0);
        List secondaryEntries16 = g7.d_2.p0(1);
        secondaryEntries16.add(inputs.Q0);

        // finalProvider wraps a set holding only inputs.Q0.
        this.finalProvider = android.support.v4.media.a_2.f(new ab2(entries16, secondaryEntries16), 4);

        lw0 factory47 = new lw0(
            pipelineProvider,
            rendererProvider,
            inputs.O0,
            factoryProvider,
            inputs.K0,
            parentComponent.m,
            contextProvider,
            adapterProvider,
            pendingProvider,
            registryProvider,
            parentComponent.M,
            finalProvider,
            parentComponent.O,
            parentComponent.P,
            parentComponent.Q,
            parentComponent.l,
            schedulerProvider
        );

        // rootProvider, read by getSignalsHolder, wraps a factory of seventeen inputs drawn from
        // this component, the parent and inputs.
        this.rootProvider = ta2.b(factory47);
    }

    @Override
    public final sm0 x() {
        // Returns whatever the aggregate provider supplies, cast to sm0.
        return (sm0) aggregateProvider.zzb();
    }

    @Override
    public final ki0 A() {
        // config.c and config.d are each read twice below, and each read is passed to kc.w_2.I.
        // The second reads go to the reporter and the builder.
        vf1 request = (vf1)this.config.c;
        kc.w_2.I(request);
        pf1 response = (pf1)this.config.d;
        kc.w_2.I(response);
        xm0 source = (xm0)this.sourceProvider.zzb();
        en0 eventSet = (en0)this.eventSetProvider.zzb();
        le1 listener = this.inputs.b.o;
        pf1 builderResponse = (pf1)this.config.d;
        kc.w_2.I(builderResponse);
        String label = (String)this.config.b;
        h31 tracker = (h31)this.inputs.B.zzb();
        rf1 requestInfo = this.config.a();
        String inputValue = (String)this.inputs.g.zzb();
        // The builder gets the response, config.b as label, the tracker from inputs.B, config.a()
        // and the string from inputs.g.
        bm0 builder = new bm0(builderResponse, label, tracker, requestInfo, inputValue);
        jo0 executorValue = (jo0)this.executorProvider.zzb();
        int ignored = yq1.c;
        // xq1 is created with 2, matching the two items added: inputs.b.g and a cq0 pairing the
        // inputs.M registry with a90.a.
        xq1 listBuilder = new xq1(2);
        listBuilder.F(this.inputs.b.g);
        ry0 registry = (ry0)this.inputs.M.zzb();
        z80 sharedExecutor = a90.a;
        kc.w_2.I(sharedExecutor);
        listBuilder.E(new cq0(registry, sharedExecutor));
        yq1 list = listBuilder.G();
        gn0 listHolder = new gn0(list);
        // All eight parts go into one bk0 in this order; the listener is inputs.b.o and the
        // executor value comes from executorProvider.
        bk0 parameters = new bk0(request, response, source, eventSet, listener, builder, executorValue, listHolder);
        fi0 loggerState = this.logger;
        // The logger's six fields a to f are copied out in order and passed to ki0 after the
        // parameters.
        View view = loggerState.a;
        tc0 host = loggerState.b;
        qf1 adInfo = loggerState.c;
        int index = loggerState.d;
        boolean firstFlag = loggerState.e;
        boolean secondFlag = loggerState.f;
        kx0 monitor = (kx0)this.parentComponent.Q.zzb();
        vf1 request2 = (vf1)this.config.c;
        kc.w_2.I(request2);
        hi1 sessionStore = (hi1)this.parentComponent.l.zzb();
        // The reporter combines the parent's Q monitor, a fresh read of config.c and the parent's
        // l session store.
        f30 reporter = new f30(monitor, request2, sessionStore);


        // Each call builds new bm0, list, bk0, f30 and ki0 objects, so callers get a distinct ki0
        // every time.
        return new ki0(parameters, view, host, adInfo, index, firstFlag, secondFlag, reporter);
    }

    public final jw0 getSignalsHolder()
    {
        // Returns the root provider's value cast to jw0.
        return (jw0)this.rootProvider.zzb();
    }
}
