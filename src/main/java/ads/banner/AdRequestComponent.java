/*
 * Wires the dependency graph for one ad request. The constructor turns the shared, app, settings
 * and client dependencies into a chain of ObjectProvider fields, each built by a factory that
 * takes providers created on earlier lines. The public methods call get() on those providers and
 * cast the results. Most providers pass through CachingProvider.wrap. Listener-style providers are
 * built from a pair of lists handed to ListenerSetFactory. createSignalCollector,
 * createBannerLoader and createInterstitialLoader each combine many of these values into one
 * object, so they rely on the constructor having completed.
 */
package ads.banner;

import android.content.Context;

import java.util.List;
import java.util.Set;

import binders.ProviderBinder;
import checks.NullChecks;
import collect.ListUtils;
import providers.ProviderCombinations;

public final class AdRequestComponent extends BaseAdComponent {
    /**
     * The four constructor arguments are stored as given. requestInfo, formatter, sharedCache and
     * deviceInfo are created anew for each component instance.
     */
    public final SharedDependencies dependencies;
    public final AppModule appModule;
    public final RequestModule requestInfo;
    public final SdkSettings sdkSettings;
    public final AdClientDependencies adClientDeps;
    public final FormatModule formatter;
    public final SharedCache sharedCache;
    public final DeviceInfoModule deviceInfo;
    /**
     * Every ObjectProvider field is final and assigned once in the constructor. Many are also
     * passed into factories further down, so each must be assigned before the first line that uses
     * it.
     */
    public final ObjectProvider bannerProvider;
    public final ObjectProvider signalsProvider;
    public final ObjectProvider sessionProvider;
    public final ObjectProvider clockProvider;
    public final ObjectProvider tokenProvider;
    public final ObjectProvider configProvider;
    public final ObjectProvider pathProvider;
    public final ObjectProvider cacheProvider;
    public final ObjectProvider storageProvider;
    public final ObjectProvider loggerProvider;
    public final ObjectProvider analyticsProvider;
    public final ObjectProvider networkProvider;
    public final ObjectProvider userProvider;
    public final ObjectProvider schedulerProvider;
    public final ObjectProvider videoProvider;
    public final ObjectProvider audioProvider;
    public final ObjectProvider mediaProvider;
    public final ObjectProvider identityProvider2;
    public final ObjectProvider consentProvider3;
    public final ObjectProvider fontProvider;
    public final ObjectProvider bitmapProvider;
    public final ObjectProvider filterProvider;
    public final ObjectProvider pipelineProvider;
    public final ObjectProvider adapterProvider;
    public final ObjectProvider observableEntity;
    public final ObjectProvider rendererProvider;
    public final ObjectProvider mediaEventProvider;
    public final ObjectProvider analyticsEventProvider;
    public final ObjectProvider identityProvider;
    public final ObjectProvider deviceSignalProvider;
    public final ObjectProvider notifierProvider;
    public final ObjectProvider consentProvider;
    public final ObjectProvider privacyProvider;
    public final ObjectProvider requestSignalsProvider;
    public final ObjectProvider eventListenerProvider;
    public final ObjectProvider renderEventProvider;
    public final ObjectProvider tokenEventProvider;
    public final ObjectProvider cacheEventProvider;
    public final ObjectProvider sinkProvider;
    public final ObjectProvider validatorProvider;
    public final ObjectProvider mediaStateProvider;
    public final ObjectProvider parserProvider;
    public final ObjectProvider encoderProvider;
    public final ObjectProvider decoderProvider;
    public final ObjectProvider mediaLoadProvider;
    public final ObjectProvider handlerProvider;
    public final ObjectProvider dispatchProvider;
    public final ObjectProvider exporterProvider;
    public final ObjectProvider configHolderProvider;
    public final ObjectProvider cacheLoadProvider;
    public final ObjectProvider stateProvider;
    public final ObjectProvider containerProvider;
    public final ObjectProvider formatterProvider;
    public final ObjectProvider lifecycleProvider;
    public final ObjectProvider managerProvider;

    /**
     * Each line may use only providers assigned above it, so steps can't be reordered freely. The
     * main chains are: clock to token to config and path to cache to storage; pipeline to adapter;
     * and logger to dispatch to exporter to configHolder. managerProvider comes last because it
     * takes the end products of most chains.
     */
    public AdRequestComponent(SharedDependencies dependencies, AppModule appModule, SdkSettings sdkSettings, AdClientDependencies adClientDeps) {
        this.dependencies = dependencies;
        this.appModule = appModule;
        this.requestInfo = new RequestModule();
        // This AsyncModule is kept only as a local and used once, for asyncBound below.
        // AsyncModule.asyncFactory at the path step is a static member reached through the class.
        AsyncModule asyncModule = new AsyncModule();
        this.sdkSettings = sdkSettings;
        this.adClientDeps = adClientDeps;
        this.formatter = new FormatModule();
        this.sharedCache = new SharedCache();
        // deviceInfo is built from sdkSettings and passed to most factories below, including
        // banner, clock, token, user, scheduler, video, audio, font, filter, adapter, device
        // signal, state and container. It must therefore exist before the first of them.
        this.deviceInfo = new DeviceInfoModule(sdkSettings);
        // bannerProvider feeds two request-side providers: signalsProvider here and
        // requestSignalsProvider further down.
        this.bannerProvider = CachingProvider.wrap(new ContextBoundFactory(appModule.contextProvider, this.deviceInfo, dependencies.contextStringFactory, 2));
        this.signalsProvider = CachingProvider.wrap(new ModuleBoundFactory(this.requestInfo, this.bannerProvider, 0));
        this.sessionProvider = CachingProvider.wrap(new SingleSourceFactory(dependencies.settingsProvider, 1));
        this.clockProvider = CachingProvider.wrap(new SwitchFactory(this.deviceInfo, 0));
        // tokenProvider needs clockProvider, and both configProvider and pathProvider need
        // tokenProvider. That is why these three lines stay in this order.
        this.tokenProvider = CachingProvider.wrap(new SettingsFactory(this.deviceInfo, dependencies.applicationFactory, this.clockProvider, FormatModule.defaultFactory, 0));
        this.configProvider = CachingProvider.wrap(new ContextPairFactory(dependencies.contextFactory, this.tokenProvider, 1));
        this.pathProvider = CachingProvider.wrap(new PathFactory(this.tokenProvider, this.sessionProvider, AsyncModule.asyncFactory, 0));
        // cacheProvider joins session, config and path with the dependencies' time provider and
        // storage source. It is reused by storage, bitmap, cacheEvent, cacheLoad and
        // managerProvider.
        this.cacheProvider = CachingProvider.wrap(new CompositeFactory(this.sessionProvider, this.configProvider, dependencies.timeProvider, this.pathProvider, dependencies.storageSource, 0));
        // This one static executor factory is passed into most pair, merge and link factories
        // below, so swapping it changes all of them together.
        ExecutorFactory executorFactory = RequestModule.executorFactory;
        this.storageProvider = CachingProvider.wrap(new MergeFactory(this.cacheProvider, executorFactory, this.clockProvider, 0));
        // clientFactory is shared by the client wrapper, the scheduler factory and the filter
        // factory.
        ClientFactory clientFactory = new ClientFactory(adClientDeps);
        ClientWrapperFactory clientWrapper = new ClientWrapperFactory(clientFactory);
        ModuleBoundFactory asyncBound = new ModuleBoundFactory(asyncModule, clientWrapper, 1);
        int defaultSize = ListenerSetFactory.defaultSize;
        // The adds to the two lists are interleaved, but each list keeps its own order. loggerList
        // holds signalsProvider then asyncBound (2 entries). loggerSetList holds sharedLoggers,
        // appLoggers, storageProvider (3 entries). Each number passed to withCapacity equals the
        // count of entries added afterwards, here and in every later list pair.
        List loggerList = ListUtils.withCapacity(2);
        List loggerSetList = ListUtils.withCapacity(3);
        loggerSetList.add(appModule.sharedLoggers);
        loggerSetList.add(appModule.appLoggers);
        loggerList.add(this.signalsProvider);
        loggerSetList.add(this.storageProvider);
        loggerList.add(asyncBound);
        this.loggerProvider = androidx.fragment.app.a1_2.g(new ListenerSetFactory(loggerList, loggerSetList), 1);
        // analyticsProvider is paired with dependencies.timeProvider in seven providers: network,
        // identityProvider2, consentProvider3, analyticsEvent, consent, tokenEvent and encoder,
        // each with a different trailing int or helper. createSignalCollector also reads it
        // directly.
        this.analyticsProvider = CachingProvider.wrap(RequestModule.analyticsFactory);
        this.networkProvider = CachingProvider.wrap(new PairFactory(this.analyticsProvider, dependencies.timeProvider, 1));
        // Both settings factories read sdkSettings. settingsReader goes to the scheduler, video
        // and audio factories, and settingsValue goes only to userProvider.
        SettingsReaderFactory settingsReader = new SettingsReaderFactory(sdkSettings);
        SettingsValueFactory settingsValue = new SettingsValueFactory(sdkSettings);
        this.userProvider = CachingProvider.wrap(new CompositeFactory(dependencies.networkSource, dependencies.userSource, this.deviceInfo, settingsValue, appModule.settingsSource, 2));
        ClientSwitchFactory clientSwitch = new ClientSwitchFactory(2, adClientDeps);
        // The scheduler factory takes thirteen inputs, including userProvider, so it must follow
        // the line above. Its provider is then wrapped five times with executorFactory:
        // schedulerPair, schedulerCombined, schedulerAnalytics, schedulerContext and
        // schedulerLink, which feed the renderer, pipeline, identity, event and encoder sets.
        this.schedulerProvider = CachingProvider.wrap(new SchedulerFactory(dependencies.contextFactory, dependencies.timeProvider, dependencies.schedulerSource, settingsReader, this.deviceInfo, appModule.workSource, this.userProvider, clientSwitch, clientFactory, dependencies.consentSource, appModule.timingSource, dependencies.clientSwitch, appModule.settingsSource));
        PairFactory schedulerPair = new PairFactory(this.schedulerProvider, executorFactory, 0);
        this.videoProvider = CachingProvider.wrap(new VideoFactory(dependencies.contextFactory, dependencies.deviceSource, dependencies.mediaSource, settingsReader, this.deviceInfo, dependencies.networkSource));
        this.audioProvider = CachingProvider.wrap(new AudioFactory(dependencies.contextFactory, dependencies.deviceSource, settingsReader, this.deviceInfo, dependencies.networkSource, dependencies.audioSource, appModule.globalSource, 2));
        // Video and audio are combined here and, with executorFactory in between, again in
        // mediaEvent, mediaState and mediaLoad. All four therefore depend on both providers being
        // assigned.
        this.mediaProvider = CachingProvider.wrap(new MergeFactory(this.videoProvider, executorFactory, this.audioProvider, 1));
        this.identityProvider2 = ProviderCombinations.combine(this.analyticsProvider, dependencies.timeProvider, 3);
        this.consentProvider3 = CachingProvider.wrap(new AnalyticsPairFactory(this.analyticsProvider, dependencies.timeProvider, 2));
        List fontList = ListUtils.withCapacity(1);
        List fontSetList = ListUtils.withCapacity(1);
        fontSetList.add(appModule.fontSets);
        fontList.add(this.consentProvider3);
        ListenerSetFactory fontSet = new ListenerSetFactory(fontList, fontSetList);
        // fontProvider is built from a set holding consentProvider3 and appModule.fontSets, plus
        // deviceInfo. fontBound then wraps it with executorFactory for the pipeline list.
        this.fontProvider = CachingProvider.wrap(new SetBoundFactory(fontSet, this.deviceInfo, 4));
        SetBoundFactory fontBound = new SetBoundFactory(this.fontProvider, executorFactory, 1);
        CombinedFactory schedulerCombined = new CombinedFactory(this.schedulerProvider, executorFactory, 0);
        this.bitmapProvider = CachingProvider.wrap(new ContextBoundFactory(this.cacheProvider, executorFactory, this.clockProvider, 1));
        // filterProvider reaches three listener sets through client wrappers: filterEvents goes to
        // the pipeline set, filterQueue to the event set and filterLink to the sink set.
        this.filterProvider = CachingProvider.wrap(new NetworkFactory(dependencies.contextFactory, clientFactory, this.deviceInfo, dependencies.applicationFactory, DefaultFactories.mainFactory));
        ClientEventFactory filterEvents = new ClientEventFactory(adClientDeps, this.filterProvider, 0);
        // The pipeline set has seven single entries and three set entries. The appModule entries
        // come first in both lists, followed by providers from this component.
        List pipelineList = ListUtils.withCapacity(7);
        List pipelineSetList = ListUtils.withCapacity(3);
        pipelineList.add(appModule.pipelineListeners);
        pipelineList.add(appModule.pipelineExtras);
        pipelineSetList.add(appModule.pipelineSets);
        pipelineSetList.add(appModule.pipelineSharedSets);
        pipelineList.add(this.mediaProvider);
        pipelineList.add(this.identityProvider2);
        pipelineList.add(fontBound);
        pipelineList.add(schedulerCombined);
        pipelineSetList.add(this.bitmapProvider);
        pipelineList.add(filterEvents);
        this.pipelineProvider = android.support.v4.media.a_2.f(new ListenerSetFactory(pipelineList, pipelineSetList), 3);
        // adapterProvider takes pipelineProvider, so the pipeline set must be complete first. The
        // adapter then feeds the renderer (adapterBridge), parser (adapterLink), encoder
        // (adapterResult) and state (adapterResultFactory) sets, and the adapter registry read in
        // createSignalCollector.
        this.adapterProvider = CachingProvider.wrap(new AdapterFactory(this.pipelineProvider, this.deviceInfo, dependencies.schedulerSource, executorFactory, 0));
        ClientBridgeFactory adapterBridge = new ClientBridgeFactory(adClientDeps, this.adapterProvider, 1);
        FrameFactory frameFactory = new FrameFactory(dependencies.contextFactory, appModule.layoutFactory);
        ClientDataFactory clientData = new ClientDataFactory(adClientDeps);
        // The observable is built from a frame factory that combines the context factory and
        // appModule's layout factory. Its value is read directly in createSignalCollector, and
        // observableLink puts it into the renderer set.
        this.observableEntity = CachingProvider.wrap(new ObservableFactory(frameFactory, dependencies.contextFactory, dependencies.displaySource, clientData, DefaultFactories.mainFactory, 0));
        EventLinkFactory observableLink = new EventLinkFactory(adClientDeps, this.observableEntity, executorFactory, 1);
        // The renderer set has five single entries (two from appModule, then network,
        // schedulerPair and observableLink) and three set entries (two from appModule, then
        // adapterBridge).
        List rendererList = ListUtils.withCapacity(5);
        List rendererSetList = ListUtils.withCapacity(3);
        rendererList.add(this.appModule.rendererListeners);
        rendererSetList.add(this.appModule.rendererSets);
        rendererSetList.add(this.appModule.rendererSharedSets);
        rendererList.add(this.appModule.rendererExtras);
        rendererList.add(this.networkProvider);
        rendererList.add(schedulerPair);
        rendererSetList.add(adapterBridge);
        rendererList.add(observableLink);
        ListenerSetFactory rendererSet = new ListenerSetFactory(rendererList, rendererSetList);
        // rendererProvider is also the input of renderEventProvider and of managerProvider, and
        // both loaders read it.
        this.rendererProvider = CachingProvider.wrap(new SetWrapperFactory(rendererSet, 3));
        this.mediaEventProvider = CachingProvider.wrap(new MediaLinkFactory(this.videoProvider, executorFactory, this.audioProvider, 1));
        this.analyticsEventProvider = CachingProvider.wrap(new AnalyticsPairFactory(this.analyticsProvider, this.dependencies.timeProvider, 1));
        AnalyticsPairFactory schedulerAnalytics = new AnalyticsPairFactory(this.schedulerProvider, executorFactory, 0);
        // The identity set combines appModule's identity listeners and extras with the
        // media-event, analytics-event and scheduler-analytics providers. It has five single
        // entries and two set entries.
        List identityList = ListUtils.withCapacity(5);
        List identitySetList = ListUtils.withCapacity(2);
        identityList.add(this.appModule.identityListeners);
        identityList.add(this.appModule.identityExtras);
        identitySetList.add(this.appModule.identitySets);
        identitySetList.add(this.appModule.identitySharedSets);
        identityList.add(this.mediaEventProvider);
        identityList.add(this.analyticsEventProvider);
        identityList.add(schedulerAnalytics);
        // identityProvider is read by both loaders, by getIdentity and by managerProvider.
        this.identityProvider = android.support.v4.media.a_2.f(new ListenerSetFactory(identityList, identitySetList), 2);
        this.deviceSignalProvider = CachingProvider.wrap(new DeviceLinkFactory(this.deviceInfo, this.dependencies.userSource, 1));
        // deviceSignalIndexed is the only single entry of the notifier set, which getNotifier
        // returns. appModule.notifierSets is its only set entry.
        IndexedFactory deviceSignalIndexed = new IndexedFactory(this.deviceSignalProvider, executorFactory, 3);
        List notifierList = ListUtils.withCapacity(1);
        List notifierSetList = ListUtils.withCapacity(1);
        notifierSetList.add(this.appModule.notifierSets);
        notifierList.add(deviceSignalIndexed);
        this.notifierProvider = androidx.fragment.app.a1_2.g(new ListenerSetFactory(notifierList, notifierSetList), 3);
        this.consentProvider = ProviderCombinations.combine(this.analyticsProvider, this.dependencies.timeProvider, 4);
        List privacyList = ListUtils.withCapacity(1);
        List privacySetList = ListUtils.withCapacity(1);
        privacySetList.add(this.appModule.privacySets);
        privacyList.add(this.consentProvider);
        ListenerSetFactory privacySet = new ListenerSetFactory(privacyList, privacySetList);
        // privacyProvider wraps a set of one provider (consentProvider) and one appModule set.
        // Both loaders and managerProvider read it.
        this.privacyProvider = CachingProvider.wrap(new PrivacyFactory(privacySet, 2));
        this.requestSignalsProvider = CachingProvider.wrap(new RequestLinkFactory(this.requestInfo, this.bannerProvider, 1));
        ContextPairFactory schedulerContext = new ContextPairFactory(this.schedulerProvider, executorFactory, 2);
        ClientQueueFactory filterQueue = new ClientQueueFactory(adClientDeps, this.filterProvider, 4);
        DisplayFactory adapterDisplay = new DisplayFactory(adClientDeps, this.appModule.contextProvider, this.dependencies.applicationFactory, this.deviceInfo, this.appModule.layoutFactory, 1);
        // The event set has eight single entries: four from appModule, then requestSignals,
        // schedulerContext, filterQueue and adapterDisplay. It also has three appModule set
        // entries.
        List eventList = ListUtils.withCapacity(8);
        List eventSetList = ListUtils.withCapacity(3);
        eventList.add(this.appModule.eventListeners);
        eventList.add(this.appModule.eventExtras);
        eventList.add(this.appModule.eventHandlers);
        eventSetList.add(this.appModule.eventSets);
        eventSetList.add(this.appModule.eventSharedSets);
        eventSetList.add(this.appModule.eventGlobalSets);
        eventList.add(this.appModule.eventObservers);
        eventList.add(this.requestSignalsProvider);
        eventList.add(schedulerContext);
        eventList.add(filterQueue);
        eventList.add(adapterDisplay);
        ListenerSetFactory eventSet = new ListenerSetFactory(eventList, eventSetList);
        // eventListenerProvider is read by createSignalCollector and by both loaders.
        this.eventListenerProvider = CachingProvider.wrap(new SwitchFactory(eventSet, 2));
        this.renderEventProvider = CachingProvider.wrap(new RenderFactory(this.rendererProvider, 3));
        // requestState needs renderEventProvider, so the line above must come first. requestState
        // becomes the first single entry of the sink set.
        RequestStateFactory requestState = new RequestStateFactory(this.requestInfo, this.renderEventProvider, 2);
        this.tokenEventProvider = ProviderBinder.bind(this.analyticsProvider, this.dependencies.timeProvider, 3);
        this.cacheEventProvider = CachingProvider.wrap(new CacheLinkFactory(this.cacheProvider, executorFactory, this.clockProvider, 0));
        ClientLinkFactory filterLink = new ClientLinkFactory(adClientDeps, this.filterProvider, 1);
        // The sink set holds requestState, tokenEvent and filterLink as single entries, and
        // appModule.sinkSets and cacheEvent as set entries. Its provider is shared by getAdSlot,
        // configHolderProvider, both loaders and managerProvider.
        List sinkList = ListUtils.withCapacity(3);
        List sinkSetList = ListUtils.withCapacity(2);
        sinkSetList.add(this.appModule.sinkSets);
        sinkList.add(requestState);
        sinkList.add(this.tokenEventProvider);
        sinkSetList.add(this.cacheEventProvider);
        sinkList.add(filterLink);
        this.sinkProvider = androidx.fragment.app.a1_2.g(new ListenerSetFactory(sinkList, sinkSetList), 2);
        // The validator set has no single entries. Its only content is appModule.validatorSets.
        List validatorList = ListUtils.withCapacity(0);
        List validatorSetList = ListUtils.withCapacity(1);
        validatorSetList.add(this.appModule.validatorSets);
        ListenerSetFactory validatorSet = new ListenerSetFactory(validatorList, validatorSetList);
        this.validatorProvider = CachingProvider.wrap(new ValidatorFactory(validatorSet));
        this.mediaStateProvider = CachingProvider.wrap(new MediaStateFactory(this.videoProvider, executorFactory, this.audioProvider, 1));
        RequestLinkFactory adapterLink = new RequestLinkFactory(adClientDeps, this.adapterProvider, 3);
        List parserList = ListUtils.withCapacity(1);
        List parserSetList = ListUtils.withCapacity(1);
        parserList.add(this.mediaStateProvider);
        parserSetList.add(adapterLink);
        ListenerSetFactory parserSet = new ListenerSetFactory(parserList, parserSetList);
        this.parserProvider = CachingProvider.wrap(new DispatchFactory(parserSet, 2));
        this.encoderProvider = CachingProvider.wrap(new CombinedFactory(this.analyticsProvider, this.dependencies.timeProvider, 1));
        SchedulerLinkFactory schedulerLink = new SchedulerLinkFactory(this.schedulerProvider, executorFactory, 1);
        AdapterLinkFactory adapterResult = new AdapterLinkFactory(this.adapterProvider, 0);
        // decoderProvider is used three ways: through decoderBridge in the encoder set, through
        // decoderResult in the exporter set, and directly in createSignalCollector.
        this.decoderProvider = CachingProvider.wrap(new IndexedFactory(this.dependencies.contextFactory, this.appModule.settingsSource, 11));
        ClientBridgeFactory decoderBridge = new ClientBridgeFactory(adClientDeps, this.decoderProvider, 0);
        List encoderList = ListUtils.withCapacity(3);
        List encoderSetList = ListUtils.withCapacity(2);
        encoderSetList.add(this.appModule.encoderSets);
        encoderList.add(this.encoderProvider);
        encoderList.add(schedulerLink);
        encoderSetList.add(adapterResult);
        encoderList.add(decoderBridge);
        ListenerSetFactory encoderSet = new ListenerSetFactory(encoderList, encoderSetList);
        // The encoder set is not kept as a field. After this wrapper it reaches the component only
        // through handlerProvider.
        CompositeSetFactory encoderComposite = new CompositeSetFactory(encoderSet);
        this.mediaLoadProvider = CachingProvider.wrap(new MediaLinkFactory(this.videoProvider, executorFactory, this.audioProvider, 0));
        List handlerList = ListUtils.withCapacity(1);
        // The handler set has one single entry, mediaLoadProvider, and no set entries.
        List handlerSetList = ListUtils.withCapacity(0);
        handlerList.add(this.mediaLoadProvider);
        ListenerSetFactory handlerSet = new ListenerSetFactory(handlerList, handlerSetList);
        this.handlerProvider = CachingProvider.wrap(new HandlerFactory(encoderComposite, handlerSet, executorFactory, this.dependencies.schedulerSource, 0));
        // The logger provider flows through dispatchProvider and dispatchSwitch into the exporter
        // set, and the exporter is combined with sinkProvider into configHolderProvider. getConfig
        // returns that combined value.
        this.dispatchProvider = CachingProvider.wrap(new DispatchFactory(this.loggerProvider, 3));
        SwitchFactory dispatchSwitch = new SwitchFactory(this.dispatchProvider, 4);
        ResultFactory decoderResult = new ResultFactory(this.decoderProvider, 0);
        List exporterList = ListUtils.withCapacity(1);
        List exporterSetList = ListUtils.withCapacity(1);
        exporterSetList.add(dispatchSwitch);
        exporterList.add(decoderResult);
        this.exporterProvider = android.support.v4.media.a_2.f(new ListenerSetFactory(exporterList, exporterSetList), 5);
        this.configHolderProvider = CachingProvider.wrap(new CombinedFactory(this.sinkProvider, this.exporterProvider, 2));
        this.cacheLoadProvider = CachingProvider.wrap(new CacheLoadFactory(this.cacheProvider, executorFactory, this.clockProvider, 0));
        ResultFactory adapterResultFactory = new ResultFactory(this.adapterProvider, 1);
        // The state set has no single entries and three set entries: appModule.stateSets,
        // cacheLoad and adapterResultFactory.
        List stateList = ListUtils.withCapacity(0);
        List stateSetList = ListUtils.withCapacity(3);
        stateSetList.add(this.appModule.stateSets);
        stateSetList.add(this.cacheLoadProvider);
        stateSetList.add(adapterResultFactory);
        ListenerSetFactory stateSet = new ListenerSetFactory(stateList, stateSetList);
        this.stateProvider = CachingProvider.wrap(new MediaLinkFactory(this.appModule.contextProvider, stateSet, this.deviceInfo, 2));
        // containerProvider is the only user of sharedCache. It is read by formatterProvider on
        // the next line and by managerProvider.
        this.containerProvider = CachingProvider.wrap(new DisplayFactory(this.sharedCache, this.appModule.contextProvider, this.dependencies.applicationFactory, this.deviceInfo, this.dependencies.platformFactory, 0));
        this.formatterProvider = CachingProvider.wrap(new EventLinkFactory(this.formatter, this.appModule.contextProvider, this.containerProvider, 0));
        ClientEventFactory clockEvents = new ClientEventFactory(adClientDeps, this.dependencies.timeProvider, 1);
        List lifecycleList = ListUtils.withCapacity(1);
        List lifecycleSetList = ListUtils.withCapacity(1);
        lifecycleSetList.add(this.appModule.lifecycleSets);
        lifecycleList.add(clockEvents);
        this.lifecycleProvider = android.support.v4.media.a_2.f(new ListenerSetFactory(lifecycleList, lifecycleSetList), 4);
        // This comes last because the manager factory takes seventeen inputs. Nine of them are
        // providers from this constructor: identity, renderer, sink, state, cache, formatter,
        // container, lifecycle and privacy. getNetworkClient returns its value.
        this.managerProvider = CachingProvider.wrap(new ManagerFactory(this.identityProvider, this.rendererProvider, this.appModule.requestQueueProvider, this.sinkProvider, this.appModule.appListenersProvider, this.dependencies.timeProvider, this.stateProvider, this.cacheProvider, this.formatterProvider, this.containerProvider, this.dependencies.consentSource, this.lifecycleProvider, this.dependencies.networkSource, this.dependencies.userSource, this.dependencies.mediaSource, this.dependencies.audioSource, this.privacyProvider));
    }

    @Override
    public final SignalCollector createSignalCollector() {
        // The configuration and response come from sdkSettings and are each checked with
        // NullChecks.checkNotNull before any provider is read.
        AdConfiguration config = (AdConfiguration) this.sdkSettings.adConfig;
        NullChecks.checkNotNull(config);
        AdResponseData response = (AdResponseData) this.sdkSettings.adResponse;
        NullChecks.checkNotNull(response);
        EventLogger logger = (EventLogger) this.loggerProvider.get();
        EventListenerSet eventListeners = (EventListenerSet) this.eventListenerProvider.get();
        SessionTracker sessionTracker = this.appModule.appState.sessionTracker;
        // The response is read from sdkSettings a second time and checked on its own. It is then
        // combined with the ad unit, the history store, a newly created ResponseInfo and the SDK
        // version string into ResponseMetadata.
        AdResponseData metadataResponse = (AdResponseData) this.sdkSettings.adResponse;
        NullChecks.checkNotNull(metadataResponse);
        String adUnit = (String) this.sdkSettings.adUnit;
        HistoryStore history = (HistoryStore) this.appModule.historyProvider.get();
        ResponseInfo responseInfo = this.sdkSettings.createResponseInfo();
        String sdkVersion = (String) this.appModule.sdkVersionProvider.get();
        ResponseMetadata metadata = new ResponseMetadata(metadataResponse, adUnit, history, responseInfo, sdkVersion);
        AnalyticsTracker tracker = (AnalyticsTracker) this.analyticsProvider.get();
        int capacity = ListenerSet.defaultCapacity;
        // The adapter listener set holds the app's global listeners, followed by the recovery
        // handler bound to the background executor. That executor is null-checked before it is
        // paired.
        ListenerSetBuilder adapterBuilder = new ListenerSetBuilder(2);
        adapterBuilder.addAll(this.appModule.appState.globalListeners);
        RecoveryHandler recovery = (RecoveryHandler) this.appModule.recoveryProvider.get();
        AdExecutor background = AdExecutors.background;
        NullChecks.checkNotNull(background);
        adapterBuilder.add(new ListenerEntry(recovery, background));
        ListenerSet adapterSet = adapterBuilder.build();
        AdapterListeners adapterListeners = new AdapterListeners(adapterSet);
        // AdLoadInfo receives the eight values gathered above in this argument order. Reordering
        // them changes which value lands in which parameter wherever two share a type.
        AdLoadInfo loadInfo = new AdLoadInfo(config, response, logger, eventListeners, sessionTracker, metadata, tracker, adapterListeners);
        Context context = (Context) this.appModule.contextProvider.get();
        ClientInfo clientInfo = this.adClientDeps.clientInfo;
        // The observer set starts with the listeners the client returns for the current adapter
        // registry, which are null-checked. The observable state and the decoder state are then
        // added, both bound to the direct executor.
        ListenerSetBuilder observerBuilder = new ListenerSetBuilder(3);
        Set set = this.adClientDeps.listenersFor((AdapterRegistry) this.adapterProvider.get());
        NullChecks.checkNotNull(set);
        observerBuilder.addAll(set);
        ObservableState observable = (ObservableState) this.observableEntity.get();
        AdExecutor direct = AdExecutors.direct;
        observerBuilder.add(new ListenerEntry(observable, direct));
        DecoderState decoder = (DecoderState) this.decoderProvider.get();
        observerBuilder.add(new ListenerEntry(decoder, direct));
        ListenerSet observerSet = observerBuilder.build();
        ObserverSet observers = new ObserverSet(observerSet);
        EventReporter reporter = this.adClientDeps.reporter;
        NullChecks.checkNotNull(reporter);
        RenderEvents renderEvents = (RenderEvents) this.renderEventProvider.get();
        GlobalLog globalLog = (GlobalLog) this.dependencies.globalLogProvider.get();
        HandlerSet handlers = (HandlerSet) this.handlerProvider.get();
        // The collector combines the load info with the context, client info, observers, reporter,
        // render events, global log and handler set, so it reads eight providers or fields in one
        // call.
        return new SignalCollector(loadInfo, context, clientInfo, observers, reporter, renderEvents, globalLog, handlers);
    }

    /**
     * Reads ten values: nine from this component's providers and the app listeners from appModule.
     * Each is cast to the type BannerAdEvents expects, and a factory yielding another type would
     * fail here with a ClassCastException. createInterstitialLoader passes the identical list in
     * the same order.
     */
    public final BannerAdEvents createBannerLoader() {
        return new BannerAdEvents(
                (IdentityListeners) this.identityProvider.get(),
                (PrivacyListeners) this.privacyProvider.get(),
                (PipelineListeners) this.pipelineProvider.get(),
                (RendererListeners) this.rendererProvider.get(),
                (EventListenerSet) this.eventListenerProvider.get(),
                (AppListeners) this.appModule.appListenersProvider.get(),
                (SinkListeners) this.sinkProvider.get(),
                (ValidatorListeners) this.validatorProvider.get(),
                (ParserListeners) this.parserProvider.get(),
                (HandlerSet) this.handlerProvider.get());
    }

    /**
     * Same ten values and order as createBannerLoader. Only the constructed type differs, so a
     * change to one argument list needs the same change in the other.
     */
    public final InterstitialAdEvents createInterstitialLoader() {
        return new InterstitialAdEvents(
                (IdentityListeners) this.identityProvider.get(),
                (PrivacyListeners) this.privacyProvider.get(),
                (PipelineListeners) this.pipelineProvider.get(),
                (RendererListeners) this.rendererProvider.get(),
                (EventListenerSet) this.eventListenerProvider.get(),
                (AppListeners) this.appModule.appListenersProvider.get(),
                (SinkListeners) this.sinkProvider.get(),
                (ValidatorListeners) this.validatorProvider.get(),
                (ParserListeners) this.parserProvider.get(),
                (HandlerSet) this.handlerProvider.get());
    }

    @Override
    public final ConfigListeners getConfig() {
        // The value comes from configHolderProvider, which combines the sink provider with the
        // exporter provider.
        return (ConfigListeners) this.configHolderProvider.get();
    }

    public final SinkListeners getAdSlot() {
        // This is the same sink provider that both loaders and managerProvider read.
        return (SinkListeners) this.sinkProvider.get();
    }

    public final EventLogger getEventLogger() {
        // This is the same logger provider whose value createSignalCollector places in AdLoadInfo.
        return (EventLogger) this.loggerProvider.get();
    }

    public final NetworkManager getNetworkClient() {
        // The value comes from managerProvider, the last provider built in the constructor.
        return (NetworkManager) this.managerProvider.get();
    }

    @Override
    public final IdentityListeners getIdentity() {
        return (IdentityListeners) this.identityProvider.get();
    }

    @Override
    public final PipelineListeners getSettings() {
        // Returns the pipeline provider's value. Nothing here is read from sdkSettings.
        return (PipelineListeners) this.pipelineProvider.get();
    }

    @Override
    public final NotifierListeners getNotifier() {
        // The notifier set holds the indexed device-signal provider and appModule.notifierSets.
        return (NotifierListeners) this.notifierProvider.get();
    }
}
