/*
 * When kind is 0, provides the stored value itself; otherwise passes it as an l8.v_2 key, with the
 * container, to RemoteConfigRegistrar.a and returns that result.
 */
package app.runtime;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class DelegatingProvider implements Provider {
    public final int kind;
    public final Object value;

    public DelegatingProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object provide(l8.w_2 container) {
        return (kind != 0) ? RemoteConfigRegistrar.a((l8.v_2) value, container) : value;
    }
}
