/*
 * Client proxy that exposes a remote binder as a polyline delegate.
 */
package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;

public final class PolylineDelegateProxy extends RemoteProxyBase implements PolylineDelegate {
   public PolylineDelegateProxy(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
