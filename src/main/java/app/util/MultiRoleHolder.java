/*
 * Pairs two untyped references, primary and secondary, with an integer kind fixed by whichever
 * constructor ran. Each method casts the fields to the types it needs, so a holder is only usable
 * through the methods that match how it was built. The path-based methods (applyFilter,
 * mergeUpdates, getChildServerCache, eventCacheAfterOverwrite, buildRequest) all read primary as a
 * g9.k_2 path and secondary as an s0_2 tree. The int constructor sets up one of two things: a
 * Base64 encoder that toString drains for kind 4, or, for kind 21, a handler registry that
 * onInterceptRequest consults. zzb, zza, zza_4 and cancelTimeout branch on kind.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64OutputStream;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import g9.s0_2;

import ads.banner.a90;
import ads.banner.ae0;
import ads.banner.b70;
import ads.banner.ck0;
import ads.banner.ct0;
import ads.banner.de_2;
import ads.banner.g90;
import ads.banner.hp;
import ads.banner.id2;
import ads.banner.iz0;
import ads.banner.kk0;
import ads.banner.lp;
import ads.banner.ml0;
import ads.banner.p80;
import ads.banner.pf1;
import ads.banner.pt0;
import ads.banner.qi;
import ads.banner.ra0;
import ads.banner.rf1;
import ads.banner.ri;
import ads.banner.ry0;
import ads.banner.tc0;
import ads.banner.tt0;
import ads.banner.um1;
import ads.banner.vd0;
import ads.banner.vd2;
import ads.banner.vk1;
import ads.banner.vz;
import ads.banner.wa0;
import ads.banner.yd2;
import ads.banner.zo1;
import ads.banner.zt1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util.a0_2;
import app.util.h_2;
import app.util.u_2;

import p5.h4_2;

import v5.f3_2;
import v5.i5_2;
import v5.l5_2;

/**
 * Holds two role-dependent references; {@code kind} selects which behaviour the shared callbacks take.
 */
public final class MultiRoleHolder implements OnCompleteListener, zo1, b70, qi, zt1,
    vd0, ct0, tt0, p5.a0_2 {
    /**
     * Typed per constructor; for example, an s0_2 tree in the path-based methods or a listener in
     * kind 8.
     */
    public Object secondary;
    /**
     * Left null by the no-argument and (int, Object) constructors, so methods that dereference it
     * need one of the other constructors.
     */
    public Object primary;
    /**
     * Set by every constructor and never changed; for example, 8 and 10 pick branches in zzb, 4 in
     * toString and 12 in cancelTimeout.
     */
    public final int kind;

    /**
     * Any kind except 21 gets a 4096-byte initial buffer wrapped by a Base64 stream, so bytes
     * written to secondary arrive encoded in primary.
     */
    public MultiRoleHolder(int i) {
        this.kind = i;
        if (i != 21) {
            this.primary = new ByteArrayOutputStream(4096);
            // URL_SAFE | NO_WRAP
            this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, 10);
            return;
        }
        // Keys are handler ids as decimal strings, filled by registerHandlers; secondary is the
        // fallback for keys with no entry.
        this.primary = new HashMap<>();
        this.secondary = new p5.c0_2();
        // Order matters: when two handlers list the same id, the one registered later overwrites
        // the earlier map entry.
        registerHandlers(new p5.u_2());
        registerHandlers(new p5.w_2());
        registerHandlers(new p5.x_2(0));
        registerHandlers(new p5.z());
        registerHandlers(new p5.x_2(1));
        registerHandlers(new p5.b0_2());
        registerHandlers(new p5.d0_2());
    }

    /**
     * The first object becomes secondary here, whereas the (Object, Object, int) constructor
     * stores its first object as primary.
     */
    public MultiRoleHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public MultiRoleHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 10 routes zzb to call K on the result with this request and response.
     */
    public MultiRoleHolder(pf1 request, rf1 response) {
        this.kind = 10;
        this.primary = request;
        this.secondary = response;
    }

    /**
     * Delegates to s0_2.a, passing primary as the path, an empty list and false, and returns its
     * node as is.
     */
    public n9.n applyFilter(n9.n node) {
        return ((s0_2) this.secondary).a((g9.k_2) this.primary, node, Collections.emptyList(), false);
    }

    /**
     * getClass throws NullPointerException on a null source, so kind 3 never stores a null
     * primary.
     */
    public MultiRoleHolder(um1 source, de_2 target) {
        this.kind = 3;
        source.getClass();
        this.primary = source;
        this.secondary = target;
    }

    public MultiRoleHolder(Context context, h_2 listener) {
        this.kind = 0;
        this.primary = context;
        // The a0_2 receives this holder itself before the constructor returns.
        this.secondary = new a0_2(this, listener);
    }

    @Override
    public void h(Object target, i5.a_2 listener) {
        yd2 queryParams = (yd2) this.primary;
        vd2 repo = (vd2) this.secondary;
        ((id2) target).l(repo, new g90(listener, queryParams.e));
    }

    @Override
    public Object zza_3() {
        lp source = (lp) this.primary;
        hp provider = (hp) this.secondary;
        return provider.c(source.e);
    }

    /**
     * Only kind 19 acts on the target; for every other kind the cast still throws
     * ClassCastException if the target is not an id2.
     */
    @Override
    public void zza_4(Object target) {
        switch (this.kind) {
            case 16:
                id2 db = (id2) target;
                return;
            case 17:
                id2 db2 = (id2) target;
                return;
            case 19:
                id2 db3 = (id2) target;
                db3.p((vz) this.secondary);
                return;
            default:
                id2 db4 = (id2) target;
                return;
        }
    }

    /**
     * The fields go out in reverse order: secondary as the Bundle, then primary as the String,
     * after the fixed "am" tag.
     */
    @Override
    public void c(ae0 target) {
        String str = (String) this.primary;
        target.t0("am", (Bundle) this.secondary, str);
    }

    @Override
    public ri zza() {
        qi inner = (qi) this.secondary;
        wa0 source = (wa0) this.primary;
        return new ra0(source.c, inner.zza(), source.q, source.r, source, new ml0(5, source));
    }

    /**
     * Kind 8 hands a u_2 task for the listener to the a90.e executor before forwarding the payload
     * to the wrapped zt1. The default branch sets the state's k flag before passing the primary
     * string on.
     */
    @Override
    public void zzb(Object result) {
        switch (this.kind) {
            case 8:
                ck0 payload = (ck0) result;
                kk0 listener = (kk0) this.secondary;
                a90.e.execute(new u_2(7, listener));
                ((zt1) this.primary).zzb(payload);
                return;
            case 10:
                ((tc0) result).K((pf1) this.primary, (rf1) this.secondary);
                return;
            default:
                ry0 state = (ry0) result;
                state.k = true;
                ((iz0) this.secondary).c.b((String) this.primary);
                return;
        }
    }

    /**
     * Only kind 8 reacts, mirroring its success path by queuing the same u_2 task and then
     * forwarding the throwable; every other kind drops the error.
     */
    @Override
    public void zza(Throwable throwable) {
        switch (this.kind) {
            case 8:
                kk0 listener = (kk0) this.secondary;
                a90.e.execute(new u_2(7, listener));
                ((zt1) this.primary).zza(throwable);
                return;
            default:
                return;
        }
    }

    /**
     * The loaded flag is unused. getClass is a null check on the validator, and a missing "id" is
     * sent as a null value, which HashMap accepts.
     */
    @Override
    public void zza(boolean loaded) {
        pt0 validator = (pt0) this.primary;
        Map map = (Map) this.secondary;
        validator.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "validatorHtmlLoaded");
        hashMap.put("id", (String) map.get("id"));
        validator.b.b(hashMap);
    }

    /**
     * Returns null unless the cache's b flag is set, so callers must handle null.
     */
    public n9.n getServerSnapshot() {
        k9.a_2 cache = (k9.a_2) this.primary;
        return cache.b ? cache.a.a : null;
    }

    /**
     * Same null rule as getServerSnapshot, applied to the secondary cache.
     */
    public n9.n getEventSnapshot() {
        k9.a_2 cache = (k9.a_2) this.secondary;
        return cache.b ? cache.a.a : null;
    }

    /**
     * Builds a new kind 26 holder whose primary is a fresh k9.a_2 and whose secondary is reused;
     * this holder is not modified.
     */
    public MultiRoleHolder withFilter(n9.i_2 node, boolean fullyInitialized, boolean filtered) {
        k9.a_2 newViewOp = new k9.a_2(node, fullyInitialized, filtered);
        return new MultiRoleHolder(newViewOp, (k9.a_2) this.secondary, 26);
    }

    public n9.n mergeUpdates(n9.n updates) {
        g9.k_2 path = (g9.k_2) this.primary;
        s0_2 writeTree = (s0_2) this.secondary;
        // The result starts from n9.g_2.e and grows one child at a time through u.
        n9.n store = n9.g_2.e;
        n9.n shadowingNode = writeTree.a.v(path);
        // A node stored directly at the path takes precedence: its children are copied and updates
        // is ignored, and if B() is true the start node comes back unchanged.
        if (shadowingNode != null) {
            if (!shadowingNode.B()) {
                for (n9.m_2 child : shadowingNode) {
                    store = store.u(child.a, child.b);
                }
            }
        } else {
            // With no node at the path, each update child is passed through the merge at that
            // child's key, and the merge's own root entries are added afterwards.
            g9.c_2 childMerge = writeTree.a.k(path);
            for (n9.m_2 child : updates) {
                n9.n childTree = childMerge.k(new g9.k_2(child.a)).d(child.b);
                store = store.u(child.a, childTree);
            }
            // Either the children of the node held at the merge root, or each immediate child tree
            // that holds a value; deeper trees are skipped.
            ArrayList<n9.m_2> entries = new ArrayList<>();
            j9.c_2 root = childMerge.a;
            Object obj = root.a;
            if (obj != null) {
                for (n9.m_2 entry : (n9.n) obj) {
                    entries.add(new n9.m_2(entry.a, entry.b));
                }
            } else {
                Iterator it2 = root.b.iterator();
                while (it2.hasNext()) {
                    Map.Entry entryK = (Map.Entry) it2.next();
                    j9.c_2 tree = (j9.c_2) entryK.getValue();
                    if (tree.a != null) {
                        entries.add(new n9.m_2((n9.b_2) entryK.getKey(), (n9.n) tree.a));
                    }
                }
            }
            // Applied after the update loop, so u receives these entries last for any key that
            // appears in both.
            for (n9.m_2 child : entries) {
                store = store.u(child.a, child.b);
            }
        }
        return store;
    }

    /**
     * The subpath is joined onto primary with f, and the tree's v result is returned unchanged,
     * including null.
     */
    public n9.n getChildServerCache(g9.k_2 path) {
        s0_2 tree = (s0_2) this.secondary;
        g9.k_2 cache = ((g9.k_2) this.primary).f(path);
        return tree.a.v(cache);
    }

    /**
     * Play services calls this on success, failure or cancellation, so the source is removed from
     * b in every case.
     */
    @Override
    public void onComplete(Task task) {
        ((y4.l_2) this.secondary).b.remove((TaskCompletionSource) this.primary);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Closing the Base64 stream first writes any pending encoded bytes into the buffer
            // before it is read. A failed close is logged and the buffer is still read.
            case 4:
                String item = "";
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (IOException e0){
                    p80.zzh("HashManager: Unable to convert to Base64.", e0);
                }
                try {
                    ((ByteArrayOutputStream) this.primary).close();
                    item = ((ByteArrayOutputStream) this.primary).toString();
                } catch (IOException e1){
                    p80.zzh("HashManager: Unable to convert to Base64.", e1);
                } finally {
                    // Both fields are cleared even on failure, so the encoded text can be fetched
                    // only once per holder.
                    this.primary = null;
                    this.secondary = null;
                }
                // Empty when reading the buffer threw.
                return item;
            default:
                return super.toString();
        }
    }

    public n9.n eventCacheAfterOverwrite(g9.k_2 subPath, n9.n existingEventSnap, n9.n existingServerSnap) {
        s0_2 writeTree = (s0_2) this.secondary;
        g9.k_2 path = (g9.k_2) this.primary;
        // At least one snapshot must be non-null, or the check in j9.h_2.b is given false.
        j9.h_2.b("Either existingEventSnap or existingServerSnap must exist", existingEventSnap != null || existingServerSnap != null);
        g9.k_2 childPath = path.f(subPath);
        n9.n result;
        // A complete write at this path shadows the server data
        if (writeTree.a.v(childPath) != null) {
            result = null;
        } else {
            // The child of the server snapshot at subPath is the base, and the pending merge is
            // applied only when its root is not empty.
            g9.c_2 childMerge = writeTree.a.k(childPath);
            boolean empty = childMerge.a.isEmpty();
            result = existingServerSnap.j(subPath);
            if (!empty) {
                result = childMerge.d(result);
            }
        }
        return result;
    }

    /**
     * Handler.post queues the job on that handler's thread rather than running it inline.
     */
    public void postTask(i5.b_2 job) {
        ((Handler) this.primary).post(new v4.m_2(this, job, 1));
    }

    public n9.n buildRequest(n9.b_2 changedKey, k9.a_2 newFilter) {
        s0_2 writeTree = (s0_2) this.secondary;
        g9.k_2 path = (g9.k_2) this.primary;
        // getClass throws NullPointerException early when secondary is null.
        writeTree.getClass();
        g9.k_2 childPath = path.k(changedKey);
        n9.n childNode = writeTree.a.v(childPath);
        // A node stored at the child path wins. Otherwise, only a key accepted by newFilter.a gets
        // its child from the filter's node, passed through the pending merge; any other key yields
        // null.
        if (childNode == null) {
            if (newFilter.a(changedKey)) {
                childNode = writeTree.a.k(childPath).d(newFilter.a.a.p(changedKey));
            } else {
                childNode = null;
            }
        }
        return childNode;
    }

    public void cancelTimeout() {
        switch (this.kind) {
            case 12:
                ((e2.g_2) this.secondary).b(new vk1(this));
                break;
            default:
                ((l5_2) this.secondary).o();
                i5_2 task = (i5_2) this.primary;
                // primary can be null, for example after the (int, Object) constructor, which
                // leaves it unset; removeCallbacks is then skipped.
                if (task != null) {
                    ((l5_2) this.secondary).d.removeCallbacks(task);
                }
                ((f3_2) ((l5_2) this.secondary).b).r().r.a(false);
                return;
        }
    }

    /**
     * Kind 13 with both fields null.
     */
    public MultiRoleHolder() {
        this.kind = 13;
    }

    public MultiRoleHolder(int i, Object obj) {
        this.kind = i;
        this.secondary = obj;
    }

    public MultiRoleHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * h4_2.c receives loadParams first. Only p5.p_2 requests are rerouted; for example, with a
     * handler registered under "7", key "7" goes to it, and unknown keys go to the p5.c0_2
     * fallback.
     */
    public p5.o_2 onInterceptRequest(u1.u_2 loadParams, p5.o_2 inputRequest) {
        h4_2.c(loadParams);
        if (inputRequest instanceof p5.p_2) {
            p5.p_2 compoundRequest = (p5.p_2) inputRequest;
            ArrayList children = compoundRequest.b;
            String key = compoundRequest.a;
            return (((Map) this.primary).containsKey(key) ? (p5.v_2) ((Map) this.primary).get(key) : (p5.c0_2) this.secondary).a(key, loadParams, children);
        }
        return inputRequest;
    }

    /**
     * Needs primary to be a Map, as built for kind 21. Each listed id maps to this handler, so id
     * 7 becomes key "7", and a handler listing several ids fills several keys.
     */
    public void registerHandlers(p5.v_2 handler) {
        Iterator<p5.e0_2> it2 = ((ArrayList<p5.e0_2>) handler.a).iterator();
        while (it2.hasNext()) {
            String id = Integer.valueOf(it2.next().a).toString();
            ((Map) this.primary).put(id, handler);
        }
    }

    /**
     * Returns the object produced by primary's a(), with value stored under the secondary string
     * through g.
     */
    @Override
    public u1.u_2 a(p5.o_2 value) {
        u1.u_2 request = ((u1.u_2) this.primary).a();
        request.g((String) this.secondary, value);
        return request;
    }
}
