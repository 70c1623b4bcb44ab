// Stand-in for the compiled name of Observer (dialect A): onChanged hands on to y.
package androidx.lifecycle;

public interface u_2<T> extends Observer<T> {
    void y(T value);

    @Override
    default void onChanged(T value) {
        y(value);
    }
}
