/*
 * Notified with the clicked polygon, built from the engine's binder.
 */
package app.maps.bridge;

import model.Polygon;

public interface OnPolygonClickListener {
   void onPolygonClick(Polygon polygon);
}
