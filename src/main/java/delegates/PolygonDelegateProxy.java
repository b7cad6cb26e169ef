/*
 * Client proxy that exposes a remote binder as a polygon delegate.
 */
package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;

public final class PolygonDelegateProxy extends RemoteProxyBase implements PolygonDelegate {
   public PolygonDelegateProxy(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
