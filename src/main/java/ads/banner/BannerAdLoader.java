/*
 * Loads banner ads one at a time. loadAd rejects a null ad unit ID and returns false while a load
 * is pending. Otherwise it fills the shared request builder, builds a BannerComponent from
 * context, listener, renderer, format, signal and container modules, and starts the component's
 * load task. The future is stored in pendingLoad, which isLoading inspects, and a
 * BannerLoadCallback is attached to it on the loader's executor.
 */
package ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;

import tasks.TaskRunnable;

public final class BannerAdLoader implements AdLoader {
    public final Context context;
    public final AdErrorListener errorListener;
    public final AdEventListener eventListener;
    public final Executor executor;
    /**
     * The renderer is read only when loadAd builds a RendererModule, so each load gets whatever
     * value it holds at that moment.
     */
    public AdRenderer renderer;
    public final AdRequestBuilder requestBuilder;
    public final SignalSource signalProvider;
    /**
     * pendingLoad is null before the first started load and is replaced each time a load task
     * starts. Rejected calls leave it unchanged.
     */
    public AdLoadFuture pendingLoad;
    public final RenderDelegate renderDelegate;
    public final CacheManager utilities;
    public final FrameLayout adContainer;
    public final AdComponents components;

    public BannerAdLoader(Context context, Executor executor, zzq adSize, AdComponents components, AdErrorListener errorListener, AdEventListener eventListener, AdRequestBuilder requestBuilder, RenderDelegate renderDelegate) {
        this.context = context;
        this.executor = executor;
        this.components = components;
        this.errorListener = errorListener;
        this.eventListener = eventListener;
        this.requestBuilder = requestBuilder;
        this.signalProvider = components.getSignalsSource();
        this.utilities = components.getCacheManager();
        this.adContainer = new FrameLayout(context);
        this.renderDelegate = renderDelegate;
        // The ad size is set once on the shared builder. Each loadAd call overwrites only the ad
        // unit ID and request, then reads adSize.zzk for the size check.
        requestBuilder.adSize = adSize;
    }

    @Override
    public final boolean isLoading() {
        AdLoadFuture load = this.pendingLoad;
        // Returns true only when a future exists and has not finished.
        return (load == null || load.isDone()) ? false : true;
    }

    @Override
    public final boolean loadAd(zzl adRequest, String adUnitId, RequestModule requestModule, LoadListener listener) {
        BannerComponentBuilder componentBuilder;
        ContainerModule containerModule;
        // A null ad unit ID is logged, a TaskRunnable for this loader is posted to the executor,
        // and the call returns false before any state changes.
        if (adUnitId == null) {
            AdLog.error("Ad unit ID should not be null for banner ad.");
            this.executor.execute(new TaskRunnable(12, this));
            return false;
        }
        // A load still in progress makes the call return false at the end without starting
        // another, so at most one load is pending.
        if (!isLoading()) {
            FlagDefinition testFlag = Flags.bannerTestFlag;
            // The component logger is enabled only when the test flag is on and the request's zzf
            // is set. Otherwise the logger is left as it was.
            if (((Boolean) zzba.zzc().read(testFlag)).booleanValue() && adRequest.zzf) {
                this.components.getLogger().setEnabled(true);
            }
            AdRequestBuilder builder = this.requestBuilder;
            builder.adUnitId = adUnitId;
            builder.request = adRequest;
            AdRequestConfig config = builder.build();
            Context context = this.context;
            // The load span is created from the built config before the size check. It exists even
            // for a request that is then rejected.
            LoadSpan span = RequestModule.createLoadSpan(context, SpanTags.fromConfig(config), 3, adRequest);
            // When the size setting is on and the ad size's zzk is set, error code 7 is sent to
            // the error listener if there is one, and the call returns false. No component is
            // built and pendingLoad keeps its old value.
            if (((Boolean) BannerSettings.sizeCheck.getValue()).booleanValue() && this.requestBuilder.adSize.zzk) {
                AdErrorListener errorListener = this.errorListener;
                if (errorListener != null) {
                    errorListener.onAdFailed(AdErrors.create(7, null, null));
                }
                return false;
            }
            FlagDefinition listenerFlag = Flags.simpleListenerFlag;
            // The flag selects a reduced listener set; otherwise every listener slot is registered.
            if (((Boolean) zzba.zzc().read(listenerFlag)).booleanValue()) {
                // Both branches build the same context, renderer, format, signal and container
                // modules. Only the listener registry differs, so a change to any other module
                // must be made in both branches.
                componentBuilder = this.components.newBannerBuilder();
                AdContextHolder contextHolder = new AdContextHolder();
                contextHolder.context = context;
                contextHolder.config = config;
                componentBuilder.contextModule = new AdContextModule(contextHolder);
                ListenerRegistry registry = new ListenerRegistry();
                // In this branch the error listener is registered only as a load and event
                // listener, and the event listener is not registered at all.
                registry.addLoadListener(this.errorListener, this.executor);
                registry.addEventListener(this.errorListener, this.executor);
                componentBuilder.listenerModule = new ListenerModule(registry);
                componentBuilder.rendererModule = new RendererModule(0, this.renderer);
                componentBuilder.adFormatModule = new AdFormatModule(AdFormats.BANNER, 0, null);
                componentBuilder.signalModule = new SignalModule(this.signalProvider, this.renderDelegate);
                containerModule = new ContainerModule(0, this.adContainer);
            } else {
                componentBuilder = this.components.newBannerBuilder();
                AdContextHolder contextHolder2 = new AdContextHolder();
                contextHolder2.context = context;
                contextHolder2.config = config;
                componentBuilder.contextModule = new AdContextModule(contextHolder2);
                ListenerRegistry registry2 = new ListenerRegistry();
                registry2.addLoadListener(this.errorListener, this.executor);
                // Here the error listener fills the load, event, shown, click, close and reload
                // slots, some through add methods and some through the lists directly. The event
                // listener joins it only in the event list.
                registry2.eventListeners.add(new ListenerEntry(this.errorListener, this.executor));
                registry2.eventListeners.add(new ListenerEntry(this.eventListener, this.executor));
                registry2.addShownListener(this.errorListener, this.executor);
                registry2.shownListeners.add(new ListenerEntry(this.errorListener, this.executor));
                registry2.clickListeners.add(new ListenerEntry(this.errorListener, this.executor));
                registry2.closeListeners.add(new ListenerEntry(this.errorListener, this.executor));
                registry2.addClickListener(this.errorListener, this.executor);
                registry2.addEventListener(this.errorListener, this.executor);
                registry2.reloadListeners.add(new ListenerEntry(this.errorListener, this.executor));
                componentBuilder.listenerModule = new ListenerModule(registry2);
                componentBuilder.rendererModule = new RendererModule(0, this.renderer);
                componentBuilder.adFormatModule = new AdFormatModule(AdFormats.BANNER, 0, null);
                componentBuilder.signalModule = new SignalModule(this.signalProvider, this.renderDelegate);
                containerModule = new ContainerModule(0, this.adContainer);
            }
            componentBuilder.containerModule = containerModule;
            BannerComponent component = componentBuilder.build();
            LoadTrace trace = null;
            // The trace is fetched only when tracing is enabled. Otherwise null reaches the
            // callback.
            if (((Boolean) TraceSettings.tracingEnabled.getValue()).booleanValue()) {
                trace = (LoadTrace) component.traceProvider.get();
                trace.setFormat(3);
                trace.setRequestLabel(adRequest.zzp);
            }
            LoadTask loadTask = component.createLoadTask();
            // The future is stored before the callback is attached, so isLoading already reports
            // true when this method returns.
            this.pendingLoad = loadTask.start(loadTask.createRequest());
            AsyncModule.addCallback(this.pendingLoad, new BannerLoadCallback(this, listener, trace, span, component), this.executor);
            return true;
        }
        return false;
    }
}
