/*
 * Client proxy for the engine's map object, exposing its remote binder.
 */
package engine;

import binder.RemoteProxyBase;

import android.os.IBinder;

public class MapDelegate extends RemoteProxyBase {
   public MapDelegate(IBinder remote, String descriptor, int kind) {
      super(remote, descriptor, kind);
   }
}
