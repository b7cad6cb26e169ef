/*
 * Notified with the marker whose info window was long-pressed.
 */
package app.maps.bridge;

import model.Marker;

public interface OnInfoWindowLongClickListener {
   void onInfoWindowLongClick(Marker marker);
}
