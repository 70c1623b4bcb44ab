package app.sync;

import ads.AdsFlags;

import api.ApiClient;
import api.DisplayedMessage;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.ui.offers.OffersAdapter;
import com.dalrenex.ui.offers.OffersFragment;
import com.dalrenex.ui.offers.OffersViewModel;

import db.Campaign;

import dispatch.Dispatcher;

import functions.Mapper;
import functions.Step;

import id.RecoverStage;
import id.SelectStage;
import id.ValueStage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import jobs.Job;

import listeners.ExecutorListener;

import logging.EventRecord;
import logging.EventType;

import messaging.CacheHolder;
import messaging.CampaignCache;
import messaging.CampaignStream;
import messaging.Defaults;
import messaging.EventSender;
import messaging.ImpressionLogger;
import messaging.LoadMapper;
import messaging.SelectorFunction;

import model.Snapshot;

import operators.FallbackStage;
import operators.FilterStage;
import operators.LiftStage;
import operators.MapStage;

import proto.Message;

import providers.DeferredValue;
import providers.ValueSource;

import registry.ListenerHost;

import storage.ValueMapper;

import stream.Result;

import support.Helpers;

import tracking.Tracker;

/**
 * As in ForwardingListener, each method casts source and argument to the types it needs, so one
 * instance serves a single method.
 */
public final class ObservableBinder implements DeferredValue.ReadyHandler, Step, Mapper, OnSuccessListener,
        androidx.lifecycle.u_2, Dispatcher.Work {

    public final Object source;
    public final Object argument;

    public ObservableBinder(Object token, Object worker) {
        this.source = token;
        this.argument = worker;
    }

    @Override
    public final Object call() {
        JobScheduler scheduler = (JobScheduler) source;
        Job backgroundJob = (Job) argument;
        // Looks up the job in the scheduler's data source.
        return scheduler.dataSource.lookup(backgroundJob);
    }

    // Filters the received offers before handing them to the adapter.
    @Override
    @SuppressWarnings("unchecked")
    public final void y(Object obj) {
        OffersAdapter offersAdapter = (OffersAdapter) source;
        OffersFragment offersFragment = (OffersFragment) argument;

        ArrayList<OffersViewModel.Offer> offers = (ArrayList<OffersViewModel.Offer>) obj;

        // The adapter list and query are reset before filtering. offers is filtered in place, then
        // added whole, so the caller's list loses removed entries.
        offersAdapter.items.clear();
        offersAdapter.query = "";
        offersAdapter.d();
        Iterator<OffersViewModel.Offer> iterator = offers.iterator();

        block1:
        while (iterator.hasNext()) {
            OffersViewModel.Offer offer = iterator.next();
            block2:
            {
                Purchase purchase;

                // A subscription offer is removed when the active purchase is non-null, differs
                // from its own purchase, and b() is false.
                if (!"subs".equals(offer.productType)
                        || (purchase = offersFragment.activePurchase) == offer.purchase
                        || purchase == null
                        || purchase.b()) {
                    if ("inapp".equals(offer.productType)) {
                        // In-app offers are removed when they have a purchase or any active
                        // purchase exists.
                        if (offer.purchase != null || offersFragment.activePurchase != null) {
                            break block2;
                        }
                    }
                    // An unpurchased offer with a trial available falls through to removal.
                    // Purchased or non-subscription offers are kept by the continue below.
                    if (!offer.trialAvailable || offer.purchase != null) {
                        if (!"subs".equals(offer.productType) || offer.purchase != null) {
                            continue;
                        }
                        // An unpurchased subscription without a trial is removed when some offer
                        // shares its non-empty offerNote. A highlighted offer only matches a
                        // purchased one. The scan covers the whole list, this offer included.
                        Iterator<OffersViewModel.Offer> iterator1 = offers.iterator();
                        OffersViewModel.Offer offer2;
                        do {
                            if (!iterator1.hasNext()) {
                                continue block1;
                            }
                            offer2 = iterator1.next();
                        } while (offer.offerNote.isEmpty()
                                || !offer.offerNote.equals(offer2.offerNote)
                                || offer.highlighted && offer2.purchase == null);
                    }
                }
            }
            // Reached through break block2, by falling through, or when the scan finds a match.
            // Every continue keeps the offer.
            iterator.remove();
        }
        offersAdapter.items.addAll(offers);
        offersAdapter.d();
    }

    @Override
    public final Object apply(Object obj) {
        CampaignStream viewModel = (CampaignStream) source;
        String str = (String) argument;
        Campaign campaign = (Campaign) obj;
        Result hVar;
        // Only non-exempt campaigns on "ON_FOREGROUND" go through the cache chain. Any other case
        // wraps the campaign as it is.
        if (!campaign.isExempt() && str.equals("ON_FOREGROUND")) {
            CampaignCache cache = viewModel.cache;
            ApiClient client = viewModel.client;
            // With nothing cached, the chain starts from Defaults.empty().
            Result cached = cache.get().orElse(Result.of(Defaults.empty()));
            LoadMapper loadMapper = new LoadMapper(cache, client);
            // Chain order: the cached result mapped by LoadMapper, FetchMapper as fallback,
            // lifted, selected, recovered to a stage of FALSE, filtered by AdsFlags, then mapped
            // with the campaign.
            MapStage mapped = new MapStage<>(cached, loadMapper);
            FetchMapper fetchMapper = new FetchMapper(cache, client);
            FallbackStage fallback = new FallbackStage<>(mapped, fetchMapper);
            LiftStage lifted = new LiftStage<>(fallback);
            SelectorFunction selector = new SelectorFunction(1);
            SelectStage selected = new SelectStage<>(lifted, selector);
            Boolean defaultValue = Boolean.FALSE;
            if (defaultValue == null) {
                throw new NullPointerException("value is null");
            }
            ValueStage valueStage = new ValueStage<>(defaultValue);
            Helpers.ConstantFunction constant = new Helpers.ConstantFunction<>(valueStage);
            RecoverStage recovered = new RecoverStage<>(selected, constant);
            AdsFlags adsFlags = new AdsFlags();
            FilterStage filtered = new FilterStage<>(recovered, adsFlags);
            ValueMapper valueMapper = new ValueMapper(3, campaign);
            hVar = new MapStage<>(filtered, valueMapper);
        } else {
            hVar = Result.of(campaign);
        }
        return hVar;
    }

    @Override
    public final void onSuccess(Object o) {
        ImpressionLogger logger = (ImpressionLogger) source;
        DisplayedMessage message = (DisplayedMessage) argument;
        String str = (String) o;
        ImpressionLogger.Sink sink = logger.sink;
        EventType eventType = EventType.IMPRESSION_EVENT_TYPE;
        // builder.instance is written directly, so copyOnWrite comes first. build() follows so the
        // record carries IMPRESSION_EVENT_TYPE.
        Message.Builder builder = logger.newEvent(message, str);
        builder.copyOnWrite();
        EventRecord.setType((EventRecord) builder.instance, eventType);

        // The sink is cast to EventSender and receives the serialized record.
        byte[] byteArray = ((EventRecord) builder.build()).toByteArray();
        ((EventSender) sink).send(byteArray);
    }

    @Override
    public final void onReady(ValueSource valueSource) {
        ExecutorService executor = (ExecutorService) source;
        Tracker.Listener listener = (Tracker.Listener) argument;
        ((ListenerHost) valueSource.get()).register(new ExecutorListener(executor, listener));
    }

    @Override
    public final void run() {
        CacheHolder holder = (CacheHolder) source;
        Snapshot snapshot = (Snapshot) argument;
        Snapshot empty = CacheHolder.EMPTY;
        // Replaces any previously cached result with the given snapshot.
        holder.cached = Result.of(snapshot);
    }
}
