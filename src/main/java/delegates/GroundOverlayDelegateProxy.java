/*
 * Client proxy that exposes a remote binder as a ground overlay delegate.
 */
package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;

public final class GroundOverlayDelegateProxy extends RemoteProxyBase implements GroundOverlayDelegate {
   public GroundOverlayDelegateProxy(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
