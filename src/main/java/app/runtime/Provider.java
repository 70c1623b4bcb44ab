/*
 * Declares a source that returns an object for an l8.w_2 container.
 */
package app.runtime;

public interface Provider<T> {
    Object provide(l8.w_2 container);
}
