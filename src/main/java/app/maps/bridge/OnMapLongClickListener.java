/*
 * Notified with the map coordinates of a long press.
 */
package app.maps.bridge;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapLongClickListener {
   void onMapLongClick(LatLng point);
}
