/*
 * Notified with the marker whose info window was clicked.
 */
package app.maps.bridge;

import model.Marker;

public interface OnInfoWindowClickListener {
   void onInfoWindowClick(Marker marker);
}
