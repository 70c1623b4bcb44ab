/*
 * Supplies a value chosen by kind. Kind 0 builds a context string from a ContextHolderModule's
 * context and version string. Any other kind returns a new SharedCache on each call and ignores
 * the source.
 */
package ads.banner;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

import checks.NullChecks;

public final class ValueSupplier implements ProviderFactory {
    public final Object source;
    public final int kind;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ContextHolderModule module = (ContextHolderModule) this.source;
                // getClass() dereferences the module, so a null source throws NullPointerException
                // before any string is built.
                module.getClass();
                String value = zzt.zzp().buildContextString((Context) module.context, ((SdkVersionInfo) module.versionInfo).versionString);
                // The built string is null-checked before it is returned.
                NullChecks.checkNotNull(value);
                return value;
            default:
                return new SharedCache();
        }
    }
}
