/*
 * Turns a binder into a marker delegate, reusing an in-process implementation registered under the
 * marker descriptor and wrapping any other binder in a proxy.
 */
package delegates;

import binder.RemoteProxyBase;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerDelegateProxy extends RemoteProxyBase implements MarkerDelegate {
   public MarkerDelegateProxy(IBinder remote) {
      super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 1);
   }

   public static MarkerDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      // A bare binder with nothing attached yields null here, so it is wrapped and asBinder
      // returns that same binder.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
      return local instanceof MarkerDelegate ? (MarkerDelegate) local : new MarkerDelegateProxy(binder);
   }
}
