/*
 * Routes each load either to a preloaded response or to a DefaultLoadTask, and remembers under its
 * own lock the LoadComponent used by the last call.
 */
package ads.banner;

public final class LazyProvider implements AdLoadTask {
   public LoadComponent cachedValue;
   public final AdLoadTask delegate;

   public LazyProvider(DefaultLoadTask delegate) {
      this.delegate = delegate;
   }

   @Override
   public final PendingResult load(LoadRequest request, LoadListener listener) {
      // Runs through the component of the latest load, which a preloaded response needs.
      return this.loadInternal(request, listener, (LoadComponent) this.getCachedValue());
   }

   /**
    * Stores the component first; a preloaded response is processed and finished by that
    * component's loader, otherwise the delegate loads with it.
    */
   public final synchronized PendingResult loadInternal(LoadRequest request, LoadListener listener, LoadComponent component) {
      this.cachedValue = component;
      if ((AdResponse) request.preloaded != null) {
         ResponseLoader loader = component.loader();
         return loader.finish(loader.process(CommonUtils.completed((AdResponse) request.preloaded)));
      } else {
         return ((DefaultLoadTask) this.delegate).loadWith(request, listener, component);
      }
   }

   /**
    * Reads under the same monitor as loadInternal, so it sees the component stored by the latest
    * completed call.
    */
   @Override
   public final Object getCachedValue() {
      LoadComponent value;
      synchronized (this) {
         value = this.cachedValue;
      }
      return value;
   }
}
