package pool;

import android.util.Log;

import pooling.FixedSizePool;
import pooling.ObjectPool;

/**
 * Creates object pools that make new instances with a {@link Factory} when empty and reset
 * instances with a {@link Resetter} before they go back into the pool.
 */
public final class FactoryPools {
    /**
     * Shared resetter that leaves objects unchanged. simple() casts it to any element type, which
     * works because reset never touches its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object object) { }
    };

    /**
     * An object that keeps track of whether it currently sits in a pool.
     */
    public interface Poolable {
        /**
         * Returns the state object whose flag marks the instance as pooled or in use.
         */
        PoolState.Flag getState();
    }

    /**
     * Object pool that creates instances on demand and marks {@link Poolable} instances as
     * pooled on release and as in use on acquire.
     *
     * @param <T> The type to create a pool of.
     */
    public static final class SimplePool<T> implements ObjectPool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final ObjectPool<T> delegate;

        public SimplePool(FixedSizePool<T> delegate,
                          Factory<T> factory,
                          Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // The delegate gives null when it holds no instance. Only then is a new one made by
            // the factory. With verbose logging on, result.getClass() is called on the factory's
            // return value.
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Cleared on every acquire, whether the instance was reused or just created.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().inPool = false;
            }
            return result;
        }

        @Override
        public final boolean release(T instance) {
            // Set before reset and before the delegate sees the instance. The flag stays set even
            // when delegate.release reports false.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().inPool = true;
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    /**
     * For a given pool size and factory, returns an object pool whose instances are not reset
     * on release.
     *
     * @param poolSize The maximum number of elements to keep in the pool.
     * @param factory  The factory to use to create new instances.
     * @param <T>      The type of objects pulled from the pool.
     */
    @SuppressWarnings("unchecked")
    public static <T> SimplePool<T> simple(int poolSize,
                                           Factory<T> factory) {
        // poolSize only bounds how many released instances FixedSizePool keeps. acquire still
        // creates new ones when the pool is empty.
        return new SimplePool<T>(new FixedSizePool<T>(poolSize), factory, (Resetter<T>) NO_OP_RESETTER);
    }

    private static final String TAG = "FactoryPools";

    /**
     * Creates new resources that can be pooled.
     *
     * @param <T> The type of resource that will be created.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the resource.
         */
        T create();
    }

    /**
     * Called before an object is returned to the pool.
     *
     * @param <T> The type of the object being reset.
     */
    public interface Resetter<T> {
        /**
         * Resets the given object before it is reused.
         *
         * @param object The object to be reset.
         */
        void reset(T object);
    }
}
