/*
 * Supplies an immutable empty set when kind is 0; any other kind reads za.i_2.j and returns null.
 */
package app.runtime;

import java.util.Collections;
import java.util.Random;

public final class EmptySupplier implements qa.b_2 {
    public final int kind;

    public EmptySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return Collections.emptySet();

            default:
                Random random = za.i_2.j;
                return null;
        }
    }
}
