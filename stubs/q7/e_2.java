// Stand-in for the Play Billing library (a billing service, not rebuilt), under the compiled names
// the code calls.
package q7;

import java.util.Arrays;
import java.util.List;

/** ImmutableList factories: x(n, elements) of the first n elements, y(list) a copy. */
public final class e_2 {
    private e_2() {
    }

    public static <E> j_2<E> x(int count, Object[] elements) {
        return new j_2<>((List<E>) Arrays.asList(elements).subList(0, count));
    }

    /**
     * Unlike Guava, keeps null elements.
     */
    public static <E> j_2<E> y(List<E> items) {
        return new j_2<>(items);
    }
}
