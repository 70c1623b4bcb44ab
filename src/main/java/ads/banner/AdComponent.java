/*
 * Builds the object graph behind banner ads from a parent component and ten module objects. The
 * constructor creates one factory or provider per service in dependency order and passes earlier
 * providers into later factories. Some providers are grouped into lists, sets and string-keyed
 * maps, and the results are stored in public final fields. Later code resolves these through
 * get(). createSession and createSessionWithConfig hand the parent and this component to each new
 * session. getRenderer and getTemplateRenderer resolve the rendererRegistry and rendererSupplier
 * providers and cast what they return.
 */
package ads.banner;

import binding.BindingFactories;
import client.ClientFactories;
import collect.Lists;
import config.ConfigFactories;
import java.util.List;
import link.CachedFactories;
import sets.SetBuilder;

public final class AdComponent extends BaseAdComponent {
    /**
     * Parent component that supplies the shared inputs. Its fields (appContext, deviceInfo,
     * loggerInstance, userSettings and others) are read directly, and the static ParentComponent
     * accessors such as contextOf and deviceInfoOf read further bindings from it. The same object
     * is passed to every session this component creates.
     */
    public final ParentComponent AdComponent_dependencies;
    /**
     * Field initializers run before the constructor body, so self already refers to this component
     * when the constructor wraps it in InstanceProvider.of. It is also what each new session
     * receives.
     */
    public final AdComponent self = this;
    /**
     * The config module is kept as given. The constructor also passes it to FileFactory and
     * NativeConfigFactory, so the file set, the native recursive renderer and the preloader all
     * read this same module.
     */
    public final AdConfigModule AdComponent_config;
    /**
     * Wraps environmentModule. It is built before everything else because dozens of later
     * factories, from the request builder to the render pipeline and preview factory, take it as
     * an argument.
     */
    public final EnvironmentProvider AdComponent_environment;

    /**
     * ValueProvider fields hold the result of CachingProvider.of, LazyProvider.of,
     * BindingFactories.cached or CachedFactories.of over a factory. Code that needs the underlying
     * value calls get() and casts it, as the two renderer getters at the end of the class do.
     */
    public final ValueProvider AdComponent_timeProvider;
    public final ValueProvider AdComponent_idProvider;
    public final ValueProvider AdComponent_requestBuilder;
    /**
     * Built directly rather than wrapped in a provider, from the parent's logger, context and
     * device info plus environment, defaults, timeProvider and requestBuilder. It is handed
     * straight to AdRendererFactory.
     */
    public final EventLogger AdComponent_eventLogger;
    public final UrlBuilder AdComponent_urlBuilder;
    public final ValueProvider AdComponent_settingsProvider;
    public final ValueProvider AdComponent_adLoader;
    public final ValueProvider AdComponent_signalsProvider;
    public final ValueProvider AdComponent_rendererProvider;
    public final ValueProvider AdComponent_adRequestFactory;
    public final ValueProvider AdComponent_bannerProvider;
    public final ValueProvider AdComponent_measurementProvider;
    public final ValueProvider AdComponent_viewabilityProvider;
    public final ValueProvider AdComponent_signalCollector;
    public final ValueProvider AdComponent_networkProvider;
    public final ValueProvider AdComponent_clientInfoProvider;
    /**
     * One store instance shared by the session provider (through DataStoreFactory) and by
     * RouterFactory, so both work against the same storage.
     */
    public final DataStore AdComponent_dataStore;
    public final ValueProvider AdComponent_sessionProvider;
    public final ValueProvider AdComponent_consentProvider;
    public final ValueProvider AdComponent_appMeasurementProvider;
    public final ValueProvider AdComponent_optOutProvider;
    /**
     * Holds two string-keyed maps: one with the single "setAppMeasurementNPA" entry and one with
     * eight setting names. AdRendererFactory receives it.
     */
    public final SettingsStore AdComponent_settingsStore;
    public final ValueProvider AdComponent_privacyProvider;
    public final ValueProvider AdComponent_adServiceProvider;
    public final ValueProvider AdComponent_contextProvider;
    public final EventSenderFactory AdComponent_adEventSender;
    /**
     * Created with ofNullable because executorModule may be null. cacheProvider and the request
     * set's executorSource read the module through this provider rather than through the raw
     * constructor parameter.
     */
    public final InstanceProvider AdComponent_executorProvider;
    /**
     * Shared base for cacheLoader, signalProvider, clickProvider, overlayProvider, fraudProvider
     * and jsonParser. Each of these pairs it with the background executor, so they all resolve
     * through one cacheProvider instance.
     */
    public final ValueProvider AdComponent_cacheProvider;
    public final ValueProvider AdComponent_cacheLoader;
    public final ValueProvider AdComponent_threadPoolProvider;
    public final ValueProvider AdComponent_tokenProvider;
    public final ValueProvider AdComponent_sessionManagerProvider;
    public final BridgeFactory AdComponent_bridgeFactory;
    public final LoggerFactory AdComponent_loggerProvider;
    public final ValueProvider AdComponent_rendererConfigProvider;
    public final ExecutorBoundFactory AdComponent_webViewFactory;
    public final TagFactory AdComponent_tagProvider;
    public final ValueProvider AdComponent_tagCache;
    public final ValueProvider AdComponent_tagRequestProvider;
    public final AdPipelineFactory AdComponent_adPipeline;
    public final FileFactory AdComponent_fileProvider;
    public final FileCacheFactory AdComponent_fileCacheFactory;
    public final ValueProvider AdComponent_networkInterceptor;
    public final ValueProvider AdComponent_jsBridgeProvider;
    /**
     * Wraps jsBridgeProvider. MessageFactory receives both the holder and the provider, while
     * DynamicRendererFactory receives only the holder.
     */
    public final JsBridgeHolder AdComponent_jsBridgeHolder;
    public final MessageFactory AdComponent_messageProvider;
    public final EventBusFactory AdComponent_eventBusProvider;
    public final NetworkFactory AdComponent_timeoutProvider;
    public final ConsentFactory AdComponent_logProvider;
    public final FileCacheFactory AdComponent_bitmapFactory;
    public final MetricsFactory AdComponent_metricsProvider;
    public final TestModeFactory AdComponent_headerProvider;
    public final CacheLoaderFactory AdComponent_diskCacheFactory;
    public final ContextBoundFactory AdComponent_storageProvider;
    public final ValueProvider AdComponent_mediaProvider;
    public final ValueProvider AdComponent_staticAssetProvider;
    public final AdsRequestFactory AdComponent_adsRequestFactory;
    public final ValueProvider AdComponent_routerProvider;
    public final ValueProvider AdComponent_loaderProvider;
    public final ValueProvider AdComponent_rendererSupplier;
    public final ValueProvider AdComponent_configSupplier;
    public final ValueProvider AdComponent_dynamicRendererProvider;
    public final ValueProvider AdComponent_cookieProvider;
    public final ValueProvider AdComponent_renderTokenProvider;
    public final ValueProvider AdComponent_renderEventProvider;
    public final ValueProvider AdComponent_windowProvider;
    public final ValueProvider AdComponent_frameProvider;
    public final ValueProvider AdComponent_renderPipelineProvider;
    public final ValueProvider AdComponent_adPreloader;
    public final ValueProvider AdComponent_rendererRegistryProvider;
    public final ValueProvider AdComponent_signalProvider;
    public final ValueProvider AdComponent_experimentProvider;
    public final ValueProvider AdComponent_clickProvider;
    public final ValueProvider AdComponent_adFactoryProvider;
    public final ValueProvider AdComponent_trackingProvider;
    public final ValueProvider AdComponent_impressionProvider;

    public final ValueProvider AdComponent_eventProvider;
    /**
     * Distinct from rendererRegistryProvider. This field wraps AdRendererFactory and is what
     * getRenderer resolves, whereas rendererRegistryProvider is only passed into
     * AdRequestPipeline.
     */
    public final ValueProvider AdComponent_rendererRegistry;
    /**
     * The fields from here down combine listenerModule, rendererModule or viewModule with
     * networkProvider, jsBridgeProvider or cacheProvider. Several share a type and differ only in
     * the trailing integer, for example the three DisplayFactory fields take 0, 1 and 2. Field
     * names do not follow their types (logProvider is a ConsentFactory, cookieStore a
     * LoggerFactory), so identify each one by its assignment in the constructor.
     */
    public final BannerFactory AdComponent_nativeRendererProvider;
    public final DisplayFactory AdComponent_displayProvider;
    public final ViewabilityCheckerFactory AdComponent_viewabilityChecker;
    public final NetworkSignalFactory AdComponent_inAppProvider;
    public final DisplayFactory AdComponent_deviceProvider;
    public final ScreenFactory AdComponent_screenProvider;
    public final ValueProvider AdComponent_overlayProvider;
    public final ConsentFactory AdComponent_pingProvider;
    public final ConsentStoreFactory AdComponent_consentStore;
    public final EventSenderFactory AdComponent_analyticsSender;
    public final ValueProvider AdComponent_fraudProvider;
    public final FlagFactory AdComponent_flagProvider;
    public final UrlFactory AdComponent_urlProvider;
    public final LoggerFactory AdComponent_cookieStore;
    public final CleanerFactory AdComponent_clockProvider;
    public final DisplayFactory AdComponent_localeProvider;
    public final ValueProvider AdComponent_jsonProvider;
    public final ValueProvider AdComponent_jsonParser;
    public final ValueProvider AdComponent_vastProvider;
    public final SignalCollectorFactory AdComponent_vastParser;
    public final TimerFactory AdComponent_vastRenderer;
    public final TimerFactory AdComponent_vastRequester;
    public final ValueProvider AdComponent_bitmapProvider;
    public final ValueProvider AdComponent_headerProvider2;
    public final CleanerFactory AdComponent_cleaner2;
    public final EmptyFactory AdComponent_emptyProvider;
    public final IdleFactory AdComponent_idleProvider;
    public final StateFactory AdComponent_stateProvider;
    public final CleanerFactory AdComponent_alternateCleanerProvider;
    public final MetricsFactory AdComponent_webProvider;
    public final TimerFactory AdComponent_timerProvider;
    public final ValueProvider AdComponent_tickerProvider;

    /**
     * Assignments run in dependency order. A final field must be definitely assigned before the
     * constructor reads it through this., so moving a line above the assignment of a field it
     * reads fails to compile. Locals such as executor, defaults, fileSet and selfProvider likewise
     * have to be declared before their first use. Each factory object built here is created once
     * and shared by reference among every consumer it is passed to.
     */
    public AdComponent(ParentComponent dependencies, RequestInfoModule requestInfoModule, AdConfigModule configModule, ViewModule viewModule, EventModule eventModule, EventModule secondaryEventModule, ListenerModule listenerModule, RendererModule rendererModule, EnvironmentModule environmentModule, ExecutorModule executorModule, OptionalModule optionalModule) {
        this.AdComponent_dependencies = dependencies;
        this.AdComponent_config = configModule;
        this.AdComponent_environment = new EnvironmentProvider(environmentModule);
        // Reads dependencies.timeSource. The resulting provider is later shared by the event
        // logger, the ads request set, the render event provider, the request pipeline and the
        // preview factory.
        this.AdComponent_timeProvider = CachingProvider.of(new TimeProviderFactory(dependencies.timeSource, 4));
        this.AdComponent_idProvider = CachingProvider.of(ListenerModule.idFactory);
        // A single defaults instance reused by the request builder, event logger, file set, asset
        // renderer, recursive renderer and asset factory.
        DefaultsFactory defaults = CoreFactories.defaults;
        // Needs the environment and idProvider assigned on the two lines above. It feeds the event
        // logger, banner provider, message factory and threadPoolProvider.
        this.AdComponent_requestBuilder = CachingProvider.of(new RequestBuilderFactory(dependencies.requestSource, dependencies.appInfo, this.AdComponent_environment, this.AdComponent_idProvider, defaults, 0));
        // One background executor provider taken from ExecutorFactories. It is passed to most
        // factories below, so nearly every executor-bound binding shares it.
        BackgroundExecutorProvider executor = ExecutorFactories.backgroundExecutor;
        this.AdComponent_eventLogger = new EventLogger(dependencies.loggerInstance, dependencies.appContext, dependencies.deviceInfo, this.AdComponent_environment, defaults, this.AdComponent_timeProvider, this.AdComponent_requestBuilder);
        this.AdComponent_urlBuilder = new UrlBuilder(dependencies.appContext);
        this.AdComponent_settingsProvider = CachingProvider.of(ExecutorFactories.settingsFactory);
        // Depends on urlBuilder and settingsProvider assigned just above. adLoader is reused by
        // adRequestFactory, cacheProvider, the window provider and the viewable player.
        this.AdComponent_adLoader = CachingProvider.of(new AdLoaderFactory(dependencies.appContext, this.AdComponent_urlBuilder, dependencies.deviceInfo, SharedFactories.loaderConfig, this.AdComponent_settingsProvider, 1));
        this.AdComponent_signalsProvider = CachingProvider.of(SharedFactories.signalsFactory);
        this.AdComponent_rendererProvider = CachingProvider.of(CoreFactories.rendererFactory);
        // static read; initializes the map class before use
        int mapInitialSize = ProviderMap.INITIAL_SIZE;
        // Two-entry map keyed by SignalSource.SIGNALS and SignalSource.RENDERER. The constructor
        // argument 2 matches the two puts, and the built map is combined with adLoader in
        // SignalMapFactory.
        ProviderMapBuilder signalMap = new ProviderMapBuilder(2);
        signalMap.put(SignalSource.SIGNALS, this.AdComponent_signalsProvider);
        signalMap.put(SignalSource.RENDERER, this.AdComponent_rendererProvider);
        this.AdComponent_adRequestFactory = CachingProvider.of(new ExecutorBoundFactory(executor, new SignalMapFactory(this.AdComponent_adLoader, signalMap.build()), 6));
        // static read; initializes the set class before use
        int setInitialSize = ProviderSet.INITIAL_SIZE;
        // Banner set with two individual providers and an empty collection list. ProviderSet takes
        // the individual providers first and the collection providers second. Each newList size
        // equals the number of entries then added: 2 and 0 here, and 1 and 0 for the viewability
        // lists below.
        List bannerProviders = Lists.newList(2);
        List bannerCollections = Lists.newList(0);
        bannerProviders.add(CoreFactories.bannerFactory);
        bannerProviders.add(ClientFactories.bannerClient);
        this.AdComponent_bannerProvider = CachingProvider.of(new BannerFactory(this.AdComponent_requestBuilder, new ProviderSet(bannerProviders, bannerCollections), dependencies.bannerSource, 5));
        List viewabilityProviders = Lists.newList(1);
        List viewabilityCollections = Lists.newList(0);
        viewabilityProviders.add(CoreFactories.measurementFactory);
        // The viewability set is assembled here but consumed only two lines later.
        // measurementProvider must be assigned in between because ViewabilityFactory takes both,
        // and tokenProvider also reads measurementProvider.
        ProviderSet viewabilitySet = new ProviderSet(viewabilityProviders, viewabilityCollections);
        this.AdComponent_measurementProvider = CachingProvider.of(new MeasurementFactory(this.AdComponent_settingsProvider, 7));
        this.AdComponent_viewabilityProvider = CachingProvider.of(new ViewabilityFactory(viewabilitySet, this.AdComponent_measurementProvider, 10));
        // Ties the banner and viewability providers to the executor. The result enters the consent
        // set as an individual provider.
        this.AdComponent_signalCollector = CachingProvider.of(new SignalCollectorFactory(this.AdComponent_bannerProvider, executor, this.AdComponent_viewabilityProvider, 3));
        this.AdComponent_networkProvider = CachingProvider.of(new NetworkFactory(dependencies.networkSource, dependencies.loggerInstance, 8));
        // Kept as a local, never stored in a field. Its only use is as a collection provider in
        // the consent set. networkProvider itself also feeds the bridge, listener, ping, flag and
        // header factories.
        NetworkSignalFactory networkSignals = new NetworkSignalFactory(this.AdComponent_networkProvider, 1);
        this.AdComponent_clientInfoProvider = CachingProvider.of(ClientFactories.clientInfoFactory);
        this.AdComponent_dataStore = new DataStore(new StorageFactory(dependencies.appContext), dependencies.storageSource);
        DataStoreFactory dataStoreFactory = new DataStoreFactory(this.AdComponent_dataStore, dependencies.userSettings);
        // Session provider: SessionFactory over clientInfoProvider and the data store factory,
        // bound to the executor. It is the second individual provider of the consent set.
        this.AdComponent_sessionProvider = CachingProvider.of(new ExecutorBoundFactory(new SessionFactory(this.AdComponent_clientInfoProvider, dataStoreFactory), executor, 9));
        // Both consent lists hold two entries and are filled interleaved. adRequestFactory and
        // networkSignals go in as collection providers; signalCollector and sessionProvider go in
        // as individual providers.
        List consentProviders = Lists.newList(2);
        List consentCollections = Lists.newList(2);
        consentCollections.add(this.AdComponent_adRequestFactory);
        consentProviders.add(this.AdComponent_signalCollector);
        consentCollections.add(networkSignals);
        consentProviders.add(this.AdComponent_sessionProvider);
        ConsentSetFactory consentSet = new ConsentSetFactory(new ProviderSet(consentProviders, consentCollections));
        // consentProvider pairs the consent set with the executor and consentSource. It is the
        // most widely shared binding: it reaches the tag request provider, ads request factory,
        // both third-party renderers, the request pipeline and the renderer registry.
        this.AdComponent_consentProvider = CachingProvider.of(new ConsentFactory(executor, dependencies.consentSource, consentSet, 7));
        ProviderMapBuilder measurementNpaMap = new ProviderMapBuilder(1);
        // The key string is the lookup name, so renaming it changes which entry a lookup by that
        // name finds.
        measurementNpaMap.put("setAppMeasurementNPA", new MeasurementNpaFactory(dependencies.measurementSettings, 1));
        ProviderMap measurementNpaBindings = measurementNpaMap.build();
        this.AdComponent_appMeasurementProvider = CachingProvider.of(new AppMeasurementFactory(environmentModule, dependencies.appContext, 3));
        CookieFactory cookieFactory = new CookieFactory(this.AdComponent_appMeasurementProvider, 2);
        RenderInBrowserFactory renderInBrowser = new RenderInBrowserFactory(dependencies.browserSource, 0);
        this.AdComponent_optOutProvider = CachingProvider.of(new OptOutFactory(dependencies.userSettings, 0));
        // Eight string keys, matching the builder size 8. Three entries read testModeSource and
        // two read userSettings, using different factory classes or trailing integers. The keys
        // act as lookup names, so editing one detaches its factory from any lookup that uses the
        // old name.
        ProviderMapBuilder settingsMap = new ProviderMapBuilder(8);
        settingsMap.put("setCookie", cookieFactory);
        settingsMap.put("setRenderInBrowser", renderInBrowser);
        settingsMap.put("contentUrlOptedOutSetting", this.AdComponent_optOutProvider);
        settingsMap.put("contentVerticalOptedOutSetting", new MeasurementFactory(dependencies.userSettings, 0));
        settingsMap.put("setAppMeasurementConsentConfig", new TimeProviderFactory(dependencies.appContext, 0));
        settingsMap.put("setInspectorGesture", new CookieFactory(dependencies.testModeSource, 1));
        settingsMap.put("setTestMode", new TestModeFactory(dependencies.testModeSource, 1));
        settingsMap.put("setPolicyViolations", new TestModeFactory(dependencies.testModeSource, 0));
        this.AdComponent_settingsStore = new SettingsStore(measurementNpaBindings, settingsMap.build());
        // Built from four parent inputs and consumed only by adServiceProvider.
        AdServiceRequestFactory adServiceRequests = new AdServiceRequestFactory(dependencies.adServiceSource, dependencies.adServiceConfig, dependencies.adServiceNetwork, dependencies.adServiceLogger);
        // The same RenderInBrowserFactory class as the settings entry, here over idProvider. The
        // wrapped result is shared by adServiceProvider, the request pipeline and the renderer
        // registry.
        this.AdComponent_privacyProvider = CachingProvider.of(new RenderInBrowserFactory(this.AdComponent_idProvider, 6));
        this.AdComponent_adServiceProvider = CachingProvider.of(new AdServiceFactory(rendererModule, dependencies.bannerSource, adServiceRequests, this.AdComponent_privacyProvider, dependencies.adServicePolicy));
        // Context plus the parent's app info. It feeds adEventSender and messageProvider.
        this.AdComponent_contextProvider = CachingProvider.of(new ContextBoundFactory(dependencies.appContext, ParentComponent.appInfoOf(dependencies), 12));
        this.AdComponent_adEventSender = new EventSenderFactory(eventModule, this.AdComponent_contextProvider, 5);
        this.AdComponent_executorProvider = InstanceProvider.ofNullable(executorModule);
        this.AdComponent_cacheProvider = CachingProvider.of(new ViewabilityFactory(this.AdComponent_adLoader, this.AdComponent_executorProvider, 8));
        this.AdComponent_cacheLoader = CachingProvider.of(new CacheLoaderFactory(this.AdComponent_cacheProvider, executor, 4));
        // Uses BindingFactories.cached rather than CachingProvider.of. It is combined with the
        // executor and tokenProvider for the session manager, impression and vast providers.
        this.AdComponent_threadPoolProvider = BindingFactories.cached(this.AdComponent_requestBuilder, ParentComponent.threadPoolOf(dependencies), 9);
        this.AdComponent_tokenProvider = CachingProvider.of(new TokenFactory(this.AdComponent_measurementProvider, ParentComponent.tokenSourceOf(dependencies), ParentComponent.appInfoOf(dependencies), 2));
        this.AdComponent_sessionManagerProvider = CachingProvider.of(new SessionManagerFactory(this.AdComponent_threadPoolProvider, executor, this.AdComponent_tokenProvider, 0));
        // bridgeFactory and loggerProvider are added to the renderer set as collection providers,
        // not as individual providers.
        this.AdComponent_bridgeFactory = new BridgeFactory(listenerModule, this.AdComponent_networkProvider, executor, 2);
        this.AdComponent_loggerProvider = new LoggerFactory(rendererModule, 0);
        this.AdComponent_rendererConfigProvider = CachingProvider.of(new SignalCollectorFactory(ParentComponent.rendererConfigOf(dependencies), this.AdComponent_environment, this.AdComponent_idProvider, 4));
        this.AdComponent_webViewFactory = new ExecutorBoundFactory(this.AdComponent_rendererConfigProvider, executor, 7);
        // The tag chain is tagProvider, then tagCache, then tagRequestProvider together with
        // consentProvider. adPipeline and adsRequestFactory consume these.
        this.AdComponent_tagProvider = new TagFactory(this.AdComponent_appMeasurementProvider);
        this.AdComponent_tagCache = CachingProvider.of(new ContextBoundFactory(this.AdComponent_appMeasurementProvider, this.AdComponent_tagProvider, 4));
        this.AdComponent_tagRequestProvider = CachedFactories.of(this.AdComponent_consentProvider, this.AdComponent_appMeasurementProvider, 11);
        this.AdComponent_adPipeline = new AdPipelineFactory(executor, this.AdComponent_environment, this.AdComponent_tagCache, ParentComponent.userSettingsOf(dependencies), 4);
        RequestInfoFactory requestInfo = new RequestInfoFactory(requestInfoModule);
        // Also passed to rendererRegistryProvider and, wrapped in a CookieFactory, used as the
        // collection provider of the file set.
        this.AdComponent_fileProvider = new FileFactory(configModule);
        // One collection provider and one individual provider, matching builder(1, 1). The same
        // set instance is passed to fileCacheFactory, logProvider and headerProvider.
        SetBuilder fileSetBuilder = ProviderSet.builder(1, 1);
        fileSetBuilder.addCollectionProvider(new CookieFactory(this.AdComponent_fileProvider, 4));
        fileSetBuilder.addProvider(defaults);
        ProviderSet fileSet = fileSetBuilder.build();
        this.AdComponent_fileCacheFactory = new FileCacheFactory(executor, requestInfo, this.AdComponent_appMeasurementProvider, fileSet, 4);
        // Interceptor chain: networkInterceptor, then jsBridgeProvider through CachedFactories.of,
        // then jsBridgeHolder. The holder has to be built after the provider it wraps.
        this.AdComponent_networkInterceptor = CachingProvider.of(new NetworkInterceptorFactory(ParentComponent.interceptorSourceOf(dependencies), ParentComponent.appInfoOf(dependencies), this.AdComponent_environment, 3));
        this.AdComponent_jsBridgeProvider = CachedFactories.of(ParentComponent.interceptorSourceOf(dependencies), this.AdComponent_networkInterceptor, 2);
        this.AdComponent_jsBridgeHolder = new JsBridgeHolder(this.AdComponent_jsBridgeProvider);
        this.AdComponent_messageProvider = new MessageFactory(this.AdComponent_jsBridgeHolder, ParentComponent.messageSourceOf(dependencies), this.AdComponent_jsBridgeProvider, this.AdComponent_contextProvider, this.AdComponent_environment, this.AdComponent_requestBuilder, 1);
        this.AdComponent_eventBusProvider = new EventBusFactory(ParentComponent.eventBusSourceOf(dependencies), this.AdComponent_environment, ParentComponent.contextOf(dependencies), ParentComponent.eventBusTargetOf(dependencies), 3);
        this.AdComponent_timeoutProvider = new NetworkFactory(ParentComponent.interceptorSourceOf(dependencies), this.AdComponent_environment, 13);
        this.AdComponent_logProvider = new ConsentFactory(executor, ParentComponent.contextOf(dependencies), fileSet, 3);
        this.AdComponent_bitmapFactory = new FileCacheFactory(executor, ParentComponent.bitmapSourceOf(dependencies), ParentComponent.bitmapCacheOf(dependencies), ParentComponent.bitmapDecoderOf(dependencies), 2);
        this.AdComponent_metricsProvider = new MetricsFactory(this.AdComponent_appMeasurementProvider, executor, 6);
        this.AdComponent_headerProvider = new TestModeFactory(fileSet, 7);
        this.AdComponent_diskCacheFactory = new CacheLoaderFactory(executor, new DiskCacheEnvironment(environmentModule), 7);
        this.AdComponent_storageProvider = new ContextBoundFactory(ParentComponent.contextOf(dependencies), executor, 9);
        // The locals from here to contextConsent exist only to fill the ads request set below, and
        // none is stored in a field.
        MetricsFactory tagMetrics = new MetricsFactory(this.AdComponent_tagProvider, this.AdComponent_tagCache, 8);
        ExecutorSourceFactory executorSource = new ExecutorSourceFactory(this.AdComponent_executorProvider, 7);
        AdPipelineFactory devicePipeline = new AdPipelineFactory(executor, this.AdComponent_environment, ParentComponent.deviceInfoOf(dependencies), ParentComponent.appInfoOf(dependencies), 3);
        ContextBoundFactory executorContext = new ContextBoundFactory(executor, ParentComponent.contextOf(dependencies), 8);
        this.AdComponent_mediaProvider = CachingProvider.of(new NetworkInterceptorFactory(ParentComponent.mediaSourceOf(dependencies), ParentComponent.contextOf(dependencies), executor, 6));
        MediaFactory mediaFactory = new MediaFactory(this.AdComponent_mediaProvider, executor, 6);
        SessionManagerFactory deviceSession = new SessionManagerFactory(executor, ParentComponent.contextOf(dependencies), ParentComponent.deviceInfoOf(dependencies), 4);
        CacheLoaderFactory contextCache = new CacheLoaderFactory(executor, ParentComponent.contextOf(dependencies), 8);
        OptOutFactory executorOptOut = new OptOutFactory(executor, 7);
        ConsentFactory eventConsent = new ConsentFactory(ParentComponent.eventSourceOf(dependencies), executor, ParentComponent.contextOf(dependencies), 5);
        ExecutorSourceFactory plainExecutorSource = new ExecutorSourceFactory(executor, 6);
        MetricsFactory metricsSource = new MetricsFactory(executor, ParentComponent.metricsSourceOf(dependencies), 7);
        ContextBoundFactory eventBusContext = new ContextBoundFactory(executor, ParentComponent.eventBusTargetOf(dependencies), 7);
        this.AdComponent_staticAssetProvider = CachingProvider.of(new MeasurementNpaFactory(ParentComponent.bitmapSourceOf(dependencies), 6));
        DynamicRendererFactory assetRenderer = new DynamicRendererFactory(executor, ParentComponent.assetSourceOf(dependencies), defaults, ParentComponent.rendererSourceOf(dependencies), this.AdComponent_appMeasurementProvider, this.AdComponent_environment, this.AdComponent_staticAssetProvider, ParentComponent.bitmapSourceOf(dependencies), ParentComponent.rendererTargetOf(dependencies), 1);
        ContextBoundFactory contextAsset = new ContextBoundFactory(executor, ParentComponent.contextOf(dependencies), 11);
        // optionalModule goes through ofNullable, so the constructor accepts a null optional
        // module here just as it does for the executor module.
        TestModeFactory optionalFactory = new TestModeFactory(InstanceProvider.ofNullable(optionalModule), 8);
        NetworkFactory settingsNetwork = new NetworkFactory(this.AdComponent_settingsProvider, this.AdComponent_idProvider, 14);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(executor, ParentComponent.recursiveSourceOf(dependencies), this.AdComponent_environment, defaults, 3);
        CacheLoaderFactory rendererConfigCache = new CacheLoaderFactory(executor, ParentComponent.rendererConfigOf(dependencies), 6);
        AssetFactory assetFactory = new AssetFactory(executor, ParentComponent.assetSourceOf(dependencies), defaults, this.AdComponent_appMeasurementProvider, this.AdComponent_environment, ParentComponent.executorOf(dependencies), 0);
        ContextBoundFactory environmentContext = new ContextBoundFactory(executor, this.AdComponent_environment, 10);
        FileCacheFactory assetCache = new FileCacheFactory(ParentComponent.contextOf(dependencies), ParentComponent.eventBusTargetOf(dependencies), ParentComponent.assetSourceOf(dependencies), executor, 3);
        TokenFactory tokenTarget = new TokenFactory(executor, this.AdComponent_environment, ParentComponent.tokenTargetOf(dependencies), 4);
        CookieFactory contextCookie = new CookieFactory(ParentComponent.contextOf(dependencies), 5);
        ConsentFactory contextConsent = new ConsentFactory(ParentComponent.contextOf(dependencies), executor, this.AdComponent_environment, 4);
        // 37 individual providers and no collection providers, matching the builder arguments (37,
        // 0); keep both numbers equal to the add calls when editing the list. Entries mix stored
        // fields, locals built above and two bindings taken directly from the parent
        // (eventBusSourceOf and extraBindingOf).
        SetBuilder requestSetBuilder = ProviderSet.builder(37, 0);
        requestSetBuilder.addProvider(this.AdComponent_adPipeline);
        requestSetBuilder.addProvider(this.AdComponent_fileCacheFactory);
        requestSetBuilder.addProvider(this.AdComponent_messageProvider);
        requestSetBuilder.addProvider(this.AdComponent_eventBusProvider);
        requestSetBuilder.addProvider(this.AdComponent_timeoutProvider);
        requestSetBuilder.addProvider(this.AdComponent_logProvider);
        requestSetBuilder.addProvider(this.AdComponent_bitmapFactory);
        requestSetBuilder.addProvider(this.AdComponent_metricsProvider);
        requestSetBuilder.addProvider(this.AdComponent_headerProvider);
        requestSetBuilder.addProvider(this.AdComponent_diskCacheFactory);
        requestSetBuilder.addProvider(this.AdComponent_storageProvider);
        requestSetBuilder.addProvider(tagMetrics);
        requestSetBuilder.addProvider(executorSource);
        requestSetBuilder.addProvider(devicePipeline);
        requestSetBuilder.addProvider(executorContext);
        requestSetBuilder.addProvider(mediaFactory);
        requestSetBuilder.addProvider(deviceSession);
        requestSetBuilder.addProvider(ParentComponent.eventBusSourceOf(dependencies));
        requestSetBuilder.addProvider(contextCache);
        requestSetBuilder.addProvider(ParentComponent.extraBindingOf(dependencies));
        requestSetBuilder.addProvider(executorOptOut);
        requestSetBuilder.addProvider(eventConsent);
        requestSetBuilder.addProvider(plainExecutorSource);
        requestSetBuilder.addProvider(metricsSource);
        requestSetBuilder.addProvider(eventBusContext);
        requestSetBuilder.addProvider(assetRenderer);
        requestSetBuilder.addProvider(contextAsset);
        requestSetBuilder.addProvider(optionalFactory);
        requestSetBuilder.addProvider(settingsNetwork);
        requestSetBuilder.addProvider(recursiveRenderer);
        requestSetBuilder.addProvider(rendererConfigCache);
        requestSetBuilder.addProvider(assetFactory);
        requestSetBuilder.addProvider(environmentContext);
        requestSetBuilder.addProvider(assetCache);
        requestSetBuilder.addProvider(tokenTarget);
        requestSetBuilder.addProvider(contextCookie);
        requestSetBuilder.addProvider(contextConsent);
        ProviderSet requestSet = requestSetBuilder.build();
        // Wraps the 37-entry request set with the parent context, timeProvider and request target.
        // The result is the last argument of AdsRequestFactory.
        AdsRequestSetFactory requestSetFactory = new AdsRequestSetFactory(ParentComponent.contextOf(dependencies), requestSet, this.AdComponent_timeProvider, ParentComponent.requestTargetOf(dependencies));
        // Stored without a provider wrapper. The same instance goes to RouterFactory and to
        // AdRendererFactory.
        this.AdComponent_adsRequestFactory = new AdsRequestFactory(this.AdComponent_consentProvider, ParentComponent.deviceInfoOf(dependencies), this.AdComponent_tagProvider, this.AdComponent_urlBuilder, this.AdComponent_tagCache, this.AdComponent_tagRequestProvider, ParentComponent.userSettingsOf(dependencies), this.AdComponent_settingsProvider, requestSetFactory);
        RouterFactory routerFactory = new RouterFactory(ParentComponent.contextOf(dependencies), this.AdComponent_adsRequestFactory, this.AdComponent_clientInfoProvider, this.AdComponent_dataStore, ParentComponent.userSettingsOf(dependencies));
        // routerProvider is reused by loaderProvider (with the executor) and by bitmapProvider.
        this.AdComponent_routerProvider = CachingProvider.of(new RouterProviderFactory(routerFactory, ParentComponent.userSettingsOf(dependencies), 5));
        this.AdComponent_loaderProvider = CachingProvider.of(new MetricsFactory(this.AdComponent_routerProvider, executor, 4));
        // Five individual providers and two collection providers, matching builder(5, 2).
        SetBuilder rendererSetBuilder = ProviderSet.builder(5, 2);
        rendererSetBuilder.addProvider(this.AdComponent_adEventSender);
        rendererSetBuilder.addProvider(this.AdComponent_cacheLoader);
        rendererSetBuilder.addProvider(this.AdComponent_sessionManagerProvider);
        rendererSetBuilder.addCollectionProvider(this.AdComponent_bridgeFactory);
        rendererSetBuilder.addCollectionProvider(this.AdComponent_loggerProvider);
        rendererSetBuilder.addProvider(this.AdComponent_webViewFactory);
        rendererSetBuilder.addProvider(this.AdComponent_loaderProvider);
        // rendererSupplier is what getTemplateRenderer resolves. It is also an input of the
        // request pipeline, so both paths share one supplier.
        this.AdComponent_rendererSupplier = CachingProvider.of(new RendererSupplierFactory(rendererModule, rendererSetBuilder.build(), 2));
        ConfigEnvironment configEnvironment = new ConfigEnvironment(environmentModule);
        this.AdComponent_configSupplier = CachingProvider.of(ConfigFactories.configSupplier);
        // Combines the ad service, JS bridge holder, measurement, config environment and
        // configSupplier with four parent bindings. The result feeds only the request pipeline.
        this.AdComponent_dynamicRendererProvider = CachingProvider.of(new DynamicRendererFactory(this.AdComponent_adServiceProvider, ParentComponent.deviceInfoOf(dependencies), this.AdComponent_jsBridgeHolder, ParentComponent.messageSourceOf(dependencies), this.AdComponent_appMeasurementProvider, configEnvironment, this.AdComponent_configSupplier, ParentComponent.interceptorSourceOf(dependencies), ParentComponent.mediaSourceOf(dependencies), 2));
        NativeConfigFactory nativeConfig = new NativeConfigFactory(configModule);
        NativeEnvironment nativeEnvironment = new NativeEnvironment(environmentModule);
        NativeRendererFactory nativeRenderer = new NativeRendererFactory(rendererModule);
        // nativeConfig, nativeEnvironment and nativeRenderer are shared with adPreloader, so the
        // native recursive renderer and the preloader use the same three objects.
        RecursiveRendererFactory recursiveNative = new RecursiveRendererFactory(ParentComponent.executorOf(dependencies), nativeConfig, nativeEnvironment, nativeRenderer, 1);
        ProviderMapBuilder recursiveMap = ProviderMap.builder(1);
        recursiveMap.putProvider("RecursiveRendererNative", recursiveNative);
        ProviderMap recursiveRenderers = recursiveMap.build();
        // Provider over this component itself. At this point the fields assigned below are not yet
        // set, so nothing may read them from the component until the constructor has finished. It
        // is shared by the measurement interceptor, RTB tokens and first-party renderer.
        InstanceProvider selfProvider = InstanceProvider.of(this.self);
        NetworkInterceptorFactory measurementInterceptor = new NetworkInterceptorFactory(this.AdComponent_appMeasurementProvider, selfProvider, ParentComponent.measurementSourceOf(dependencies), 7);
        // Both third-party renderers take consentProvider and the thirdPartySource. The first adds
        // the RTB source and the measurement interceptor; the second adds static assets and RTB
        // tokens.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.AdComponent_consentProvider, ParentComponent.thirdPartySourceOf(dependencies), ParentComponent.rtbSourceOf(dependencies), measurementInterceptor);
        StaticAssetFactory staticAssets = new StaticAssetFactory(this.AdComponent_staticAssetProvider);
        TokenFactory rtbTokens = new TokenFactory(this.AdComponent_appMeasurementProvider, selfProvider, ParentComponent.deviceInfoOf(dependencies), 3);
        ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(this.AdComponent_consentProvider, ParentComponent.thirdPartySourceOf(dependencies), staticAssets, rtbTokens);
        // Two-entry map keyed "ThirdPartyRenderer" and "RtbRendererNative", matching builder(2).
        ProviderMapBuilder thirdPartyMap = ProviderMap.builder(2);
        thirdPartyMap.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyMap.putProvider("RtbRendererNative", rtbRenderer);
        ProviderMap thirdPartyRenderers = thirdPartyMap.build();
        // The only two fields wrapped with LazyProvider.of instead of CachingProvider.of. The
        // cookie provider feeds the render token provider, which feeds the viewable player.
        this.AdComponent_cookieProvider = LazyProvider.of(new CookieFactory(ParentComponent.contextOf(dependencies), 0));
        this.AdComponent_renderTokenProvider = LazyProvider.of(new BannerFactory(this.AdComponent_cookieProvider, ParentComponent.interceptorSourceOf(dependencies), executor, 1));
        // Render chain: renderEventProvider feeds windowProvider, and windowProvider feeds
        // renderPipelineProvider. The window and pipeline providers are both passed again to the
        // viewable player.
        this.AdComponent_renderEventProvider = CachingProvider.of(new AdPipelineFactory(ParentComponent.contextOf(dependencies), ParentComponent.assetSourceOf(dependencies), ParentComponent.renderEventSourceOf(dependencies), this.AdComponent_timeProvider, 0));
        ExecutorSourceFactory windowSource = new ExecutorSourceFactory(ParentComponent.windowSourceOf(dependencies), 1);
        this.AdComponent_windowProvider = CachingProvider.of(new WindowFactory(this.AdComponent_appMeasurementProvider, ParentComponent.mediaSourceOf(dependencies), this.AdComponent_renderEventProvider, ParentComponent.deviceInfoOf(dependencies), ParentComponent.displaySourceOf(dependencies), this.AdComponent_adLoader, windowSource));
        this.AdComponent_frameProvider = CachingProvider.of(SharedFactories.frameFactory);
        this.AdComponent_renderPipelineProvider = CachingProvider.of(new RenderPipelineFactory(this.AdComponent_environment, ParentComponent.measurementSourceOf(dependencies), this.AdComponent_windowProvider, this.AdComponent_appMeasurementProvider, ParentComponent.requestTargetOf(dependencies), ParentComponent.tokenSourceOf(dependencies), ParentComponent.pipelineSourceOf(dependencies), ParentComponent.pipelineTargetOf(dependencies), this.AdComponent_frameProvider));
        // One player instance shared by ViewablePlayerFactory and FirstPartyRendererSource. The
        // first-party renderer therefore works with the same player that its factory wraps.
        InternalViewablePlayer viewablePlayer = new InternalViewablePlayer(this.AdComponent_appMeasurementProvider, this.AdComponent_renderTokenProvider, ParentComponent.mediaSourceOf(dependencies), ParentComponent.deviceInfoOf(dependencies), ParentComponent.displaySourceOf(dependencies), this.AdComponent_adLoader, this.AdComponent_environment, this.AdComponent_renderPipelineProvider, this.AdComponent_windowProvider, ParentComponent.assetSourceOf(dependencies), ParentComponent.requestTargetOf(dependencies), ParentComponent.tokenSourceOf(dependencies), ParentComponent.pipelineSourceOf(dependencies), ParentComponent.pipelineTargetOf(dependencies), this.AdComponent_frameProvider);
        ViewablePlayerFactory viewablePlayerFactory = new ViewablePlayerFactory(viewablePlayer);
        FirstPartyRendererSource firstPartySource = new FirstPartyRendererSource(viewablePlayer, viewablePlayerFactory);
        // Combines selfProvider, the executor, the first-party source, the parent's first-party
        // source and frameProvider. It is registered under "FirstPartyRenderer".
        RequestBuilderFactory firstPartyRenderer = new RequestBuilderFactory(selfProvider, executor, firstPartySource, ParentComponent.firstPartySourceOf(dependencies), this.AdComponent_frameProvider, 1);
        ProviderMapBuilder firstPartyMap = ProviderMap.builder(1);
        firstPartyMap.putProvider("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRenderers = firstPartyMap.build();
        this.AdComponent_adPreloader = CachingProvider.of(new PreloaderFactory(ParentComponent.executorOf(dependencies), nativeEnvironment, nativeRenderer, nativeConfig, ParentComponent.windowSourceOf(dependencies), 0));
        // Combines the recursive, third-party and first-party maps with the preloader and
        // fileProvider. The result is passed only to AdRequestPipeline.
        this.AdComponent_rendererRegistryProvider = CachingProvider.of(new RendererRegistryFactory(recursiveRenderers, thirdPartyRenderers, firstPartyRenderers, this.AdComponent_adPreloader, this.AdComponent_fileProvider));
        // The request pipeline gathers consent, the ad service, both renderer suppliers, the
        // renderer registry, privacy and time into one object. It becomes an input of
        // AdRendererFactory.
        AdRequestPipeline requestPipeline = new AdRequestPipeline(ParentComponent.contextOf(dependencies), this.AdComponent_consentProvider, this.AdComponent_adServiceProvider, this.AdComponent_rendererSupplier, this.AdComponent_dynamicRendererProvider, ParentComponent.pipelineSourceOf(dependencies), this.AdComponent_rendererRegistryProvider, ParentComponent.assetSourceOf(dependencies), this.AdComponent_privacyProvider, this.AdComponent_timeProvider);
        AppMeasurementFactory viewMeasurement = new AppMeasurementFactory(viewModule, this.AdComponent_jsBridgeProvider, 2);
        this.AdComponent_signalProvider = CachingProvider.of(new ContextBoundFactory(this.AdComponent_cacheProvider, executor, 2));
        // Two individual providers, matching builder(2, 0). The set is wrapped by OptOutFactory to
        // form experimentProvider.
        SetBuilder experimentSetBuilder = ProviderSet.builder(2, 0);
        experimentSetBuilder.addProvider(viewMeasurement);
        experimentSetBuilder.addProvider(this.AdComponent_signalProvider);
        this.AdComponent_experimentProvider = CachingProvider.of(new OptOutFactory(experimentSetBuilder.build(), 4));
        // Built from a literal null, and passed to AdRendererFactory in the slot between
        // experimentProvider and compositeLoader.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextLoader contextLoader = new ContextLoader(ParentComponent.contextOf(dependencies));
        SettingsLoader settingsLoader = new SettingsLoader(ParentComponent.thirdPartySettingsOf(dependencies));
        // One preview renderer instance is shared by compositeLoader and measurementLoader.
        DynamicRendererFactory previewRenderer = new DynamicRendererFactory(ParentComponent.contextOf(dependencies), ParentComponent.measurementSourceOf(dependencies), executor, SharedFactories.localDefaults, ParentComponent.renderSettingsOf(dependencies), settingsLoader, ParentComponent.previewSourceOf(dependencies), Lists.noOp, ParentComponent.previewTargetOf(dependencies), 0);
        CompositeLoader compositeLoader = new CompositeLoader(contextLoader, previewRenderer);
        MeasurementRendererLoader measurementLoader = new MeasurementRendererLoader(new MeasurementLoader(this.AdComponent_appMeasurementProvider), previewRenderer);
        PreviewFactory previewFactory = new PreviewFactory(ParentComponent.contextOf(dependencies), this.AdComponent_environment, measurementLoader, executor, ParentComponent.assetSourceOf(dependencies), this.AdComponent_clientInfoProvider, this.AdComponent_timeProvider, 1);
        // The preview list has a single entry, previewFactory, and becomes the first argument of
        // EventDispatcherFactory.
        ProviderListBuilder previewListBuilder = ProviderList.builder();
        previewListBuilder.add(previewFactory);
        ProviderList previewList = previewListBuilder.build();
        AppViewFactory appView = new AppViewFactory(viewModule, this.AdComponent_jsBridgeProvider, 2);
        this.AdComponent_clickProvider = CachingProvider.of(new ViewabilityFactory(this.AdComponent_cacheProvider, executor, 7));
        this.AdComponent_adFactoryProvider = CachingProvider.of(new MessageFactory(ParentComponent.contextOf(dependencies), this.AdComponent_environment, ParentComponent.deviceInfoOf(dependencies), ParentComponent.userSettingsOf(dependencies), ParentComponent.bitmapCacheOf(dependencies), ParentComponent.previewTargetOf(dependencies), 0));
        this.AdComponent_trackingProvider = CachingProvider.of(new EventSenderFactory(secondaryEventModule, this.AdComponent_adFactoryProvider, 3));
        this.AdComponent_impressionProvider = CachingProvider.of(new NetworkInterceptorFactory(this.AdComponent_threadPoolProvider, executor, this.AdComponent_tokenProvider, 5));
        TokenFactory listenerTokens = new TokenFactory(listenerModule, this.AdComponent_networkProvider);
        IdleFactory rendererIdle = new IdleFactory(rendererModule, 1);
        NetworkFactory rendererConfigNetwork = new NetworkFactory(this.AdComponent_rendererConfigProvider, executor, 9);
        EventSourceFactory eventSource = new EventSourceFactory(ParentComponent.contextOf(dependencies), ParentComponent.eventSourceOf(dependencies));
        this.AdComponent_eventProvider = CachingProvider.of(new ExecutorBoundFactory(eventSource, executor, 8));
        // Six individual providers and two collection providers (listenerTokens and rendererIdle),
        // matching builder(6, 2).
        SetBuilder eventSetBuilder = ProviderSet.builder(6, 2);
        eventSetBuilder.addProvider(appView);
        eventSetBuilder.addProvider(this.AdComponent_clickProvider);
        eventSetBuilder.addProvider(this.AdComponent_trackingProvider);
        eventSetBuilder.addProvider(this.AdComponent_impressionProvider);
        eventSetBuilder.addCollectionProvider(listenerTokens);
        eventSetBuilder.addCollectionProvider(rendererIdle);
        eventSetBuilder.addProvider(rendererConfigNetwork);
        eventSetBuilder.addProvider(this.AdComponent_eventProvider);
        EventDispatcherFactory eventDispatcher = new EventDispatcherFactory(previewList, new EventSetFactory(eventSetBuilder.build()));
        // The final renderer binding, assembled from eleven inputs built above. getRenderer casts
        // its value to AdRenderer.
        this.AdComponent_rendererRegistry = CachingProvider.of(new AdRendererFactory(this.AdComponent_eventLogger, this.AdComponent_environment, this.AdComponent_consentProvider, this.AdComponent_settingsStore, requestPipeline, this.AdComponent_experimentProvider, emptyInstance, compositeLoader, this.AdComponent_adsRequestFactory, eventDispatcher, this.AdComponent_privacyProvider));
        // The remaining factories are stored directly except where CachingProvider.of appears.
        // None of them is read again inside the constructor.
        this.AdComponent_nativeRendererProvider = new BannerFactory(listenerModule, this.AdComponent_networkProvider);
        this.AdComponent_displayProvider = new DisplayFactory(rendererModule, 0);
        this.AdComponent_viewabilityChecker = new ViewabilityCheckerFactory(viewModule, this.AdComponent_jsBridgeProvider, 2);
        this.AdComponent_inAppProvider = new NetworkSignalFactory(this.AdComponent_networkProvider, 0);
        this.AdComponent_deviceProvider = new DisplayFactory(rendererModule, 1);
        this.AdComponent_screenProvider = new ScreenFactory(viewModule, this.AdComponent_jsBridgeProvider, 1);
        this.AdComponent_overlayProvider = CachingProvider.of(new ExecutorBoundFactory(this.AdComponent_cacheProvider, executor, 5));
        this.AdComponent_pingProvider = new ConsentFactory(listenerModule, this.AdComponent_networkProvider);
        this.AdComponent_consentStore = new ConsentStoreFactory(rendererModule, 0);
        this.AdComponent_analyticsSender = new EventSenderFactory(viewModule, this.AdComponent_jsBridgeProvider, 2);
        this.AdComponent_fraudProvider = CachingProvider.of(new RouterProviderFactory(this.AdComponent_cacheProvider, executor, 3));
        this.AdComponent_flagProvider = new FlagFactory(listenerModule, this.AdComponent_networkProvider);
        this.AdComponent_urlProvider = new UrlFactory(rendererModule, 0);
        this.AdComponent_cookieStore = new LoggerFactory(rendererModule, 1);
        this.AdComponent_clockProvider = new CleanerFactory(rendererModule, 2);
        this.AdComponent_localeProvider = new DisplayFactory(rendererModule, 2);
        this.AdComponent_jsonProvider = CachingProvider.of(new JsonFactory(viewModule, this.AdComponent_jsBridgeProvider, 0));
        this.AdComponent_jsonParser = CachingProvider.of(new MediaFactory(this.AdComponent_cacheProvider, executor, 5));
        this.AdComponent_vastProvider = CachingProvider.of(new BannerFactory(this.AdComponent_threadPoolProvider, executor, this.AdComponent_tokenProvider, 4));
        this.AdComponent_vastParser = new SignalCollectorFactory(listenerModule, this.AdComponent_networkProvider);
        this.AdComponent_vastRenderer = new TimerFactory(rendererModule, 1);
        this.AdComponent_vastRequester = new TimerFactory(rendererModule, 0);
        this.AdComponent_bitmapProvider = CachingProvider.of(new NetworkFactory(this.AdComponent_routerProvider, executor, 12));
        // Only collection providers, zero individual, matching builder(0, 2). The set is wrapped
        // by RenderInBrowserFactory with trailing integer 1, whereas the privacy provider uses 6.
        SetBuilder headerSetBuilder = ProviderSet.builder(0, 2);
        headerSetBuilder.addCollectionProvider(new HeaderFactory(listenerModule, this.AdComponent_networkProvider, 1));
        headerSetBuilder.addCollectionProvider(new UrlFactory(rendererModule, 1));
        this.AdComponent_headerProvider2 = CachingProvider.of(new RenderInBrowserFactory(headerSetBuilder.build(), 1));
        this.AdComponent_cleaner2 = new CleanerFactory(rendererModule, 0);
        this.AdComponent_emptyProvider = new EmptyFactory();
        this.AdComponent_idleProvider = new IdleFactory(rendererModule, 0);
        this.AdComponent_stateProvider = new StateFactory(rendererModule);
        this.AdComponent_alternateCleanerProvider = new CleanerFactory(rendererModule, 1);
        this.AdComponent_webProvider = new MetricsFactory(this.AdComponent_rendererConfigProvider, executor, 3);
        this.AdComponent_timerProvider = new TimerFactory(rendererModule, 2);
        // A single collection provider, matching builder(0, 1). The set is wrapped by
        // TimeProviderFactory to form tickerProvider.
        SetBuilder tickerSetBuilder = ProviderSet.builder(0, 1);
        tickerSetBuilder.addCollectionProvider(new TickerFactory(rendererModule, 1));
        this.AdComponent_tickerProvider = CachingProvider.of(new TimeProviderFactory(tickerSetBuilder.build(), 1));
    }

    @Override
    public final AdSession createSession(SessionConfig config, CreativeInfo creativeId, SessionListener listener) {
        // Each call builds a new AdSession from the parent and this component plus the caller's
        // config, creative and listener. No session is stored here.
        return new AdSession(AdComponent_dependencies, self, config, creativeId, listener);
    }

    @Override
    public final ConfiguredAdSession createSessionWithConfig(SessionConfig config, CreativeInfo creativeId, ConfiguredSessionListener listener) {
        // Same as createSession but with a ConfiguredSessionListener, producing a new
        // ConfiguredAdSession per call.
        return new ConfiguredAdSession(AdComponent_dependencies, self, config, creativeId, listener);
    }

    @Override
    public final AdRenderer getRenderer() {
        // Resolves the provider wrapping AdRendererFactory and casts the value. If that provider
        // ever returned something other than an AdRenderer, the cast would throw
        // ClassCastException.
        return (AdRenderer) this.AdComponent_rendererRegistry.get();
    }

    @Override
    public final TemplateRenderer getTemplateRenderer() {
        // Resolves the provider wrapping RendererSupplierFactory, the same binding the request
        // pipeline received, and casts it to TemplateRenderer.
        return (TemplateRenderer) this.AdComponent_rendererSupplier.get();
    }
}
