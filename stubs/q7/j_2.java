// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package q7;

import java.util.ArrayList;
import java.util.Collection;

/** ImmutableList. */
public class j_2<E> extends ArrayList<E> {
    /**
     * Stays mutable, unlike Guava's ImmutableList.
     */
    public j_2(Collection<? extends E> items) {
        super(items);
    }
}
