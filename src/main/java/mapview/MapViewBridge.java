/*
 * Front for the engine's map view: getMapAsync wraps the app's callback in a binder stub and hands
 * it to the engine.
 */
package mapview;

import app.maps.bridge.MapCallbackStub;
import app.maps.bridge.MapContainer;
import app.maps.bridge.OnMapReadyCallback;
import engine.MapViewDelegate;
import model.RuntimeRemoteException;

import android.os.RemoteException;

public final class MapViewBridge {
   public final MapViewDelegate delegate;

   public MapViewBridge(MapContainer view, MapViewDelegate delegate) {
      this.delegate = delegate;
   }

   public void getMapAsync(OnMapReadyCallback callback) {
      try {
         delegate.getMapAsync(new MapCallbackStub(this, callback));
      } catch (RemoteException e) {
         // Binder failures come back as unchecked exceptions.
         throw new RuntimeRemoteException(e);
      }
   }
}
