/*
 * Abstract Binder base implementing RemoteService and IInterface, with VERSION fixed at zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteService, IInterface {
   public static final int VERSION;

   static {
      VERSION = 0;
   }
}
