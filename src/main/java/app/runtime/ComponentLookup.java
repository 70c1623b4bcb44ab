/*
 * Declares lookups of single values, sets, providers and deferred handles, keyed either by a Class
 * or by an l8.v_2 key.
 */
package app.runtime;

import java.util.Set;

public interface ComponentLookup {
    <T> T getService(Class<T> type);
    <T> T getComponent(l8.v_2<T> type);
    <T> Set<T> getAll(l8.v_2<T> type);
    <T> qa.b_2<T> getProvider(Class<T> type);
    <T> qa.b_2<T> getProviderByKey(l8.v_2<T> type);
    <T> qa.a_2<T> getDeferredByKey(l8.v_2<T> type);
    <T> qa.a_2<T> getDeferred(Class<T> type);
}
