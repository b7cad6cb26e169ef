package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;

public final class GroundOverlayDelegateStub extends RemoteProxyBase implements GroundOverlayDelegate {
   public GroundOverlayDelegateStub(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
