/*
 * Drag calls arrive as codes 1, 2 and 3, in declaration order.
 */
package app.maps.bridge;

import model.Marker;

public interface OnMarkerDragListener {
   void onMarkerDragStart(Marker marker);

   void onMarkerDrag(Marker marker);

   void onMarkerDragEnd(Marker marker);
}
