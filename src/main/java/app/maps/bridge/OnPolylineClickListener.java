/*
 * Notified with the clicked polyline, built from the engine's binder.
 */
package app.maps.bridge;

import model.Polyline;

public interface OnPolylineClickListener {
   void onPolylineClick(Polyline polyline);
}
