/*
 * Holds one shared static field, marked volatile so a write from any thread is seen by the others,
 * and a request type that passes its owner and factory to its base class.
 */
package app.viewmodel;

import kc.c_2;
import kc.d_2;
import kc.r0_2;

public final class ViewModelCache {
  public static volatile r0_2<RequestMessage, ResponseMessage> sharedViewModel;

  public static final class ViewModelRequest extends rc.a_2<ViewModelRequest> {
    public ViewModelRequest(d_2 viewModelStoreOwner, c_2 factory, int id) {
      super(viewModelStoreOwner, factory);
    }
  }
}
