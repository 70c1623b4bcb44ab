// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package q5;

import java.util.List;

import q7.j_2;

/** ImmutableList.copyOf. */
public final class s_2 {
    private s_2() {
    }

    /**
     * Unlike Guava, accepts null elements.
     */
    public static <E> j_2<E> y(List<E> items) {
        return new j_2<>(items);
    }
}
