/*
 * Base for client-side binder proxies; asBinder returns the remote binder given at construction.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxyBase implements IInterface {
   public final IBinder remote;

   public RemoteProxyBase(IBinder remote, String descriptor, int kind) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }
}
