/*
 * Engine map view that accepts a binder callback for its map.
 */
package engine;

import android.os.IBinder;
import android.os.RemoteException;

public interface MapViewDelegate {
   void getMapAsync(IBinder callback) throws RemoteException;
}
