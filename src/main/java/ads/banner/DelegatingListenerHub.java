/*
 * Fans callback events out to listeners held in seven AtomicReference slots, reading each slot at
 * the moment an event arrives. Some events pass a slot and a callback to rp.g. Others read the
 * onEventListeners slot (as c50) or the onShowListeners slot (as r50) and call it when it is
 * non-null. Those direct calls catch RemoteException and NullPointerException and hand them to p80
 * with a message, so such a failure in one listener does not stop the remaining steps of the same
 * event. zzj also updates state reached through the parent before any listener is told.
 */
package ads.banner;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzs;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingListenerHub extends al1 implements fn0, im0, fm0, qm0, wn0, le1, hq0 {
    /**
     * Slot used by k, whose callback casts its value to al1.
     */
    public final AtomicReference onLoadListeners = new AtomicReference<>();
    /**
     * Slot whose value the zzn callback casts to v50; d passes it two callbacks built from the
     * same error.
     */
    public final AtomicReference onAdListeners = new AtomicReference<>();
    /**
     * Holds an r50 when set: zzj calls it directly and the zzo callback casts to r50.
     */
    public final AtomicReference onShowListeners = new AtomicReference<>();
    /**
     * Holds a c50 when set. Seven event methods call it directly after a null check, so an empty
     * slot just skips that step.
     */
    public final AtomicReference onEventListeners = new AtomicReference<>();
    public final AtomicReference onRequestListeners = new AtomicReference<>();
    public final AtomicReference onErrorListeners = new AtomicReference<>();
    public final AtomicReference onFailureListeners = new AtomicReference<>();
    /**
     * Source of the state that zzj changes under a lock; its a field may be null, in which case
     * zzj skips that step.
     */
    public final qg1 parent;

    public DelegatingListenerHub(qg1 parent) {
        this.parent = parent;
    }

    @Override
    public final void B(w40 base, String s, String s1) {
        // Hands each of four slots a callback built from the same arguments, in the order show,
        // request, event, error.
        rp.g(this.onShowListeners, new t61(15, base));
        rp.g(this.onRequestListeners, new v4.w_2(base, s, s1, 4));
        rp.g(this.onEventListeners, new ad2(12, base));
        rp.g(this.onErrorListeners, new nk0(base, s, s1, 2));
    }

    @Override
    public final void D() {
        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzl();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }
    }

    @Override
    public final void I() {
        rp.g(this.onShowListeners, ye1.a);
    }

    @Override
    public final void b() {
        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzk();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }
    }

    @Override
    public final void d(zze zze) {
        // The code is read once into n so that the second callback and the direct c50 call receive
        // the same value.
        final int n = zze.zza;
        // Both callbacks go to onAdListeners in this order, before the c50 listener is told.
        rp.g(this.onAdListeners, new km0(1, zze));
        rp.g(this.onAdListeners, new g1.b_2(n, 1));

        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.b(n);
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

    }

    @Override
    public final void h(zzs zzs) {
        rp.g(this.onFailureListeners, new ho0(zzs,2));
    }

    @Override
    public final void j(le1 adError) {
        throw null;
    }

    @Override
    public final void k() {
        rp.g(this.onLoadListeners, listener -> ((al1) listener).k());
    }

    @Override
    public final void u(zze zze) {
        rp.g(this.onShowListeners, new fo0(2, zze));
        rp.g(this.onShowListeners, new cg0(19, zze));
    }

    @Override
    public final void zzj() {
        // The parent's state is updated first, so it is already set before any listener hears the
        // event.
        ri0 state = this.parent.a;
        if (state != null) {
            ih1 lock = (ih1)state.b;
            // e is set and a() is called while holding the monitor of state.b, so other code
            // synchronized on that object cannot run between the two steps.
            synchronized(lock) {
                lock.e = 1;
                lock.a();
            }
        }

        // The r50 listener is told before the c50 listener; each is skipped on its own if its slot
        // is empty.
        r50 adRecordListener = (r50)this.onShowListeners.get();
        if (adRecordListener != null) {
            try {
                adRecordListener.zzg();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzf();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

    }

    @Override
    public final void zzm() {
        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzh();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

    }

    @Override
    public final void zzn() {
        // The onAdListeners callback runs before the c50 call.
        rp.g(this.onAdListeners, listener -> ((v50) listener).zzg());

        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzi();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

    }

    @Override
    public final void zzo() {
        // onShowListeners goes to rp.g twice: with a zzj callback before the c50 call, and with
        // bf1.a after it.
        rp.g(this.onShowListeners, listener -> ((r50) listener).zzj());

        c50 adListener = (c50)this.onEventListeners.get();
        if (adListener != null) {
            try {
                adListener.zzj();
            } catch (RemoteException remoteException) {
                p80.zzl("#007 Could not call remote method.", remoteException);
            } catch (NullPointerException nullPointerException) {
                p80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }

        rp.g(this.onShowListeners, bf1.a);
    }

    @Override
    public final void zzr() {
    }
}
