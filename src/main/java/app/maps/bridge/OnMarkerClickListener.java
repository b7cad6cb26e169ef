/*
 * Its boolean answer goes back to the engine as 1 or 0.
 */
package app.maps.bridge;

import model.Marker;

public interface OnMarkerClickListener {
   boolean onMarkerClick(Marker marker);
}
