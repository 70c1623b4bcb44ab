/*
 * Lazily creates one df0 under the class lock and caches it in instance; later calls return that
 * object and ignore their arguments. On first creation it builds the component from a context and
 * configuration and passes the context to several zzt services. When flag R4 is on and flag o0 is
 * off, it also starts the offline signals storage. The abstract getters list what a component
 * exposes; create itself calls getSessionManager on the df0 it built.
 */
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class SignalsComponent implements rg0
{
    /**
     * Set only at the end of create, inside the class lock; it is null until the first creation
     * that completes.
     */
    public static df0 instance;

    public static df0 create(Context context, mz options, int configIndex) {
        pv1 future2 = new pv1();
        df0 component;
        synchronized (SignalsComponent.class) {
            component = instance;
            if (component == null) {
                mp.b(context);
                ig1 recorder = ig1.d(context);
                u80 adConfig = recorder.b(configIndex);
                recorder.e(options);
                dj args = new dj();
                args.a = adConfig;
                args.c = new WeakReference<>(context);
                // Uses the application context when there is one and falls back to the given
                // context. The given context itself is kept only weakly, in c.
                args.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                fe0 factory = new fe0(args);
                cg0 pf = new cg0(future2, 0);
                component = new df0(factory, pf, new pv1(), new pv1(), new az1());
                zzt.zzo().d(context, adConfig);
                zzt.zzc().d(context);
                zzt.zzp().zzj(context);
                zzt.zzp().zzi(context);
                zzd.zza(context);
                zzt.zzb().c(context);
                zzt.zzv().zzb(context);
                u60.b(context);
                // The offline store starts only when flag R4 is true and flag o0 is false.
                if ((Boolean) zzba.zzc().a(mp.R4)) {
                    if (!(Boolean) zzba.zzc().a(mp.o0)) {
                        pm databaseHelper = new pm(context);
                        nm viewabilityDatabase = new nm(databaseHelper);
                        v11 provider = new v11(context);
                        gu1 storageProvider = (gu1) component.n.zzb();
                        z11 adStorage = new z11(provider, storageProvider);
                        zzt.zzp();
                        // A new random session id is made for each creation, and creation happens
                        // once while instance stays set.
                        String sessionId = UUID.randomUUID().toString();
                        hi1 sessionManager = component.getSessionManager();
                        o21 setup = new o21(context, adConfig, viewabilityDatabase, adStorage, sessionId, sessionManager);
                        boolean checkClientMetadata = zzt.zzo().b().zzP();
                        try {
                            adStorage.a(new m21(setup, checkClientMetadata));
                        } catch (Exception e) {
                            p80.zzg("Error in offline signals database startup: " + e.getMessage());
                        }
                    }
                }
                // Assigned last: an exception thrown earlier, outside the try, leaves instance
                // null, so the next call retries the whole setup.
                instance = component;
            }
        }
        return component;
    }

    public abstract Executor getExecutor();
    public abstract ScheduledExecutorService getScheduledExecutor();
    public abstract if0 getConfig();
    public abstract gf0 getStorage();
    public abstract mf0 getRequestFactory();
    public abstract yn0 getSignalsSource();
    public abstract uf0 getTimeSource();
    public abstract ab_2 getClock();
    public abstract bd0 getNetworkClient();
    public abstract zy0 getLogger();
    public abstract zzc getAdapter();
    public abstract fe0 getDataFetcher();
    public abstract cf0 getSignalGenerator(pc1 databaseProvider);
    public abstract gg1 getTaskRunner();
    public abstract lg1 getEventBus();
    public abstract hi1 getSessionManager();
    public abstract yi1 getCacheManager();
}
