/*
 * Wires an ad-loading object graph. The constructor builds every provider field from the root
 * component, the per-component inputs, the request context, storage and clock, and the accessors
 * then hand out objects drawn from those providers. Providers are created strictly in dependency
 * order, because each factory is given the provider fields and locals built before it. The larger
 * providers are fed by ProviderSet groups of item providers and set providers. adLoader assembles
 * a new AdLoader on each call from request context values, several providers and two listener
 * sets, while signalList, telemetryReporter and adHolder just return what their providers yield.
 */
package ads.banner;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Overrides adLoader, signalList and telemetryReporter from BaseComponent; adHolder is added here.
 */
public final class AppComponent extends BaseComponent {

  /**
   * Root graph whose shared members, such as the context, handler, scheduler, worker, state,
   * key-value store, task runner and shared cache, are handed to many factories here and read by
   * adLoader.
   */
  public final RootComponent appModule;

  /**
   * Per-component inputs: the context, metrics, version, monitor and flags providers, the base
   * request, the environment, and other outside providers, including the items and sets merged
   * into the ProviderSet groups.
   */
  public final ComponentInputs inputs;

  /**
   * Created here and shared by the session, fetch and output-lifecycle factories; CoreFactory's
   * static timer, executor and time-source factories are used too.
   */
  public final CoreFactory coreFactory;

  /**
   * Request context: adLoader reads its targeting, configuration, request id and settings, and the
   * constructor builds RequestFactory, TargetingFactory and ConfigurationFactory from it.
   */
  public final AdRequestContext network;

  /**
   * Gives adLoader its cache, recorder and validator listeners, and is passed to the
   * storage-backed factories.
   */
  public final AdStorage storage;

  /**
   * Only its code is used, and it is passed straight to AdLoader.
   */
  public final ClockInfo clock;

  /**
   * Used only by dispatcherProvider.
   */
  public final NetworkMonitor netMonitor;

  /**
   * Used only by pollProvider.
   */
  public final RateLimiter rateLimiter;

  /**
   * Built from network first, because most request-dependent factories below take it.
   */
  public final RequestFactory requestProvider;

  /**
   * Each ObjectProvider field is assigned once in the constructor, most as Singletons.of around a
   * factory; ten come from PairProviders.cached, PairProviderUtil.create or the a1_2 and a_2
   * helpers.
   */
  public final ObjectProvider configProvider;

  public final ObjectProvider sessionProvider;

  public final ObjectProvider clockProvider;

  public final ObjectProvider httpProvider;

  public final ObjectProvider serviceProvider;

  public final ObjectProvider cacheProvider;

  public final ObjectProvider routeProvider;

  public final ObjectProvider resolverProvider;

  public final ObjectProvider listProvider;

  /**
   * Read by adLoader as the AggregateHandler and by lookupProvider.
   */
  public final ObjectProvider aggregateProvider;

  public final ObjectProvider timerProvider;

  public final ObjectProvider adProvider;

  public final ObjectProvider signalProvider;

  public final ObjectProvider contextProvider;

  public final ObjectProvider tokenProvider;

  public final ObjectProvider queueProvider;

  public final ObjectProvider dispatchProvider;

  public final ObjectProvider sessionInfoProvider;

  public final ObjectProvider eventProvider;

  public final ObjectProvider reportProvider;

  public final ObjectProvider trackerProvider;

  public final ObjectProvider mediaProvider;

  public final ObjectProvider signalListProvider;

  public final ObjectProvider validatorProvider;

  public final ObjectProvider authProvider;

  public final ObjectProvider pipelineProvider;

  public final ObjectProvider uploadProvider;

  public final ObjectProvider logProvider;

  public final ObjectProvider batchProvider;

  public final ObjectProvider userProvider;

  public final ObjectProvider settingsProvider;

  public final ObjectProvider keyProvider;

  public final ObjectProvider streamProvider;

  public final ObjectProvider fetchProvider;

  /**
   * Read by adLoader as the BidHandler.
   */
  public final ObjectProvider bidProvider;

  public final ObjectProvider outputProvider;

  public final ObjectProvider lifecycleProvider;

  public final ObjectProvider eventListProvider;

  public final ObjectProvider registryProvider;

  public final ObjectProvider loaderProvider;

  public final ObjectProvider reporterProvider;

  public final ObjectProvider scheduleProvider;

  public final ObjectProvider trafficProvider;

  public final ObjectProvider frameProvider;

  /**
   * Read by adLoader as the AdEngine.
   */
  public final ObjectProvider engineProvider;

  public final ObjectProvider stateProvider;

  public final ObjectProvider policyProvider;

  public final ObjectProvider pollProvider;

  public final ObjectProvider dispatcherProvider;

  public final ObjectProvider attributionProvider;

  /**
   * Backs adHolder.
   */
  public final ObjectProvider holderProvider;

  public final ObjectProvider lookupProvider;

  public final ObjectProvider sinkProvider;

  /**
   * Backs telemetryReporter; it is built last, from eventListProvider and sinkProvider.
   */
  public final ObjectProvider telemetryProvider;

  /**
   * Builds a new AdLoader on each call, and none of the objects assembled here is kept between
   * calls. The first half makes LoadParameters from the request context, the aggregate, bid and
   * timer providers and a listener group. The second half adds the context, the storage cache, the
   * clock code, a key-value accessor, the recorder, a listener registry and the engine.
   */
  @Override
  public final AdLoader adLoader() {
    // Targeting and configuration come straight from the request context, and each is passed
    // through checkNotNull before use.
    AdTargeting targeting = (AdTargeting) this.network.targeting;
    checks.Requirements.checkNotNull(targeting);
    AdConfiguration configuration = (AdConfiguration) this.network.configuration;
    checks.Requirements.checkNotNull(configuration);
    AggregateHandler aggregate = (AggregateHandler) this.aggregateProvider.get();
    BidHandler bids = (BidHandler) this.bidProvider.get();
    EventLog eventLog = this.inputs.baseRequest.eventLog;
    // Configuration is read a second time for RequestInfo, alongside the request id, metrics, the
    // result of createSettings and the version string.
    AdConfiguration requestConfiguration = (AdConfiguration) this.network.configuration;
    checks.Requirements.checkNotNull(requestConfiguration);
    String requestId = (String) this.network.requestId;
    Metrics metrics = (Metrics) this.inputs.metricsProvider.get();
    RequestSettings settings = this.network.createSettings();
    String version = (String) this.inputs.versionProvider.get();
    RequestInfo requestInfo = new RequestInfo(requestConfiguration, requestId, metrics, settings, version);
    AdTimer timer = (AdTimer) this.timerProvider.get();
    int defaultSize = ItemSet.DEFAULT_SIZE;
    // Load listeners are the base request's listeners plus the monitor, which is paired with the
    // PRIMARY executor.
    ItemSetBuilder listeners = new ItemSetBuilder(2);
    listeners.addAll(this.inputs.baseRequest.listeners);
    Monitor monitor = (Monitor) this.inputs.monitorProvider.get();
    ExecutorHandle primaryExecutor = AdExecutors.PRIMARY;
    checks.Requirements.checkNotNull(primaryExecutor);
    listeners.add(new ListenerEntry(monitor, primaryExecutor));
    ItemSet listenerSet = listeners.build();
    ListenerGroup listenerGroup = new ListenerGroup(listenerSet);
    LoadParameters parameters =
        new LoadParameters(targeting, configuration, aggregate, bids, eventLog, requestInfo, timer, listenerGroup);
    Context context = (Context) this.inputs.contextProvider.get();
    CacheStore cache = this.storage.cache;
    int code = this.clock.code;
    KeyValueStore keyValueStore = (KeyValueStore) this.appModule.keyValueStoreProvider.get();
    // Targeting is read again for the key-value accessor, which pairs it with the root key-value
    // store and task runner.
    AdTargeting storeTargeting = (AdTargeting) this.network.targeting;
    checks.Requirements.checkNotNull(storeTargeting);
    TaskRunner taskRunner = (TaskRunner) this.appModule.taskRunnerProvider.get();
    KeyValueAccessor accessor = new KeyValueAccessor(keyValueStore, storeTargeting, taskRunner);
    EventRecorder recorder = this.storage.recorder;
    checks.Requirements.checkNotNull(recorder);
    // Registry listeners are storage's listeners for the validator provider's current result, then
    // the auth and traffic listeners, both paired with the SECONDARY executor.
    ItemSetBuilder registryListeners = new ItemSetBuilder(3);
    Set validatorListeners = this.storage.listenersFor((ValidationResult) this.validatorProvider.get());
    checks.Requirements.checkNotNull(validatorListeners);
    registryListeners.addAll(validatorListeners);
    AuthListener auth = (AuthListener) this.authProvider.get();
    ExecutorHandle secondaryExecutor = AdExecutors.SECONDARY;
    registryListeners.add(new ListenerEntry(auth, secondaryExecutor));
    TrafficListener traffic = (TrafficListener) this.trafficProvider.get();
    registryListeners.add(new ListenerEntry(traffic, secondaryExecutor));
    ItemSet registrySet = registryListeners.build();
    ListenerRegistry registry = new ListenerRegistry(registrySet);
    AdEngine engine = (AdEngine) this.engineProvider.get();
    return new AdLoader(parameters, context, cache, code, accessor, recorder, registry, engine);
  }

  @Override
  public final SignalList signalList() {
    return (SignalList) this.signalListProvider.get();
  }

  @Override
  public final TelemetryReporter telemetryReporter() {
    return (TelemetryReporter) this.telemetryProvider.get();
  }

  public final AdHolder adHolder() {
    return (AdHolder) this.holderProvider.get();
  }

  /**
   * Builds the whole graph in one pass, so statement order is dependency order. Each factory is
   * given only fields and locals assigned above it, and moving a provider above one that it takes
   * would break that. Many locals only alias fields or root members to keep the argument lists
   * readable.
   */
  public AppComponent(RootComponent appModule, ComponentInputs inputs, AdRequestContext network, AdStorage storage, ClockInfo clock) {
    this.appModule = appModule;
    this.inputs = inputs;
    this.coreFactory = new CoreFactory();
    this.network = network;
    this.storage = storage;
    this.clock = clock;
    this.netMonitor = new NetworkMonitor();
    this.rateLimiter = new RateLimiter();
    this.requestProvider = new RequestFactory(network);
    ObjectProvider contextSource = inputs.contextProvider;
    AppInfoFactory appInfo = appModule.appInfo;
    // Config is built first, then session from coreFactory and config; fetchProvider later takes
    // the same two inputs.
    this.configProvider = Singletons.of(new ConfigFactory(contextSource, this.requestProvider, appInfo, 2));
    this.sessionProvider = Singletons.of(new SessionFactory(this.coreFactory, this.configProvider, 0));
    ObjectProvider clockSource = appModule.clockSource;
    this.clockProvider = Singletons.of(new ClockFactory(clockSource, 1));
    this.httpProvider = Singletons.of(new HttpFactory(this.requestProvider, 0));
    HandlerModule handlerModule = appModule.handlerModule;
    SystemClockSource systemClock = timing.Clocks.SYSTEM;
    // The service provider combines requests, the root handler module, the HTTP provider and the
    // system clock; the cache and route providers both build on it.
    this.serviceProvider =
        Singletons.of(new ServiceFactory(this.requestProvider, handlerModule, this.httpProvider, systemClock, 0));
    ContextModule contextModule = appModule.contextModule;
    this.cacheProvider = Singletons.of(new CacheFactory(contextModule, this.serviceProvider, 1));
    RouteDefaults routeDefaults = CommonUtils.ROUTE_DEFAULTS;
    this.routeProvider =
        Singletons.of(new RouteFactory(this.serviceProvider, this.clockProvider, routeDefaults, 0));
    ObjectProvider scheduler = appModule.schedulerProvider;
    ObjectProvider resolverInput = appModule.resolverInput;
    // Resolver sits on the clock, cache, route, root scheduler and resolver input providers, and
    // it feeds the list, tracker, state and holder providers.
    this.resolverProvider =
        Singletons.of(
            new ResolverFactory(
                this.clockProvider, this.cacheProvider, scheduler, this.routeProvider, resolverInput, 0));
    ExecutorFactory executorFactory = CoreFactory.EXECUTOR_FACTORY;
    this.listProvider =
        Singletons.of(new ListFactory(this.resolverProvider, executorFactory, this.httpProvider, 0));
    int initialSize = ProviderSet.INITIAL_SIZE;
    // Aggregate sources are one item (sessionProvider) and three sets (the two input aggregate
    // sets and listProvider). Each list capacity here and in the later groups equals the number of
    // adds, so keep them in step.
    List aggregateItems = collect.Lists.withCapacity(1);
    List aggregateSets = collect.Lists.withCapacity(3);
    aggregateSets.add(inputs.firstAggregateSet);
    aggregateSets.add(inputs.secondAggregateSet);
    aggregateItems.add(this.sessionProvider);
    aggregateSets.add(this.listProvider);
    this.aggregateProvider =
        androidx.fragment.app.a1_2.g(new ProviderSet(aggregateItems, aggregateSets), 1);
    this.timerProvider = Singletons.of(CoreFactory.TIMER_FACTORY);
    ObjectProvider adScheduler = appModule.schedulerProvider;
    this.adProvider = Singletons.of(new AdFactory(this.timerProvider, adScheduler, 1));
    // targetingFactory is reused by the context, token and queue factories, while
    // configurationFactory goes only into signalProvider.
    TargetingFactory targetingFactory = new TargetingFactory(network);
    ConfigurationFactory configurationFactory = new ConfigurationFactory(network);
    ObjectProvider primaryState = appModule.primaryStateProvider;
    ObjectProvider secondaryState = appModule.secondaryStateProvider;
    ObjectProvider flags = inputs.flagsProvider;
    // A second ResolverFactory with different inputs: both root state providers, requests,
    // configurationFactory and flags. Only contextProvider consumes it.
    this.signalProvider =
        Singletons.of(
            new ResolverFactory(
                primaryState, secondaryState, this.requestProvider, configurationFactory, flags, 2));
    StorageFactory storageFactory = new StorageFactory(2, storage);
    StorageSignalFactory storageSignals = new StorageSignalFactory(storage);
    ContextModule contextFactoryModule = appModule.contextModule;
    ObjectProvider contextScheduler = appModule.schedulerProvider;
    ObjectProvider worker = appModule.workerProvider;
    ObjectProvider firstContextInput = inputs.firstContextInput;
    ObjectProvider ads = this.adProvider;
    ObjectProvider sharedCache = appModule.sharedCacheProvider;
    ObjectProvider resolver = this.resolverProvider;
    ObjectProvider secondContextInput = inputs.secondContextInput;
    ObjectProvider http = this.httpProvider;
    StorageFactory rootStorageFactory = appModule.storageFactory;
    ObjectProvider timer = this.timerProvider;
    ObjectProvider contextFlags = inputs.flagsProvider;
    // targeting, request and signalFactory are assigned inside ContextFactory's argument list and
    // are read later by TokenFactory and MediaFactory.
    StorageSignalFactory signalFactory;
    TargetingFactory targeting;
    RequestFactory request;
    this.contextProvider =
        Singletons.of(
            new ContextFactory(
                contextFactoryModule,
                contextScheduler,
                worker,
                targeting = targetingFactory,
                request = this.requestProvider,
                firstContextInput,
                this.signalProvider,
                storageFactory,
                signalFactory = storageSignals,
                sharedCache,
                secondContextInput,
                rootStorageFactory,
                contextFlags));
    // Not a field: this AdFactory over contextProvider becomes a pipeline item.
    AdFactory contextAds = new AdFactory(this.contextProvider, executorFactory, 0);
    ContextModule tokenContext = appModule.contextModule;
    ObjectProvider deviceInfo = appModule.deviceInfoProvider;
    ObjectProvider keyValueStore = appModule.keyValueStoreProvider;
    ObjectProvider tokenState = appModule.primaryStateProvider;
    // Token draws on the root context module, device info, key-value store and primary state, plus
    // the targeting and request factories.
    this.tokenProvider =
        Singletons.of(new TokenFactory(tokenContext, deviceInfo, keyValueStore, targeting, request, tokenState));
    ContextModule queueContext = appModule.contextModule;
    ObjectProvider queueDeviceInfo = appModule.deviceInfoProvider;
    ObjectProvider queueState = appModule.primaryStateProvider;
    ObjectProvider taskRunner = appModule.taskRunnerProvider;
    ObjectProvider queueInput = inputs.queueInput;
    // Queue uses the same root members as tokens, plus the task runner and the input queue
    // provider.
    this.queueProvider =
        Singletons.of(
            new QueueFactory(
                queueContext,
                queueDeviceInfo,
                targetingFactory,
                this.requestProvider,
                queueState,
                taskRunner,
                queueInput,
                2));
    // Dispatch combines the token and queue providers; the same pair feeds the upload, frame and
    // loader providers later.
    this.dispatchProvider =
        Singletons.of(new ListFactory(this.tokenProvider, executorFactory, this.queueProvider, 1));
    // sessionInfoProvider and keyProvider are both built by PairProviders.cached from the timer
    // and the root scheduler, and they differ only in their last argument.
    this.sessionInfoProvider = providers.PairProviders.cached(timer, appModule.schedulerProvider, 3);
    ObjectProvider eventScheduler = appModule.schedulerProvider;
    this.eventProvider = Singletons.of(new EventFactory(timer, eventScheduler, 2));
    List reportItems = collect.Lists.withCapacity(1);
    List reportSets = collect.Lists.withCapacity(1);
    reportSets.add(inputs.reportSet);
    reportItems.add(this.eventProvider);
    // Report sources are eventProvider as the single item and inputs.reportSet as the single set.
    ProviderSet reportSources = new ProviderSet(reportItems, reportSets);
    this.reportProvider = Singletons.of(new ReportFactory(reportSources, this.requestProvider, 4));
    // reportForward and contextSchedule stay local and become signal items.
    ReportFactory reportForward = new ReportFactory(this.reportProvider, executorFactory, 1);
    ScheduleFactory contextSchedule = new ScheduleFactory(this.contextProvider, executorFactory, 0);
    // ConfigFactory is used again, here over the resolver, executors and HTTP; the tracker becomes
    // a signal set.
    this.trackerProvider = Singletons.of(new ConfigFactory(resolver, executorFactory, http, 1));
    ContextModule mediaContext = appModule.contextModule;
    HandlerModule mediaHandler = appModule.handlerModule;
    TimeSourceFactory timeSourceFactory = CoreFactory.TIME_SOURCE_FACTORY;
    ObjectProvider context = this.contextProvider;
    ObjectProvider token = this.tokenProvider;
    ObjectProvider queue = this.queueProvider;
    ObjectProvider tracker = this.trackerProvider;
    // Media uses the storage signal factory captured as signalFactory, plus requests, the root
    // handler and the time-source factory.
    this.mediaProvider =
        Singletons.of(
            new MediaFactory(mediaContext, signalFactory, this.requestProvider, mediaHandler, timeSourceFactory));
    StorageListenerFactory mediaListener = new StorageListenerFactory(storage, this.mediaProvider, 0);
    // Signal sources are seven items (two inputs, dispatch, session info, report forward, context
    // schedule, media listener) and three sets (two inputs, tracker), matching capacities 7 and 3.
    List signalItems = collect.Lists.withCapacity(7);
    List signalSets = collect.Lists.withCapacity(3);
    signalItems.add(inputs.firstSignalListItem);
    signalItems.add(inputs.secondSignalListItem);
    signalSets.add(inputs.firstSignalListSet);
    signalSets.add(inputs.secondSignalListSet);
    signalItems.add(this.dispatchProvider);
    signalItems.add(this.sessionInfoProvider);
    signalItems.add(reportForward);
    signalItems.add(contextSchedule);
    signalSets.add(tracker);
    signalItems.add(mediaListener);
    this.signalListProvider =
        android.support.v4.media.a_2.f(new ProviderSet(signalItems, signalSets), 3);
    ObjectProvider validatorWorker = appModule.workerProvider;
    ObjectProvider media = this.mediaProvider;
    // Validator needs the signal list, so it is built after it. Its provider is then shared by the
    // bridge, the fetch and both validator listener factories below, and by adLoader.
    this.validatorProvider =
        Singletons.of(
            new ValidatorFactory(
                this.signalListProvider, this.requestProvider, validatorWorker, executorFactory, 0));
    StorageBridgeFactory validatorBridge = new StorageBridgeFactory(storage, this.validatorProvider, 1);
    ContextModule authContext = appModule.contextModule;
    AdEnvironment environment = inputs.environment;
    EnvironmentFactory environmentFactory = new EnvironmentFactory(authContext, environment);
    StorageReaderFactory storageReader = new StorageReaderFactory(storage);
    ObjectProvider signalSource = appModule.signalSourceProvider;
    // Auth reads the same context module as its environment factory; adLoader uses it directly,
    // and authDispatcher wraps it as a pipeline item.
    this.authProvider =
        Singletons.of(
            new AuthFactory(environmentFactory, authContext, signalSource, storageReader, timeSourceFactory, 0));
    DispatcherFactory authDispatcher =
        new DispatcherFactory(storage, this.authProvider, executorFactory, 1);
    // Pipeline sources are four items (the input item, ads, contextAds, authDispatcher) and three
    // sets (two inputs, validatorBridge).
    List pipelineItems = collect.Lists.withCapacity(4);
    List pipelineSets = collect.Lists.withCapacity(3);
    pipelineItems.add(inputs.pipelineItem);
    pipelineSets.add(this.inputs.firstPipelineSet);
    pipelineSets.add(this.inputs.secondPipelineSet);
    pipelineItems.add(ads);
    pipelineItems.add(contextAds);
    pipelineSets.add(validatorBridge);
    pipelineItems.add(authDispatcher);
    ProviderSet pipelineSources = new ProviderSet(pipelineItems, pipelineSets);
    ObjectProvider pipeline;
    // The pipeline local is kept for the holder, while outputProvider reads the field.
    this.pipelineProvider = pipeline = Singletons.of(new PipelineFactory(pipelineSources, 3));
    ObjectProvider tokens;
    ObjectProvider queues;
    this.uploadProvider =
        Singletons.of(new UploadFactory(tokens = token, executorFactory, queues = queue, 1));
    ObjectProvider logScheduler = this.appModule.schedulerProvider;
    ObjectProvider timers;
    // logProvider uses the timer through the timers alias, which keyProvider reuses.
    this.logProvider = Singletons.of(new EventFactory(timers = timer, logScheduler, 1));
    ObjectProvider contexts;
    EventFactory contextEvents = new EventFactory(contexts = context, executorFactory, 0);
    // Batch sources are five items (two inputs, upload, log, contextEvents) and two input sets.
    List batchItems = collect.Lists.withCapacity(5);
    List batchSets = collect.Lists.withCapacity(2);
    batchItems.add(this.inputs.firstBatchItem);
    batchItems.add(this.inputs.secondBatchItem);
    batchSets.add(this.inputs.firstBatchSet);
    batchSets.add(this.inputs.secondBatchSet);
    batchItems.add(this.uploadProvider);
    batchItems.add(this.logProvider);
    batchItems.add(contextEvents);
    ObjectProvider batch;
    this.batchProvider = batch =
        android.support.v4.media.a_2.f(new ProviderSet(batchItems, batchSets), 2);
    ObjectProvider userState = this.appModule.secondaryStateProvider;
    this.userProvider = Singletons.of(new UserFactory(this.requestProvider, userState, 1));
    // userTraffic wraps userProvider and is the only settings item; inputs.settingsSet is the only
    // set.
    TrafficFactory userTraffic = new TrafficFactory(this.userProvider, executorFactory, 3);
    List settingsItems = collect.Lists.withCapacity(1);
    List settingsSets = collect.Lists.withCapacity(1);
    settingsSets.add(this.inputs.settingsSet);
    settingsItems.add(userTraffic);
    this.settingsProvider =
        androidx.fragment.app.a1_2.g(new ProviderSet(settingsItems, settingsSets), 3);
    this.keyProvider = providers.PairProviders.cached(timers, this.appModule.schedulerProvider, 4);
    List streamItems = collect.Lists.withCapacity(1);
    List streamSets = collect.Lists.withCapacity(1);
    streamSets.add(this.inputs.streamSet);
    streamItems.add(this.keyProvider);
    ProviderSet streamSources = new ProviderSet(streamItems, streamSets);
    ObjectProvider stream;
    // Stream sources have keyProvider as their only item, and the stream local goes to the holder.
    this.streamProvider = stream = Singletons.of(new StreamFactory(streamSources, 2));
    this.fetchProvider = Singletons.of(new FetchFactory(this.coreFactory, this.configProvider, 1));
    CacheFactory contextCache = new CacheFactory(contexts, executorFactory, 2);
    StorageMediaFactory storageMedia = new StorageMediaFactory(storage, media, 4);
    ComponentInputs bidInputs = this.inputs;
    ObjectProvider bidContext = bidInputs.contextProvider;
    HandlerModule bidHandler = this.appModule.handlerModule;
    AdEnvironment bidEnvironment = bidInputs.environment;
    ObjectProvider validators = this.validatorProvider;
    PollFactory bidPoll =
        new PollFactory(storage, bidContext, bidHandler, this.requestProvider, bidEnvironment, 1);
    // Bid sources are eight items (four inputs, fetch, contextCache, storageMedia, bidPoll) and
    // three input sets.
    List bidItems = collect.Lists.withCapacity(8);
    List bidSets = collect.Lists.withCapacity(3);
    bidItems.add(this.inputs.firstBidItem);
    bidItems.add(this.inputs.secondBidItem);
    bidItems.add(this.inputs.thirdBidItem);
    bidSets.add(this.inputs.firstBidSet);
    bidSets.add(this.inputs.secondBidSet);
    bidSets.add(this.inputs.thirdBidSet);
    bidItems.add(this.inputs.fourthBidItem);
    bidItems.add(this.fetchProvider);
    bidItems.add(contextCache);
    bidItems.add(storageMedia);
    bidItems.add(bidPoll);
    ProviderSet bidSources = new ProviderSet(bidItems, bidSets);
    // HttpFactory is used again, this time over the bid ProviderSet; adLoader reads the result.
    this.bidProvider = Singletons.of(new HttpFactory(bidSources, 2));
    this.outputProvider = Singletons.of(new OutputFactory(this.pipelineProvider, 3));
    // outputLifecycle wraps outputProvider and, with lifecycleProvider and storageEvents, makes up
    // the three event-list items.
    LifecycleFactory outputLifecycle = new LifecycleFactory(this.coreFactory, this.outputProvider, 2);
    this.lifecycleProvider =
        providerutil.PairProviderUtil.create(this.timerProvider, this.appModule.schedulerProvider, 3);
    StorageEventFactory storageEvents = new StorageEventFactory(storage, media, 1);
    List eventItems = collect.Lists.withCapacity(3);
    List eventSets = collect.Lists.withCapacity(1);
    eventSets.add(this.inputs.eventListSet);
    eventItems.add(outputLifecycle);
    eventItems.add(this.lifecycleProvider);
    eventItems.add(storageEvents);
    ObjectProvider eventList;
    this.eventListProvider = eventList =
        androidx.fragment.app.a1_2.g(new ProviderSet(eventItems, eventSets), 2);
    // The registry has no item providers; its only source is inputs.registrySet.
    List registryItems = collect.Lists.withCapacity(0);
    List registrySets = collect.Lists.withCapacity(1);
    registrySets.add(this.inputs.registrySet);
    ProviderSet registrySources = new ProviderSet(registryItems, registrySets);
    this.registryProvider = Singletons.of(new RegistryFactory(registrySources));
    ExecutorFactory executors;
    this.loaderProvider =
        Singletons.of(new LoaderFactory(tokens, executors = executorFactory, queues, 1));
    ObjectProvider validatorSource;
    // validatorSource aliases validatorProvider for this fetch and for the validator listener
    // factories below.
    FetchFactory validatorFetch = new FetchFactory(storage, validatorSource = validators, 3);
    List reporterItems = collect.Lists.withCapacity(1);
    List reporterSets = collect.Lists.withCapacity(1);
    reporterItems.add(this.loaderProvider);
    reporterSets.add(validatorFetch);
    ProviderSet reporterSources = new ProviderSet(reporterItems, reporterSets);
    // Reporter sources are loaderProvider as the item and validatorFetch as the set.
    this.reporterProvider = Singletons.of(new ReporterFactory(reporterSources, 2));
    ObjectProvider scheduleScheduler = this.appModule.schedulerProvider;
    this.scheduleProvider = Singletons.of(new ScheduleFactory(this.timerProvider, scheduleScheduler, 1));
    ContextListenerFactory contextListener = new ContextListenerFactory(this.contextProvider, executors, 1);
    ValidatorListenerFactory validatorListener = new ValidatorListenerFactory(validatorSource, 0);
    ContextModule trafficContext = this.appModule.contextModule;
    ObjectProvider trafficFlags = this.inputs.flagsProvider;
    // Traffic is read by adLoader and is wrapped here by trafficBridge and later by the sink's
    // listener.
    this.trafficProvider = Singletons.of(new TrafficFactory(trafficContext, trafficFlags, 11));
    StorageBridgeFactory trafficBridge = new StorageBridgeFactory(storage, this.trafficProvider, 0);
    List frameItems = collect.Lists.withCapacity(3);
    List frameSets = collect.Lists.withCapacity(2);
    frameSets.add(this.inputs.engineSet);
    frameItems.add(this.scheduleProvider);
    frameItems.add(contextListener);
    frameSets.add(validatorListener);
    frameItems.add(trafficBridge);
    // Frame sources go to FrameSetFactory rather than to a field: three items (schedule,
    // contextListener, trafficBridge) and two sets (engineSet, validatorListener).
    ProviderSet frameSources = new ProviderSet(frameItems, frameSets);
    FrameSetFactory frameSet = new FrameSetFactory(frameSources);
    this.frameProvider =
        Singletons.of(new UploadFactory(this.tokenProvider, executors, this.queueProvider, 0));
    List engineItems = collect.Lists.withCapacity(1);
    List engineSets = collect.Lists.withCapacity(0);
    engineItems.add(this.frameProvider);
    ProviderSet engineSources = new ProviderSet(engineItems, engineSets);
    ObjectProvider engineWorker = this.appModule.workerProvider;
    // Engine takes the frame set, frameProvider as its only source item, the executors and the
    // root worker; adLoader reads it.
    this.engineProvider =
        Singletons.of(new EngineFactory(frameSet, engineSources, executors, engineWorker, 0));
    this.stateProvider =
        Singletons.of(new StateFactory(this.resolverProvider, executors, this.httpProvider, 0));
    ProviderListenerFactory validatorProviderListener = new ProviderListenerFactory(validatorSource, 1);
    List policyItems = collect.Lists.withCapacity(0);
    List policySets = collect.Lists.withCapacity(3);
    policySets.add(this.inputs.policySet);
    policySets.add(this.stateProvider);
    policySets.add(validatorProviderListener);
    // Policy sources have no items, only three sets: the input policy set, stateProvider and the
    // validator provider listener.
    ProviderSet policySources = new ProviderSet(policyItems, policySets);
    ObjectProvider policyContext = this.inputs.contextProvider;
    ObjectProvider policy;
    this.policyProvider = policy =
        Singletons.of(new UploadFactory(policyContext, policySources, this.requestProvider, 2));
    ObjectProvider pollContext = this.inputs.contextProvider;
    RootComponent root = this.appModule;
    HandlerModule pollHandler = root.handlerModule;
    PollInput pollInput = root.pollInput;
    ObjectProvider poll;
    // Poll uses rateLimiter together with the input context provider, the root handler module,
    // requests and the root poll input.
    this.pollProvider = poll =
        Singletons.of(
            new PollFactory(this.rateLimiter, pollContext, pollHandler, this.requestProvider, pollInput, 0));
    ObjectProvider dispatcherContext = this.inputs.contextProvider;
    ObjectProvider dispatcher;
    // The dispatcher takes pollProvider, so it must be built after it.
    this.dispatcherProvider = dispatcher =
        Singletons.of(new DispatcherFactory(this.netMonitor, dispatcherContext, this.pollProvider, 0));
    ObjectProvider attributionScheduler = this.appModule.schedulerProvider;
    StorageListenerFactory attributionListener = new StorageListenerFactory(storage, attributionScheduler, 1);
    List attributionItems = collect.Lists.withCapacity(1);
    List attributionSets = collect.Lists.withCapacity(1);
    attributionSets.add(this.inputs.attributionSet);
    attributionItems.add(attributionListener);
    ObjectProvider attribution;
    // Attribution sources are one storage listener on the root scheduler and
    // inputs.attributionSet.
    this.attributionProvider = attribution =
        android.support.v4.media.a_2.f(new ProviderSet(attributionItems, attributionSets), 4);
    ComponentInputs holderInputs = this.inputs;
    ObjectProvider firstHolderInput = holderInputs.firstHolderInput;
    ObjectProvider secondHolderInput = holderInputs.secondHolderInput;
    RootComponent holderRoot = this.appModule;
    ObjectProvider holderScheduler = holderRoot.schedulerProvider;
    ObjectProvider holderCache = holderRoot.sharedCacheProvider;
    ObjectProvider holderPrimaryState = holderRoot.primaryStateProvider;
    ObjectProvider holderSecondaryState = holderRoot.secondaryStateProvider;
    ObjectProvider holderKeyValueStore = holderRoot.keyValueStoreProvider;
    ObjectProvider holderTaskRunner = holderRoot.taskRunnerProvider;
    // The holder takes seventeen providers; batch, pipeline, eventList, policy, dispatcher, poll,
    // attribution and stream are the locals captured when those fields were assigned.
    this.holderProvider =
        Singletons.of(
            new HolderFactory(
                batch,
                pipeline,
                firstHolderInput,
                eventList,
                secondHolderInput,
                holderScheduler,
                policy,
                this.resolverProvider,
                dispatcher,
                poll,
                holderCache,
                attribution,
                holderPrimaryState,
                holderSecondaryState,
                holderKeyValueStore,
                holderTaskRunner,
                stream));
    // lookupProvider wraps aggregateProvider; its HTTP wrapper is the sink's only set, and
    // trafficListener is the sink's only item.
    this.lookupProvider = Singletons.of(new ReporterFactory(this.aggregateProvider, 3));
    HttpFactory lookupHttp = new HttpFactory(this.lookupProvider, 4);
    ProviderListenerFactory trafficListener = new ProviderListenerFactory(this.trafficProvider, 0);
    List sinkItems = collect.Lists.withCapacity(1);
    List sinkSets = collect.Lists.withCapacity(1);
    sinkSets.add(lookupHttp);
    sinkItems.add(trafficListener);
    this.sinkProvider = android.support.v4.media.a_2.f(new ProviderSet(sinkItems, sinkSets), 5);
    // Telemetry is assigned last because it needs both eventListProvider and sinkProvider.
    this.telemetryProvider =
        Singletons.of(new ScheduleFactory(this.eventListProvider, this.sinkProvider, 2));
  }
}
