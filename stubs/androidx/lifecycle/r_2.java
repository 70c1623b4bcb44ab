// Stand-in for the compiled name of Observer (the home screen's dialect): onChanged hands on to l.
package androidx.lifecycle;

public interface r_2<T> extends Observer<T> {
    void l(T value);

    @Override
    default void onChanged(T value) {
        l(value);
    }
}
