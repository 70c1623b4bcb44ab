/*
 * With kind 0, returns input as a ComponentRegistrar; any other kind wraps input, cast to w7.e_2,
 * in a new ta.b_2 on every call. An input of the wrong type fails at the cast.
 */
package app.runtime;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarProvider implements qa.b_2 {
    public final int kind;
    public final Object input;

    public RegistrarProvider(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return (ComponentRegistrar) input;

            default:
                w7.e_2 appInstance = (w7.e_2) input;
                Object pattern = ra.d_2.m;
                return new ta.b_2(appInstance);
        }
    }
}
