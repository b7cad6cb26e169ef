/*
 * Engine entry point that creates a map view from a wrapped context and map options.
 */
package engine;

import dynamic.ObjectWrapperInterface;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapsEngine {
   MapViewDelegate createMapView(ObjectWrapperInterface context, GoogleMapOptions options) throws RemoteException;
}
