/*
 * Client proxy that exposes a remote binder as a circle delegate.
 */
package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;

public final class CircleDelegateProxy extends RemoteProxyBase implements CircleDelegate {
   public CircleDelegateProxy(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
